/*
 * Wraps a single FTransBankModel, created eagerly so getFTRANSBANK returns non-null until
 * setFTRANSBANK is given null.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FTransBankModel;

public class DepositResponseJson {

    private FTransBankModel FTRANSBANK = new FTransBankModel();

    public FTransBankModel getFTRANSBANK() {
        return FTRANSBANK;
    }

    public void setFTRANSBANK(FTransBankModel FTRANSBANK) {
        this.FTRANSBANK = FTRANSBANK;
    }
}
