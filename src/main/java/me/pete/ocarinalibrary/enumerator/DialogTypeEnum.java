/*
 * MAP makes OcarinaDialog add a map when a pin is set.
 */
package me.pete.ocarinalibrary.enumerator;

public enum DialogTypeEnum {
    BASIC, MAP
}
