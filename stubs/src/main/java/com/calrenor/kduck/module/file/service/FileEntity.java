// Stands in for the missing framework class com.calrenor.kduck.module.file.service.FileEntity.
package com.calrenor.kduck.module.file.service;

import com.calrenor.kduck.service.ValueMap;

import java.util.Map;

/**
 * Metadata of a stored file, a row of k_file: fileId, groupId, fileName, mimeType, fileSize,
 * uploadTime. The bytes live in K_FILE_BLOB under the same fileId.
 */
public class FileEntity extends ValueMap {

    public static final String FILE_ID = "fileId";
    public static final String GROUP_ID = "groupId";
    public static final String FILE_NAME = "fileName";
    public static final String MIME_TYPE = "mimeType";
    public static final String FILE_SIZE = "fileSize";
    public static final String UPLOAD_TIME = "uploadTime";

    public FileEntity() {
    }

    public FileEntity(Map<String, Object> map) {
        super(map);
    }

    public String getFileId() {
        return getValueAsString(FILE_ID);
    }

    public String getFileName() {
        return getValueAsString(FILE_NAME);
    }

    public String getMimeType() {
        return getValueAsString(MIME_TYPE);
    }

    public Long getFileSize() {
        return getValueAsLong(FILE_SIZE);
    }
}
