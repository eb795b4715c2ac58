/*
 * Holds the state of a product filter: six strings and ten boolean toggles, each with a plain
 * getter and setter. Boolean getters use the is prefix. There is no reset method, so clearing the
 * filter means calling every setter again or creating a new instance.
 */
package com.solbetra.eskamobile.Object;

public class ProductFilterObject {

    /**
     * A fresh instance has every toggle false and every string empty, so reading it before any
     * setter call shows no filter chosen.
     */
    private String keyword = "";
    private boolean msl = false;
    private boolean mss = false;
    private boolean npd = false;
    private boolean history = false;
    private boolean ordered = false;
    private boolean mtd = false;
    private boolean discount = false;
    private boolean promo = false;
    private String prlin = "";
    private String brand = "";
    private String category = "";
    /**
     * sortBy is free text. Nothing here checks it against a set of allowed sort keys.
     */
    private String sortBy = "";
    private String prodSalesCat = "";
    private boolean cp = false;
    private boolean itemtrgt = false;

    public ProductFilterObject() {
    }

    public String getBrand() {
        return brand;
    }

    public String getCategory() {
        return category;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPrlin() {
        return prlin;
    }

    public String getProdSalesCat() {
        return prodSalesCat;
    }

    public String getSortBy() {
        return sortBy;
    }

    public boolean isCp() {
        return cp;
    }

    public boolean isDiscount() {
        return discount;
    }

    public boolean isHistory() {
        return history;
    }

    public boolean isItemtrgt() {
        return itemtrgt;
    }

    public boolean isMsl() {
        return msl;
    }

    public boolean isMss() {
        return mss;
    }

    public boolean isMtd() {
        return mtd;
    }

    public boolean isNpd() {
        return npd;
    }

    public boolean isOrdered() {
        return ordered;
    }

    public boolean isPromo() {
        return promo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Like each setter here, this replaces the current value and does not touch any other toggle.
     * Turning cp on does not turn off promo or discount, for example.
     */
    public void setCp(boolean cp) {
        this.cp = cp;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public void setItemtrgt(boolean itemtrgt) {
        this.itemtrgt = itemtrgt;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMsl(boolean msl) {
        this.msl = msl;
    }

    public void setMss(boolean mss) {
        this.mss = mss;
    }

    public void setMtd(boolean mtd) {
        this.mtd = mtd;
    }

    public void setNpd(boolean npd) {
        this.npd = npd;
    }

    public void setOrdered(boolean ordered) {
        this.ordered = ordered;
    }

    public void setPrlin(String prlin) {
        this.prlin = prlin;
    }

    public void setProdSalesCat(String prodSalesCat) {
        this.prodSalesCat = prodSalesCat;
    }

    public void setPromo(boolean promo) {
        this.promo = promo;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
}
