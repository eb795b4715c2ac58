/*
 * Shows a list of menu entries as rows in a RecyclerView, and gives each row a description, a
 * tinted icon and a check mark chosen from the entry's KODE. For most codes the check mark depends
 * on customer data read at bind time: flag fields of the record FFlagInputDAOImpl returns for the
 * current customer number from App, and existence checks on several DAOs, some of them also keyed
 * by the transaction date from App's parameter model. Binding the last row asks the load-more
 * listener for more items while the more-data flag is true. Tapping a row passes the entry and its
 * position to the item-click listener. The adapter keeps the caller's list by reference, so the
 * caller changes that list and then calls notifyDataChanged.
 */
package com.solbetra.eskamobile.Adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCheckDisplayDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceProdKompHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FQROthersTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutGenDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisibilityPopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitNoteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveySFDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FFlagInputModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Adapter with a single row type. onCreateViewHolder always returns MenuHolder, which is why the
 * cast in onBindViewHolder holds for every position.
 */
public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used in three ways: as the Context for inflating rows, as the Context handed to every DAO,
     * and as the source of getTranslation for each row's description. getTranslation is why the
     * field is typed as BaseActivity and not as a plain Context.
     */
    private BaseActivity context;
    /**
     * Backing list, kept as the same object the constructor received. getItemCount and bindData
     * both read it directly, so the caller's later changes show up on the next bind or
     * notifyDataChanged.
     */
    private List<FMenuModel> fMenuModelList;
    /**
     * Receives row taps. The click handler calls it without checking for null, so it must be set
     * through setOnItemClickListener before any row can be tapped.
     */
    private OnItemClickListener<FMenuModel> onItemClickListener;
    /**
     * Optional. While it is null, binding the last row triggers nothing.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true, so the first bind of the last row already asks for more. Setting it to false
     * through setMoreDataAvailable stops further load requests.
     */
    private boolean isMoreDataAvailable = true;

    /**
     * Stores both arguments as given. Listeners and the more-data flag are set afterwards through
     * the setters.
     */
    public TransactionAdapter(BaseActivity context, List<FMenuModel> fMenuModelList) {
        this.context = context;
        this.fMenuModelList = fMenuModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's context, so the row uses the activity's theme when
        // resolving the layout's attributes.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false lets the row's layout parameters resolve against
        // the RecyclerView. The RecyclerView itself then decides when to attach the row.
        return new MenuHolder(inflater.inflate(R.layout.new_row_transactionmenu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Marks this holder as not recyclable, so RecyclerView does not put it in its pool or
        // reuse it for another position. The visibility and click listener set in bindData
        // therefore stay with the row they were set for, and scrolling creates fresh holders
        // instead of reusing old ones.
        holder.setIsRecyclable(false);
        // Fires when the row being bound is the last one. With 10 items, binding position 9 calls
        // onLoadMore and binding position 8 does not. The check runs on every bind, so rebinding
        // the last row can call the listener again. That continues until
        // setMoreDataAvailable(false) is called or new items move the end of the list.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }

        ((MenuHolder) holder).bindData(fMenuModelList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Size of the shared list. When the list is empty no row is bound, so onLoadMore is never
        // triggered from onBindViewHolder.
        return fMenuModelList.size();
    }

    public void notifyDataChanged() {
        // Redraws every row, which reruns bindData and all of its database reads for each visible
        // entry. Calling this after the list or the customer's stored records change is what
        // refreshes the check marks.
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        // False stops onBindViewHolder from calling onLoadMore. True lets the next bind of the
        // last row request more again.
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FMenuModel> onItemClickListener) {
        // Replaces any earlier listener. Rows bound before this call still call through the field,
        // so they pick up the new listener too.
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        // Can be set or replaced at any time. The check in onBindViewHolder reads the field afresh
        // on each bind.
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds the views of one row and fills them from one menu entry. As an inner class it reads
     * the adapter's context and onItemClickListener directly.
     */
    private class MenuHolder extends RecyclerView.ViewHolder {
        private ImageView imgCheck, imgIcon;
        private LinearLayout linearMenu;
        private SkyTextView txtMenu, txtMenuDesc;

        public MenuHolder(View view) {
            super(view);

            // Looks up the views once per holder, so bindData only sets values. Each id must exist
            // in new_row_transactionmenu, otherwise the matching field is null when bindData uses
            // it.
            imgCheck = view.findViewById(R.id.imgCheck);
            imgIcon = view.findViewById(R.id.imgIcon);

            linearMenu = view.findViewById(R.id.linearMenu);

            txtMenu = view.findViewById(R.id.txtMenu);
            txtMenuDesc = view.findViewById(R.id.txtMenuDesc);
        }

        /**
         * Works through an exact-match if/else chain on KODE to choose the description, icon, tint
         * colour and check-mark visibility, then sets the title from KET and attaches a click
         * handler. A code that matches no branch only gets its title and click handler; its
         * description, icon and check mark keep what the inflated layout gave them.
         */
        public void bindData(FMenuModel fMenuModel, final int position) {
            // Reads the customer's input-flag record once per bind, before KODE is examined. It is
            // therefore read even for codes that never look at it. Every branch that tests a flag
            // compares it with "Y" exactly, so any other value hides the check mark.
            FFlagInputModel fFlagInputModel = new FFlagInputDAOImpl(context).read(App.getfCustmstModel().getCUSTNO());
            // contentEquals compares the whole string, so "M2" does not match "M20". The branches
            // are tried in order and the first match wins.
            if (fMenuModel.getKODE().contentEquals("M2")) {
                txtMenuDesc.setText(context.getTranslation(R.string.input_outletstock));
                imgIcon.setImageResource(R.drawable.ic_pastel_box_128px);
                // SRC_IN keeps the icon's shape but paints all of its pixels in the given colour,
                // so each code gets a single-colour icon in its own tint.
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                // For this code the flag alone decides the mark; no DAO is queried.
                if (fFlagInputModel.getACTIVITY_STOCK().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M3")) {
                txtMenuDesc.setText(context.getTranslation(R.string.generate_takingorder));
                imgIcon.setImageResource(R.drawable.ic_pastel_shopping_cart_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.green_700), PorterDuff.Mode.SRC_IN);
                // Either source is enough: a flag of "Y" or an existing order for the customer
                // shows the check mark. Because || stops early, FOrderHDAOImpl is queried only
                // when the flag is not "Y".
                if (fFlagInputModel.getSALES_ORDER().contentEquals("Y") || new FOrderHDAOImpl(context).existOrder(App.getfCustmstModel().getCUSTNO())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M4")) {
                txtMenuDesc.setText(context.getTranslation(R.string.generate_canvas));
                imgIcon.setImageResource(R.drawable.ic_pastel_basket_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.crimson), PorterDuff.Mode.SRC_IN);
                // Ignores the flag record. Only a sale header for this customer on the current
                // transaction date shows the mark.
                if (new FJualHDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M5")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_invoicelistpaymentinput));
                imgIcon.setImageResource(R.drawable.ic_pastel_payment_check_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.green_700), PorterDuff.Mode.SRC_IN);
                if (fFlagInputModel.getCOLLECTION().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M6")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_inputproductreturn));
                imgIcon.setImageResource(R.drawable.ic_pastel_delivery_man_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.brown_800), PorterDuff.Mode.SRC_IN);
                // Unlike the order case, both conditions must hold: the flag must be "Y" and a
                // return header must exist on the transaction date. With && the DAO is queried
                // only when the flag is "Y".
                if (fFlagInputModel.getRETURN().contentEquals("Y") && new FReturHDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M7")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_inputswapproduct));
                imgIcon.setImageResource(R.drawable.ic_updown_arrow_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.brown_800), PorterDuff.Mode.SRC_IN);
                // Same rule of both conditions as the return case, here using the swap flag and a
                // swap header on the transaction date.
                if (fFlagInputModel.getACTIVITY_SWAP().contentEquals("Y") && new FSwapHDAOImpl(context).existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M8")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_givesampleproduct));
                imgIcon.setImageResource(R.drawable.ic_pastel_return_baggage_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.red_700), PorterDuff.Mode.SRC_IN);
                // Both conditions again: the sample flag must be "Y" and a sample record must
                // exist on the transaction date.
                if (fFlagInputModel.getACTIVITY_SAMPLE().contentEquals("Y") && new FSampleProductHDAOImpl(context).existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M9")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_inputconsignment));
                imgIcon.setImageResource(R.drawable.ic_pastel_fast_cart_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.purple_700), PorterDuff.Mode.SRC_IN);
                // The flag alone decides the mark. M105 further down uses the same flag, text,
                // icon and colour, so those two codes render the same way.
                if (fFlagInputModel.getACTIVITY_KONSINYASI().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M10")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_getsurveys));
                imgIcon.setImageResource(R.drawable.ic_pastel_checklist_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.blue_800), PorterDuff.Mode.SRC_IN);
                // Any survey header for the customer shows the mark. No date is passed, so a
                // header from another day also counts, as far as this call's arguments show.
                if (new RptSfaSurveyHDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M11")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_getinformation));
                imgIcon.setImageResource(R.drawable.ic_pastel_doughnut_chart_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.indigo_500), PorterDuff.Mode.SRC_IN);
                // Decided only by the flag field, with no DAO check.
                if (fFlagInputModel.getMARKET_SHARE().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M12")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_recordcompetitor));
                imgIcon.setImageResource(R.drawable.ic_pastel_list_view_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.indigo_500), PorterDuff.Mode.SRC_IN);
                if (fFlagInputModel.getACTIVITY_COMPETITOR().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M14")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_inputpop));
                imgIcon.setImageResource(R.drawable.ic_pastel_shop_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                // Either condition is enough, as in the order case: a flag of "Y" or a record from
                // FVisibilityPopDAOImpl for the customer. The DAO is queried only when the flag is
                // not "Y".
                if (fFlagInputModel.getMERCHANDISE_VISPOP().contentEquals("Y") || new FVisibilityPopDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M15")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_inputstock));
                imgIcon.setImageResource(R.drawable.ic_pastel_box_128px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.deep_orange_700), PorterDuff.Mode.SRC_IN);
                // Ignores the flag record. Only a record from FStokoutGenDAOImpl for this customer
                // shows the mark.
                if (new FStokoutGenDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M16")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_compareprice));
                imgIcon.setImageResource(R.drawable.ic_pastel_scales_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.brown_800), PorterDuff.Mode.SRC_IN);
                // Uses isExist, not exist, on this DAO, and passes only the customer number.
                if (new FPriceProdKompHDAOImpl(context).isExist(App.getfCustmstModel().getCUSTNO())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M17")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_inputgiftproduct));
                imgIcon.setImageResource(R.drawable.ic_pastel_shopping_bags_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.blue_800), PorterDuff.Mode.SRC_IN);
                // Keyed by customer and transaction date, so a gift record from another date does
                // not show the mark.
                if (new FGiftProductHDAOImpl(context).existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M21")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_howmuchstock));
                imgIcon.setImageResource(R.drawable.ic_pastel_warehouse_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.crimson), PorterDuff.Mode.SRC_IN);
                // Decided only by this flag field, with no DAO check.
                if (fFlagInputModel.getACTIVITY_STOCKWAREHOUSE().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M22")) {
                txtMenuDesc.setText(context.getTranslation(R.string.shelf_inspection));
                imgIcon.setImageResource(R.drawable.ic_pastel_rack_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.yellow_800), PorterDuff.Mode.SRC_IN);
                // M119 further down repeats this text, icon, colour and flag, so the two codes
                // render the same way.
                if (fFlagInputModel.getACTIVITY_RAKDISPLAY().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M23")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_recordcustomer));
                imgIcon.setImageResource(R.drawable.ic_pastel_shopping_bag_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.brown_700), PorterDuff.Mode.SRC_IN);
                // Decided only by this flag field.
                if (fFlagInputModel.getACTIVITY_SELLOUT().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M24")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_recordcustomerbuy));
                imgIcon.setImageResource(R.drawable.ic_pastel_trolley_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.deep_orange_600), PorterDuff.Mode.SRC_IN);
                // Decided only by this flag field.
                if (fFlagInputModel.getACTIVITY_SELLIN().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M26")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_recordcustomerstock));
                imgIcon.setImageResource(R.drawable.ic_pastel_monitor_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.pink_500), PorterDuff.Mode.SRC_IN);
                // Decided only by this flag field.
                if (fFlagInputModel.getACTIVITY_STOCKONHAND().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M30")) {
                // This branch sets no visibility, so imgCheck keeps whatever it already had; no
                // data check applies to this code.
                txtMenuDesc.setText(context.getTranslation(R.string.message_trackingorder));
                imgIcon.setImageResource(R.drawable.ic_pastel_track_order_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.indigo_500), PorterDuff.Mode.SRC_IN);
            }
            else if (fMenuModel.getKODE().contentEquals("M36")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_customerinformation));
                imgIcon.setImageResource(R.drawable.ic_pastel_person_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.purple_700), PorterDuff.Mode.SRC_IN);
                // Always shown for this code, with no data check.
                imgCheck.setVisibility(View.VISIBLE);
            }
            else if (fMenuModel.getKODE().contentEquals("M37")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_sayhello));
                imgIcon.setImageResource(R.drawable.ic_pastel_hello_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.amber_800), PorterDuff.Mode.SRC_IN);
                // Always shown for this code, with no data check.
                imgCheck.setVisibility(View.VISIBLE);
            }
            else if (fMenuModel.getKODE().contentEquals("M40")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_helpsalesman));
                imgIcon.setImageResource(R.drawable.ic_pastel_clipboard_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.red_700), PorterDuff.Mode.SRC_IN);
                // Decided only by this flag field.
                if (fFlagInputModel.getACTIVITY_TOPPINGUP().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M41")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_customerstock));
                imgIcon.setImageResource(R.drawable.ic_pastel_synchronize_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.green_700), PorterDuff.Mode.SRC_IN);
                // Decided only by ACTIVITY_DOI.
                if (fFlagInputModel.getACTIVITY_DOI().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M44")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_keyselling));
                imgIcon.setImageResource(R.drawable.ic_pastel_delivery_minibus_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.crimson), PorterDuff.Mode.SRC_IN);
                // Tests ACTIVITY_DOI, the same flag as M41, so the check marks of these two codes
                // always agree.
                if (fFlagInputModel.getACTIVITY_DOI().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M56")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_notefromvisit));
                imgIcon.setImageResource(R.drawable.ic_pastel_regular_file_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.indigo_500), PorterDuff.Mode.SRC_IN);
                // Any visit note stored for the customer shows the mark. No transaction date is
                // passed.
                if (new FVisitNoteDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M83")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_salesfacilityinformation));
                imgIcon.setImageResource(R.drawable.ic_pastel_box_128px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.green_700), PorterDuff.Mode.SRC_IN);
                // Loads every matching row from each DAO only to test whether one exists. Because
                // || stops at the first true, the survey list is read only when the request list
                // is empty.
                if (new FSfRequestDAOImpl(context).readAll(App.getfCustmstModel().getCUSTNO()).size() > 0 || new RptSfaSurveySFDAOImpl(context).readAll(App.getfCustmstModel().getCUSTNO()).size() > 0) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M97")) {
                txtMenuDesc.setText(context.getTranslation(R.string.other_photo));
                imgIcon.setImageResource(R.drawable.ic_pastel_rack_64px);
                // Like M30, this branch sets no visibility, so imgCheck is left untouched.
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.amber_800), PorterDuff.Mode.SRC_IN);
            }
            else if (fMenuModel.getKODE().contentEquals("M105")) {
                txtMenuDesc.setText(context.getTranslation(R.string.message_inputconsignment));
                imgIcon.setImageResource(R.drawable.ic_pastel_fast_cart_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.purple_700), PorterDuff.Mode.SRC_IN);
                // Same flag as M9, and this branch renders the same text, icon and colour.
                if (fFlagInputModel.getACTIVITY_KONSINYASI().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M116")) {
                // Sets no check-mark visibility; imgCheck keeps its current state.
                txtMenuDesc.setText(context.getTranslation(R.string.message_transstock));
                imgIcon.setImageResource(R.drawable.ic_pastel_list_view_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.amber_800), PorterDuff.Mode.SRC_IN);
            }
            else if (fMenuModel.getKODE().contentEquals("M117")) {
                txtMenuDesc.setText(context.getTranslation(R.string.qr_others));
                imgIcon.setImageResource(R.drawable.ic_pastel_list_view_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.amber_800), PorterDuff.Mode.SRC_IN);
                // Any QR record for the customer shows the mark. No transaction date is passed.
                if (new FQROthersTrxDAOImpl(context).exist(App.getfCustmstModel().getCUSTNO())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M119")) {
                txtMenuDesc.setText(context.getTranslation(R.string.shelf_inspection));
                imgIcon.setImageResource(R.drawable.ic_pastel_rack_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.yellow_800), PorterDuff.Mode.SRC_IN);
                // Same flag as M22, with the same text, icon and colour.
                if (fFlagInputModel.getACTIVITY_RAKDISPLAY().contentEquals("Y")) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            else if (fMenuModel.getKODE().contentEquals("M122")) {
                txtMenuDesc.setText(context.getTranslation(R.string.checkdisplay));
                imgIcon.setImageResource(R.drawable.ic_pastel_rack_64px);
                imgIcon.setColorFilter(ContextCompat.getColor(context, R.color.green_200), PorterDuff.Mode.SRC_IN);
                // Uses isExist with only the customer number, like the price-comparison case.
                if (new FCheckDisplayDAOImpl(context).isExist(App.getfCustmstModel().getCUSTNO())) {
                    imgCheck.setVisibility(View.VISIBLE);
                }
                else {
                    imgCheck.setVisibility(View.INVISIBLE);
                }
            }
            // The title comes from the entry itself, unlike the translated description above. It
            // is set for every code, including codes that match no branch.
            txtMenu.setText(fMenuModel.getKET());
            // Setting a new listener replaces any earlier one on linearMenu, so each bind leaves
            // exactly one handler on the row.
            linearMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the entry and the position captured when this row was bound. If the
                    // list changes without a rebind, that position can differ from the entry's
                    // current index. onItemClickListener is read at tap time, so it must be set
                    // before the first tap.
                    onItemClickListener.onItemClick(view, fMenuModel, position);
                }
            });
        }
    }
}
