/*
 * Holds one row of the FBO table in ESKA.db, with a getter and setter for each of its twelve
 * columns that only read or assign the field. Five columns carry primaryKey = true: CUSTNO,
 * I_NUMBER, PCODE, SFA_ORDER_NO and ORDERNO, so a row is identified by all five together. I_ITEM,
 * the two quantities, the texts and SALES_ORDERNO are plain data. No method depends on another, so
 * no call order is needed.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FBO")
public class FBOModel {
    /**
     * CUSTNO here is declared with length 20, wider than the 15 used for CUSTNO in FArTransModel
     * and FBilltoModel.
     */
    @Column(length = 20, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO= "";
    @Column(length = 10, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String I_NUMBER= "";
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String I_ITEM= "";
    @Column(length = 25, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String PCODE= "";
    /**
     * I_QTY and BO_QTY are int INTEGER columns that start at 0. The setters accept any int,
     * negatives included, and nothing here ties one quantity to the other.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int I_QTY= 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int BO_QTY= 0;
    @Column(length = 100,type = FieldTypeEnum.NVARCHAR)
    private String PESAN= "";
    /**
     * DOC_DATE is a string of declared length 20, not a date type, and its format is not checked
     * here.
     */
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String DOC_DATE= "";
    @Column(length = 30, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String SFA_ORDER_NO= "";
    @Column(length = 20, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO= "";
    /**
     * MESSAGE is the only TEXT column and declares no length, unlike PESAN, which is NVARCHAR with
     * length 100.
     */
    @Column(type = FieldTypeEnum.TEXT)
    private String MESSAGE= "";
    @Column(length = 50,type = FieldTypeEnum.NVARCHAR)
    private String SALES_ORDERNO= "";

    public FBOModel() {
        super();
    }

    public int getBO_QTY() {
        return BO_QTY;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOC_DATE() {
        return DOC_DATE;
    }

    public String getI_ITEM() {
        return I_ITEM;
    }

    public String getI_NUMBER() {
        return I_NUMBER;
    }

    public int getI_QTY() {
        return I_QTY;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPESAN() {
        return PESAN;
    }

    public String getSALES_ORDERNO() {
        return SALES_ORDERNO;
    }

    public String getSFA_ORDER_NO() {
        return SFA_ORDER_NO;
    }

    public void setBO_QTY(int bo_qty) {
        BO_QTY = bo_qty;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setDOC_DATE(String doc_date) {
        DOC_DATE = doc_date;
    }

    public void setI_ITEM(String i_item) {
        I_ITEM = i_item;
    }

    public void setI_NUMBER(String i_number) {
        I_NUMBER = i_number;
    }

    public void setI_QTY(int i_qty) {
        I_QTY = i_qty;
    }

    public void setMESSAGE(String message) {
        MESSAGE = message;
    }

    public void setORDERNO(String orderno) {
        ORDERNO = orderno;
    }

    public void setPCODE(String pcode) {
        PCODE = pcode;
    }

    public void setPESAN(String pesan) {
        PESAN = pesan;
    }

    public void setSALES_ORDERNO(String sales_orderno) {
        SALES_ORDERNO = sales_orderno;
    }

    public void setSFA_ORDER_NO(String sfa_order_no) {
        SFA_ORDER_NO = sfa_order_no;
    }
}
