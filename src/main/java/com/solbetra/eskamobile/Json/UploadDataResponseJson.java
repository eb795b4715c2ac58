package com.solbetra.eskamobile.Json;

/**
 * Answer of /api/v1/uploadData: STATUS "SUCCESS" or a MESSAGE to show, and per uploaded part
 * its own result in DATA.
 */
public class UploadDataResponseJson {
    private String STATUS = "";
    private String MESSAGE = "";
    private UploadDataDataResponseJson DATA = new UploadDataDataResponseJson();

    public String getSTATUS() {
        return STATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public UploadDataDataResponseJson getDATA() {
        return DATA;
    }
}
