/*
 * Base for services that POST a query to a remote HR endpoint and return the reply as a FetchList.
 * Subclasses implement request and call postForString, which picks the transport. If AccessInfo
 * holds a usable appId, the query is serialized with the shared Jackson mapper and sent through
 * the CSB HttpCaller with the deipaaskeyauth header. Otherwise it is posted directly with
 * RestTemplate. Subclasses then parse the returned string with getJsonMapper.
 */
package com.calrenor.sync.remote;

import cn.hutool.http.Method;

import com.alibaba.csb.sdk.ContentBody;
import com.alibaba.csb.sdk.HttpCaller;
import com.alibaba.csb.sdk.HttpCallerException;
import com.alibaba.csb.sdk.HttpParameters;
import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.sync.AccessInfo;
import com.calrenor.sync.results.FetchJsonStr;
import com.calrenor.sync.results.FetchList;
import com.calrenor.sync.results.FetchResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;

public abstract class FetchPostAbsService {

  private static transient Logger log = LoggerFactory
    .getLogger(FetchPostAbsService.class);

  private final AccessInfo accessInfo;

  private RestTemplate restTemplate = new RestTemplate();

  private ObjectMapper jsonMapper = new ObjectMapper();

  public FetchPostAbsService(AccessInfo accessInfo) {
    // Unknown JSON properties are ignored, so replies that carry extra fields still map onto the
    // response classes.
    this.jsonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    this.accessInfo = accessInfo;
  }

  public AccessInfo getAccessInfo() {
    return accessInfo;
  }

  protected RestTemplate getRestTemplate() {
    return restTemplate;
  }

  protected ObjectMapper getJsonMapper() {
    return jsonMapper;
  }

  /**
   * The full URL and the API name are passed separately because the HttpCaller path sets both,
   * while the RestTemplate path uses only the URL; responseClass is the class Jackson reads the
   * reply into.
   */
  public abstract <RQ extends FetchJsonStr, RP extends ValueMap> FetchList<RP> request(
    String fetchUrl,
    String apiName,
    FetchJsonStr query,
    @SuppressWarnings("rawtypes") Class<? extends FetchResponse> responseClass
  ) throws RuntimeException ;


  protected String postForString(String fetchUrl, String apiName, FetchJsonStr query) throws  RuntimeException {
    String json = null;

    String appId = accessInfo.getAppId();
    // An empty appId or the value "-1" selects the plain RestTemplate post, where the query object
    // itself is the body and its appId is not set here.
    if(!StringUtils.isEmpty(appId) && !"-1".equals(appId)) {
      try {
        query.setAppId(appId);
        String params = jsonMapper.writeValueAsString(query);

        json = requestPost(fetchUrl, params, apiName);
      } catch (JsonProcessingException e){
        throw new RuntimeException(e);
      }
    } else {
      json = restTemplate.postForObject(fetchUrl, query, String.class);
    }

    return json;
  }

  protected String requestPost(String httpUrl, String params, String apiName) throws RuntimeException {
    HttpParameters.Builder builder = HttpParameters.newBuilder();

    log.info("httpUrl:" + httpUrl);
    log.info("apiName:" + apiName);

    // Version is fixed at 1.0.0 and the method at POST; the JSON params travel as the content body
    // rather than as form parameters.
    builder.requestURL(httpUrl)
      .api(apiName)
      .version("1.0.0")
      .method(Method.POST.name());
    builder.putHeaderParamsMap("deipaaskeyauth", accessInfo.getDeipaaskeyauth());

    log.info("params:" + params);

    ContentBody contentBody = new ContentBody(params);
    builder.contentBody(contentBody);

    String result = null;
    try {
      result = HttpCaller.invoke(builder.build());
      log.info("result:" + JSONObject.toJSONString(result));
      return result;
    } catch (HttpCallerException e) {
      throw new RuntimeException(e);
    }
  }

}
