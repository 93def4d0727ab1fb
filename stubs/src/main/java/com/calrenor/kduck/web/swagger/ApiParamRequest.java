// Stands in for the missing framework annotation com.calrenor.kduck.web.swagger.ApiParamRequest (API documentation only).
package com.calrenor.kduck.web.swagger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Documents the request parameters of a controller method.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiParamRequest {

    ApiField[] value();
}
