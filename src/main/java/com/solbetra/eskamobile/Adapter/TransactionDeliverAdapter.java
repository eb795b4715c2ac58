/*
 * Shows delivery documents as rows in a RecyclerView, with each row's type, warehouse and status
 * read from local DAO lookups made at bind time. onBindViewHolder asks for more data once the last
 * row is bound, then passes the row's DeliveryObject to DeliverHolder.bindData. bindData fills the
 * labels, decides the status text and colour from a cascade of record checks, and adds a click
 * listener only for rows whose detailed status allows it. The list is held by reference, so
 * callers change it and then call notifyDataChanged. The listeners and the more-data flag are set
 * from outside through setters.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FDeliverD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverNoteSfaDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDeliverModel;
import com.solbetra.eskamobile.Object.DeliveryObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TransactionDeliverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A BaseActivity rather than a plain Context, because bindData needs its getTranslation for
     * the label texts; it also builds every DAO and resolves every colour.
     */
    private BaseActivity context;
    private List<DeliveryObject> deliveryObjects;
    private OnItemClickListener<DeliveryObject> onItemClickListener;
    /**
     * Starts true, so the load-more callback keeps firing at the end of the list until the caller
     * calls setMoreDataAvailable(false).
     */
    private boolean isMoreDataAvailable = true;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * The list is kept by reference, not copied, so items the caller adds later appear once
     * notifyDataChanged is called.
     */
    public TransactionDeliverAdapter(BaseActivity context, List<DeliveryObject> deliveryObjects) {
        this.context = context;
        this.deliveryObjects = deliveryObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        DeliverHolder deliverHolder = new DeliverHolder(inflater.inflate(R.layout.row_delivertransaction, parent, false));
        return deliverHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // bindData hides relativeTypeDoc or relativeNew with GONE and never sets them back to
        // VISIBLE, so turning off recycling stops a hidden section from leaking into another
        // document's row.
        holder.setIsRecyclable(false);

        // Fires when the last row is bound. For example, with 10 items, binding position 9 gives 9
        // >= 9. It runs again each time that row is rebound, until the flag is cleared or the
        // listener is null.
        if (position >= getItemCount() - 1 && isMoreDataAvailable) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }

        DeliverHolder deliverHolder = (DeliverHolder) holder;
        DeliveryObject deliveryObject = deliveryObjects.get(position);
        deliverHolder.bindData(deliveryObject, position);

    }

    @Override
    public int getItemCount() {
        return deliveryObjects.size();
    }

    /**
     * Call this after changing the shared list; it redraws every row and so reruns all the per-row
     * DAO lookups.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<DeliveryObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class DeliverHolder extends RecyclerView.ViewHolder {

        private LinearLayout linearDelivery;
        private ImageView imgStatus;
        private SkyTextView txtDocno;
        private SkyTextView txtType;
        private SkyTextView txtWarehouse;
        private SkyTextView txtSoNumber;
        private SkyTextView txtStatus;

        private RelativeLayout relativeTypeDoc;
        private RelativeLayout relativeNew;

        private SkyTextView txtTitleDocno;
        private SkyTextView txtNew;
        private SkyTextView txtTitleSoNumber;
        private SkyTextView txtTitleStatus;

        public DeliverHolder(View itemView) {
            super(itemView);

            linearDelivery = itemView.findViewById(R.id.linearDelivery);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            txtDocno = itemView.findViewById(R.id.txtDocno);
            txtType = itemView.findViewById(R.id.txtType);
            txtWarehouse = itemView.findViewById(R.id.txtWarehouse);
            txtSoNumber = itemView.findViewById(R.id.txtSoNumber);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            relativeTypeDoc = itemView.findViewById(R.id.relativeTypeDoc);
            relativeNew = itemView.findViewById(R.id.relativeNew);
            txtTitleDocno = itemView.findViewById(R.id.txtTitleDocno);
            txtNew = itemView.findViewById(R.id.txtNew);
            txtTitleSoNumber = itemView.findViewById(R.id.txtTitleSoNumber);
            txtTitleStatus = itemView.findViewById(R.id.txtTitleStatus);
        }

        public void bindData(final DeliveryObject deliveryObject, final int position) {

            // Title labels are translated on every bind through the activity's getTranslation, not
            // taken from the layout.
            txtTitleDocno.setText(context.getTranslation(R.string.documentnumber));
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtTitleSoNumber.setText(context.getTranslation(R.string.so_number));
            txtTitleStatus.setText(context.getTranslation(R.string.status));


            txtDocno.setText(deliveryObject.getDOCNO());

            // The header record is read by document number and customer number; its TYPE_DOC_DEL
            // decides the layout of the type section below.
            FDeliverDAOImpl deliverDAO = new FDeliverDAOImpl(context);
            FDeliverModel deliverModel = deliverDAO.readByDocno(deliveryObject.getDOCNO(), deliveryObject.getCUSTNO());

            // Only "SC" documents change the layout: with "A" the whole type block is hidden, and
            // with "D" the type reads as withdrawal and the "new" badge is hidden. Any other
            // combination keeps the layout as inflated.
            if (deliveryObject.getTYPE_DOC().equals("SC") && deliverModel.getTYPE_DOC_DEL().contentEquals("A")) {
                relativeTypeDoc.setVisibility(View.GONE);
            } else if (deliveryObject.getTYPE_DOC().equals("SC") && deliverModel.getTYPE_DOC_DEL().contentEquals("D")) {
                txtType.setText(context.getTranslation(R.string.withdrawal_caps));
                relativeNew.setVisibility(View.GONE);
            }

            // An empty SO number is shown as "-" instead of a blank label.
            txtSoNumber.setText(deliveryObject.getSONO().contentEquals("") ? "-" : deliveryObject.getSONO());

            FDeliverNoteSfaDAOImpl daoDelivers = new FDeliverNoteSfaDAOImpl(context);
            // The warehouse label comes from the delivery-note record found by SO number, using
            // its CTO value, not from the WAREHOUSE field of the row object.
            txtWarehouse.setText(daoDelivers.readByNoso(deliveryObject.getSONO()).getCTO());


            FDeliverD2DAOImpl fDeliverD2DAO = new FDeliverD2DAOImpl(context);

            // Status is decided in order. First the detail record keyed by sequence, document, SO,
            // customer and warehouse: "0" is accepted in green, "1" partial in amber, "2" rejected
            // in red. Each test calls read again with the same keys, so one bind can make up to
            // three identical reads.
            if (fDeliverD2DAO.read(
                    deliveryObject.getNOSEQ(),
                    deliveryObject.getDOCNO(),
                    deliveryObject.getSONO(),
                    deliveryObject.getCUSTNO(),
                    deliveryObject.getWAREHOUSE()).getSTATUS().contentEquals("0")) {
                txtStatus.setText(context.getTranslation(R.string.accepted_caps));
                txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green_700));
            } else if (fDeliverD2DAO.read(
                    deliveryObject.getNOSEQ(),
                    deliveryObject.getDOCNO(),
                    deliveryObject.getSONO(),
                    deliveryObject.getCUSTNO(),
                    deliveryObject.getWAREHOUSE()).getSTATUS().contentEquals("1")) {
                txtStatus.setText(context.getTranslation(R.string.partial_caps));
                txtStatus.setTextColor(ContextCompat.getColor(context, R.color.amber_900));

            } else if (fDeliverD2DAO.read(
                    deliveryObject.getNOSEQ(),
                    deliveryObject.getDOCNO(),
                    deliveryObject.getSONO(),
                    deliveryObject.getCUSTNO(),
                    deliveryObject.getWAREHOUSE()).getSTATUS().contentEquals("2")) {
                txtStatus.setText(context.getTranslation(R.string.rejected_caps));
                txtStatus.setTextColor(ContextCompat.getColor(context, R.color.red_900));

            } else if (fDeliverD2DAO.read(
                    deliveryObject.getDOCNO(),
                    deliveryObject.getCUSTNO()).getSTATUS().contentEquals("0")) {
                // Reached only when the five-key status is not "0", "1" or "2". A two-key read by
                // document and customer number that gives "0" still counts as accepted.
                txtStatus.setText(context.getTranslation(R.string.accepted_caps));
                txtStatus.setTextColor(ContextCompat.getColor(context, R.color.green_700));

            } else if (deliveryObject.getREASON().contentEquals("2")) { //REJECTED
                // Last fallback before "no action": the row object's own REASON of "2" marks it
                // rejected without any detail record.
                txtStatus.setText(context.getTranslation(R.string.rejected_caps));
                txtStatus.setTextColor(ContextCompat.getColor(context, R.color.red_900));

            } else {
                txtStatus.setText(context.getTranslation(R.string.no_action_caps));
                txtStatus.setTextColor(ContextCompat.getColor(context, R.color.grey_800));
            }

            FDeliverD2DAOImpl fDeliverD2DAO2 = new FDeliverD2DAOImpl(context);
            // Re-reads the same five-key detail record as the cascade above, to decide whether the
            // row can be tapped.
            String status2 = fDeliverD2DAO2.read(
                    deliveryObject.getNOSEQ(),
                    deliveryObject.getDOCNO(),
                    deliveryObject.getSONO(),
                    deliveryObject.getCUSTNO(),
                    deliveryObject.getWAREHOUSE()).getSTATUS();


            // In effect a row is clickable for every five-key status except "0", since "2" already
            // passes the first test. With recycling off, accepted rows never get a listener left
            // over from another row.
            if (!status2.contentEquals("0") || status2.contentEquals("2")) {
                linearDelivery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setOnItemClickListener must be called before rows can be tapped, because
                        // the listener is called here with no null check.
                        onItemClickListener.onItemClick(linearDelivery, deliveryObject, position);
                    }
                });
            }

        }

    }
}
