/*
 * The tests check the library's number helpers against the strings the app works with. Those are
 * grouped currency text, plain values for files, numbers spelled out for receipts, and text
 * watchers that rewrite what is typed into a field. The decimal settings in setUp are global and
 * shape every expectation, so they are set before each test.
 */
package me.pete.ocarinalibrary.helper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import me.pete.ocarinalibrary.Ocarina;
import me.pete.ocarinalibrary.R;
import me.pete.ocarinalibrary.enumerator.CurrencyEnum;
import me.pete.ocarinalibrary.enumerator.OnTextWatcherListener;

/**
 * Amounts as the app shows, types, stores and prints them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AmountFormatTest {

    @Before
    public void setUp() {
        // As the app sets them once its configuration is loaded.
        Ocarina.setCentCurrency(2);
        // The expectations below use two decimals in currency text and four in plain values and
        // decimal fields, which matches these settings.
        Ocarina.setCentDigit(4);
    }

    @Test
    public void currencyIsGroupedWithCommasAndReadBack() {
        assertEquals("1,234,567.50", CurrencyHelper.doubleToCurrency(1234567.5));
        assertEquals("0.00", CurrencyHelper.doubleToCurrency(0));
        // Negative amounts are shown in parentheses rather than with a minus sign.
        assertEquals("(2,500.00)", CurrencyHelper.doubleToCurrency(-2500));
        // A whole amount loses ".00", but 87.5 keeps both decimals.
        assertEquals("1,500,000", CurrencyHelper.doubleToCurrencyRemoveDecimalIfInteger(1500000));
        assertEquals("87.50", CurrencyHelper.doubleToCurrencyRemoveDecimalIfInteger(87.5));

        assertEquals(1234567.5, CurrencyHelper.currencyToDouble("1,234,567.50"), 0);
        assertEquals(1234567.5, CurrencyHelper.currencyToDouble(CurrencyHelper.doubleToCurrency(1234567.5)), 0);
        // Parentheses are read back as a negative number, and empty text as zero.
        assertEquals(-2500, CurrencyHelper.currencyToDouble("(2,500.00)"), 0);
        assertEquals(0, CurrencyHelper.currencyToDouble(""), 0);
    }

    @Test
    public void plainNumbersForFilesAndParsingFallBackToZero() {
        assertEquals("1234.5000", DoubleHelper.bigValue(1234.5));
        // 1.0E10 comes out as plain digits, not in exponent form.
        assertEquals("10000000000.0000", DoubleHelper.bigValue(1.0E10));
        assertEquals("1234.57", DoubleHelper.bigValue(1234.567, 2));
        // 2.345 is expected to round up to 2.35 at two places.
        assertEquals(2.35, DoubleHelper.round(2.345, 2), 0);

        assertEquals(1234.5, DoubleHelper.parseDouble("1234.5000"), 0);
        // Text that cannot be parsed, and null, give 0 instead of throwing.
        assertEquals(0, DoubleHelper.parseDouble("12a"), 0);
        assertEquals(0, DoubleHelper.parseDouble(null), 0);
        // Surrounding spaces are trimmed, but a decimal string is not a valid integer and gives 0.
        assertEquals(42, IntegerHelper.parseInt(" 42 "));
        assertEquals(0, IntegerHelper.parseInt("4.2"));
    }

    @Test
    public void amountIsSpelledForTheReceipt() {
        // Thousands groups are spelled from the top down and empty groups are left out, so
        // 1,000,511 has no thousands part.
        assertEquals("Satu Juta Dua Ratus Lima Puluh Ribu Rupiah",
                CurrencyHelper.spellCurrency(1250000, NumberHelper.NumberLocale.INDONESIAN, CurrencyEnum.RUPIAH));
        assertEquals("Satu Juta Lima Ratus Sebelas Rupiah",
                CurrencyHelper.spellCurrency(1000511, NumberHelper.NumberLocale.INDONESIAN, CurrencyEnum.RUPIAH));
        // One thousand gets the fused single word rather than "Satu Ribu".
        assertEquals("Seribu Sepuluh Rupiah",
                CurrencyHelper.spellCurrency(1010, NumberHelper.NumberLocale.INDONESIAN, CurrencyEnum.RUPIAH));
        assertEquals("Satu Juta Seribu Rupiah",
                CurrencyHelper.spellCurrency(1001000, NumberHelper.NumberLocale.INDONESIAN, CurrencyEnum.RUPIAH));
        // The fraction follows the Indonesian decimal word.
        assertEquals("Dua Puluh Lima Koma Lima Rupiah",
                CurrencyHelper.spellCurrency(25.5, NumberHelper.NumberLocale.INDONESIAN, CurrencyEnum.RUPIAH));
        assertEquals("Two Million Fifteen Rupiah",
                CurrencyHelper.spellCurrency(2000015, NumberHelper.NumberLocale.ENGLISH_US, CurrencyEnum.RUPIAH));
    }

    @Test
    public void currencyFieldsRewriteWhatIsTyped() {
        EditText whole = new EditText(RuntimeEnvironment.getApplication());
        whole.addTextChangedListener(EditTextHelper.textWatcherOnCurrency(whole));
        // setText alone fires the watcher, so no typing is needed to get grouping.
        whole.setText("1234567");
        assertEquals("1,234,567", whole.getText().toString());

        EditText decimal = new EditText(RuntimeEnvironment.getApplication());
        decimal.addTextChangedListener(EditTextHelper.textWatcherOnCurrencyDecimal(decimal));
        // Digits after the fourth decimal place are removed.
        decimal.setText("1234567.891234");
        assertEquals("1,234,567.8912", decimal.getText().toString());
        // A trailing period is kept so typing can go on into decimals.
        decimal.setText("1,234.");
        assertEquals("1,234.", decimal.getText().toString());

        // A payment amount field begun with the period.
        TextInputEditText amount = new TextInputEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        amount.addTextChangedListener(TextInputEditTextHelper.textWatcherOnCurrencyDecimal(amount));
        // A lone period gets a leading zero.
        amount.setText(".");
        assertEquals("0.", amount.getText().toString());

        // A voucher field is capped at what is left of the voucher.
        final AtomicInteger changes = new AtomicInteger();
        EditText capped = new EditText(RuntimeEnvironment.getApplication());
        capped.addTextChangedListener(EditTextHelper.textWatcherOnCurrencyDecimal(capped, 30000, new OnTextWatcherListener() {
            @Override
            public void beforeTextChanged() {
            }

            @Override
            public void onTextChanged() {
                changes.incrementAndGet();
            }

            @Override
            public void afterTextChanged() {
            }
        }));
        // 45000 is over the 30000 cap, so the field is set to the cap with two decimals.
        capped.setText("45000");
        assertEquals("30,000.00", capped.getText().toString());
        assertEquals(30000, CurrencyHelper.currencyToDouble(capped.getText().toString()), 0);
        // Only one change is reported, even though the watcher writes the capped text back.
        assertEquals(1, changes.get());
    }
}
