// Stands in for the missing framework class com.calrenor.kduck.dao.definition.BeanEntityDef.
package com.calrenor.kduck.dao.definition;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An entity (table) definition read from the database metadata.
 */
public class BeanEntityDef {

    private final String tableName;

    private final List<BeanFieldDef> fieldList;

    public BeanEntityDef(String tableName, List<BeanFieldDef> fieldList) {
        this.tableName = tableName;
        this.fieldList = Collections.unmodifiableList(fieldList);
    }

    /** The table name as the database has it. */
    public String getTableName() {
        return tableName;
    }

    public List<BeanFieldDef> getFieldList() {
        return fieldList;
    }

    /** The primary key field, or null when the table has none. */
    public BeanFieldDef getPkField() {
        return fieldList.stream().filter(BeanFieldDef::isPk).findFirst().orElse(null);
    }

    /** The field whose attribute (or column) name matches ignoring case and underscores, or null. */
    public BeanFieldDef getFieldByAttrName(String name) {
        String key = BeanFieldDef.normalize(name);
        for (BeanFieldDef field : fieldList) {
            if (BeanFieldDef.normalize(field.getFieldName()).equals(key)) {
                return field;
            }
        }
        return null;
    }

    /** The field of a column name in any case, or null. */
    public BeanFieldDef getFieldByColumn(String column) {
        for (BeanFieldDef field : fieldList) {
            if (field.getFieldName().equalsIgnoreCase(column)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The values of a map for the fields it names, in field order: a key matches a field when it equals the
     * attribute name or equals the column ignoring case and underscores. Keys that are no attribute are left out.
     */
    public Map<BeanFieldDef, Object> values(Map<String, ?> map) {
        Map<String, String> keys = new HashMap<>();
        for (String key : map.keySet()) {
            keys.putIfAbsent(BeanFieldDef.normalize(key), key);
        }
        Map<BeanFieldDef, Object> values = new LinkedHashMap<>();
        for (BeanFieldDef field : fieldList) {
            String key = map.containsKey(field.getAttrName()) ? field.getAttrName() : keys.get(BeanFieldDef.normalize(field.getFieldName()));
            if (key != null) {
                values.put(field, map.get(key));
            }
        }
        return values;
    }
}
