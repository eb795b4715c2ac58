/*
 * Public entry point for taking-order logic. Every method is static and forwards its arguments
 * unchanged to a package-private class in this package (Builder, Tax, Validation, Report or
 * Discount), returning that class's result where there is one.
 */
package com.solbetra.eskamobile.Core.bloc.takingorder;

import android.content.Context;

import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;

public class TakingOrder {
    /**
     * The create flow is asynchronous: this returns before the order header is saved, since the
     * save happens later in a location callback.
     */
    public static void create(Context context, boolean flagOOS, String top, String orderType) {
        Builder.create(context, flagOOS, top, orderType);
    }

    /**
     * Goes through Builder.product, which passes the same arguments on to Product.insert.
     */
    public static void product(
            Context context, TakingOrderProdListObject prod, boolean isOOS,
            DiscountTypeEnum discountType, double discountPercentage, String note, double price,
            double qtyShrink, int qty, boolean fromCheckout, boolean flagRedeemOrder, boolean isBonusProduct
    ) {
        Builder.product(
                context, prod, isOOS, discountType, discountPercentage, note, price, qtyShrink, qty, fromCheckout, flagRedeemOrder, isBonusProduct
        );
    }

    public static void updateTax(Context context, FOrderHModel fOrderHModel) {
        Tax.update(context, fOrderHModel);
    }

    public static boolean onValidateContraBon(Context context) {
        return Validation.contraBon(context);
    }

    public static void suggestionReport(Context context, FCustmstModel fCustmstModel, String PCODE, String PBRAND, String PTYPE, String PGROUP) {
        Report.suggestionReport(context, fCustmstModel, PCODE, PBRAND, PTYPE, PGROUP);
    }

    public static String discountList(FOrderD1Model fOrderD1Model) {
        return Discount.discountList(fOrderD1Model);
    }
}
