package me.pete.ocarinalibrary.enumerator;

/**
 * DDMMMMYYYY gives "05 January 2024", DDMMYYYY gives "05-01-2024" and YYYYMMDD gives
 * "2024-01-05".
 */
public enum DateFormatEnum {
    DDMMMMYYYY, DDMMYYYY, YYYYMMDD
}
