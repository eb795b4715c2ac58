/*
 * Lists destination customers as RecyclerView rows showing distance, customer number, name and
 * first address line. Binding first asks the load-more listener for more rows when the last item
 * is bound, then fills a holder from the DestinationObject at that position. Distances above 99
 * are capped in the display, and the rest are shown with two decimals and a KM suffix.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.DestinationObject;
import com.solbetra.eskamobile.R;

import java.text.DecimalFormat;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class DestinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private BaseActivity baseActivity;
	private List<DestinationObject> destinationObjects;
	/**
	 * Starts true; setMoreDataAvailable(false) stops the load-more call once the caller has no
	 * more rows.
	 */
	private boolean isMoreDataAvailable = true;
	private OnLoadMoreListener onLoadMoreListener;

	public DestinationAdapter(BaseActivity baseActivity, List<DestinationObject> destinationObjects) {
		this.baseActivity = baseActivity;
		this.destinationObjects = destinationObjects;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(baseActivity);
		RecyclerView.ViewHolder viewHolder = new DestinationHolder(inflater.inflate(R.layout.row_destination, parent, false));
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Holders are marked non-recyclable, so RecyclerView does not reuse them for other
		// positions while this flag is false.
		holder.setIsRecyclable(false);

		// Fires when the last position is bound, e.g. position 4 of 5 items, and again on each
		// rebind of that row while the flag is true; an empty list never triggers it.
		if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
			onLoadMoreListener.onLoadMore();
		}

		DestinationHolder holderItem = (DestinationHolder) holder;
		holderItem.bindData(destinationObjects.get(position));

	}

	@Override
	public int getItemCount() {
		return destinationObjects.size();
	}

	public void notifyDataChanged() {
		notifyDataSetChanged();
	}

	public void setMoreDataAvailable(boolean moreDataAvailable) {
		isMoreDataAvailable = moreDataAvailable;
	}

	private class DestinationHolder extends RecyclerView.ViewHolder {
		private SkyTextView txtJarak, txtCustno, txtCustname, txtCustadd1;

		public DestinationHolder(View itemView) {
			super(itemView);
			txtJarak = (SkyTextView) itemView.findViewById(R.id.txtJarak);
			txtCustno = (SkyTextView) itemView.findViewById(R.id.txtCustno);
			txtCustname = (SkyTextView) itemView.findViewById(R.id.txtCustname);
			txtCustadd1 = (SkyTextView) itemView.findViewById(R.id.txtCustadd1);
		}

		public void bindData(DestinationObject destinationObject) {
			// "#0.00" always keeps at least one integer digit and two decimals: 0.5 shows "0.50"
			// and 5.456 shows "5.46".
			DecimalFormat df = new DecimalFormat("#0.00");
			// Only values strictly above 99 are capped: 150.3 shows ">99 KM", while exactly 99
			// shows "99.00 KM".
			if (destinationObject.getJARAK() > 99) {
				txtJarak.setText(">99 KM");
			} else {
				txtJarak.setText(df.format(destinationObject.getJARAK()) + " KM");
			}
			txtCustno.setText(destinationObject.getCUSTNO());
			txtCustname.setText(destinationObject.getCUSTNAME());
			txtCustadd1.setText(destinationObject.getCUSTADD1());
		}
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}
}
