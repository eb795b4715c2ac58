/*
 * Shows a blocking warning with the salesman's cash on hand, worked out when the object is built,
 * plus a button that opens the deposit screen. The dialog appears as soon as the constructor runs.
 * When it closes, it clears App's dialog flag.
 */
package com.solbetra.eskamobile.Dialog;

import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Deposit.DepositActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransBankDAOImpl;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CurrencyHelper;

/**
 * Tells the salesman that the cash on hand has reached the deposit rule and offers the deposit
 * screen. The constructor shows it; when it closes, the next check may show it again.
 */
public class DepositAlertDialog {

    private final Context context;

    public DepositAlertDialog(final Context context) {
        this.context = context;
        // Cash on hand is the summary cash from FAr less what FTransBank records as deposited. For
        // example, 500000 collected with 200000 deposited shows 300000, formatted by
        // CurrencyHelper.
        double cashOnHand = new FArDAOImpl(context).getSummaryCashAmount() - new FTransBankDAOImpl(context).getDeposited();

        // With cancelable(false), back and outside taps leave it open, so only the two buttons
        // close it. Either way the dismiss listener resets App's dialog flag.
        new MaterialDialog.Builder(context)
                .title(text(R.string.warning))
                .content(text(R.string.message_cashonhand) + "\n" + text(R.string.cash_on_hand) + ": "
                        + CurrencyHelper.doubleToCurrency(cashOnHand))
                .cancelable(false)
                .positiveText(text(R.string.deposit))
                .negativeText(text(R.string.close))
                .onPositive((dialog, which) -> context.startActivity(new Intent(context, DepositActivity.class)))
                .dismissListener(dialog -> App.setDepositDialogShow(false))
                .show();
    }

    private String text(int id) {
        // Inside a BaseActivity the text comes from its translation. Any other context gets the
        // plain string resource.
        return context instanceof BaseActivity ? ((BaseActivity) context).getTranslation(id) : context.getString(id);
    }
}
