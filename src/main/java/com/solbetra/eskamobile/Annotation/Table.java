/*
 * Runtime-retained type annotation with a single required name element, readable by reflection on
 * annotated classes.
 */
package com.solbetra.eskamobile.Annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Table {
  public String name();
}
