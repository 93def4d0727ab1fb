// Stands in for the missing framework class com.calrenor.kduck.utils.BeanDefUtils.
package com.calrenor.kduck.utils;

import java.util.ArrayList;
import java.util.List;

import com.calrenor.kduck.dao.definition.BeanFieldDef;

/**
 * Picks fields out of an entity's field list by attribute name (matched ignoring case and underscores).
 */
public final class BeanDefUtils {

    private BeanDefUtils() {
    }

    /** The fields named, in the order of the list. */
    public static List<BeanFieldDef> includeField(List<BeanFieldDef> fields, String... attrNames) {
        return filter(fields, true, attrNames);
    }

    /** The fields not named, in the order of the list. */
    public static List<BeanFieldDef> excludeField(List<BeanFieldDef> fields, String... attrNames) {
        return filter(fields, false, attrNames);
    }

    /** The field with this attribute name, or null. */
    public static BeanFieldDef getByAttrName(List<BeanFieldDef> fields, String attrName) {
        List<BeanFieldDef> found = filter(fields, true, attrName);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<BeanFieldDef> filter(List<BeanFieldDef> fields, boolean named, String... attrNames) {
        List<BeanFieldDef> result = new ArrayList<>();
        for (BeanFieldDef field : fields) {
            boolean found = false;
            for (String attrName : attrNames) {
                found |= BeanFieldDef.normalize(attrName).equals(BeanFieldDef.normalize(field.getFieldName()));
            }
            if (found == named) {
                result.add(field);
            }
        }
        return result;
    }
}
