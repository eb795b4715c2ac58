/*
 * Holds one row of the FSHELFING_H table in ESKA.db as a mutable bean. Each private field carries
 * @Column metadata giving its storage type, declared length and whether it is part of the primary
 * key, and a public getter/setter pair exposes it. Four columns are flagged primaryKey: RAKID,
 * CUSTNO, RAKNAME and GROUPOUT, so a row is identified by their combination rather than by any one
 * of them. Every field starts at an empty string or zero, so a new instance returns no null until
 * a setter is given null.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHELFING_H")
public class FShelfingHModel
{
    /**
     * First of the four key columns. Together with CUSTNO, RAKNAME and GROUPOUT it forms the
     * composite key, so RAKID "R1" with CUSTNO "C1" and RAKID "R1" with CUSTNO "C2" are different
     * keys.
     */
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RAKID = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";

    /**
     * PANJANG_RAK, LEBAR_RAK and SHELFING are integers with no declared length. An unset value
     * reads back as 0 and cannot be told apart from a stored 0.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int PANJANG_RAK = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int LEBAR_RAK = 0;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_RAK = "";

    @Column(type = FieldTypeEnum.INTEGER)
    private int SHELFING = 0;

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

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String INACTIVE = "";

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

    public int getLEBAR_RAK() {
        return this.LEBAR_RAK;
    }

    public int getPANJANG_RAK() {
        return this.PANJANG_RAK;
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

    public int getSHELFING() {
        return this.SHELFING;
    }

    public String getTGL() {
        return this.TGL;
    }

    public String getTYPE_RAK() {
        return this.TYPE_RAK;
    }

    /**
     * Setters assign exactly what they are given and check nothing against the declared length, so
     * a 20-character value passes here although CUSTNO declares 18. A null argument is also
     * accepted and replaces the empty-string default.
     */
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

    public void setLEBAR_RAK(int lebarRak) {
        this.LEBAR_RAK = lebarRak;
    }

    public void setPANJANG_RAK(int panjangRak) {
        this.PANJANG_RAK = panjangRak;
    }

    public void setPLANO_ID(String planoId) {
        this.PLANO_ID = planoId;
    }

    public void setRAKID(String rakId) {
        this.RAKID = rakId;
    }

    public void setRAKNAME(String rakName) {
        this.RAKNAME = rakName;
    }

    public void setSHELFING(int shelfing) {
        this.SHELFING = shelfing;
    }

    public void setTGL(String tgl) {
        this.TGL = tgl;
    }

    public void setTYPE_RAK(String typeRak) {
        this.TYPE_RAK = typeRak;
    }
}
