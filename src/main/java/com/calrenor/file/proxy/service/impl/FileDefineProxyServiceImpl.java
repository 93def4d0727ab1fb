/*
 * Exposes file-define configuration operations as a proxy service. Every call is forwarded
 * unchanged to the injected FileDefineService, and no method adds logic of its own. Results and
 * exceptions come straight from that service. How null ids or unknown states are handled is
 * therefore decided entirely by FileDefineService.
 */
package com.calrenor.file.proxy.service.impl;

import com.calrenor.file.proxy.service.FileDefineProxyService;
import com.calrenor.kduck.module.file.service.FileDefine;
import com.calrenor.kduck.module.file.service.FileDefineService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileDefineProxyServiceImpl implements FileDefineProxyService {

    /**
     * The single dependency that every method delegates to.
     */
    @Autowired
    private FileDefineService fileDefineService;

    /**
     * 查询file-define表
     *
     * @param state
     * @return
     */
    @Override
    public List<FileDefine> listFileDefine(Integer state) {
        // Filtering by state is done inside FileDefineService; the value is passed through as
        // given.
        return fileDefineService.listFileDefine(state);
    }

    /**
     * 查询file-define表
     *
     * @param defineId
     * @return
     */
    @Override
    public List<FileDefine> listHistory(String defineId) {
        return fileDefineService.listHistory(defineId);
    }

    /**
     * 添加file-define表
     *
     * @param fileDefine
     */
    @Override
    public void addFileDefine(FileDefine fileDefine) {
        fileDefineService.addFileDefine(fileDefine);
    }

    /**
     * 更新file-define表
     *
     * @param defineId
     * @param config
     */
    @Override
    public void updateConfig(String defineId, String config) {
        fileDefineService.updateConfig(defineId, config);
    }

    /**
     * 更新file-define默认值，且设置成默认配置
     *
     * @param defineId
     */
    @Override
    public void updateDefault(String defineId) {
        // Making this define the default is done entirely by FileDefineService; this layer adds
        // nothing.
        fileDefineService.updateDefault(defineId);
    }

    /**
     * 更新file-define状态
     *
     * @param defineId
     * @param state
     */
    @Override
    public void updateState(String defineId, Integer state) {
        fileDefineService.updateState(defineId, state);
    }

    /**
     * 获取当前配置
     *
     * @param defineId
     * @return
     */
    @Override
    public FileDefine getFileDefine(String defineId) {
        return fileDefineService.getFileDefine(defineId);
    }

    @Override
    public void updateOrder(String id, Integer order) {
        // The interface calls this parameter defineId; here it is named id but carries the same
        // value.
        fileDefineService.updateOrder(id, order);
    }


}
