/*
 * Holder for a typed query object under the property jsonStr.
 */
package com.calrenor.sync.results;

public class FetchRequest<T extends FetchJsonStr> {
  private T jsonStr;

  public T getJsonStr() {
    return jsonStr;
  }

  public void setJsonStr(T jsonStr) {
    this.jsonStr = jsonStr;
  }
}
