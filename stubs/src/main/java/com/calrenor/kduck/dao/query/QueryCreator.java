// Stands in for the missing framework interface com.calrenor.kduck.dao.query.QueryCreator.
package com.calrenor.kduck.dao.query;

import java.util.Map;

import com.calrenor.kduck.dao.definition.BeanDefDepository;

/**
 * A bean that builds a query from a parameter map.
 */
public interface QueryCreator {

    default String queryCode() {
        return getClass().getSimpleName();
    }

    QuerySupport createQuery(Map<String, Object> paramMap, BeanDefDepository beanDefDepository);
}
