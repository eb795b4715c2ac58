/*
 * Lists bonus discount items for order taking, one DiscountHeaderDataDiskonListResponseJsonObject
 * per row. For each row it shows the catalog number and bonus quantity, and it reads the product
 * name from the local master table by catalog number. A mandatory badge comes from the row's own
 * flag. The check mark instead comes from the app-wide discount header list at the same position,
 * so that list must match this adapter's list in order and be at least as long. Load-more and
 * item-click listeners are plugged in by the hosting screen, just as in the other list adapters.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.R;
import com.solbetra.mbslibraryv2.jsonobject.DiscountHeaderDataDiskonListResponseJsonObject;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderBonusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private BaseActivity context;
    private List<DiscountHeaderDataDiskonListResponseJsonObject>  discountHeaderDataDiskonListResponseJsonObjects;
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<DiscountHeaderDataDiskonListResponseJsonObject> onItemClickListener;

    public TakingOrderBonusListAdapter(BaseActivity context, List<DiscountHeaderDataDiskonListResponseJsonObject> discountHeaderDataDiskonListResponseJsonObjects) {
        this.context = context;
        this.discountHeaderDataDiskonListResponseJsonObjects = discountHeaderDataDiskonListResponseJsonObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new TakingOrderBonusListHolder(layoutInflater.inflate(R.layout.row_takingorderbonuslist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks each holder as not recyclable, so rows are not handed back to the shared view pool
        // and rebound.
        holder.setIsRecyclable(false);

        // Fires onLoadMore whenever the last position is bound while more data is flagged
        // available; for 5 items that is position 4.
        if(position >= getItemCount()-1 && isMoreDataAvailable && onLoadMoreListener!=null){
            onLoadMoreListener.onLoadMore();
        }

        ((TakingOrderBonusListHolder) holder).bindData(discountHeaderDataDiskonListResponseJsonObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return discountHeaderDataDiskonListResponseJsonObjects.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<DiscountHeaderDataDiskonListResponseJsonObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds the views of one bonus row; txtNew carries the "mandatory" label inside the mandatory
     * badge.
     */
    private class TakingOrderBonusListHolder extends RecyclerView.ViewHolder{
        private SkyTextView txtPcode, txtPcodename, txtBonus, txtNew, txtFree;
        private ImageView imgCheck;
        private LinearLayout linearProduct;
        private RelativeLayout relativeMandatory;

        public TakingOrderBonusListHolder(View view) {
            super(view);
            imgCheck = (ImageView)view.findViewById(R.id.imgCheck);
            linearProduct = (LinearLayout)view.findViewById(R.id.linearProduct);
            relativeMandatory = (RelativeLayout)view.findViewById(R.id.relativeMandatory);
            txtPcode = (SkyTextView)view.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView)view.findViewById(R.id.txtPcodename);
            txtBonus = (SkyTextView)view.findViewById(R.id.txtBonus);
            txtNew = (SkyTextView)view.findViewById(R.id.txtNew);
            txtFree = (SkyTextView)view.findViewById(R.id.txtFree);
        }

        public void bindData(final DiscountHeaderDataDiskonListResponseJsonObject discountHeaderDataDiskonListResponseJsonObject, final int position){
            txtNew.setText(context.getTranslation(R.string.mandatory));
            txtFree.setText(context.getTranslation(R.string.free));
            txtPcode.setText(discountHeaderDataDiskonListResponseJsonObject.getCATALOG_NO());

            // Opens a new master-table reader and queries it on each bind. The name shown comes
            // from that record, not from the discount row.
            FMasterModel model = new FMasterDAOImpl(context).read(discountHeaderDataDiskonListResponseJsonObject.getCATALOG_NO());

            txtPcodename.setText(model.getPCODENAME());
            // QTY_BONUS is an int and is shown as plain digits, for example 3 becomes "3".
            txtBonus.setText(Integer.toString(discountHeaderDataDiskonListResponseJsonObject.getQTY_BONUS()));

            // Only an exact "Y" shows the mandatory badge.
            if(discountHeaderDataDiskonListResponseJsonObject.getFLAG_MANDATORY().contentEquals("Y")){
                relativeMandatory.setVisibility(View.VISIBLE);
            }else{
                relativeMandatory.setVisibility(View.GONE);
            }

            // Reads App.getDiscountHeaderMBS() at this row's position rather than the bound
            // object. If that entry's bonus quantity is above zero the check shows; zero or below
            // hides it.
            if(App.getDiscountHeaderMBS().get(position).getQTY_BONUS() > 0){
                imgCheck.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the check mark's space in the layout, so rows stay aligned
                // whether or not it shows.
                imgCheck.setVisibility(View.INVISIBLE);
            }

            linearProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the tapped view, the discount row and its position to the listener
                    // registered through setOnItemClickListener.
                    onItemClickListener.onItemClick(v, discountHeaderDataDiskonListResponseJsonObject, position);
                }
            });
        }
    }
}
