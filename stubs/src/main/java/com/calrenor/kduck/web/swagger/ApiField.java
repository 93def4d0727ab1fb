// Stands in for the missing framework annotation com.calrenor.kduck.web.swagger.ApiField (API documentation only).
package com.calrenor.kduck.web.swagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes one request parameter or response field inside @ApiParamRequest / @ApiJsonResponse.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiField {

    String name() default "";

    String value() default "";

    String paramType() default "";

    String dataType() default "";
}
