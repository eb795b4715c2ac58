/*
 * Holds one row of the M_SDEAL_RLS table in ESKA.db as a plain bean. The row has a composite key
 * of REL_ID and SD_ID plus a long run of one-character columns, each a private String field with a
 * matching getter and setter. The Table, Database and Column annotations declare the table, the
 * database file, and each column's NVARCHAR type, length and key flag; the class itself reads and
 * writes nothing. Every field starts as the empty string, so each getter on a fresh instance
 * returns "" rather than null until its setter is called.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * M_SDEAL_RLS is the only table in this group that carries the one-character columns. The other
 * model classes beside it hold just REL_ID paired with a single other id.
 */
@Table(name = "M_SDEAL_RLS")
@Database(name = "ESKA.db")
public class MSDealRlsModel {
    /**
     * REL_ID and SD_ID both carry primaryKey = true, so the pair identifies a row, and one REL_ID
     * may appear with several SD_ID values. Every link table alongside this one also uses REL_ID
     * as the first half of its key.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String REL_ID = "";
    /**
     * Returns the stored reference as is: the empty string until a setter runs, and null only if
     * null was passed in.
     */
    public String getREL_ID() {
        return REL_ID;
    }
    /**
     * The value is stored as given. A null or a string over 30 characters is accepted here,
     * because the annotation's length is not applied by this setter.
     */
    public void setREL_ID(String value) {
        REL_ID = value;
    }
    /**
     * SD_ID completes the key. Both key fields default to the empty string, so two instances left
     * at their defaults carry the same key until both setters are called.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SD_ID = "";
    public String getSD_ID() {
        return SD_ID;
    }
    public void setSD_ID(String value) {
        SD_ID = value;
    }
    /**
     * ALL_RG, ALL_EN and ALL_BR share their suffixes with the link tables M_SDEAL_RO_RG,
     * M_SDEAL_RO_EN and M_SDEAL_RO_BR. Each of those tables pairs a REL_ID with one RID, EID or
     * BID.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_RG = "";
    public String getALL_RG() {
        return ALL_RG;
    }
    public void setALL_RG(String value) {
        ALL_RG = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_EN = "";
    public String getALL_EN() {
        return ALL_EN;
    }
    public void setALL_EN(String value) {
        ALL_EN = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_BR = "";
    public String getALL_BR() {
        return ALL_BR;
    }
    public void setALL_BR(String value) {
        ALL_BR = value;
    }
    /**
     * The thirteen ALL_CST_ columns, from ALL_CST_DSRTK to ALL_CST_CUST, are declared the same way
     * as the flags above: length 1, NVARCHAR, and empty by default.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_DSRTK = "";
    public String getALL_CST_DSRTK() {
        return ALL_CST_DSRTK;
    }
    public void setALL_CST_DSRTK(String value) {
        ALL_CST_DSRTK = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_BEAT = "";
    public String getALL_CST_BEAT() {
        return ALL_CST_BEAT;
    }
    public void setALL_CST_BEAT(String value) {
        ALL_CST_BEAT = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_SBEAT = "";
    public String getALL_CST_SBEAT() {
        return ALL_CST_SBEAT;
    }
    public void setALL_CST_SBEAT(String value) {
        ALL_CST_SBEAT = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_GRP = "";
    public String getALL_CST_GRP() {
        return ALL_CST_GRP;
    }
    public void setALL_CST_GRP(String value) {
        ALL_CST_GRP = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_TYP = "";
    public String getALL_CST_TYP() {
        return ALL_CST_TYP;
    }
    public void setALL_CST_TYP(String value) {
        ALL_CST_TYP = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_CAT = "";
    public String getALL_CST_CAT() {
        return ALL_CST_CAT;
    }
    public void setALL_CST_CAT(String value) {
        ALL_CST_CAT = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_CLAS = "";
    public String getALL_CST_CLAS() {
        return ALL_CST_CLAS;
    }
    public void setALL_CST_CLAS(String value) {
        ALL_CST_CLAS = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_LOC = "";
    public String getALL_CST_LOC() {
        return ALL_CST_LOC;
    }
    public void setALL_CST_LOC(String value) {
        ALL_CST_LOC = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_MRKT = "";
    public String getALL_CST_MRKT() {
        return ALL_CST_MRKT;
    }
    public void setALL_CST_MRKT(String value) {
        ALL_CST_MRKT = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_INDS = "";
    public String getALL_CST_INDS() {
        return ALL_CST_INDS;
    }
    public void setALL_CST_INDS(String value) {
        ALL_CST_INDS = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_TOP = "";
    public String getALL_CST_TOP() {
        return ALL_CST_TOP;
    }
    public void setALL_CST_TOP(String value) {
        ALL_CST_TOP = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_CNTR = "";
    public String getALL_CST_CNTR() {
        return ALL_CST_CNTR;
    }
    public void setALL_CST_CNTR(String value) {
        ALL_CST_CNTR = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_CST_CUST = "";
    public String getALL_CST_CUST() {
        return ALL_CST_CUST;
    }
    public void setALL_CST_CUST(String value) {
        ALL_CST_CUST = value;
    }
    /**
     * The product group starts with ALL_PRD_PRIN and ALL_PRD_LN. ALL_PRD_LV2 to ALL_PRD_LV12 then
     * share level numbers with the link tables M_SDEAL_RP_PRD_LV2 to LV12, whose keys pair REL_ID
     * with LV2_ID up to LV12_ID.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_PRIN = "";
    public String getALL_PRD_PRIN() {
        return ALL_PRD_PRIN;
    }
    public void setALL_PRD_PRIN(String value) {
        ALL_PRD_PRIN = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LN = "";
    public String getALL_PRD_LN() {
        return ALL_PRD_LN;
    }
    public void setALL_PRD_LN(String value) {
        ALL_PRD_LN = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV2 = "";
    public String getALL_PRD_LV2() {
        return ALL_PRD_LV2;
    }
    public void setALL_PRD_LV2(String value) {
        ALL_PRD_LV2 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV3 = "";
    public String getALL_PRD_LV3() {
        return ALL_PRD_LV3;
    }
    public void setALL_PRD_LV3(String value) {
        ALL_PRD_LV3 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV4 = "";
    public String getALL_PRD_LV4() {
        return ALL_PRD_LV4;
    }
    public void setALL_PRD_LV4(String value) {
        ALL_PRD_LV4 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV5 = "";
    public String getALL_PRD_LV5() {
        return ALL_PRD_LV5;
    }
    public void setALL_PRD_LV5(String value) {
        ALL_PRD_LV5 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV6 = "";
    public String getALL_PRD_LV6() {
        return ALL_PRD_LV6;
    }
    public void setALL_PRD_LV6(String value) {
        ALL_PRD_LV6 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV7 = "";
    public String getALL_PRD_LV7() {
        return ALL_PRD_LV7;
    }
    public void setALL_PRD_LV7(String value) {
        ALL_PRD_LV7 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV8 = "";
    public String getALL_PRD_LV8() {
        return ALL_PRD_LV8;
    }
    public void setALL_PRD_LV8(String value) {
        ALL_PRD_LV8 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV9 = "";
    public String getALL_PRD_LV9() {
        return ALL_PRD_LV9;
    }
    public void setALL_PRD_LV9(String value) {
        ALL_PRD_LV9 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV10 = "";
    public String getALL_PRD_LV10() {
        return ALL_PRD_LV10;
    }
    public void setALL_PRD_LV10(String value) {
        ALL_PRD_LV10 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV11 = "";
    public String getALL_PRD_LV11() {
        return ALL_PRD_LV11;
    }
    public void setALL_PRD_LV11(String value) {
        ALL_PRD_LV11 = value;
    }
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_LV12 = "";
    public String getALL_PRD_LV12() {
        return ALL_PRD_LV12;
    }
    public void setALL_PRD_LV12(String value) {
        ALL_PRD_LV12 = value;
    }
    /**
     * ALL_PRD_PCODE closes the column list. A new column follows the same pattern of annotated
     * field, getter and setter, and nothing else in this class needs to change.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALL_PRD_PCODE = "";
    public String getALL_PRD_PCODE() {
        return ALL_PRD_PCODE;
    }
    public void setALL_PRD_PCODE(String value) {
        ALL_PRD_PCODE = value;
    }
}
