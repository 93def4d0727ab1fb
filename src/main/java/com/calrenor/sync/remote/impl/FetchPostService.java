/*
 * Fetches every page: it posts the query with pageNo 1, 2 and so on and appends each page's
 * records until the page count taken from the first reply is used up.
 */
package com.calrenor.sync.remote.impl;

import com.calrenor.kduck.service.ValueMap;
import com.calrenor.sync.AccessInfo;
import com.calrenor.sync.remote.FetchPostAbsService;
import com.calrenor.sync.results.FetchJsonStr;
import com.calrenor.sync.results.FetchList;
import com.calrenor.sync.results.FetchResponse;

import java.util.ArrayList;
import java.util.List;

public class FetchPostService extends FetchPostAbsService {

  public FetchPostService(AccessInfo accessInfo) {
    super(accessInfo);
  }

  @Override
  public <RQ extends FetchJsonStr, RP extends ValueMap> FetchList<RP> request(String fetchUrl, String apiName, FetchJsonStr query, @SuppressWarnings("rawtypes") Class<? extends FetchResponse> responseClass
  ) throws RuntimeException {
    //查询数据时，添加账号校验
    query.setAppId(getAccessInfo().getAppId());

    Long total = 0L;
    int pageNo = 1;
    int pageCount = -1;
    Integer pageSize = query.getPageSize();
    List<ValueMap> resultList = new ArrayList<>();
    try {
      boolean first = true;
      // The first request is always made and its reply sets pageCount, which each pass
      // decrements; e.g. total 45 and pageSize 20 give 3, so the loop makes three requests. An
      // unsuccessful first reply sets no count and ends the loop.
      while (first || pageCount > 0) {
        //请求接口
        query.setPageNo(pageNo);
        String json = postForString(fetchUrl, apiName, query);
        // A null body ends the loop and returns whatever has been collected so far.
        if (json == null) {
          break;
        }
        FetchResponse<RP> fetchResponse = (FetchResponse<RP>) getJsonMapper().readValue(json, responseClass);

        //返回的result值代表是否成功
        if (fetchResponse.getResult()) {
          if (first) {
            //计算总页数
            total = fetchResponse.getData().getTotal();
            // A missing or zero total stops after the first request and returns an empty list.
            if (total == null || total == 0) {
              break;
            }
            pageCount = (int) (total + pageSize - 1) / pageSize;
          }

          //收集record
          resultList.addAll(fetchResponse.getData().getRecord());
        }
        pageNo++;
        pageCount--;
        first = false;
      }
      return new FetchList<RP>(total, resultList);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
