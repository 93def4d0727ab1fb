// Stands in for the missing framework annotation com.calrenor.kduck.web.annotation.ModelOperate (a marker; nothing reads it here).
package com.calrenor.kduck.web.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a controller method as a named operation of its resource.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModelOperate {

    String name() default "";

    String group() default "";
}
