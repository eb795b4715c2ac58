/*
 * Lists stock-out entries for an outlet, using two kinds of row chosen by whether a list entry is
 * null. A non-null entry becomes an item row showing the product code, the product name looked up
 * from the product master, the quantity and, if the form configuration enables it, the expiry
 * date. A null entry becomes a row holding only a progress bar, so the caller shows a loading
 * indicator by adding null to the list and removing it later. A tap on an item row passes the
 * entry and its position to the registered OnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStokoutModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class OutletStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them, so both must
     * use the same constants.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    private BaseActivity context;
    private List<FStokoutModel> fStokoutModels;
    private OnItemClickListener<FStokoutModel> onItemClickListener;

    public OutletStockAdapter(BaseActivity context, List<FStokoutModel> fStokoutModels) {
        this.context = context;
        this.fStokoutModels = fStokoutModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_outletstock, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is counted as zero rows.
        return fStokoutModels == null ? 0 : fStokoutModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For the list [A, B, null], positions 0 and 1 are item rows and position 2 is the
        // progress row.
        return fStokoutModels.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeRow;
        private LinearLayout linearExpDate;
        private SkyTextView txtPcode;
        private SkyTextView txtPcodename;
        private SkyTextView txtQty;
        private SkyTextView txtTglExp;
        private SkyTextView txtExpDate;

        public ItemViewHolder(View view) {
            super(view);

            relativeRow = (RelativeLayout) view.findViewById(R.id.relativeRow);
            linearExpDate = (LinearLayout) view.findViewById(R.id.linearExpDate);
            txtPcode = (SkyTextView) view.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) view.findViewById(R.id.txtPcodename);
            txtQty = (SkyTextView) view.findViewById(R.id.txtQty);
            txtTglExp = (SkyTextView) view.findViewById(R.id.txtTglExp);
            txtExpDate = view.findViewById(R.id.txtExpDate);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * This only runs for non-null entries, because null entries get a LoadingViewHolder.
     */
    private void populateItemRows(ItemViewHolder ItemRowHolder, final int position) {
        ItemRowHolder.txtExpDate.setText(context.getTranslation(R.string.expired_date));

        FMasterDAOImpl fMasterDAO = new FMasterDAOImpl(context);
        // The product name is not stored on the stock-out entry, so a master record is read by
        // product code each time the row is bound.
        FMasterModel fMasterModel = fMasterDAO.read(fStokoutModels.get(position).getPCODE());

        ItemRowHolder.txtPcode.setText(fStokoutModels.get(position).getPCODE());
        ItemRowHolder.txtPcodename.setText(fMasterModel.getPCODENAME());
        ItemRowHolder.txtQty.setText(fStokoutModels.get(position).getXQTY());

        // Membaca data visible/non visible expired date
        MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(context);
        // Both branches set the visibility, so a recycled row never keeps the expiry-date state of
        // the item it showed before.
        if (mFormConfigDAO.isVisible(MFormConfigEnum.STOCKOUT_EXPDATE)) {
            ItemRowHolder.linearExpDate.setVisibility(View.VISIBLE);
            // Mengubah data input date dari string ke format tertentu
            ItemRowHolder.txtTglExp.setText(DateTimeHelper.dateFormat(fStokoutModels.get(position).getTGL_EXP(), DateFormatEnum.DDMMMMYYYY));
        } else {
            ItemRowHolder.linearExpDate.setVisibility(View.GONE);
        }

        // Intercept click action on itemView
        ItemRowHolder.relativeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when the row was bound, and the entry is looked
                // up from the current list at tap time.
                onItemClickListener.onItemClick(view, fStokoutModels.get(position), position);
            }
        });
    }

    /**
     * No data is bound to the loading row, which shows its inflated progress bar as it is.
     */
    private void showLoadingView(LoadingViewHolder loadingViewHolder, int position) {
    }

    // Untuk handle interface onItemClick dari activity/fragment
    public void setOnItemClickListener(OnItemClickListener<FStokoutModel> onItemClickListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        this.onItemClickListener = onItemClickListener;
    }

}
