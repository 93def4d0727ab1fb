// Stands in for the missing framework class com.calrenor.kduck.module.file.service.FileService.
package com.calrenor.kduck.module.file.service;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stores uploaded files: metadata in k_file, bytes in K_FILE_BLOB keyed by the same fileId.
 * Thumbnails are not made: a file stands for its own thumbnail.
 */
@Service
public class FileService {

    public static final String CODE_FILE = "k_file";

    public static final String CODE_FILE_BLOB = "K_FILE_BLOB";

    @Autowired
    private DefaultService defaultService;

    /**
     * Adds the files to the group (after removing the group's files when isReplace) and returns the
     * entity of the last one.
     */
    @Transactional
    public FileEntity addFile(String groupId, String userId, MultipartFile[] files, Boolean isThumb, Boolean isReplace) {
        if (Boolean.TRUE.equals(isReplace)) {
            deleteByGroupIds(new String[]{groupId});
        }
        FileEntity fileEntity = null;
        for (MultipartFile file : files) {
            fileEntity = new FileEntity();
            fileEntity.setValue(FileEntity.GROUP_ID, groupId);
            describe(fileEntity, file);
            defaultService.add(CODE_FILE, fileEntity);
            saveBytes(fileEntity.getFileId(), file);
        }
        return fileEntity;
    }

    /**
     * Replaces the name, type, size, time and bytes of an existing file; null when there is no such file.
     */
    @Transactional
    public FileEntity updateFile(String fileId, String userId, MultipartFile file, Boolean isThumb) {
        FileEntity fileEntity = getFileEntity(fileId, isThumb);
        if (fileEntity == null) {
            return null;
        }
        describe(fileEntity, file);
        defaultService.update(CODE_FILE, fileEntity);
        defaultService.delete(CODE_FILE_BLOB, new String[]{fileId});
        saveBytes(fileId, file);
        return getFileEntity(fileId, isThumb);
    }

    /** The files of the groups, newest upload first; paged when page is not null. */
    public List<FileEntity> listFilesByGroupId(String[] groupIds, Page page) {
        return list("GROUP_ID", groupIds, page);
    }

    /** The files with these ids, newest upload first. */
    public List<FileEntity> listFiles(String[] fileIds) {
        return list("FILE_ID", fileIds, null);
    }

    /** The file, or null when there is none. */
    public FileEntity getFileEntity(String fileId, Boolean isThumb) {
        return defaultService.getForBean(CODE_FILE, fileId, FileEntity::new);
    }

    /** Writes the stored bytes of the file to out (nothing when none are stored). */
    public void getOutputStream(String fileId, OutputStream out) {
        ValueMap blob = defaultService.get(CODE_FILE_BLOB, fileId);
        if (blob == null || blob.get("fileBlob") == null) {
            return;
        }
        try {
            out.write((byte[]) blob.get("fileBlob"));
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Moves the files into the group. */
    @Transactional
    public void updateGroup(String[] fileIds, String groupId) {
        for (String fileId : fileIds) {
            FileEntity fileEntity = new FileEntity();
            fileEntity.setValue(FileEntity.FILE_ID, fileId);
            fileEntity.setValue(FileEntity.GROUP_ID, groupId);
            defaultService.update(CODE_FILE, fileEntity);
        }
    }

    /** Removes the files, metadata and bytes. */
    @Transactional
    public void deleteFiles(String[] fileIds) {
        if (fileIds == null || fileIds.length == 0) {
            return;
        }
        defaultService.delete(CODE_FILE, fileIds);
        defaultService.delete(CODE_FILE_BLOB, fileIds);
    }

    /** Removes every file of the groups. */
    @Transactional
    public void deleteByGroupIds(String[] groupIds) {
        List<String> fileIds = new ArrayList<>();
        for (FileEntity fileEntity : listFilesByGroupId(groupIds, null)) {
            fileIds.add(fileEntity.getFileId());
        }
        deleteFiles(fileIds.toArray(new String[0]));
    }

    /**
     * The files whose column holds one of the values, newest upload first. No value (or only empty ones)
     * gives no file: the builder would leave the condition out and list every file.
     */
    private List<FileEntity> list(String column, String[] values, Page page) {
        if (StringUtils.isAllEmpty(values)) {
            return new ArrayList<>();
        }
        SelectBuilder builder = new SelectBuilder(defaultService.getEntityDef(CODE_FILE), ParamMap.create("values", values).toMap());
        builder.where(column, ConditionBuilder.ConditionType.IN, "values").orderBy().desc("UPLOAD_TIME").desc("FILE_ID");
        return defaultService.listForBean(builder.build(), page, FileEntity::new);
    }

    private void describe(FileEntity fileEntity, MultipartFile file) {
        fileEntity.setValue(FileEntity.FILE_NAME, file.getOriginalFilename());
        fileEntity.setValue(FileEntity.MIME_TYPE, file.getContentType() == null ? "application/octet-stream" : file.getContentType());
        fileEntity.setValue(FileEntity.FILE_SIZE, file.getSize());
        fileEntity.setValue(FileEntity.UPLOAD_TIME, new Date());
    }

    private void saveBytes(String fileId, MultipartFile file) {
        ValueMap blob = new ValueMap();
        blob.setValue("fileId", fileId);
        try {
            blob.setValue("fileBlob", file.getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        defaultService.add(CODE_FILE_BLOB, blob, false);
    }
}
