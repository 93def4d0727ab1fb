// Stands in for the missing framework class com.calrenor.kduck.service.Page.
package com.calrenor.kduck.service;

/**
 * Paging of a list query: the page asked for (counting from 1, default 1), its size (default 10),
 * the row offset and the total row count (default 0).
 */
public class Page {

    private int currentPage = 1;

    private int pageSize = 10;

    private int firstResult;

    private long count;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
