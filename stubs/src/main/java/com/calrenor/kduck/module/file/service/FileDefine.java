// Stands in for the missing framework class com.calrenor.kduck.module.file.service.FileDefine.
package com.calrenor.kduck.module.file.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

/**
 * A file definition, a row of K_FILE_DEFINE: defineId, defineCode (the kind of file it
 * configures), defineName, config, state (1 enabled, 2 disabled, 3 history), isDefault (1/0),
 * orderNum, sourceId (for a history row: the definition it was copied from), createTime.
 */
public class FileDefine extends ValueMap {

    public FileDefine() {
    }

    public FileDefine(Map<String, Object> map) {
        super(map);
    }
}
