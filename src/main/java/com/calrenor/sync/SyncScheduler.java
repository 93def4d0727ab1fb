package com.calrenor.sync;

/**
 * 数据同步调度接口（一般用于定时调度方式引入）
 */
public interface SyncScheduler {
    /**
     * 执行同步操作
     */
    void execute();
}
