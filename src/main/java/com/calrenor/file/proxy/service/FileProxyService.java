/*
 * Remote-callable contract for file metadata records. It covers adding, updating, deleting and
 * fetching FileEntity rows by id, listing them by group or by id, and moving a set of files into a
 * group.
 */
package com.calrenor.file.proxy.service;

import com.calrenor.kduck.module.file.service.FileEntity;
import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.Page;

import java.util.List;

@ProxyService(serviceName = "fileProxyService")
public interface FileProxyService {

    void updateFileEntity(FileEntity file);

    String addFileEntity(FileEntity file);

    String addFileEntity(FileEntity file, boolean resetId);

    void deleteEntity(String[] fileIds);

    FileEntity getFileEntity(String fileId);

    List<FileEntity> listFilesByGroupId(String[] groupIds, Page page);

    List<FileEntity> listFiles(String[] fileIds);

    /**
     * 更新组
     */
    void updateGroup(String[] fileIds, String groupId);
}
