package com.calrenor.file.proxy.service;

import com.calrenor.kduck.module.file.service.FileDefine;
import com.calrenor.kduck.remote.annotation.ProxyService;

import java.util.List;

@ProxyService(serviceName = "fileDefineProxyService")
public interface FileDefineProxyService {

    /**
     * Table holding file-define records.
     */
    String TABLE_FILE_DEFINE = "K_FILE_DEFINE";

    /**
     * State values; ENABLE and DISABLE mark active or inactive configs, HISTORY marks stored
     * earlier versions.
     */
    int ENABLE = 1;
    int DISABLE = 2;

    /** 历史记录 */
    int HISTORY = 3;
    /**
     * Values of the default flag, where 1 marks the default configuration.
     */
    int DEFAULT = 1;
    int NOT_DEFAULT = 0;

    /**
     * 查询file-define表
     * @param state
     * @return
     */
    List<FileDefine> listFileDefine(Integer state);

    /**
     * 查询file-define表
     * @param defineId
     * @return
     */
    List<FileDefine> listHistory(String defineId);

    /**
     * 添加file-define表
     * @param fileDefine
     */
    void addFileDefine(FileDefine fileDefine);

    /**
     * 更新file-define表
     * @param defineId
     * @param config
     */
    void updateConfig(String defineId, String config);

    /**
     * 更新file-define默认值，且设置成默认配置
     * @param defineId
     */
    void updateDefault(String defineId);

    /**
     * 更新file-define状态
     * @param defineId
     * @param state
     */
    void updateState(String defineId, Integer state);

    /**
     * 获取当前配置
     * @return
     */
    FileDefine getFileDefine(String defineId);

    /**
     * 更新顺序值
     * @param defineId 配置id
     * @param order 顺序值
     */
    void updateOrder(String defineId, Integer order);

}
