/*
 * Implements the sync-log operations by delegating to DefaultService, always against the
 * hr_sync_log table code from the interface. Listing goes through HrSyncLogQuery, and each row is
 * wrapped with HrSyncLog::new.
 */
package com.calrenor.people.syncLog.service.impl;

import com.calrenor.kduck.dao.query.QuerySupport;
import com.calrenor.kduck.service.DefaultService;
import com.calrenor.kduck.service.Page;
import com.calrenor.kduck.service.ValueMap;
import com.calrenor.people.syncLog.query.HrSyncLogQuery;
import com.calrenor.people.syncLog.service.HrSyncLog;
import com.calrenor.people.syncLog.service.HrSyncLogService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class HrSyncLogServiceImpl extends DefaultService implements HrSyncLogService {
	@Override
	public void addHrSyncLog(HrSyncLog hrSyncLog) {
		// The third argument is true exactly when the log has no id yet, that is when the id is
		// null or empty.
		super.add(TABLE_CODE,hrSyncLog,StringUtils.isEmpty(hrSyncLog.getSyncLogId()));
		hrSyncLog.setSyncLogId(hrSyncLog.getSyncLogId());
	}

	@Override
	public void deleteHrSyncLog(String[] syncLogIds) {
		// A null or empty id array returns without touching the table.
		if(syncLogIds == null || syncLogIds.length <= 0){
			return;
		}
		super.delete(TABLE_CODE,syncLogIds);
	}

	@Override
	public void updateHrSyncLog(HrSyncLog hrSyncLog) {
		super.update(TABLE_CODE,hrSyncLog);
	}

	@Override
	public List<HrSyncLog> listHrSyncLog(ValueMap parameterMap, Page page) {
		// The query is looked up by class and receives the caller's map unchanged, so filter and
		// sort keys must follow HrSyncLogQuery.
		QuerySupport queryBean = this.getQuery(HrSyncLogQuery.class, parameterMap);
		return super.listForBean(queryBean, page, HrSyncLog::new);
	}

	@Override
	public HrSyncLog getHrSyncLog(String syncLogId) {
		return super.getForBean(TABLE_CODE,syncLogId, HrSyncLog::new);
	}
}
