package me.pete.ocarinalibrary.object;

import java.io.File;

/**
 * One part of a multipart form: a text field, or a file sent under the given file name.
 */
public class HttpFormBodyObject {
    private final String key;
    private final String value;
    private final File file;

    public HttpFormBodyObject(String key, String value) {
        this(key, value, null);
    }

    /**
     * @param value the file name the server receives
     */
    public HttpFormBodyObject(String key, String value, File file) {
        this.key = key;
        this.value = value;
        this.file = file;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public File getFile() {
        return file;
    }
}
