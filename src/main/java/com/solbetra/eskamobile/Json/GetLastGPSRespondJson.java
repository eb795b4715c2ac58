/*
 * Carries an int CODE, a String MESSAGE and two separate lists, one of FSalesmanModel and one of
 * FSalesmanTokenModel, with a getter and a setter for each.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.FSalesmanTokenModel;

import java.util.ArrayList;

public class GetLastGPSRespondJson {
    private int CODE;
    private String MESSAGE;
    private ArrayList<FSalesmanModel> FSALESMAN;
    private ArrayList<FSalesmanTokenModel> FSALESMANTOKEN;

    public GetLastGPSRespondJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // Both lists start empty rather than null, and nothing ties their sizes or order to each
        // other.
        this.FSALESMAN = new ArrayList<>() ;
        this.FSALESMANTOKEN = new ArrayList<>() ;
    }

    public int getCODE() {
        return CODE;
    }

    public ArrayList<FSalesmanModel> getFSALESMAN() {
        return FSALESMAN;
    }

    public ArrayList<FSalesmanTokenModel> getFSALESMANTOKEN() {
        return FSALESMANTOKEN;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    /**
     * CODE starts at 0 and is stored without any range check.
     */
    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    /**
     * Each list setter keeps the caller's list reference and accepts null.
     */
    public void setFSALESMAN(ArrayList<FSalesmanModel> FSALESMAN) {
        this.FSALESMAN = FSALESMAN;
    }

    public void setFSALESMANTOKEN(ArrayList<FSalesmanTokenModel> FSALESMANTOKEN) {
        this.FSALESMANTOKEN = FSALESMANTOKEN;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
