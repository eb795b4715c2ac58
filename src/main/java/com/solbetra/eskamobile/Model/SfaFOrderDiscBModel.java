/*
 * Holds one row of the SFA_FORDER_DISC_B table as a plain bean: each column is a private field
 * with a preset value, reached only through its getter and setter. The annotations record the
 * table and database names, each column's type and length, and which four fields form the
 * composite primary key. No code here reads those annotations or checks values against them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_FORDER_DISC_B")
public class SfaFOrderDiscBModel {
	/**
	 * SFA_ORDER_DOC_NO, SFA_ORDER_DISC_ID, SFA_ORDER_DISC_LEVEL and SFA_ORDER_DISC_PCODE are all
	 * flagged primaryKey, so a row is identified only by the four together. Two rows may share a
	 * document number if the level or pcode differs.
	 */
	@Column(length=30, primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_ORDER_DOC_NO = "";
	@Column(length=30,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_ORDER_DISC_ID = "";
	/**
	 * Level is an int key here, while the D and H discount models declare their level as a
	 * 30-character string. Matching across them needs a conversion, for example String.valueOf(2)
	 * giving "2".
	 */
	@Column(primaryKey=true, type=FieldTypeEnum.INTEGER)
	private int SFA_ORDER_DISC_LEVEL = 0;
	@Column(length=25,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_ORDER_DISC_PCODE = "";
	/**
	 * Not a key field. A row whose setter is never called keeps "" rather than null.
	 */
	@Column(length=25, type=FieldTypeEnum.NVARCHAR)
	private String SFA_ORDER_DISC_BONUS_PCODE = "";
	/**
	 * An int column, so only whole quantities fit. The setter stores zero or negative values
	 * unchanged.
	 */
	@Column(type=FieldTypeEnum.INTEGER)
	private int SFA_ORDER_DISC_PCODE_QTY = 0;
	@Column(type=FieldTypeEnum.INTEGER)
	private int SFA_DISC_BASE_UOM = 0;

	/**
	 * These five text columns are declared 10 characters wide, but the setters below store strings
	 * of any length.
	 */
	@Column(length=10, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_REGION = "";
	@Column(length=10, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_ENTITY = "";
	@Column(length=10, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_BRANCH = "";
	@Column(length=10, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_SLSNO = "";
	@Column(length=10, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_TRANSDATE = "";

	/**
	 * The three *_ORIGIN columns, with lengths 10, 6 and 18, recur with the same names and lengths
	 * in the other three models.
	 */
	@Column(length=10, type=FieldTypeEnum.NVARCHAR)
	private String SLSNO_ORIGIN = "";
	@Column(length=6, type=FieldTypeEnum.NVARCHAR)
	private String BID_ORIGIN = "";
	@Column(length=18, type=FieldTypeEnum.NVARCHAR)
	private String CUSTNO_ORIGIN = "";

	/**
	 * Getters return the field as stored; given the presets above, none returns null unless a
	 * setter was passed null.
	 */
	public String getBID_ORIGIN() {
		return BID_ORIGIN;
	}
	public String getCUSTNO_ORIGIN() {
		return CUSTNO_ORIGIN;
	}
	public int getSFA_DISC_BASE_UOM() {
		return SFA_DISC_BASE_UOM;
	}
	public String getSFA_DISC_BRANCH() {
		return SFA_DISC_BRANCH;
	}
	public String getSFA_DISC_ENTITY() {
		return SFA_DISC_ENTITY;
	}
	public String getSFA_DISC_REGION() {
		return SFA_DISC_REGION;
	}
	public String getSFA_DISC_SLSNO() {
		return SFA_DISC_SLSNO;
	}
	public String getSFA_DISC_TRANSDATE() {
		return SFA_DISC_TRANSDATE;
	}
	public String getSFA_ORDER_DISC_BONUS_PCODE() {
		return SFA_ORDER_DISC_BONUS_PCODE;
	}
	public String getSFA_ORDER_DISC_ID() {
		return SFA_ORDER_DISC_ID;
	}
	public int getSFA_ORDER_DISC_LEVEL() {
		return SFA_ORDER_DISC_LEVEL;
	}
	public String getSFA_ORDER_DISC_PCODE() {
		return SFA_ORDER_DISC_PCODE;
	}
	public int getSFA_ORDER_DISC_PCODE_QTY() {
		return SFA_ORDER_DISC_PCODE_QTY;
	}
	public String getSFA_ORDER_DOC_NO() {
		return SFA_ORDER_DOC_NO;
	}
	public String getSLSNO_ORIGIN() {
		return SLSNO_ORIGIN;
	}
	/**
	 * Setters assign without null, length or range checks, so any validation has to happen before
	 * they are called.
	 */
	public void setBID_ORIGIN(String bID_ORIGIN) {
		BID_ORIGIN = bID_ORIGIN;
	}
	public void setCUSTNO_ORIGIN(String cUSTNO_ORIGIN) {
		CUSTNO_ORIGIN = cUSTNO_ORIGIN;
	}
	public void setSFA_DISC_BASE_UOM(int sFA_DISC_BASE_UOM) {
		SFA_DISC_BASE_UOM = sFA_DISC_BASE_UOM;
	}
	public void setSFA_DISC_BRANCH(String sFA_DISC_BRANCH) {
		SFA_DISC_BRANCH = sFA_DISC_BRANCH;
	}
	public void setSFA_DISC_ENTITY(String sFA_DISC_ENTITY) {
		SFA_DISC_ENTITY = sFA_DISC_ENTITY;
	}
	public void setSFA_DISC_REGION(String sFA_DISC_REGION) {
		SFA_DISC_REGION = sFA_DISC_REGION;
	}
	public void setSFA_DISC_SLSNO(String sFA_DISC_SLSNO) {
		SFA_DISC_SLSNO = sFA_DISC_SLSNO;
	}
	public void setSFA_DISC_TRANSDATE(String sFA_DISC_TRANSDATE) {
		SFA_DISC_TRANSDATE = sFA_DISC_TRANSDATE;
	}
	public void setSFA_ORDER_DISC_BONUS_PCODE(String sFA_ORDER_DISC_BONUS_PCODE) {
		SFA_ORDER_DISC_BONUS_PCODE = sFA_ORDER_DISC_BONUS_PCODE;
	}
	public void setSFA_ORDER_DISC_ID(String sFA_ORDER_DISC_ID) {
		SFA_ORDER_DISC_ID = sFA_ORDER_DISC_ID;
	}
	public void setSFA_ORDER_DISC_LEVEL(int sFA_ORDER_DISC_LEVEL) {
		SFA_ORDER_DISC_LEVEL = sFA_ORDER_DISC_LEVEL;
	}
	public void setSFA_ORDER_DISC_PCODE(String sFA_ORDER_DISC_PCODE) {
		SFA_ORDER_DISC_PCODE = sFA_ORDER_DISC_PCODE;
	}
	public void setSFA_ORDER_DISC_PCODE_QTY(int sFA_ORDER_DISC_PCODE_QTY) {
		SFA_ORDER_DISC_PCODE_QTY = sFA_ORDER_DISC_PCODE_QTY;
	}
	public void setSFA_ORDER_DOC_NO(String sFA_ORDER_DOC_NO) {
		SFA_ORDER_DOC_NO = sFA_ORDER_DOC_NO;
	}
	public void setSLSNO_ORIGIN(String sLSNO_ORIGIN) {
		SLSNO_ORIGIN = sLSNO_ORIGIN;
	}

}
