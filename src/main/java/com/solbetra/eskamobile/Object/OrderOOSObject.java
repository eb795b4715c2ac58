/*
 * Holds one record of a product code and name, an int QTY with a separate string XQTY, an int
 * STOCK_WH and a FILE_NEW string. Every value is set and read directly, with no checks.
 */
package com.solbetra.eskamobile.Object;

public class OrderOOSObject {

    private String PCODE = "";
    private String PCODENAME = "";
    private int QTY = 0;
    /**
     * XQTY is stored apart from the int QTY, and setQTY does not refresh it. For example, after
     * setQTY(5), XQTY stays an empty string until setXQTY is called.
     */
    private String XQTY = "";
    private int STOCK_WH = 0;
    private String FILE_NEW = "";

    public OrderOOSObject() {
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

    public int getQTY() {
        return QTY;
    }

    public int getSTOCK_WH() {
        return STOCK_WH;
    }

    public String getXQTY() {
        return XQTY;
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

    /**
     * Accepts any int, including zero or a value above STOCK_WH; the two are never compared here.
     */
    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setSTOCK_WH(int STOCK_WH) {
        this.STOCK_WH = STOCK_WH;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
