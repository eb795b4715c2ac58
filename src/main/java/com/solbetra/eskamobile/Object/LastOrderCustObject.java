/*
 * Holds one line of a customer's last order: customer, salesman and order numbers, TGLORDER, a
 * product code and name, an int quantity, and double amount and selling price. The class does not
 * derive AMOUNT from QTY and SELLPRICE. Each is set on its own, so a caller that changes one must
 * update the others itself.
 */
package com.solbetra.eskamobile.Object;

public class LastOrderCustObject {
    private String CUSTNO = "", SLSNO = "", ORDERNO = "", TGLORDER = "", PCODE = "", PCODENAME = "";
    private int QTY = 0;
    /**
     * QTY is an int while AMOUNT and SELLPRICE are doubles, so QTY times SELLPRICE gives a double,
     * for example 3 times 2500.0 is 7500.0.
     */
    private double AMOUNT = 0, SELLPRICE = 0;

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getORDERNO() {
        return ORDERNO;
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

    public double getSELLPRICE() {
        return SELLPRICE;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTGLORDER() {
        return TGLORDER;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setSELLPRICE(double SELLPRICE) {
        this.SELLPRICE = SELLPRICE;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTGLORDER(String TGLORDER) {
        this.TGLORDER = TGLORDER;
    }
}
