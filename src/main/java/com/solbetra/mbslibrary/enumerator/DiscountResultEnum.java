package com.solbetra.mbslibrary.enumerator;

/**
 * Enumerator is used to distinguish what a specific discount will result in
 */
public enum DiscountResultEnum {

    /**
     * Reported as the last argument of DiscountCallback.onFinishCalculate.
     */
    DISCOUNT, // indicates the result is a cash discount
    FREEGOOD, // indicates the result is (a) goodie(s)
    MIX // indicates the result is a mixture of both cash discount and freegood

}
