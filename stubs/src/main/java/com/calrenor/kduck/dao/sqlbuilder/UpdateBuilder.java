// Stands in for the missing framework class com.calrenor.kduck.dao.sqlbuilder.UpdateBuilder.
package com.calrenor.kduck.dao.sqlbuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.definition.BeanFieldDef;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;

/**
 * Builds an UPDATE of one entity: every param key that is an attribute of the entity is written (null
 * writes NULL); the same map feeds the WHERE conditions.
 */
public class UpdateBuilder {

    private final BeanEntityDef entityDef;

    private final Map<String, Object> params;

    private final ConditionBuilder where;

    public UpdateBuilder(BeanEntityDef entityDef, Map<String, Object> params) {
        this.entityDef = entityDef;
        this.params = params;
        this.where = new ConditionBuilder(params);
    }

    public ConditionBuilder where() {
        return where;
    }

    public ConditionBuilder where(String column, ConditionType type, String paramKey) {
        return where.and(column, type, paramKey);
    }

    public QuerySupport build() {
        List<Object> args = new ArrayList<>();
        List<String> set = new ArrayList<>();
        entityDef.values(params).forEach((field, value) -> {
            set.add("`" + field.getFieldName() + "` = ?");
            args.add(value);
        });
        if (set.isEmpty()) {
            throw new IllegalArgumentException("Nothing to update in " + entityDef.getTableName());
        }
        String condition = where.render(name -> column(entityDef, name), args);
        return new QuerySupport("UPDATE `" + entityDef.getTableName() + "` SET " + String.join(", ", set)
                + (condition.isEmpty() ? "" : " WHERE " + condition), args);
    }

    static String column(BeanEntityDef entityDef, String name) {
        BeanFieldDef field = entityDef.getFieldByColumn(name);
        return field == null ? name : "`" + field.getFieldName() + "`";
    }
}
