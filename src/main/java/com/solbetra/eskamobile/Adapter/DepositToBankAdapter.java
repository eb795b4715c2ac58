/*
 * Shows bank deposit transactions as RecyclerView rows with transaction number, bank name, date,
 * currency-formatted nominal, an optional reconsile label and a send status. onBindViewHolder
 * calls the load-more listener when the last row is bound and then fills the holder from the
 * FTransBankModel at that position. Whether the reconsile label appears depends on the app-wide
 * App.isUsingDepositReconsile() setting, and the status text is chosen from the item's FLAG code.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.solbetra.eskamobile.Object.SalesmanCostObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DepositToBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private BaseActivity context;
	private List<FTransBankModel> fTransBankModels;
	private OnItemClickListener<SalesmanCostObject> onItemClickListener;
	/**
	 * Starts true; setMoreDataAvailable(false) stops the load-more call at the end of the list.
	 */
	private boolean isMoreDataAvailable=true;
	private OnLoadMoreListener onLoadMoreListener;

	public DepositToBankAdapter(BaseActivity ctx, List<FTransBankModel> itemList){
		this.context=ctx;
		this.fTransBankModels=itemList;
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		RecyclerView.ViewHolder viewHolder = new DepositToBankHolder(inflater.inflate(R.layout.row_deposittobank, parent, false));
		return  viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Each holder is marked non-recyclable, so RecyclerView does not hand it back for reuse at
		// another position while this flag is false.
		holder.setIsRecyclable(false);
		// Fires when the last position is bound, e.g. position 9 of 10 items, and on every rebind
		// of that row while more data is flagged; an empty list never triggers it.
		if(position>=getItemCount()-1 && isMoreDataAvailable && onLoadMoreListener!=null){
			onLoadMoreListener.onLoadMore();
		}

		DepositToBankHolder holderItem = (DepositToBankHolder) holder;
		holderItem.bindData(fTransBankModels.get(position));
	}

	@Override
	public int getItemCount() {
		return fTransBankModels.size();
	}

	public void notifyDataChanged(){
		notifyDataSetChanged();
	}

	public void setMoreDataAvailable(boolean moreDataAvailable) {
		isMoreDataAvailable = moreDataAvailable;
	}

	private class DepositToBankHolder extends RecyclerView.ViewHolder{
		private LinearLayout linearDepositToBank;
		private SkyTextView txtTransno,txtBanknm,txtDate,txtNominal,txtReconsile,txtStatus;

		public DepositToBankHolder(View itemView) {
			super(itemView);
			linearDepositToBank=(LinearLayout)itemView.findViewById(R.id.linearDepositToBank);
			txtTransno=(SkyTextView)itemView.findViewById(R.id.txtTransno);
			txtBanknm=(SkyTextView)itemView.findViewById(R.id.txtBanknm);
			txtDate=(SkyTextView)itemView.findViewById(R.id.txtDate);
			txtNominal=(SkyTextView)itemView.findViewById(R.id.txtNominal);
			txtReconsile=(SkyTextView)itemView.findViewById(R.id.txtReconsile);
			txtStatus=(SkyTextView)itemView.findViewById(R.id.txtStatus);
		}

		public void bindData(FTransBankModel fTransBankModel){
			txtTransno.setText(fTransBankModel.getTRANSNO());
			txtBanknm.setText(fTransBankModel.getBANKNM());
			txtDate.setText(fTransBankModel.getTRANSDATE());
			// The double nominal is turned into display text by CurrencyHelper.doubleToCurrency.
			txtNominal.setText(CurrencyHelper.doubleToCurrency(fTransBankModel.getNOMINAL()));

			// When the setting is off the label is set to GONE so it takes no space; when on,
			// RECONSILE "Y" shows the reconsile text and any other value shows the unreconsile
			// text.
			if(App.isUsingDepositReconsile()){
				txtReconsile.setVisibility(View.VISIBLE);
				if(fTransBankModel.getRECONSILE().contentEquals("Y")){
					txtReconsile.setText(context.getTranslation(R.string.reconsile));
				}else {
					txtReconsile.setText(context.getTranslation(R.string.unreconsile));
				}
			}else {
				txtReconsile.setVisibility(View.GONE);
			}

			// FLAG maps to a status: "" or "0" shows sending, "1" shows sent, "2" shows approved,
			// and any other code, e.g. "3", also falls back to sending.
			if(fTransBankModel.getFLAG().contentEquals("") || fTransBankModel.getFLAG().contentEquals("0")){
				txtStatus.setText(context.getTranslation(R.string.sending));
			}else {
				if(fTransBankModel.getFLAG().contentEquals("1")){
					txtStatus.setText(context.getTranslation(R.string.sent));
				}else if(fTransBankModel.getFLAG().contentEquals("2")){
					txtStatus.setText(context.getTranslation(R.string.approved));
				}else {
					txtStatus.setText(context.getTranslation(R.string.sending));
				}
			}
		}
	}

	public void setOnItemClickListener(OnItemClickListener<SalesmanCostObject> onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
	}
}
