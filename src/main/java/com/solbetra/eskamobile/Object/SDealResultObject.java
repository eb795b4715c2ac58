/*
 * Holds one discount-deal result as mutable fields that are filled through setters and read back
 * through getters, with no logic between them. String fields start as "" and numeric fields as 0,
 * so an unset value reads as empty or zero rather than null. Nothing is validated or synchronized,
 * so an instance should be fully filled before it is shared between threads.
 */
package com.solbetra.eskamobile.Object;

public class SDealResultObject {
    private String SFA_DOC_NO = "";
    private String SD_ID = "";
    private double SFA_DISC_PRINCIPAL_AMT = 0 ;
    private double SFA_DISC_DIST_AMT = 0 ;
    private String FL_HD = "";
    private int SFA_DISC_LEVEL = 0;
    /**
     * This field has no initializer, unlike the others, so getProductPromoObject returns null
     * until setProductPromoObject is called.
     */
    private ProductPromoObject productPromoObject;

    public String getFL_HD() {
        return FL_HD;
    }

    public ProductPromoObject getProductPromoObject() {
        return productPromoObject;
    }

    public String getSD_ID() {
        return SD_ID;
    }

    public double getSFA_DISC_DIST_AMT() {
        return SFA_DISC_DIST_AMT;
    }

    public int getSFA_DISC_LEVEL() {
        return SFA_DISC_LEVEL;
    }

    public double getSFA_DISC_PRINCIPAL_AMT() {
        return SFA_DISC_PRINCIPAL_AMT;
    }

    public String getSFA_DOC_NO() {
        return SFA_DOC_NO;
    }

    public void setFL_HD(String FL_HD) {
        this.FL_HD = FL_HD;
    }

    public void setProductPromoObject(ProductPromoObject productPromoObject) {
        this.productPromoObject = productPromoObject;
    }

    public void setSD_ID(String SD_ID) {
        this.SD_ID = SD_ID;
    }

    public void setSFA_DISC_DIST_AMT(double SFA_DISC_DIST_AMT) {
        this.SFA_DISC_DIST_AMT = SFA_DISC_DIST_AMT;
    }

    public void setSFA_DISC_LEVEL(int SFA_DISC_LEVEL) {
        this.SFA_DISC_LEVEL = SFA_DISC_LEVEL;
    }

    public void setSFA_DISC_PRINCIPAL_AMT(double SFA_DISC_PRINCIPAL_AMT) {
        this.SFA_DISC_PRINCIPAL_AMT = SFA_DISC_PRINCIPAL_AMT;
    }

    public void setSFA_DOC_NO(String SFA_DOC_NO) {
        this.SFA_DOC_NO = SFA_DOC_NO;
    }
}
