/*
 * Carries one FCHECK_DISPLAY row of ESKA.db: DOCNO, SEQ, CUSTNO, two photo text fields and TGL,
 * each set and read through a plain accessor. SEQ and TGL both carry primaryKey in their column
 * annotations, so by annotation the key is the pair.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCHECK_DISPLAY")
public class FCheckDisplayModel {

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFOTO_AFTER() {
        return FOTO_AFTER;
    }

    public String getFOTO_BEFORE() {
        return FOTO_BEFORE;
    }

    public int getSEQ() {
        return SEQ;
    }

    public String getTGL() {
        return TGL;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFOTO_AFTER(String FOTO_AFTER) {
        this.FOTO_AFTER = FOTO_AFTER;
    }

    public void setFOTO_BEFORE(String FOTO_BEFORE) {
        this.FOTO_BEFORE = FOTO_BEFORE;
    }

    /**
     * setSEQ stores any int, including 0 or a negative value. The column is annotated
     * autoIncrement, but nothing in this class assigns the value.
     */
    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
	private String DOCNO="";
	@Column(type =  FieldTypeEnum.INTEGER, primaryKey = true, autoIncrement = true)	
	private int SEQ=0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
	private String CUSTNO="";
    /**
     * FOTO_BEFORE and FOTO_AFTER are text of at most 100 characters by annotation, but their
     * setters store a longer string unchanged.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
	private String FOTO_BEFORE ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
	private String FOTO_AFTER ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20,primaryKey = true)
	private String TGL="";

}
