/*
 * Abstract callback whose three hooks all have empty bodies, so a subclass overrides only the ones
 * it needs and the others do nothing.
 */
package com.solbetra.mbslibrary.callback;

import com.solbetra.mbslibrary.enumerator.DiscountResultEnum;

public abstract class DiscountCallback {

    /*

    mstCodeDisc, productCode, discountPercent, productCodeFree, freeQty, discountResultEnum (FREEGOOD, DISCOUNT, MIX)

     */

    public void onBeforeCalculate(){

    }

    /**
     * The result enum tells which of the percent and free-good arguments apply.
     */
    public void onFinishCalculate(String mstCodeDisc, String productCode, double discountPercent, String productCodeFree, int freeQty, DiscountResultEnum discountResultEnum){

    }

    public void onFinishTask(){

    }
}
