/*
 * Serves /uuminfo endpoints that build a personal profile, either for the logged-in user or for a
 * user looked up by id, plus one that rebuilds organisation tree paths. Both profile endpoints end
 * in getUserInfoObject. It reads the HR user by code and adds the org name, splits several
 * code_name fields, formats dates, resolves a duty code against the BOE68 dictionary of line
 * YWX01, and gathers party duties from three business lines. A missing user gives a JsonObject
 * with code -1 and a message instead of data.
 */
package com.calrenor.uum.web;

import com.calrenor.kduck.security.principal.AuthUser;
import com.calrenor.kduck.security.principal.AuthUserHolder;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.kduck.web.swagger.ApiField;
import com.calrenor.kduck.web.swagger.ApiParamRequest;
import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orguser.service.OrgInfoService;
import com.calrenor.orguser.service.UserInfoService;
import com.calrenor.pd.proxy.ProxyServiceUtils;
import com.calrenor.pd.proxy.client.PdDictDataProxy;
import com.calrenor.pd.proxy.client.PdUserPartyDutyProxy;
import com.calrenor.pd.proxy.client.dto.DictDataItemDto;
import com.calrenor.pd.proxy.entity.UserPartyDuty;
import com.calrenor.uum.proxy.service.PdUserDjService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户信息Controller
 *
 */
@Api(tags = "个人信息")
@RestController
@RequestMapping("/uuminfo")
public class UumUserInfoController {

    private static Log log = LogFactory.getLog(UumUserInfoController.class);

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private OrgInfoService orgInfoService;

    @Autowired
    private ProxyServiceUtils proxyServiceUtils;

    @Autowired
    private PdUserDjService pdUserDjService;

    /**
     * Returns true only when every character is a digit. "123" gives true and "12a" false; an
     * empty string gives true because the loop never runs, and null throws.
     */
    public static boolean isNumeric(String text) {
        int i = text.length();
        while (--i >= 0) {
            if (!Character.isDigit(text.charAt(i)))  return false;
        }
        return true;
    }
    /**
     * 获取个人信息，用于展示本人
     */
    @GetMapping("/getUserInfo")
    @ApiOperation(value = "个人信息展示")
    @ApiParamRequest( {})
    public JsonObject getUserInfo() {
        AuthUser authUser = AuthUserHolder.getAuthUser();
        // The login name is used as the HR user code.
        String userCode = authUser.getLoginName();
        return getUserInfoObject(userCode);
    }

    /**
     * 获取指定人员的个人信息，用于查询行政人员
     */
    @GetMapping("/getUserInfoByCode")
    @ApiOperation(value = "获取指定人员的个人信息，用于查询行政人员")
    @ApiParamRequest({@ApiField(name = "userId", value = "", paramType = "query")})
    public JsonObject getUserInfo(String userId) {
        // The id is resolved only to obtain the user code, so both endpoints build the profile by
        // code.
        HrUserInfo userInfo = userInfoService.getUserInfoById(userId);
        if (userInfo == null) {
            return new JsonObject(null, -1, "没有相关用户信息");
        }
        return getUserInfoObject(userInfo.getUserCode());
    }

    private JsonObject getUserInfoObject(String userCode) {
        ValueMap valueMap = new ValueMap();
        HrUserInfo userInfo = userInfoService.getUserInfoByCode(userCode);
        if (userInfo == null) {
            return new JsonObject(null, -1, "没有相关用户信息");
        }
        HrOrgInfo orgInfo = orgInfoService.getOrgInfo(userInfo.getOrgId());
        valueMap.put("userCode", userInfo.getUserCode()); //工号
        valueMap.put("orgId", userInfo.getOrgId());
        valueMap.put("bPayPlace", userInfo.getBPayPlace());
        // positionName is the last '_' segment of position, for example "a_b_c" gives "c"; an
        // empty position leaves it as "".
        String positionName = "";
        String position = userInfo.getPosition();
        if (!StringUtils.isEmpty(position)) {
            String[] positionSplit = position.split("_");
            positionName = positionSplit[positionSplit.length - 1];
        }
        if (!StringUtils.isEmpty(userInfo.getOrgPath())) {
            // "/" plus positionName is appended only when positionName is non-empty, so "org" with
            // "c" gives "org/c".
            valueMap.put("orgPostName", userInfo.getOrgPath() + (StringUtils.isEmpty(positionName) ? "" : "/" + positionName));  //路径
        }
        if (!StringUtils.isEmpty(userInfo.getSex())) {
            // Any non-empty value other than "1" is shown as 女.
            valueMap.put("sex", "1".equals(userInfo.getSex()) ? "男" : "女"); //性别
        }
        valueMap.put("userName", userInfo.getUserName());  //姓名
        valueMap.put("orgPath", userInfo.getOrgPath());  //单位  路径
        String polityName = null;
        // A value such as "x_y" is rewritten on the user object to "x" and y becomes polityName. A
        // value without '_' stays whole and polityName stays null.
        if (userInfo.getPolity() != null) {
            String[] s = userInfo.getPolity().split("_");
            if (s.length > 1) {
                userInfo.setPolity(s[0]);
                polityName = s[1];
            }
        }
        valueMap.put("polity", userInfo.getPolity());  //政治面貌
        valueMap.put("polityName", polityName);  //政治面貌
        valueMap.put("mobile", userInfo.getMobile());  //移动电话
        // Falls back to idCard when idCardNum is null or empty.
        valueMap.put("idCardNum", ObjectUtils.isEmpty(userInfo.getIdCardNum()) ? userInfo.getIdCard() : userInfo.getIdCardNum());  //身份证 身份证号码
        valueMap.put("birthday", userInfo.getBirthday());  //生日
        valueMap.put("email", userInfo.getEmail());  //邮箱
        valueMap.put("telephone", userInfo.getTelephone());  //电话号码
        valueMap.put("rank", userInfo.getRank());  //等级
        valueMap.put("jobName", userInfo.getJobName());  //岗位 岗位对应的名称
        valueMap.put("nationality", userInfo.getNationality());  //国籍
        // Put here unsplit, then overwritten below once the value has been cut to its first '_'
        // segment.
        valueMap.put("nationnality", userInfo.getNationnality());  //民族
        valueMap.put("bBandId", userInfo.getBBandId());
        // formateDate gives null for empty or unparsable text, so the key is present but null.
        valueMap.put("work4Company", formateDate(userInfo.getWork4Company()));  //参加工作日期
        valueMap.put("jobName", userInfo.getJobName());  //岗位
        valueMap.put("dutyName", userInfo.getDutyName());
        if (userInfo.getNationnality() != null) {
            String[] s = userInfo.getNationnality().split("_");
            if (s.length > 1) {
                userInfo.setNationnality(s[0]);
            }
        }
        valueMap.put("nationnality", userInfo.getNationnality());  //民族
        valueMap.put("highestEducation", userInfo.getHighestEducation());  //最高学历 最高学历对应的Code
        valueMap.put("familyAddress", userInfo.getFamilyAddress());  //家庭住址
        if (orgInfo != null) {
            valueMap.put("orgName", orgInfo.getOrgName());  //单位对应的名称
        }
        // position is rewritten to its second segment, but positionName was already taken from the
        // last segment above. The "无" check runs after orgPostName was built, so it clears only
        // positionName.
        if (userInfo.getPosition() != null) {
            String[] s = userInfo.getPosition().split("_");
            if (s.length > 1) {
                userInfo.setPosition(s[1]);
            }
            if("无".equals(positionName)){
                positionName = "";
            }
        }
        valueMap.put("positionName", positionName);  //职务对应的名称
        valueMap.put("work4BOE", formateDate(userInfo.getWork4Boe()));  //入职时间
        valueMap.put("time2Work", formateDate(userInfo.getTime2Work()));  //现岗位起始时间
        valueMap.put("bPayPlcDescr", userInfo.getBPayPlcDescr());
        if(org.apache.commons.lang3.StringUtils.isNotBlank(userInfo.getDutyName())){
            String[] dutyNames = userInfo.getDutyName().split("_");
            // The length check matters because splitting a string made only of underscores, such
            // as "_", returns an empty array.
            if(dutyNames.length > 0){
                String dutyName = dutyNames[0];
                PdDictDataProxy dictProxyService = proxyServiceUtils.getDictProxyService(ProxyServiceUtils.BizLineCode.YWX01);
                // The dictionary is fetched before the numeric check, so this remote call happens
                // even when dutyName is all digits.
                List<DictDataItemDto> dutyDict = dictProxyService.getDictDataItemListByDictCode("BOE68");
                // 判断获取到的dutyName是字母还是数字
                if(isNumeric(dutyName)){
                    valueMap.put("dutyCode", dutyName);
                }else{
                    // Non-numeric names are matched against item abbreviations, and the last match
                    // wins. No match leaves dutyCode absent instead of null.
                    for (DictDataItemDto dictDataItem : dutyDict){
                        if(dutyName.equals(dictDataItem.getItemAbbreviation())){
                            valueMap.put("dutyCode", dictDataItem.getItemCode());
                        }
                    }
                }
            }
        }else{
            // A blank duty name sets dutyCode explicitly to null, unlike the no-match case above.
            valueMap.put("dutyCode", null);
        }
        ValueMap partyPositionMaps = pdUserDjService.getPartyPositionMaps(userCode);
        if (null != partyPositionMaps){
            valueMap.put("positionNames", partyPositionMaps.getValueAsString("partyPosition"));
        }

        // The LinkedHashMap keeps the output keys in YWX01, YWX03, YWX04 order. Each key must be a
        // BizLineCode constant name, or valueOf throws.
        Map<String, String> map = new LinkedHashMap<String, String>(){{
            put("YWX01", "djPartyDuty");
            put("YWX03", "gjPartyDuty");
            put("YWX04", "tjPartyDuty");
        }};
        // 汇总各业务线的党内职务
        for (String bizLineCode : map.keySet()) {
            List<String> partyDutyList = new ArrayList<>();
            PdUserPartyDutyProxy pdUserPartyDutyProxy = proxyServiceUtils.buildPartyDuty(ProxyServiceUtils.BizLineCode.valueOf(bizLineCode));
            UserPartyDuty userPartyDuty = pdUserPartyDutyProxy.buildPartyDuty(userCode);
            // A null result omits that line's key entirely, while an empty position list writes
            // "".
            if (userPartyDuty == null) {
                continue;
            }
            List<Map<String, String>> partyPositionList = userPartyDuty.getPartyPositionList();
            if (!ObjectUtils.isEmpty(partyPositionList)) {
                for (Map<String, String> partyPosition : partyPositionList) {
                    // Each duty reads "orgName partyPositionName", and the duties are joined with
                    // commas, for example "A x,B y". A missing map entry appears as "null".
                    String partyDuty = partyPosition.get("orgName") + " " + partyPosition.get("partyPositionName");
                    partyDutyList.add(partyDuty);
                }
            }
            valueMap.put(map.get(bizLineCode), org.apache.commons.lang3.StringUtils.join(partyDutyList, ','));
        }
        return new JsonObject(valueMap);
    }

    /**
     * Accepts only the MM/dd/yyyy HH:mm:ss pattern. Empty or non-matching text returns null; a
     * parse failure is also logged.
     */
    private Date formateDate(String dateStr) {
        if (StringUtils.isEmpty(dateStr)) {
            return null;
        }
        try {
            return DateUtils.parseDate(dateStr, new String[]{"MM/dd/yyyy HH:mm:ss"});
        } catch (Exception e) {
            log.error("转换日期格式错误", e);
            return null;
        }
    }

    /**
     * 更新机构树路径
     */
    @PutMapping("/updateAllDataPath")
    @ApiOperation(value = "更新机构树路径")
    @ApiParamRequest( {@ApiField(name = "orgId", value = "机构ID，如果不传更新所有机构", paramType = "query")})
    public JsonObject updateAllDataPath(String orgId) {
        // orgId is passed through as given, including null. The endpoint returns SUCCESS unless
        // the service throws.
        orgInfoService.updateAllDataPath(orgId);

        return JsonObject.SUCCESS;
    }

}
