/*
 * Lists products for a stock-van request, showing code, name, translated badges for new, MSS,
 * focus and bundle products, and a check mark on items whose quantity is above zero. The load-more
 * listener is called when the last row binds while more data is flagged. Tapping a product row
 * sends the object and its position to an OnItemClickListener. After the caller changes the shared
 * list, notifyDataChanged redraws the rows, including the checks.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.RequestStockvanProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class RequestStockvaMultiQtyProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity baseActivity;
    /**
     * Shared with the caller by reference, so QTY changes made there show up only after
     * notifyDataChanged.
     */
    private List<RequestStockvanProdListObject> requestStockvanProdListObjects;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<RequestStockvanProdListObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public RequestStockvaMultiQtyProdListAdapter(BaseActivity baseActivity, List<RequestStockvanProdListObject> requestStockvanProdListObjects) {
        this.baseActivity = baseActivity;
        this.requestStockvanProdListObjects = requestStockvanProdListObjects;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity);
        RecyclerView.ViewHolder viewHolder = new OutletStockProdListHolder(
                layoutInflater.inflate(R.layout.row_requeststockvanmultiqtyprodlist, parent,
                        false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Holders are kept out of reuse, so each holder starts from the freshly inflated layout;
        // the badge code in bindData relies on this, since it only hides views.
        holder.setIsRecyclable(false);

        // With 30 products, binding position 29 gives 29 >= 29 and requests more. It fires again
        // on each last-row bind until the flag is cleared.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        OutletStockProdListHolder outletStockProdListHolder = (OutletStockProdListHolder) holder;
        RequestStockvanProdListObject requestStockvanProdListObject =
                requestStockvanProdListObjects.get(position);

        outletStockProdListHolder.bindData(requestStockvanProdListObject, position);
    }

    @Override
    public int getItemCount() {
        return requestStockvanProdListObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<RequestStockvanProdListObject>
                                               onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class OutletStockProdListHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeNew, relativeFocus, relativeMSS, relativeBundle;
        private LinearLayout linearProduct;
        private SkyTextView txtPcode, txtPcodename, txtMss, txtNew, txtFocus, txtBundle;
        private ImageView imgCheck;

        public OutletStockProdListHolder(@NonNull View itemView) {
            super(itemView);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            linearProduct = itemView.findViewById(R.id.linearProduct);
            relativeNew = itemView.findViewById(R.id.relativeNew);
            relativeFocus = itemView.findViewById(R.id.relativeFocus);
            relativeMSS = itemView.findViewById(R.id.relativeMSS);
            relativeBundle = itemView.findViewById(R.id.relativeBundle);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            txtMss = itemView.findViewById(R.id.txtMSS);
            txtNew = itemView.findViewById(R.id.txtNew);
            txtFocus = itemView.findViewById(R.id.txtFocus);
            txtBundle = itemView.findViewById(R.id.txtBundle);
        }

        public void bindData(final RequestStockvanProdListObject requestStockvanProdListObject,
                             final int position) {
            txtPcode.setText(requestStockvanProdListObject.getPCODE());
            txtPcodename.setText(requestStockvanProdListObject.getPCODENAME());

            // Flags are compared with an exact "Y", so any other value, such as "N" or lower-case
            // "y", hides the badge. Nothing here makes these three badges visible again.
            if (!requestStockvanProdListObject.getFLAGNEW().contentEquals("Y"))
                relativeNew.setVisibility(View.GONE);

            if (!requestStockvanProdListObject.getFLAGMSS().contentEquals("Y"))
                relativeMSS.setVisibility(View.GONE);

            // The MSL flag controls the badge labelled focus.
            if (!requestStockvanProdListObject.getFLAGMSL().contentEquals("Y"))
                relativeFocus.setVisibility(View.GONE);

            // Bundle is the only badge set both ways, so its visibility does not depend on the
            // layout default.
            if (requestStockvanProdListObject.getPRM_FLAG_BUNDLING().contentEquals("Y"))
                relativeBundle.setVisibility(View.VISIBLE);
            else
                relativeBundle.setVisibility(View.GONE);

            // A quantity of 0 or below gives INVISIBLE rather than GONE, so the check keeps its
            // space and the row text does not shift. For example, QTY 3 shows the check and QTY 0
            // hides it.
            if (requestStockvanProdListObject.getQTY() > 0)
                imgCheck.setVisibility(View.VISIBLE);
            else
                imgCheck.setVisibility(View.INVISIBLE);

            // The whole product row is the tap target, and the listener receives the row view. The
            // listener must be set before a tap, because it is used unchecked.
            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, requestStockvanProdListObject, position);
                }
            });

            // Badge labels come from the activity's translations and are set on every bind,
            // including for badges hidden above.
            txtNew.setText(baseActivity.getTranslation(R.string.new_stockvan));
            txtMss.setText(baseActivity.getTranslation(R.string.mss));
            txtFocus.setText(baseActivity.getTranslation(R.string.focus));
            txtBundle.setText(baseActivity.getTranslation(R.string.bundle));
        }
    }
}
