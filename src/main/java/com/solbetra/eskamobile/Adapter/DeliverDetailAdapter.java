/*
 * Binds a list of delivery detail records into RecyclerView rows, each showing product code and
 * name, batch, warehouse, staging, ordered and received quantities, and a coloured status badge.
 * onBindViewHolder first asks the load-more listener for more rows when the last item is bound,
 * then hands the item to the holder's bindData, which fills labels through the activity's
 * translations. The status and whether a row accepts clicks are worked out on every bind from the
 * item's fields and from the delivery object held by App. The adapter stores the list it is given,
 * so callers change that list and then call notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.DeliveryDetailObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class DeliverDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private BaseActivity context;
	private List<DeliveryDetailObject> deliveryDetailObjects;
	private OnItemClickListener<DeliveryDetailObject> onItemClickListener;
	/**
	 * Starts true; setMoreDataAvailable(false) stops the load-more call at the end of the list.
	 */
	private boolean isMoreDataAvailable=true;
	private OnLoadMoreListener onLoadMoreListener;

	public DeliverDetailAdapter(BaseActivity ctx, List<DeliveryDetailObject> itemList){
		this.context=ctx;
		this.deliveryDetailObjects=itemList;
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
		// the layout params.
		RecyclerView.ViewHolder viewHolder = new DeliverHolder(inflater.inflate(R.layout.row_deliverdetail, parent, false));
		return  viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Holders stay recyclable, so bindData must set every view it touches; the status text and
		// tint are set on every path below.
		holder.setIsRecyclable(true);
		// Fires when the last position is bound, e.g. position 19 of 20 items, and again each time
		// that row is rebound while the flag stays true; an empty list binds nothing, so it never
		// fires.
		if(position>=getItemCount()-1 && isMoreDataAvailable && onLoadMoreListener!=null){
			onLoadMoreListener.onLoadMore();
		}

		DeliverHolder holderItem = (DeliverHolder) holder;
		// The position is passed on for the row numbering and for the click callback.
		holderItem.bindData(deliveryDetailObjects.get(position),position);

	}

	@Override
	public int getItemCount() {
		// The count follows the current size of the list passed to the constructor.
		return deliveryDetailObjects.size();
	}

	/**
	 * Redraws every row, which is needed after the caller changes the shared list.
	 */
	public void notifyDataChanged(){
		notifyDataSetChanged();
	}

	public void setMoreDataAvailable(boolean moreDataAvailable) {
		isMoreDataAvailable = moreDataAvailable;
	}

	private class DeliverHolder extends RecyclerView.ViewHolder{
		private LinearLayout linearDelivery;
		private RelativeLayout relativeStatus;
		private SkyTextView txtPosition,txtPcode,txtPcodename,txtBatchNo, txtWarehouse, txtStaging, txtXQtyOrder, txtStatus, txtXQtyReceive, txtTitleBatchNo, txtTitleWarehouse, txtTitleStaging, txtTitleXQtyOrder,txtTitleXQtyReceive;
		private ImageView imgStatus;

		public DeliverHolder(View itemView) {
			super(itemView);
			linearDelivery=(LinearLayout)itemView.findViewById(R.id.linearDelivery);
			relativeStatus=(RelativeLayout)itemView.findViewById(R.id.relativeStatus);

			txtPosition=(SkyTextView)itemView.findViewById(R.id.txtPosition);
			txtPcode=(SkyTextView)itemView.findViewById(R.id.txtPcode);
			txtPcodename=(SkyTextView)itemView.findViewById(R.id.txtPcodename);
			txtBatchNo=(SkyTextView)itemView.findViewById(R.id.txtBatchNo);
			txtWarehouse=(SkyTextView)itemView.findViewById(R.id.txtWarehouse);
			txtStaging=(SkyTextView)itemView.findViewById(R.id.txtStaging);
			txtXQtyOrder=(SkyTextView)itemView.findViewById(R.id.txtXQtyOrder);
			txtStatus=(SkyTextView)itemView.findViewById(R.id.txtStatus);
			txtXQtyReceive=(SkyTextView)itemView.findViewById(R.id.txtXQtyReceive);

			txtTitleBatchNo=(SkyTextView)itemView.findViewById(R.id.txtTitleBatchNo);
			txtTitleWarehouse=(SkyTextView)itemView.findViewById(R.id.txtTitleWarehouse);
			txtTitleStaging=(SkyTextView)itemView.findViewById(R.id.txtTitleStaging);
			txtTitleXQtyOrder=(SkyTextView)itemView.findViewById(R.id.txtTitleXQtyOrder);
			txtTitleXQtyReceive=(SkyTextView)itemView.findViewById(R.id.txtTitleXQtyReceive);
		}

		public void bindData(final DeliveryDetailObject deliveryDetailObject, int position){
			// Column titles are translated through the activity on each bind.
			txtTitleBatchNo.setText(context.getTranslation(R.string.batch_number));
			txtTitleWarehouse.setText(context.getTranslation(R.string.warehouse));
			txtTitleStaging.setText(context.getTranslation(R.string.staging));
			txtTitleXQtyOrder.setText(context.getTranslation(R.string.qty_order));
			txtTitleXQtyReceive.setText(context.getTranslation(R.string.qty_pod));

			// One-based numbering: position 0 shows "1.".
			txtPosition.setText((position+1)+".");
			txtPcode.setText(deliveryDetailObject.getPCODE());
			txtPcodename.setText(deliveryDetailObject.getPCODENAME());
			// Empty batch, warehouse and staging values are shown as "-".
			txtBatchNo.setText(!deliveryDetailObject.getBATCH().contentEquals("")?deliveryDetailObject.getBATCH():"-");
			txtWarehouse.setText(!deliveryDetailObject.getWAREHOUSE().contentEquals("")?deliveryDetailObject.getWAREHOUSE():"-");
			txtStaging.setText(!deliveryDetailObject.getSTAGING().contentEquals("")?deliveryDetailObject.getSTAGING():"-");
			// Each of the five quantities is cast to int, which drops any fraction, and joined
			// with "/": 2.7, 0, 1, 0, 0 shows "2/0/1/0/0".
			txtXQtyOrder.setText((int)deliveryDetailObject.getQTY_1()+"/"+(int)deliveryDetailObject.getQTY_2()+"/"+(int)deliveryDetailObject.getQTY_3()+"/"+(int)deliveryDetailObject.getQTY_4()+"/"+(int)deliveryDetailObject.getQTY_5());
			txtXQtyReceive.setText((int)deliveryDetailObject.getQTYR_1()+"/"+(int)deliveryDetailObject.getQTYR_2()+"/"+(int)deliveryDetailObject.getQTYR_3()+"/"+(int)deliveryDetailObject.getQTYR_4()+"/"+(int)deliveryDetailObject.getQTYR_5());
			txtStatus.setText(deliveryDetailObject.getREASON());

			// Both the empty and non-empty REASON_PARTIAL branches pick the status the same way:
			// bonus rows first, then the received quantity checked against the ordered one.
			if(deliveryDetailObject.getREASON_PARTIAL().equals("")){
				//FULL
				if(deliveryDetailObject.getFLAG_BONUS().contentEquals("Y")){
					// FLAG_BONUS "Y" wins regardless of quantities and shows FREE in the primary
					// colour.
					txtStatus.setText(context.getTranslation(R.string.free_caps));
					relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.colorPrimary));
				}else {
					// Without a bonus, a QTY_R of 0 marks the line as rejected.
					if(deliveryDetailObject.getQTY_R()==0){
						//REJECTED
						txtStatus.setText(context.getTranslation(R.string.rejected_caps));
						relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.red_900));
					}else {
						// With QTY 10: QTY_R 10 gives FULL in green, QTY_R 4 gives PARTIAL in
						// amber, and QTY_R 12, more than ordered, gives NO ACTION in grey.
						if(deliveryDetailObject.getQTY()==deliveryDetailObject.getQTY_R()){
							txtStatus.setText(context.getTranslation(R.string.full_caps));
							relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.green_700));
						}else if(deliveryDetailObject.getQTY()>deliveryDetailObject.getQTY_R()){
							txtStatus.setText(context.getTranslation(R.string.partial_caps));
							relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.amber_900));
						}else {
							txtStatus.setText(context.getTranslation(R.string.no_action_caps));
							relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.grey_800));
						}
					}
				}
			}else {
				//PARTIAL
				if(deliveryDetailObject.getFLAG_BONUS().contentEquals("Y")){
					// Same bonus, rejected, full, partial and no-action rules as the branch above.
					txtStatus.setText(context.getTranslation(R.string.free_caps));
					relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.colorPrimary));
				}else {
					if(deliveryDetailObject.getQTY_R()==0){
						//REJECTED
						txtStatus.setText(context.getTranslation(R.string.rejected_caps));
						relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.red_900));
					}else {
						if(deliveryDetailObject.getQTY()==deliveryDetailObject.getQTY_R()){
							txtStatus.setText(context.getTranslation(R.string.full_caps));
							relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.green_700));
						}else if(deliveryDetailObject.getQTY()>deliveryDetailObject.getQTY_R()){
							txtStatus.setText(context.getTranslation(R.string.partial_caps));
							relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.amber_900));
						}else {
							txtStatus.setText(context.getTranslation(R.string.no_action_caps));
							relativeStatus.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.grey_800));
						}
					}
				}
			}


			// Rows can get a click listener only when the current delivery's TYPE_DOC is SO, SW,
			// SG, SS or SR; App.getDeliveryObject() must be set before any row binds.
			if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SO") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SW") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SG") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SS") || App.getDeliveryObject().getTYPE_DOC().contentEquals("SR")){
				// An SR document gets no click listener here when the mobile config reports that
				// FMS returns must be full; a new config DAO is created on each bind to check
				// this.
				if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SR") && new MobileConfigDAOImpl(context).isFmsReturnMustFull()){

				}else {
					linearDelivery.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The listener must have been set through setOnItemClickListener
							// before a click; it receives the row layout, the item and its
							// zero-based position.
							onItemClickListener.onItemClick(linearDelivery, deliveryDetailObject, position);
						}
					});
				}
			}

		}
	}

	public void setOnItemClickListener(OnItemClickListener<DeliveryDetailObject> onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}
}
