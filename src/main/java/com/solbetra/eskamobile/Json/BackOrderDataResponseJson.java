/*
 * Wraps a list of FBOModel rows held under FBO.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FBOModel;

import java.util.ArrayList;

public class BackOrderDataResponseJson {

    /**
     * FBO has no initial value, so getFBO returns null until it is set.
     */
    private ArrayList<FBOModel> FBO;

    public ArrayList<FBOModel> getFBO() {
        return FBO;
    }

    public void setFBO(ArrayList<FBOModel> FBO) {
        this.FBO = FBO;
    }
}
