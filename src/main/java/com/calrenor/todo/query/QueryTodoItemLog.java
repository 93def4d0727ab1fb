/*
 * Registered as a Spring component, it implements QueryCreator by building a select over the
 * k_todo_item_log entity definition, filtered by values taken from the supplied parameter map.
 */
package com.calrenor.todo.query;

import com.calrenor.kduck.dao.definition.BeanDefDepository;
import com.calrenor.kduck.dao.query.QueryCreator;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class QueryTodoItemLog implements QueryCreator {
    @Override
    public QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository) {
        SelectBuilder builder = new SelectBuilder(beanDefDepository.getEntityDef("k_todo_item_log"),paramMap);
        // Each and() pairs a column with the paramMap key that supplies its value; ITEM_ID is
        // bound twice, once as equality to itemId and once as an IN list from itemIds.
        builder.where().and("ITEM_ID", ConditionBuilder.ConditionType.EQUALS,"itemId")
                .and("ITEM_ID", ConditionBuilder.ConditionType.IN,"itemIds")
                .and("USER_ID", ConditionBuilder.ConditionType.EQUALS,"userId")
                .and("BUSINESS_ID", ConditionBuilder.ConditionType.EQUALS,"businessId")
                .and("STEP_CODE", ConditionBuilder.ConditionType.EQUALS,"stepCode")
                .and("STATE", ConditionBuilder.ConditionType.EQUALS,"state");
        return builder.build();
    }
}
