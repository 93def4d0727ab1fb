/*
 * Base of the HR interface queries (HrOrgQuery, HrUserQuery). Serialized by Jackson as the body of
 * each page request, so every getter here becomes a field of that body. pageNo counts from 1 and is
 * set by the page loop; pageSize has a default because the scheduler never sets it. startDate
 * ("yyyy-MM-dd HH:mm:ss") asks for the records changed since then.
 */
package com.calrenor.sync.results;

public class FetchJsonStr {

  private String appId;

  private Integer pageNo;

  private Integer pageSize = 500;

  private String startDate;

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public Integer getPageNo() {
    return pageNo;
  }

  public void setPageNo(Integer pageNo) {
    this.pageNo = pageNo;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }
}
