/*
 * Fetches a single page: the query's pageNo, defaulting to 1, is sent once via postForString, and
 * that page's records are returned with the remote total.
 */
package com.calrenor.sync.remote.impl;

import com.calrenor.kduck.service.ValueMap;
import com.calrenor.sync.AccessInfo;
import com.calrenor.sync.remote.FetchPostAbsService;
import com.calrenor.sync.results.FetchJsonStr;
import com.calrenor.sync.results.FetchList;
import com.calrenor.sync.results.FetchResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FetchPostByPageService extends FetchPostAbsService {

  public FetchPostByPageService(AccessInfo accessInfo) {
    super(accessInfo);
  }

  @Override
  public <RQ extends FetchJsonStr, RP extends ValueMap> FetchList<RP> request(String fetchUrl, String apiName, FetchJsonStr query, @SuppressWarnings("rawtypes") Class<? extends FetchResponse> responseClass) throws RuntimeException {
    //查询数据时，添加账号校验
    query.setAppId(getAccessInfo().getAppId());

    Long total = 0L;
    int pageNo = query.getPageNo() == null ? 1 : query.getPageNo();
    query.setPageNo(pageNo);

    Integer pageSize = query.getPageSize();
    List<ValueMap> resultList = new ArrayList<>();
    try {
      //请求接口
      query.setPageNo(pageNo);
      String json = postForString(fetchUrl, apiName, query);
      if (json == null) {
        // A null body yields total 0 and an empty list rather than an error.
        return new FetchList<RP>(total, Collections.EMPTY_LIST);
      }
      FetchResponse<RP> fetchResponse = (FetchResponse<RP>) getJsonMapper().readValue(json, responseClass);

      //返回的result值代表是否成功
      if (fetchResponse.getResult()) {
        //计算是否完成
        total = fetchResponse.getData().getTotal();
        total = total == null ? 0L : total;
        // A requested page past the end returns an empty list but keeps the total; e.g. total 45
        // and pageSize 20 give pageCount (45+19)/20 = 3, so pageNo 4 comes back empty.
        int pageCount = (int) (total + pageSize - 1) / pageSize;

        if (pageNo > pageCount) {
          return new FetchList<RP>(total, Collections.EMPTY_LIST);
        }

        //获取record
        resultList = fetchResponse.getData().getRecord();
      }
      // When result is false, total stays 0 and the list stays empty.
      return new FetchList<RP>(total, resultList);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
