/*
 * Plain holder pairing a DOCNO with a PHOTO string, both empty until set, each with a plain getter
 * and setter.
 */
package com.solbetra.eskamobile.Object;

public class ARPhotoListObject {
    private String DOCNO = "";
    private String PHOTO = "";

    public String getDOCNO() {
        return DOCNO;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public void setDOCNO(String docno) {
        DOCNO = docno;
    }

    public void setPHOTO(String photo) {
        PHOTO = photo;
    }
}
