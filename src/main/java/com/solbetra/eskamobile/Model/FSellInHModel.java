/*
 * Holds one header row of the FSELLIN_H table in ESKA.db as a mutable bean. There are thirty
 * columns, and each is a private field that starts as "" or 0.0, with a getter and setter that
 * copy the value in or out with no checks. Callers fill an instance through the setters and read
 * it back through the getters. The class itself does no computation, so any rule on lengths,
 * formats or totals is left to whoever calls the setters. The three primaryKey columns ORDERNO,
 * SLSNO and CUSTNO identify a row together.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FSELLIN_H")
@Database(name = "ESKA.db")
public class FSellInHModel {
    /**
     * ORDERNO, SLSNO and CUSTNO are the primaryKey columns. CUSTNO is declared after TRANSTYPE, so
     * the field order does not keep the key columns together.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String ORDERNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String SLSNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String TRANSTYPE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String ORDERDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String PAYTYPE = "";
    /**
     * CASTDISC and CASTDISCRP are declared FLOAT and SUBTOTALR is declared MONEY. All three are
     * Java doubles starting at 0.0, so binary floating-point rounding applies to any arithmetic a
     * caller does on them.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISC = 0.0d;
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISCRP = 0.0d;
    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALR = 0.0d;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 200)
    private String KS = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CTERM = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 35)
    private String PONO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 200)
    private String CTO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String FLAGCL = "";
    /**
     * CUSTNOTO, CUSTNOBILL and CUSTNO_ORIGIN share the 18-character length of the key CUSTNO, so a
     * value copied from CUSTNO fits each of them.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNOTO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNOBILL = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String SDIV = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String SLSDIV = "";
    /**
     * SLSNO_F allows 18 characters, while SLSNO and SLSNO_ORIGIN allow only 10.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String SLSNO_F = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL_KIRIM = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_CETAK = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO_ORIGIN= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String BID_ORIGIN= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNO_ORIGIN="";
    /**
     * TIMEIN and TIMEOUT are plain Strings of up to 19 characters. No parsing happens here, so
     * their format is whatever the caller stores.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 19)
    private String TIMEIN="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 19)
    private String TIMEOUT="";
    /**
     * LA and LG are kept as Strings of up to 50 characters, not as numbers, so any numeric use
     * needs parsing by the caller.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String LA="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String LG="";
    /**
     * FLAG_NOO is the column this header has where FSellOutHModel has FLAG_AUTOGENERATE. The other
     * columns of the two classes match in name, type and length.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_NOO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_KIRIM = "";

    /**
     * Getters return the field reference directly. Because String is immutable, a caller cannot
     * change this object through a returned value.
     */
    public String getBID_ORIGIN()
    {
        return BID_ORIGIN;
    }

    public double getCASTDISC()
    {
        return CASTDISC;
    }

    public double getCASTDISCRP()
    {
        return CASTDISCRP;
    }

    public String getCTERM()
    {
        return CTERM;
    }

    public String getCTO()
    {
        return CTO;
    }

    public String getCUSTNO()
    {
        return CUSTNO;
    }

    public String getCUSTNOBILL()
    {
        return CUSTNOBILL;
    }

    public String getCUSTNOTO()
    {
        return CUSTNOTO;
    }

    public String getCUSTNO_ORIGIN()
    {
        return CUSTNO_ORIGIN;
    }

    public String getFLAGCL()
    {
        return FLAGCL;
    }

    public String getFLAG_CETAK()
    {
        return FLAG_CETAK;
    }

    public String getFLAG_KIRIM()
    {
        return FLAG_KIRIM;
    }

    public String getFLAG_NOO()
    {
        return FLAG_NOO;
    }

    public String getKS()
    {
        return KS;
    }

    public String getLA()
    {
        return LA;
    }

    public String getLG()
    {
        return LG;
    }

    public String getORDERDATE()
    {
        return ORDERDATE;
    }

    public String getORDERNO()
    {
        return ORDERNO;
    }

    public String getPAYTYPE()
    {
        return PAYTYPE;
    }

    public String getPONO()
    {
        return PONO;
    }

    public String getSDIV()
    {
        return SDIV;
    }

    public String getSLSDIV()
    {
        return SLSDIV;
    }

    public String getSLSNO()
    {
        return SLSNO;
    }

    public String getSLSNO_F()
    {
        return SLSNO_F;
    }

    public String getSLSNO_ORIGIN()
    {
        return SLSNO_ORIGIN;
    }

    public double getSUBTOTALR()
    {
        return SUBTOTALR;
    }

    public String getTGL_KIRIM()
    {
        return TGL_KIRIM;
    }

    public String getTIMEIN()
    {
        return TIMEIN;
    }

    public String getTIMEOUT()
    {
        return TIMEOUT;
    }

    public String getTRANSTYPE()
    {
        return TRANSTYPE;
    }

    /**
     * Setters assign without null, trim or length checks. After a setter is called with null, the
     * matching getter returns null instead of the initial empty string.
     */
    public void setBID_ORIGIN(String value)
    {
        BID_ORIGIN = value;
    }

    public void setCASTDISC(double value)
    {
        CASTDISC = value;
    }

    public void setCASTDISCRP(double value)
    {
        CASTDISCRP = value;
    }

    public void setCTERM(String value)
    {
        CTERM = value;
    }

    public void setCTO(String value)
    {
        CTO = value;
    }

    public void setCUSTNO(String value)
    {
        CUSTNO = value;
    }

    public void setCUSTNOBILL(String value)
    {
        CUSTNOBILL = value;
    }

    public void setCUSTNOTO(String value)
    {
        CUSTNOTO = value;
    }

    public void setCUSTNO_ORIGIN(String value)
    {
        CUSTNO_ORIGIN = value;
    }

    public void setFLAGCL(String value)
    {
        FLAGCL = value;
    }

    public void setFLAG_CETAK(String value)
    {
        FLAG_CETAK = value;
    }

    public void setFLAG_KIRIM(String value)
    {
        FLAG_KIRIM = value;
    }

    public void setFLAG_NOO(String value)
    {
        FLAG_NOO = value;
    }

    public void setKS(String value)
    {
        KS = value;
    }

    public void setLA(String value)
    {
        LA = value;
    }

    public void setLG(String value)
    {
        LG = value;
    }

    public void setORDERDATE(String value)
    {
        ORDERDATE = value;
    }

    public void setORDERNO(String value)
    {
        ORDERNO = value;
    }

    public void setPAYTYPE(String value)
    {
        PAYTYPE = value;
    }

    public void setPONO(String value)
    {
        PONO = value;
    }

    public void setSDIV(String value)
    {
        SDIV = value;
    }

    public void setSLSDIV(String value)
    {
        SLSDIV = value;
    }

    public void setSLSNO(String value)
    {
        SLSNO = value;
    }

    public void setSLSNO_F(String value)
    {
        SLSNO_F = value;
    }

    public void setSLSNO_ORIGIN(String value)
    {
        SLSNO_ORIGIN = value;
    }

    /**
     * Stores SUBTOTALR exactly as given. Nothing here derives it from CASTDISC, CASTDISCRP or any
     * other field.
     */
    public void setSUBTOTALR(double value)
    {
        SUBTOTALR = value;
    }

    public void setTGL_KIRIM(String value)
    {
        TGL_KIRIM = value;
    }

    public void setTIMEIN(String value)
    {
        TIMEIN = value;
    }

    public void setTIMEOUT(String value)
    {
        TIMEOUT = value;
    }

    public void setTRANSTYPE(String value)
    {
        TRANSTYPE = value;
    }


}
