/*
 * Shows sales-facility delivery detail rows in a RecyclerView, one row per entry of a list the
 * caller keeps ownership of. Each bind fills captions and values, and reads the delivery header
 * and the stored facility record through DAOs synchronously during binding. When the last row is
 * bound and more data is flagged available, the load-more listener runs so the caller can append
 * items and call notifyDataChanged. Each bind also hands the bound item to
 * App.setDeliverySFDetailObject.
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
import com.solbetra.eskamobile.DAOImpl.FDeliverDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Object.DeliverySFDetailObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class DeliverSFDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    /**
     * The same list instance the caller passed in; the caller mutates it and then calls
     * notifyDataChanged.
     */
    private List<DeliverySFDetailObject> deliverySFDetailObjects;
    private OnItemClickListener<DeliverySFDetailObject> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so the load-more listener fires the first time the last row is bound; the
     * caller clears it with setMoreDataAvailable(false) when nothing remains.
     */
    private boolean isMoreDataAvailable = true;

    public DeliverSFDetailAdapter(BaseActivity context, List<DeliverySFDetailObject> deliverySFDetailObjects) {
        this.context = context;
        this.deliverySFDetailObjects = deliverySFDetailObjects;
    }

    public void setOnItemClickListener(OnItemClickListener<DeliverySFDetailObject> onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only one row layout is used, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new DeliverHolder(inflater.inflate(R.layout.row_deliverdetail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.setIsRecyclable(true);

        // Fires on the last position: with 10 items, binding position 9 calls onLoadMore, and it
        // fires again on each rebind of that row while the flag stays true.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((DeliverHolder) holder).bindData(deliverySFDetailObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so no bind and no load-more call happens.
        return deliverySFDetailObjects.size();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Refreshes every row, since the adapter cannot tell which entries of the list changed.
     */
    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated layout, so bindData only sets text and
     * visibility.
     */
    private class DeliverHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearDelivery;
        private RelativeLayout relativeStatus;
        private SkyTextView txtPosition, txtPcode, txtPcodename, txtBatchNo, txtWarehouse, txtStaging, txtXQtyOrder, txtStatus, txtXQtyReceive;
        private ImageView imgStatus;
        private LinearLayout linearBatchNo;
        private SkyTextView txtTitleWarehouse, txtTitleStaging, txtTitleXQtyOrder, txtTitleXQtyReceive;

        public DeliverHolder(View itemView) {
            super(itemView);
            linearDelivery = (LinearLayout) itemView.findViewById(R.id.linearDelivery);
            relativeStatus = itemView.findViewById(R.id.relativeStatus);
            txtPosition = itemView.findViewById(R.id.txtPosition);
            txtPcode = itemView.findViewById(R.id.txtPcode);
            txtPcodename = (SkyTextView) itemView.findViewById(R.id.txtPcodename);
            txtBatchNo = (SkyTextView) itemView.findViewById(R.id.txtBatchNo);
            txtWarehouse = (SkyTextView) itemView.findViewById(R.id.txtWarehouse);
            txtStaging = itemView.findViewById(R.id.txtStaging);
            txtXQtyOrder = itemView.findViewById(R.id.txtXQtyOrder);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtXQtyReceive = itemView.findViewById(R.id.txtXQtyReceive);
            linearBatchNo = (LinearLayout) itemView.findViewById(R.id.linearBatchNo);
            txtTitleWarehouse = (SkyTextView) itemView.findViewById(R.id.txtTitleWarehouse);
            txtTitleStaging = (SkyTextView) itemView.findViewById(R.id.txtTitleStaging);
            txtTitleXQtyOrder = (SkyTextView) itemView.findViewById(R.id.txtTitleXQtyOrder);
            txtTitleXQtyReceive = (SkyTextView) itemView.findViewById(R.id.txtTitleXQtyReceive);
        }

        public void bindData(final DeliverySFDetailObject deliverySFDetailObject, final int position){
            // Captions are set again on every bind from the activity's translation lookup;
            // txtPcode holds the serial number caption.
            txtPcode.setText(context.getTranslation(R.string.serial_number));
            txtTitleWarehouse.setText(context.getTranslation(R.string.name));
            txtTitleStaging.setText(context.getTranslation(R.string.salesfacility_type));
            txtTitleXQtyOrder.setText(context.getTranslation(R.string.salesfacility_brand));
            txtTitleXQtyReceive.setText(context.getTranslation(R.string.salesfacility_size));

            // The stored facility record is looked up by the row's serial number and is read only
            // in the type D branch below.
            FSalesFacilityModel fSalesFacilityModel = new FSalesFacilityDAOImpl(context).read(deliverySFDetailObject.getSF_SN());

            txtPcodename.setText(deliverySFDetailObject.getSF_SN());
            // Document type "D" shows the stored sales facility data, "A" shows the data carried by the detail row
            if(new FDeliverDAOImpl(context).read(deliverySFDetailObject.getDOCNO()).getTYPE_DOC_DEL().contentEquals("D")){
                txtWarehouse.setText(fSalesFacilityModel.getNAME_SF());
                txtStaging.setText(fSalesFacilityModel.getTYPE_SF());
                txtXQtyOrder.setText(fSalesFacilityModel.getMERK_SF());
                txtXQtyReceive.setText(fSalesFacilityModel.getSIZE_SF());
            } else if(new FDeliverDAOImpl(context).read(deliverySFDetailObject.getDOCNO()).getTYPE_DOC_DEL().contentEquals("A")){
                txtWarehouse.setText(deliverySFDetailObject.getSF_NAME());
                txtStaging.setText(deliverySFDetailObject.getSF_TYPE());
                txtXQtyOrder.setText(deliverySFDetailObject.getSF_MERK());
                txtXQtyReceive.setText(deliverySFDetailObject.getSF_SIZE());
            }

            // The status text and batch number row are hidden for every row of this adapter.
            txtStatus.setVisibility(View.GONE);
            linearBatchNo.setVisibility(View.GONE);


            // Called on every bind, so App receives the item of whichever row was bound most
            // recently.
            App.setDeliverySFDetailObject(deliverySFDetailObject);

        }
    }
}
