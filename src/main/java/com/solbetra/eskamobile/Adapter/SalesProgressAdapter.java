/*
 * Shows one row per customer in a sales-progress list, with labels, order figures, a reason photo
 * and a route or non-route badge, and asks its load-more listener for the next page when the last
 * row is bound. Each holder keeps the item it last bound. When an item has no next visit date, a
 * background task walks forward from the transaction date through the week and day visit flags to
 * find one. The task writes the date back onto the item, so later binds read it directly. It
 * updates the text only if the holder still shows that item.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPeriodeDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.SalesProgressObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SalesProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called from onBindViewHolder when the last row is bound; it is skipped while null.
     */
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<SalesProgressObject> onItemClickListener;
    /**
     * Starts true and is reset to true by setFilter; setMoreDataAvailable(false) stops further
     * load-more calls.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * Held by reference, not copied, so a caller that adds to this list must call
     * notifyDataChanged for new rows to appear.
     */
    private List<SalesProgressObject> salesProgressObjects;
    /**
     * Used for inflating, translated labels, image loading, starting the photo viewer and creating
     * the period DAO.
     */
    private BaseActivity baseActivity;

    public SalesProgressAdapter(BaseActivity baseActivity, List<SalesProgressObject> salesProgressObjects) {
        this.baseActivity = baseActivity;
        this.salesProgressObjects = salesProgressObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        View view = inflater.inflate(R.layout.new_row_salesprogress, viewGroup, false);
        return new SalesProgressAdapter.CustomerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        viewHolder.setIsRecyclable(true);
        // Binding the last position means the list has scrolled to its end. Example: with 20
        // items, binding position 19 fires onLoadMore, provided more data is flagged and a
        // listener is set. An empty list binds nothing and so never asks for more.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SalesProgressAdapter.CustomerHolder) viewHolder).bindData(salesProgressObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return salesProgressObjects.size();
    }

    /**
     * Swaps in a new list and re-enables paging, since a new filter result may again have more
     * pages to fetch.
     */
    public void setFilter(ArrayList<SalesProgressObject> salesProgressObjects) {
        this.salesProgressObjects = salesProgressObjects;
        isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SalesProgressObject> clickListener) {
        this.onItemClickListener = clickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.onLoadMoreListener = loadMoreListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtCustno, txtCustname, txtAverageOrder, txtLastOrderValue, txtLastOrderDate, txtNextVisitDate;
        private ImageView imgPhoto;
        private RelativeLayout relativeRoute, relativeNonRoute;
        private SkyTextView txtPlan, txtAverageOrderView, txtLastOrderDateView, txtLastOrderValueView, txtNextVisitDateView;
        private SkyTextView txtRoute, txtNonRoute;
        /**
         * Identity of the item currently shown; a background task compares against it before
         * writing, because the holder may have been recycled for another row.
         */
        private SalesProgressObject boundItem;


        public CustomerHolder(View view) {
            super(view);
            txtCustno = (SkyTextView) view.findViewById(R.id.txtCustno);
            txtCustname = (SkyTextView) view.findViewById(R.id.txtCustname);
            txtAverageOrder = (SkyTextView) view.findViewById(R.id.txtAverageOrder);
            txtLastOrderValue = (SkyTextView) view.findViewById(R.id.txtLastOrderValue);
            txtLastOrderDate = (SkyTextView) view.findViewById(R.id.txtLastOrderDate);
            txtNextVisitDate = (SkyTextView) view.findViewById(R.id.txtNextVisitDate);
            imgPhoto = (ImageView) view.findViewById(R.id.imgPhoto);
            relativeRoute = (RelativeLayout) view.findViewById(R.id.relativeRoute);
            relativeNonRoute = (RelativeLayout) view.findViewById(R.id.relativeNonRoute);
            txtPlan = (SkyTextView) view.findViewById(R.id.txtPlan);
            txtAverageOrderView = (SkyTextView) view.findViewById(R.id.txtAverageOrderView);
            txtLastOrderDateView = (SkyTextView) view.findViewById(R.id.txtLastOrderDateView);
            txtLastOrderValueView = (SkyTextView) view.findViewById(R.id.txtLastOrderValueView);
            txtNextVisitDateView = (SkyTextView) view.findViewById(R.id.txtNextVisitDateView);
            txtRoute = (SkyTextView) view.findViewById(R.id.txtRoute);
            txtNonRoute = (SkyTextView) view.findViewById(R.id.txtNonRoute);
        }

        public void bindData(SalesProgressObject salesProgressObject, int position) {
            // Set first so that a task started below, or one still running from an earlier bind,
            // compares against the current item.
            boundItem = salesProgressObject;
            // Labels are set on every bind from the activity's translations rather than left as
            // fixed layout text.
            txtPlan.setText(baseActivity.getTranslation(R.string.plan));
            txtAverageOrderView.setText(baseActivity.getTranslation(R.string.average_order));
            txtLastOrderDateView.setText(baseActivity.getTranslation(R.string.last_order_date));
            txtLastOrderValueView.setText(baseActivity.getTranslation(R.string.last_order_value));
            txtNextVisitDateView.setText(baseActivity.getTranslation(R.string.next_visit_date));
            txtRoute.setText(baseActivity.getTranslation(R.string.route));
            txtNonRoute.setText(baseActivity.getTranslation(R.string.nonroute));

            txtCustno.setText(salesProgressObject.getCUSTNO());
            txtCustname.setText(salesProgressObject.getCUSTNAME());
            txtAverageOrder.setText(CurrencyHelper.doubleToCurrency(salesProgressObject.getRPP()));
            txtLastOrderValue.setText(CurrencyHelper.doubleToCurrency(salesProgressObject.getLSALES()));
            txtLastOrderDate.setText(salesProgressObject.getLASTDATETRS());

            // The image address is the configured web address plus "/image/reason/", with the
            // item's photo name as the file.
            ImageHelper.load(baseActivity, App.getfParamModel().getWEBADD() + "/image/reason/", salesProgressObject.getPHOTO(), imgPhoto, App.isUsingDownloadPhoto());

            // getFLAG must not be null. Exactly "R" shows the route badge, and any other value
            // shows the non-route badge; both are set on every bind so a recycled holder never
            // shows both.
            if (salesProgressObject.getFLAG().contentEquals("R")) {
                relativeRoute.setVisibility(View.VISIBLE);
                relativeNonRoute.setVisibility(View.GONE);
            } else {
                relativeRoute.setVisibility(View.GONE);
                relativeNonRoute.setVisibility(View.VISIBLE);
            }

            // An empty date clears any text left by a previous item and starts the calculation.
            // The result is cached on the item, so the next bind of that item takes the else
            // branch.
            if (salesProgressObject.getNEXTVISITDATE().contentEquals("")) {
                txtNextVisitDate.setText("");
                new OnCalculateNextVisitDate(salesProgressObject).execute(position);
            } else {
                txtNextVisitDate.setText(salesProgressObject.getNEXTVISITDATE());
            }

            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A name that is blank after trimming counts as no photo, so a toast is shown
                    // instead of opening the viewer.
                    if (!salesProgressObject.getPHOTO().trim().contentEquals("")) {
                        Intent imgView = new Intent(baseActivity, PhotoViewerActivity.class);
                        imgView.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
                        imgView.putExtra("fileName", salesProgressObject.getPHOTO());
                        imgView.putExtra("canDelete", false);
                        baseActivity.startActivity(imgView);
                    } else {
                        SkyToast.info(baseActivity, baseActivity.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        /**
         * Works out the next visit date for the item it was created with, stores it on that item
         * and returns it for display.
         */
        private class OnCalculateNextVisitDate extends AsyncTask<Integer, Void, String> {
            private final SalesProgressObject item;

            OnCalculateNextVisitDate(SalesProgressObject item) {
                this.item = item;
            }

            @Override
            protected String doInBackground(Integer... integers) {
                try {

                    // Route customers are due on the transaction date itself.
                    if (item.getFLAG().contentEquals("R")) {
                        item.setNEXTVISITDATE(App.getfParamModel().getTRANSDATE());
                        return App.getfParamModel().getTRANSDATE();
                    } else {
                        String nextDate = App.getfParamModel().getTRANSDATE();
                        boolean canContinue = false;
                        // Step forward one day at a time until both the week and the day are scheduled visits
                        while (!canContinue) {
                            // The search starts at the day after the transaction date, so a
                            // non-route customer is never given the transaction date itself.
                            nextDate = DateTimeHelper.addDate(nextDate, 1);
                            int dayofWeek = DateTimeHelper.getDay(nextDate);

                            FPeriodeDAOImpl fPeriodeDAOImpl = new FPeriodeDAOImpl(baseActivity);
                            // The DAO maps the date to a week period; 0 means no period was found,
                            // and the date becomes the translated "unknown" text.
                            int period = fPeriodeDAOImpl.readWeek(nextDate);

                            if (period == 0) {
                                nextDate = baseActivity.getTranslation(R.string.unknown);
                                break;
                            }

                            // Both the week flag and the day flag must be "Y". Example: a
                            // candidate with period 2 and day 3, where M2 is "Y" and H3 is "N", is
                            // rejected. If the next date has period 2 and day 4 with H4 "Y", the
                            // loop stops there.
                            if (onCheckWeek(item, period)) {
                                if (onCheckDay(item, dayofWeek)) {
                                    canContinue = true;
                                }
                            }
                        }

                        item.setNEXTVISITDATE(nextDate);
                        return nextDate;
                    }
                } catch (Exception e) {

                }

                // Reached only when an exception is thrown; the null result leaves the item's date
                // empty, so the next bind tries again.
                return null;
            }

            @Override
            protected void onPostExecute(String nextDate) {
                // Writes only if this holder still shows the item the task was started for. If it
                // was recycled, the stored date still shows when that item is bound again.
                if (nextDate != null && boundItem == item) {
                    txtNextVisitDate.setText(nextDate);
                }
            }
        }

        /**
         * Maps days 1 to 7 to flags H1 to H7. Any other number, or a flag other than exactly "Y",
         * gives false.
         */
        private boolean onCheckDay(SalesProgressObject salesProgressObject, int day) {
            if (day == 1) {
                if (salesProgressObject.getH1().contentEquals("Y")) {
                    return true;
                }
            } else if (day == 2) {
                if (salesProgressObject.getH2().contentEquals("Y")) {
                    return true;
                }
            } else if (day == 3) {
                if (salesProgressObject.getH3().contentEquals("Y")) {
                    return true;
                }
            } else if (day == 4) {
                if (salesProgressObject.getH4().contentEquals("Y")) {
                    return true;
                }
            } else if (day == 5) {
                if (salesProgressObject.getH5().contentEquals("Y")) {
                    return true;
                }
            } else if (day == 6) {
                if (salesProgressObject.getH6().contentEquals("Y")) {
                    return true;
                }
            } else if (day == 7) {
                if (salesProgressObject.getH7().contentEquals("Y")) {
                    return true;
                }
            } else {
                return false;
            }

            return false;
        }

        /**
         * Maps periods 1 to 4 to flags M1 to M4. Any other period, such as 5, gives false, so
         * dates in that period are skipped.
         */
        private boolean onCheckWeek(SalesProgressObject salesProgressObject, int week) {
            if (week == 1) {
                if (salesProgressObject.getM1().contentEquals("Y")) {
                    return true;
                }
            } else if (week == 2) {
                if (salesProgressObject.getM2().contentEquals("Y")) {
                    return true;
                }
            } else if (week == 3) {
                if (salesProgressObject.getM3().contentEquals("Y")) {
                    return true;
                }
            } else if (week == 4) {
                if (salesProgressObject.getM4().contentEquals("Y")) {
                    return true;
                }
            } else {
                return false;
            }

            return false;
        }
    }
}
