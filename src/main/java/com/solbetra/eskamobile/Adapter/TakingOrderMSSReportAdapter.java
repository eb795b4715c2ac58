/*
 * Shows suggested-order lines grouped by customer. Each row has a product, its target and bought
 * quantities, and a circular percent ring. A row also shows a customer header, with the customer's
 * number, name and a total-percent ring, when it is at position 0 or its CUSTNO differs from the
 * previous row. Grouping therefore only works when one customer's rows lie next to each other in
 * the list. The header totals are read from the DAO with the filter set through setMssFilterEnum,
 * so that filter should be set before binding. Paging works the same way as the other adapters:
 * binding the last row calls onLoadMore while isMoreDataAvailable is true.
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
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1SuggestDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderMSSReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity baseActivity;
    private List<FOrderD1SuggestModel> fOrderD1SuggestModels;
    private OnItemClickListener<FOrderD1SuggestModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;
    /**
     * Null until setMssFilterEnum is called. It is passed unchanged to both header total reads.
     */
    private MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum;

    public TakingOrderMSSReportAdapter(BaseActivity baseActivity , List<FOrderD1SuggestModel> fOrderD1SuggestModels){
        this.baseActivity = baseActivity;
        this.fOrderD1SuggestModels = fOrderD1SuggestModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        return new CustomerHolder(layoutInflater.inflate(R.layout.new_row_takingordermssreport,viewGroup,false));
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // Holders are reused here, so each bind sets the header visibility itself in every branch.
        // Without that, a reused row could keep another row's header.
        viewHolder.setIsRecyclable(true);

        // Binding the last position calls onLoadMore each time while the flag is true, so the
        // listener may be called more than once for the same page.
        if (i >= getItemCount()-1 && isMoreDataAvailable){
            if(onLoadMoreListener != null){
                onLoadMoreListener.onLoadMore();
            }
        }

        ((CustomerHolder)viewHolder).bindData(fOrderD1SuggestModels.get(i),i);
    }

    @Override
    public int getItemCount() {
        return fOrderD1SuggestModels.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    private class CustomerHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearHeader;
        private CircularProgressIndicator circularProgressTotal,circularProgressProduct;
        private SkyTextView txtCustno,txtCustname,txtPcodename,txtPcode,txtTarget,txtActual,txtTarget1,txtActual1;
        public CustomerHolder(View view){
            super(view);
            linearHeader = view.findViewById(R.id.linearHeader);
            circularProgressTotal = view.findViewById(R.id.circularProgressTotal);
            circularProgressProduct = view.findViewById(R.id.circularProgressProduct);
            txtCustno = view.findViewById(R.id.txtCustno);
            txtCustname = view.findViewById(R.id.txtCustname);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtPcode = view.findViewById(R.id.txtPcode);
            txtTarget = view.findViewById(R.id.txtTarget);
            txtActual = view.findViewById(R.id.txtActual);
            txtTarget1 = view.findViewById(R.id.txtTarget1);
            txtActual1 = view.findViewById(R.id.txtActual1);
        }

        public void bindData(final FOrderD1SuggestModel fOrderD1SuggestModel, int position){

            double target_MSS_Header;
            double actual_MSS_Header;

            int percentHeader;

            // The first row always starts a customer group, so its header is always shown.
            if(position == 0){
                linearHeader.setVisibility(View.VISIBLE);

                // Both totals are read fresh on every header bind, each through a new DAO
                // instance, for this row's customer under the current filter.
                target_MSS_Header = new FOrderD1SuggestDAOImpl(baseActivity).readTotalTargetMSS(fOrderD1SuggestModel.getCUSTNO(),mssFilterEnum);
                actual_MSS_Header = new FOrderD1SuggestDAOImpl(baseActivity).readTotalActualMSS(fOrderD1SuggestModel.getCUSTNO(),mssFilterEnum);

                // The cast truncates. Actual 45 against target 60 gives 0.75 × 100 = 75. Actual 59
                // against 60 gives 98.33, shown as 98. Actual 90 against 60 gives 150, which the
                // next step clamps.
                percentHeader = (int)((actual_MSS_Header/target_MSS_Header)*100);

                // Caps the ring at full. A ratio of 150 is shown as 100.
                if(percentHeader > 100){
                    percentHeader = 100;
                }

                // Below 100 is drawn crimson. After the cap, only values of exactly 100 reach
                // green.
                if(percentHeader < 100){
                    circularProgressTotal.setProgressColor(ContextCompat.getColor(baseActivity,R.color.crimson));
                }else{
                    circularProgressTotal.setProgressColor(ContextCompat.getColor(baseActivity,R.color.green_700));
                }

                circularProgressTotal.setProgress(percentHeader, 100);
                // Shows the ring value as a whole percent, so 75.0 becomes "75%".
                circularProgressTotal.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
                    @Override
                    public String formatText(double value) {
                        int progress = (int) value;
                        return progress + "%";
                    }
                });

                // The customer number and name shown come from the customer master record, not
                // from the suggest row.
                FCustmstModel fCustmstModel = new FCustmstDAOImpl(baseActivity).read(fOrderD1SuggestModel.getCUSTNO());

                txtCustno.setText(fCustmstModel.getCUSTNO());
                txtCustname.setText(fCustmstModel.getCUSTNAME());

            }else{
                // Compares this row with the previous one. For CUSTNO values A, A, B, the headers
                // show at positions 0 and 2 and stay hidden at 1.
                if(fOrderD1SuggestModels.get(position).getCUSTNO().contentEquals(fOrderD1SuggestModels.get(position-1).getCUSTNO())){
                    linearHeader.setVisibility(View.GONE);
                }else{
                    linearHeader.setVisibility(View.VISIBLE);

                    // Same header computation as the position-0 branch, done only when a new
                    // customer starts.
                    target_MSS_Header = new FOrderD1SuggestDAOImpl(baseActivity).readTotalTargetMSS(fOrderD1SuggestModel.getCUSTNO(),mssFilterEnum);
                    actual_MSS_Header = new FOrderD1SuggestDAOImpl(baseActivity).readTotalActualMSS(fOrderD1SuggestModel.getCUSTNO(),mssFilterEnum);

                    percentHeader = (int)((actual_MSS_Header/target_MSS_Header)*100);

                    if(percentHeader > 100){
                        percentHeader = 100;
                    }

                    if(percentHeader < 100){
                        circularProgressTotal.setProgressColor(ContextCompat.getColor(baseActivity,R.color.crimson));
                    }else{
                        circularProgressTotal.setProgressColor(ContextCompat.getColor(baseActivity,R.color.green_700));
                    }

                    circularProgressTotal.setProgress(percentHeader, 100);
                    circularProgressTotal.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
                        @Override
                        public String formatText(double value) {
                            int progress = (int) value;
                            return progress + "%";
                        }
                    });

                    FCustmstModel fCustmstModel = new FCustmstDAOImpl(baseActivity).read(fOrderD1SuggestModel.getCUSTNO());

                    txtCustno.setText(fCustmstModel.getCUSTNO());
                    txtCustname.setText(fCustmstModel.getCUSTNAME());
                }
            }

            // TARGET_MSS is the product's target and QTY_BUY its actual quantity. Both are boxed
            // Doubles and are unboxed for the division.
            Double target_MSS = fOrderD1SuggestModel.getTARGET_MSS();
            Double actual_MSS = fOrderD1SuggestModel.getQTY_BUY();

            // For target 12 and actual 9, this is 0.75 × 100 = 75.
            int percent = (int) ((actual_MSS/target_MSS)*100);

            // The product name and code come from the product master record, found by this row's
            // PCODE.
            FMasterModel fMasterModel = new FMasterDAOImpl(baseActivity).read(fOrderD1SuggestModel.getPCODE());

            txtPcodename.setText(fMasterModel.getPCODENAME());
            txtPcode.setText(fMasterModel.getPCODE());
            // Quantities are truncated for display, so 12.7 shows as "12".
            txtTarget.setText(String.valueOf((int)target_MSS.doubleValue()));
            txtActual.setText(String.valueOf((int)actual_MSS.doubleValue()));

            // The labels come from the activity's getTranslation on every bind, not from the
            // layout.
            txtTarget1.setText(baseActivity.getTranslation(R.string.target));
            txtActual1.setText(baseActivity.getTranslation(R.string.actual));

            // Here the cap sits in the else branch: any percent of 100 or more becomes 100 and is
            // drawn green, and anything lower is drawn crimson.
            if(percent < 100){
                circularProgressProduct.setProgressColor(ContextCompat.getColor(baseActivity,R.color.crimson));
            }else{
                percent = 100;
                circularProgressProduct.setProgressColor(ContextCompat.getColor(baseActivity,R.color.green_700));
            }

            circularProgressProduct.setProgress(percent, 100);
            circularProgressProduct.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
                @Override
                public String formatText(double value) {
                    int progress = (int) value;
                    return progress + "%";
                }
            });

        }
    }

    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FOrderD1SuggestModel> onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Affects only header totals bound after the call. Call notifyDataChanged to recompute the
     * headers already on screen.
     */
    public void setMssFilterEnum(MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum) {
        this.mssFilterEnum = mssFilterEnum;
    }
}
