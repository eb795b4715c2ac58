/*
 * Runtime-retained field annotation carrying column metadata, defaulting to false for
 * auto-increment and primary key, FieldTypeEnum.NONE for type and 0 for length.
 */
package com.solbetra.eskamobile.Annotation;

import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Column {

  public boolean autoIncrement() default false;

  public FieldTypeEnum type() default FieldTypeEnum.NONE;

  public int length() default 0;

  public boolean primaryKey() default false;
}
