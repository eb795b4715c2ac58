/*
 * Holds one row of the SFA_FORDER_DISC_H table as a plain bean: private fields preset to "" or 0,
 * each with a getter and a setter that assigns directly. Annotations give the table and database
 * names, the column types and lengths, and a three-field key. Besides the percentage and amount
 * pairs, it carries six further doubles split by REGULER and PROMO suffixes. No method here
 * computes one field from another.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_FORDER_DISC_H")
public class SfaFOrderDiscHModel {
	/**
	 * The key is SFA_DOC_NO, SFA_DISC_ID and SFA_DISC_LEVEL only. Each document, discount and
	 * level combination therefore has at most one row, where the D model adds SFA_DISC_PCODE as a
	 * fourth key part.
	 */
	@Column(length=30, primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DOC_NO = "";
	@Column(length=30,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_ID = "";
	@Column(length=30,primaryKey=true, type=FieldTypeEnum.NVARCHAR)
	private String SFA_DISC_LEVEL = "";
	/**
	 * Each percentage field is stored next to its amount field, but nothing here derives one from
	 * the other. Setting SFA_DISC_PRINCIPAL_PCT to 5 leaves SFA_DISC_PRINCIPAL_AMT as it was.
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
	 * These six doubles are independent columns. Nothing keeps SFA_DISC_PRINCIPAL_AMT equal to
	 * SFA_DISC_PRINCIPAL_AMT_REGULER plus SFA_DISC_PRINCIPAL_AMT_PROMO, so callers that need them
	 * to agree have to set all three.
	 */
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_PRINCIPAL_REGULER = 0;
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_PRINCIPAL_PROMO = 0;
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_DIST_REGULER = 0;
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_DIST_PROMO = 0;
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_PRINCIPAL_AMT_REGULER = 0;
	@Column(type=FieldTypeEnum.FLOAT)
	private double SFA_DISC_PRINCIPAL_AMT_PROMO = 0;
	
	/**
	 * Getters return the stored value as is, with no rounding; a field whose setter was never
	 * called reads back as "" or 0.0.
	 */
	public String getBID_ORIGIN() {
		return BID_ORIGIN;
	}
	public String getCUSTNO_ORIGIN() {
		return CUSTNO_ORIGIN;
	}
	
	public double getSFA_DISC_DIST_AMT() {
		return SFA_DISC_DIST_AMT;
	}
	
	public double getSFA_DISC_DIST_PCT() {
		return SFA_DISC_DIST_PCT;
	}
	
	public double getSFA_DISC_DIST_PROMO() {
		return SFA_DISC_DIST_PROMO;
	}
	
	public double getSFA_DISC_DIST_REGULER() {
		return SFA_DISC_DIST_REGULER;
	}
	
	public String getSFA_DISC_ID() {
		return SFA_DISC_ID;
	}
	public String getSFA_DISC_LEVEL() {
		return SFA_DISC_LEVEL;
	}
	
	public double getSFA_DISC_PRINCIPAL_AMT() {
		return SFA_DISC_PRINCIPAL_AMT;
	}
	
	public double getSFA_DISC_PRINCIPAL_AMT_PROMO() {
		return SFA_DISC_PRINCIPAL_AMT_PROMO;
	}
	
	public double getSFA_DISC_PRINCIPAL_AMT_REGULER() {
		return SFA_DISC_PRINCIPAL_AMT_REGULER;
	}
	
	public double getSFA_DISC_PRINCIPAL_PCT() {
		return SFA_DISC_PRINCIPAL_PCT;
	}
	
	public double getSFA_DISC_PRINCIPAL_PROMO() {
		return SFA_DISC_PRINCIPAL_PROMO;
	}
	
	public double getSFA_DISC_PRINCIPAL_REGULER() {
		return SFA_DISC_PRINCIPAL_REGULER;
	}
	
	public String getSFA_DOC_NO() {
		return SFA_DOC_NO;
	}
	public String getSLSNO_ORIGIN() {
		return SLSNO_ORIGIN;
	}
	/**
	 * Setters perform no null, length or range checks, so a negative amount or an over-long string
	 * is kept exactly as passed.
	 */
	public void setBID_ORIGIN(String bID_ORIGIN) {
		BID_ORIGIN = bID_ORIGIN;
	}
	public void setCUSTNO_ORIGIN(String cUSTNO_ORIGIN) {
		CUSTNO_ORIGIN = cUSTNO_ORIGIN;
	}
	public void setSFA_DISC_DIST_AMT(double sFA_DISC_DIST_AMT) {
		SFA_DISC_DIST_AMT = sFA_DISC_DIST_AMT;
	}
	public void setSFA_DISC_DIST_PCT(double sFA_DISC_DIST_PCT) {
		SFA_DISC_DIST_PCT = sFA_DISC_DIST_PCT;
	}
	public void setSFA_DISC_DIST_PROMO(double sFA_DISC_DIST_PROMO) {
		SFA_DISC_DIST_PROMO = sFA_DISC_DIST_PROMO;
	}
	public void setSFA_DISC_DIST_REGULER(double sFA_DISC_DIST_REGULER) {
		SFA_DISC_DIST_REGULER = sFA_DISC_DIST_REGULER;
	}
	public void setSFA_DISC_ID(String sFA_DISC_ID) {
		SFA_DISC_ID = sFA_DISC_ID;
	}
	public void setSFA_DISC_LEVEL(String sFA_DISC_LEVEL) {
		SFA_DISC_LEVEL = sFA_DISC_LEVEL;
	}
	public void setSFA_DISC_PRINCIPAL_AMT(double sFA_DISC_PRINCIPAL_AMT) {
		SFA_DISC_PRINCIPAL_AMT = sFA_DISC_PRINCIPAL_AMT;
	}
	public void setSFA_DISC_PRINCIPAL_AMT_PROMO(double sFA_DISC_PRINCIPAL_AMT_PROMO) {
		SFA_DISC_PRINCIPAL_AMT_PROMO = sFA_DISC_PRINCIPAL_AMT_PROMO;
	}
	public void setSFA_DISC_PRINCIPAL_AMT_REGULER(double sFA_DISC_PRINCIPAL_AMT_REGULER) {
		SFA_DISC_PRINCIPAL_AMT_REGULER = sFA_DISC_PRINCIPAL_AMT_REGULER;
	}
	public void setSFA_DISC_PRINCIPAL_PCT(double sFA_DISC_PRINCIPAL_PCT) {
		SFA_DISC_PRINCIPAL_PCT = sFA_DISC_PRINCIPAL_PCT;
	}
	public void setSFA_DISC_PRINCIPAL_PROMO(double sFA_DISC_PRINCIPAL_PROMO) {
		SFA_DISC_PRINCIPAL_PROMO = sFA_DISC_PRINCIPAL_PROMO;
	}
	public void setSFA_DISC_PRINCIPAL_REGULER(double sFA_DISC_PRINCIPAL_REGULER) {
		SFA_DISC_PRINCIPAL_REGULER = sFA_DISC_PRINCIPAL_REGULER;
	}
	public void setSFA_DOC_NO(String sFA_DOC_NO) {
		SFA_DOC_NO = sFA_DOC_NO;
	}
	public void setSLSNO_ORIGIN(String sLSNO_ORIGIN) {
		SLSNO_ORIGIN = sLSNO_ORIGIN;
	}
	

}
