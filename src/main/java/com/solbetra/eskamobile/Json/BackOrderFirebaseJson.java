/*
 * Serializable holder for a list of strings under FBO; ArrayList and String are themselves
 * serializable.
 */
package com.solbetra.eskamobile.Json;

import java.io.Serializable;
import java.util.ArrayList;

public class BackOrderFirebaseJson implements Serializable {

    /**
     * Starts as an empty list, so getFBO returns non-null unless null was set.
     */
    private ArrayList<String> FBO = new ArrayList<>();

    public ArrayList<String> getFBO() {
        return FBO;
    }

    public void setFBO(ArrayList<String> FBO) {
        this.FBO = FBO;
    }
}
