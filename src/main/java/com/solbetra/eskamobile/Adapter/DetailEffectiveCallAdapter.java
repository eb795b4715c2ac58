/*
 * Shows effective call records in a RecyclerView, one row per record, with every row inflated from
 * the same layout. onBindViewHolder asks the load-more listener for more data when the last row
 * binds, then CustomerHolder.bindData resets the row and fills it from the record's type, order
 * number and subtotal. The constructor keeps a reference to the caller's list, and the adapter has
 * no methods to add items, so callers that change the list must notify the adapter themselves.
 * Paging continues until setMoreDataAvailable(false) is called.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.DetailEffectiveCallObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DetailEffectiveCallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private OnItemClickListener<DetailEffectiveCallObject> onItemClickListener;
   private OnLoadMoreListener onLoadMoreListener;
   /**
    * Starts true, so load-more fires whenever the last row binds, until the caller sets it to
    * false.
    */
   private boolean isMoreDataAvailable = true;
   private Context context;
   private List<DetailEffectiveCallObject> detailEffectiveCallObject;

   public DetailEffectiveCallAdapter(Context context,List<DetailEffectiveCallObject> detailEffectiveCallObject) {
       this.context = context;
       this.detailEffectiveCallObject = detailEffectiveCallObject;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       LayoutInflater inflater = LayoutInflater.from(context);
       CustomerHolder customerHolder = new CustomerHolder(inflater.inflate(R.layout.new_row_detailtotaleffectivecall, parent, false));
       return customerHolder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       holder.setIsRecyclable(true);

       // The test is true only for the last position. With 10 items, binding position 9 calls
       // onLoadMore. The flag must be true and a listener must be set, and a null listener is
       // skipped.
       if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
           onLoadMoreListener.onLoadMore();
       }

       ((CustomerHolder) holder).bindData(detailEffectiveCallObject.get(position), position);
   }

   @Override
   public int getItemCount() {
       return detailEffectiveCallObject.size();
   }

   /**
    * The caller sets this to false once the source has no further pages, which stops the last-row
    * trigger.
    */
   public void setMoreDataAvailable(boolean moreDataAvailable) {
       isMoreDataAvailable = moreDataAvailable;
   }

   public void setOnItemClickListener(OnItemClickListener<DetailEffectiveCallObject> onItemClickListener) {
       this.onItemClickListener = onItemClickListener;
   }

   public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
       this.onLoadMoreListener = onLoadMoreListener;
   }

   private class CustomerHolder extends RecyclerView.ViewHolder {

       private SkyTextView txtOrderno;
       private SkyTextView txtAmount;
       private SkyButton btnDetail;
       private SkyTextView txtTakingOrder;
       private SkyTextView txtCanvas;
       private SkyTextView txtConsFill;
       private SkyTextView txtConsPick;
       private SkyTextView txtOrdername;
       /**
        * Holds the label text from the inflated layout, taken once per holder, so a row reused
        * after an "F" or "P" record can get its original label back.
        */
       private CharSequence defaultOrdername;

       public CustomerHolder(View itemView) {
           super(itemView);
           txtOrderno = itemView.findViewById(R.id.txtOrderno);
           txtAmount = itemView.findViewById(R.id.txtAmount);
           btnDetail = itemView.findViewById(R.id.btnDetail);
           txtTakingOrder = itemView.findViewById(R.id.txtTakingOrder);
           txtCanvas = itemView.findViewById(R.id.txtCanvas);
           txtConsFill = itemView.findViewById(R.id.txtConsFill);
           txtConsPick = itemView.findViewById(R.id.txtConsPick);
           txtOrdername = itemView.findViewById(R.id.txtOrdername);
           defaultOrdername = txtOrdername.getText();
       }

       /**
        * Holders are reused, so every bind first hides all four type labels and restores the
        * default label. Without this reset, a row reused from a "C" record would still show the
        * canvas label. Only the label that matches TIPE is then shown, and an unmatched TIPE
        * leaves all four hidden.
        */
       public void bindData(final DetailEffectiveCallObject detailEffectiveCallObject, final int position) {
           txtCanvas.setVisibility(View.GONE);
           txtTakingOrder.setVisibility(View.GONE);
           txtConsFill.setVisibility(View.GONE);
           txtConsPick.setVisibility(View.GONE);
           txtOrdername.setText(defaultOrdername);

           if(detailEffectiveCallObject.getTIPE().equals("C")){
               txtCanvas.setVisibility(View.VISIBLE);
           } else if(detailEffectiveCallObject.getTIPE().equals("T")){
               txtTakingOrder.setVisibility(View.VISIBLE);
           } else if(detailEffectiveCallObject.getTIPE().equals("F")){
               // "F" and "P" records replace the label text with "Document Number". The "C" and
               // "T" types keep the layout's default label.
               txtOrdername.setText("Document Number");
               txtConsFill.setVisibility(View.VISIBLE);
           } else if(detailEffectiveCallObject.getTIPE().equals("P")) {
               txtOrdername.setText("Document Number");
               txtConsPick.setVisibility(View.VISIBLE);
           }

           txtOrderno.setText(detailEffectiveCallObject.getORDERNO());
           // SUBTOTALR is a double and is formatted by CurrencyHelper.doubleToCurrency for
           // display.
           txtAmount.setText(CurrencyHelper.doubleToCurrency(detailEffectiveCallObject.getSUBTOTALR()));
           // A new listener is set on every bind so the button reports the record and position of
           // the current binding. onItemClickListener is read when the button is clicked, so
           // setOnItemClickListener must be called before the user taps.
           btnDetail.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   onItemClickListener.onItemClick(v, detailEffectiveCallObject,position );
               }
           });
       }
   }
}
