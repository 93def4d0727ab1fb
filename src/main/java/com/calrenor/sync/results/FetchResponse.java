/*
 * Reply envelope of the HR interface: {"result": true|false, "result_message": "..", "data":
 * {"total": n, "record": [..]}}. A missing result reads as false, which the page loop takes as an
 * empty page. data is a raw FetchList, so its records can be handed on as plain ValueMaps.
 */
package com.calrenor.sync.results;

import com.calrenor.kduck.service.ValueMap;

@SuppressWarnings("rawtypes")
public class FetchResponse<T extends ValueMap> {
  private boolean result;
  private String result_message;
  private FetchList data;

  public boolean getResult() {
    return result;
  }

  public void setResult(boolean result) {
    this.result = result;
  }

  public String getResult_message() {
    return result_message;
  }

  public void setResult_message(String result_message) {
    this.result_message = result_message;
  }

  public FetchList getData() {
    return data;
  }

  public void setData(FetchList data) {
    this.data = data;
  }
}
