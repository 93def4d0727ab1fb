/*
 * Declares the create, update, delete, list and lookup operations on sync logs, each addressed by
 * the syncLogId string.
 */
package com.calrenor.people.syncLog.service;

import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;

import java.util.List;

public interface HrSyncLogService {
    /**
     * Interface fields are implicitly static and final, and the implementation passes this table
     * code to every DefaultService call.
     */
    String TABLE_CODE="hr_sync_log";

	/**
	 * 添加同步日志
	 * @param hrSyncLog
	 */
	void addHrSyncLog(HrSyncLog hrSyncLog);

	/**
	 * 删除多个同步日志
	 * @param syncLogIds
	 */
	void deleteHrSyncLog(String[] syncLogIds);

	/**
	 * 修改同步日志
	 * @param hrSyncLog
	 */
	void updateHrSyncLog(HrSyncLog hrSyncLog);

	/**
	 * 获取同步日志列表
	 * @param params
	 * @param page
	 * @return HrSyncLog列表
	 */
	List<HrSyncLog> listHrSyncLog(ValueMap params, Page page);

	/**
	 * 通过（ID）主键查找同步日志
	 * @param syncLogId
	 * @return HrSyncLog
	 */
	HrSyncLog getHrSyncLog(String syncLogId);
}
