/*
 * Shows freight discount vouchers in a RecyclerView, each with a checkbox and, for vouchers
 * flagged "Y" in FLAG_POTONG, an editable nominal amount. Selections live in the list returned by
 * App.getDiscountFreightTempObjects(), which every lookup helper scans and which binding reads to
 * restore each row's checkbox and amount. A row is disabled when another voucher of the same
 * account is already selected or when its LIMITATION differs from a nonzero LIMITSELECTED. The
 * remaining budget is the value given to setMaxAmount minus the used amounts already recorded.
 * Both the checkbox listener and the nominal watcher first remove the row's entry and then add a
 * fresh one through onSetData, and the watcher reports each edit to the item click listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.DiscountFreightListObject;
import com.solbetra.eskamobile.Object.DiscountFreightObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.OnTextWatcherListener;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.EditTextHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderDiscountFreightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * Assigned in setFilter but never read by the shown code.
     */
    private boolean isMoreDataAvailable = true;
    private List<DiscountFreightListObject> discountFreightListObjects;
    /**
     * Total amount the selected vouchers may use; getMaxAmount subtracts the recorded used amounts
     * from it. It stays 0 until setMaxAmount is called, so the remaining budget goes negative as
     * soon as anything is recorded.
     */
    private double maxAmount = 0;
    /**
     * Index of the row whose nominal text is being edited, set by the watcher's onTextChanged; -1
     * means no row is skipped by notifyDataChangedOtherData.
     */
    private int positionActive = -1;

    public TakingOrderDiscountFreightAdapter(BaseActivity context, List<DiscountFreightListObject> discountFreightListObjects) {
        this.context = context;
        this.discountFreightListObjects = discountFreightListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == VIEW_TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_takingorderdiscountfreight, parent, false);
            viewHolder = new ItemViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            populateItemRows((ItemViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return discountFreightListObjects == null ? 0 : discountFreightListObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks a loading row, which is bound to the loading layout and gets no
        // item data.
        return discountFreightListObjects.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setFilter(ArrayList<DiscountFreightListObject> discountFreightListObjects) {
        // The given list is stored as is and becomes the one every bind and helper indexes into.
        this.discountFreightListObjects = discountFreightListObjects;
        isMoreDataAvailable = true;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row except positionActive, so the amount shown in a row is refreshed only when
     * the user is not typing in that row. Rebinding the row being edited would rerun
     * populateItemRows on it and replace its text mid-edit.
     */
    public void notifyDataChangedOtherData() {
        for(int i=0; i<discountFreightListObjects.size(); i++) {
            if(i != positionActive) {
                notifyItemChanged(i);
            }
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox chkVoucher;
        private EditText edNominal;
        private ImageView imgExp;
        private LinearLayout linearDisable;
        private LinearLayout linearNominal;
        private LinearLayout linearVoucher;
        private SkyTextView txtId;
        private SkyTextView txtAmount;
        private SkyTextView txtResidual;
        private SkyTextView txtValidTo;
        private SkyTextView txtLimit;
        private SkyTextView txtIdAccount;
        private View viewLine;
        private SkyTextView txtTitleIdAccount;
        private SkyTextView txtTitleLimit;
        private SkyTextView txtTitleAmount;
        private SkyTextView txtTitleResidual;
        private SkyTextView txtNominal;
        /**
         * The watcher attached at the last bind; it is kept so the next bind of this recycled
         * holder can detach it.
         */
        private TextWatcher nominalWatcher;

        public ItemViewHolder(View itemView) {
            super(itemView);
            chkVoucher = (CheckBox) itemView.findViewById(R.id.chkVoucher);
            edNominal = (EditText) itemView.findViewById(R.id.edNominal);
            imgExp = (ImageView) itemView.findViewById(R.id.imgExp);
            linearDisable = (LinearLayout) itemView.findViewById(R.id.linearDisable);
            linearNominal = (LinearLayout) itemView.findViewById(R.id.linearNominal);
            linearVoucher = (LinearLayout) itemView.findViewById(R.id.linearVoucher);
            txtId = (SkyTextView) itemView.findViewById(R.id.txtId);
            txtAmount = (SkyTextView) itemView.findViewById(R.id.txtAmount);
            txtResidual = (SkyTextView) itemView.findViewById(R.id.txtResidual);
            txtValidTo = (SkyTextView) itemView.findViewById(R.id.txtValidTo);
            txtLimit = (SkyTextView) itemView.findViewById(R.id.txtLimit);
            txtIdAccount = (SkyTextView) itemView.findViewById(R.id.txtIdAccount);
            viewLine = itemView.findViewById(R.id.viewLine);
            txtTitleIdAccount = (SkyTextView) itemView.findViewById(R.id.txtTitleIdAccount);
            txtTitleLimit = (SkyTextView) itemView.findViewById(R.id.txtTitleLimit);
            txtTitleAmount = (SkyTextView) itemView.findViewById(R.id.txtTitleAmount);
            txtTitleResidual = (SkyTextView) itemView.findViewById(R.id.txtTitleResidual);
            txtNominal = (SkyTextView) itemView.findViewById(R.id.txtNominal);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    private void populateItemRows(ItemViewHolder itemRowHolder, final int position) {
        itemRowHolder.txtTitleIdAccount.setText(context.getTranslation(R.string.id_account));
        itemRowHolder.txtTitleLimit.setText(context.getTranslation(R.string.limit));
        itemRowHolder.txtTitleAmount.setText(context.getTranslation(R.string.amount));
        itemRowHolder.txtTitleResidual.setText(context.getTranslation(R.string.residual));
        itemRowHolder.txtNominal.setText(context.getTranslation(R.string.nominal));
        // Every field is read again from the list at the bound position, so the list must still
        // hold an item at that index.
        itemRowHolder.txtId.setText(discountFreightListObjects.get(position).getID());
        itemRowHolder.txtAmount.setText(CurrencyHelper.doubleToCurrency(discountFreightListObjects.get(position).getAMOUNT()));
        itemRowHolder.txtResidual.setText(CurrencyHelper.doubleToCurrency(discountFreightListObjects.get(position).getSISA_AMOUNT()));
        itemRowHolder.txtLimit.setText(NumberHelper.beautifulNumber(discountFreightListObjects.get(position).getLIMITATION()) + "%");
        itemRowHolder.txtIdAccount.setText(discountFreightListObjects.get(position).getID_ACCOUNT());

        // Cek jika potongan bisa digunakan berdasarkan limitasi
        if((discountFreightListObjects.get(position).getLIMITSELECTED() > 0 && discountFreightListObjects.get(position).getLIMITATION() != discountFreightListObjects.get(position).getLIMITSELECTED())
                || isCannotUse(discountFreightListObjects.get(position).getID_ACCOUNT(), discountFreightListObjects.get(position).getID())) {
            // Greyed and made non-interactive when a limit was selected that differs from this
            // voucher's LIMITATION, or when isCannotUse finds another voucher of the same account
            // selected. For example, LIMITSELECTED 10 with LIMITATION 5 disables the row, while
            // LIMITSELECTED 0 skips the limit test. The else branch has to restore every flag,
            // because a recycled holder may still carry the disabled state.
            itemRowHolder.linearDisable.setBackgroundColor(context.getResources().getColor(R.color.grey_200));
            itemRowHolder.chkVoucher.setEnabled(false);
            itemRowHolder.linearVoucher.setClickable(false);
            itemRowHolder.linearVoucher.setFocusable(false);
            itemRowHolder.linearVoucher.setLongClickable(false);
            itemRowHolder.linearVoucher.setEnabled(false);
            itemRowHolder.edNominal.setClickable(false);
            itemRowHolder.edNominal.setFocusable(false);
            itemRowHolder.edNominal.setLongClickable(false);
        } else {
            itemRowHolder.linearDisable.setBackgroundColor(context.getResources().getColor(R.color.white));
            itemRowHolder.chkVoucher.setEnabled(true);
            itemRowHolder.linearVoucher.setClickable(true);
            itemRowHolder.linearVoucher.setFocusable(true);
            itemRowHolder.linearVoucher.setLongClickable(true);
            itemRowHolder.linearVoucher.setEnabled(true);
            itemRowHolder.edNominal.setClickable(true);
            itemRowHolder.edNominal.setFocusable(true);
            itemRowHolder.edNominal.setLongClickable(true);
        }

        // Mengecek chkbox voucher akan dicentang atau tidak berdasarkan pemilihan user
        itemRowHolder.chkVoucher.setOnCheckedChangeListener(null);
        // The watcher is detached before setText below, so restoring the saved amount does not
        // remove or re-add entries in the shared list and does not call the click listener.
        if(itemRowHolder.nominalWatcher != null)
            itemRowHolder.edNominal.removeTextChangedListener(itemRowHolder.nominalWatcher);
        if(existVoucher(discountFreightListObjects.get(position).getID_ACCOUNT(), discountFreightListObjects.get(position).getID())) {
            // This runs before this bind attaches its own listener further down. Listeners from an
            // earlier bind on a recycled holder were detached just above.
            itemRowHolder.chkVoucher.setChecked(true);

            // Set nilai edtext hanya jika di potong
            if(discountFreightListObjects.get(position).getFLAG_POTONG().contentEquals("Y"))
                itemRowHolder.edNominal.setText(CurrencyHelper.doubleToCurrency(getVoucher(discountFreightListObjects.get(position).getID_ACCOUNT(), discountFreightListObjects.get(position).getID()).getUSEDAMOUNT()));
        } else {
            // An unselected voucher shows an empty nominal, which also clears any text left in a
            // recycled holder.
            itemRowHolder.chkVoucher.setChecked(false);
            itemRowHolder.edNominal.setText("");
        }

        // Only vouchers flagged "Y" show the nominal input; for other vouchers the whole remaining
        // amount is used.
        if(discountFreightListObjects.get(position).getFLAG_POTONG().contentEquals("Y")) {
            itemRowHolder.linearNominal.setVisibility(View.VISIBLE);
        } else {
            itemRowHolder.linearNominal.setVisibility(View.GONE);
        }

        // The divider is hidden under the last row only.
        if(position == discountFreightListObjects.size()-1) {
            itemRowHolder.viewLine.setVisibility(View.GONE);
        } else {
            itemRowHolder.viewLine.setVisibility(View.VISIBLE);
        }

        // A difference of more than 7 days shows the plain expiry date. A difference of 3, for
        // example, shows a blinking icon and a days-left message built from the same difference.
        // clearAnimation is needed because a recycled holder may still be running the blink
        // animation from an earlier bind.
        if(DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), discountFreightListObjects.get(position).getVALIDTO()) > 7) {
            itemRowHolder.imgExp.clearAnimation();
            itemRowHolder.imgExp.setVisibility(View.GONE);
            itemRowHolder.txtValidTo.setText(context.getTranslation(R.string.expireddate_equals, discountFreightListObjects.get(position).getVALIDTO()));
        } else {
            itemRowHolder.imgExp.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.blink);
            itemRowHolder.imgExp.startAnimation(anim);

            itemRowHolder.txtValidTo.setText(context.getTranslation(R.string.message_daysleft, NumberHelper.beautifulNumber(DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), discountFreightListObjects.get(position).getVALIDTO()))));
        }

        // The listener is attached only after the checked state has been restored above, so that
        // restoring the state does not run it.
        itemRowHolder.chkVoucher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCentang) {
                // Membersihkan data voucher
                removeVoucher(discountFreightListObjects.get(position).getID_ACCOUNT(), discountFreightListObjects.get(position).getID());

                // For a "Y" voucher the nominal is capped at the remaining budget. Because this
                // row's entry was already removed above, its own earlier amount is not counted.
                // For example, with SISA_AMOUNT 80000 and a remaining budget of 50000, the field
                // gets 50000.
                if (isCentang) {
                    if(discountFreightListObjects.get(position).getFLAG_POTONG().contentEquals("Y")) {
                        if(discountFreightListObjects.get(position).getSISA_AMOUNT() > getMaxAmount())
                            itemRowHolder.edNominal.setText(CurrencyHelper.doubleToCurrency(getMaxAmount()));
                        else
                            itemRowHolder.edNominal.setText(CurrencyHelper.doubleToCurrency(discountFreightListObjects.get(position).getSISA_AMOUNT()));
                    } else {
                        // Jika flagpotong bukan Y
                        itemRowHolder.edNominal.setText(CurrencyHelper.doubleToCurrency(discountFreightListObjects.get(position).getSISA_AMOUNT()));
                    }

                    // Membersihkan data voucher
                    removeVoucher(discountFreightListObjects.get(position).getID_ACCOUNT(), discountFreightListObjects.get(position).getID());

                    // Set data voucher
                    if(discountFreightListObjects.get(position).getFLAG_POTONG().contentEquals("N")) {
                        // Jika nominal potongan hanya disimpan berdasarkan sisanya
                        onSetData(discountFreightListObjects.get(position), discountFreightListObjects.get(position).getSISA_AMOUNT());
                    } else {
                        // The recorded amount is parsed back from the formatted text. If the text
                        // cannot be parsed, the full SISA_AMOUNT is recorded instead.
                        try {
                            onSetData(discountFreightListObjects.get(position),
                                    CurrencyHelper.currencyToDouble(itemRowHolder.edNominal.getText().toString()));
                        } catch (Exception e) {
                            // Jika nilai yang diisi tidak valid
                            onSetData(discountFreightListObjects.get(position), discountFreightListObjects.get(position).getSISA_AMOUNT());
                        }
                    }
                } else {
                    // Unchecking leaves the entry removed and clears the field.
                    itemRowHolder.edNominal.setText("");
                }

                // Logs the sizes of the temporary selection list and of the list from
                // App.getDiscountFreightObjects().
                Log.i("voucher-temp", Integer.toString(App.getDiscountFreightTempObjects().size()));
                Log.i("voucher-asli", Integer.toString(App.getDiscountFreightObjects().size()));
            }
        });

        // The cap given to the currency watcher is the smaller of SISA_AMOUNT and the remaining
        // budget plus SISA_AMOUNT, and it is evaluated once at bind time. For example, with
        // SISA_AMOUNT 80000: a remaining budget of 50000 gives min(80000, 130000) = 80000, and a
        // remaining budget of -10000 gives 70000.
        itemRowHolder.nominalWatcher = EditTextHelper.textWatcherOnCurrencyDecimal(itemRowHolder.edNominal, Math.min(discountFreightListObjects.get(position).getSISA_AMOUNT(), (getMaxAmount() + discountFreightListObjects.get(position).getSISA_AMOUNT())),
            new OnTextWatcherListener() {
                @Override
                public void beforeTextChanged() {

                }

                @Override
                public void onTextChanged() {
                    // Marks this row as the one being typed in, so notifyDataChangedOtherData
                    // leaves it alone.
                    positionActive = position;
                }

                @Override
                public void afterTextChanged() {
                    // Membersihkan data voucher
                    removeVoucher(discountFreightListObjects.get(position).getID_ACCOUNT(), discountFreightListObjects.get(position).getID());

                    // An entry is recorded only for a positive amount, so clearing the field or
                    // entering 0 leaves the voucher removed. A positive amount also checks the
                    // box, which runs the checkbox listener above.
                    if(CurrencyHelper.currencyToDouble(itemRowHolder.edNominal.getText().toString()) > 0) {
                        Log.i("voucher", Double.toString(CurrencyHelper.currencyToDouble(itemRowHolder.edNominal.getText().toString())));

                        // Set data voucher
                        onSetData(discountFreightListObjects.get(position),
                                CurrencyHelper.currencyToDouble(itemRowHolder.edNominal.getText().toString()));

                        if (!itemRowHolder.chkVoucher.isChecked())
                            itemRowHolder.chkVoucher.setChecked(true);
                    }

                    //perhitungan taking discount
                    onItemClickListener.onItemClick(itemRowHolder.chkVoucher, discountFreightListObjects.get(position), position);
                }
            });
        // Attached after the restoring setText calls above, so that only the user's edits run it.
        itemRowHolder.edNominal.addTextChangedListener(itemRowHolder.nominalWatcher);

        itemRowHolder.linearVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere on the voucher area toggles the checkbox, which runs its
                // listener.
                itemRowHolder.chkVoucher.setChecked(!itemRowHolder.chkVoucher.isChecked());
            }
        });
    }

    /**
     * Copies the account, voucher ID, remaining amount and PPN fields into a new
     * DiscountFreightObject and appends it with the given used amount. A negative amount is
     * ignored. The method does not check for duplicates, which is why every caller removes the
     * voucher's entry first.
     */
    private void onSetData(DiscountFreightListObject object, double usedAmount) {
        if(usedAmount >= 0) {
            DiscountFreightObject discountFreightObject = new DiscountFreightObject();
            discountFreightObject.setID_ACCOUNT(object.getID_ACCOUNT());
            discountFreightObject.setID(object.getID());
            discountFreightObject.setSISA_AMOUNT(object.getSISA_AMOUNT());
            discountFreightObject.setUSEDAMOUNT(usedAmount);
            discountFreightObject.setPPN(object.getPPN());
            discountFreightObject.setINC_PPN(object.getINC_PPN());

            // Tambahkan voucher
            App.getDiscountFreightTempObjects().add(discountFreightObject);
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }

    /**
     * Menentukan apakah voucher bisa digunakan
     */
    private boolean isCannotUse(String idAccount, String idVoucher) {
        // Returns true as soon as any selected entry has the same account but a different voucher
        // ID. For example, if (A1, V1) is selected, row (A1, V2) is unusable, while (A1, V1) and
        // (A2, V3) stay usable.
        for (DiscountFreightObject discountFreightObject: App.getDiscountFreightTempObjects()) {
            if(discountFreightObject.getID_ACCOUNT().contentEquals(idAccount)) {
                if(!discountFreightObject.getID().contentEquals(idVoucher))
                    return true;
            }
        }
        return false;
    }

    private boolean existVoucher(String idAccount, String idVoucher) {
        // Both the account and the voucher ID must match; returns false when the list is empty.
        for (DiscountFreightObject discountFreightObject: App.getDiscountFreightTempObjects()) {
            if(discountFreightObject.getID_ACCOUNT().contentEquals(idAccount)) {
                if(discountFreightObject.getID().contentEquals(idVoucher))
                    return true;
            }
        }
        return false;
    }

    private DiscountFreightObject getVoucher(String idAccount, String idVoucher) {
        // Returns the first entry matching both IDs, or a new empty object when none matches. The
        // bind only calls it after existVoucher returned true.
        for (DiscountFreightObject discountFreightObject: App.getDiscountFreightTempObjects()) {
            if(discountFreightObject.getID_ACCOUNT().contentEquals(idAccount)) {
                if(discountFreightObject.getID().contentEquals(idVoucher))
                    return discountFreightObject;
            }
        }
        return new DiscountFreightObject();
    }

    private double getUsedAmount(String idAccount, String idVoucher) {
        // Returns the used amount of the first entry matching both IDs, or 0 when none matches.
        for (DiscountFreightObject discountFreightObject: App.getDiscountFreightTempObjects()) {
            if(discountFreightObject.getID_ACCOUNT().contentEquals(idAccount)) {
                if(discountFreightObject.getID().contentEquals(idVoucher))
                    return discountFreightObject.getUSEDAMOUNT();
            }
        }
        return 0;
    }

    private DiscountFreightObject getIdAccount(String idVoucher) {
        // Matches on voucher ID alone, so the first entry with that ID is returned whatever its
        // account; a new empty object is returned when none matches.
        for (DiscountFreightObject discountFreightObject: App.getDiscountFreightTempObjects()) {
            if(discountFreightObject.getID().contentEquals(idVoucher))
                return discountFreightObject;
        }
        return new DiscountFreightObject();
    }

    private void removeVoucher(String idAccount, String idVoucher) {
        for (DiscountFreightObject discountFreightObject: App.getDiscountFreightTempObjects()) {
            if(discountFreightObject.getID_ACCOUNT().contentEquals(idAccount)) {
                if(discountFreightObject.getID().contentEquals(idVoucher)) {
                    // exists value, remove it from arraylist
                    App.getDiscountFreightTempObjects().remove(discountFreightObject);
                    // Breaking right after the removal keeps the loop from advancing over the list
                    // it has just changed; only the first matching entry is removed.
                    break;
                }
            }
        }
    }

    /**
     * Subtracts the sum of all recorded used amounts from maxAmount. For example, 100000 minus
     * 30000 and 20000 gives 50000. The result can be negative.
     */
    private double getMaxAmount() {
        double Amount = 0;
        for(DiscountFreightObject discountFreightObject: App.getDiscountFreightTempObjects()) {
            Amount += discountFreightObject.getUSEDAMOUNT();
        }
        Log.i("getMaxAmount", Double.toString(maxAmount - Amount));
        return (maxAmount - Amount);
    }

    /**
     * Called from the nominal watcher after each edit, with the checkbox as the view.
     */
    private OnItemClickListener<DiscountFreightListObject> onItemClickListener;

    /**
     * Sets the total that getMaxAmount subtracts from. Rows bound earlier keep the cap they
     * computed until they are rebound.
     */
    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setOnItemClickListener(OnItemClickListener<DiscountFreightListObject> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
