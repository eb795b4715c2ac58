/*
 * Only RUPIAH exists; spellCurrency appends " Rupiah" for it.
 */
package me.pete.ocarinalibrary.enumerator;

public enum CurrencyEnum {
    RUPIAH
}
