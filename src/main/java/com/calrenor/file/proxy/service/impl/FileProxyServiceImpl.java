/*
 * Reads and writes file metadata in the k_file table via DefaultService. Plain add, update, delete
 * and get use the entity helpers. The list methods and the group update build SQL with
 * SelectBuilder or UpdateBuilder from the k_file entity definition and a named-parameter map. Both
 * list queries filter with an IN condition on an array parameter and sort newest upload first.
 */
package com.calrenor.file.proxy.service.impl;

import com.calrenor.file.proxy.service.FileProxyService;
import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.dao.sqlbuilder.UpdateBuilder;
import com.calrenor.kduck.module.file.service.FileEntity;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class FileProxyServiceImpl extends DefaultService implements FileProxyService {

    /**
     * 更新文件对象
     */
    @Override
    public void updateFileEntity(FileEntity file) {
        super.update("k_file", file);
    }

    /**
     * 添加文件对象
     */
    @Override
    public String addFileEntity(FileEntity file) {
        super.add("k_file", file);
        // Reads the id back from the entity after add, so it returns whatever id add left on that
        // same object.
        return file.getFileId();
    }

    /**
     * 添加文件对象
     */
    @Override
    public String addFileEntity(FileEntity file, boolean resetId) {
        super.add("k_file", file, resetId);
        return file.getFileId();
    }

    /**
     * 删除文件对象
     */
    @Override
    public void deleteEntity(String[] fileIds) {
        super.delete("k_file", fileIds);
    }

    /**
     * 根据id获取文件对象
     */
    @Override
    public FileEntity getFileEntity(String fileId) {
        return super.getForBean("k_file", fileId, FileEntity::new);
    }

    /**
     * 根据组id列表获取文件列表
     */
    @Override
    public List<FileEntity> listFilesByGroupId(String[] groupIds, Page page) {
        BeanEntityDef entityDef = super.getEntityDef("k_file");
        Map<String, Object> paramMap = ParamMap.create("groupId", groupIds).toMap();
        SelectBuilder builder = new SelectBuilder(entityDef, paramMap);
        // The third argument of where is a paramMap key, not a value: "groupId" binds to the
        // groupIds array that fills the IN list.
        builder.where("GROUP_ID", ConditionBuilder.ConditionType.IN, "groupId").orderBy().desc("UPLOAD_TIME");
        // page is passed through so that DefaultService pages the built query.
        return super.listForBean(builder.build(), page, FileEntity::new);
    }

    /**
     * 根据id列表获取文件列表
     */
    @Override
    public List<FileEntity> listFiles(String[] fileIds) {
        BeanEntityDef entityDef = super.getEntityDef("k_file");
        Map<String, Object> paramMap = ParamMap.create("fileId", fileIds).toMap();
        SelectBuilder builder = new SelectBuilder(entityDef, paramMap);
        builder.where("file_id", ConditionBuilder.ConditionType.IN, "fileId").orderBy().desc("UPLOAD_TIME");
        // Unlike listFilesByGroupId, this query is not paged and returns every matching row.
        return super.listForBean(builder.build(), FileEntity::new);
    }

    /**
     * 更新文件的 GROUP_ID
     */
    @Override
    public void updateGroup(String[] fileIds, String groupId) {
        // Returns without touching the database when there are no file ids, or when the group id
        // is null, empty or only whitespace.
        if (fileIds == null || fileIds.length <= 0 || !StringUtils.hasText(groupId)) {
            return;
        }
        BeanEntityDef entityDef = super.getEntityDef("k_file");
        // fileIds is read by the IN condition below; groupId is the other entry in the map handed
        // to UpdateBuilder.
        Map<String, Object> paramMap = ParamMap.create("fileIds", fileIds)
                .set("groupId", groupId).toMap();
        UpdateBuilder updateBuilder = new UpdateBuilder(entityDef, paramMap);
        // Limits the update to the listed ids. For example, fileIds {a, b} with groupId g affects
        // only rows a and b.
        updateBuilder.where("file_id", ConditionBuilder.ConditionType.IN, "fileIds");
        super.executeUpdate(updateBuilder.build());
    }

}
