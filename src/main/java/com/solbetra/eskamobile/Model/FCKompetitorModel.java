/*
 * Holds one row of FCKOMPETITOR in ESKA.db: four NVARCHAR columns and two LONG columns, each with
 * a getter and setter that only read or assign the field. No column is marked primaryKey, so the
 * annotations declare no key for this table.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCKOMPETITOR")
public class FCKompetitorModel {
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String KOMPCODE = "";
    /**
     * PCODE here is declared with length 15, shorter than the 25 used for PCODE in FBOModel.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * RP and QTY are long values declared as LONG columns that start at 0. The setters store any
     * long unchanged, negatives included.
     */
    @Column(type = FieldTypeEnum.LONG)
    private long RP = 0;
    @Column(type = FieldTypeEnum.LONG)
    private long QTY = 0;

    public FCKompetitorModel() {
        super();
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getKOMPCODE() {
        return KOMPCODE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public long getQTY() {
        return QTY;
    }

    public long getRP() {
        return RP;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setDOCNO(String docno) {
        DOCNO = docno;
    }

    public void setKOMPCODE(String kompcode) {
        KOMPCODE = kompcode;
    }

    public void setPCODE(String pcode) {
        PCODE = pcode;
    }

    public void setQTY(long qty) {
        QTY = qty;
    }

    public void setRP(long rp) {
        RP = rp;
    }
}
