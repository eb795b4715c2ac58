/*
 * Shows the lines of one stock van request as a list, one row per FStockvanDModel. Each row shows
 * the product code, the product name read through FMasterDAOImpl, and a quantity picked by the
 * request header status read through FStockvanHDAOImpl. The adapter keeps the caller's list and
 * reads it on every bind, so callers change that list and then call notifyDataChanged. Binding the
 * last row asks the OnLoadMoreListener for more while the more-data flag is true, and a row tap
 * passes the model and its position to the OnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class RequestStockvanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Starts true, so binding the last row asks for more rows until a caller passes false to
     * setMoreDataAvailable.
     */
    private boolean isMoreDataAvailable = true;
    /**
     * Holds the list the constructor was given, not a copy, so changes the caller makes show up at
     * the next bind or count.
     */
    private List<FStockvanDModel> fStockvanDModels;
    private BaseActivity baseActivity;
    private OnItemClickListener<FStockvanDModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public RequestStockvanAdapter(BaseActivity baseActivity, List<FStockvanDModel> productRecyclers)
    {
        this.baseActivity = baseActivity;
        this.fStockvanDModels = productRecyclers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);

        return new OutletStockHolder(layoutInflater.inflate(R.layout.row_requeststockvan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // While this flag is false, RecyclerView does not put the holder back in its pool for
        // reuse at another position.
        holder.setIsRecyclable(false);

        // This runs on every bind of the last row while more data is flagged. With 20 rows,
        // binding position 19 calls onLoadMore, and the call is skipped when no listener was set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable)
        {
            if (onLoadMoreListener != null)
            {
                onLoadMoreListener.onLoadMore();
            }
        }

        ((OutletStockHolder) holder).bindData(fStockvanDModels.get(position), position);
    }

    @Override
    public int getItemCount()
    {
        return fStockvanDModels.size();
    }

    /**
     * Call this to notify data changes if full refreshing.
     */
    public void notifyDataChanged()
    {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable)
    {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FStockvanDModel> onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener)
    {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class OutletStockHolder extends RecyclerView.ViewHolder
    {
        private RelativeLayout relativeRow;
        private SkyTextView txtPcode, txtPcodename, txtQty;

        public OutletStockHolder(@NonNull View itemView)
        {
            super(itemView);

            relativeRow = itemView.findViewById(R.id.relativeRow);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtQty = itemView.findViewById(R.id.txtQty);
        }

        /**
         * Each bind makes two database reads, the product master by PCODE and the request header
         * by DOCNO, so the name and status come from whatever is stored at bind time.
         */
        public void bindData(FStockvanDModel fStockvanDModel, int position)
        {
            FMasterDAOImpl fMasterDAOImpl = new FMasterDAOImpl(baseActivity);
            FMasterModel fMasterModel = fMasterDAOImpl.read(fStockvanDModel.getPCODE());

            FStockvanHDAOImpl fStockvanHDAOImpl = new FStockvanHDAOImpl(baseActivity);
            FStockvanHModel fStockvanHModel = fStockvanHDAOImpl.read(fStockvanDModel.getDOCNO());

            txtPcode.setText(fStockvanDModel.getPCODE());
            txtPcodename.setText(fMasterModel.getPCODENAME());

            // When the header status is "S", XQTY_S is always shown. For any other status, XQTY_S
            // is shown only if QTY_S is above zero, so a line with QTY_S 0 shows XQTY.
            if (!fStockvanHModel.getSTATUS().contentEquals("S"))
            {
                if (fStockvanDModel.getQTY_S() > 0)
                {
                    txtQty.setText(fStockvanDModel.getXQTY_S());
                }
                else
                {
                    txtQty.setText(fStockvanDModel.getXQTY());
                }
            }
            else
            {
                txtQty.setText(fStockvanDModel.getXQTY_S());
            }

            // The listener gets the tapped view, the line model and the position captured at bind
            // time, and it must be set through setOnItemClickListener before a row is tapped.
            relativeRow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onItemClickListener.onItemClick(v, fStockvanDModel, position);
                }
            });
        }
    }
}
