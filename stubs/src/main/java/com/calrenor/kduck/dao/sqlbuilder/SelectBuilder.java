// Stands in for the missing framework class com.calrenor.kduck.dao.sqlbuilder.SelectBuilder.
package com.calrenor.kduck.dao.sqlbuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.definition.BeanFieldDef;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder.ConditionType;

/**
 * Builds a SELECT over one entity or a join of entities. Each selected column is labelled with its
 * attribute name (or the given alias), so rows come back keyed by attribute name. Column names in
 * conditions, orders and groups are SQL column names in any case, optionally prefixed by a table alias.
 */
public class SelectBuilder {

    public enum AggregateType { MAX }

    private static class Table {
        String alias;
        BeanEntityDef def;
        String join;
        String onAttr;
        List<String[]> onConditions = new ArrayList<>();
    }

    private final List<Table> tables = new ArrayList<>();

    /** Selected columns: alias, column, label (and the aggregate function, if any). */
    private final List<String[]> fields = new ArrayList<>();

    private final SelectConditionBuilder where;

    public SelectBuilder(Map<String, Object> params) {
        this.where = new SelectConditionBuilder(params);
    }

    public SelectBuilder(BeanEntityDef entityDef, Map<String, Object> params) {
        this(params);
        addTable("", entityDef, null, null);
    }

    public SelectBuilder bindFields(String alias, List<BeanFieldDef> fieldList) {
        for (BeanFieldDef field : fieldList) {
            fields.add(new String[]{alias, field.getFieldName(), field.getAttrName(), null});
        }
        return this;
    }

    public SelectBuilder bindAliasField(String alias, BeanFieldDef field, String resultKey) {
        fields.add(new String[]{alias, field.getFieldName(), resultKey, null});
        return this;
    }

    /** Selects type(column), keyed by the column's attribute name. */
    public SelectBuilder bindAggregate(String column, AggregateType type) {
        fields.add(new String[]{null, column, BeanFieldDef.toAttrName(column.substring(column.indexOf('.') + 1)), type.name()});
        return this;
    }

    public JoinBuilder from(String alias, BeanEntityDef entityDef) {
        addTable(alias, entityDef, null, null);
        return new JoinBuilder();
    }

    public SelectConditionBuilder where() {
        return where;
    }

    public SelectConditionBuilder where(String column, ConditionType type, String paramKey) {
        return where.and(column, type, paramKey);
    }

    public QuerySupport build() {
        List<Object> args = new ArrayList<>();
        List<String> select = new ArrayList<>();
        for (String[] field : fields) {
            if (field[3] != null) {
                select.add(field[3] + "(" + column(field[1]) + ") AS `" + field[2] + "`");
            } else {
                select.add(qualify(field[0], field[1]) + " AS `" + field[2] + "`");
            }
        }
        if (select.isEmpty()) {
            for (Table table : tables) {
                for (BeanFieldDef field : table.def.getFieldList()) {
                    select.add(qualify(table.alias, field.getFieldName()) + " AS `" + field.getAttrName() + "`");
                }
            }
        }
        StringBuilder sql = new StringBuilder("SELECT ").append(String.join(", ", select)).append(" FROM ").append(name(tables.get(0)));
        for (int i = 1; i < tables.size(); i++) {
            Table table = tables.get(i);
            Table before = tables.get(i - 1);
            BeanFieldDef own = table.def.getFieldByAttrName(table.onAttr);
            BeanFieldDef other = before.def.getFieldByAttrName(table.onAttr);
            if (own == null || other == null) {
                throw new IllegalArgumentException("No join attribute " + table.onAttr + " for " + table.def.getTableName());
            }
            sql.append(" ").append(table.join).append(" JOIN ").append(name(table)).append(" ON ")
                    .append(qualify(before.alias, other.getFieldName())).append(" = ").append(qualify(table.alias, own.getFieldName()));
            for (String[] on : table.onConditions) {
                sql.append(" AND ").append(column(on[0])).append(" = ").append(column(on[1]));
            }
        }
        String condition = where.render(this::column, args);
        if (!condition.isEmpty()) {
            sql.append(" WHERE ").append(condition);
        }
        sql.append(where.renderTail(this::column));
        return new QuerySupport(sql.toString(), args);
    }

    private void addTable(String alias, BeanEntityDef def, String join, String onAttr) {
        Table table = new Table();
        table.alias = alias == null ? "" : alias;
        table.def = def;
        table.join = join;
        table.onAttr = onAttr;
        tables.add(table);
    }

    /** The SQL reference of a column name as the code writes it ("u.user_name", "ITEM_ID"). */
    private String column(String name) {
        int dot = name.indexOf('.');
        for (Table table : tables) {
            if (dot < 0 || table.alias.equals(name.substring(0, dot))) {
                BeanFieldDef field = table.def.getFieldByColumn(name.substring(dot + 1));
                if (field != null) {
                    return qualify(table.alias, field.getFieldName());
                }
            }
        }
        return name;
    }

    private static String name(Table table) {
        return "`" + table.def.getTableName() + "`" + (table.alias.isEmpty() ? "" : " " + table.alias);
    }

    private static String qualify(String alias, String column) {
        return (alias == null || alias.isEmpty() ? "" : alias + ".") + "`" + column + "`";
    }

    /** Joins further entities to the one named in from(). */
    public class JoinBuilder {

        /** INNER JOIN on equal values of the attribute in this entity and the one before it. */
        public JoinBuilder innerJoinOn(String alias, BeanEntityDef entityDef, String attrName) {
            addTable(alias, entityDef, "INNER", attrName);
            return this;
        }

        /** LEFT JOIN on equal values of the attribute in this entity and the one before it. */
        public JoinBuilder leftJoinOn(String alias, BeanEntityDef entityDef, String attrName) {
            addTable(alias, entityDef, "LEFT", attrName);
            return this;
        }

        /** A further ON condition of the last join: the column equals the column written as "${alias.column}" (the one form the code uses). */
        public JoinBuilder andOn(String column, ConditionType type, String otherColumn) {
            if (type != ConditionType.EQUALS || !otherColumn.startsWith("${") || !otherColumn.endsWith("}")) {
                throw new UnsupportedOperationException("andOn supports only EQUALS with a ${alias.column} value");
            }
            tables.get(tables.size() - 1).onConditions.add(new String[]{column, otherColumn.substring(2, otherColumn.length() - 1)});
            return this;
        }

        public SelectConditionBuilder where() {
            return where;
        }
    }
}
