/*
 * Holds one row of the SFA_FORDER_DISC_D table as a plain bean whose private fields start at "" or
 * 0 and are reached only through getters and setters. Annotations give the table and database
 * names, column types and lengths, and a four-field composite key. The setters store whatever they
 * receive.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_FORDER_DISC_D")
public class SfaFOrderDiscDModel {
	/**
	 * SFA_DOC_NO, SFA_DISC_ID and SFA_DISC_LEVEL also make up the whole key of
	 * SfaFOrderDiscHModel, with the same names, types and lengths. SFA_DISC_PCODE adds a fourth
	 * key field here, so one H key can match several D rows.
	 */
	@Column(length=30, primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DOC_NO = "";
	@Column(length=30,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_ID = "";
	/**
	 * Level is a string here, unlike the int level in SfaFOrderDiscBModel.
	 */
	@Column(length=30,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_LEVEL = "";
	@Column(length=25,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_PCODE = "";
	/**
	 * The two percentage and two amount columns are Java doubles tagged FLOAT. Values such as 0.1
	 * are therefore held in binary floating point, and sums of them may differ slightly from
	 * decimal arithmetic.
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

	/**
	 * Declared one character wide, which the setter does not enforce.
	 */
	@Column(length=1, type=FieldTypeEnum.NVARCHAR)
	private String DISCTYPE = "";
	/**
	 * Not a key field, so nothing in this class prevents two rows from holding the same
	 * DISC_ROW_ID.
	 */
	@Column(type=FieldTypeEnum.INTEGER)
	private int DISC_ROW_ID = 0;

	public String getBID_ORIGIN() {
		return BID_ORIGIN;
	}
	public String getCUSTNO_ORIGIN() {
		return CUSTNO_ORIGIN;
	}
	public String getDISCTYPE() {
		return DISCTYPE;
	}
	public int getDISC_ROW_ID() {
		return DISC_ROW_ID;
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
	public String getSFA_DOC_NO() {
		return SFA_DOC_NO;
	}
	public String getSLSNO_ORIGIN() {
		return SLSNO_ORIGIN;
	}
	public void setBID_ORIGIN(String bID_ORIGIN) {
		BID_ORIGIN = bID_ORIGIN;
	}
	public void setCUSTNO_ORIGIN(String cUSTNO_ORIGIN) {
		CUSTNO_ORIGIN = cUSTNO_ORIGIN;
	}
	public void setDISCTYPE(String dISCTYPE) {
		DISCTYPE = dISCTYPE;
	}
	public void setDISC_ROW_ID(int dISC_ROW_ID) {
		DISC_ROW_ID = dISC_ROW_ID;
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
	public void setSFA_DOC_NO(String sFA_DOC_NO) {
		SFA_DOC_NO = sFA_DOC_NO;
	}
	public void setSLSNO_ORIGIN(String sLSNO_ORIGIN) {
		SLSNO_ORIGIN = sLSNO_ORIGIN;
	}

}
