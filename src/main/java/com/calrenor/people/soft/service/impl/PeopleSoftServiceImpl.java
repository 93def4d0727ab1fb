/*
 * Sends HR-system updates as SOAP requests whose body carries a JSON object, and records each
 * outcome. Both sync methods build a flat ValueMap and call syncPeopleSoft. It has buildPostBody
 * wrap values containing XML special characters in CDATA, serialise the map and fill the envelope
 * template, posts the envelope to the configured URL, and passes the reply to resolveResp, which
 * extracts the return code, the message and, for successful award updates, SEQNBR. The award sync
 * turns every failure into a RewardSoft and then writes an HrSyncLog whatever the outcome, while
 * the political-status sync logs through RecordLogService and rethrows. listRewardSoft reads those
 * HrSyncLog rows back.
 */
package com.calrenor.people.soft.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.kduck.service.ValueMapList;
import com.calrenor.kduck.web.json.JsonObject;
import com.calrenor.log.service.RecordLogService;
import com.calrenor.people.soft.service.PeopleSoft;
import com.calrenor.people.soft.service.PeopleSoftAward;
import com.calrenor.people.soft.service.PeopleSoftPersonal;
import com.calrenor.people.soft.service.PeopleSoftService;
import com.calrenor.people.soft.service.RewardSoft;
import com.calrenor.people.syncLog.service.HrSyncLog;
import com.calrenor.people.syncLog.service.HrSyncLogService;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.util.ObjectUtils;
import org.springframework.web.client.RestTemplate;

@Service
public class PeopleSoftServiceImpl implements PeopleSoftService {

    /**
     * Format template with three %s placeholders, filled in order with user name, password and the
     * serialised JSON map; the JSON becomes the value of "root" inside the REQUEST_DATA text of
     * the SOAP body.
     */
    private static String requestBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
            "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:soapenc=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:wsa=\"http://schemas.xmlsoap.org/ws/2003/03/addressing/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance/\">  \n" +
            "  <soapenv:Header>  \n" +
            "\t    <wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" soap:mustUnderstand=\"1\">  \n" +
            "\t      <wsse:UsernameToken xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\" wsu:Id=\"UsernameToken-1\">  \n" +
            "\t        <wsse:Username>%s</wsse:Username>  \n" +
            "\t        <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">%s</wsse:Password> \n" +
            "\t      </wsse:UsernameToken> \n" +
            "\t    </wsse:Security> \n" +
            "\t  </soapenv:Header>  \n" +
            "\t  <soapenv:Body>  \n" +
            "\t    <REQUEST_DATA>\n" +
            "\t   {\n" +
            "\t\t    \"root\": %s \n" +
            "\t   }\n" +
            "\t    </REQUEST_DATA> \n" +
            "\t\t   \n" +
            "\t  </soapenv:Body> \n" +
            "</soapenv:Envelope>\n";

    private final Log logger = LogFactory.getLog(getClass());

    /**
     * Created directly with default settings rather than injected. On a 4xx or 5xx reply, its
     * default error handler throws before any parsing.
     */
    private RestTemplate restTemplate = new RestTemplate();

    /**
     * Serialises the request map into the JSON placed in the envelope.
     */
    private ObjectMapper jsonMapper = new ObjectMapper();

    @Value("${boe.people-soft-service.url}")
    private String peopleSoftServiceUrl;

    @Value("${boe.people-soft-service.user}")
    private String peopleSoftServiceUser;

    @Value("${boe.people-soft-service.pwd}")
    private String peopleSoftServicePwd;

    /**
     * Used only by syncPersonalPolity, which opens one log entry per call and closes it with the
     * result or the exception.
     */
    @Autowired
    private RecordLogService recordLogService;

    /**
     * syncPersonalAward writes one row per call; listRewardSoft queries the rows.
     */
    @Autowired
    private HrSyncLogService hrSyncLogService;

    public PeopleSoftServiceImpl() {
        jsonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public RewardSoft syncPersonalAward(PeopleSoftAward peopleSoftAward) {
        // Every one of the 17 keys is always present; a null or empty getter value becomes "", so
        // the HR system receives blanks rather than missing keys.
        ValueMap valueMap = new ValueMap();
        valueMap.put("EMPLID", ObjectUtils.isEmpty(peopleSoftAward.getEmplId()) ? "" : peopleSoftAward.getEmplId());
        valueMap.put("ACTION", ObjectUtils.isEmpty(peopleSoftAward.getAction()) ? "" : peopleSoftAward.getAction());
        valueMap.put("SEQNBR", ObjectUtils.isEmpty(peopleSoftAward.getSeqnbr()) ? "" : peopleSoftAward.getSeqnbr());
        valueMap.put("B_AWARD_TYPE", ObjectUtils.isEmpty(peopleSoftAward.getAwardType()) ? "" : peopleSoftAward.getAwardType());
        valueMap.put("B_AW_TYPE_OT", ObjectUtils.isEmpty(peopleSoftAward.getAwTypeOt()) ? "" : peopleSoftAward.getAwTypeOt());
        valueMap.put("B_AWARD_LVL", ObjectUtils.isEmpty(peopleSoftAward.getAwardLvl()) ? "" : peopleSoftAward.getAwardLvl());
        valueMap.put("B_AW_LVL_OT", ObjectUtils.isEmpty(peopleSoftAward.getAwLvlOt()) ? "" : peopleSoftAward.getAwLvlOt());
        valueMap.put("B_AWARD_NAME", ObjectUtils.isEmpty(peopleSoftAward.getAwardName()) ? "" : peopleSoftAward.getAwardName());
        valueMap.put("B_PRJCT_ROLE", ObjectUtils.isEmpty(peopleSoftAward.getPrjctRole()) ? "" : peopleSoftAward.getPrjctRole());
        valueMap.put("B_MNRSP_PSN_SW", ObjectUtils.isEmpty(peopleSoftAward.getMnrspPsnSw()) ? "" : peopleSoftAward.getMnrspPsnSw());
        // replaceAll treats "-" as a literal hyphen here and strips every occurrence, e.g.
        // "yyyy-mm-dd" becomes "yyyymmdd".
        valueMap.put("B_AWARD_DT", ObjectUtils.isEmpty(peopleSoftAward.getAwardDt()) ? "" : peopleSoftAward.getAwardDt().replaceAll("-", ""));
        valueMap.put("B_AWARD_UNIT", ObjectUtils.isEmpty(peopleSoftAward.getAwardUnit()) ? "" : peopleSoftAward.getAwardUnit());
        valueMap.put("B_AWARD_RM", ObjectUtils.isEmpty(peopleSoftAward.getAwardRm()) ? "" : peopleSoftAward.getAwardRm());
        valueMap.put("B_PRIZE_TYPE", ObjectUtils.isEmpty(peopleSoftAward.getPrizeType()) ? "" : peopleSoftAward.getPrizeType());
        valueMap.put("B_PROJECT_NAME", ObjectUtils.isEmpty(peopleSoftAward.getProjectName()) ? "" : peopleSoftAward.getProjectName());
        valueMap.put("B_AWARD_RANK", ObjectUtils.isEmpty(peopleSoftAward.getAwardRank()) ? "" : peopleSoftAward.getAwardRank());
        valueMap.put("B_PRIZE_AWRD", ObjectUtils.isEmpty(peopleSoftAward.getPrizeAwrd()) ? "" : peopleSoftAward.getPrizeAwrd());
        RewardSoft rewardSoft = new RewardSoft();
        try {
            // Passing the reward category makes resolveResp read SEQNBR from a successful reply.
            PeopleSoft peopleSoft = syncPeopleSoft("B_UPDT_PERSONAL_AWARD_OPTION.v1", valueMap, PeopleSoft.reward);
            logger.error("PS返回数据peopleSoft:" + peopleSoft.toString());
            // Success means the return code equals "S" in any case, so "s" counts too; any other
            // code is a failure, but its message is still copied below.
            if("S".toUpperCase(Locale.ENGLISH).equals(peopleSoft.getCode().toUpperCase(Locale.ENGLISH))){
                rewardSoft.setCode(JsonObject.SUCCESS.getCode());
                // On success, this is the SEQNBR the HR system returned, not the caller's
                // businessId.
                rewardSoft.setBusinessId(peopleSoft.getBusinessId());
            } else {
                rewardSoft.setCode(JsonObject.FAIL.getCode());
            }
            rewardSoft.setMessage(peopleSoft.getMessage());
        } catch (Throwable t){
            t.printStackTrace();
            rewardSoft.setCode(JsonObject.FAIL.getCode());
            rewardSoft.setMessage(t.toString());
            StackTraceElement[] stackTrace = t.getStackTrace();
            StringBuilder trace = new StringBuilder();
            for (StackTraceElement stackTraceElement : stackTrace) {
                trace.append(stackTraceElement.toString()).append("\r\n");
            }
            rewardSoft.setData(trace.toString());
        }
        HrSyncLog hrSyncLog = new HrSyncLog();
        hrSyncLog.setBusinessId(peopleSoftAward.getBusinessId());
        // The content logged is the original award object, so the date keeps its hyphens and
        // businessId is included, unlike the map actually sent.
        hrSyncLog.setSyncContent(JSONObject.toJSONString(peopleSoftAward));
        hrSyncLog.setSyncTime(new Date());
        // The state is 1 only when the result code equals 1; every other code is logged as 0.
        hrSyncLog.setSyncState(rewardSoft.getCode() == 1 ? 1 : 0);
        hrSyncLog.setLogResult(JSONObject.toJSONString(rewardSoft));
        hrSyncLogService.addHrSyncLog(hrSyncLog);
        return rewardSoft;
    }

    @Override
    public PeopleSoft syncPersonalPolity(PeopleSoftPersonal peopleSoftPersonal) {
        ValueMap valueMap = new ValueMap();
        valueMap.setValue("emplid", peopleSoftPersonal.getEmplid());
        valueMap.setValue("date", peopleSoftPersonal.getDate());
        valueMap.setValue("polt", peopleSoftPersonal.getPolt());
        // The log entry is opened before the remote call so that its id can be closed with either
        // the PeopleSoft reply or the exception.
        String logId = recordLogService.generateLog("更新政治面貌", valueMap);

        try{
            // Unlike the award sync, values are sent as given, a "F" code is returned rather than
            // converted, and exceptions are rethrown after logging.
            PeopleSoft peopleSoft = syncPeopleSoft("B_UPDT_PERSONAL_POLITY.v1", valueMap, PeopleSoft.polity);
            recordLogService.logSuccess(logId, peopleSoft);
            return peopleSoft;
        }catch (Exception e){
            recordLogService.logException(logId, e);
            throw e;
        }
    }

    @Override
    public List<ValueMap> listRewardSoft(String businessId) {
        HrSyncLog paramMap = new HrSyncLog();
        paramMap.setBusinessId(businessId);
        // Requests the rows in descending sync time, so the newest attempt comes first.
        paramMap.setValue("syncTimeSort", "desc");
        List<HrSyncLog> hrSyncLogs = hrSyncLogService.listHrSyncLog(paramMap, null);
        if(!CollectionUtils.isEmpty(hrSyncLogs)){
            return new ValueMapList(hrSyncLogs);
        } else {
            // The empty result is the shared immutable empty list, so callers must not add to it.
            return Collections.EMPTY_LIST;
        }
    }

    public PeopleSoft syncPeopleSoft(String type, ValueMap valueMap, Integer category){
        MultiValueMap<String, String> headers = new LinkedMultiValueMap();
        headers.set("Encoding", "UTF-8");
        headers.set("Content-Type", "text/xml;charset=UTF-8");
        // The operation name is passed only in the SOAPAction header; the envelope itself is the
        // same for every operation.
        headers.set("SOAPAction", type);
        logger.error("1.ps请求参数:_____" + valueMap);
        String postBody;
        try{
            // buildPostBody rewrites values in the caller's map, so after this call valueMap holds
            // the CDATA-wrapped forms.
            postBody = buildPostBody(valueMap);
        }catch (Exception e){
            logger.error("syncPeopleSoft构造人事系统发送对象异常:" + e);
            throw new RuntimeException("构造人事系统发送对象异常", e);
        }
        // the request body carries the service password, mask it before logging
        String loggedBody = ObjectUtils.isEmpty(peopleSoftServicePwd) ? postBody : postBody.replace(peopleSoftServicePwd, "******");
        logger.error("2.ps请求参数:_____" + loggedBody);
        HttpEntity<String> httpEntity = new HttpEntity<>(postBody, headers);
        // A null reply body is not checked here; it reaches resolveResp and fails there as a parse
        // error.
        String soapXml = restTemplate.postForObject(peopleSoftServiceUrl, httpEntity, String.class);
        try{
            // Any parse failure arrives already wrapped by resolveResp and is wrapped again, so
            // the root cause sits two levels down.
            return resolveResp(soapXml, category);
        }catch (Exception e){
            logger.error("syncPeopleSoft解析xml异常:" + e);
            throw new RuntimeException("解析xml异常", e);
        }
    }


    /**
     * Values without &, <, >, ' or " are left as they are, and null or empty values are skipped.
     * For example, "A&B" is replaced in place by "<![CDATA[A&B]]>", and that string then becomes a
     * JSON value.
     */
    public String buildPostBody(ValueMap valueMap) throws Exception {
        // values with XML special characters are wrapped in CDATA
        valueMap.forEach((key, val) -> {
            if (!ObjectUtils.isEmpty(val) && (val.toString().contains("&") || val.toString().contains("<") || val.toString().contains(">")
                    || val.toString().contains("'") || val.toString().contains("\""))){
                // A "]]>" inside the value is split across two CDATA sections so it cannot end the first.
                String valNew = "<![CDATA["+ val.toString().replace("]]>", "]]]]><![CDATA[>") + "]]>";
                // Only the value of an existing key is replaced, so the map's key set stays the
                // same during the iteration.
                valueMap.put(key, valNew);
                logger.error("处理xml中的特殊参数---参数名称：" + key + "---处理前：" + val + "---处理后：" + valNew);
            }
        });
        String params = jsonMapper.writeValueAsString(valueMap);
        // The order of arguments must match the template: user, then password, then JSON.
        return String.format(requestBody, peopleSoftServiceUser, peopleSoftServicePwd, params);
    }

    public PeopleSoft resolveResp(String soapXml, Integer category) throws RuntimeException {
        SAXReader reader = new SAXReader();
        Document doc;
        try {
            // Any DOCTYPE declaration is rejected, so a reply that contains one fails to parse
            // instead of having its DTD processed.
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // A null reply throws inside this try as well, so it is reported with the same
            // "解析xml异常" message.
            doc = reader.read(new ByteArrayInputStream(soapXml.getBytes("UTF-8")));
        } catch (Exception e) {
            logger.error("resolveResp解析xml异常:" + e);
            throw new RuntimeException("解析xml异常:" + soapXml, e);
        }
        logger.error("1.解析xml:" + soapXml);
        try {
            // The reply must follow the path Envelope, Body, RESPONSE_DATA, RESPONSE, Detail. A
            // missing element gives null and a NullPointerException at the next step, which the
            // catch reports together with the full reply.
            Element rootElement      = doc.getRootElement();
            Element body             = rootElement.element("Body");
            Element responseData     = body.element("RESPONSE_DATA");
            Element response         = responseData.element("RESPONSE");
            Element detail           = response.element("Detail");
            Element message          = detail.element("PROCESS_MSG");
            Element code             = detail.element("RET_CODE");
            // SEQNBR is read only for reward calls with code "S" in any case; a successful reward
            // reply without SEQNBR therefore throws and ends as a failure.
            if(PeopleSoft.reward.equals(category) && code.getText().toUpperCase(Locale.ENGLISH).equals("S".toUpperCase(Locale.ENGLISH))){
                Element businessId   = detail.element("SEQNBR");
                return new PeopleSoft(code.getText(), message.getText(), businessId.getText());
            } else {
                // Political-status replies and failed replies carry only the code and message.
                return new PeopleSoft(code.getText(), message.getText());
            }
        } catch (Exception e) {
            logger.error("resolveResp解析xml获取属性异常:" + e);
            throw new RuntimeException("解析xml获取属性异常:" + soapXml, e);
        }
    }
}
