/*
 * Pairs one FSalesmanModel with one RadioButton so that code holding the pair can reach either
 * from the other; neither value is created or checked here.
 */
package com.solbetra.eskamobile.Object;

import android.widget.RadioButton;

import com.solbetra.eskamobile.Model.FSalesmanModel;

public class CustomerSalesmanChoiceObject {
    /**
     * Both fields stay null until their setters run. Keeping the RadioButton here keeps that view,
     * and the Context every Android View holds, reachable for as long as this object is.
     */
    private FSalesmanModel fSalesmanModel;
    private RadioButton radioButton;

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public FSalesmanModel getfSalesmanModel() {
        return fSalesmanModel;
    }

    public void setRadioButton(RadioButton radioButton) {
        this.radioButton = radioButton;
    }

    public void setfSalesmanModel(FSalesmanModel fSalesmanModel) {
        this.fSalesmanModel = fSalesmanModel;
    }
}
