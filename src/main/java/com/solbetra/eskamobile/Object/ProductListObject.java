/*
 * Holds one product row of three strings, each starting empty, with plain getters and setters.
 */
package com.solbetra.eskamobile.Object;

public class ProductListObject {

    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * FILE_NEW is stored exactly as passed in; nothing here checks it or resolves it.
     */
    private String FILE_NEW = "";

    public ProductListObject() {
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }
}
