package com.solbetra.eskamobile.Json;

/**
 * Login body of /mob/auth: USERNAME is DISTID followed by SLSNO, PASSWORD the salesman's FPARAM.SLSPASS.
 */
public class AuthJson {
    private String USERNAME = "";
    private String PASSWORD = "";

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }
}
