/*
 * Runtime method annotation holding several DictField entries; DictField is not marked repeatable,
 * so grouping goes through this.
 */
package com.calrenor.pd.dj.infopublish.handler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DictFields {
	DictField[] value() default {};
}
