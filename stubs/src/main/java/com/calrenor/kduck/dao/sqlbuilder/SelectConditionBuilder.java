// Stands in for the missing framework class com.calrenor.kduck.dao.sqlbuilder.SelectConditionBuilder.
package com.calrenor.kduck.dao.sqlbuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.calrenor.kduck.dao.query.QuerySupport;

/**
 * The WHERE clause of a select, plus its GROUP BY and ORDER BY.
 */
public class SelectConditionBuilder extends ConditionBuilder {

    private final List<String> groupBy = new ArrayList<>();

    /** Each entry: column, then the direction ("ASC"/"DESC") or, for a dynamic order, null and the param key. */
    private final List<String[]> orders = new ArrayList<>();

    SelectConditionBuilder(Map<String, Object> params) {
        super(params);
    }

    @Override
    public SelectConditionBuilder and(String column, ConditionType type, String paramKey) {
        super.and(column, type, paramKey);
        return this;
    }

    @Override
    public SelectConditionBuilder and(String column, ConditionType type) {
        super.and(column, type);
        return this;
    }

    /** A condition against a sub-query: column IN (sub-query), or NOT IN for NOT_IN. */
    public SelectConditionBuilder and(String column, ConditionType type, QuerySupport subQuery) {
        addSubQuery(column, type, subQuery);
        return this;
    }

    @Override
    public SelectConditionBuilder or(String column, ConditionType type, String paramKey) {
        super.or(column, type, paramKey);
        return this;
    }

    /** Opens "AND (" with this condition first; close it with groupEnd(). */
    public SelectConditionBuilder groupBegin(String column, ConditionType type, String paramKey) {
        beginGroup();
        super.and(column, type, paramKey);
        return this;
    }

    public SelectConditionBuilder groupEnd() {
        endGroup();
        return this;
    }

    public SelectConditionBuilder groupBy(String column) {
        groupBy.add(column);
        return this;
    }

    public OrderBuilder orderBy() {
        return new OrderBuilder();
    }

    public DynamicOrderBuilder orderByDynamic() {
        return new DynamicOrderBuilder();
    }

    /** " GROUP BY ... ORDER BY ..." (or empty). */
    String renderTail(Function<String, String> columns) {
        StringBuilder sql = new StringBuilder();
        for (String column : groupBy) {
            sql.append(sql.length() == 0 ? " GROUP BY " : ", ").append(columns.apply(column));
        }
        List<String> order = new ArrayList<>();
        for (String[] entry : orders) {
            String direction = entry[1];
            if (direction == null) {
                Object value = params.get(entry[2]);
                direction = value == null ? null : value.toString().trim().toUpperCase();
            }
            if ("ASC".equals(direction) || "DESC".equals(direction)) {
                order.add(columns.apply(entry[0]) + " " + direction);
            }
        }
        if (!order.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(", ", order));
        }
        return sql.toString();
    }

    /** Fixed ordering: columns in the order given. */
    public class OrderBuilder {

        public OrderBuilder asc(String column) {
            orders.add(new String[]{column, "ASC", null});
            return this;
        }

        public OrderBuilder desc(String column) {
            orders.add(new String[]{column, "DESC", null});
            return this;
        }
    }

    /** Ordering picked by the request: the param value "asc" or "desc" gives the direction; absent = no order. */
    public class DynamicOrderBuilder {

        public DynamicOrderBuilder mapping(String column, String paramKey) {
            orders.add(new String[]{column, null, paramKey});
            return this;
        }
    }
}
