/*
 * Holds one row of the SFA_SHELVING_DISC_D table as a plain bean: private fields preset to "" or
 * 0, each read and written through a getter and a setter that assigns directly. Annotations name
 * the table and database, give column types and lengths, and flag seven fields as primary key:
 * five declared first, plus SFA_DISC_SLSNO and SFA_DISC_CUSTNO at the end. Besides the discount
 * amounts, it carries input-side principal fields and transaction-context text columns.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SHELVING_DISC_D")
public class SfaShelvingDiscDModel {
	/**
	 * SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL and SFA_DISC_PCODE begin the key in the same form as
	 * in SfaFOrderDiscDModel. SEQ_NO, SFA_DISC_SLSNO and SFA_DISC_CUSTNO extend it.
	 */
	@Column(length=30, primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DOC_NO = "";
	@Column(length=30,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_ID = "";
	@Column(length=30,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_LEVEL = "";
	@Column(length=25,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_PCODE = "";
	/**
	 * Because SEQ_NO is a key field, the same document, discount, level and pcode may appear on
	 * several rows. For example, SEQ_NO 1 and 2 with every other key value equal are two distinct
	 * rows.
	 */
	@Column(primaryKey=true, type=FieldTypeEnum.INTEGER)
	private int SEQ_NO = 0;
	/**
	 * Percentage and amount doubles are stored side by side, with no code here computing one from
	 * the other.
	 */
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_PRINCIPAL_PCT = 0;
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_PRINCIPAL_AMT = 0;
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_DIST_PCT = 0;
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_DIST_AMT = 0;

	@Column(length=10, type=FieldTypeEnum.NVARCHAR)
	private String SLSNO_ORIGIN = "";
	@Column(length=6, type=FieldTypeEnum.NVARCHAR)
	private String BID_ORIGIN = "";
	@Column(length=18, type=FieldTypeEnum.NVARCHAR)
	private String CUSTNO_ORIGIN = "";

	@Column(length=1, type=FieldTypeEnum.NVARCHAR)
	private String DISCTYPE = "";
	/**
	 * A 50-character text column and, unlike the key fields, not part of the row's identity.
	 */
	@Column(length=50, type=FieldTypeEnum.NVARCHAR)
	private String PRINCIPAL_FG_INPUT = "";
	@Column(type=FieldTypeEnum.INTEGER)
	private double PRINCIPAL_PCT_INPUT = 0;
	@Column(type=FieldTypeEnum.INTEGER)
	private double PRINCIPAL_AMT_INPUT = 0;

	/**
	 * These text columns are declared 30 characters wide, whereas SfaFOrderDiscBModel declares its
	 * fields of the same names 10 wide. Values copied from here into that model may exceed its
	 * declared length.
	 */
	@Column(length=30, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_TRANSDATE = "";
	@Column(length=30, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_BRANCH = "";
	/**
	 * Declared after the non-key columns but flagged primaryKey, so a complete key for this row
	 * needs all seven key values, including these two.
	 */
	@Column(length=30,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_SLSNO = "";
	@Column(length=30,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_CUSTNO = "";

	/**
	 * Getters return fields directly; an unset field reads back as "" or 0.
	 */
	public String getBID_ORIGIN() {
		return BID_ORIGIN;
	}
	public String getCUSTNO_ORIGIN() {
		return CUSTNO_ORIGIN;
	}
	public String getDISCTYPE() {
		return DISCTYPE;
	}
	public double getPRINCIPAL_AMT_INPUT() {
		return PRINCIPAL_AMT_INPUT;
	}
	public String getPRINCIPAL_FG_INPUT() {
		return PRINCIPAL_FG_INPUT;
	}
	public double getPRINCIPAL_PCT_INPUT() {
		return PRINCIPAL_PCT_INPUT;
	}
	public int getSEQ_NO() {
		return SEQ_NO;
	}
	public String getSFA_DISC_BRANCH() {
		return SFA_DISC_BRANCH;
	}
	public String getSFA_DISC_CUSTNO() {
		return SFA_DISC_CUSTNO;
	}
	public double getSFA_DISC_DIST_AMT() {
		return SFA_DISC_DIST_AMT;
	}
	public double getSFA_DISC_DIST_PCT() {
		return SFA_DISC_DIST_PCT;
	}
	public String getSFA_DISC_ID() {
		return SFA_DISC_ID;
	}
	public String getSFA_DISC_LEVEL() {
		return SFA_DISC_LEVEL;
	}
	public String getSFA_DISC_PCODE() {
		return SFA_DISC_PCODE;
	}
	public double getSFA_DISC_PRINCIPAL_AMT() {
		return SFA_DISC_PRINCIPAL_AMT;
	}
	public double getSFA_DISC_PRINCIPAL_PCT() {
		return SFA_DISC_PRINCIPAL_PCT;
	}
	public String getSFA_DISC_SLSNO() {
		return SFA_DISC_SLSNO;
	}
	public String getSFA_DISC_TRANSDATE() {
		return SFA_DISC_TRANSDATE;
	}
	public String getSFA_DOC_NO() {
		return SFA_DOC_NO;
	}
	public String getSLSNO_ORIGIN() {
		return SLSNO_ORIGIN;
	}
	/**
	 * Setters store their argument with no checks, so null, empty or over-length strings and
	 * negative numbers all pass through unchanged.
	 */
	public void setBID_ORIGIN(String bID_ORIGIN) {
		BID_ORIGIN = bID_ORIGIN;
	}
	public void setCUSTNO_ORIGIN(String cUSTNO_ORIGIN) {
		CUSTNO_ORIGIN = cUSTNO_ORIGIN;
	}
	public void setDISCTYPE(String dISCTYPE) {
		DISCTYPE = dISCTYPE;
	}
	public void setPRINCIPAL_AMT_INPUT(double pRINCIPAL_AMT_INPUT) {
		PRINCIPAL_AMT_INPUT = pRINCIPAL_AMT_INPUT;
	}
	public void setPRINCIPAL_FG_INPUT(String pRINCIPAL_FG_INPUT) {
		PRINCIPAL_FG_INPUT = pRINCIPAL_FG_INPUT;
	}
	public void setPRINCIPAL_PCT_INPUT(double pRINCIPAL_PCT_INPUT) {
		PRINCIPAL_PCT_INPUT = pRINCIPAL_PCT_INPUT;
	}
	public void setSEQ_NO(int sEQ_NO) {
		SEQ_NO = sEQ_NO;
	}
	public void setSFA_DISC_BRANCH(String sFA_DISC_BRANCH) {
		SFA_DISC_BRANCH = sFA_DISC_BRANCH;
	}
	public void setSFA_DISC_CUSTNO(String sFA_DISC_CUSTNO) {
		SFA_DISC_CUSTNO = sFA_DISC_CUSTNO;
	}
	public void setSFA_DISC_DIST_AMT(double sFA_DISC_DIST_AMT) {
		SFA_DISC_DIST_AMT = sFA_DISC_DIST_AMT;
	}
	public void setSFA_DISC_DIST_PCT(double sFA_DISC_DIST_PCT) {
		SFA_DISC_DIST_PCT = sFA_DISC_DIST_PCT;
	}
	public void setSFA_DISC_ID(String sFA_DISC_ID) {
		SFA_DISC_ID = sFA_DISC_ID;
	}
	public void setSFA_DISC_LEVEL(String sFA_DISC_LEVEL) {
		SFA_DISC_LEVEL = sFA_DISC_LEVEL;
	}
	public void setSFA_DISC_PCODE(String sFA_DISC_PCODE) {
		SFA_DISC_PCODE = sFA_DISC_PCODE;
	}
	public void setSFA_DISC_PRINCIPAL_AMT(double sFA_DISC_PRINCIPAL_AMT) {
		SFA_DISC_PRINCIPAL_AMT = sFA_DISC_PRINCIPAL_AMT;
	}
	public void setSFA_DISC_PRINCIPAL_PCT(double sFA_DISC_PRINCIPAL_PCT) {
		SFA_DISC_PRINCIPAL_PCT = sFA_DISC_PRINCIPAL_PCT;
	}
	public void setSFA_DISC_SLSNO(String sFA_DISC_SLSNO) {
		SFA_DISC_SLSNO = sFA_DISC_SLSNO;
	}
	public void setSFA_DISC_TRANSDATE(String sFA_DISC_TRANSDATE) {
		SFA_DISC_TRANSDATE = sFA_DISC_TRANSDATE;
	}
	public void setSFA_DOC_NO(String sFA_DOC_NO) {
		SFA_DOC_NO = sFA_DOC_NO;
	}
	public void setSLSNO_ORIGIN(String sLSNO_ORIGIN) {
		SLSNO_ORIGIN = sLSNO_ORIGIN;
	}

}
