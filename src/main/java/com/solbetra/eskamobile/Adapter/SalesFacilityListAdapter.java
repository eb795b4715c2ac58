/*
 * Shows sales facility records as cards in a RecyclerView, each with name, serial number, a type
 * description and status badges. onBindViewHolder asks the load-more listener for another page
 * when the last row is bound, then passes the model at that position to the holder's bindData.
 * bindData fills translated labels, looks up the type description and the survey and request state
 * through DAO objects created on every bind, and wires the card click to the item listener. The
 * adapter keeps the caller's list by reference, so the caller changes that list and then calls
 * notifyDataChanged; setMoreDataAvailable(false) stops further load-more calls.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityTypeDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveySFDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SalesFacilityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list the caller passed in, not a copy, so getItemCount and binding read the
     * caller's changes once notifyDataChanged runs.
     */
    private ArrayList<FSalesFacilityModel> fSalesFacilityModels;

    /**
     * Starts true, so binding the last row asks for more data as soon as a listener is set; the
     * caller turns it off when there are no more pages.
     */
    private boolean isMoreDataAvailable = true;

    private OnLoadMoreListener onLoadMoreListener;

    private OnItemClickListener<FSalesFacilityModel> onItemClickListener;

    /**
     * Typed as BaseActivity rather than plain Context because bindData calls its getTranslation
     * method and hands it to the DAO constructors.
     */
    private BaseActivity context;

    public SalesFacilityListAdapter(BaseActivity context, ArrayList<FSalesFacilityModel> fSalesFacilityModels) {
        this.context = context;
        this.fSalesFacilityModels = fSalesFacilityModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new SalesFacilityListHolder(inflater.inflate(R.layout.new_row_salesfacility, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);

        // Fires only when the last index is bound: with 20 rows, position 19 passes 19 >= 19 and
        // position 18 does not. It fires again each time that last row is rebound while the flag
        // is still true, so the caller must set the flag false or grow the list. An empty list
        // binds nothing, so no request comes from here.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((SalesFacilityListHolder) holder).bindData(fSalesFacilityModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        return fSalesFacilityModels.size();
    }

    /**
     * Redraws every row; call it after changing the list passed to the constructor.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FSalesFacilityModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SalesFacilityListHolder extends RecyclerView.ViewHolder {
        CardView cardSalesFacility;
        SkyTextView txtSFName;
        SkyTextView txtSerialNumber;
        SkyTextView txtSFType;
        RelativeLayout relativeNew;
        RelativeLayout relativeReady;
        RelativeLayout relativeApproved;
        RelativeLayout relativeRequestedWD;
        RelativeLayout relativeSurveyed;
        SkyTextView txtSalesFacilityName;
        SkyTextView txtTitleSerialNumber;
        SkyTextView txtTitleSFType;
        SkyTextView txtStatus;
        SkyTextView txtNew;
        SkyTextView txtReady;
        SkyTextView txtApproved;
        SkyTextView txtRequested;
        SkyTextView txtSurveyed;

        public SalesFacilityListHolder(View view) {
            super(view);
            cardSalesFacility = (CardView) view.findViewById(R.id.cardSalesFacility);
            txtSFName = (SkyTextView) view.findViewById(R.id.txtSFName);
            txtSerialNumber = (SkyTextView) view.findViewById(R.id.txtSerialNumber);
            txtSFType = (SkyTextView) view.findViewById(R.id.txtSFType);
            relativeNew = (RelativeLayout) view.findViewById(R.id.relativeNew);
            relativeReady = (RelativeLayout) view.findViewById(R.id.relativeReady);
            relativeApproved = (RelativeLayout) view.findViewById(R.id.relativeApproved);
            relativeRequestedWD = (RelativeLayout) view.findViewById(R.id.relativeRequestedWD);
            relativeSurveyed = (RelativeLayout) view.findViewById(R.id.relativeSurveyed);

            txtSalesFacilityName = (SkyTextView) view.findViewById(R.id.txtSalesFacilityName);
            txtTitleSerialNumber = (SkyTextView) view.findViewById(R.id.txtTitleSerialNumber);
            txtTitleSFType = (SkyTextView) view.findViewById(R.id.txtTitleSFType);
            txtStatus = (SkyTextView) view.findViewById(R.id.txtStatus);
            txtNew = (SkyTextView) view.findViewById(R.id.txtNew);
            txtReady = (SkyTextView) view.findViewById(R.id.txtReady);
            txtApproved = (SkyTextView) view.findViewById(R.id.txtApproved);
            txtRequested = (SkyTextView) view.findViewById(R.id.txtRequested);
            txtSurveyed = (SkyTextView) view.findViewById(R.id.txtSurveyed);
        }

        public void bindData(final FSalesFacilityModel fSalesFacilityModel, final int position) {
            txtSalesFacilityName.setText(context.getTranslation(R.string.salesfacility_name));
            txtTitleSerialNumber.setText(context.getTranslation(R.string.serial_number));
            txtTitleSFType.setText(context.getTranslation(R.string.type));
            txtStatus.setText(context.getTranslation(R.string.status));
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtReady.setText(context.getTranslation(R.string.ready));
            txtApproved.setText(context.getTranslation(R.string.approved));
            txtRequested.setText(context.getTranslation(R.string.requested));
            txtSurveyed.setText(context.getTranslation(R.string.surveyed));

            txtSFName.setText(fSalesFacilityModel.getNAME_SF());
            txtSerialNumber.setText(fSalesFacilityModel.getSERIALNUMBER());
            // Resolves the facility's type code to a description using a fresh DAO instance on
            // each bind, and shows the KET field of the record that read returns.
            txtSFType.setText(new FSalesFacilityTypeDAOImpl(context).read(fSalesFacilityModel.getTYPE_SF()).getKET());

            // Every badge is hidden first because a recycled holder still shows the badges of the
            // row it last displayed. Without this, a row whose FLAG_STATUS is not Y could keep old
            // badges.
            relativeNew.setVisibility(View.GONE);
            relativeReady.setVisibility(View.GONE);
            relativeApproved.setVisibility(View.GONE);
            relativeRequestedWD.setVisibility(View.GONE);
            relativeSurveyed.setVisibility(View.GONE);

            // Badges appear only when FLAG_STATUS is exactly Y; any other value leaves all five
            // hidden.
            if (fSalesFacilityModel.getFLAG_STATUS().contentEquals("Y")) {
                String date_now = DateTimeHelper.getDateNow();
                // Compares today's date string from DateTimeHelper with REGISTEREDDATE as exact
                // text, so both must use the same format. A match shows New and anything else
                // shows Ready, never both.
                if (date_now.contentEquals(fSalesFacilityModel.getREGISTEREDDATE())) {
                    relativeNew.setVisibility(View.VISIBLE);
                } else {
                    relativeReady.setVisibility(View.VISIBLE);
                }

                // The Surveyed and Requested badges do not depend on New or Ready or on each
                // other, so one row can show up to three badges.
                if (new RptSfaSurveySFDAOImpl(context).isExist(fSalesFacilityModel.getSERIALNUMBER())) {
                    relativeSurveyed.setVisibility(View.VISIBLE);
                }

                if (new FSfRequestDAOImpl(context).isExist(fSalesFacilityModel.getSERIALNUMBER())) {
                    relativeRequestedWD.setVisibility(View.VISIBLE);
                }
            }

            // In scan mode the serial number title and value are overwritten with the QR code
            // label and ID_SF. This must run after the serial number is set above, or the earlier
            // text would win.
            if (new MobileConfigDAOImpl(context).isSalesFacilityScan()) {
                txtTitleSerialNumber.setText(context.getTranslation(R.string.qrcode));
                txtSerialNumber.setText(fSalesFacilityModel.getID_SF());
            }

            cardSalesFacility.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the card, this row's model and the position it had when it was
                    // bound.
                    onItemClickListener.onItemClick(cardSalesFacility, fSalesFacilityModel, position);
                }
            });
        }
    }
}
