/*
 * Remote proxy contract, registered as shortUrlProxyService, that loads a short URL record for a
 * given user.
 */
package com.calrenor.shortUrl.service;

import com.calrenor.kduck.remote.annotation.ProxyService;
import com.calrenor.kduck.service.ValueMap;

/**
 * @description: 远程调用代理接口
 **/
@ProxyService(serviceName = "shortUrlProxyService")
public interface ShortUrlProxyService {

    ValueMap getSHortUrlById(String urlId, String userCode);
}
