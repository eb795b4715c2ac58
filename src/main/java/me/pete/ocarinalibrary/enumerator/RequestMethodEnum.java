/*
 * Two request methods; no other HTTP verb can be chosen.
 */
package me.pete.ocarinalibrary.enumerator;

public enum RequestMethodEnum {
    GET, POST
}
