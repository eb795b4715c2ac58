/*
 * Shows discount deal detail rows where the user enters free goods, amount and percent values,
 * keeping those values in lists held on App rather than in the adapter. The constructor fills
 * App.getSfaShelvingDiscDModels() with one model per row, index-aligned with sDealDetailObjects,
 * reusing stored rows from SfaShelvingDiscDDAOImpl when any exist for the current shelf and
 * product, and starts App.getSfaShelvingDiscHModels() empty. Rows form groups of consecutive
 * entries with the same level and deal id; binding a group's first row shows its header block and
 * adds one header model. Each bind stamps the row's model with identifying fields from App state
 * and attaches text watchers that write edits straight back into it.
 */
package com.solbetra.eskamobile.Adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.SfaShelvingDiscDDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.SfaShelvingDiscDModel;
import com.solbetra.eskamobile.Model.SfaShelvingDiscHModel;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingSDealValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private OnItemClickListener<SDealDetailObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private List<SDealDetailObject> sDealDetailObjects;
    private boolean isMoreDataAvailable = true;
    /**
     * Shared by all holders; every path through bindData sets it before it is read, so a value
     * never carries over from another row.
     */
    private int seq = 0;
    /**
     * Positions whose header has already been added, so rebinding a group's first row after
     * scrolling adds no second header. Nothing here clears it, notifyDataChanged included.
     */
    private Set<Integer> headerPositions = new HashSet<>();

    public ShelvingSDealValueAdapter(BaseActivity context, List<SDealDetailObject> sDealDetailObjects) {
        this.context = context;
        this.sDealDetailObjects = sDealDetailObjects;
        // Headers are rebuilt from scratch. onCreateHeader appends one the first time a group's
        // first row is bound.
        App.setSfaShelvingDiscHModels(new ArrayList<>());
        App.setSfaShelvingDiscDModels(new SfaShelvingDiscDDAOImpl(context).readAll(App.getfShelfingHModel().getRAKID()));

        //jika list 0 maka reset kan sfashelfingdiscdmodel list
        List<SfaShelvingDiscDModel> storedModels = new SfaShelvingDiscDDAOImpl(context).readAll(App.getfShelfingHModel().getRAKID(),App.getfMasterModel().getPCODE());
        if (storedModels.size() > 0){
            // Stored rows cover only rows with input, so each is placed at the position of its
            // deal, level and seq, and the other positions get a blank model.
            App.getSfaShelvingDiscDModels().clear();
            // Both branches leave exactly one model per position, which bindData and the text
            // watchers rely on when they call get(position).
            for (int i = 0; i < sDealDetailObjects.size(); i++) {
                SDealDetailObject sDealDetailObject = sDealDetailObjects.get(i);
                int seqNo = SDealDetailObject.groupSeq(sDealDetailObjects, i);
                SfaShelvingDiscDModel model = new SfaShelvingDiscDModel();
                // The loop does not stop at a match, so if two stored rows share deal id, level
                // and seq the last one wins; a position with no match keeps the blank model.
                // Example: a stored row for deal "A", level "1", seq 2 lands on the second row of
                // the level 1 group of deal A.
                for (SfaShelvingDiscDModel storedModel : storedModels) {
                    if (storedModel.getSFA_DISC_ID().contentEquals(sDealDetailObject.getSD_ID())
                            && storedModel.getSFA_DISC_LEVEL().contentEquals(Integer.toString(sDealDetailObject.getLV_ID()))
                            && storedModel.getSEQ_NO() == seqNo) {
                        model = storedModel;
                    }
                }
                App.getSfaShelvingDiscDModels().add(model);
            }
        }else{
            App.getSfaShelvingDiscDModels().clear();
            for (SDealDetailObject sDealDetailObject : sDealDetailObjects) {
                App.getSfaShelvingDiscDModels().add(new SfaShelvingDiscDModel());
            }
        }

        this.seq=0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // One layout and holder for every row; viewType is ignored.
        return new SDealHolder(inflater.inflate(R.layout.row_shelvingsdeal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // Fires every time the last position is bound while the flag is true and a listener is
        // set, before that row is filled in.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null)
            onLoadMoreListener.onLoadMore();
        ((SDealHolder) holder).bindData(sDealDetailObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return sDealDetailObjects.size();
    }

    public void notifyDataChanged() {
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

    /**
     * Binds a row's text plus a freshly inflated input row; inputRow remembers that row so the
     * next bind of this holder can remove it.
     */
    private class SDealHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearTop, linearSdealDetail;
        private SkyTextView txtSDesc, txtLDesc;
        private CardView cardSdeal;
        private View inputRow;

        public SDealHolder(View view) {
            super(view);
            cardSdeal = view.findViewById(R.id.cardSdeal);
            txtSDesc = view.findViewById(R.id.txtSDesc);
            txtLDesc = view.findViewById(R.id.txtLDesc);
            linearSdealDetail = view.findViewById(R.id.linearSdealDetail);
            linearTop = view.findViewById(R.id.linearTop);
        }

        //position loopingan di layar
        public void bindData(SDealDetailObject sDealDetailObject, int position) {
            // seq numbers rows within a group, counted from the rows before this one in the
            // list. Example: (LV 1, SD "A"), (1, "A"), (2, "A") give seq 1, 2, 1.
            if (position == 0){
                seq=1;
                linearTop.setVisibility(View.VISIBLE);
                // Position 0 always starts a group, as there is no previous row to compare with.
                onCreateHeader(sDealDetailObject,position);
            }else{
                //jika lv. id sama dan sdeal id juga sama maka munculkan tapi hanya layoutnya saja dihaadap linear
                //jika id berbeda buat juga record baru di header
                if (sDealDetailObjects.get(position-1).getLV_ID() == sDealDetailObject.getLV_ID() &&
                        sDealDetailObjects.get(position-1).getSD_ID().contentEquals(sDealDetailObject.getSD_ID())){
                    // Same level and deal id as the row above: the header block is hidden and the
                    // row continues that group. Only the row directly above is compared, so a pair
                    // that reappears after a different one starts a new group with seq 1 and gets
                    // a second header.
                    linearTop.setVisibility(View.GONE);
                    seq=SDealDetailObject.groupSeq(sDealDetailObjects, position);
                }else{
                    //buatkan header setiap record sdeal id berbeza dan level id berbeza
                    seq=1;
                    linearTop.setVisibility(View.VISIBLE);
                    onCreateHeader(sDealDetailObject,position);
                }
            }

            txtSDesc.setText(sDealDetailObject.getSDESC()+" "+sDealDetailObject.getSD_ID());
            txtLDesc.setText(sDealDetailObject.getLDESC());

            LayoutInflater inflater = context.getLayoutInflater();
            // Each bind inflates a fresh input row, replacing the one this holder added before.
            View rowView = inflater.inflate(R.layout.row_shelvingqtysdealvalue, null);

            EditText edFreegood = rowView.findViewById(R.id.edFreegood);
            EditText edAmount = rowView.findViewById(R.id.edAmount);
            EditText edPercent = rowView.findViewById(R.id.edPercent);

            // Fields are filled before the watchers below are attached, so loading the values does
            // not write back into the model.
            edFreegood.setText(App.getSfaShelvingDiscDModels().get(position).getPRINCIPAL_FG_INPUT());

            // Amount and percent appear only when positive, cast to int; zero or less leaves the
            // field empty.
            if (App.getSfaShelvingDiscDModels().get(position).getPRINCIPAL_AMT_INPUT()>0){
                edAmount.setText(Integer.toString(
                        (int)App.getSfaShelvingDiscDModels().get(position).getPRINCIPAL_AMT_INPUT()));
            }

            if (App.getSfaShelvingDiscDModels().get(position).getPRINCIPAL_PCT_INPUT()>0){
                edPercent.setText(Integer.toString(
                        (int)App.getSfaShelvingDiscDModels().get(position).getPRINCIPAL_PCT_INPUT()) );

            }

            // Only the input row this holder added is removed, so other children of
            // linearSdealDetail stay; without this, each rebind of a recycled holder would stack
            // another input row.
            if (inputRow != null) linearSdealDetail.removeView(inputRow);
            inputRow = rowView;
            linearSdealDetail.addView(rowView);

            // Keys and context fields are written on every bind, so a blank model from the
            // constructor gets them only once its row has been bound; a row never scrolled into
            // view keeps a blank model. SEQ_NO takes the seq computed above.
            App.getSfaShelvingDiscDModels().get(position).setSFA_DOC_NO(App.getfShelfingHModel().getRAKID());
            App.getSfaShelvingDiscDModels().get(position).setSFA_DISC_ID(sDealDetailObject.getSD_ID());
            App.getSfaShelvingDiscDModels().get(position).setSFA_DISC_LEVEL(Integer.toString(sDealDetailObject.getLV_ID()));
            App.getSfaShelvingDiscDModels().get(position).setSEQ_NO(seq);
            App.getSfaShelvingDiscDModels().get(position).setSFA_DISC_TRANSDATE(App.getfParamModel().getTRANSDATE());
            App.getSfaShelvingDiscDModels().get(position).setSFA_DISC_BRANCH(App.getfParamModel().getDISTID());
            App.getSfaShelvingDiscDModels().get(position).setSFA_DISC_SLSNO(App.getfParamModel().getSLSNO());
            App.getSfaShelvingDiscDModels().get(position).setSFA_DISC_CUSTNO(App.getfCustmstModel().getCUSTNO());
            App.getSfaShelvingDiscDModels().get(position).setSFA_DISC_PCODE(App.getfMasterModel().getPCODE());

            edFreegood.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The watcher captures this bind's position and belongs to EditTexts made in
                    // this bind, which are dropped with the input row when the holder rebinds.
                    // Free-goods text is stored as typed, empty text included.
                    App.getSfaShelvingDiscDModels().get(position).setPRINCIPAL_FG_INPUT(edFreegood.getText().toString());

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            edAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Clearing the field stores 0, which matches the display rule above that
                    // leaves a zero amount empty.
                    if (edAmount.getText().toString().contentEquals("")){
                        App.getSfaShelvingDiscDModels().get(position).setPRINCIPAL_AMT_INPUT(0);
                    }else {
                        // Text that is not a whole number in int range, such as "-" or "3000000000",
                        // leaves the stored value as it was.
                        try {
                            App.getSfaShelvingDiscDModels().get(position).setPRINCIPAL_AMT_INPUT(Integer.parseInt(edAmount.getText().toString()));
                        } catch (NumberFormatException e) {
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            edPercent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same rules as the amount field: empty stores 0 and text that does not parse
                    // keeps the previous value. No range check is made, so 150 is stored as is.
                    if (edPercent.getText().toString().contentEquals("")){
                        App.getSfaShelvingDiscDModels().get(position).setPRINCIPAL_PCT_INPUT(0);
                    }else {
                        try {
                            App.getSfaShelvingDiscDModels().get(position).setPRINCIPAL_PCT_INPUT(Integer.parseInt(edPercent.getText().toString()));
                        } catch (NumberFormatException e) {
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        private void onCreateHeader(SDealDetailObject sDealDetailObject, int position){
            // Set.add returns false for a position already seen, which ends the call before a
            // duplicate header is added.
            if (!headerPositions.add(position)) return;
            SfaShelvingDiscHModel header = new SfaShelvingDiscHModel();
            // Added before its fields are set; the list holds this same object, so the fields
            // still reach it. Headers are listed in the order their groups were first bound.
            App.getSfaShelvingDiscHModels().add(header);
            header.setSFA_DOC_NO(App.getfShelfingHModel().getRAKID());
            header.setSFA_DISC_ID(sDealDetailObject.getSD_ID());
            header.setSFA_DISC_LEVEL(Integer.toString(sDealDetailObject.getLV_ID()));

            header.setSFA_DISC_TRANSDATE(App.getfParamModel().getTRANSDATE());
            header.setSFA_DISC_BRANCH(App.getfParamModel().getDISTID());
            header.setSFA_DISC_SLSNO(App.getfParamModel().getSLSNO());
            header.setSFA_DISC_CUSTNO(App.getfCustmstModel().getCUSTNO());
        }
    }
}
