/*
 * Holds two independent lists, one of FPiutangModel and one of FCustmstModel, with no link between
 * their entries enforced here.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FPiutangModel;

import java.util.ArrayList;

public class GetArResponseJson {
    /**
     * Both lists start empty rather than null; getters return the live lists, so adding to one
     * changes this object.
     */
    private ArrayList<FPiutangModel> FPIUTANG = new ArrayList<>();
    private ArrayList<FCustmstModel> FCUSTMST = new ArrayList<>();

    public ArrayList<FCustmstModel> getFCUSTMST() {
        return FCUSTMST;
    }

    public ArrayList<FPiutangModel> getFPIUTANG() {
        return FPIUTANG;
    }

    public void setFCUSTMST(ArrayList<FCustmstModel> FCUSTMST) {
        this.FCUSTMST = FCUSTMST;
    }

    public void setFPIUTANG(ArrayList<FPiutangModel> FPIUTANG) {
        this.FPIUTANG = FPIUTANG;
    }
}
