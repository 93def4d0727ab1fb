/*
 * Declares a remote proxy, registered as userExtendDjService, that returns party positions for a
 * string of user IDs, either as text or as a ValueMap.
 */
package com.calrenor.uum.proxy.service;

import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.ValueMap;

/**
 * 党内职务同步统一组织人员至业务
 */
@ProxyService(serviceName = "userExtendDjService")
public interface PdUserDjService {

    String getPartyPositions(String userIds);

    /**
     * 返回党内职务
     * @param userIds 用户ID
     * @return ValueMap
     */
    ValueMap getPartyPositionMaps(String userIds);
}
