/*
 * Plain holder for one row of figures, with 27 fields in all. These are the identifying strings
 * CUSTNO, SLSNO, ORDERNO, TGLORDER, PCODE and PCODENAME; five unit strings; PCODEUCI; four FLAG_
 * strings; target and actual doubles for MSL, MSS and NPD; TRX_TYPE; and line and total quantity
 * and amount. It has no logic: each getter returns its field and each setter overwrites it, so any
 * relation between the numbers must be kept by the code that fills it.
 */
package com.solbetra.eskamobile.Object;

public class ActualSalesMTDCustObject {
    private String CUSTNO = "";
    private String SLSNO = "";
    private String ORDERNO = "";
    /**
     * TGLORDER is held as a String, so any date it carries keeps whatever text form it was set
     * with and is not parsed here.
     */
    private String TGLORDER = "";
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * UNIT1 through UNIT5 are five separate string slots with no shared array or index, so code
     * that handles every unit has to call each getter by name.
     */
    private String UNIT1 = "";
    private String UNIT2 = "";
    private String UNIT3 = "";
    private String UNIT4 = "";
    private String UNIT5 = "";
    private String PCODEUCI = "";
    /**
     * The four FLAG_ fields are strings, not booleans, so a test on them compares text. An unset
     * flag is the empty string.
     */
    private String FLAG_MSL = "";
    private String FLAG_NPD = "";
    private String FLAG_MSS = "";
    private String FLAG_MSS_OUTLET = "";
    /**
     * Each TARGET_ value has a matching ACTUAL_ value further down, and all are doubles starting
     * at 0. Dividing an actual by a target that was left at 0 gives Infinity, or NaN if the actual
     * is also 0, under double arithmetic, so a ratio needs a guard.
     */
    private double TARGET_MSL = 0;
    private double TARGET_MSS = 0;
    private double TARGET_NPD = 0;
    private double ACTUAL_MSL = 0;
    private double ACTUAL_MSS = 0;
    private double ACTUAL_NPD = 0;
    private String TRX_TYPE = "";
    /**
     * QTY and TOTAL_QTY are int while AMOUNT and TOTAL_AMOUNT are double, so quantities hold whole
     * numbers only, up to 2,147,483,647. Nothing here makes the totals equal any sum of the line
     * values.
     */
    private int QTY = 0;
    private double AMOUNT = 0;
    private int TOTAL_QTY = 0;
    private double TOTAL_AMOUNT = 0;

    public double getACTUAL_MSL() {
        return ACTUAL_MSL;
    }

    public double getACTUAL_MSS() {
        return ACTUAL_MSS;
    }

    public double getACTUAL_NPD() {
        return ACTUAL_NPD;
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_MSL() {
        return FLAG_MSL;
    }

    public String getFLAG_MSS() {
        return FLAG_MSS;
    }

    public String getFLAG_MSS_OUTLET() {
        return FLAG_MSS_OUTLET;
    }

    public String getFLAG_NPD() {
        return FLAG_NPD;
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

    public String getPCODEUCI() {
        return PCODEUCI;
    }

    public int getQTY() {
        return QTY;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public double getTARGET_MSL() {
        return TARGET_MSL;
    }

    public double getTARGET_MSS() {
        return TARGET_MSS;
    }

    public double getTARGET_NPD() {
        return TARGET_NPD;
    }

    public String getTGLORDER() {
        return TGLORDER;
    }

    public double getTOTAL_AMOUNT() {
        return TOTAL_AMOUNT;
    }

    public int getTOTAL_QTY() {
        return TOTAL_QTY;
    }

    public String getTRX_TYPE() {
        return TRX_TYPE;
    }

    public String getUNIT1() {
        return UNIT1;
    }

    public String getUNIT2() {
        return UNIT2;
    }

    public String getUNIT3() {
        return UNIT3;
    }

    public String getUNIT4() {
        return UNIT4;
    }

    public String getUNIT5() {
        return UNIT5;
    }

    public void setACTUAL_MSL(double actual_msl) {
        ACTUAL_MSL = actual_msl;
    }

    public void setACTUAL_MSS(double actual_mss) {
        ACTUAL_MSS = actual_mss;
    }

    public void setACTUAL_NPD(double actual_npd) {
        ACTUAL_NPD = actual_npd;
    }

    public void setAMOUNT(double amount) {
        AMOUNT = amount;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setFLAG_MSL(String flag_msl) {
        FLAG_MSL = flag_msl;
    }

    public void setFLAG_MSS(String flag_mss) {
        FLAG_MSS = flag_mss;
    }

    public void setFLAG_MSS_OUTLET(String flag_mss_outlet) {
        FLAG_MSS_OUTLET = flag_mss_outlet;
    }

    public void setFLAG_NPD(String flag_npd) {
        FLAG_NPD = flag_npd;
    }

    public void setORDERNO(String orderno) {
        ORDERNO = orderno;
    }

    public void setPCODE(String pcode) {
        PCODE = pcode;
    }

    public void setPCODENAME(String pcodename) {
        PCODENAME = pcodename;
    }

    public void setPCODEUCI(String pcodeuci) {
        PCODEUCI = pcodeuci;
    }

    public void setQTY(int qty) {
        QTY = qty;
    }

    public void setSLSNO(String slsno) {
        SLSNO = slsno;
    }

    public void setTARGET_MSL(double target_msl) {
        TARGET_MSL = target_msl;
    }

    public void setTARGET_MSS(double target_mss) {
        TARGET_MSS = target_mss;
    }

    public void setTARGET_NPD(double target_npd) {
        TARGET_NPD = target_npd;
    }

    public void setTGLORDER(String tglorder) {
        TGLORDER = tglorder;
    }

    public void setTOTAL_AMOUNT(double total_amount) {
        TOTAL_AMOUNT = total_amount;
    }

    public void setTOTAL_QTY(int total_qty) {
        TOTAL_QTY = total_qty;
    }

    public void setTRX_TYPE(String trx_type) {
        TRX_TYPE = trx_type;
    }

    public void setUNIT1(String unit1) {
        UNIT1 = unit1;
    }

    public void setUNIT2(String unit2) {
        UNIT2 = unit2;
    }

    public void setUNIT3(String unit3) {
        UNIT3 = unit3;
    }

    public void setUNIT4(String unit4) {
        UNIT4 = unit4;
    }

    public void setUNIT5(String unit5) {
        UNIT5 = unit5;
    }
}
