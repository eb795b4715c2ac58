/*
 * Shows deal detail rows as cards where the user enters a free-good, amount or percent value, and
 * keeps one detail model per adapter position in App's detail list plus one header model per level
 * and deal pair in App's header list. The constructor builds the detail list, taking saved rows
 * for the current RAKID and PCODE where deal id, level and group seq match, and blank models
 * elsewhere. Each bind numbers the row within its run of same-level, same-deal rows, stamps its
 * model with document and customer keys, and attaches watchers that write edits straight into that
 * model.
 */
package com.solbetra.eskamobile.Adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MSDealMDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingQtyDiscDDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.MSDealMModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingQtyDiscHModel;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingQtySDealValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private BaseActivity context;
    private List<SDealDetailObject> sDealDetailObjects;
    private OnItemClickListener<SDealDetailObject> onItemClickListener;
    /**
     * Starts true, so binding the last row asks the load-more listener for data until
     * setMoreDataAvailable(false) is called.
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * One value shared by every holder; bindData sets it before each use, so it only holds the
     * number of the row being bound at that moment.
     */
    private int seq;
    /**
     * Level and deal keys in the form "LV_ID|SD_ID" for which a header model has been added; it
     * lives as long as this adapter, like the header list the constructor resets.
     */
    private Set<String> headerKeys = new HashSet<>();

    public ShelvingQtySDealValueAdapter(BaseActivity context, List<SDealDetailObject> sDealDetailObjects) {
        this.context = context;
        this.sDealDetailObjects = sDealDetailObjects;

        // The header list starts empty for each adapter. onCreateHeader appends one entry the
        // first time a group's first row is bound, so the list only reflects the groups bound so far.
        App.setSfaShelvingQtyDiscHModels(new ArrayList<SfaShelvingQtyDiscHModel>());

        App.setSfaShelvingQtyDiscDModels(new SfaShelvingQtyDiscDDAOImpl(context).readAll(App.getfShelvingQtyHModel().getRAKID()));

        // Saved detail rows for this RAKID and PCODE take precedence. They cover only rows with
        // input, so each is placed at the position of its deal, level and seq, and the other
        // positions get a blank model. Otherwise the list is rebuilt with one blank model per deal
        // row. Either way, bindData indexes this list by adapter position.
        List<SfaShelvingQtyDiscDModel> storedModels = new SfaShelvingQtyDiscDDAOImpl(context).readAll(App.getfShelvingQtyHModel().getRAKID(), App.getfMasterModel().getPCODE());
        if(storedModels.size() > 0){
            App.getSfaShelvingQtyDiscDModels().clear();
            for(int i = 0; i < sDealDetailObjects.size(); i++){
                SDealDetailObject detailObject = sDealDetailObjects.get(i);
                int seqNo = SDealDetailObject.groupSeq(sDealDetailObjects, i);
                SfaShelvingQtyDiscDModel model = new SfaShelvingQtyDiscDModel();
                // There is no break, so when several saved rows share deal, level and seq, the
                // last one in storedModels wins; a position with no match keeps the blank model
                // made above.
                for(SfaShelvingQtyDiscDModel storedModel : storedModels){
                    // Level is compared as text because bindData stores it as
                    // Integer.toString(LV_ID), so level 2 is saved and matched as "2".
                    if(storedModel.getSFA_DISC_ID().contentEquals(detailObject.getSD_ID())
                            && storedModel.getSFA_DISC_LEVEL().contentEquals(Integer.toString(detailObject.getLV_ID()))
                            && storedModel.getSEQ_NO() == seqNo){
                        model = storedModel;
                    }
                }
                App.getSfaShelvingQtyDiscDModels().add(model);
            }
        }
        else{
            App.getSfaShelvingQtyDiscDModels().clear();
            for(SDealDetailObject detailObject: sDealDetailObjects){
                App.getSfaShelvingQtyDiscDModels().add(new SfaShelvingQtyDiscDModel());
            }
        }

        // bindData assigns seq again before it reads it, so this start value is never shown.
        seq = 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Every position uses the same card layout; attachToRoot is false because RecyclerView
        // attaches the view itself.
        return new SDealHolder(inflater.inflate(R.layout.row_shelvingsdeal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // For a list of 5 rows this fires when position 4 is bound, and again on each rebind of
        // that position while the flag stays true; an empty list binds nothing, so it never fires.
        if(position >= getItemCount() - 1 && isMoreDataAvailable){
            if(onLoadMoreListener != null){
                onLoadMoreListener.onLoadMore();
            }
        }

        ((SDealHolder) holder).bindData(sDealDetailObjects.get(position), position);

    }

    @Override
    public int getItemCount() {
        return sDealDetailObjects.size();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<SDealDetailObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SDealHolder extends RecyclerView.ViewHolder{

        private CardView cardSdeal;
        private SkyTextView txtSDesc, txtLDesc;
        private LinearLayout linearSdealDetail, linearTop;
        /**
         * The value row this holder added on its last bind, kept so a recycled holder removes it
         * before adding the new one instead of stacking rows.
         */
        private View addedRow;

        public SDealHolder(View itemView) {
            super(itemView);

            cardSdeal = itemView.findViewById(R.id.cardSdeal);
            txtSDesc = itemView.findViewById(R.id.txtSDesc);
            txtLDesc = itemView.findViewById(R.id.txtLDesc);
            linearSdealDetail = itemView.findViewById(R.id.linearSdealDetail);
            linearTop = itemView.findViewById(R.id.linearTop);
        }


        /**
         * Numbering relies on the adapter-wide seq field and on comparing each row with the ones
         * before it, counting back through its group, so bind order does not matter. For example, rows (LV 1, "A"),
         * (1, "A"), (2, "A") get seq 1, 2, 1, and headers are created at the first and third rows.
         */
        public void bindData(final SDealDetailObject detailObject, final int position){
            // Position 0 always opens a group, so it gets number 1, a visible top section and a
            // header attempt.
            if(position == 0){
                seq = 1;
                linearTop.setVisibility(View.VISIBLE);
                onCreateHeader(detailObject);
            }
            else{
                // Same level and deal as the previous row: continue numbering without a new header
                if(sDealDetailObjects.get(position - 1).getLV_ID() == detailObject.getLV_ID()
                        && sDealDetailObjects.get(position - 1).getSD_ID().contentEquals(detailObject.getSD_ID())){
                    // Continuation rows hide the top section so the deal and level text shows once
                    // per run.
                    linearTop.setVisibility(View.GONE);
                    seq = SDealDetailObject.groupSeq(sDealDetailObjects, position);
                }
                else{
                    // A change of level or deal from the previous row opens a new run; a pair seen
                    // earlier in the list restarts at 1 here, but onCreateHeader adds no second
                    // header for it.
                    seq = 1;
                    linearTop.setVisibility(View.VISIBLE);
                    onCreateHeader(detailObject);
                }
            }

            txtSDesc.setText(detailObject.getSDESC() +" "+detailObject.getSD_ID());

            txtLDesc.setText(detailObject.getLDESC());

            // A fresh value row is inflated on every bind, so the watchers below sit only on this
            // row's new fields and never pile up across rebinds.
            final View rowView = context.getLayoutInflater().inflate(R.layout.row_shelvingsdealvalue, null);

            SkyTextView txtNumber = rowView.findViewById(R.id.txtNumber);

            final EditText edFreegood, edAmount, edPercent;

            edFreegood = rowView.findViewById(R.id.edFreegood);
            edAmount = rowView.findViewById(R.id.edAmount);
            edPercent = rowView.findViewById(R.id.edPercent);

            MSDealMModel dealMModel = new MSDealMDAOImpl(context).read(detailObject.getSD_ID());

            // The deal type picks the single visible input: "B" free goods, "V" amount, "P"
            // percent; any other type leaves all three as the layout defines them.
            if(dealMModel.getSD_TP().contentEquals("B")){
                edFreegood.setVisibility(View.VISIBLE);
                edAmount.setVisibility(View.GONE);
                edPercent.setVisibility(View.GONE);
            }
            else if(dealMModel.getSD_TP().contentEquals("V")){
                edFreegood.setVisibility(View.GONE);
                edAmount.setVisibility(View.VISIBLE);
                edPercent.setVisibility(View.GONE);
            }
            else if(dealMModel.getSD_TP().contentEquals("P")){
                edFreegood.setVisibility(View.GONE);
                edAmount.setVisibility(View.GONE);
                edPercent.setVisibility(View.VISIBLE);
            }

            edFreegood.setText(App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_FG_INPUT());

            // Zero, which an emptied field stores, is shown as an empty field rather than "0"; the
            // same holds for percent below.
            if(App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_AMT_INPUT() > 0){
                edAmount.setText(Integer.toString(App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_AMT_INPUT()));
            }

            if(App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_PCT_INPUT() > 0){
                edPercent.setText(Integer.toString(App.getSfaShelvingQtyDiscDModels().get(position).getPRINCIPAL_PCT_INPUT()));
            }

            txtNumber.setText(Integer.toString(seq));

            // Without this removal, each rebind of a recycled holder would add another value row
            // under the card.
            if(addedRow != null){
                linearSdealDetail.removeView(addedRow);
            }
            linearSdealDetail.addView(rowView);
            addedRow = rowView;

            // Written on every bind so the model carries the deal id, level text and SEQ_NO the
            // constructor matches on when saved rows are read back; a position never bound keeps
            // whatever keys it had.
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DOC_NO(App.getfShelvingQtyHModel().getRAKID());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_ID(detailObject.getSD_ID());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_LEVEL(Integer.toString(detailObject.getLV_ID()));
            App.getSfaShelvingQtyDiscDModels().get(position).setSEQ_NO(seq);
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_TRANSDATE(App.getfParamModel().getTRANSDATE());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_BRANCH(App.getfParamModel().getDISTID());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_SLSNO(App.getfParamModel().getSLSNO());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_CUSTNO(App.getfCustmstModel().getCUSTNO());
            App.getSfaShelvingQtyDiscDModels().get(position).setSFA_DISC_PCODE(App.getfMasterModel().getPCODE());

            // The saved values are put into the fields before any watcher is attached, so that
            // prefill does not fire them; each watcher writes to the model at the position
            // captured by this bind.
            edFreegood.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_FG_INPUT(edFreegood.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the field stores 0, which a later bind shows as an empty field.
                    if(edAmount.getText().toString().contentEquals("")){
                        App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_AMT_INPUT(0);
                    }
                    else{
                        // Text that is not a whole number or that falls outside int range leaves
                        // the stored value as it was.
                        try{
                            App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_AMT_INPUT(Integer.parseInt(edAmount.getText().toString()));
                        }
                        catch(NumberFormatException e){
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edPercent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(edPercent.getText().toString().contentEquals("")){
                        App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_PCT_INPUT(0);
                    }
                    else{
                        try{
                            // As with amount, text such as "-5" parses and is stored as -5, yet a
                            // later bind puts back only values above 0.
                            App.getSfaShelvingQtyDiscDModels().get(position).setPRINCIPAL_PCT_INPUT(Integer.parseInt(edPercent.getText().toString()));
                        }
                        catch(NumberFormatException e){
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


        private void onCreateHeader(SDealDetailObject detailObject){
            // Set.add returns false for a key already present, so each level and deal pair gets at
            // most one header per adapter, even when its rows are bound again or form two separate
            // runs.
            if(!headerKeys.add(detailObject.getLV_ID() + "|" + detailObject.getSD_ID())){
                return;
            }
            App.getSfaShelvingQtyDiscHModels().add(new SfaShelvingQtyDiscHModel());

            // The entry just appended is the last one, so its index is size - 1.
            int index = App.getSfaShelvingQtyDiscHModels().size() - 1;

            // Header models get the same document, deal, level and customer keys as their detail
            // rows, but no SEQ_NO and no PCODE.
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DOC_NO(App.getfShelvingQtyHModel().getRAKID());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_ID(detailObject.getSD_ID());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_LEVEL(Integer.toString(detailObject.getLV_ID()));
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_TRANSDATE(App.getfParamModel().getTRANSDATE());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_BRANCH(App.getfParamModel().getDISTID());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_SLSNO(App.getfParamModel().getSLSNO());
            App.getSfaShelvingQtyDiscHModels().get(index).setSFA_DISC_CUSTNO(App.getfCustmstModel().getCUSTNO());
        }
    }
}
