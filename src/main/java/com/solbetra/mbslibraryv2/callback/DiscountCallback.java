/*
 * Abstract callback whose three hooks all have empty bodies, so a subclass overrides only the ones
 * it needs; onFinishCalculate carries each discount result.
 */
package com.solbetra.mbslibraryv2.callback;

import com.solbetra.mbslibraryv2.enumerator.DiscountResultEnum;
import com.solbetra.mbslibraryv2.enumerator.DiscountTypeEnum;

public abstract class DiscountCallback {
    public void onBeforeCalculate(){};
    public void onFinishCalculate(String dmsNo, String productCode, double discountPercent, String productCodeFree, int qtyFree, DiscountResultEnum discountResultEnum, DiscountTypeEnum discountTypeEnum){};
    public void onFinishTask(){};
}
