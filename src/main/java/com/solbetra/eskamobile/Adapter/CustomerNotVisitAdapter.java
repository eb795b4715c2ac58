/*
 * Shows a route's customers as a list of rows, one per RoutesListObject. onCreateViewHolder
 * inflates row_route into a RouteHolder, and onBindViewHolder hands that holder the item at its
 * position to fill in the sequence number, visit-status icon, customer number and name, reason
 * photo, overdue marker, and target and last-order figures. Binding the last row asks the
 * load-more listener for another page while isMoreDataAvailable is true. The caller then appends
 * to the shared list, calls notifyDataChanged, and calls setMoreDataAvailable(false) once nothing
 * is left. Row taps go to the listener set through setOnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.RoutesListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class CustomerNotVisitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is held by reference, so its later appends show up after
     * notifyDataChanged. Its size drives both getItemCount and the load-more check.
     */
    private List<RoutesListObject> routesListObjects;
    /**
     * Starts true, so the first bind of the last row can already ask for more. Setting it false
     * through setMoreDataAvailable stops further onLoadMore calls.
     */
    private boolean isMoreDataAvailable = true;

    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<RoutesListObject> onItemClickListener;

    public CustomerNotVisitAdapter(Context context, List<RoutesListObject> routesListObjects) {
        this.context = context;
        this.routesListObjects = routesListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach the view itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        return new RouteHolder(inflater.inflate(R.layout.row_route, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every bound holder is marked not recyclable, so RecyclerView keeps it out of its reuse
        // pool.
        holder.setIsRecyclable(false);
        // This fires only on the last position. For example, with 20 items, binding position 19
        // calls onLoadMore, while positions 0 to 18 do not. An empty list never reaches here,
        // since nothing is bound.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {

            onLoadMoreListener.onLoadMore();
        }

        // The cast holds because onCreateViewHolder only ever creates RouteHolder instances.
        RouteHolder routeHolder = (RouteHolder) holder;
        routeHolder.bindData(routesListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return routesListObjects.size();
    }

    /**
     * The caller uses this after changing the shared list, for example after a load-more page
     * arrives; it redraws every row.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<RoutesListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Looks up the row's views once in the constructor and fills them for one item in bindData. As
     * an inner class, it reads the adapter's context and onItemClickListener directly.
     */
    private class RouteHolder extends RecyclerView.ViewHolder {

        private ImageView imgPhoto, imgStatus, imgInv;
        private LinearLayout linearRoute;
        private SkyTextView txtNoRute, txtCustno, txtCustname, txtTarget, txtRPP, txtLastOrderValue, txtLastOrderDate;
        private RelativeLayout relativeBackground;

        public RouteHolder(View itemView) {
            super(itemView);

            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            imgInv = itemView.findViewById(R.id.imgInv);
            linearRoute = itemView.findViewById(R.id.linearRoute);
            txtNoRute = itemView.findViewById(R.id.txtNoRute);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtTarget = itemView.findViewById(R.id.txtTarget);
            txtRPP = itemView.findViewById(R.id.txtRPP);
            txtLastOrderValue = itemView.findViewById(R.id.txtLastOrderValue);
            txtLastOrderDate = itemView.findViewById(R.id.txtLastOrderDate);
            // A TextView set to marquee ellipsizing only scrolls while it is selected, so the
            // selected state is set once here.
            txtCustname.setSelected(true);

            relativeBackground = itemView.findViewById(R.id.relativeBackground);
        }

        public void bindData(RoutesListObject routesListObject, int position) {

            // Only visibility depends on the App setting; the number text below is set in both
            // cases, so turning the setting on shows a correct value.
            if (App.isRouteShowSequence()) {
                txtNoRute.setVisibility(View.VISIBLE);
            } else {
                txtNoRute.setVisibility(View.GONE);
            }

            // Appends a dot to the generated route number, so a value of 3 shows as "3.".
            txtNoRute.setText(routesListObject.getNORUTEGENERATE() + ".");

            // The branches are checked in order and the first match wins, so an empty status
            // always takes the blue play icon. If no branch matches, the icon and background keep
            // whatever they already show. The status must be non-null, since contentEquals is
            // called on it.
            if (routesListObject.getST_VISIT().contentEquals("")) {

                imgStatus.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                relativeBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_blue));
            } else if (routesListObject.getST_VISIT().contentEquals("T")) {

                imgStatus.setImageResource(R.drawable.ic_pause_white_24dp);
                relativeBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_tomato));
            } else if (routesListObject.getST_VISIT().contentEquals("M") || new FParamDAOImpl(context).read().getACTCUST().contentEquals(routesListObject.getCUSTNO())) {

                imgStatus.setImageResource(R.drawable.ic_directions_walk_black_24dp);
                relativeBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_red));
            } else if (routesListObject.getST_VISIT().contentEquals("S")) {

                imgStatus.setImageResource(R.drawable.ic_done_white_24dp);
                relativeBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_green));
            }

            txtCustno.setText(routesListObject.getCUSTNO());
            txtCustname.setText(routesListObject.getCUSTNAME());

            // The image is requested only for a non-blank photo name, with the file name appended
            // under the server address plus "/image/reason/". The last argument passes App's
            // download-photo setting through to ImageHelper.
            if (!routesListObject.getPHOTO().trim().contentEquals(""))
                ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/image/reason/", routesListObject.getPHOTO(), imgPhoto, App.isUsingDownloadPhoto());

            // The listener re-checks the photo name at tap time. A blank name shows a toast
            // instead of opening the viewer. The viewer gets the same base path and file name used
            // for loading, with deletion turned off.
            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!routesListObject.getPHOTO().trim().contentEquals("")) {

                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
                        intent.putExtra("fileName", routesListObject.getPHOTO());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    } else
                        SkyToast.info(context, "Images not found.", Toast.LENGTH_LONG).show();
                }
            });

            // A zero or negative overdue value makes the marker INVISIBLE rather than GONE, so the
            // row keeps its space. A positive value shows the marker and tints it by threshold.
            if (routesListObject.getOVERDUE() > 0) {

                imgInv.setVisibility(View.VISIBLE);

                // The thresholds are compared in order. With OVD=7, OVD2=14 and OVD3=30, an
                // overdue of 5 is green, 10 is yellow, and both 20 and 40 are red, because any
                // value above OVD2 ends red.
                if (routesListObject.getOVERDUE() <= App.getfParamModel().getOVD())
                    imgInv.setColorFilter(ContextCompat.getColor(context, R.color.green_400), android.graphics.PorterDuff.Mode.SRC_IN);
                else if (routesListObject.getOVERDUE() <= App.getfParamModel().getOVD2())
                    imgInv.setColorFilter(ContextCompat.getColor(context, R.color.yellow_800), android.graphics.PorterDuff.Mode.SRC_IN);
                else if (routesListObject.getOVERDUE() <= App.getfParamModel().getOVD3())
                    imgInv.setColorFilter(ContextCompat.getColor(context, R.color.red_600), android.graphics.PorterDuff.Mode.SRC_IN);
                else if (routesListObject.getOVERDUE() > App.getfParamModel().getOVD3())
                    imgInv.setColorFilter(ContextCompat.getColor(context, R.color.red_600), android.graphics.PorterDuff.Mode.SRC_IN);
                else
                    imgInv.setColorFilter(ContextCompat.getColor(context, R.color.green_400), android.graphics.PorterDuff.Mode.SRC_IN);
            } else
                imgInv.setVisibility(View.INVISIBLE);

            // The three money fields are formatted by CurrencyHelper from doubles; none of them is
            // hidden when zero.
            txtTarget.setText(CurrencyHelper.doubleToCurrency(routesListObject.getTODAY_TARGET()));
            txtRPP.setText(CurrencyHelper.doubleToCurrency(routesListObject.getRPP()));
            txtLastOrderValue.setText(CurrencyHelper.doubleToCurrency(routesListObject.getLSALES()));
            // An empty last-transaction date shows "-", so the field is never blank. A null date
            // would fail on contentEquals.
            txtLastOrderDate.setText(routesListObject.getLASTDATETRS().contentEquals("") ? "-" : routesListObject.getLASTDATETRS());

            // Each bind replaces the listener, capturing this item and the position it was bound
            // at. setOnItemClickListener must have been called before a row is tapped, because the
            // field is used directly here.
            linearRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, routesListObject, position);
                }
            });
        }
    }
}
