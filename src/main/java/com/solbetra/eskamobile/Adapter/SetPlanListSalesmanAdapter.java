package com.solbetra.eskamobile.Adapter;

import android.content.Context;

import com.solbetra.eskamobile.Model.FSalesmanModel;

import java.util.List;

/**
 * The salesman list of the plan screens: the same rows (number and name) as the training
 * screens' list.
 */
public class SetPlanListSalesmanAdapter extends TrainingListSalesmanAdapter {

    public SetPlanListSalesmanAdapter(Context context, List<FSalesmanModel> fSalesmanModels) {
        super(context, fSalesmanModels);
    }
}
