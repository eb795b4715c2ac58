/*
 * Lists shelving header records as rows and lets the user open or remove one. onBindViewHolder
 * asks for more data when the last row is bound, then passes the record to
 * ShelvingListHolder.bindData. bindData fills the row, partly from planogram lookups, and wires
 * the delete and open clicks. A confirmed delete either flags the header inactive or deletes its
 * detail rows and then the header. It may then regenerate sell-out for each consignment stock
 * product of the customer held in App, and finally drops the record from the shared list and
 * refreshes everything.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPlanogramDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPlanogramHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.AutoSelloutHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FShelfingHModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private List<FShelfingHModel> fShelfingHModels;

    /**
     * Starts true so that binding the last row can ask for more at first; the owner clears it
     * through setMoreDataAvailable once nothing is left to load.
     */
    private boolean isMoreDataAvailable = true;

    private OnItemClickListener<FShelfingHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ShelvingListAdapter(BaseActivity context, List<FShelfingHModel> fShelfingHModels) {
        this.context = context;
        this.fShelfingHModels = fShelfingHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_shelvinglist, parent, false);

        RecyclerView.ViewHolder viewHolder = new ShelvingListAdapter.ShelvingListHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are never reused, so views that bindData sets to GONE for one record cannot
        // carry over to another row; each bind starts from a freshly inflated layout.
        holder.setIsRecyclable(false);

        // Fires only on the last position. With 10 records, binding position 9 (9 >= 10 - 1) calls
        // onLoadMore, and so does every rebind of that row while the flag stays true. An empty
        // list binds nothing and never asks.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ShelvingListHolder vh = (ShelvingListHolder) holder;

        FShelfingHModel fShelfingHModel = fShelfingHModels.get(position);

        vh.bindData(fShelfingHModel, position);
    }

    @Override
    public int getItemCount() {
        return fShelfingHModels.size();
    }

    /**
     * Rebinds every row, so after a removal the positions captured by the click listeners in
     * bindData match the list again.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean is_more_data_available) {
        this.isMoreDataAvailable = is_more_data_available;
    }

    public void setOnItemClickListener(OnItemClickListener<FShelfingHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ShelvingListHolder extends RecyclerView.ViewHolder{
        private ImageView imgDelete;
        private LinearLayout linearShelving;
        private SkyTextView txtTitleShelving, txtRakId, txtShelving, txtPlanoId, txtPlanoIdDesc, txtRakName, txtGroup;

        public ShelvingListHolder(View itemView) {
            super(itemView);

            imgDelete = itemView.findViewById(R.id.imgDelete);
            linearShelving = itemView.findViewById(R.id.linearShelving);
            txtRakId = itemView.findViewById(R.id.txtRakId);
            txtShelving = itemView.findViewById(R.id.txtShelving);
            txtPlanoId = itemView.findViewById(R.id.txtPlanoId);
            txtTitleShelving = itemView.findViewById(R.id.txtTitleShelving);
            txtGroup = itemView.findViewById(R.id.txtGroup);
            txtPlanoIdDesc = itemView.findViewById(R.id.txtPlanoIdDesc);
            txtRakName = itemView.findViewById(R.id.txtRakName);
        }

        public void bindData(final FShelfingHModel fShelfingHModel, final int position){
            txtTitleShelving.setText(context.getTranslation(R.string.shelving_equals));
            txtRakId.setText(fShelfingHModel.getRAKID());
            txtShelving.setText(Integer.toString(fShelfingHModel.getSHELFING()));
            txtPlanoId.setText(fShelfingHModel.getPLANO_ID());
            // A non-empty GROUPOUT switches the row to its grouped form: the raw plano id is
            // hidden, and "GROUPOUT - GROUPNAME", the planogram description and the rack
            // description are shown instead. An empty one hides those three views and leaves rack
            // id, shelving count and plano id.
            if(!fShelfingHModel.getGROUPOUT().contentEquals("")){
                txtPlanoId.setVisibility(View.GONE);
                txtGroup.setText(fShelfingHModel.getGROUPOUT() + " - " + fShelfingHModel.getGROUPNAME());

                // The planogram header is looked up by this record's plano id together with the
                // group of the customer held in App, not by the record's own GROUPOUT.
                txtPlanoIdDesc.setText(new FPlanogramHDAOImpl(context).read(fShelfingHModel.getPLANO_ID(), App.getfCustmstModel().getGRUPOUT()).getDESKRIPSI());

                txtRakName.setText(new FPlanogramDDAOImpl(context).read(fShelfingHModel.getRAKNAME()).getDESKRIPSI());
            } else {
                txtGroup.setVisibility(View.GONE);
                txtPlanoIdDesc.setVisibility(View.GONE);
                txtRakName.setVisibility(View.GONE);
            }

            // The delete icon is hidden only when the SELLINGOUT_AUTOGENERATE form config is
            // visible and existKirim returns true for the current customer; otherwise it stays as
            // inflated.
            if(new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)){
                if(new FSellOutHDAOImpl(context).existKirim(App.getfCustmstModel().getCUSTNO())){
                    imgDelete.setVisibility(View.GONE);
                }
            }

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(context)
                            .cancelable(false)
                            .title(context.getTranslation(R.string.confirmation))
                            .content(context.getTranslation(R.string.message_deleteshelving, fShelfingHModel.getRAKID()))
                            .positiveText(context.getTranslation(R.string.yes))
                            .negativeText(context.getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // With inactive shelving on, the header is kept and flagged
                                    // with "Y", and its detail rows are left untouched.
                                    if(new MobileConfigDAOImpl(context).isUsingInactiveShelving()){
                                        new FShelfingHDAOImpl(context).updateInactive(fShelfingHModel, "Y");
                                    }else{
                                        // Detail rows are matched by the header's rack id, rack
                                        // name, customer number and TGL, and they are removed
                                        // before the header itself.
                                        new FShelfingDDAOImpl(context).delete(fShelfingHModel.getRAKID(), fShelfingHModel.getRAKNAME(), fShelfingHModel.getCUSTNO(), fShelfingHModel.getTGL());
                                        new FShelfingHDAOImpl(context).delete(fShelfingHModel);
                                    }

                                    // After either branch, each consignment stock row of the
                                    // current customer starts one sell-out generation task for its
                                    // product code, with an empty completion callback; three stock
                                    // rows start three tasks.
                                    if(new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)){
                                        List<FStockKonsinyasiModel> fStockKonsinyasiModels = new FStockKonsinyasiDAOImpl(context).readbyCustno(App.getfCustmstModel().getCUSTNO());

                                        for(FStockKonsinyasiModel fStockKonsinyasiModel : fStockKonsinyasiModels){
                                            new AutoSelloutHelper.OnGenerateSellout(context, fStockKonsinyasiModel.getPCODE(), () -> {

                                            }).execute();
                                        }
                                    }

                                    // The record leaves the list in both branches, including when
                                    // it was only flagged inactive. remove matches by equals, and
                                    // the caller's list changes too because the constructor kept
                                    // its reference.
                                    fShelfingHModels.remove(fShelfingHModel);
                                    notifyDataChanged();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();
                }
            });

            // setOnItemClickListener must be called before a row body is tapped; the tap reports
            // the record and its bind-time position.
            linearShelving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, fShelfingHModel, position);
                }
            });
        }
    }
}
