package com.rensatia.core.seeds.connectivity.http;

import java.io.File;

/**
 * One part of a multipart form: a name with either a text value or a file.
 */
public class FormData {

    private String name;
    private String value;
    private File file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
