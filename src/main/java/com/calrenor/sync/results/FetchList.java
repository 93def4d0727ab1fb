/*
 * One page of HR interface records: total is the full count across all pages, record holds only
 * this page. The bound T extends ValueMap lets Jackson read the records of a raw FetchList as
 * ValueMaps.
 */
package com.calrenor.sync.results;

import com.calrenor.kduck.service.ValueMap;

import java.util.List;

public class FetchList<T extends ValueMap> {
  private Long total;
  private List<T> record;

  public FetchList() {
  }

  /**
   * The record list is raw, so a list of plain ValueMaps can be passed for any T.
   */
  @SuppressWarnings("unchecked")
  public FetchList(Long total, @SuppressWarnings("rawtypes") List record) {
    this.total = total;
    this.record = record;
  }

  public Long getTotal() {
    return total;
  }

  public void setTotal(Long total) {
    this.total = total;
  }

  public List<T> getRecord() {
    return record;
  }

  public void setRecord(List<T> record) {
    this.record = record;
  }
}
