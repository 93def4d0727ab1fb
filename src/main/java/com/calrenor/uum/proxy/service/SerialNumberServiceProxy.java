/*
 * Declares a remote proxy, bound to the serialNumberService name, whose only call returns a
 * generated serial number string.
 */
package com.calrenor.uum.proxy.service;

import com.calrenor.kduck.remote.annotation.ProxyService;

@ProxyService(serviceName = "serialNumberService")
public interface SerialNumberServiceProxy {
    /**
     * 生成编号
     *
     * @return String
     * */
    String generateSerialNumber();
}
