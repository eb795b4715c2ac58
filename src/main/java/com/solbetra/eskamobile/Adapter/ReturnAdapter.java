/*
 * Shows the lines of a return (FReturDModel) as a list. Each bind translates the captions, looks
 * up the product name through FMasterDAOImpl and the reason text through FTReturDAOImpl, and turns
 * the numeric STATUS into a label. It also shows or hides the ex-invoice and batch-number blocks
 * according to MFormConfigDAOImpl. RecyclerView inflates and binds rows through the adapter
 * overrides. A tap on a row goes to the OnItemClickListener, and binding the last row can request
 * more data through OnLoadMoreListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ReturnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FReturDModel> fReturDModels;

    /**
     * The activity serves as the inflation context, the database context for the DAOs, and the
     * source of translated strings.
     */
    private BaseActivity context;

    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FReturDModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public ReturnAdapter(BaseActivity context, List<FReturDModel> fReturDModels) {
        this.context = context;
        this.fReturDModels = fReturDModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.row_return, parent, false);
        ReturnHolder ReturnHolder = new ReturnHolder(view);

        return ReturnHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With recycling turned off, a block hidden by bindData stays hidden only on the row it
        // was hidden for. It never needs to be made visible again for another item.
        holder.setIsRecyclable(false);

        // Fires on each bind of the last index while isMoreDataAvailable is true and a load-more
        // listener has been set.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ReturnHolder returnHolder = (ReturnHolder) holder;
        returnHolder.bindData(fReturDModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fReturDModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FReturDModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Inner holder, so bindData can use the adapter's context and its click listener.
     */
    private class ReturnHolder extends RecyclerView.ViewHolder {
        private LinearLayout linearExFaktur;
        private LinearLayout linearBatchNo;

        private RelativeLayout relativeReturn;

        private SkyTextView txtPcodename;
        private SkyTextView txtXqty;
        private SkyTextView txtTglExp;
        private SkyTextView txtReason;
        private SkyTextView txtStatus;

        private SkyTextView txtExFaktur;
        private SkyTextView txtBatchNo;

        private SkyTextView txtTitleTglExp;
        private SkyTextView txtTitleExFaktur;
        private SkyTextView txtTitleBatchNo;
        private SkyTextView txtTitleReason;
        private SkyTextView txtTitleStatus;

        public ReturnHolder(View itemView) {

            super(itemView);

            linearExFaktur = itemView.findViewById(R.id.linearExFaktur);
            linearBatchNo = itemView.findViewById(R.id.linearBatchNo);

            relativeReturn = itemView.findViewById(R.id.relativeReturn);

            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtXqty = itemView.findViewById(R.id.txtXqty);
            txtTglExp = itemView.findViewById(R.id.txtTglExp);
            txtReason = itemView.findViewById(R.id.txtReason);
            txtStatus = itemView.findViewById(R.id.txtStatus);

            txtExFaktur = itemView.findViewById(R.id.txtExFaktur);
            txtBatchNo = itemView.findViewById(R.id.txtBatchNo);

            txtTitleTglExp = itemView.findViewById(R.id.txtTitleTglExp);
            txtTitleExFaktur = itemView.findViewById(R.id.txtTitleExFaktur);
            txtTitleBatchNo = itemView.findViewById(R.id.txtTitleBatchNo);
            txtTitleReason = itemView.findViewById(R.id.txtTitleReason);
            txtTitleStatus = itemView.findViewById(R.id.txtTitleStatus);
        }

        public void bindData(final FReturDModel fReturDModel, final int position) {

            // Captions are translated on every bind through the activity's getTranslation.
            txtTitleTglExp.setText(context.getTranslation(R.string.expired_date));
            txtTitleExFaktur.setText(context.getTranslation(R.string.invoice_number));
            txtTitleBatchNo.setText(context.getTranslation(R.string.batch_number));
            txtTitleReason.setText(context.getTranslation(R.string.reason));
            txtTitleStatus.setText(context.getTranslation(R.string.status));

            // The product name comes from a fresh master-table lookup by PCODE. The returned model
            // is used without a null check.
            txtPcodename.setText(new FMasterDAOImpl(context).read(fReturDModel.getPCODE()).getPCODENAME());
            txtXqty.setText(fReturDModel.getXQTY());
            txtTglExp.setText(fReturDModel.getTGL_EXP());
            // The reason text comes from looking up the return-reason record by the KDRTR code and
            // reading its KET field.
            txtReason.setText(new FTReturDAOImpl(context).read(fReturDModel.getKDRTR()).getKET());

            // Defaults to 0, so a STATUS that cannot be parsed shows the same "-" as an explicit
            // 0.
            int status = 0;

            // Integer.parseInt throws for null, empty or non-numeric text. The catch keeps status
            // at 0, so "abc" gives "-".
            try {
                status = Integer.parseInt(fReturDModel.getSTATUS());
            } catch (Exception e) {
                // unparseable status is shown as "-"
            }

            // Known codes map to translated labels: 1 to good, 2 to bs, 3 to expired. A value of
            // 0, a negative value, or anything from 4 up shows "-".
            if (status == 0) {
                txtStatus.setText("-");
            } else if (status == 1) {
                txtStatus.setText(context.getTranslation(R.string.good));
            } else if (status == 2) {
                txtStatus.setText(context.getTranslation(R.string.bs));
            } else if (status == 3) {
                txtStatus.setText(context.getTranslation(R.string.expired));
            } else {
                txtStatus.setText("-");
            }

            // Each optional block is asked about separately. When the config says the block is
            // visible, its text is filled in. Otherwise the whole LinearLayout is hidden and the
            // text is left unset.
            if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.RETURN_EXFAKTUR)) {
                txtExFaktur.setText(fReturDModel.getEXFAKTUR());
            } else {
                linearExFaktur.setVisibility(View.GONE);
            }

            // Works the same way for the batch-number block, through a separate config lookup on
            // the RETURN_BATCHNO key.
            if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.RETURN_BATCHNO)) {
                txtBatchNo.setText(fReturDModel.getBATCHNO());
            } else {
                linearBatchNo.setVisibility(View.GONE);
            }

            // Tapping the row passes the bound item and its position to onItemClickListener. That
            // listener must be set before any tap, because it is called without a null check.
            relativeReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, fReturDModel, position);
                }
            });
        }
    }
}
