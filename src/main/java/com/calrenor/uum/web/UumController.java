/*
 * Serves REST endpoints under /boe. They report the business systems in which the logged-in user
 * holds a manager identity, list HR users by name, and return the configured e-learning and login
 * URLs. Each identity endpoint asks one injected PdUserProxy for the user's raw identity map. It
 * then turns that map, through getIdentity, into an HrUserIdentity holding system name, category,
 * system URL and identity type, and keeps the result only when the category is "manager". The
 * system URL is looked up in the boe.system.urls property by a lowercase key.
 */
package com.calrenor.uum.web;

import com.calrenor.BusinessSystemEnum;
import com.calrenor.kduck.security.principal.AuthUser;
import com.calrenor.kduck.security.principal.AuthUserHolder;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.orguser.service.HrUserIdentity;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.orguser.service.UserInfoService;
import com.calrenor.pd.proxy.client.PdUserProxy;
import com.calrenor.pd.proxy.client.PdUserProxyServiceDj;
import com.calrenor.pd.proxy.client.PdUserProxyServiceGj;
import com.calrenor.pd.proxy.client.PdUserProxyServiceQh;
import com.calrenor.pd.proxy.client.PdUserProxyServiceQx;
import com.calrenor.pd.proxy.client.PdUserProxyServiceTj;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/boe")
public class UumController {

    private final Log logger = LogFactory.getLog(getClass());

    /**
     * Indexed in parallel with the proxy array in listUserIdentity: Dj→YWX01, Gj→YWX03, Tj→YWX04,
     * Qx→YWX05, Qh→YWX06. These pairs match the single-system endpoints, so reordering either
     * array attaches identities to the wrong system.
     */
    private static BusinessSystemEnum[] businessSystemEnums = {BusinessSystemEnum.YWX01, BusinessSystemEnum.YWX03,
                                                               BusinessSystemEnum.YWX04, BusinessSystemEnum.YWX05, BusinessSystemEnum.YWX06};

    @Autowired
    private UserInfoService userInfoService;

    /**
     * getSystemUrl reads each entry as key|url and compares the key with the lowercased identity
     * type.
     */
    @Value("${boe.system.urls}")
    private String[] systemUrls;

    @Value("${boe.sso.loginUrl}")
    private String loginUrl;

    /**
     * The trailing colon defaults this to an empty string when the property is absent, so startup
     * does not fail and getElearningUrl returns "".
     */
    @Value("${system.code.elearningUrl:}")
    private String elearningUrl;

    @Autowired
    private PdUserProxyServiceDj pdUserProxyServiceDj;

    @Autowired
    private PdUserProxyServiceGj pdUserProxyServiceGj;

    @Autowired
    private PdUserProxyServiceQh pdUserProxyServiceQh;

    @Autowired
    private PdUserProxyServiceQx pdUserProxyServiceQx;

    @Autowired
    private PdUserProxyServiceTj pdUserProxyServiceTj;

    /**
     * 返回当前登录用户身份
     */
    @GetMapping("/userIdentity/list")
    public JsonObject listUserIdentity() {
        AuthUser authUser = AuthUserHolder.getAuthUser();

        PdUserProxy[] pdUserProxies = {pdUserProxyServiceDj, pdUserProxyServiceGj, pdUserProxyServiceTj, pdUserProxyServiceQx,
                                       pdUserProxyServiceQh};
        List<HrUserIdentity> resultList = new ArrayList<>();
        // The loop is bounded by the proxy array and indexes businessSystemEnums with the same i,
        // so both arrays must keep the same length of five.
        for (int i = 0; i < pdUserProxies.length; i++) {
            // getIdentity swallows remote failures and returns null, so one failing system is
            // skipped instead of failing the whole list.
            HrUserIdentity identity = getIdentity(pdUserProxies[i], authUser.getUserId(), businessSystemEnums[i]);
            if(identity != null ){
                String userCategory = identity.getValueAsString("userCategory");
                // userCategory holds the remote objectType value; identities whose value is
                // anything other than exactly "manager" are dropped.
                if("manager".equals(userCategory)){
                    resultList.add(identity);
                }
            }
        }
        // Yields an empty list when no system reports a manager identity or every call fails.
        return new JsonObject(resultList);
    }

    /**
     * 返回当前登录用户身份
     */
    @GetMapping("/userIdentity/Dj")
    public JsonObject userIdentityDj() {
        AuthUser authUser = AuthUserHolder.getAuthUser();

        // Any non-manager or failed lookup falls through to an empty JsonObject rather than an
        // error, and the other single-system endpoints below follow the same pattern.
        HrUserIdentity identity = getIdentity(pdUserProxyServiceDj, authUser.getUserId(), BusinessSystemEnum.YWX01);
        if(identity != null ){
            String userCategory = identity.getValueAsString("userCategory");
            if("manager".equals(userCategory)){
                return new JsonObject(identity);
            }
        }
        return new JsonObject();
    }

    /**
     * 返回当前登录用户身份
     */
    @GetMapping("/userIdentity/Gj")
    public JsonObject userIdentityGj() {
        AuthUser authUser = AuthUserHolder.getAuthUser();

        // Gj pairs with YWX03, the same pairing as index 1 in listUserIdentity.
        HrUserIdentity identity = getIdentity(pdUserProxyServiceGj, authUser.getUserId(), BusinessSystemEnum.YWX03);
        if(identity != null ){
            String userCategory = identity.getValueAsString("userCategory");
            if("manager".equals(userCategory)){
                return new JsonObject(identity);
            }
        }
        return new JsonObject();
    }


    /**
     * 返回当前登录用户身份
     */
    @GetMapping("/userIdentity/Tj")
    public JsonObject userIdentityTj() {
        AuthUser authUser = AuthUserHolder.getAuthUser();

        HrUserIdentity identity =  getIdentity(pdUserProxyServiceTj, authUser.getUserId(), BusinessSystemEnum.YWX04);
        if(identity != null ){
            String userCategory = identity.getValueAsString("userCategory");
            if("manager".equals(userCategory)){
                return new JsonObject(identity);
            }
        }
        return new JsonObject();
    }


    /**
     * 返回当前登录用户身份
     */
    @GetMapping("/userIdentity/Qh")
    public JsonObject userIdentityQh() {
        AuthUser authUser = AuthUserHolder.getAuthUser();

        // Qh pairs with YWX06 and Qx with YWX05, matching indexes 4 and 3 of the parallel arrays.
        HrUserIdentity identity = getIdentity(pdUserProxyServiceQh, authUser.getUserId(), BusinessSystemEnum.YWX06);
        if(identity != null ){
            String userCategory = identity.getValueAsString("userCategory");
            if("manager".equals(userCategory)){
                return new JsonObject(identity);
            }
        }
        return new JsonObject();
    }



    /**
     * 返回当前登录用户身份
     */
    @GetMapping("/userIdentity/Qx")
    public JsonObject userIdentityQx() {
        AuthUser authUser = AuthUserHolder.getAuthUser();

        HrUserIdentity identity = getIdentity(pdUserProxyServiceQx, authUser.getUserId(), BusinessSystemEnum.YWX05);
        if(identity != null ){
            String userCategory = identity.getValueAsString("userCategory");
            if("manager".equals(userCategory)){
                return new JsonObject(identity);
            }
        }
        return new JsonObject();
    }

    private void getIdentity(List<HrUserIdentity> identityList, ValueMap valueMap,
            BusinessSystemEnum businessSystemEnum) {
        if (valueMap != null) {
            String userCategory = valueMap.getValueAsString("objectType");
            HrUserIdentity userIdentity = new HrUserIdentity();
            userIdentity.put("systemName", businessSystemEnum.getName());
            userIdentity.put("userCategory", userCategory);
            userIdentity.put("systemUrl", getSystemUrl(businessSystemEnum.getValue().toLowerCase(Locale.ENGLISH)));
            userIdentity.put("identityType", businessSystemEnum.getValue());
            identityList.add(userIdentity);
        }
    }

    /**
     * Maps one system's identity map into an HrUserIdentity, with the map's objectType becoming
     * userCategory. A missing map and any exception, which is logged, both give null, so callers
     * cannot tell them apart.
     */
    private HrUserIdentity getIdentity(PdUserProxy pdUserProxy, String userId, BusinessSystemEnum businessSystemEnum) {
        try {
            ValueMap valueMap = pdUserProxy.getUserIdentity(userId);
            if (valueMap == null) {
                return null;
            }
            String userCategory = valueMap.getValueAsString("objectType");
            HrUserIdentity userIdentity = new HrUserIdentity();
            userIdentity.put("systemName", businessSystemEnum.getName());
            userIdentity.put("userCategory", userCategory);
            // For example, YWX01 is looked up as "ywx01". If no configured key matches, systemUrl
            // is stored as null.
            userIdentity.put("systemUrl", getSystemUrl(businessSystemEnum.getValue().toLowerCase()));
            userIdentity.put("identityType", businessSystemEnum.getValue());
            return userIdentity;
        } catch (Exception e) {
            logger.error(e);
        }
        return null;
    }

    /**
     * Scans the configured entries in order and returns the part after '|' of the first entry
     * whose key equals the lowercased type. For example, "ywx01|u" returns "u" for "YWX01", and no
     * match returns null.
     */
    private String getSystemUrl(String type) {
        for (String systemUrl : systemUrls) {
            // The pipe is wrapped in a character class because a bare | in a regex means
            // alternation. A matching entry with no pipe makes split[1] throw, which getIdentity's
            // catch turns into null.
            String[] split = systemUrl.split("[|]");
            if (split[0].equals(type.toLowerCase(Locale.ENGLISH))) {
                return split[1];
            }
        }
        return null;
    }

    private String getTypeName(String type) {
        BusinessSystemEnum systemEnum = BusinessSystemEnum.toEnum(type.toUpperCase(Locale.ENGLISH));
        return systemEnum.getName();
    }

    /**
     * 按姓名查询用户
     */
    @GetMapping("/listUsers")
    public JsonObject listUsers(@RequestParam(required = false) String name) {
        // name is optional, so a missing parameter puts a null userName into the filter, and a new
        // default Page is passed on each call.
        Page page = new Page();
        ValueMap params = new ValueMap();
        params.setValue("userName", name);
        List<HrUserInfo> hrUserInfos = userInfoService.listHrUserInfos(params, page);
        return new JsonObject(hrUserInfos);
    }

    /**
     * 返回Elearning链接
     */
    @GetMapping("/getElearningUrl")
    public JsonObject getElearningUrl(){
        return new JsonObject(elearningUrl);
    }

    /**
     * 返回登录链接
     */
    @GetMapping("/getRedirectUrl")
    public JsonObject getRedirectUrl(){
        return new JsonObject(loginUrl);
    }
}
