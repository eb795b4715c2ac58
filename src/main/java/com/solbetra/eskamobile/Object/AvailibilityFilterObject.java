package com.solbetra.eskamobile.Object;

/**
 * Filter of the availability list: a competitor variant (FFLAVOUR.KODE) and brand (FBRAND.BRAND);
 * "" means no filter.
 */
public class AvailibilityFilterObject {
    private String variant = "";
    private String brand = "";

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
