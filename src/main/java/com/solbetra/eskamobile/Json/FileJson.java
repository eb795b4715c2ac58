package com.solbetra.eskamobile.Json;

/**
 * One file inside a JSON upload: its name and its content in base64.
 */
public class FileJson {
    private String FILENAME = "";
    private String FILE = "";

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public void setFILE(String FILE) {
        this.FILE = FILE;
    }
}
