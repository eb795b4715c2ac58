/*
 * Shows a list of route customer records in a RecyclerView, with one card per customer. Each card
 * shows visit status, birthday and legend markers, invoice overdue state, target figures and the
 * last-order date. getItemViewType maps a null list entry to a loading row and any other entry to
 * a full card, and onCreateViewHolder inflates the matching layout. populateItemRows combines
 * three display switches, read once from mobile configuration in the constructor, with App-wide
 * parameters and DAO queries made on each bind. Taps on the card go to the listener passed to
 * setOnItemClickListener, while taps on the photo and on the last-order date start other
 * activities.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.OrderLast.OrderLastCustActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FLastOrderDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.RoutesListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class RouteAdapterCustom extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType: 0 for a customer card and 1 for a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private boolean isMoreDataAvailable = true;
    /**
     * The hosting activity, used for getTranslation, colours, building DAOs and starting
     * activities.
     */
    private BaseActivity context;
    /**
     * Held by reference, so changes the caller makes to this list are what the adapter reads on
     * the next bind; a null entry is drawn as a loading row.
     */
    private List<RoutesListObject> routesListObjects;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<RoutesListObject> onItemClickListener;
    /**
     * Both flags and birthdayPeriod are read once in the constructor, so configuration saved later
     * is not seen by this adapter instance.
     */
    private boolean targetInValue, isShowInvOverdue;
    /**
     * Largest day difference, inclusive, for which the birthday icon is shown.
     */
    private int birthdayPeriod;

    public RouteAdapterCustom(BaseActivity context, List<RoutesListObject> routesListObjects) {
        this.context = context;
        this.routesListObjects = routesListObjects;

        // A show-target-by value of 0 shows money values through CurrencyHelper; any other value
        // shows quantities through NumberHelper.beautifulNumber.
        if (new MobileConfigDAOImpl(context).getRouteShowTargetBy() == 0) {
            targetInValue = true;
        } else {
            targetInValue = false;
        }

        isShowInvOverdue = new MobileConfigDAOImpl(context).isRouteShowInvOverdue();
        birthdayPeriod = new MobileConfigDAOImpl(context).getHbdCust();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ITEM inflates the loading layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_row_route, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder class, and a loading row needs no data.
        if (viewHolder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) viewHolder, position);
        } else if (viewHolder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) viewHolder, position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return routesListObjects == null ? 0 : routesListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null placeholder entry at any position is drawn as a loading row.
        return routesListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Fills one card from the entry at position. Most visibilities are set on both branches
     * because RecyclerView reuses holders, and a view shown or hidden for an earlier row would
     * otherwise carry over. Several checks query DAOs on every bind.
     */
    private void populateItemRows(ItemViewHolder holder, int position) {
        // Titles are set on every bind through getTranslation, replacing the layout text.
        holder.txtTitleTarget.setText(context.getTranslation(R.string.target));
        holder.txtTitleLastOrderValue.setText(context.getTranslation(R.string.last_order_value));
        holder.txtTitleAverageSales.setText(context.getTranslation(R.string.average_sales));
        holder.txtMssProgress.setText(context.getTranslation(R.string.mss_progress));
        holder.txtTitleLastOrderDate.setText(context.getTranslation(R.string.last_order_date));

        if (!routesListObjects.get(position).getTTL().contentEquals("")) {
            // Joins the first dash-separated part of the transaction date with the second and
            // third parts of TTL: for a transaction date A-B-C and a TTL of X-Y-Z the combined
            // value is A-Y-Z.
            String date = App.getfParamModel().getTRANSDATE().split("-")[0];

            if (routesListObjects.get(position).getTTL().contains("-")) {
                String combinedTTL = date + "-" + routesListObjects.get(position).getTTL().split("-")[1] + "-" + routesListObjects.get(position).getTTL().split("-")[2];
                double days = DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), combinedTTL);

                // The icon shows when the day difference is from 0 to birthdayPeriod inclusive;
                // with birthdayPeriod 0 it shows only for a difference of exactly 0.
                if (days >= 0 && days <= birthdayPeriod) {
                    holder.imgBirthday.setVisibility(View.VISIBLE);
                } else {
                    holder.imgBirthday.setVisibility(View.GONE);
                }
            } else {
                // A TTL without any dash cannot be split into parts, so the icon stays hidden.
                holder.imgBirthday.setVisibility(View.GONE);
            }
        } else {
            holder.imgBirthday.setVisibility(View.GONE);
        }

        // Any non-empty legend makes the icon visible. "N", "P" and "C" choose an image; any other
        // legend shows the default word_info icon.
        if (!routesListObjects.get(position).getLEGEND_CUST().contentEquals("")) {
            holder.imgLegend.setVisibility(View.VISIBLE);
            if (routesListObjects.get(position).getLEGEND_CUST().contentEquals("N")) {
                holder.imgLegend.setImageResource(R.drawable.ic_legend_n_24);
            } else if (routesListObjects.get(position).getLEGEND_CUST().contentEquals("P")) {
                holder.imgLegend.setImageResource(R.drawable.ic_legend_p_24);
            } else if (routesListObjects.get(position).getLEGEND_CUST().contentEquals("C")) {
                holder.imgLegend.setImageResource(R.drawable.ic_legend_c_24);
            } else {
                holder.imgLegend.setImageResource(R.drawable.word_info);
            }
        } else {
            holder.imgLegend.setVisibility(View.GONE);
        }

        // App-wide switch, read again on every bind.
        if (App.isRouteShowSequence()) {
            holder.txtNoRute.setVisibility(View.VISIBLE);
        } else {
            holder.txtNoRute.setVisibility(View.GONE);
        }

        holder.txtNoRute.setText(routesListObjects.get(position).getNORUTEGENERATE() + ".");

        // Hidden first; only the completed-visit branch with outlet MSS on and a target above zero
        // shows it again, so every other row leaves it hidden.
        holder.linearMSSProgres.setVisibility(View.GONE);

        // INVISIBLE, unlike GONE, keeps the space of these views in the layout.
        if (isShowInvOverdue) {
            holder.linearInvOverdue.setVisibility(View.VISIBLE);
            holder.imageViewOvd.setVisibility(View.VISIBLE);
        } else {
            holder.linearInvOverdue.setVisibility(View.INVISIBLE);
            holder.imageViewOvd.setVisibility(View.INVISIBLE);
        }

        if (routesListObjects.get(position).getTAG().contentEquals("")) {
            holder.relativeOutletTag.setVisibility(View.GONE);
        } else {
            holder.relativeOutletTag.setVisibility(View.VISIBLE);
            holder.txtOutletTag.setText(routesListObjects.get(position).getTAG());
        }

        // The order of checks matters: an empty status or "T" wins even for the customer that
        // matches ACTCUST, and the ACTCUST match wins over "S", so only an "S" row that is not the
        // active customer reaches the MSS block.
        if (routesListObjects.get(position).getST_VISIT().contentEquals("")) {
            holder.txtStatus.setText(context.getTranslation(R.string.ready_to_visit));
            holder.imgStatus.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            holder.relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));

        } else if (routesListObjects.get(position).getST_VISIT().contentEquals("T")) {
            holder.txtStatus.setText(context.getTranslation(R.string.on_pause));
            holder.imgStatus.setImageResource(R.drawable.ic_pause_white_24dp);
            holder.relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tomato)));

        } else if (routesListObjects.get(position).getST_VISIT().contentEquals("M") || new FParamDAOImpl(context).read().getACTCUST().contentEquals(routesListObjects.get(position).getCUSTNO())) {
            holder.txtStatus.setText(context.getTranslation(R.string.on_visit));
            holder.imgStatus.setImageResource(R.drawable.ic_directions_walk_black_24dp);
            holder.relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));

        } else if (routesListObjects.get(position).getST_VISIT().contentEquals("S")) {
            holder.txtStatus.setText(context.getTranslation(R.string.on_complete));
            holder.imgStatus.setImageResource(R.drawable.ic_done_white_24dp);
            holder.relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_500)));

            if (App.isUsingMSSOutlet()) {
                double planned = routesListObjects.get(position).getTARGET();
                double made = routesListObjects.get(position).getACTUAL();

                // A target of zero or below skips the division and leaves the bar hidden.
                if (planned > 0) {
                    // The cast truncates: actual 45 against target 60 gives 75, and actual 90
                    // against target 60 gives 150.
                    int percentage = (int) ((made / planned) * 100);

                    holder.txtMSSPercentage.setText(percentage + "%");

                    // Weights of the two bars, based on the percentage capped at 100
                    float getPercentage = percentage > 100 ? 100 : percentage;
                    // For 75 percent, 0.75 - 1 = -0.25, turned to 0.25, and the invert weight
                    // becomes 0.75; at the 100 cap the weights are 0 and 1.
                    float outletPercentage = getPercentage / 100 - 1;
                    if (outletPercentage < 0) outletPercentage *= -1;
                    float outletPercentageInvert = 1 - outletPercentage;

                    holder.linearMSSProgres.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams relative_param_mssPercentage = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, outletPercentage);
                    LinearLayout.LayoutParams relative_param_mssPercentageInvert = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, outletPercentageInvert);

                    holder.relativeMSS.setLayoutParams(relative_param_mssPercentage);
                    holder.relativeMSSInvert.setLayoutParams(relative_param_mssPercentageInvert);

                    // Colour uses the uncapped percentage: 100 or more gives green_700, anything
                    // lower crimson.
                    if (percentage >= 100) {
                        holder.relativeMSS.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_700));
                    } else {
                        holder.relativeMSS.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.crimson));
                    }
                }
            }
        }

        holder.txtCustno.setText(routesListObjects.get(position).getCUSTNO());
        holder.txtCustname.setText(routesListObjects.get(position).getCUSTNAME());

        // An empty ONEID hides the whole block instead of showing a blank value.
        if (!routesListObjects.get(position).getONEID().contentEquals("")) {
            holder.relativeOneId.setVisibility(View.VISIBLE);
            holder.txtOneId.setText(routesListObjects.get(position).getONEID());
        } else {
            holder.relativeOneId.setVisibility(View.GONE);
        }

        // ImageHelper.load runs for a non-blank name and also for an empty name; only a name made
        // of whitespace alone shows the no-image placeholder directly.
        if (!routesListObjects.get(position).getPHOTO().trim().contentEquals("") || routesListObjects.get(position).getPHOTO().contentEquals("")) {
            ImageHelper.load(
                    context,
                    App.getfParamModel().getWEBADD() + "/image/reason/",
                    routesListObjects.get(position).getPHOTO(),
                    holder.imgPhoto,
                    App.isUsingDownloadPhoto()
            );
        } else {
            holder.imgPhoto.setImageResource(R.drawable.img_no_image_available);
        }

        // The listener keeps the position of this bind and reads the entry again when tapped.
        holder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same whitespace-only case that got the placeholder; every other name
                // starts PhotoViewerActivity with the same base path and file name, with deletion
                // turned off.
                if (routesListObjects.get(position).getPHOTO().trim().contentEquals("") && !routesListObjects.get(position).getPHOTO().contentEquals("")) {
                    SkyToast.info(context,
                            context.getTranslation(R.string.message_images_not_found),
                            Toast.LENGTH_LONG
                    ).show();
                } else {
                    Intent intent = new Intent(context, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
                    intent.putExtra("fileName", routesListObjects.get(position).getPHOTO());
                    intent.putExtra("canDelete", false);
                    context.startActivity(intent);
                }
            }
        });

        // Positive overdue days are compared with OVD, OVD2 and OVD3 in that order, so each
        // threshold only matters above the one before; with 7, 14 and 30, a value of 5 is green,
        // 10 yellow, and 20 or 45 red.
        if (routesListObjects.get(position).getOVERDUE() > 0) {
            holder.txtStatusInvoice.setText(routesListObjects.get(position).getOVERDUE() + " " + context.getString(R.string.plural_days));

            if (routesListObjects.get(position).getOVERDUE() <= App.getfParamModel().getOVD()) {
                holder.relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_300)));
                holder.imageViewOvd.setImageResource(R.drawable.shape_circle_green);

            } else if (routesListObjects.get(position).getOVERDUE() <= App.getfParamModel().getOVD2()) {
                holder.relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_400)));
                holder.imageViewOvd.setImageResource(R.drawable.shape_circle_yellow);

            } else if (routesListObjects.get(position).getOVERDUE() <= App.getfParamModel().getOVD3()) {
                holder.relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_300)));
                holder.imageViewOvd.setImageResource(R.drawable.shape_circle_red);

            } else if (routesListObjects.get(position).getOVERDUE() > App.getfParamModel().getOVD3()) {
                holder.relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_300)));
                holder.imageViewOvd.setImageResource(R.drawable.shape_circle_red);

            } else {
                holder.relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_300)));
                holder.imageViewOvd.setImageResource(R.drawable.shape_circle_green);
            }
        } else {
            // Zero overdue plus a true isExistVerify for CUSTNO shows today in blue; a negative
            // value, or zero without that record, shows no invoice in grey and hides the dot. That
            // hide overrides the visibility set from isShowInvOverdue above, and the positive
            // branches change only the dot image, not its visibility.
            if (routesListObjects.get(position).getOVERDUE() == 0 && new FPiutangDAOImpl(context).isExistVerify(routesListObjects.get(position).getCUSTNO())) {
                holder.txtStatusInvoice.setText(context.getTranslation(R.string.today));
                holder.relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_200)));
                holder.imageViewOvd.setImageResource(R.drawable.shape_circle_blue);

            } else {
                holder.txtStatusInvoice.setText(context.getTranslation(R.string.no_invoice));
                holder.relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_300)));
                holder.imageViewOvd.setVisibility(View.INVISIBLE);
            }
        }

        // One switch picks all three figures, so a card never mixes money values and quantities.
        if (targetInValue) {
            holder.txtTarget.setText(CurrencyHelper.doubleToCurrency(routesListObjects.get(position).getTODAY_TARGET()));
            holder.txtRPP.setText(CurrencyHelper.doubleToCurrency(routesListObjects.get(position).getRPP()));
            holder.txtLastOrderValue.setText(CurrencyHelper.doubleToCurrency(routesListObjects.get(position).getLSALES()));
        } else {
            holder.txtTarget.setText(NumberHelper.beautifulNumber(routesListObjects.get(position).getTODAY_TARGET_QTY()));
            holder.txtRPP.setText(NumberHelper.beautifulNumber(routesListObjects.get(position).getRPP_QTY()));
            holder.txtLastOrderValue.setText(NumberHelper.beautifulNumber(routesListObjects.get(position).getLASTORDERQTY()));
        }

        // An empty LASTDATETRS shows not available; otherwise the date is reformatted as
        // DDMMMMYYYY.
        holder.txtLastOrderDate.setText(routesListObjects.get(position).getLASTDATETRS().contentEquals("") ? context.getTranslation(R.string.not_available) : DateTimeHelper.dateFormat(routesListObjects.get(position).getLASTDATETRS(), DateFormatEnum.DDMMMMYYYY));

        // With last-order-visit on, read on every bind, the date above is overwritten from
        // readbyLastDate for this customer, and a non-empty date calls that query twice.
        if (new MobileConfigDAOImpl(context).isLastOrderVisit()) {
            holder.txtLastOrderDate.setText(new FLastOrderDDAOImpl(context).readbyLastDate(routesListObjects.get(position).getCUSTNO()).getTGLORDER().contentEquals("") ? context.getTranslation(R.string.not_available) : DateTimeHelper.dateFormat(new FLastOrderDDAOImpl(context).readbyLastDate(routesListObjects.get(position).getCUSTNO()).getTGLORDER(), DateFormatEnum.DDMMMMYYYY));
            holder.txtLastOrderDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Queries the last order again at tap time; with a date present, the App
                    // customer model is set from FCustmstDAOImpl before OrderLastCustActivity
                    // starts.
                    if (!new FLastOrderDDAOImpl(context).readbyLastDate(routesListObjects.get(position).getCUSTNO()).getTGLORDER().contentEquals("")) {
                        App.setfCustmstModel(new FCustmstDAOImpl(context).read(routesListObjects.get(position).getCUSTNO()));
                        context.startActivity(new Intent(context, OrderLastCustActivity.class));
                    }
                }
            });
        }

        // Passes the entry and its bind-time position; setOnItemClickListener must be called
        // before the first tap, because the listener is called with no null check.
        holder.linearRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, routesListObjects.get(position),position);
            }
        });
    }

    /**
     * A loading row needs no data; its progress bar comes from the item_loading layout.
     */
    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
        //ProgressBar would be displayed
    }

    public void setOnItemClickListener(OnItemClickListener<RoutesListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Looks up every view of new_row_route once per holder, so binding only sets content; being
     * static, it keeps no reference to the adapter.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPhoto, imgStatus, imageViewOvd;
        private LinearLayoutCompat linearRoute, linearMSSProgres, linearInvOverdue;
        private SkyTextView txtNoRute, txtCustno, txtCustname, txtTarget, txtRPP, txtLastOrderValue, txtLastOrderDate, txtStatus, txtStatusInvoice, txtMSSPercentage, txtOutletTag, txtTitleTarget, txtTitleLastOrderValue, txtTitleAverageSales, txtMssProgress, txtTitleLastOrderDate, txtOneId;
        private LinearLayoutCompat relativeBackground, relativeStatus, relativeMSS, relativeMSSInvert, relativeOutletTag, relativeOneId;
        private ImageView imgBirthday, imgLegend;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            imageViewOvd = itemView.findViewById(R.id.imageViewOvd);

            linearRoute = itemView.findViewById(R.id.linearRoute);
            linearMSSProgres = itemView.findViewById(R.id.linearMSSProgres);
            linearInvOverdue = itemView.findViewById(R.id.linearInvOverdue);

            txtNoRute = itemView.findViewById(R.id.txtNoRute);
            txtCustno = itemView.findViewById(R.id.txtCustno);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtTarget = itemView.findViewById(R.id.txtTarget);
            txtRPP = itemView.findViewById(R.id.txtRPP);
            txtLastOrderValue = itemView.findViewById(R.id.txtLastOrderValue);
            txtLastOrderDate = itemView.findViewById(R.id.txtLastOrderDate);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtStatusInvoice = itemView.findViewById(R.id.txtStatusInvoice);
            txtMSSPercentage = itemView.findViewById(R.id.txtMSSPercentage);

            // Selected state is what lets a TextView with marquee ellipsizing scroll; it is set
            // once per holder.
            txtCustname.setSelected(true);

            txtOutletTag = itemView.findViewById(R.id.txtOutletTag);

            txtTitleTarget = itemView.findViewById(R.id.txtTitleTarget);
            txtTitleLastOrderValue = itemView.findViewById(R.id.txtTitleLastOrderValue);
            // The average-sales title field is bound to the view with id txtAverageSales.
            txtTitleAverageSales = itemView.findViewById(R.id.txtAverageSales);
            txtMssProgress = itemView.findViewById(R.id.txtMssProgress);
            txtTitleLastOrderDate = itemView.findViewById(R.id.txtTitleLastOrderDate);

            txtOneId = itemView.findViewById(R.id.txtOneId);

            relativeBackground = itemView.findViewById(R.id.relativeBackground);
            relativeStatus = itemView.findViewById(R.id.relativeStatus);

            relativeMSS = itemView.findViewById(R.id.relativeMSS);
            relativeMSSInvert = itemView.findViewById(R.id.relativeMSSInvert);

            relativeOutletTag = itemView.findViewById(R.id.relativeOutletTag);
            relativeOneId = itemView.findViewById(R.id.relativeOneId);

            imgBirthday = itemView.findViewById(R.id.imgBirthday);
            imgLegend = itemView.findViewById(R.id.imgLegend);
        }
    }

    /**
     * Holds the progress bar of the item_loading layout; as a non-static inner class it keeps a
     * reference to the adapter.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
