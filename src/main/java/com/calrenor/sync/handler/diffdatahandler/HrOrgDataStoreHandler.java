/*
 * Persists HR organization differences to local storage and writes a matching diff-log entry for
 * each one. addData stores the whole list with one batch call, then builds one log entry per
 * record and saves those entries with a second batch call. updateData works one record at a time:
 * it updates the record, then inserts its log entry. deleteData does nothing. @Order(1) is the
 * lowest order value among the four handlers shown here.
 */
package com.calrenor.sync.handler.diffdatahandler;

import com.calrenor.log.diff.DiffLog;
import com.calrenor.log.diff.DiffLogService;
import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.OrgInfoService;
import com.calrenor.sync.handler.DiffDataInterfaceHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;

/**
 * @Description HR机构数据存库处理器
 */
@Service("HrOrgDataStoreHandler")
@Order(1)
public class HrOrgDataStoreHandler implements DiffDataInterfaceHandler<HrOrgInfo> {

    @Autowired
    private OrgInfoService orgInfoService;

    @Autowired
    private DiffLogService diffLogService;

    @Override
    public void addData(List<HrOrgInfo> addData) {
        //对于新增的HR数据，直接批量插入
        orgInfoService.batchAddOrgInfo(addData);

        // 插入差异变化日志表数据

        List<DiffLog> diffLogs = new ArrayList<>();
        // Each entry takes the org id as objectId and the org name as objectName, and is tagged
        // "org"/"add". Each entry gets its own new Date(), so timestamps within one batch can
        // differ slightly.
        for(HrOrgInfo hrOrgInfo : addData){
            DiffLog diffLog = new DiffLog();
            diffLog.setObjectId(hrOrgInfo.getOrgId());
            diffLog.setObjectName(hrOrgInfo.getOrgName());
            diffLog.setObjectType("org");
            diffLog.setOperateName("add");
            diffLog.setCreateTime(new Date());
            diffLogs.add(diffLog);
        }
        // The log batch is built only after the storage batch call returns. An empty addData list
        // still reaches both batch calls, each with an empty list.
        diffLogService.batchAddDiffLog(diffLogs);
    }

    @Override
    public void updateData(List<HrOrgInfo> updateData) {
        // Unlike addData, each record gets its own update call and its own single log insert,
        // tagged "org"/"update", instead of one batch.
        for(HrOrgInfo orgInfo : updateData){
            orgInfoService.updateOrgInfo(orgInfo);

            // 插入差异变化日志表数据

            DiffLog diffLog = new DiffLog();
            diffLog.setObjectId(orgInfo.getOrgId());
            diffLog.setObjectName(orgInfo.getOrgName());
            diffLog.setObjectType("org");
            diffLog.setOperateName("update");
            diffLog.setCreateTime(new Date());
            diffLogService.addDiffLog(diffLog);
        }
    }

    /**
     * 暂不处理删除
     */
    @Override
    public void deleteData(List<HrOrgInfo> deleteData) {
    }
}
