/*
 * Holds one header-and-detail row with the same fields as KeySellingProcessObject: SEQH and SEQD
 * ints, header and detail text with their titles, three scores, and two sets of three results, one
 * set marked H. The two classes share no type, so code handling both must treat them separately. A
 * field added to one is not present in the other. Accessors only store and return values.
 */
package com.solbetra.eskamobile.Object;

public class MarketVisitObject {
    /**
     * The eleven int fields start at 0, so a freshly made object reads zero for every sequence
     * value, score and result until set.
     */
    private int SEQH = 0, SEQD = 0, SCORE1 = 0, SCORE2 = 0, SCORE3 = 0, RESULTH1 = 0, RESULTH2 = 0, RESULTH3 = 0, RESULT1 = 0, RESULT2 = 0, RESULT3 = 0;
    /**
     * Text fields start empty, so getters return "" rather than null until a setter stores null.
     */
    private String HEADER = "", TITLE_H = "", DETAIL = "", TITLE_D = "";

    public String getDETAIL() {
        return DETAIL;
    }

    public String getHEADER() {
        return HEADER;
    }

    public int getRESULT1() {
        return RESULT1;
    }

    public int getRESULT2() {
        return RESULT2;
    }

    public int getRESULT3() {
        return RESULT3;
    }

    public int getRESULTH1() {
        return RESULTH1;
    }

    public int getRESULTH2() {
        return RESULTH2;
    }

    public int getRESULTH3() {
        return RESULTH3;
    }

    public int getSCORE1() {
        return SCORE1;
    }

    public int getSCORE2() {
        return SCORE2;
    }

    public int getSCORE3() {
        return SCORE3;
    }

    public int getSEQD() {
        return SEQD;
    }

    public int getSEQH() {
        return SEQH;
    }

    public String getTITLE_D() {
        return TITLE_D;
    }

    public String getTITLE_H() {
        return TITLE_H;
    }

    public void setDETAIL(String DETAIL) {
        this.DETAIL = DETAIL;
    }

    public void setHEADER(String HEADER) {
        this.HEADER = HEADER;
    }

    public void setRESULT1(int RESULT1) {
        this.RESULT1 = RESULT1;
    }

    public void setRESULT2(int RESULT2) {
        this.RESULT2 = RESULT2;
    }

    public void setRESULT3(int RESULT3) {
        this.RESULT3 = RESULT3;
    }

    public void setRESULTH1(int RESULTH1) {
        this.RESULTH1 = RESULTH1;
    }

    public void setRESULTH2(int RESULTH2) {
        this.RESULTH2 = RESULTH2;
    }

    public void setRESULTH3(int RESULTH3) {
        this.RESULTH3 = RESULTH3;
    }

    public void setSCORE1(int SCORE1) {
        this.SCORE1 = SCORE1;
    }

    public void setSCORE2(int SCORE2) {
        this.SCORE2 = SCORE2;
    }

    public void setSCORE3(int SCORE3) {
        this.SCORE3 = SCORE3;
    }

    public void setSEQD(int SEQD) {
        this.SEQD = SEQD;
    }

    public void setSEQH(int SEQH) {
        this.SEQH = SEQH;
    }

    public void setTITLE_D(String TITLE_D) {
        this.TITLE_D = TITLE_D;
    }

    public void setTITLE_H(String TITLE_H) {
        this.TITLE_H = TITLE_H;
    }
}
