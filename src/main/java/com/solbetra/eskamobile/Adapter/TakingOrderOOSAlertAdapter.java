/*
 * Lists products, each with its order quantity, warehouse stock, note and a checkbox. The checkbox
 * mirrors whether the object is in the app-wide list App.getTakingOrderProdListObjects(). Checking
 * a box adds the object to that list without duplicates, unchecking removes it, and then
 * onCheckedChangeListener is told the new state. Tapping the row toggles its checkbox and then
 * reports the click. Tapping the image opens PhotoViewerActivity for the product's FILE_NEW, or
 * shows a toast when FILE_NEW is empty. Because the selection lives in App, it survives setFilter
 * swapping in a different list.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnCheckedChangeListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class TakingOrderOOSAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<TakingOrderProdListObject> takingOrderProdListObjects;
    private OnItemClickListener<TakingOrderProdListObject> onItemClickListener;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;
    private LinearLayout linearProduct;

    public TakingOrderOOSAlertAdapter(Context context , List<TakingOrderProdListObject> takingOrderProdListObjects){
        this.context = context;
        this.takingOrderProdListObjects = takingOrderProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new OrderOOSHolder(layoutInflater.inflate(R.layout.row_takingorderoosalert,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // Holders are never returned to the reuse pool, so the listeners attached in bindData stay
        // with the object they were bound to.
        viewHolder.setIsRecyclable(false);

        // While the flag is true, each bind of the last position calls onLoadMore again.
        if (i >= getItemCount()-1 && isMoreDataAvailable){
            if(onLoadMoreListener != null){
                onLoadMoreListener.onLoadMore();
            }
        }

        ((OrderOOSHolder)viewHolder).bindData(takingOrderProdListObjects.get(i),i);
    }

    @Override
    public int getItemCount() {
        return takingOrderProdListObjects.size();
    }

    /**
     * Replaces the list reference rather than copying it, and re-enables paging. The filtered list
     * can then request more rows when its last row is bound. Checked items persist because they
     * are held in App, not here.
     */
    public void setFilter(ArrayList<TakingOrderProdListObject> takingOrderProdListObjects) {
        this.takingOrderProdListObjects = takingOrderProdListObjects;
        isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    public void notifyDataChanged(){
        notifyDataSetChanged();
    }

    private class OrderOOSHolder extends RecyclerView.ViewHolder{
        private CheckBox chkSelect;
        private LinearLayout linearProduct;
        private CircularImageView imgProduct;
        private SkyTextView txtPcode,txtPcodename,txtQty,txtStockWH,txtNote;
        public OrderOOSHolder(View view){
            super(view);
            chkSelect = view.findViewById(R.id.chkSelect);
            linearProduct = view.findViewById(R.id.linearProduct);
            imgProduct = view.findViewById(R.id.imgProduct);
            txtPcode = view.findViewById(R.id.txtPcode);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtQty = view.findViewById(R.id.txtQty);
            txtStockWH = view.findViewById(R.id.txtStockWH);
            txtNote = view.findViewById(R.id.txtNote);
        }

        public void bindData(final TakingOrderProdListObject takingOrderProdListObject, final int position){

            txtPcode.setText(takingOrderProdListObject.getPCODE());
            txtPcodename.setText(takingOrderProdListObject.getPCODENAME());
            // QTY and STOCKWH are truncated to whole numbers for display, so 3.9 shows as "3".
            txtQty.setText(Integer.toString((int) takingOrderProdListObject.getQTY()));
            txtStockWH.setText(Integer.toString((int) takingOrderProdListObject.getSTOCKWH()));
            txtNote.setText(takingOrderProdListObject.getNOTE());

            // Restores the checkbox from the shared list, matching by contains (equals). This runs
            // before this bind attaches the change listener below, so on a holder's first bind it
            // does not change the shared list.
            if(App.getTakingOrderProdListObjects().contains(takingOrderProdListObject)){
                chkSelect.setChecked(true);
            }else{
                chkSelect.setChecked(false);
            }

            imgProduct.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // An empty FILE_NEW means there is no image to open, so the user gets a toast
                    // instead.
                    if(!takingOrderProdListObject.getFILE_NEW().contentEquals("")){
                        Intent viewIntent = new Intent(context,PhotoViewerActivity.class);
                        // The viewer gets the media folder as path, the file name separately, and
                        // canDelete set to false.
                        viewIntent.putExtra("path",App.getMediaFolder());
                        viewIntent.putExtra("fileName",takingOrderProdListObject.getFILE_NEW());
                        viewIntent.putExtra("canDelete",false);
                        context.startActivity(viewIntent);
                    }else{
                        SkyToast.info(context,"Images not found.", Toast.LENGTH_LONG).show();
                    }
                }
            });

            linearProduct.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Flipping the checkbox fires its change listener. That updates the shared
                    // list and calls onCheckedChanged before the item click is reported.
                    chkSelect.setChecked(!chkSelect.isChecked());
                    onItemClickListener.onItemClick(v,takingOrderProdListObject,position);
                }
            });

            chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Sets the box to the state it already has. CompoundButton ignores a
                    // same-state setChecked, so this does not call the listener again.
                    chkSelect.setChecked(isChecked);
                    if(isChecked){
                        // The contains check keeps an object from being added twice when the box
                        // is checked again.
                        if(!App.getTakingOrderProdListObjects().contains(takingOrderProdListObject)){
                            App.getTakingOrderProdListObjects().add(takingOrderProdListObject);
                        }
                    }else{
                        // Removes the first equal entry from the shared list, if there is one.
                        App.getTakingOrderProdListObjects().remove(takingOrderProdListObject);
                    }
                    // The listener gets only the new checked state, not the item or its position.
                    onCheckedChangeListener.onCheckedChanged(isChecked);
                }
            });
        }

    }

    /**
     * Call with false once the source is exhausted. setFilter sets the flag back to true.
     */
    public void setMoreDataAvailable(boolean isMoreDataAvailable) {
        this.isMoreDataAvailable = isMoreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<TakingOrderProdListObject> onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener){
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}
