/*
 * Serves user and organisation lookups and updates by copying query fields into ValueMap
 * parameters for the org and user info services, then wrapping the returned HR records in Uum
 * types. A political-status update fans out in a fixed order. The local user store is updated
 * first and a log row is batch-written. The change is then pushed to a set of user proxies chosen
 * by a source suffix. Last, either the mock user service or the peopleSoftService is called,
 * depending on the configured app id. A two-thread pool runs the scheduled user sync on demand,
 * and the to-do log and reward calls are passed straight to their services.
 */
package com.calrenor.uum.service.impl;

import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.service.ValueMapList;
import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orguser.service.OrgInfoService;
import com.calrenor.orguser.service.UserInfoService;
import com.calrenor.orgusermock.service.MockUserService;
import com.calrenor.pd.proxy.client.PdUserProxy;
import com.calrenor.pd.proxy.client.PdUserProxyServiceDj;
import com.calrenor.pd.proxy.client.PdUserProxyServiceGj;
import com.calrenor.pd.proxy.client.PdUserProxyServiceQh;
import com.calrenor.pd.proxy.client.PdUserProxyServiceQx;
import com.calrenor.pd.proxy.client.PdUserProxyServiceTj;
import com.calrenor.people.soft.service.PeopleSoftAward;
import com.calrenor.people.soft.service.PeopleSoftPersonal;
import com.calrenor.people.soft.service.PeopleSoftService;
import com.calrenor.people.soft.service.RewardSoft;
import com.calrenor.sync.AccessInfo;
import com.calrenor.sync.SyncScheduler;
import com.calrenor.todo.entity.TodoItemLog;
import com.calrenor.todo.service.BusinessTodoItemService;
import com.calrenor.todo.service.UumTodoItemLogService;
import com.calrenor.uum.proxy.service.UumOrgInfo;
import com.calrenor.uum.proxy.service.UumOrgQuery;
import com.calrenor.uum.proxy.service.UumProxyService;
import com.calrenor.uum.proxy.service.UumUserInfo;
import com.calrenor.uum.proxy.service.UumUserQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * Spring-managed singleton. Every field is injected except the thread pool and the logger, so the
 * class holds no per-request state beyond what each method creates locally.
 */
@Service
public class UumProxyServiceImpl implements UumProxyService {

    @Autowired
    private OrgInfoService orgInfoService;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private PeopleSoftService peopleSoftService;

    @Autowired
    private AccessInfo accessInfo;

    @Autowired
    private MockUserService mockUserService;

    @Autowired
    private SyncScheduler syncScheduler;

    /**
     * Shared pool of two worker threads, used only by executePsUserSync. At most two sync runs
     * execute at once, and further requests queue behind them.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(2);

    /**
     * 根据生日时间，得到用户年龄（按年份差加一计算）
     *
     * @param birthDay 出生时间：月/日/年 小时：分钟：秒
     * @return 年龄，生日为空或晚于当前时间时返回0
     * @throws ParseException
     */
    public static int getAge(String birthDay) throws ParseException {
        // Null or empty input returns 0 before any parsing, so a user with no recorded birthday
        // gets 0 rather than an exception.
        if (StringUtils.isEmpty(birthDay)) {
            return 0;
        }
        // A formatter is created per call, which keeps it out of shared state since
        // SimpleDateFormat is not thread-safe. Input must match month/day/year with a 24-hour
        // time, otherwise parse throws ParseException to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date birthDayTime = simpleDateFormat.parse(birthDay);
        // cal starts at the current time and is reused. Today's year, month and day are read
        // first, and only then is it moved to the birth date, so these reads must stay in this
        // order.
        Calendar cal = Calendar.getInstance();
        //如果出生日期晚于当前日期，则返回0
        if (cal.getTime().before(birthDayTime)) {
            return 0;
        }
        //当前年份
        int yearNow = cal.get(Calendar.YEAR);
        //当前月份
        int monthNow = cal.get(Calendar.MONTH) + 1;
        //当前日期
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        //将Date转化为Calendar
        cal.setTime(birthDayTime);

        //出生年份
        int yearBirth = cal.get(Calendar.YEAR);
        //出生月份
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        //出生日期
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        // Starts from the plain year difference, then subtracts one if this year's birthday has
        // not been reached yet: either an earlier month, or the same month with an earlier day.
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        // The final +1 counts the birth year itself. Example: born in June and checked in March
        // thirty years later gives a difference of 30, and March is before June, so 29 becomes 30.
        // Checked in August instead, the month is past, no decrement happens, and 31 is returned.
        return age + 1;
    }

    @Autowired
    private PdUserProxyServiceGj pdUserProxyServiceGj;

    @Autowired
    private PdUserProxyServiceTj pdUserProxyServiceTj;

    @Autowired
    private PdUserProxyServiceDj pdUserProxyServiceDj;

    @Autowired
    private PdUserProxyServiceQh pdUserProxyServiceQh;

    @Autowired
    private PdUserProxyServiceQx pdUserProxyServiceQx;

    /**
     * Accessors for the injected proxies. updatePolity reads the proxies through these getters
     * when it builds its push arrays, so replacing one through its setter changes where later
     * updates go.
     */
    public PdUserProxyServiceGj getPdUserProxyServiceGj() {
        return pdUserProxyServiceGj;
    }

    public void setPdUserProxyServiceGj(PdUserProxyServiceGj pdUserProxyServiceGj) {
        this.pdUserProxyServiceGj = pdUserProxyServiceGj;
    }

    public PdUserProxyServiceTj getPdUserProxyServiceTj() {
        return pdUserProxyServiceTj;
    }

    public void setPdUserProxyServiceTj(PdUserProxyServiceTj pdUserProxyServiceTj) {
        this.pdUserProxyServiceTj = pdUserProxyServiceTj;
    }

    public PdUserProxyServiceDj getPdUserProxyServiceDj() {
        return pdUserProxyServiceDj;
    }

    public void setPdUserProxyServiceDj(PdUserProxyServiceDj pdUserProxyServiceDj) {
        this.pdUserProxyServiceDj = pdUserProxyServiceDj;
    }

    public PdUserProxyServiceQh getPdUserProxyServiceQh() {
        return pdUserProxyServiceQh;
    }

    public void setPdUserProxyServiceQh(PdUserProxyServiceQh pdUserProxyServiceQh) {
        this.pdUserProxyServiceQh = pdUserProxyServiceQh;
    }

    public PdUserProxyServiceQx getPdUserProxyServiceQx() {
        return pdUserProxyServiceQx;
    }

    public void setPdUserProxyServiceQx(PdUserProxyServiceQx pdUserProxyServiceQx) {
        this.pdUserProxyServiceQx = pdUserProxyServiceQx;
    }


    /**
     * Generic data service, used here only to batch-insert SEND_POLITY_LOG rows in updatePolity.
     */
    @Autowired
    private DefaultService defaultService;


    @Override
    public UumOrgQuery listUumOrgs(UumOrgQuery query) {
        ValueMap params = new ValueMap();
        params.setValue("orgIds", query.getOrgIds());
        params.setValue("parentIds", query.getParentIds());
        params.setValue("pid", query.getPid());
        params.setValue("dataPath", query.getDataPath());
        params.setValue("orgName", query.getOrgName());
        // effectiveStatus is always forced to A, so this method cannot list orgs in any other
        // status whatever the query holds.
        params.setValue("effectiveStatus", "A");
        // The query's own Page is handed to the org service. The mapped results replace the
        // query's result list, and the same query object is returned.
        List<HrOrgInfo> hrOrgInfos = orgInfoService.listHrOrgInfos(params, query.getPage());
        List<UumOrgInfo> orgInfoList = hrOrgInfos.stream().map(UumOrgInfo::new).collect(Collectors.toList());
        query.setResultList(orgInfoList);
        return query;
    }

    @Override
    public UumUserQuery listUumUsers(UumUserQuery query) {
        // Every filter is copied from the query into the parameter map, and null filters are
        // copied as null like any other value.
        ValueMap params = new ValueMap();
        params.setValue("userName", query.getUserName());
        params.setValue("userExactName", query.getUserExactName());
        params.setValue("orgId", query.getOrgId());
        params.setValue("orgIds", query.getOrgIds());
        params.setValue("userIds", query.getUserIds());
        params.setValue("userCodes", query.getUserCodes());
        params.setValue("idCardNum", query.getIdCardNum());
        params.setValue("orgPath", query.getOrgPath());
        params.setValue("userCode", query.getUserCode());
        params.setValue("userExactCode", query.getUserExactCode());
        params.setValue("orgName", query.getOrgName());
        params.setValue("userNameAndCode", query.getUserNameAndCode());
        params.setValue("phone", query.getPhone());
        // includeFields is stored under a different key, bindFields.
        params.setValue("bindFields", query.getIncludeFields());
        // A caller that omits status still gets the VALID_STATUS filter. An explicit status
        // replaces it entirely.
        if (ObjectUtils.isEmpty(query.getStatus())) {
            params.setValue("status", VALID_STATUS);
        } else {
            params.setValue("status", query.getStatus());
        }
        params.setValue("dutyNames", query.getDutyNames());
        params.setValue("userCodes", query.getUserCodes());
        params.setValue("phoneExact", query.getPhoneExact());
        params.setValue("orgNameLeft", query.getOrgNameLeft());
        params.setValue("orgPathLeft", query.getOrgPathLeft());
        params.setValue("bPayPlace", query.getBPayPlace());
        params.setValue("bPayPlaceBo", query.getBPayPlaceBo());
        params.setValue("bWorkplace", query.getBWorkplace());
        params.setValue("bWorkplaceBo", query.getBWorkplaceBo());
        params.setValue("userCodesNot", query.getUserCodesNot());
        // The same Page instance is passed to the user service and set back on the query, so
        // whatever the service records on it travels back with the results.
        Page page = query.getPage();
        List<HrUserInfo> hrUserInfos = userInfoService.listHrUserInfos(params, page);
        query.setPage(page);
        List<UumUserInfo> uumUserInfos = new ArrayList<>();
        // Each HR record is copied field by field into a fresh UumUserInfo rather than through its
        // constructor. listUumUsersExact holds an identical copy of this mapping, so a field added
        // here must be added there too.
        for (HrUserInfo hrUserInfo : hrUserInfos) {
            UumUserInfo uumUserInfo = new UumUserInfo();
            uumUserInfo.setUserInfoId(hrUserInfo.getUserInfoId());
            uumUserInfo.setUserCode(hrUserInfo.getUserCode());
            uumUserInfo.setSex(hrUserInfo.getSex());
            uumUserInfo.setUserName(hrUserInfo.getUserName());
            uumUserInfo.setMobile(hrUserInfo.getMobile());
            uumUserInfo.setRank(hrUserInfo.getRank());
            uumUserInfo.setTelephone(hrUserInfo.getTelephone());
            uumUserInfo.setPayrollPlace(hrUserInfo.getPayrollPlace());
            uumUserInfo.setType(hrUserInfo.getType());
            uumUserInfo.setWorkplace(hrUserInfo.getWorkplace());
            uumUserInfo.setEmail(hrUserInfo.getEmail());
            uumUserInfo.setStatus(hrUserInfo.getStatus());
            uumUserInfo.setOrgId(hrUserInfo.getOrgId());
            uumUserInfo.setOrgPathId(hrUserInfo.getOrgPathId());
            uumUserInfo.setOrgPath(hrUserInfo.getOrgPath());
            uumUserInfo.setJobName(hrUserInfo.getJobName());
            // orgName is read from the record's raw map entry, not from a typed getter.
            uumUserInfo.setOrgName(hrUserInfo.getValueAsString("orgName"));
            // Falls back to idCard when idCardNum is null or empty, so idCardNum is filled
            // whenever either value exists.
            uumUserInfo.setIdCardNum(ObjectUtils.isEmpty(hrUserInfo.getIdCardNum()) ? hrUserInfo.getIdCard() : hrUserInfo.getIdCardNum());
            uumUserInfo.setPolitical(hrUserInfo.getPolity());
            uumUserInfo.setMarital(hrUserInfo.getMarital());
            uumUserInfo.setEducation(hrUserInfo.getEducation());
            uumUserInfo.setResidencePlace(hrUserInfo.getResidencePlace());
            // A blank or null age maps to null. Any other text goes through Integer.valueOf, which
            // throws NumberFormatException if the text is not a whole number.
            uumUserInfo.setAge(StringUtils.hasText(hrUserInfo.getAge()) ? Integer.valueOf(hrUserInfo.getAge()) : null);
            uumUserInfo.setBirthday(hrUserInfo.getBirthday());
            uumUserInfo.setNation(hrUserInfo.getNation());
            // A missing pay place becomes an empty string instead of null.
            uumUserInfo.setbPayPlace(StringUtils.isEmpty(hrUserInfo.getBPayPlace()) ? "" : hrUserInfo.getBPayPlace());
            uumUserInfo.setbPayPlcDescr(hrUserInfo.getBPayPlcDescr());
            uumUserInfo.setbEduTypeDescr(hrUserInfo.getBEduTypeDescr());
            uumUserInfo.setGraduateSchool(hrUserInfo.getGraduateSchool());
            // Dates are read by key with getValueAsDate rather than through typed getters.
            uumUserInfo.setGraduationTime(hrUserInfo.getValueAsDate("graduationTime"));
            uumUserInfo.setStudyabroad(hrUserInfo.getStudyabroad());
            uumUserInfo.setDutyName(hrUserInfo.getDutyName());
            uumUserInfo.setPosBegDate(hrUserInfo.getValueAsDate("posBegDate"));
            uumUserInfo.setCgSilDescr(hrUserInfo.getCgSilDescr());
            uumUserInfo.setCgSilDescr2(hrUserInfo.getCgSilDescr2());
            uumUserInfo.setRecruitmentChannels(hrUserInfo.getRecruitmentChannels());
            uumUserInfo.setNationality(hrUserInfo.getNationality());
            uumUserInfo.setNationnality(hrUserInfo.getNationnality());
            uumUserInfo.setNativePlace(hrUserInfo.getNativePlace());
            uumUserInfo.setHukouTpDescr(hrUserInfo.getHukouTpDescr());
            uumUserInfo.setIdClass(hrUserInfo.getIdClass());
            uumUserInfo.setIdCard(hrUserInfo.getIdCard());
            uumUserInfo.setbBegDt(hrUserInfo.getBBegDt());
            uumUserInfo.setbEndDt(hrUserInfo.getBEndDt());
            uumUserInfo.setHighestEducation(hrUserInfo.getHighestEducation());
            uumUserInfo.setbHistEdlvl(hrUserInfo.getBHistEdlvl());
            uumUserInfo.setFamilyAddress(hrUserInfo.getFamilyAddress());
            uumUserInfo.setbNowAddress(hrUserInfo.getBNowAddress());
            uumUserInfo.setStdPosition(hrUserInfo.getStdPosition());
            uumUserInfo.setbBandId(hrUserInfo.getBBandId());
            uumUserInfo.setWork4BOE(hrUserInfo.getWork4Boe());
            uumUserInfo.setWork4Company(hrUserInfo.getWork4Company());
            uumUserInfo.setTime2Work(hrUserInfo.getTime2Work());
            uumUserInfo.setbWorkplace(hrUserInfo.getBWorkplace());
            uumUserInfo.setbTitleType(hrUserInfo.getBTitleType());
            uumUserInfo.setRegresidence(hrUserInfo.getRegresidence());
            uumUserInfo.setDimissionTime(hrUserInfo.getDimissionTime());
            uumUserInfo.setIsMgr(hrUserInfo.getIsMgr());
            uumUserInfos.add(uumUserInfo);
        }
        query.setResultList(uumUserInfos);
        return query;
    }

    @Override
    public UumUserInfo getUumUser(String userCode) throws ParseException {
        // Looks the user up by code. A missing user yields an empty UumUserInfo instead of null,
        // unlike getUumOrg, which returns null.
        HrUserInfo userInfo = userInfoService.getUserInfoByCode(userCode);
        if (ObjectUtils.isEmpty(userInfo)) {
            return new UumUserInfo();
        }
        // The record's userInfoId is overwritten with its user code before wrapping, so callers of
        // this method see the code in both fields.
        userInfo.setUserInfoId(userInfo.getUserCode());
        // Age is recomputed from the birthday on every call and replaces any stored age. An empty
        // birthday gives 0, and a birthday not in month/day/year form propagates ParseException.
        int age = getAge(userInfo.getBirthday());
        userInfo.setAge(String.valueOf(age));
        return new UumUserInfo(userInfo);
    }

    @Override
    public UumOrgInfo getUumOrg(String orgId) {
        HrOrgInfo orgInfo = orgInfoService.getOrgInfo(orgId);
        if (orgInfo != null) {
            return new UumOrgInfo(orgInfo);
        }
        // Returns null, not an empty object, when the org is unknown.
        return null;
    }

    @Override
    public List<ValueMap> getPayPlaceList() {
        // Fixed list of pay place codes. Nothing is read from storage, and the order here is the
        // order of the returned list.
        String[] codes = {"B3", "B4", "河源精电", "B6", "显示事业CTO",
                "AMOLED先导线", "东方承启", "B8", "B8M2", "B9",
                "B12", "B17", "B19", "北京星宇",
                "晶芯科技", "B1", "传感公司", "B7",
                "测试中心", "B2", "集团CTO", "智慧物联",
                "能源科技", "集团总部", "数字科技",
                "B10", "B15", "BMDT", "BHL", "B11", "苏州京东方医院",
                "明德医院", "再生医学", "英赫世纪置业",
                "松彩创新", "京东方物业", "中祥英", "BMOT",
                "智慧零售", "真空电器", "真空技术", "北京半导体", "合肥半导体", "日伸", "日端", "S01",
                "BNJ", "苏州光科技", "合肥京东方视讯科技有限公司", "重庆光科技", "重庆智慧电子", "北京光科技", "S07",
                "B5", "TM1", "合肥星宇", "合肥卓印", "商务公司", "B18",
                "HBGCTO", "北京中祥英",
                "健康投资", "生命科技", "健康科技", "合肥医院", "北京视讯", "英赫", "置业",
                "BMCC", "AIoTCTO", "BSL上海", "BSL深圳", "IS04",
                "IS03", "IS05", "IS02", "IS06", "成都医院", "苏州高创",
                "合肥视讯", "合肥光科技", "M2", "S02", "S03", "S04", "S05",
                "S06", "S08", "S09", "S10", "S11", "S12", "S13", "S14", "S15",
                "S16", "S17", "S18", "S19", "S20", "S21", "S22", "S23", "S24", "S25",
                "S26", "S27", "S28",};
        List<ValueMap> valueMaps = new ArrayList<>();
        // Each entry becomes a map whose code and name hold the same string.
        for (String code : codes) {
            ValueMap valueMap = new ValueMap();
            valueMap.put("code", code);
            valueMap.put("name", code);
            valueMaps.add(valueMap);
        }
        return valueMaps;
    }

    @Override
    public ValueMap updatePolity(String[] userCodes, String polityCode) {
        // A code containing '#' is split on it. For X#dj, the polity is X and the source is dj.
        // Without '#', the whole code is the polity and the source stays empty, which later skips
        // both proxy pushes.
        String polity = polityCode;
        String source = "";
        if (polityCode.contains("#")) {
            polity = polityCode.split("#")[0];
            source = polityCode.split("#")[1];
        }
        ValueMap result = new ValueMap();
        // The result always carries a userCode list. It stays empty when no codes are given or
        // none of them exist.
        result.put("userCode", Collections.EMPTY_LIST);
        if (userCodes == null || userCodes.length == 0) {
            return result;
        }
        // Only codes found in the user store are updated locally and later sent to
        // peopleSoftService. Codes that do not exist are dropped from those two steps.
        List<HrUserInfo> hrUserInfoList = userInfoService.listHrUserInfos(userCodes);
        if (CollectionUtils.isEmpty(hrUserInfoList)) {
            return result;
        }
        List<String> existUserCode = hrUserInfoList.stream().map(HrUserInfo::getUserCode).collect(Collectors.toList());
        userInfoService.updatePolity(existUserCode.toArray(new String[0]), polity);
        //同步政治面貌至其他人力子系统
        PdUserProxy[] djSendProxys = {this.getPdUserProxyServiceGj(), this.getPdUserProxyServiceTj(), this.getPdUserProxyServiceQx(), this.getPdUserProxyServiceQh()};
        // The tj array holds the Dj, Gj, Qx and Qh proxies, and the dj array holds Gj, Tj, Qx and
        // Qh. Each leaves out the proxy whose name matches its source. Entries can be null, and
        // syncToSubSystem skips those.
        PdUserProxy[] tjSendProxys = {this.getPdUserProxyServiceDj(), this.getPdUserProxyServiceGj(), this.getPdUserProxyServiceQx(), this.getPdUserProxyServiceQh()};
        List<ValueMap> sendPolityLogs = new ArrayList<>();
        // One timestamp is shared by every log row of this call.
        Date date = new Date();
        // A log row is built for every requested code, including codes not found in the user
        // store, and all rows are saved before any proxy push.
        for (String userCode : userCodes) {
            ValueMap sendPolityLog = new ValueMap();
            sendPolityLog.setValue("opearteTime", date);
            sendPolityLog.setValue("polity", polity);
            sendPolityLog.setValue("source", source);
            sendPolityLog.setValue("userCode", userCode);
            sendPolityLogs.add(sendPolityLog);
        }
        // All rows go to SEND_POLITY_LOG in one batch call.
        defaultService.batchAdd("SEND_POLITY_LOG", sendPolityLogs);
        // Only sources dj and tj trigger a push. Any other or empty source is updated locally and
        // logged without contacting the proxies. The proxies receive the full requested code
        // array, not just the existing codes.
        if ("dj".equals(source)) {
            syncToSubSystem(djSendProxys, userCodes, polity);//同步更新到其他人力子系统
        }
        if ("tj".equals(source)) {
            syncToSubSystem(tjSendProxys, userCodes, polity);//同步更新到其他人力子系统
        }
        // An app id of -1 routes the update to the mock user service with the full requested
        // array. Any other id sends one peopleSoftService call per existing code.
        String appId = accessInfo.getAppId();
        if ("-1".equals(appId)) {
            mockUserService.updatePolity(userCodes, polity);
        } else {
            for (String code : existUserCode) {
                PeopleSoftPersonal peopleSoftPersonal = new PeopleSoftPersonal();
                // Today's date in yyyyMMdd form, recomputed for each user.
                String dateStr = DateFormatUtils.format(new Date(), "yyyyMMdd");
                peopleSoftPersonal.setDate(dateStr);
                peopleSoftPersonal.setEmplid(code);
                peopleSoftPersonal.setPolt(polity);
                peopleSoftService.syncPersonalPolity(peopleSoftPersonal);
            }
        }
        // Reports only the codes that were actually found and updated.
        result.put("userCode", existUserCode);
        return result;
    }

    /**
     * Pushes one polity to each proxy in turn with the same code array. A null proxy is logged by
     * its position and skipped. An exception from one proxy is logged and swallowed, so the
     * remaining proxies still receive the update.
     */
    private void syncToSubSystem(PdUserProxy[] pdUserProxies, String[] userCode, String polity) {
        int index = 0;
        for (PdUserProxy pdUserProxy : pdUserProxies) {
            // index is incremented before the null check, so logged positions start at 1.
            index++;
            if (pdUserProxy == null) {
                log.error(index + "为空");
                continue;
            }
            for (String code : userCode) {
                log.info("userCode:" + code + ", polity: " + polity);
            }
            log.info("推送到：" + pdUserProxy.getClass().getSimpleName());
            try {
                pdUserProxy.updatePolity(userCode, polity);
            } catch (Exception e) {
                log.error("推送子系统失败" + pdUserProxy.getClass().getSimpleName(), e);
            }
        }

    }

    @Override
    public List<UumOrgInfo> getUumOrgs(String[] orgIds) {
        ValueMap params = new ValueMap();
        params.setValue("orgIds", orgIds);
        // Passes null instead of a Page, and adds no status filter, unlike listUumOrgs, which
        // forces effectiveStatus A.
        List<HrOrgInfo> hrOrgInfos = orgInfoService.listHrOrgInfos(params, null);
        return hrOrgInfos.stream().map(UumOrgInfo::new).collect(Collectors.toList());
    }

    @Override
    public List<UumUserInfo> getUumUsers(String[] userCodes) {
        ValueMap params = new ValueMap();
        params.setValue("userCodes", userCodes);
        List<HrUserInfo> hrUserInfos = userInfoService.listHrUserInfos(params, null);
        // Wraps results through the UumUserInfo constructor, not the manual copy in listUumUsers,
        // and applies no VALID_STATUS default.
        return hrUserInfos.stream().map(UumUserInfo::new).collect(Collectors.toList());
    }

    @Override
    public ValueMap executePsUserSync() {
        // The flag turns true only once a pool thread starts the task, just before the sync itself
        // runs.
        AtomicBoolean execStatus = new AtomicBoolean(false);
        executorService.execute(() -> {
            execStatus.set(true);
            syncScheduler.execute();
        });
        try {
            // The caller waits one second so the flag has a chance to be set. The sync keeps
            // running in the background after this method returns. If both pool threads are busy,
            // the flag is still false when read.
            TimeUnit.SECONDS.sleep(1);
        } catch (Exception e) {
        }
        ValueMap valueMap = new ValueMap();
        // The AtomicBoolean itself is placed in the map, so its value is whatever it holds at the
        // moment the map is read.
        valueMap.setValue("execStatus", execStatus);
        return valueMap;
    }

    @Override
    public UumUserQuery listUumUsersExact(UumUserQuery query) {
        // Uses a narrower filter set than listUumUsers: no exact-name, exact-code, duty,
        // phone-exact, org-left, pay place or workplace filters, and no bindFields.
        ValueMap params = new ValueMap();
        params.setValue("userName", query.getUserName());
        params.setValue("orgId", query.getOrgId());
        params.setValue("userIds", query.getUserIds());
        params.setValue("userCodes", query.getUserCodes());
        params.setValue("idCardNum", query.getIdCardNum());
        params.setValue("orgPath", query.getOrgPath());
        params.setValue("userCode", query.getUserCode());
        params.setValue("orgName", query.getOrgName());
        params.setValue("userNameAndCode", query.getUserNameAndCode());
        params.setValue("phone", query.getPhone());
        if (ObjectUtils.isEmpty(query.getStatus())) {
            params.setValue("status", VALID_STATUS);
        } else {
            params.setValue("status", query.getStatus());
        }
        params.setValue("userCodes", query.getUserCodes());
        // Calls listHrUserInfosExact with the query's page, but does not set the page back on the
        // query afterwards.
        List<HrUserInfo> hrUserInfos = userInfoService.listHrUserInfosExact(params, query.getPage());
        List<UumUserInfo> uumUserInfos = new ArrayList<>();
        // Same field-by-field mapping as listUumUsers, so the two must be changed together.
        for (HrUserInfo hrUserInfo : hrUserInfos) {
            UumUserInfo uumUserInfo = new UumUserInfo();
            uumUserInfo.setUserInfoId(hrUserInfo.getUserInfoId());
            uumUserInfo.setUserCode(hrUserInfo.getUserCode());
            uumUserInfo.setSex(hrUserInfo.getSex());
            uumUserInfo.setUserName(hrUserInfo.getUserName());
            uumUserInfo.setMobile(hrUserInfo.getMobile());
            uumUserInfo.setRank(hrUserInfo.getRank());
            uumUserInfo.setTelephone(hrUserInfo.getTelephone());
            uumUserInfo.setPayrollPlace(hrUserInfo.getPayrollPlace());
            uumUserInfo.setType(hrUserInfo.getType());
            uumUserInfo.setWorkplace(hrUserInfo.getWorkplace());
            uumUserInfo.setEmail(hrUserInfo.getEmail());
            uumUserInfo.setStatus(hrUserInfo.getStatus());
            uumUserInfo.setOrgId(hrUserInfo.getOrgId());
            uumUserInfo.setOrgPathId(hrUserInfo.getOrgPathId());
            uumUserInfo.setOrgPath(hrUserInfo.getOrgPath());
            uumUserInfo.setJobName(hrUserInfo.getJobName());
            uumUserInfo.setOrgName(hrUserInfo.getValueAsString("orgName"));
            uumUserInfo.setIdCardNum(ObjectUtils.isEmpty(hrUserInfo.getIdCardNum()) ? hrUserInfo.getIdCard() : hrUserInfo.getIdCardNum());
            uumUserInfo.setPolitical(hrUserInfo.getPolity());
            uumUserInfo.setMarital(hrUserInfo.getMarital());
            uumUserInfo.setEducation(hrUserInfo.getEducation());
            uumUserInfo.setResidencePlace(hrUserInfo.getResidencePlace());
            uumUserInfo.setAge(StringUtils.hasText(hrUserInfo.getAge()) ? Integer.valueOf(hrUserInfo.getAge()) : null);
            uumUserInfo.setBirthday(hrUserInfo.getBirthday());
            uumUserInfo.setNation(hrUserInfo.getNation());
            uumUserInfo.setbPayPlace(StringUtils.isEmpty(hrUserInfo.getBPayPlace()) ? "" : hrUserInfo.getBPayPlace());
            uumUserInfo.setbPayPlcDescr(hrUserInfo.getBPayPlcDescr());
            uumUserInfo.setbEduTypeDescr(hrUserInfo.getBEduTypeDescr());
            uumUserInfo.setGraduateSchool(hrUserInfo.getGraduateSchool());
            uumUserInfo.setGraduationTime(hrUserInfo.getValueAsDate("graduationTime"));
            uumUserInfo.setStudyabroad(hrUserInfo.getStudyabroad());
            uumUserInfo.setDutyName(hrUserInfo.getDutyName());
            uumUserInfo.setPosBegDate(hrUserInfo.getValueAsDate("posBegDate"));
            uumUserInfo.setCgSilDescr(hrUserInfo.getCgSilDescr());
            uumUserInfo.setCgSilDescr2(hrUserInfo.getCgSilDescr2());
            uumUserInfo.setRecruitmentChannels(hrUserInfo.getRecruitmentChannels());
            uumUserInfo.setNationality(hrUserInfo.getNationality());
            uumUserInfo.setNationnality(hrUserInfo.getNationnality());
            uumUserInfo.setNativePlace(hrUserInfo.getNativePlace());
            uumUserInfo.setHukouTpDescr(hrUserInfo.getHukouTpDescr());
            uumUserInfo.setIdClass(hrUserInfo.getIdClass());
            uumUserInfo.setIdCard(hrUserInfo.getIdCard());
            uumUserInfo.setbBegDt(hrUserInfo.getBBegDt());
            uumUserInfo.setbEndDt(hrUserInfo.getBEndDt());
            uumUserInfo.setHighestEducation(hrUserInfo.getHighestEducation());
            uumUserInfo.setbHistEdlvl(hrUserInfo.getBHistEdlvl());
            uumUserInfo.setFamilyAddress(hrUserInfo.getFamilyAddress());
            uumUserInfo.setbNowAddress(hrUserInfo.getBNowAddress());
            uumUserInfo.setStdPosition(hrUserInfo.getStdPosition());
            uumUserInfo.setbBandId(hrUserInfo.getBBandId());
            uumUserInfo.setWork4BOE(hrUserInfo.getWork4Boe());
            uumUserInfo.setWork4Company(hrUserInfo.getWork4Company());
            uumUserInfo.setTime2Work(hrUserInfo.getTime2Work());
            uumUserInfo.setbWorkplace(hrUserInfo.getBWorkplace());
            uumUserInfo.setbTitleType(hrUserInfo.getBTitleType());
            uumUserInfo.setRegresidence(hrUserInfo.getRegresidence());
            uumUserInfo.setDimissionTime(hrUserInfo.getDimissionTime());
            uumUserInfo.setIsMgr(hrUserInfo.getIsMgr());
            uumUserInfos.add(uumUserInfo);
        }
        query.setResultList(uumUserInfos);
        return query;
    }

    @Override
    public List<ValueMap> listRewardSoft(String businessId) {
        // Passed straight to peopleSoftService with the business id unchanged.
        return peopleSoftService.listRewardSoft(businessId);
    }

    @Override
    public ValueMapList superiorsLeader(String userCode) {
        // Looks up the user's org path, builds a filter record holding that path and isMgr set to
        // 1, and lists the users matching it. A user with an empty org path gets an empty list
        // without a second query.
        HrUserInfo userInfoByCode = userInfoService.getUserInfoByCode(userCode);
        if(StringUtils.isEmpty(userInfoByCode.getOrgPath()))
            return new ValueMapList();

        HrUserInfo hrUserInfo = new HrUserInfo();
        hrUserInfo.put("orgPath", userInfoByCode.getOrgPath());
        hrUserInfo.setIsMgr("1");
        return userInfoService.listUserInfo(hrUserInfo);
    }

    @Override
    public RewardSoft syncPersonalAward(PeopleSoftAward peopleSoftAward) {
        // Passed straight to peopleSoftService, and its RewardSoft result is returned unchanged.
        return peopleSoftService.syncPersonalAward(peopleSoftAward);
    }

    @Autowired
    private UumTodoItemLogService uumTodoItemLogService;
    @Autowired
    private BusinessTodoItemService businessTodoItemService;

    /**
     * 新增待办事项日志
     *
     * @param todoItemLog
     */
    @Override
    public void addTodoItemLog(ValueMap todoItemLog) {
        // None of the to-do methods in this block adds logic of its own. Each forwards its
        // arguments unchanged, to the to-do log service or, for completion, to the business to-do
        // service.
        uumTodoItemLogService.addTodoItemLog(todoItemLog);
    }

    /**
     * 编辑待办事项日志
     *
     * @param todoItemLog
     */
    @Override
    public void updateTodoItemLog(ValueMap todoItemLog) {
        uumTodoItemLogService.updateTodoItemLog(todoItemLog);
    }


    /**
     * 更新待办事项日志状态
     *
     * @param itemId
     * @param userId
     * @param state
     */
    @Override
    public void updateTodoItemLogState(String itemId, String userId, Integer state) {
        uumTodoItemLogService.updateTodoItemLogState(itemId, userId, state);
    }

    /**
     * 删除待办事项日志
     *
     * @param itemId
     */
    @Override
    public void deleteTodoItemLog(String itemId) {
        uumTodoItemLogService.deleteTodoItemLog(itemId);
    }

    /**
     * 待办事项列表获取
     * @param param
     * @return
     */
    @Override
    public List<TodoItemLog> listTodoItemLog(TodoItemLog param) {
        return uumTodoItemLogService.listTodoItemLog(param);
    }

    /**
     * 完结待办
     * @param itemId
     * @param userId
     * @param userName
     */
    @Override
    public void completeTodoItemOne(String itemId, String userId, String userName) {
        // Completion goes to the business to-do service, not the log service used by the methods
        // above.
        businessTodoItemService.completeTodoItemOne(itemId, userId, userName);
    }


    /**
     * Logger used by syncToSubSystem. It is declared last but initialised with the instance,
     * before any method can run.
     */
    private Log log = LogFactory.getLog(UumProxyServiceImpl.class);
}
