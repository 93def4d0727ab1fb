/*
 * Stores file bytes in the K_FILE_BLOB table, one row per file id, through the DefaultService add,
 * get and delete helpers.
 */
package com.calrenor.file.proxy.service.impl;

import com.calrenor.file.proxy.service.FileBlobProxyService;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.ValueMap;

import org.springframework.stereotype.Service;

@Service
public class FileBlobProxyServiceImpl extends DefaultService implements FileBlobProxyService {

    @Override
    public void saveBlob(String fileId, byte[] bytes) {
        ValueMap valueMap = new ValueMap();
        valueMap.put("fileId", fileId);
        valueMap.put("fileBlob", bytes);
        // Passes false for the same flag that FileProxyServiceImpl forwards as resetId.
        super.add("K_FILE_BLOB", valueMap, false);
    }

    @Override
    public byte[] getBlob(String fileId) throws Exception {
        ValueMap valueMap = super.get("K_FILE_BLOB", fileId);
        Object fileBlob = valueMap.get("fileBlob");
        // Returns null when the row has no fileBlob value; otherwise it casts the stored value to
        // a byte array.
        if (fileBlob != null) {
            return (byte[])fileBlob;
        }
        return null;
    }

    @Override
    public int deleteBlob(String fileId) {
        super.delete("K_FILE_BLOB", new String[] {fileId});
        // Returns 1 regardless of how many rows the delete removed.
        return 1;
    }
}
