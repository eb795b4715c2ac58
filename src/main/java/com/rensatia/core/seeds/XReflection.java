/*
 * Reads, by reflection, a field declared directly on the given class and returns its value as a
 * String.
 */
package com.rensatia.core.seeds;

import java.lang.reflect.Field;

public final class XReflection
{
    public String getValue(final String fieldName, final Object object, Class<?> type) {
        String result = "";

        try {
            Class classTypeTemp = Class.forName(type.getName());
            Field field = classTypeTemp.getDeclaredField(fieldName);
            field.setAccessible(true);
            // A missing field or non-String value is caught, leaving the initial result.
            result = (String) field.get(object);
        } catch (Exception e) {
        }

        return result;
    }
}
