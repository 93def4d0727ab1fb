// Stands in for the missing framework class com.calrenor.kduck.dao.query.QuerySupport.
package com.calrenor.kduck.dao.query;

import java.util.List;

/**
 * A built statement: SQL with '?' placeholders and the values bound to them, in order.
 */
public class QuerySupport {

    private final String sql;

    private final List<Object> params;

    public QuerySupport(String sql, List<Object> params) {
        this.sql = sql;
        this.params = params;
    }

    public String getSql() {
        return sql;
    }

    public List<Object> getParams() {
        return params;
    }
}
