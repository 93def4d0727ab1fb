/*
 * Stores and reads user records of the "BOE_USER_INFO" entity, mostly by handing entity names,
 * beans and built queries to the inherited DefaultService operations. The list methods build a
 * dynamic select that joins the organisation entity (alias "o") to the user entity (alias "u") on
 * orgId, and each condition takes its value from a ValueMap key. Results come back as HrUserInfo
 * beans, built by passing HrUserInfo::new as the row mapper. One private helper runs a paged query
 * and a separate count straight through the injected JdbcEntityDao and writes the paging state
 * into the caller's Page.
 */
package com.calrenor.orguser.service.impl;

import com.calrenor.kduck.dao.JdbcEntityDao;
import com.calrenor.kduck.dao.ParamMap;
import com.calrenor.kduck.dao.definition.BeanEntityDef;
import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.dao.sqlbuilder.ConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectBuilder;
import com.calrenor.kduck.dao.sqlbuilder.SelectConditionBuilder;
import com.calrenor.kduck.dao.sqlbuilder.UpdateBuilder;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.service.ValueMapList;
import com.calrenor.kduck.utils.BeanDefUtils;
import com.calrenor.orguser.query.UserIdentityQuery;
import com.calrenor.orguser.service.HrUserIdentity;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orguser.service.UserInfoService;
import com.calrenor.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserInfoServiceImpl extends DefaultService implements UserInfoService {

    /**
     * Used only by executeQuery, which skips the inherited listing path when the caller asks for a
     * fresh count.
     */
    @Autowired
    private JdbcEntityDao jdbcEntityDao;

    @Override
    public void batchAddUserInfo(List<HrUserInfo> userInfos) {
        // The list is split with 500 as the chunk size, and batchAdd is called once per sublist.
        // If divide yields sublists of at most 500, 1,200 records go out in three calls: 500, 500
        // and 200.
        List<List<HrUserInfo>> userInfoList = CollectionUtils.divide(userInfos, 500);
        for (List<HrUserInfo> subList : userInfoList) {
            super.batchAdd("BOE_USER_INFO", subList);
        }
    }

    @Override
    public String addUserInfo(HrUserInfo userInfo) {
        // The value returned by add is turned into a String before it is handed back.
        return super.add("BOE_USER_INFO", userInfo).toString();
    }

    @Override
    public void updateUserInfo(HrUserInfo userInfo) {
        super.update("BOE_USER_INFO", userInfo);
    }

    @Override
    public void deleteUserInfo(String[] userIds) {
        super.delete("BOE_USER_INFO", userIds);
    }

    @Override
    public HrUserInfo getUserInfoByCode(String code) {
        // Looks the record up by the bean property "userCode", not by the primary key that
        // getUserInfoById uses.
        return super.getForBean("BOE_USER_INFO", "userCode", code, HrUserInfo::new);
    }

    @Override
    public List<HrUserInfo> listHrUserInfos(String[] userCodes){
        // The array is bound under "userCodes", which is the name the IN condition below refers
        // to.
        Map<String, Object> params = ParamMap.create("userCodes", userCodes).toMap();
        SelectBuilder selectBuilder = new SelectBuilder(super.getEntityDef("BOE_USER_INFO"), params);
        selectBuilder.where("USER_CODE", ConditionBuilder.ConditionType.IN,"userCodes");
        return super.listForBean(selectBuilder.build(), HrUserInfo::new);
    }

    @Override
    public List<HrUserInfo> listHrUserInfos(ValueMap valueMap, Page page) {
        // Writes the four excluded account codes into the caller's own map under "cpc", so the key
        // is still there after the call. The NOT_IN "cpc" condition below keeps those codes out of
        // the results.
        valueMap.put("cpc", new String[]{"cpcadmin", "SYSADMIN", "SYSSSO", "SYSAUDITOR"});
        // 用户表
        BeanEntityDef userEntity = super.getEntityDef("BOE_USER_INFO");
        // 组织机构表
        BeanEntityDef orgEntity = super.getEntityDef("BOE_ORG_INFO");

        // 动态构建查询
        SelectBuilder selectBuilder = new SelectBuilder(valueMap);

        // 查询组织机构
        selectBuilder.bindFields("o", BeanDefUtils.includeField(orgEntity.getFieldList(), "orgName"));

        // 查询用户 指定字段
        String[] bindFields = valueMap.getValueAsArray("bindFields", String.class);
        // A non-empty "bindFields" array limits the user columns to the named fields. A missing or
        // empty array selects every user field.
        if (bindFields != null && bindFields.length > 0) {
            selectBuilder.bindFields("u", BeanDefUtils.includeField(userEntity.getFieldList(), bindFields));
        } else {
            selectBuilder.bindFields("u", userEntity.getFieldList());
        }

        // 构建查询条件
        SelectConditionBuilder selectConditionBuilder = selectBuilder.from("o", orgEntity).innerJoinOn("u", userEntity, "orgId").where()
                .and("u.USER_NAME", ConditionBuilder.ConditionType.CONTAINS, "userName")
                .and("u.USER_NAME", ConditionBuilder.ConditionType.EQUALS, "userExactName")
                .and("u.ID_CARD_NUM", ConditionBuilder.ConditionType.CONTAINS, "idCardNum")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.CONTAINS, "userCode")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.NOT_IN, "cpc")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.NOT_IN, "userCodesNot")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.EQUALS, "userExactCode")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.IN, "userCodes")
                .and("u.MOBILE", ConditionBuilder.ConditionType.CONTAINS, "phone")
                .and("u.MOBILE", ConditionBuilder.ConditionType.EQUALS, "phoneExact")
                .and("u.STATUS", ConditionBuilder.ConditionType.IN, "status")
                .and("u.DUTY_NAME", ConditionBuilder.ConditionType.IN, "dutyNames")
                .and("u.USER_INFO_ID", ConditionBuilder.ConditionType.IN, "userIds")
                .and("u.B_PAY_PLACE", ConditionBuilder.ConditionType.IN, "bPayPlace")
                .and("u.b_workplace", ConditionBuilder.ConditionType.IN, "bWorkplace")
                .and("o.ORG_ID", ConditionBuilder.ConditionType.EQUALS, "orgId")
                .and("o.ORG_ID", ConditionBuilder.ConditionType.IN, "orgIds")
                .and("o.ORG_NAME", ConditionBuilder.ConditionType.CONTAINS, "orgName")
                .and("o.ORG_NAME", ConditionBuilder.ConditionType.BEGIN_WITH, "orgNameLeft")
                .and("o.DATA_PATH", ConditionBuilder.ConditionType.CONTAINS, "orgPath")
                .and("o.DATA_PATH", ConditionBuilder.ConditionType.BEGIN_WITH, "orgPathLeft");
        // Both halves read the same "userNameAndCode" value and are wrapped in a group, so the
        // name OR code match is ANDed as one unit with the conditions above.
        selectConditionBuilder.groupBegin("u.USER_NAME", ConditionBuilder.ConditionType.CONTAINS, "userNameAndCode")
                .or("u.USER_CODE", ConditionBuilder.ConditionType.CONTAINS, "userNameAndCode")
                .groupEnd();

        // "bPayPlaceBo" is unboxed in the if, so the branch runs only when the map gives back
        // true. The branch keeps rows whose pay place is set and not blank, and groups by that
        // column.
        Boolean bPayPlaceBo = valueMap.getValueAsBoolean("bPayPlaceBo");
        if(bPayPlaceBo){
            selectConditionBuilder.and("u.B_PAY_PLACE", ConditionBuilder.ConditionType.IS_NOT_NULL);
            selectConditionBuilder.and("u.B_PAY_PLACE", ConditionBuilder.ConditionType.IS_NOT_BLANK);
            selectConditionBuilder.groupBy("u.B_PAY_PLACE");
        }
        // 按工作地点分组
        Boolean bWorkplaceBo = valueMap.getValueAsBoolean("bWorkplaceBo");
        if(bWorkplaceBo){
            selectConditionBuilder.and("u.b_workplace", ConditionBuilder.ConditionType.IS_NOT_NULL);
            selectConditionBuilder.and("u.b_workplace", ConditionBuilder.ConditionType.IS_NOT_BLANK);
            selectConditionBuilder.groupBy("u.b_workplace");
        }

        // Paging goes through the inherited listForBean with the caller's Page.
        return super.listForBean(selectBuilder.build(),page, HrUserInfo::new);
    }

    /**
     * Runs the built query for one page, then counts all matches for it. The offset comes from the
     * page number: page 3 with a page size of 20 gives firstResult (3 - 1) * 20 = 40, and at most
     * 20 rows. Each row map is turned into a bean by the given mapper, in query order.
     */
    private <R> List<R> executeQuery(QuerySupport querySupport, Page page, Function<Map, R> bean) {
        // These -1 values stay in place only when page is null.
        int firstResult = -1;
        int currentPage = page.getCurrentPage();
        page.setFirstResult((currentPage - 1) * page.getPageSize());
        int maxRow = -1;
        if (page != null) {
            firstResult = page.getFirstResult();
            maxRow = page.getPageSize();
        }
        List<Map<String, Object>> list = jdbcEntityDao.executeQuery(querySupport, firstResult, maxRow, null);

        // The count runs over the same query with no offset or limit, so the Page holds the total
        // number of matches, not the size of this page.
        long count = jdbcEntityDao.executeCount(querySupport, null);
        page.setCount(count);
        // With no rows, an empty list is returned without calling the mapper. The count has still
        // been stored on the page.
        if (list.isEmpty()) {
            return Collections.emptyList();
        }
        List<R> resultList = new ArrayList<>(list.size());
        for (Map<String, Object> value : list) {
            R beanObject = bean.apply(value);
            resultList.add(beanObject);
        }
        return resultList;
    }

    @Override
    public List<HrUserIdentity> listUserIdentity(String userId) {
        // Only identities with identityState 1 are listed, for the given userInfoId. The query
        // text itself comes from UserIdentityQuery.
        Map<String, Object> paramMap = ParamMap.create("userInfoId", userId).set("identityState", 1).toMap();
        QuerySupport query = super.getQuery(UserIdentityQuery.class, paramMap);
        return super.listForBean(query, HrUserIdentity::new);
    }

    @Override
    public ValueMap updatePolity(String[] userCodes, String polityCode) {
        // The parameter map carries both the codes used by the where clause and the new "djPolity"
        // value.
        UpdateBuilder builder = new UpdateBuilder(super.getEntityDef("BOE_USER_INFO"), ParamMap.create("userCodes",userCodes).set("djPolity",polityCode).toMap());
        // Limits the update to rows whose USER_CODE is in userCodes.
        builder.where()
                .and("USER_CODE", ConditionBuilder.ConditionType.IN, "userCodes");
        super.executeUpdate(builder.build());
        // Returns a new, empty ValueMap and not a result of the update.
        return new ValueMap();
    }

    @Override
    public List<HrUserInfo> listHrUserInfosExact(ValueMap valueMap, Page page) {
        // Excludes the same four account codes as listHrUserInfos, by writing "cpc" into the
        // caller's map.
        valueMap.put("cpc", new String[]{"cpcadmin", "SYSADMIN", "SYSSSO", "SYSAUDITOR"});
        // 用户表
        BeanEntityDef userEntity = super.getEntityDef("BOE_USER_INFO");
        // 组织机构表
        BeanEntityDef orgEntity = super.getEntityDef("BOE_ORG_INFO");

        // 动态构建查询
        SelectBuilder selectBuilder = new SelectBuilder(valueMap);

        // 查询组织机构
        selectBuilder.bindFields("o", BeanDefUtils.includeField(orgEntity.getFieldList(), "orgName"));

        // 查询用户全部字段
        selectBuilder.bindFields("u", userEntity.getFieldList());

        // 构建查询条件
        SelectConditionBuilder selectConditionBuilder = selectBuilder.from("o", orgEntity).innerJoinOn("u", userEntity, "orgId").where()
                .and("u.USER_NAME", ConditionBuilder.ConditionType.EQUALS, "userName")
                .and("u.ID_CARD_NUM", ConditionBuilder.ConditionType.EQUALS, "idCardNum")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.EQUALS, "userCode")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.IN, "userCodes")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.NOT_IN, "cpc");
        // The grouped name-or-code match is also exact here.
        selectConditionBuilder.groupBegin("u.USER_NAME", ConditionBuilder.ConditionType.EQUALS, "userNameAndCode")
                .or("u.USER_CODE", ConditionBuilder.ConditionType.EQUALS, "userNameAndCode")
                .groupEnd();
        // Organisation name and data path still use CONTAINS, so the exact match covers only the
        // user-side fields.
        selectConditionBuilder
                .and("u.MOBILE", ConditionBuilder.ConditionType.EQUALS, "phone")
                .and("u.STATUS", ConditionBuilder.ConditionType.IN, "status")
                .and("u.USER_INFO_ID", ConditionBuilder.ConditionType.IN, "userIds")
                .and("o.ORG_ID", ConditionBuilder.ConditionType.EQUALS, "orgId")
                .and("o.ORG_NAME", ConditionBuilder.ConditionType.CONTAINS, "orgName")
                .and("o.DATA_PATH", ConditionBuilder.ConditionType.CONTAINS, "orgPath");


        return super.listForBean(selectBuilder.build(),page, HrUserInfo::new);
    }

    @Override
    public HrUserInfo getUserInfoById(String userId) {
        // Looks the record up by primary key. This method passes no property name, while
        // getUserInfoByCode names "userCode".
        return super.getForBean("BOE_USER_INFO", userId, HrUserInfo::new);
    }

    @Override
    public ValueMapList listHrOrgUser(ValueMap parameterMap, Page page) {
        // Uses the full filter set of listHrUserValues, including its count-refresh paging branch.
        List<HrUserInfo> hrUserInfos = listHrUserValues(parameterMap, page);
        ValueMapList valueMaps = new ValueMapList();
        // Each bean is added to the ValueMapList in query order.
        for(HrUserInfo hrUserInfo : hrUserInfos){
            valueMaps.add(hrUserInfo);
        }
        return valueMaps;
    }

    @Override
    public ValueMapList listUserInfo(ValueMap parameterMap) {
        BeanEntityDef userEntity = super.getEntityDef("BOE_USER_INFO");
        // Queries the user entity alone, with no join. The result is not paged and comes back as
        // value maps, not beans.
        SelectBuilder selectBuilder = new SelectBuilder(userEntity,parameterMap);
        selectBuilder.where()
                .and("IS_MGR",ConditionBuilder.ConditionType.EQUALS,"isMgr")
                .and("ORG_PATH",ConditionBuilder.ConditionType.EQUALS,"orgPath");

        return super.list(selectBuilder.build());
    }

    /**
     * Unlike listHrUserInfos, this method adds no "cpc" exclusion, so those four account codes can
     * appear in its results. It also matches many more personal fields.
     */
    public List<HrUserInfo> listHrUserValues(ValueMap valueMap, Page page) {
        // 用户表
        BeanEntityDef userEntity = super.getEntityDef("BOE_USER_INFO");
        // 组织机构表
        BeanEntityDef orgEntity = super.getEntityDef("BOE_ORG_INFO");

        // 动态构建查询
        SelectBuilder selectBuilder = new SelectBuilder(valueMap);

        // 查询组织机构
        selectBuilder.bindFields("o", BeanDefUtils.includeField(orgEntity.getFieldList(), "orgName"));

        // 查询用户 指定字段
        String[] bindFields = valueMap.getValueAsArray("bindFields", String.class);
        // The same field-selection rule as in listHrUserInfos applies to "bindFields".
        if (bindFields != null && bindFields.length > 0) {
            selectBuilder.bindFields("u", BeanDefUtils.includeField(userEntity.getFieldList(), bindFields));
        } else {
            selectBuilder.bindFields("u", userEntity.getFieldList());
        }

        // 构建查询条件
        SelectConditionBuilder selectConditionBuilder = selectBuilder.from("o", orgEntity).innerJoinOn("u", userEntity, "orgId").where()
                .and("u.USER_NAME", ConditionBuilder.ConditionType.CONTAINS, "userName")
                .and("u.USER_NAME", ConditionBuilder.ConditionType.EQUALS, "userExactName")
                .and("u.ID_CARD_NUM", ConditionBuilder.ConditionType.CONTAINS, "idCardNum")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.CONTAINS, "userCode")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.EQUALS, "userExactCode")
                .and("u.USER_CODE", ConditionBuilder.ConditionType.IN, "userCodes");
        // Name OR code on one value, ANDed as a single group.
        selectConditionBuilder.groupBegin("u.USER_NAME", ConditionBuilder.ConditionType.CONTAINS, "userNameAndCode")
                .or("u.USER_CODE", ConditionBuilder.ConditionType.CONTAINS, "userNameAndCode")
                .groupEnd();
        selectConditionBuilder
                .and("u.MOBILE", ConditionBuilder.ConditionType.CONTAINS, "phone")
                .and("u.MOBILE", ConditionBuilder.ConditionType.EQUALS, "phoneExact")
                .and("u.STATUS", ConditionBuilder.ConditionType.IN, "status")
                .and("u.USER_INFO_ID", ConditionBuilder.ConditionType.IN, "userIds")
                .and("o.ORG_ID", ConditionBuilder.ConditionType.EQUALS, "orgId")
                .and("o.ORG_NAME", ConditionBuilder.ConditionType.CONTAINS, "orgName")
                .and("o.ORG_NAME", ConditionBuilder.ConditionType.BEGIN_WITH, "orgNameLeft")
                .and("o.DATA_PATH", ConditionBuilder.ConditionType.CONTAINS, "orgPath")
                .and("o.DATA_PATH", ConditionBuilder.ConditionType.BEGIN_WITH, "orgPathLeft")
                .and("u.education", ConditionBuilder.ConditionType.EQUALS, "education")
                .and("u.marital", ConditionBuilder.ConditionType.EQUALS, "marital")
                .and("u.residence_place", ConditionBuilder.ConditionType.CONTAINS, "residencePlace")
                .and("u.position", ConditionBuilder.ConditionType.EQUALS, "position")
                .and("u.nation", ConditionBuilder.ConditionType.EQUALS, "nation")
                .and("u.B_PAY_PLACE", ConditionBuilder.ConditionType.EQUALS, "bPayPlace")
                .and("u.B_PAY_PLC_DESCR", ConditionBuilder.ConditionType.EQUALS, "bPayPlcDescr")
                .and("u.B_EDU_TYPE_DESCR", ConditionBuilder.ConditionType.EQUALS, "bEduTypeDescr")
                .and("u.sex", ConditionBuilder.ConditionType.EQUALS, "sex")
                .and("u.birthday", ConditionBuilder.ConditionType.CONTAINS, "birthday")
                .and("u.mobile", ConditionBuilder.ConditionType.CONTAINS, "mobile")
                .and("u.DUTY_NAME", ConditionBuilder.ConditionType.CONTAINS, "dutyName")
                .and("u.DUTY_NAME", ConditionBuilder.ConditionType.CONTAINS, "dutyName")
                .and("u.nationnality", ConditionBuilder.ConditionType.CONTAINS, "nationnality")
                .and("u.FAMILY_ADDRESS", ConditionBuilder.ConditionType.CONTAINS, "familyAddress")
                .and("u.highest_education", ConditionBuilder.ConditionType.EQUALS, "highestEducation");
        // A page count of -1 sends the query through executeQuery, which works out the offset from
        // the current page and stores a fresh total on the page. Any other page, including null,
        // uses the inherited listForBean.
        if(page != null && page.getCount() == -1){
            QuerySupport querySupport = selectBuilder.build();
            return executeQuery(querySupport, page, HrUserInfo::new);
        }

        // Builds the query again from the same builder state.
        return super.listForBean(selectBuilder.build(),page, HrUserInfo::new);
    }

}
