/*
 * Fetches one page of HR users or organizations through FetchPostByPageService and converts the
 * raw ValueMap records into HrUserInfo or HrOrgInfo. Each endpoint URL is AccessInfo's base
 * fetchUrl plus an endpoint name, and that name also serves as the API name. User records are
 * reshaped before conversion so their keys match what HrUserInfo reads. Organization records
 * without an org code are dropped.
 */
package com.calrenor.sync.remote;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.sync.AccessInfo;
import com.calrenor.sync.params.HrOrgQuery;
import com.calrenor.sync.params.HrUserQuery;
import com.calrenor.sync.remote.impl.FetchPostByPageService;
import com.calrenor.sync.results.FetchList;
import com.calrenor.sync.results.FetchResponse;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class RemoteUserService {

  private final AccessInfo accessInfo;
  private FetchPostAbsService fetchPostService;

  private ObjectMapper jsonMapper = new ObjectMapper();

  public RemoteUserService(AccessInfo accessInfo) {
    this.jsonMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    this.accessInfo = accessInfo;

    this.fetchPostService = new FetchPostByPageService(accessInfo);
  }

  public FetchList<HrUserInfo> getHrUser(HrUserQuery userQuery) {
    // Only the class of this instance is used, and type arguments are erased, so Jackson reads
    // into the raw FetchResponse type.
    FetchResponse<HrUserInfo> classDefine = new FetchResponse<>();
    FetchList<ValueMap> fetchList = fetchPostService.request(accessInfo.getFetchUrl() + accessInfo.getFetchPeoplePositionData(),
      accessInfo.getFetchPeoplePositionData(), userQuery, classDefine.getClass());

    List<ValueMap> resultList = fetchList.getRecord();
    resultList.forEach(p -> {
      p.setValue("work4Boe", p.getValueAsString("work4BOE"));
      // A non-blank DimissionTime wins over dimissionTime; e.g. {DimissionTime:"",
      // dimissionTime:"x"} keeps "x".
      p.setValue("dimissionTime", StringUtils.hasText(p.getValueAsString("DimissionTime")) ? p.getValueAsString("DimissionTime") : p.getValueAsString("dimissionTime"));

      // The upper-case source keys are removed so that only the normalized names reach HrUserInfo.
      p.remove("work4BOE");
      p.remove("DimissionTime");

      ValueMap[] positions = p.getValueAsArray("position", ValueMap.class);
      // position is cleared first, so a user with no position array, or with no entry whose
      // isMaster is "1", ends with position null and gets no orgId, jobName, stdPosition or isMgr
      // from positions.
      p.setValue("position", null);
      if(positions != null) {
        for(ValueMap valueMap : positions) {
          if("1".equals(valueMap.getValueAsString("isMaster"))) {
            p.setValue("orgId", valueMap.getValueAsString("orgId"));
            p.setValue("position", valueMap.getValueAsString("positionName"));
            p.setValue("jobName", valueMap.getValueAsString("jobName"));
            p.setValue("stdPosition", valueMap.getValueAsString("stdPosition"));
            p.setValue("isMgr", valueMap.getValueAsString("isMgr"));

            // Only the first master position is used; later entries are ignored.
            break;
          }
        }
      }
    });

    List<HrUserInfo> userInfoList = resultList.stream().map(HrUserInfo::new).collect(Collectors.toList());

    return new FetchList<HrUserInfo>(fetchList.getTotal(), userInfoList);
  }

  public FetchList<HrOrgInfo> getHrOrg(HrOrgQuery orgQuery) {

    FetchResponse<HrOrgInfo> classDefine = new FetchResponse<>();
    FetchList<ValueMap> fetchList = fetchPostService.request(accessInfo.getFetchUrl() + accessInfo.getFetchOrgInfo(), accessInfo.getFetchOrgInfo(), orgQuery, classDefine.getClass());

    // total is still the remote count, so after filtering the list can be shorter than the total
    // implies.
    List<HrOrgInfo> orgInfoList = fetchList.getRecord().stream().map(HrOrgInfo::new).filter(p -> !StringUtils.isEmpty(p.getOrgCode())).collect(Collectors.toList());
    return new FetchList<HrOrgInfo>(fetchList.getTotal(), orgInfoList);
  }
}
