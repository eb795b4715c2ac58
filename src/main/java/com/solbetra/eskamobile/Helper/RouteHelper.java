/*
 * Builds the numbered visit order (NORUTEGENERATE) of customer route rows in one of three ways,
 * each on an AsyncTask so the database work runs off the main thread: from a day's plan table, by
 * distance from the device's current position, or from the invoices awaiting verification. The
 * public static entry points only start a task. The distance path first waits for
 * App.getCoordinate to deliver a position and then hands it to its task. Each task writes through
 * fresh FRuteDAOImpl instances and returns null. Only the distance task shows a blocking progress
 * dialog and reports completion, through an optional OnFinishListener.
 */
package com.solbetra.eskamobile.Helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDayGDAOImpl;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FRuteDayGModel;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.Object.DestinationObject;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;

public class RouteHelper {

    /**
     * Starts the plan-based numbering for the given date string, which the task passes unchanged
     * to both the plan query and the customer query; the call returns at once, before any row is
     * updated.
     */
    public static void onRouteGeneratorByDate(final Context context, final String currentYMD) {
        new onRouteGeneratorByDateTask(context).execute(currentYMD);
    }

    /**
     * Numbering happens only after App.getCoordinate calls back with a position; if it never calls
     * back, no task runs. No caller is told when this overload finishes.
     */
    public static void onRouteGeneratorByDistance(final Context context) {

        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {

                LatLng latLng = new LatLng(
                        coordinate.getLatitude(),
                        coordinate.getLongitude());

                new onRouteGeneratorByDistanceTask(context).execute(latLng);

            }
        });
    }

    /**
     * Same as the overload above, but the listener's onFinish runs on the main thread once every
     * selected route row has been renumbered.
     */
    public static void onRouteGeneratorByDistance(final Context context, final OnFinishListener onFinishListener) {

        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                LatLng latLng = new LatLng(
                        coordinate.getLatitude(),
                        coordinate.getLongitude());

                new onRouteGeneratorByDistanceTask(context, onFinishListener).execute(latLng);
            }
        });
    }

    /**
     * Rebuilds the route rows from invoices; the date string decides which invoice customers are
     * marked R (see the FLAG choice in the task).
     */
    public static void onRouteGeneratorByInvoice(final Context context, final String currentYMD) {
        new onRouteGeneratorByInvoiceTask(context).execute(currentYMD);
    }

    private static class onRouteGeneratorByDateTask extends AsyncTask<String, Void, String> {

        private Context context;

        public onRouteGeneratorByDateTask(Context context) {
            this.context = context;
        }

        // Time consuming task, run in background thread
        // Make sure not to interact with UI object here
        @Override
        protected String doInBackground(String... params) {

            // Reset ruytegenerate
            new FRuteDAOImpl(context).updateAllNonRoute();

            // Reset visit
            new FRuteDAOImpl(context).updateClearVisited();

            // Get frutedayg
            ArrayList<FRuteDayGModel> list =
                    new FRuteDayGDAOImpl(context).readAll(params[0]);

            // Take route number from frutedayg
            for (FRuteDayGModel model : list) {
                // Customers in the day's plan take the plan's own route number and flag R; this
                // loop runs after both resets, so it writes on top of them. The read must return a
                // row for every plan customer, because the row is changed directly.
                FRuteModel rute = new FRuteDAOImpl(context).read(model.getCUSTNO());
                rute.setNORUTEGENERATE(model.getNORUTE());
                rute.setFLAG("R");
                new FRuteDAOImpl(context).update(rute);
            }

            // Off-plan customers are numbered from 1 in query order, separately from the plan
            // numbers. A number such as 1 can therefore appear once with flag R and once with flag
            // N, and only the flag tells them apart.
            int xx = 1;
            ArrayList<FCustmstModel> list1 =
                    new FCustmstDAOImpl(context).readNonRouteFromFRuteDayGList(params[0]);
            for (FCustmstModel model : list1) {
                FRuteModel rute = new FRuteDAOImpl(context).read(model.getCUSTNO());
                rute.setNORUTEGENERATE(Integer.toString(xx));
                rute.setFLAG("N");
                new FRuteDAOImpl(context).update(rute);
                xx = xx + 1;
            }
            return null;
        }
    }

    /**
     * Set in onPreExecute and dismissed in onPostExecute, which both run on the main thread; the
     * context must be able to host a dialog.
     */
    private static class onRouteGeneratorByDistanceTask extends AsyncTask<LatLng, Void, String> {

        private ProgressDialog progressDialog;

        private Context context;

        private OnFinishListener onFinishListener;

        public onRouteGeneratorByDistanceTask(Context context) {
            this.context = context;
        }

        public onRouteGeneratorByDistanceTask(Context context,
                                              OnFinishListener onFinishListener) {
            this.context = context;
            this.onFinishListener = onFinishListener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Calculating customer distance...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog cannot be cancelled, so it stays on screen until onPostExecute dismisses
            // it after all updates.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        // Time consuming task, run in background thread
        // Make sure not to interact with UI object here
        @Override
        protected String doInBackground(LatLng... params) {
            Log.i("onRouteGeneratorByDistanceTask", "doInBackGround");

            // Get all customer near latitude longitude
            ArrayList<DestinationObject> list =
                    new FCustmstDAOImpl(context).readCustomerNearDistanceForRouteList(params[0]);

            // Calculate distance in km for each customer
            for (int i = 0; i < list.size(); i++) {
                // Get object
                DestinationObject obj = list.get(i);

                // If position empty
                if (obj.getLA().contentEquals("") || obj.getLG().contentEquals("")) {
                    // A customer with no stored latitude or longitude gets a huge distance, so it
                    // sorts after every located customer in the distance-ordered group.
                    obj.setJARAK(999999999);
                } else {
                    double distance = CoordinateHelper.distance(
                            params[0].latitude, params[0].longitude,
                            DoubleHelper.parseDouble(obj.getLA()), DoubleHelper.parseDouble(obj.getLG()),
                            0.00, 0.00);
                    // The helper's distance is divided by 1000 to give kilometres, e.g. 2500
                    // becomes 2.5.
                    double jarak = (distance / 1000);
                    obj.setJARAK(jarak);
                }

                // Replace to list
                list.set(i, obj);
            }
            // Get visitplan
            ArrayList<DestinationObject> marketingList = new ArrayList<>();
            // Customers are split by ST_VISIT into M, then blank or T, then S. A customer with any
            // other ST_VISIT value lands in none of the three lists and gets no new number.
            for (DestinationObject object : list)
                if (object.getST_VISIT().contentEquals("M")) marketingList.add(object);

            ArrayList<DestinationObject> nonMarketingList = new ArrayList<>();
            for (DestinationObject object : list)
                if (object.getST_VISIT().contentEquals("") || object.getST_VISIT().contentEquals("T"))
                    nonMarketingList.add(object);

            ArrayList<DestinationObject> salesList = new ArrayList<>();
            for (DestinationObject object : list)
                if (object.getST_VISIT().contentEquals("S")) salesList.add(object);

            // Sort by distance
            Collections.sort(nonMarketingList, new Comparator<DestinationObject>() {
                @Override
                public int compare(DestinationObject o1, DestinationObject o2) {
                    // Sorts ascending by kilometres. Collections.sort is stable, so customers at
                    // equal distance, including all unlocated ones, keep the order the query
                    // returned. The M and S groups are not sorted at all.
                    if (o1.getJARAK() < o2.getJARAK()) return -1;
                    else if (o1.getJARAK() > o2.getJARAK()) return 1;
                    else return 0;
                }
            });

            // Concat list
            ArrayList<DestinationObject> generateList = new ArrayList<>();
            // The order of concatenation sets the final numbering. With 2 M, 3 blank-or-T and 1 S
            // customer, the M ones get 1 and 2, the nearest-first group gets 3 to 5, and the S one
            // gets 6.
            generateList.addAll(marketingList);
            generateList.addAll(nonMarketingList);
            generateList.addAll(salesList);

            // Update generate rute
            int routeno = 1;
            for (DestinationObject object : generateList) {
                new FRuteDAOImpl(context).updateNoruteGenerate(object.getCUSTNO(), Integer.toString(routeno));
                routeno = routeno + 1;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The listener is null when the one-argument constructor was used; when present, it is
            // called before the dialog is dismissed.
            if (onFinishListener != null) {
                onFinishListener.onFinish();
            }
            progressDialog.dismiss();
        }
    }

    private static class onRouteGeneratorByInvoiceTask extends AsyncTask<String, Void, String> {

        private Context context;

        public onRouteGeneratorByInvoiceTask(Context context) {
            this.context = context;
        }

        // Time consuming task, run in background thread
        // Make sure not to interact with UI object here
        @Override
        protected String doInBackground(String... params) {

            // Delete frute
            new FRuteDAOImpl(context).delete();

            // There are two independent counters, both starting at 1: one numbers customers
            // flagged R and the other those flagged N.
            int routeno = 1;
            int nonrouteno = 1;
            // Get invoice list
            ArrayList<FPiutangModel> piutangList = new FPiutangDAOImpl(context).readARVerificationList();
            for (FPiutangModel piutangModel : piutangList) {
                // The row read here must not be null, since its FLAG and NORUTEGENERATE are read
                // below. Each field set next overwrites what the row held, and every M and H flag
                // is set to Y.
                FRuteModel frute = new FRuteDAOImpl(context).read(piutangModel.getCUSTNO());
                frute.setCUSTNO(piutangModel.getCUSTNO());
                frute.setST_VISIT("");
                frute.setAMOUNT(0);
                frute.setJMLVISIT(1);
                frute.setTP(App.getfParamModel().getSLSTP());
                frute.setLAMS3("0");
                frute.setLPROMOSI("0");
                frute.setLPIUTANG("0");
                frute.setM1("Y");
                frute.setM2("Y");
                frute.setM3("Y");
                frute.setM4("Y");
                frute.setH1("Y");
                frute.setH2("Y");
                frute.setH3("Y");
                frute.setH4("Y");
                frute.setH5("Y");
                frute.setH6("Y");
                frute.setH7("Y");
                frute.setHIGH_SALES(0);
                frute.setTODAY_TARGET(0);
                frute.setTODAY_TARGETMD(0);

                // The FLAG is chosen as follows: an invoice dated on the given day gives R.
                // Otherwise the flag is R when the parameter FLAG_INOUT is I. Otherwise an
                // existing R is kept and anything else becomes N.
                if (piutangModel.getDIDATE().contentEquals(params[0])) frute.setFLAG("R");
                else {
                    if (App.getfParamModel().getFLAG_INOUT().contentEquals("I")) frute.setFLAG("R");
                    else {
                        if (!frute.getFLAG().contentEquals("R")) frute.setFLAG("N");
                    }
                }

                // An existing route number is kept; only a blank one is filled from the counter
                // that matches the flag.
                if (frute.getNORUTEGENERATE().contentEquals("")) {
                    if (frute.getFLAG().contentEquals("R")) {
                        frute.setNORUTEGENERATE(Integer.toString(routeno));
                    } else {
                        frute.setNORUTEGENERATE(Integer.toString(nonrouteno));
                    }
                }

                // Counters advance only on insert, so several invoices for one customer share one
                // number. Example: invoices for A (dated today), then B (another day, FLAG_INOUT
                // not I), then A again give A number 1 with R and B number 1 with N. The second A
                // invoice only updates A's row.
                if (new FRuteDAOImpl(context).exist(frute.getCUSTNO())) {
                    new FRuteDAOImpl(context).update(frute);
                } else {
                    frute.setST_VISIT("");
                    new FRuteDAOImpl(context).insert(frute);

                    // Counter
                    if (frute.getFLAG().contentEquals("R")) routeno++;
                    else nonrouteno++;
                }
            }

            return null;
        }
    }

}
