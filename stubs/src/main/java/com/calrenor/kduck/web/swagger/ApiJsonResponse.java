// Stands in for the missing framework annotation com.calrenor.kduck.web.swagger.ApiJsonResponse (API documentation only).
package com.calrenor.kduck.web.swagger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Documents the fields of a controller method's JSON data, a list when isArray is set.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiJsonResponse {

    ApiField[] value();

    boolean isArray() default false;
}
