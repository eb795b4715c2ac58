/*
 * A fixed key and value for one HTTP header, set once in the constructor without null checks.
 */
package me.pete.ocarinalibrary.object;

public class HttpHeaderObject {
    private final String key;
    private final String value;

    public HttpHeaderObject(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
