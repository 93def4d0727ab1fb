// Stands in for the missing framework annotation com.calrenor.kduck.remote.annotation.ProxyService.
package com.calrenor.kduck.remote.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface as remote-callable under a service name; here the calls arrive through
 * POST /stub/proxy/{serviceName}/{methodName}.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProxyService {

    String serviceName();
}
