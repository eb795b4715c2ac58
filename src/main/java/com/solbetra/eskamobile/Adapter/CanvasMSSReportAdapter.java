/*
 * Shows a scrolling report of suggested-sales rows, one row per product, grouped under a customer
 * header that shows overall target-versus-actual progress. getItemCount and binding read the list
 * passed to the constructor directly, so a caller that changes that list must then call
 * notifyDataChanged. Each bind runs database reads through DAO objects: the customer totals and
 * customer record for header rows, and the product master record for every row. Binding the last
 * position asks the load-more listener for more data while more data is flagged as available.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.BottomSheet.MSSFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1SuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FJualD1SuggestModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CanvasMSSReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; once the caller sets it false, reaching the end of the list no longer triggers
     * onLoadMore.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * Rows must be ordered so that each customer's entries are adjacent, because the header check
     * compares each row only with the one before it.
     */
    private List<FJualD1SuggestModel> fJualD1SuggestModels;
    private OnItemClickListener<FJualD1SuggestModel> onItemClickListener;
    /**
     * Passed to the total target and total actual queries for header rows; it stays null until
     * setMssFilterEnum is called, so set it before the list is shown.
     */
    private MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum;
    private BaseActivity baseActivity;

    public CanvasMSSReportAdapter(BaseActivity baseActivity, List<FJualD1SuggestModel> fJualD1SuggestModels) {
        this.baseActivity = baseActivity;
        this.fJualD1SuggestModels = fJualD1SuggestModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(baseActivity);
        View v = inflater.inflate(R.layout.new_row_takingordermssreport, parent, false);
        return new CustomerHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);
        // The last position is size minus one; this fires on every bind of that row, such as when
        // it scrolls back into view, so the listener can be called more than once unless
        // setMoreDataAvailable(false) is called.
        if (position >= getItemCount() - 1) {
            if (isMoreDataAvailable && onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        ((CustomerHolder) holder).bindData(fJualD1SuggestModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.fJualD1SuggestModels.size();
    }

    /**
     * Refreshes every row after the list passed to the constructor has been changed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FJualD1SuggestModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMssFilterEnum(MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum) {
        this.mssFilterEnum = mssFilterEnum;
    }

    /**
     * Holds one report row: an optional customer header with the total progress ring, and the
     * per-product ring with its target and actual figures.
     */
    private class CustomerHolder extends RecyclerView.ViewHolder {
        private CircularProgressIndicator circularProgressTotal, circularProgressProduct;
        private SkyTextView txtCustno, txtCustname, txtPcodename, txtPcode, txtTarget, txtActual, txtTarget1, txtActual1;
        private LinearLayout linearHeader;

        public CustomerHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row and reused on later binds of the same
            // holder.
            this.linearHeader = itemView.findViewById(R.id.linearHeader);
            this.circularProgressTotal = itemView.findViewById(R.id.circularProgressTotal);
            this.circularProgressProduct = itemView.findViewById(R.id.circularProgressProduct);
            this.txtCustno = itemView.findViewById(R.id.txtCustno);
            this.txtCustname = itemView.findViewById(R.id.txtCustname);
            this.txtPcodename = itemView.findViewById(R.id.txtPcodename);
            this.txtPcode = itemView.findViewById(R.id.txtPcode);
            this.txtTarget = itemView.findViewById(R.id.txtTarget);
            this.txtActual = itemView.findViewById(R.id.txtActual);
            this.txtTarget1 = itemView.findViewById(R.id.txtTarget1);
            this.txtActual1 = itemView.findViewById(R.id.txtActual1);
        }

        public void bindData(FJualD1SuggestModel fJualD1SuggestModel, int position) {
            // The customer header is shown only on the first row of each customer group
            if (position == 0) {
                linearHeader.setVisibility(View.VISIBLE);

                // Header totals are queried again on every bind, both keyed by the row's customer
                // number and the current filter.
                double totalTarget = new FJualD1SuggestDAOImpl(baseActivity)
                        .readTotalTargetMSS(fJualD1SuggestModel.getCUSTNO(), mssFilterEnum);

                double totalActual = new FJualD1SuggestDAOImpl(baseActivity)
                        .readTotalActualMSS(fJualD1SuggestModel.getCUSTNO(), mssFilterEnum);

                // Example: actual 45 over target 60 gives 0.75, times 100 is 75, shown in crimson;
                // actual 130 over 100 gives 130, clamped to 100 and shown in green. With a zero
                // target total and a positive actual, the double division gives infinity, which
                // casts to Integer.MAX_VALUE and is clamped to 100; if both are zero, the NaN
                // result casts to 0.
                int totalProgress = (int) ((totalActual / totalTarget) * 100);
                totalProgress = totalProgress > 100 ? 100 : totalProgress;

                if (totalProgress < 100) {
                    circularProgressTotal.setProgressColor(ContextCompat.getColor(baseActivity, R.color.crimson));
                } else {
                    circularProgressTotal.setProgressColor(ContextCompat.getColor(baseActivity, R.color.green_700));
                }

                circularProgressTotal.setProgress(totalProgress, 100.0);
                circularProgressTotal.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
                    @Override
                    public String formatText(double currentProgress) {
                        // The ring's text is the progress truncated to a whole number, so 74.9
                        // reads as 74%.
                        int percentage = (int) currentProgress;
                        return String.valueOf(percentage) + "%";
                    }
                });

                // The customer number and name shown come from the customer master record, not
                // from the suggest row.
                FCustmstModel fCustmstModel = new FCustmstDAOImpl(baseActivity).read(fJualD1SuggestModel.getCUSTNO());
                txtCustno.setText(fCustmstModel.getCUSTNO());
                txtCustname.setText(fCustmstModel.getCUSTNAME());
            } else {
                // A row with the same customer as the previous row hides the header; it is set
                // explicitly here because a recycled holder may still show a header from an
                // earlier bind.
                if (fJualD1SuggestModels.get(position).getCUSTNO().contentEquals(fJualD1SuggestModels.get(position - 1).getCUSTNO())) {
                    linearHeader.setVisibility(View.GONE);
                } else {
                    // First row of a new customer: the header is built with the same steps as at
                    // position 0.
                    linearHeader.setVisibility(View.VISIBLE);

                    double totalTarget = new FJualD1SuggestDAOImpl(baseActivity)
                            .readTotalTargetMSS(fJualD1SuggestModel.getCUSTNO(), mssFilterEnum);

                    double totalActual = new FJualD1SuggestDAOImpl(baseActivity)
                            .readTotalActualMSS(fJualD1SuggestModel.getCUSTNO(), mssFilterEnum);

                    int totalProgress = (int) ((totalActual / totalTarget) * 100);
                    totalProgress = totalProgress > 100 ? 100 : totalProgress;

                    if (totalProgress < 100) {
                        circularProgressTotal.setProgressColor(ContextCompat.getColor(baseActivity, R.color.crimson));
                    } else {
                        circularProgressTotal.setProgressColor(ContextCompat.getColor(baseActivity, R.color.green_700));
                    }

                    circularProgressTotal.setProgress(totalProgress, 100.0);
                    circularProgressTotal.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
                        @Override
                        public String formatText(double currentProgress) {
                            int percentage = (int) currentProgress;
                            return String.valueOf(percentage) + "%";
                        }
                    });

                    FCustmstModel fCustmstModel = new FCustmstDAOImpl(baseActivity).read(fJualD1SuggestModel.getCUSTNO());
                    txtCustno.setText(fCustmstModel.getCUSTNO());
                    txtCustname.setText(fCustmstModel.getCUSTNAME());
                }
            }

            // Both values are truncated to whole numbers before dividing, so a target of 12.7
            // counts as 12, and the shown counts match the ratio.
            double target = (int) fJualD1SuggestModel.getTARGET_MSS();
            double actual = (int) fJualD1SuggestModel.getQTY_BUY();
            // Example: 8 bought against a target of 10 gives 80 percent. A zero target gives
            // infinity or NaN, which cast to Integer.MAX_VALUE or 0, so the result is then clamped
            // to 100 or shown as 0.
            int progress = (int) ((actual / target) * 100);

            // The product name and code are read from the product master record by the row's
            // PCODE.
            FMasterModel fMasterModel = new FMasterDAOImpl(baseActivity).read(fJualD1SuggestModel.getPCODE());
            txtPcodename.setText(fMasterModel.getPCODENAME());
            txtPcode.setText(fMasterModel.getPCODE());

            txtTarget.setText(String.valueOf((int) target));
            // The label texts go through the activity's translation lookup.
            txtTarget1.setText(baseActivity.getTranslation(R.string.target));
            txtActual.setText(String.valueOf((int) actual));
            txtActual1.setText(baseActivity.getTranslation(R.string.actual));

            if (progress < 100) {
                circularProgressProduct.setProgressColor(ContextCompat.getColor(baseActivity, R.color.crimson));
            } else {
                // Any result at or above 100 is clamped so the ring never goes past its maximum of
                // 100.0, and it is drawn green.
                progress = 100;
                circularProgressProduct.setProgressColor(ContextCompat.getColor(baseActivity, R.color.green_700));
            }

            circularProgressProduct.setProgress(progress, 100.0);
            circularProgressProduct.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
                @Override
                public String formatText(double currentProgress) {
                    int percentage = (int) currentProgress;
                    return String.valueOf(percentage) + "%";
                }
            });
        }
    }
}
