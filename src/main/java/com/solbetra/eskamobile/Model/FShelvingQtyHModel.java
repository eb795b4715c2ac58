/*
 * Represents one row of the FSHELVING_QTY_H table in ESKA.db, using the same key as
 * FShelfingHModel: RAKID, CUSTNO, RAKNAME and GROUPOUT, with identical declared lengths. It keeps
 * that class's text columns but has none of PANJANG_RAK, LEBAR_RAK or SHELFING, and it adds
 * TGL_SHELF. Its four key columns reappear with the same lengths in FShelvingQtyDModel, which adds
 * TGL_SHELF and PCODE to them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHELVING_QTY_H")
public class FShelvingQtyHModel
{
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RAKID = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    /**
     * TGL and TGL_SHELF are separate 10-character text columns. Neither is parsed or checked as a
     * date, so any string, even one longer than 10 characters, is kept as given.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_RAK = "";

    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RAKNAME = "";

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String PLANO_ID = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String GROUPOUT = "";

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String GROUPNAME = "";

    /**
     * INACTIVE declares length 1, but nothing in this class restricts which value is written.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String INACTIVE = "";

    /**
     * TGL_SHELF is not a key column here, although the column of the same name in
     * FShelvingQtyDModel is.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL_SHELF = "";

    public String getCUSTNO() {
        return this.CUSTNO;
    }

    public String getFOTO() {
        return this.FOTO;
    }

    public String getGROUPNAME() {
        return this.GROUPNAME;
    }

    public String getGROUPOUT() {
        return this.GROUPOUT;
    }

    public String getINACTIVE() {
        return this.INACTIVE;
    }

    public String getPLANO_ID() {
        return this.PLANO_ID;
    }

    public String getRAKID() {
        return this.RAKID;
    }

    public String getRAKNAME() {
        return this.RAKNAME;
    }

    public String getTGL() {
        return this.TGL;
    }

    public String getTGL_SHELF() {
        return this.TGL_SHELF;
    }

    public String getTYPE_RAK() {
        return this.TYPE_RAK;
    }

    public void setCUSTNO(String custNo) {
        this.CUSTNO = custNo;
    }

    public void setFOTO(String foto) {
        this.FOTO = foto;
    }

    public void setGROUPNAME(String groupName) {
        this.GROUPNAME = groupName;
    }

    public void setGROUPOUT(String groupOut) {
        this.GROUPOUT = groupOut;
    }

    public void setINACTIVE(String inactive) {
        this.INACTIVE = inactive;
    }

    public void setPLANO_ID(String planoId) {
        this.PLANO_ID = planoId;
    }

    /**
     * Assigning RAKID, CUSTNO, RAKNAME or GROUPOUT changes the composite key the instance carries.
     * The remaining setters change only non-key columns.
     */
    public void setRAKID(String rakId) {
        this.RAKID = rakId;
    }

    public void setRAKNAME(String rakName) {
        this.RAKNAME = rakName;
    }

    public void setTGL(String tgl) {
        this.TGL = tgl;
    }

    public void setTGL_SHELF(String tglShelf) {
        this.TGL_SHELF = tglShelf;
    }

    public void setTYPE_RAK(String typeRak) {
        this.TYPE_RAK = typeRak;
    }
}
