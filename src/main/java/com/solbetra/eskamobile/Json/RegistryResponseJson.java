/*
 * Wraps one list of RegistryModel entries.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.RegistryModel;

import java.util.ArrayList;

public class RegistryResponseJson {
    /**
     * The list is package-private, so classes in this package can read or replace it without the
     * accessors. It starts as an empty list.
     */
    ArrayList<RegistryModel>REGISTRY = new ArrayList<>();

    public ArrayList<RegistryModel> getREGISTRY() {
        return REGISTRY;
    }

    public void setREGISTRY(ArrayList<RegistryModel> REGISTRY) {
        this.REGISTRY = REGISTRY;
    }
}
