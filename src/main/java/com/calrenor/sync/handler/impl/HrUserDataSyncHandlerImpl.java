/*
 * Supplies the person-specific pieces for the inherited HrDataInterfaceSyncHandler logic. It
 * fetches remote persons through the remote user service, loads stored persons by identity values,
 * identifies each record by "userCode", and compares a fetched record with a stored one. The
 * scheduler starts it through executeByPage, after the org sync.
 */
package com.calrenor.sync.handler.impl;

import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orguser.service.UserInfoService;
import com.calrenor.sync.handler.HrDataComparator;
import com.calrenor.sync.handler.HrDataInterfaceSyncHandler;
import com.calrenor.sync.params.HrUserQuery;
import com.calrenor.sync.remote.RemoteUserService;
import com.calrenor.sync.results.FetchList;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hrUserDataSyncHandler")
public class HrUserDataSyncHandlerImpl extends HrDataInterfaceSyncHandler<HrUserInfo, HrUserQuery> {

    @Autowired
    private RemoteUserService remoteUserService;

    @Autowired
    private UserInfoService userInfoService;

    /**
     * 获取接口对象类型
     */
    @Override
    protected String getObjectType() {
        // Yields "HrUserInfo", the simple class name of the data type.
        return HrUserInfo.class.getSimpleName();
    }

    @Override
    public FetchList<HrUserInfo> getFetchList(HrUserQuery hrUserQuery) {
        return remoteUserService.getHrUser(hrUserQuery);
    }

    @Override
    public List<HrUserInfo> getOriginList(String[] dataIds) {
        return userInfoService.listHrUserInfos(dataIds);
    }

    @Override
    public String dataIdentify() {
        // Must agree with the id that the user store handler writes to the diff log, which is also
        // the user code.
        return "userCode";
    }

    @Override
    public HrUserInfo dataCompare(HrUserInfo fetchData, HrUserInfo originData) {
        // Excludes the local userInfoId, the timestamps, orgName, djPolity, bPosbegDt and
        // bTitleMajor from the comparison. Changes only in these fields do not count as a
        // difference.
        return HrDataComparator.compare(fetchData, originData, HrUserInfo::new, "userInfoId","createTime", "lastModifyDate","orgName", "djPolity", "bPosbegDt", "bTitleMajor");
    }
}
