// Stands in for the missing framework class com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.
package com.calrenor.kduck.dao.sqlbuilder;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.calrenor.kduck.dao.query.QuerySupport;

/**
 * A WHERE clause whose conditions take their values from named keys of the parameter map. A condition
 * whose value is missing, null, an empty string or an empty array/collection is left out; a group left
 * empty disappears.
 */
public class ConditionBuilder {

    public enum ConditionType {
        EQUALS, IN, NOT_IN, CONTAINS, BEGIN_WITH, GREATER_OR_EQUALS, LESS_OR_EQUALS, IS_NOT_NULL, IS_NOT_BLANK
    }

    private enum Kind { CONDITION, BEGIN, END }

    private static class Item {
        Kind kind;
        String conjunction;
        String column;
        ConditionType type;
        String key;
        QuerySupport subQuery;
    }

    final Map<String, Object> params;

    private final List<Item> items = new ArrayList<>();

    ConditionBuilder(Map<String, Object> params) {
        this.params = params;
    }

    public ConditionBuilder and(String column, ConditionType type, String paramKey) {
        add(Kind.CONDITION, "AND", column, type, paramKey, null);
        return this;
    }

    public ConditionBuilder and(String column, ConditionType type) {
        add(Kind.CONDITION, "AND", column, type, null, null);
        return this;
    }

    public ConditionBuilder or(String column, ConditionType type, String paramKey) {
        add(Kind.CONDITION, "OR", column, type, paramKey, null);
        return this;
    }

    void add(Kind kind, String conjunction, String column, ConditionType type, String key, QuerySupport subQuery) {
        Item item = new Item();
        item.kind = kind;
        item.conjunction = conjunction;
        item.column = column;
        item.type = type;
        item.key = key;
        item.subQuery = subQuery;
        items.add(item);
    }

    void addSubQuery(String column, ConditionType type, QuerySupport subQuery) {
        add(Kind.CONDITION, "AND", column, type, null, subQuery);
    }

    void beginGroup() {
        add(Kind.BEGIN, "AND", null, null, null, null);
    }

    void endGroup() {
        add(Kind.END, null, null, null, null, null);
    }

    /** The conditions as SQL (empty when none applies), appending their values to args. */
    String render(Function<String, String> columns, List<Object> args) {
        return render(items.iterator(), columns, args);
    }

    /** The conditions up to the end of the current group. */
    private String render(Iterator<Item> rest, Function<String, String> columns, List<Object> args) {
        StringBuilder sql = new StringBuilder();
        while (rest.hasNext()) {
            Item item = rest.next();
            if (item.kind == Kind.END) {
                break;
            }
            List<Object> local = new ArrayList<>();
            String text;
            if (item.kind == Kind.BEGIN) {
                String inner = render(rest, columns, local);
                text = inner.isEmpty() ? null : "(" + inner + ")";
            } else if (item.subQuery != null) {
                text = columns.apply(item.column) + (item.type == ConditionType.NOT_IN ? " NOT IN (" : " IN (")
                        + item.subQuery.getSql() + ")";
                local.addAll(item.subQuery.getParams());
            } else {
                text = condition(columns.apply(item.column), item.type, item.key == null ? null : params.get(item.key), local);
            }
            if (text != null) {
                sql.append(sql.length() > 0 ? " " + item.conjunction + " " : "").append(text);
                args.addAll(local);
            }
        }
        return sql.toString();
    }

    /** One condition on a column, or null when its value is not usable. */
    private String condition(String column, ConditionType type, Object value, List<Object> args) {
        if (type == ConditionType.IS_NOT_NULL) {
            return column + " IS NOT NULL";
        }
        if (type == ConditionType.IS_NOT_BLANK) {
            return "TRIM(" + column + ") <> ''";
        }
        List<Object> values = values(value);
        if (values.isEmpty() || values.size() == 1 && (value == null || "".equals(values.get(0)))) {
            return null;
        }
        switch (type) {
            case EQUALS:
                if (values.size() > 1) {
                    return condition(column, ConditionType.IN, value, args);
                }
                args.add(values.get(0));
                return column + " = ?";
            case IN:
            case NOT_IN:
                args.addAll(values);
                return column + (type == ConditionType.IN ? " IN (" : " NOT IN (") + String.join(",", Collections.nCopies(values.size(), "?")) + ")";
            case CONTAINS:
                args.add("%" + escapeLike(values.get(0)) + "%");
                return column + " LIKE ?";
            case BEGIN_WITH:
                args.add(escapeLike(values.get(0)) + "%");
                return column + " LIKE ?";
            case GREATER_OR_EQUALS:
                args.add(values.get(0));
                return column + " >= ?";
            default:
                args.add(values.get(0));
                return column + " <= ?";
        }
    }

    private static List<Object> values(Object value) {
        List<Object> values = new ArrayList<>();
        if (value instanceof Collection) {
            values.addAll((Collection<?>) value);
        } else if (value != null && value.getClass().isArray() && !(value instanceof byte[])) {
            for (int i = 0; i < Array.getLength(value); i++) {
                values.add(Array.get(value, i));
            }
        } else {
            values.add(value);
        }
        return values;
    }

    private static String escapeLike(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }
}
