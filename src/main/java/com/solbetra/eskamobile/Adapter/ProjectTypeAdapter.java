/*
 * Shows project types as rows of code and description and reports a row tap to an
 * OnItemClickListener. It reuses the province row layout and its view IDs. Unlike the paged
 * adapters it has no load-more trigger; the caller fills the list and calls notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FTypeProModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ProjectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FTypeProModel> fTypeProModels;
    private boolean isMoreDataAvailable = true;
    private OnItemClickListener<FTypeProModel> onItemClickListener;

    public ProjectTypeAdapter(Context context, List<FTypeProModel> fTypeProModels){
        this.context = context;
        this.fTypeProModels = fTypeProModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates new_row_customerprovince, so the holder looks up linearProvince, txtProvinceID
        // and txtProvinceName even though each item is a project type.
        RecyclerView.ViewHolder viewHolder = new CustomerHolder(layoutInflater.inflate(R.layout.new_row_customerprovince, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Recyclable holders mean bindData rewrites both texts and the click listener every time a
        // holder is bound.
        holder.setIsRecyclable(true);

        CustomerHolder customerHolder = (CustomerHolder) holder;
        FTypeProModel FTypeProModel = fTypeProModels.get(position);

        customerHolder.bindData(FTypeProModel, position);
    }

    @Override
    public int getItemCount() {
        return fTypeProModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable){
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FTypeProModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class CustomerHolder extends RecyclerView.ViewHolder{
        private LinearLayout linearProvince;
        private SkyTextView txtProvinceID;
        private SkyTextView txtProvinceName;

        CustomerHolder(@NonNull View itemView) {
            super(itemView);

            linearProvince = itemView.findViewById(R.id.linearProvince);
            txtProvinceID = itemView.findViewById(R.id.txtProvinceID);
            txtProvinceName = itemView.findViewById(R.id.txtProvinceName);
        }

        void bindData(final FTypeProModel fTypeProModel, final int position){
            // KODE goes in the ID field and KET in the name field.
            txtProvinceID.setText(fTypeProModel.getKODE());
            txtProvinceName.setText(fTypeProModel.getKET());

            // The position is the one captured at bind time. setOnItemClickListener must be called
            // first, because onClick uses the listener unchecked.
            linearProvince.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(linearProvince, fTypeProModel, position);
                }
            });
        }
    }
}
