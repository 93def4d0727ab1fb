/*
 * Pairs a request wrapper with its response so that a query and the reply it produced can be
 * carried together; both are plain mutable properties.
 */
package com.calrenor.sync.results;

import com.calrenor.kduck.service.ValueMap;

public class FetchResult<RQ extends FetchJsonStr, RP extends ValueMap> {
  private FetchRequest<RQ> request;
  private FetchResponse<RP> response;

  public FetchRequest<RQ> getRequest() {
    return request;
  }

  public void setRequest(FetchRequest<RQ> request) {
    this.request = request;
  }

  public FetchResponse<RP> getResponse() {
    return response;
  }

  public void setResponse(FetchResponse<RP> response) {
    this.response = response;
  }
}
