/*
 * Shows a customer's shelving header rows in a RecyclerView and lets the user open or delete each
 * one. When the last row binds, onBindViewHolder asks the load-more listener for another page,
 * then hands the row's model to ShelvingListHolder.bindData. bindData fills the rack and planogram
 * fields and looks up planogram descriptions through the DAOs when the row has a group outlet.
 * Deleting a row marks it inactive or deletes it, depending on mobile config. It then regenerates
 * sell-out for the current customer's consignment stock when auto-generate is on, and removes the
 * model from the caller's list, which the adapter shares and changes in place.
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
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.AutoSelloutHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FShelvingQtyHModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingQtyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts true, so binding the last row keeps requesting pages until the caller passes false to
     * setMoreDataAvailable.
     */
    private boolean isMoreDataAvailable = true;
    private BaseActivity context;
    private OnItemClickListener<FShelvingQtyHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Same list object the caller passed in; a confirmed delete removes from it, so the caller's
     * list shrinks as well.
     */
    private final List<FShelvingQtyHModel> fShelvingQtyHModels;

    public ShelvingQtyListAdapter(BaseActivity context, List<FShelvingQtyHModel> fShelvingQtyHModels) {
        this.context = context;
        this.fShelvingQtyHModels = fShelvingQtyHModels;
    }

    /**
     * Only one view type exists, so every row is inflated from row_shelvingqtylist and wrapped in
     * ShelvingListHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ShelvingListHolder(inflater.inflate(R.layout.row_shelvingqtylist, parent, false));
    }

    /**
     * Example: with 10 rows, binding position 9 (>= 10 - 1) calls onLoadMore before the row is
     * filled, but only if more data is flagged and a listener is set.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Keeps this holder from being reused for another row, because bindData hides views with
        // GONE and never makes them visible again.
        holder.setIsRecyclable(false);

        //load more data support
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null)
            onLoadMoreListener.onLoadMore();

        //get data
        FShelvingQtyHModel fShelvingQtyHModel = fShelvingQtyHModels.get(position);

        //bindData
        ((ShelvingListHolder) holder).bindData(fShelvingQtyHModel, position);
    }

    @Override
    public int getItemCount() {
        return fShelvingQtyHModels.size();
    }

    /**
     * Full refresh through notifyDataSetChanged, so every visible row is bound again.
     */
    public void notifyDataChanged() {
        this.notifyDataSetChanged();
    }

    /**
     * The caller passes false once no further pages exist, which stops onLoadMore calls at the end
     * of the list.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FShelvingQtyHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class ShelvingListHolder extends RecyclerView.ViewHolder {
        private ImageView imgDelete;
        private LinearLayout linearShelving;
        private SkyTextView txtRakId, txtPlanoId, txtGroup, txtPlanoIdDesc, txtRakName;

        public ShelvingListHolder(View itemView) {
            super(itemView);

            imgDelete = itemView.findViewById(R.id.imgDelete);
            linearShelving = itemView.findViewById(R.id.linearShelving);
            txtRakId = itemView.findViewById(R.id.txtRakId);
            txtPlanoId = itemView.findViewById(R.id.txtPlanoId);
            txtGroup = itemView.findViewById(R.id.txtGroup);
            txtPlanoIdDesc = itemView.findViewById(R.id.txtPlanoIdDesc);
            txtRakName = itemView.findViewById(R.id.txtRakName);
        }

        /**
         * The model and position are captured by the click listeners created here, so clicks act
         * on the row as it was when bound.
         */
        public void bindData(final FShelvingQtyHModel fShelvingQtyHModel, final int position) {
            txtRakId.setText(fShelvingQtyHModel.getRAKID());
            txtPlanoId.setText(fShelvingQtyHModel.getPLANO_ID());

            // A non-empty GROUPOUT switches to the group layout: the plain planogram id is hidden
            // and the caption reads, for example, "A1 - Snack" for GROUPOUT "A1" and GROUPNAME
            // "Snack".
            if (!fShelvingQtyHModel.getGROUPOUT().contentEquals("")) {
                txtPlanoId.setVisibility(View.GONE);
                txtGroup.setText(fShelvingQtyHModel.getGROUPOUT() + " - " + fShelvingQtyHModel.getGROUPNAME());
                // The planogram header is read by plano id together with the current customer's
                // group outlet from App, and RAKNAME is the key into the planogram detail table.
                txtPlanoIdDesc.setText(new FPlanogramHDAOImpl(context).read(fShelvingQtyHModel.getPLANO_ID(), App.getfCustmstModel().getGRUPOUT()).getDESKRIPSI());
                txtRakName.setText(new FPlanogramDDAOImpl(context).read(fShelvingQtyHModel.getRAKNAME()).getDESKRIPSI());
            } else {
                txtGroup.setVisibility(View.GONE);
                txtPlanoIdDesc.setVisibility(View.GONE);
                txtRakName.setVisibility(View.GONE);
            }

            if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) && new FSellOutHDAOImpl(context).existKirim(App.getfCustmstModel().getCUSTNO()))
                imgDelete.setVisibility(View.GONE);

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog cannot be cancelled, so it closes only through yes or no, and its
                    // message includes the rack id.
                    new MaterialDialog.Builder(context).cancelable(false)
                            .title(context.getTranslation(R.string.confirmation))
                            .content(context.getTranslation(R.string.message_deleteshelving, fShelvingQtyHModel.getRAKID()))
                            .positiveText(context.getTranslation(R.string.yes))
                            .negativeText(context.getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Mobile config chooses a soft delete (inactive flag set to
                                    // "Y") or a real delete of the header.
                                    if (new MobileConfigDAOImpl(context).isUsingInactiveShelving())
                                        new FShelvingQtyHDAOImpl(context).updateInactive(fShelvingQtyHModel, "Y");
                                    else
                                        new FShelvingQtyHDAOImpl(context).delete(fShelvingQtyHModel);

                                    // After the shelving change, sell-out is regenerated once per
                                    // consignment stock product code of the current customer, each
                                    // run with an empty completion callback.
                                    if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)) {
                                        List<FStockKonsinyasiModel> fStockKonsinyasiModels = new FStockKonsinyasiDAOImpl(context).readbyCustno(App.getfCustmstModel().getCUSTNO());
                                        for (FStockKonsinyasiModel fStockKonsinyasiModel : fStockKonsinyasiModels)
                                            new AutoSelloutHelper.OnGenerateSellout(context, fStockKonsinyasiModel.getPCODE(), () -> {}).execute();
                                    }

                                    // The model is removed from the shared list and all rows are
                                    // bound again, so positions captured in click listeners are
                                    // refreshed.
                                    fShelvingQtyHModels.remove(fShelvingQtyHModel);
                                    notifyDataChanged();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // cancel..
                        }
                    }).show();
                }
            });

            linearShelving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, fShelvingQtyHModel, position);
                }
            });
        }
    }
}
