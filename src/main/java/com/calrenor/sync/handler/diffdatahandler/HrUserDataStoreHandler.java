/*
 * Persists HR person differences to local storage and writes diff-log entries, following the same
 * pattern as the organization store handler. New records are stored with one batch call, then one
 * "user"/"add" log entry per record is saved with a second batch call. Updates are applied and
 * logged one record at a time. Deletions are ignored. @Order(2) sits between the org store handler
 * and the two event handlers.
 */
package com.calrenor.sync.handler.diffdatahandler;

import com.calrenor.log.diff.DiffLog;
import com.calrenor.log.diff.DiffLogService;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orguser.service.UserInfoService;
import com.calrenor.sync.handler.DiffDataInterfaceHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;

/**
 * @Description HR人员数据存库处理器
 */
@Service("HrUserDataStoreHandler")
@Order(2)
public class HrUserDataStoreHandler implements DiffDataInterfaceHandler<HrUserInfo> {

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private DiffLogService diffLogService;

    @Override
    public void addData(List<HrUserInfo> addData) {
        //对于新增的HR数据，直接批量插入
        userInfoService.batchAddUserInfo(addData);

        // 插入差异变化日志表数据

        List<DiffLog> diffLogs = new ArrayList<>();
        // objectId is the user code, the same field the user sync handler returns as its record
        // identity. It is not a local row id.
        for(HrUserInfo hrUserInfo : addData){
            DiffLog diffLog = new DiffLog();
            diffLog.setObjectId(hrUserInfo.getUserCode());
            diffLog.setObjectName(hrUserInfo.getUserName());
            diffLog.setObjectType("user");
            diffLog.setOperateName("add");
            diffLog.setCreateTime(new Date());
            diffLogs.add(diffLog);

        }
        // Runs after the user batch insert. An empty addData list still produces an empty log
        // batch call.
        diffLogService.batchAddDiffLog(diffLogs);
    }

    @Override
    public void updateData(List<HrUserInfo> updateData) {
        // Each person is updated, then logged with its own single insert tagged "user"/"update".
        // There is no batching here.
        for(HrUserInfo hrUserInfo : updateData){
            userInfoService.updateUserInfo(hrUserInfo);

            // 插入差异变化日志表数据
            DiffLog diffLog = new DiffLog();
            diffLog.setObjectId(hrUserInfo.getUserCode());
            diffLog.setObjectName(hrUserInfo.getUserName());
            diffLog.setObjectType("user");
            diffLog.setOperateName("update");
            diffLog.setCreateTime(new Date());
            diffLogService.addDiffLog(diffLog);
        }
    }

    /**
     * 暂不处理删除
     */
    @Override
    public void deleteData(List<HrUserInfo> deleteData) {
    }
}
