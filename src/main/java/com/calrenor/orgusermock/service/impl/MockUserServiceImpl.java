/*
 * Serves mock HR user and organization data from local tables, in the same FetchResponse shape a
 * remote HR query returns. listUsers joins org rows to mock user rows, pages the result and
 * renames two keys on each user record. getOrgInfo pages a single mock org table. Both mark the
 * response as successful with a fixed message whatever the row count, put the records and the
 * total into a FetchList, and return only the FetchResponse. updatePolity turns a two-digit
 * political-status code into its stored label and writes it to the mock user rows matched by user
 * code.
 */
package com.calrenor.orgusermock.service.impl;

import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.dao.sqlbuilder.UpdateBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.utils.BeanDefUtils;
import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orgusermock.service.MockUserService;
import com.calrenor.sync.params.HrOrgQuery;
import com.calrenor.sync.params.HrUserQuery;
import com.calrenor.sync.results.FetchList;
import com.calrenor.sync.results.FetchRequest;
import com.calrenor.sync.results.FetchResponse;
import com.calrenor.sync.results.FetchResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class MockUserServiceImpl extends DefaultService implements MockUserService {


    @Override
    public FetchResponse<HrUserInfo> listUsers(HrUserQuery userQuery) {
        FetchResult<HrUserQuery,HrUserInfo> fetchResult = new FetchResult<>();
        FetchResponse<HrUserInfo> fetchResponse = new FetchResponse<>();;
        fetchResponse.setResult(true);
        fetchResponse.setResult_message("查询成功");
        FetchList<HrUserInfo> fetchList = new FetchList<>();
        // Page size and page number come straight from the query, and the same Page object is
        // passed to listForBean and later read for the total.
        Page page = new Page();
        page.setPageSize(userQuery.getPageSize());
        page.setCurrentPage(userQuery.getPageNo());
        BeanEntityDef boeUserInfoEntity = super.getEntityDef("BOE_USER_INFO_MOCK");
        BeanEntityDef orgEntityDef = super.getEntityDef("BOE_ORG_INFO");
        SelectBuilder selectBuilder = new SelectBuilder(ParamMap.create("status", userQuery.getStatus()).toMap());
        // Only orgName is selected from the org side, while every field of the mock user entity is
        // selected under u, so each record is one user row plus its org name.
        selectBuilder.bindFields("o",BeanDefUtils.includeField(orgEntityDef.getFieldList(),new String[]{"orgName"}));
        selectBuilder.bindFields("u",boeUserInfoEntity.getFieldList());
        // Inner join on orgId, so a user whose orgId has no row in BOE_ORG_INFO is never listed.
        // Each condition names a query key and applies only when that key is bound; the query
        // binds status.
        selectBuilder.from("o",orgEntityDef).innerJoinOn("u",boeUserInfoEntity,"orgId")
            .where().and("u.USER_NAME", ConditionBuilder.ConditionType.CONTAINS,"userName")
            .and("u.ID_CARD_NUM", ConditionBuilder.ConditionType.CONTAINS,"idCardNum")
            .and("u.USER_CODE", ConditionBuilder.ConditionType.EQUALS,"userCode")
            .and("u.USER_CODE", ConditionBuilder.ConditionType.IN,"userCodes")
            .and("u.MOBILE", ConditionBuilder.ConditionType.CONTAINS,"phone")
            .and("u.STATUS", ConditionBuilder.ConditionType.IN,"status")
            .and("u.USER_INFO_ID", ConditionBuilder.ConditionType.IN,"userIds")
            .and("o.ORG_ID", ConditionBuilder.ConditionType.EQUALS,"orgId")
            .and("o.ORG_NAME", ConditionBuilder.ConditionType.CONTAINS,"orgName")
            .and("o.DATA_PATH", ConditionBuilder.ConditionType.CONTAINS,"orgPath");

        // listForBean runs the built query for one page and maps each row into a new HrUserInfo
        // through the constructor reference.
        List<HrUserInfo> userInfoList = super.listForBean(selectBuilder.build(), page, HrUserInfo::new);
        fetchList.setRecord(userInfoList);
        // Each record is rewritten in place after the query: dimissionTime is moved to
        // DimissionTime and removed, while work4Boe is copied as a string to work4BOE and the
        // work4Boe key is kept, so both spellings appear in the output.
        userInfoList.stream().forEach(info->{
            info.setValue("DimissionTime",info.getDimissionTime());//dimissionTime字段改为以DimissionTime返回
            info.remove("dimissionTime");
            info.setValue("work4BOE", info.getValueAsString("work4Boe"));//work4Boe字段以work4BOE返回
        });
        fetchResponse.setData(fetchList);
        // The total is read from page only after listForBean has run with it, so this line must
        // stay after the query rather than next to where the Page is built.
        fetchList.setTotal(page.getCount());
        fetchResult.setResponse(fetchResponse);
        FetchRequest<HrUserQuery> fetchRequest = new FetchRequest<>();
        fetchRequest.setJsonStr(userQuery);
        fetchResult.setRequest(fetchRequest);

        return fetchResponse;
    }

    @Override
    public FetchResponse<HrOrgInfo> getOrgInfo(HrOrgQuery orgQuery) {

        FetchResult<HrOrgQuery,HrOrgInfo> fetchResult = new FetchResult<>();
        FetchResponse<HrOrgInfo> fetchResponse = new FetchResponse<>();;
        fetchResponse.setResult(true);
        fetchResponse.setResult_message("查询成功");
        FetchList<HrOrgInfo> fetchList = new FetchList<>();

        // Reads BOE_ORG_INFO_MOCK on its own, with no join. Each condition applies only when its
        // key is bound; the query binds effectiveStatus.
        SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef("BOE_ORG_INFO_MOCK"), ParamMap.create("effectiveStatus", orgQuery.getEffectiveStatus()).toMap());
        // ORG_PARENT_ID is filtered in two ways: IN against parentIds and EQUALS against pid.
        selectBuilder.where().and("ORG_CODE", ConditionBuilder.ConditionType.IN,"orgInfoCodes")
                .and("ORG_ID", ConditionBuilder.ConditionType.IN,"orgIds")
                .and("ORG_PARENT_ID", ConditionBuilder.ConditionType.IN,"parentIds")
                .and("DATA_PATH", ConditionBuilder.ConditionType.CONTAINS,"dataPath")
                .and("ORG_PARENT_ID", ConditionBuilder.ConditionType.EQUALS,"pid")
                .and("ORG_NAME", ConditionBuilder.ConditionType.CONTAINS,"orgName")
                .and("EFFECTIVE_STATUS", ConditionBuilder.ConditionType.EQUALS,"effectiveStatus");

        Page page = new Page();
        page.setPageSize(orgQuery.getPageSize());
        page.setCurrentPage(orgQuery.getPageNo());
        // The page count is read for the total on the next line, after this query has run with the
        // page.
        List<HrOrgInfo> hrOrgInfos = super.listForBean(selectBuilder.build(), page, HrOrgInfo::new);
        fetchList.setTotal(page.getCount());
        fetchList.setRecord(hrOrgInfos);
        fetchResponse.setData(fetchList);
        fetchResult.setResponse(fetchResponse);
        FetchRequest<HrOrgQuery> fetchRequest = new FetchRequest<>();
        fetchRequest.setJsonStr(orgQuery);
        fetchResult.setRequest(fetchRequest);
        return fetchResponse;
    }



    @Override
    public void updatePolity(String[] userCodes, String polity) {
        // Each two-digit code maps to stored text that starts with the same code and an
        // underscore, so "01" becomes a value beginning with "01_".
        Map<String, String> dictMap = new HashMap<>();
        dictMap.put("01", "01_中共党员");
        dictMap.put("02", "02_中共预备党员");
        dictMap.put("03", "03_共青团员");
        dictMap.put("04", "04_群众");
        dictMap.put("05", "05_民革会员");
        dictMap.put("06", "06_民盟盟员");
        dictMap.put("07", "07_民建会员");
        dictMap.put("08", "08_民进会员");
        dictMap.put("09", "09_农工党党员");
        dictMap.put("10", "10_致公党党员");
        dictMap.put("11", "11_九三学社社员");
        dictMap.put("12", "12_台盟盟员");
        dictMap.put("13", "13_无党派人士");
        dictMap.put("99", "99_其他");
        BeanEntityDef userInfoEntity = super.getEntityDef("BOE_USER_INFO_MOCK");
        // The code is looked up here, so an unknown or null polity binds null as the new polity;
        // userCodes is bound as the whole array.
        UpdateBuilder updateBuilder = new UpdateBuilder(userInfoEntity,ParamMap.create("polity",dictMap.get(polity)).set("userCodes",userCodes).toMap());
        updateBuilder.where("user_code", ConditionBuilder.ConditionType.EQUALS,"userCodes");
        // Runs the single update built above; its result is discarded and the method returns
        // nothing.
        super.executeUpdate(updateBuilder.build());
    }
}
