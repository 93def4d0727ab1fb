/*
 * Runtime method annotation carrying a code and a field name, plus an optional nullValue and an
 * override flag.
 */
package com.calrenor.pd.dj.infopublish.handler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DictField {
	String code();
	String field();
	String nullValue() default "";
	boolean override() default false;
}
