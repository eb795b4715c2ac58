/*
 * Nine field type constants, declared alphabetically, so ordinals follow alphabetical order.
 */
package com.solbetra.eskamobile.Enum;

public enum FieldTypeEnum {
    DOUBLE,
    FLOAT,
    INTEGER,
    LONG,
    MONEY,
    NONE,
    NVARCHAR,
    QUERY,
    TEXT
}
