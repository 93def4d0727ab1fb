/*
 * Saves field change records in one batch through the inherited DefaultService.batchAdd. Any
 * exception is logged and swallowed, so a failed save never reaches the caller and the caller
 * carries on as if it had worked.
 */
package com.calrenor.synclog.service.impl;

import com.calrenor.kduck.service.DefaultService;
import com.calrenor.synclog.service.DiffLogInfo;
import com.calrenor.synclog.service.DiffLogInfoService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class DiffLogInfoServiceImpl extends DefaultService implements DiffLogInfoService {

    private static Log log = LogFactory.getLog(DiffLogInfoService.class);

    @Override
    public void batchAdd(DiffLogInfo[] diffLogInfos) {
        try {
            super.batchAdd(TABLE_NAME,diffLogInfos);
        } catch (Exception e) {
            log.error("保存字段日志失败", e);
        }
    }
}
