/*
 * Two request methods, GET at ordinal 0 and POST at 1.
 */
package com.solbetra.eskamobile.Enum;

public enum RequestMethodEnum {
    GET,
    POST
}
