/*
 * Remote-callable contract for storing, reading and deleting a file's raw bytes, keyed by file id.
 */
package com.calrenor.file.proxy.service;

import com.calrenor.kduck.remote.annotation.ProxyService;

@ProxyService(serviceName = "fileBlobProxyService")
public interface FileBlobProxyService {

    /**
     * 保存文件内容
     */
    void saveBlob(String fileId, byte[] bytes);

    byte[] getBlob(String fileId) throws Exception;

    /**
     * 删除文件内容
     */
    int deleteBlob(String fileId);
}
