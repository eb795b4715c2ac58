/*
 * Holds one row of the FMAP_QR table in ESKA.db: CUSTNO and QRCODE are both flagged as primary key
 * columns, and ONEID is a plain column. It is a bean whose getters and setters do no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMAP_QR")
public class FMapQRModel {

    /**
     * CUSTNO is declared with length 30 and QRCODE with length 50. Both carry primaryKey = true,
     * so the declared key is the pair of them.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String QRCODE;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String ONEID;

    /**
     * All three fields start as "", so getters return empty text rather than null until set.
     */
    public FMapQRModel() {
        this.CUSTNO = "";
        this.QRCODE  = "";
        this.ONEID = "";
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getONEID() {
        return ONEID;
    }

    public void setONEID(String ONEID) {
        this.ONEID = ONEID;
    }

    public String getQRCODE() {
        return QRCODE;
    }

    public void setQRCODE(String QRCODE) {
        this.QRCODE = QRCODE;
    }

}
