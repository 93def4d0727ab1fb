/*
 * Exposes GET endpoints that run the organization and user sync by hand. Whether changes are
 * published to subsystems is chosen by toggling EventSwitchCondition around the work.
 */
package com.calrenor.sync.web;

import com.calrenor.kduck.web.swagger.ApiField;
import com.calrenor.kduck.web.swagger.ApiParamRequest;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.sync.SyncScheduler;
import com.calrenor.sync.handler.EventSwitchCondition;
import com.calrenor.sync.handler.HrDataInterfaceSyncHandler;
import com.calrenor.sync.params.HrUserQuery;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@Api(tags = "手动执行同步机构和用户")
@RequestMapping("/syncBoeInfo")
public class SyncBoeInfoController {

  @Autowired
  private SyncScheduler syncScheduler;

  @Autowired
  private HrDataInterfaceSyncHandler<HrUserInfo, HrUserQuery> hrUserDataSyncHandler;

  @ApiOperation("执行调度")
  @GetMapping("/syncInfo")
  public void syncInfo() {
    // Publishing is switched on before the run, so this call sends differences even if an earlier
    // run left the switch off.
    EventSwitchCondition.enableEvent();
    syncScheduler.execute();
  }

  @ApiOperation("执行调度，不发送子系统")
  @GetMapping("/syncInfoWithOutPublish")
  public void syncInfoWithOutPublish() {
    EventSwitchCondition.disableEvent();
    try {
      syncScheduler.execute();
    } finally {
      // The switch is re-enabled whether execute returns or throws.
      EventSwitchCondition.enableEvent();
    }
  }

  @ApiOperation("启动把差异数据推送给各子系统的开关")
  @GetMapping("/enableEvent")
  public void enableEvent() {
    EventSwitchCondition.enableEvent();
  }

  @ApiOperation("根据条件同步用户")
  @ApiParamRequest(value = {
    @ApiField(name = "startDate", value = "开始时间，格式 yyyy-MM-dd HH:mm:ss", paramType = "query"),
    @ApiField(name = "status", value = "状态（2：正常，3：作废）", paramType = "query"),
  })
  @GetMapping("/syncUserInfoWithOutPublish")
  public void syncUserInfoWithOutPublish(@ApiIgnore HrUserQuery hrUserQuery) {
    EventSwitchCondition.disableEvent();
    // Runs only the user handler with the given filters, not the full scheduler.
    try {
      hrUserDataSyncHandler.executeCustomQuery(hrUserQuery);
    } finally {
      EventSwitchCondition.enableEvent();
    }
  }



}
