/*
 * Row holder for STORAGE_FILE in ESKA.db that describes one file: its name, owner, provider, URL,
 * expiry, upload flag, and created and updated times. The integer ID is the sole primary key.
 * EXPIRED_AT, CREATED_AT and UPDATED_AT are 20-character strings rather than date types, so any
 * ordering or expiry comparison depends on the text format written into them. Each field has a
 * plain getter and setter with no validation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "STORAGE_FILE")
public class StorageFileModel {
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int ID = 0;
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String PROVIDER = "";
    /**
     * FILE_NAME is capped at 200 characters, while FILE_OWNER allows only 20.
     */
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String FILE_NAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String FILE_OWNER = "";
    /**
     * FILE_URL is TEXT with no length, unlike the capped FILE_NAME, so a URL of any length fits
     * the declared column.
     */
    @Column(type = FieldTypeEnum.TEXT)
    private String FILE_URL = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String EXPIRED_AT = "";
    /**
     * FLAG_UPLOADED is an int starting at 0; the model stores whatever value a setter passes, with
     * no range check.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int FLAG_UPLOADED = 0;
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CREATED_AT = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String UPDATED_AT = "";

    public String getCREATED_AT() {
        return CREATED_AT;
    }

    public String getEXPIRED_AT() {
        return EXPIRED_AT;
    }

    public String getFILE_NAME() {
        return FILE_NAME;
    }

    public String getFILE_OWNER() {
        return FILE_OWNER;
    }

    public String getFILE_URL() {
        return FILE_URL;
    }

    public int getFLAG_UPLOADED() {
        return FLAG_UPLOADED;
    }

    public int getID() {
        return ID;
    }

    public String getPROVIDER() {
        return PROVIDER;
    }

    public String getUPDATED_AT() {
        return UPDATED_AT;
    }

    public void setCREATED_AT(String CREATED_AT) {
        this.CREATED_AT = CREATED_AT;
    }

    public void setEXPIRED_AT(String EXPIRED_AT) {
        this.EXPIRED_AT = EXPIRED_AT;
    }

    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }

    public void setFILE_OWNER(String FILE_OWNER) {
        this.FILE_OWNER = FILE_OWNER;
    }

    public void setFILE_URL(String FILE_URL) {
        this.FILE_URL = FILE_URL;
    }

    public void setFLAG_UPLOADED(int FLAG_UPLOADED) {
        this.FLAG_UPLOADED = FLAG_UPLOADED;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPROVIDER(String PROVIDER) {
        this.PROVIDER = PROVIDER;
    }

    public void setUPDATED_AT(String UPDATED_AT) {
        this.UPDATED_AT = UPDATED_AT;
    }
}
