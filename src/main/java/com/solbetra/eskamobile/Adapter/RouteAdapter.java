/*
 * Fills a RecyclerView with one card per route customer and asks for the next page when the last
 * card is bound. The constructor reads three display settings from MobileConfigDAOImpl once, and
 * bindData uses them on every bind. bindData sets the visit status, birthday badge, outlet tag,
 * photo, overdue-invoice colour and target figures for one RoutesListObject. For completed visits
 * it may also query suggestion DAOs and draw a two-part MSS progress bar. The owning screen must
 * set the click listener before rows are tapped, and calls setMoreDataAvailable and
 * notifyDataChanged as pages arrive.
 */
package com.solbetra.eskamobile.Adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.MSSFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FJualD1SuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1SuggestDAOImpl;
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

/**
 * Uses one view type, so every row is a RouteHolder and onBindViewHolder casts without checking.
 */
public class RouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both the inflater source and the provider of getTranslation, which every bind uses for its
     * labels.
     */
    private BaseActivity context;
    /**
     * Held by reference, so appending pages to this list and then calling notifyDataChanged shows
     * the new rows.
     */
    private List<RoutesListObject> routesListObjects;
    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener<RoutesListObject> onItemClickListener;
    /**
     * True shows target, RPP and last order as currency; false shows the quantity fields instead.
     */
    private boolean targetInValue;
    private boolean isShowInvOverdue;
    /**
     * Number of days ahead of the transaction date within which a customer's birthday shows the
     * badge.
     */
    private int birthdayPeriod;

    /**
     * Starts true so the first bind of the last row can request a page; the caller sets it false
     * once the source runs dry.
     */
    private boolean isMoreDataAvailable = true;

    /**
     * Config is read here only, so a change to the route settings takes effect only in a newly
     * built adapter.
     */
    public RouteAdapter(BaseActivity context, List<RoutesListObject> routesListObjects) {
        this.context = context;
        this.routesListObjects = routesListObjects;

        // A getRouteShowTargetBy value of 0 selects currency values; any other value selects
        // quantities.
        if (new MobileConfigDAOImpl(this.context).getRouteShowTargetBy() == 0)
            targetInValue = true;
        else
            targetInValue = false;

        isShowInvOverdue = new MobileConfigDAOImpl(context).isRouteShowInvOverdue();
        this.birthdayPeriod = new MobileConfigDAOImpl(context).getHbdCust();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new RouteHolder(inflater.inflate(R.layout.new_row_route, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marks the holder recyclable on every bind.
        holder.setIsRecyclable(true);

        // Fires when the last row is bound: with 20 items, binding position 19 calls onLoadMore,
        // as long as more data is expected and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null)
            onLoadMoreListener.onLoadMore();

        ((RouteHolder) holder).bindData(routesListObjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return routesListObjects.size();
    }

    /**
     * Looks up all child views once per inflated row so bindData only assigns values; since
     * holders are reused, bindData resets every view it may have changed.
     */
    private class RouteHolder extends RecyclerView.ViewHolder {
        private ImageView imgPhoto, imgStatus, imageViewOvd, imgBirthday;
        private LinearLayoutCompat linearRoute, linearMSSProgres, linearInvOverdue;
        private SkyTextView txtNoRute, txtCustno, txtCustname;
        private SkyTextView txtTarget, txtRPP, txtLastOrderValue, txtLastOrderDate;
        private SkyTextView txtStatus, txtStatusInvoice, txtMSSPercentage;
        private SkyTextView txtOutletTag, txtTitleTarget, txtTitleLastOrderValue, txtTitleAverageSales, txtMssProgress, txtTitleLastOrderDate;
        private SkyTextView txtOneId;

        private LinearLayoutCompat relativeBackground, relativeStatus, relativeMSS, relativeMSSInvert, relativeOutletTag, relativeOneId;

        public RouteHolder(View view) {
            super(view);
            imgPhoto = view.findViewById(R.id.imgPhoto);
            imgStatus = view.findViewById(R.id.imgStatus);
            imageViewOvd = view.findViewById(R.id.imageViewOvd);
            linearRoute = view.findViewById(R.id.linearRoute);
            linearMSSProgres = view.findViewById(R.id.linearMSSProgres);
            linearInvOverdue = view.findViewById(R.id.linearInvOverdue);
            txtNoRute = view.findViewById(R.id.txtNoRute);
            txtCustno = view.findViewById(R.id.txtCustno);
            txtCustname = view.findViewById(R.id.txtCustname);
            txtTarget = view.findViewById(R.id.txtTarget);
            txtRPP = view.findViewById(R.id.txtRPP);
            txtLastOrderValue = view.findViewById(R.id.txtLastOrderValue);
            txtLastOrderDate = view.findViewById(R.id.txtLastOrderDate);
            txtStatus = view.findViewById(R.id.txtStatus);
            txtStatusInvoice = view.findViewById(R.id.txtStatusInvoice);
            txtMSSPercentage = view.findViewById(R.id.txtMSSPercentage);

            // A selected TextView can run a marquee, so a long name may scroll if the layout
            // enables it.
            txtCustname.setSelected(true);

            txtOutletTag = view.findViewById(R.id.txtOutletTag);
            txtTitleTarget = view.findViewById(R.id.txtTitleTarget);
            txtTitleLastOrderValue = view.findViewById(R.id.txtTitleLastOrderValue);
            txtTitleAverageSales = view.findViewById(R.id.txtAverageSales);
            txtMssProgress = view.findViewById(R.id.txtMssProgress);
            txtTitleLastOrderDate = view.findViewById(R.id.txtTitleLastOrderDate);
            txtOneId = view.findViewById(R.id.txtOneId);

            relativeBackground = view.findViewById(R.id.relativeBackground);
            relativeStatus = view.findViewById(R.id.relativeStatus);
            relativeMSS = view.findViewById(R.id.relativeMSS);
            relativeMSSInvert = view.findViewById(R.id.relativeMSSInvert);
            relativeOutletTag = view.findViewById(R.id.relativeOutletTag);
            relativeOneId = view.findViewById(R.id.relativeOneId);

            imgBirthday = view.findViewById(R.id.imgBirthday);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(final RoutesListObject routesListObject, final int position) {

            // Titles are set again on each bind so they follow the current translation from the
            // activity.
            txtTitleTarget.setText(context.getTranslation(R.string.target));
            txtTitleLastOrderValue.setText(context.getTranslation(R.string.last_order_value));
            txtTitleAverageSales.setText(context.getTranslation(R.string.average_sales));
            txtMssProgress.setText(context.getTranslation(R.string.mss_progress));
            txtTitleLastOrderDate.setText(context.getTranslation(R.string.last_order_date));
            // A blank TTL hides the badge; otherwise the year must come from the transaction date
            // in FParam, which is split on "-".
            if (!routesListObject.getTTL().equalsIgnoreCase("")) {
                String year = App.getfParamModel().getTRANSDATE().split("-")[0];

                // TTL is read as year-month-day; only its month and day are kept and joined to the
                // transaction year.
                if (routesListObject.getTTL().contains("-")) {
                    // Birthday moved into the current transaction year
                    String date = year + "-" + routesListObject.getTTL().split("-")[1] + "-" + routesListObject.getTTL().split("-")[2];

                    // The badge shows only when differenceInDay between the transaction date and
                    // that date lies from 0 to birthdayPeriod inclusive.
                    double differenceInDay = DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), date);

                    if (differenceInDay >= 0 && differenceInDay <= birthdayPeriod) {
                        imgBirthday.setVisibility(View.VISIBLE);
                    } else
                        imgBirthday.setVisibility(View.GONE);
                } else
                    imgBirthday.setVisibility(View.GONE);
            } else
                imgBirthday.setVisibility(View.GONE);

            // The number is set either way; only its visibility follows the app-wide sequence
            // setting.
            if (App.isRouteShowSequence())
                txtNoRute.setVisibility(View.VISIBLE);
            else
                txtNoRute.setVisibility(View.GONE);
            txtNoRute.setText(routesListObject.getNORUTEGENERATE() + ".");

            // Hidden first because a recycled holder may still show the bar from an earlier
            // completed customer; only the "S" branch can show it again.
            linearMSSProgres.setVisibility(View.GONE);

            // Set on every bind so a holder hidden by the no-invoice branch below has the dot
            // restored before its colour is chosen.
            if (isShowInvOverdue) {
                linearInvOverdue.setVisibility(View.VISIBLE);
                imageViewOvd.setVisibility(View.VISIBLE);
            } else {
                linearInvOverdue.setVisibility(View.INVISIBLE);
                imageViewOvd.setVisibility(View.INVISIBLE);
            }

            // An empty tag hides the whole tag box rather than showing an empty label.
            if (routesListObject.getTAG().contentEquals(""))
                relativeOutletTag.setVisibility(View.GONE);
            else {
                relativeOutletTag.setVisibility(View.VISIBLE);
                txtOutletTag.setText(routesListObject.getTAG());
            }

            // Empty ST_VISIT means not yet visited, "T" paused, "M" on visit and "S" complete; the
            // first matching branch sets text, icon and tint.
            if (routesListObject.getST_VISIT().contentEquals("")) {
                txtStatus.setText(context.getTranslation(R.string.ready_to_visit));
                imgStatus.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else if (routesListObject.getST_VISIT().contentEquals("T")) {
                txtStatus.setText(context.getTranslation(R.string.on_pause));
                imgStatus.setImageResource(R.drawable.ic_pause_white_24dp);
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tomato)));
            } else if (routesListObject.getST_VISIT().contentEquals("M") || new FParamDAOImpl(context).read().getACTCUST().contentEquals(routesListObject.getCUSTNO())) {
                txtStatus.setText(context.getTranslation(R.string.on_visit));
                imgStatus.setImageResource(R.drawable.ic_directions_walk_black_24dp);
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
            } else if (routesListObject.getST_VISIT().contentEquals("S")) {
                txtStatus.setText(context.getTranslation(R.string.on_complete));
                imgStatus.setImageResource(R.drawable.ic_done_white_24dp);
                relativeBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_500)));

                // MSS progress is shown only for completed visits and only when the app uses MSS
                // per outlet.
                if (App.isUsingMSSOutlet()) {
                    double targetMSS = 0;
                    double totalMSS = 0;

                    // Target and actual are summed over both sources: the FJualD1Suggest totals
                    // when menu M4 exists and the FOrderD1Suggest totals when any of M3, M114 or
                    // M115 exists.
                    if (new FMenuDAOImpl(context).isExist("M4")) {
                        targetMSS = targetMSS + new FJualD1SuggestDAOImpl(context).readTotalTargetMSS(routesListObject.getCUSTNO(), MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET);
                        totalMSS = totalMSS + new FJualD1SuggestDAOImpl(context).readTotalActualMSS(routesListObject.getCUSTNO(), MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET);
                    }
                    if (new FMenuDAOImpl(context).isExist("M3") || new FMenuDAOImpl(context).isExist("M114") || new FMenuDAOImpl(context).isExist("M115")) {
                        targetMSS = targetMSS + new FOrderD1SuggestDAOImpl(context).readTotalTargetMSS(routesListObject.getCUSTNO(), MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET);
                        totalMSS = totalMSS + new FOrderD1SuggestDAOImpl(context).readTotalActualMSS(routesListObject.getCUSTNO(), MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET);
                    }
                    // A zero target leaves the bar hidden, which also avoids dividing by zero.
                    if (targetMSS > 0) {
                        // Cast truncates: an actual of 2 against a target of 3 gives 66.67, shown
                        // as 66%.
                        int percentageMSS = (int) (totalMSS / targetMSS * 100);

                        txtMSSPercentage.setText(percentageMSS + "%");
                        // Caps at 100 and scales to 0..1, then subtracting 1 and negating gives 1
                        // minus the fraction: at 30% percentage becomes 0.7 and invertPercentage
                        // 0.3.
                        float percentage = (percentageMSS > 100 ? 100f : ((float) percentageMSS)) / 100;
                        percentage -= 1f;
                        if (percentage < 0f)
                            percentage *= -1;
                        float invertPercentage = 1f - percentage;

                        linearMSSProgres.setVisibility(View.VISIBLE);
                        // Weights are layout weights sharing one row, so at 30% relativeMSS takes
                        // weight 0.7 and relativeMSSInvert 0.3; at 100% or more they get 0 and 1.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                percentage);
                        LinearLayout.LayoutParams layoutParamsInvert = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                invertPercentage);

                        relativeMSS.setLayoutParams(layoutParams);
                        relativeMSSInvert.setLayoutParams(layoutParamsInvert);

                        // Reaching 100% turns the segment dark green; anything lower keeps it
                        // crimson.
                        if (percentageMSS >= 100)
                            relativeMSS.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_700));
                        else
                            relativeMSS.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.crimson));
                    }
                }
            }

            txtCustno.setText(routesListObject.getCUSTNO());
            txtCustname.setText(routesListObject.getCUSTNAME());

            // The one-id box is shown only when the customer has a non-empty ONEID.
            if (!routesListObject.getONEID().contentEquals("")) {
                relativeOneId.setVisibility(View.VISIBLE);
                txtOneId.setText(routesListObject.getONEID());
            } else
                relativeOneId.setVisibility(View.GONE);

            // Photos load from the server base WEBADD with "/image/reason/" appended; ImageHelper
            // also receives the app's download-photo flag.
            if (!routesListObject.getPHOTO().trim().contentEquals("") || routesListObject.getPHOTO().contentEquals(""))
                ImageHelper.load(context, App.getfParamModel().getWEBADD() + "/image/reason/", routesListObject.getPHOTO(), imgPhoto, App.isUsingDownloadPhoto());
            else
                imgPhoto.setImageResource(R.drawable.img_no_image_available);

            // The listener captures this bind's routesListObject, so each tap uses the customer
            // currently bound to the holder.
            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This condition is the exact negation of the loading condition above: the
                    // toast appears only for photos that fell back to the placeholder.
                    if (routesListObject.getPHOTO().trim().contentEquals("") && !routesListObject.getPHOTO().contentEquals(""))
                        SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                    else {
                        // Opens the viewer with the same base path and file name used for loading,
                        // with deletion turned off.
                        Intent intent = new Intent(context, PhotoViewerActivity.class);
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/image/reason/");
                        intent.putExtra("fileName", routesListObject.getPHOTO());
                        intent.putExtra("canDelete", false);
                        context.startActivity(intent);
                    }
                }
            });

            // A positive OVERDUE shows the day count and picks a colour by the FParam thresholds
            // OVD, OVD2 and OVD3.
            if (routesListObject.getOVERDUE() > 0) {
                txtStatusInvoice.setText(routesListObject.getOVERDUE() + " " + context.getString(R.string.plural_days));

                // With OVD 7 and OVD2 14, 5 days is green, 10 days is yellow, and 20 days is red
                // whether or not it exceeds OVD3.
                if (routesListObject.getOVERDUE() <= App.getfParamModel().getOVD()) {
                    relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_300)));
                    imageViewOvd.setImageResource(R.drawable.shape_circle_green);
                } else if (routesListObject.getOVERDUE() <= App.getfParamModel().getOVD2()) {
                    relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow_400)));
                    imageViewOvd.setImageResource(R.drawable.shape_circle_yellow);
                } else if (routesListObject.getOVERDUE() <= App.getfParamModel().getOVD3()) {
                    relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_300)));
                    imageViewOvd.setImageResource(R.drawable.shape_circle_red);
                } else if (routesListObject.getOVERDUE() > App.getfParamModel().getOVD3()) {
                    relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_300)));
                    imageViewOvd.setImageResource(R.drawable.shape_circle_red);
                } else {
                    relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_300)));
                    imageViewOvd.setImageResource(R.drawable.shape_circle_green);
                }

            } else if (routesListObject.getOVERDUE() == 0 && new FPiutangDAOImpl(context).isExistVerify(routesListObject.getCUSTNO())) {
                txtStatusInvoice.setText(context.getTranslation(R.string.today));
                relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_200)));
                imageViewOvd.setImageResource(R.drawable.shape_circle_blue);
            } else {
                txtStatusInvoice.setText(context.getTranslation(R.string.no_invoice));
                relativeStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_300)));
                // The dot is hidden here and shown again by the visibility block near the top of
                // the next bind.
                imageViewOvd.setVisibility(View.INVISIBLE);
            }

            // All three figures switch together between currency and quantity, chosen by
            // targetInValue.
            if (targetInValue) {

                txtTarget.setText(CurrencyHelper.doubleToCurrency(routesListObject.getTODAY_TARGET()));
                txtRPP.setText(CurrencyHelper.doubleToCurrency(routesListObject.getRPP()));
                txtLastOrderValue.setText(CurrencyHelper.doubleToCurrency(routesListObject.getLSALES()));

            } else {

                txtTarget.setText(NumberHelper.beautifulNumber(routesListObject.getTODAY_TARGET_QTY()));
                txtRPP.setText(NumberHelper.beautifulNumber(routesListObject.getRPP_QTY()));
                txtLastOrderValue.setText(NumberHelper.beautifulNumber(routesListObject.getLASTORDERQTY()));
            }

            // An empty LASTDATETRS shows the translated not-available text; any other value is
            // formatted as day, full month name and year.
            txtLastOrderDate.setText(routesListObject.getLASTDATETRS().contentEquals("") ? context.getTranslation(R.string.not_available) : DateTimeHelper.dateFormat(routesListObject.getLASTDATETRS(), DateFormatEnum.DDMMMMYYYY));

            // Calls the listener with no null check, so setOnItemClickListener must run before the
            // first tap; the position passed is the one from this bind.
            linearRoute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, routesListObject, position);
                }
            });
        }
    }

    /**
     * Rebinds every row, so the config read in the constructor stays as it was while row data from
     * the shared list is refreshed.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Pass false once the last page has loaded so binding the final row stops calling onLoadMore.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(final OnItemClickListener<RoutesListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Without a listener the end-of-list check in onBindViewHolder does nothing.
     */
    public void setOnLoadMoreListener(final OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

}
