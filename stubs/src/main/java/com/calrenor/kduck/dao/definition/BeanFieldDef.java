// Stands in for the missing framework class com.calrenor.kduck.dao.definition.BeanFieldDef.
package com.calrenor.kduck.dao.definition;

/**
 * One column of an entity: its attribute name (camelCase), its column name and whether it is the primary key.
 */
public class BeanFieldDef {

    private final String attrName;

    private final String fieldName;

    private final boolean pk;

    public BeanFieldDef(String attrName, String fieldName, boolean pk) {
        this.attrName = attrName;
        this.fieldName = fieldName;
        this.pk = pk;
    }

    public String getAttrName() {
        return attrName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isPk() {
        return pk;
    }

    /** Lower case without underscores: the form in which keys and columns are matched. */
    public static String normalize(String name) {
        return name == null ? "" : name.replace("_", "").toLowerCase();
    }

    /** The attribute name of a column: lower case, '_' dropped, the next letter upper-cased (digits in between kept). */
    public static String toAttrName(String column) {
        StringBuilder sb = new StringBuilder();
        boolean upper = false;
        for (char ch : column.toCharArray()) {
            if (ch == '_') {
                upper = sb.length() > 0;
            } else if (Character.isDigit(ch)) {
                sb.append(ch);
            } else {
                sb.append(upper ? Character.toUpperCase(ch) : Character.toLowerCase(ch));
                upper = false;
            }
        }
        return sb.toString();
    }
}
