// Stands in for the missing framework class com.calrenor.kduck.dao.sqlbuilder.DeleteBuilder.
package com.calrenor.kduck.dao.sqlbuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;

/**
 * Builds a DELETE of one entity with conditions bound to the param map.
 */
public class DeleteBuilder {

    private final BeanEntityDef entityDef;

    private final ConditionBuilder where;

    public DeleteBuilder(BeanEntityDef entityDef, Map<String, Object> params) {
        this.entityDef = entityDef;
        this.where = new ConditionBuilder(params);
    }

    public ConditionBuilder where(String column, ConditionType type, String paramKey) {
        return where.and(column, type, paramKey);
    }

    public QuerySupport build() {
        List<Object> args = new ArrayList<>();
        String condition = where.render(name -> UpdateBuilder.column(entityDef, name), args);
        return new QuerySupport("DELETE FROM `" + entityDef.getTableName() + "`"
                + (condition.isEmpty() ? "" : " WHERE " + condition), args);
    }
}
