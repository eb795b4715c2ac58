/*
 * Shows one row per IncentiveObject with its two compared values, an achievement percentage, an
 * incentive amount and a nested list of detail rows. bindData computes achievement from the
 * object's values plus its parsed query values. It then gets the incentive amount through
 * FInsentif DAOs, using a threshold row when THRESHOLD is "Y" and the achievement alone otherwise,
 * and scales that amount by CONTRIBUTION. Each value is formatted according to a VALUETYPE, with
 * its leading part shown in bold through Html.fromHtml. Detail rows come from
 * FInsentifKategoriMapD1DAOImpl and are shown by a new IncentiveDetailAdapter on every bind.
 * Binding the last row calls the load-more listener while more data is flagged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.DAOImpl.FInsentifHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifKategoriMapD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifThresholdDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FInsentifThresholdModel;
import com.solbetra.eskamobile.Object.IncentiveDetailObject;
import com.solbetra.eskamobile.Object.IncentiveObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class IncentiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<IncentiveObject> incentiveObjects;
    private OnLoadMoreListener onLoadMoreListener = null;

    /**
     * Starts true. Both setFilter and the caller can reset it, and only while it is true can
     * binding the last row call onLoadMore.
     */
    private boolean isMoreDataAvailable = true;

    public IncentiveAdapter (Context context, List<IncentiveObject> taskObjects) {
        this.context = context;
        this.incentiveObjects = taskObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new CustomerHolder(inflater.inflate(R.layout.row_incentive, parent, false));
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so each bind must set everything again: both block visibilities,
        // the nested layout manager and adapter, and a decoration check that stops dividers from
        // piling up.
        holder.setIsRecyclable(true);

        // With 10 items, binding position 9 triggers onLoadMore if a listener is set and more data
        // is flagged.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        CustomerHolder incentiveHolder = (CustomerHolder) holder;
        incentiveHolder.bindData(incentiveObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return incentiveObjects.size();
    }

    /**
     * Swaps in the filtered list by reference and re-arms loading, so scrolling to the end of the
     * filtered list can request more again. It then redraws all rows.
     */
    public void setFilter (ArrayList<IncentiveObject> taskObjects) {
        this.incentiveObjects = taskObjects;
        isMoreDataAvailable = true;

        notifyDataSetChanged();
    }

    public void notifyDataChanged () {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearHeader, linearDetail;
        private RecyclerView recyclerView;
        private SkyTextView txtDesc, txtValue1, txtValue2, txtAchievement, txtInsentive;

        public CustomerHolder (View itemView) {
            super(itemView);

            linearHeader = (LinearLayout) itemView.findViewById(R.id.linearHeader);
            linearDetail = (LinearLayout) itemView.findViewById(R.id.linearDetail);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

            txtDesc = (SkyTextView) itemView.findViewById(R.id.txtDesc);
            txtValue1 = (SkyTextView) itemView.findViewById(R.id.txtValue1);
            txtValue2 = (SkyTextView) itemView.findViewById(R.id.txtValue2);
            txtAchievement = (SkyTextView) itemView.findViewById(R.id.txtAchievement);
            txtInsentive = (SkyTextView) itemView.findViewById(R.id.txtIncentive);
        }

        public void bindData (IncentiveObject incentiveObject) {
            txtDesc.setText(incentiveObject.getDESCRIPTION1() + " vs " + incentiveObject.getDESCRIPTION2());

            // The QUERYVALUE strings are parsed with DoubleHelper and added to VALUE1 and VALUE2
            // before any use, so every later figure is based on the summed values.
            double queryValue1 = DoubleHelper.parseDouble(incentiveObject.getQUERYVALUE1());
            double queryValue2 = DoubleHelper.parseDouble(incentiveObject.getQUERYVALUE2());
            // Example: VALUE1 800 plus query value 200 gives 1000, VALUE2 700 plus query value 50
            // gives 750, and achievement is 750 / 1000 * 100 = 75.
            double achievement = ((incentiveObject.getVALUE2() + queryValue2) / (incentiveObject.getVALUE1() + queryValue1)) * 100D;

            double insentive = 0D;
            // When THRESHOLD is "Y", the threshold row that matches this ID, period and
            // achievement is read first, and its SEQ_HEADER then selects the incentive amount.
            if (incentiveObject.getTHRESHOLD().contentEquals("Y")) {
                FInsentifThresholdDAOImpl fInsentifThresholdDAO = new FInsentifThresholdDAOImpl(context);
                FInsentifThresholdModel fInsentifThresholdModelX = fInsentifThresholdDAO.readBetween(incentiveObject.getID(), incentiveObject.getID_PERIOD(), achievement);

                FInsentifHDAOImpl fInsentifHDAO = new FInsentifHDAOImpl(context);
                insentive = fInsentifHDAO.readInsentiveBySequence(fInsentifThresholdModelX.getSEQ_HEADER());
            } else {
                // Without a threshold, the amount is read from the achievement alone.
                FInsentifHDAOImpl fInsentifHDAO = new FInsentifHDAOImpl(context);
                insentive = fInsentifHDAO.readInsentiveBetweenAchievement(achievement);
            }

            // CONTRIBUTION is a percentage share: an amount of 1000000 with CONTRIBUTION 40
            // becomes 400000.
            insentive = insentive * (incentiveObject.getCONTRIBUTION() / 100D);

            String value1 = "";
            String value2 = "";

            // For MONEY, the currency string is split at dots; the piece before the first dot is
            // bolded, and a dot plus the next piece follow it.
            if (incentiveObject.getVALUETYPE1().contentEquals("MONEY")) {
                String vlstr = CurrencyHelper.doubleToCurrency(incentiveObject.getVALUE1() + queryValue1);
                String[] arrvlstr = vlstr.split("\\.");
                value1 = "<b>" + arrvlstr[0] + "</b>." + arrvlstr[1];
            } else {
                // For DOUBLE and INTEGER, the formatted text is split the same way when it
                // contains a dot; otherwise the whole text is bolded.
                if (incentiveObject.getVALUETYPE1().contentEquals("DOUBLE") || incentiveObject.getVALUETYPE1().contentEquals("INTEGER")) {
                    String vlstr = CurrencyHelper.doubleToCurrencyRemoveDecimalIfInteger(incentiveObject.getVALUE1() + queryValue1);
                    if (vlstr.contains(".")) {
                        String[] arrvlstr = vlstr.split("\\.");
                        value1 = "<b>" + arrvlstr[0] + "</b>." + arrvlstr[1];
                    } else {
                        value1 = "<b>" + vlstr + "</b>";
                    }
                } else {
                    // Any other type shows the raw double, so 1500 appears as a bold "1500.0".
                    value1 = "<b>" + String.valueOf(incentiveObject.getVALUE1() + queryValue1) + "</b>";
                }
            }

            // Same three formatting rules as above, driven by VALUETYPE2.
            if (incentiveObject.getVALUETYPE2().contentEquals("MONEY")) {
                String vlstr = CurrencyHelper.doubleToCurrency(incentiveObject.getVALUE2() + queryValue2);
                String[] arrvlstr = vlstr.split("\\.");
                value2 = "<b>" + arrvlstr[0] + "</b>." + arrvlstr[1];
            } else {
                if (incentiveObject.getVALUETYPE2().contentEquals("DOUBLE") || incentiveObject.getVALUETYPE2().contentEquals("INTEGER")) {
                    String vlstr = CurrencyHelper.doubleToCurrencyRemoveDecimalIfInteger(incentiveObject.getVALUE2() + queryValue2);
                    if (vlstr.contains(".")) {
                        String[] arrvlstr = vlstr.split("\\.");
                        value2 = "<b>" + arrvlstr[0] + "</b>." + arrvlstr[1];
                    } else {
                        value2 = "<b>" + vlstr + "</b>";
                    }
                } else {
                    value2 = "<b>" + String.valueOf(incentiveObject.getVALUE2() + queryValue2) + "</b>";
                }
            }

            String vlstr = "";
            // The incentive amount is formatted by VALUETYPE1's rules, not by a type of its own.
            if (incentiveObject.getVALUETYPE1().contentEquals("MONEY")) {
                vlstr = CurrencyHelper.doubleToCurrency(insentive);
                String[] arrvlstr = vlstr.split("\\.");
                vlstr = "<b>" + arrvlstr[0] + "</b>." + arrvlstr[1];
            } else {
                if (incentiveObject.getVALUETYPE1().contentEquals("DOUBLE") || incentiveObject.getVALUETYPE1().contentEquals("INTEGER")) {
                    vlstr = CurrencyHelper.doubleToCurrencyRemoveDecimalIfInteger(insentive);
                    if (vlstr.contains(".")) {
                        String[] arrvlstr = vlstr.split("\\.");
                        vlstr = "<b>" + arrvlstr[0] + "</b>." + arrvlstr[1];
                    } else {
                        vlstr = "<b>" + vlstr + "</b>";
                    }
                } else {
                    vlstr = "<b>" + String.valueOf(insentive) + "</b>";
                }
            }

            // API 24 and later use the fromHtml overload that takes mode flags; older versions use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtValue1.setText(Html.fromHtml(value1, Html.FROM_HTML_MODE_COMPACT));
                txtValue2.setText(Html.fromHtml(value2, Html.FROM_HTML_MODE_COMPACT));
                txtInsentive.setText(Html.fromHtml(vlstr, Html.FROM_HTML_MODE_COMPACT));
            } else {
                txtValue1.setText(Html.fromHtml(value1));
                txtValue2.setText(Html.fromHtml(value2));
                txtInsentive.setText(Html.fromHtml(vlstr));
            }
            txtAchievement.setText(CurrencyHelper.doubleToCurrencyRemoveDecimalIfInteger(achievement) + "%");

            // Detail rows are read on every bind, keyed by both category IDs and the object's
            // TYPE.
            FInsentifKategoriMapD1DAOImpl fInsentifKategoriMapD1DAO = new FInsentifKategoriMapD1DAOImpl(context);
            ArrayList<IncentiveDetailObject> incentiveDetailObjects = fInsentifKategoriMapD1DAO.readIncentive(incentiveObject.getID_KATEGORI1(), incentiveObject.getID_KATEGORI2(), incentiveObject.getTYPE());

            // The object's ID is passed as the detail adapter's idMap, together with the object's
            // period.
            IncentiveDetailAdapter incentiveDetailAdapter = new IncentiveDetailAdapter(context, incentiveDetailObjects, incentiveObject.getID_PERIOD(), incentiveObject.getID());

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The recycled nested RecyclerView keeps its decorations, so a divider is added only
            // the first time; without this check every rebind would stack another line.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new VerticalLineDecorator(2));
            }
            recyclerView.setAdapter(incentiveDetailAdapter);

            // A positive TYPE shows the detail block and hides the header block; zero or a
            // negative TYPE shows the header block instead.
            if (incentiveObject.getTYPE() > 0) {
                linearHeader.setVisibility(View.GONE);
                linearDetail.setVisibility(View.VISIBLE);
            } else {
                linearHeader.setVisibility(View.VISIBLE);
                linearDetail.setVisibility(View.GONE);
            }
        }
    }
}
