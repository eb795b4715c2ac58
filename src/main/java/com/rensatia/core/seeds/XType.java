package com.rensatia.core.seeds;

import android.content.Context;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Formatter;
import java.util.Locale;

public final class XType
{
    public static boolean isWrapperType(Type type) {
        return type == Integer.class
                || type == Float.class
                || type == Byte.class
                || type == Double.class
                || type == Long.class
                || type == Character.class
                || type == Boolean.class
                || type == Short.class
                || type == Void.class;
    }

    public static <T> Class<T> wrap(Class<T> c) {
        // Primitive classes map to their boxed class, and all other classes are returned
        // unchanged.
        if (c == int.class) return (Class<T>) Integer.class;
        if (c == float.class) return (Class<T>) Float.class;
        if (c == byte.class) return (Class<T>) Byte.class;
        if (c == double.class) return (Class<T>) Double.class;
        if (c == long.class) return (Class<T>) Long.class;
        if (c == char.class) return (Class<T>) Character.class;
        if (c == boolean.class) return (Class<T>) Boolean.class;
        if (c == short.class) return (Class<T>) Short.class;
        if (c == void.class) return (Class<T>) Void.class;
        return c;
    }

    public static <T> Class<T> unwrap(Class<T> c) {
        if (c == Integer.class) return (Class<T>) int.class;
        if (c == Float.class) return (Class<T>) float.class;
        if (c == Byte.class) return (Class<T>) byte.class;
        if (c == Double.class) return (Class<T>) double.class;
        if (c == Long.class) return (Class<T>) long.class;
        if (c == Character.class) return (Class<T>) char.class;
        if (c == Boolean.class) return (Class<T>) boolean.class;
        if (c == Short.class) return (Class<T>) short.class;
        if (c == Void.class) return (Class<T>) void.class;
        return c;
    }

    /**
     * Indicates whether a given {@code Type} represents a primitive.
     * @param type The type
     * @return {@code true} if the given type represents a primitive.
     */
    public static boolean isPrimitive(Type type) {
        // Only Class instances can be primitive; parameterized types give false.
        return (type instanceof Class<?> && ((Class<?>) type).isPrimitive());
    }


    /**
     * Indicates whether a given string contains no letters.
     * @param arg Input string
     * @return {@code true} if the given string has no letter.
     */
    public static boolean isNumber(String arg) {
        boolean result = true;
        // An empty string returns true. "1e3" returns false because 'e' is a letter, while "1,2!"
        // returns true.
        for (int i = 0; i < arg.length(); i++) {
            if (Character.isLetter(arg.charAt(i))) {
                return false;
            }
        }
        return result;
    }

    public static double parseDouble(String arg) {
        double result = 0;

        try {
            // Unparseable or null input yields 0, which cannot be told apart from "0".
            result = Double.parseDouble(arg);
        } catch (Exception e) {
        }

        return result;
    }

    public static int parseInt(String arg){
        int result = 0;
        try {
            // Unparseable, null or out-of-range input yields 0, which cannot be told apart from
            // "0".
            result = Integer.parseInt(arg);
        } catch (Exception e) {
        }

        return result;
    }

    public static int roundToPowerOfTwo(int n) {
        // Rounds up to the next power of two: 5 gives 8 (4 has 29 leading zeros, 1 << 3), and 8
        // stays 8. Because shifts use the count mod 32, both 0 and 1 give 1. Above 2^30 the result
        // is Integer.MIN_VALUE.
        return 1 << (32 - Integer.numberOfLeadingZeros(n - 1));
    }

    public static int toPixel(Context context, float dpi){
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.625 is 26.25, so the
        // result is 26.
        return (int) ((dpi * density)+0.5f);
    }

    /**
     * Create a number formatter for the given pattern
     * @param format
     * @return
     */
    private static NumberFormat getNumberFormat(String format) {
        NumberFormat formatter = new DecimalFormat(format);
        return formatter;
    }

    public static String bigValue(double number) {
        String pattern = "#0.0000";
        DecimalFormat decimalFormat = new DecimalFormat( pattern );
        String format = decimalFormat.format( number );
        // DecimalFormat uses the default locale. Where the decimal separator is a comma, this
        // turns it into a dot. The pattern has no grouping, so 1234.5 gives "1234.5000".
        String result = format.replace(",", ".");
        return result;
    }

    /**
     * Helper to remove all alphabets and symbols, keeps digits and (.) -for example- 1.234.56
     * @param number Rp 1.234.56
     * @return 1.234.56
     */
    public static String removeAlphabethics(String number) {
        // Every dot is kept, so "Rp 1.234.56" stays "1.234.56"; \d matches only ASCII digits.
        String pin = number.replaceAll("[^\\d.]", "");
        return pin;
    }

    /**
     * Helper to replace all break-lines with a space
     * @param number C'\nmon
     * @return C' mon
     */
    public static String removeNewline(String number) {
        String pin = number.replace("\n", " ");
        return pin;
    }

    /**
     * Helper to remove everything except latin letters
     * @param number 0oh
     * @return oh
     */
    public static String removeNumerics(String number) {
        String pin = number.replaceAll("[^A-Za-z]", "");
        return pin;
    }

    /**
     * Helper to remove all non-standard symbols
     * @param arg C'mon
     * @return Cmon
     */
    public static String removeSymbols(String arg) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < arg.length(); i++) {
            char item = arg.charAt(i);

            // isSpaceChar keeps spaces but drops tabs and newlines. isLetterOrDigit keeps
            // non-Latin letters too.
            if ( Character.isLetterOrDigit( item ) || Character.isSpaceChar( item ) ) {
                result.append(item);
            }
        }

        return result.toString();
    }

    /**
     * Beautiful number format
     * @param arg 1000
     * @return 1,000
     */
    public static String beautifulNumber(final int arg) {
        // Locale.US keeps the output independent of the device. The default maximum of 3 fraction
        // digits turns 1234.5678 into "1,234.568".
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);
        System.out.println(formatter.format(arg));
        return formatter.format(arg);
    }

    /**
     * Beautiful number format
     * @param arg 1000
     * @return 1,000
     */
    public static String beautifulNumber(final double arg) {
        DecimalFormat formatter = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);
        System.out.println(formatter.format(arg));
        return formatter.format(arg);
    }

    /**
     * To capitalize the first letter
     * @param arg this is the string
     * @return This is the string
     */
    public static String toCapitalize(final String arg) {
        if( arg == null || arg.length() == 0 ){
            return "";
        }

        char first = arg.charAt(0);
        // Only the first character is changed, and an already uppercase first character returns
        // the input unchanged.
        if(Character.isUpperCase(first)){
            return arg;
        } else{
            return Character.toUpperCase(first) + arg.substring(1);
        }
    }

    /**
     * To MD5 hash for given string
     * @param md5
     * @return hash of md5
     */
    public static String toMD5Hash(String md5) {
        try{
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // UTF-8 is fixed so the hash does not depend on the device charset. Each byte becomes
            // two lowercase hex digits, so MD5 gives 32 characters.
            byte[] array = md.digest(md5.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte anArray : array) {
                sb.append(String.format("%02x", anArray));
            }
            String result = sb.toString();
            return result;
        }catch(java.security.NoSuchAlgorithmException e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * To convert byte array to hex string
     * @param bytes
     * @return lowercase hex string
     */
    public static String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        String result = formatter.toString();

        return result;
    }

    /**
     * Generate unique hash for any given string
     * @param hash
     * @param algorithm Available algorthm like MD5, SHA, etc
     * @return hash
     */
    public static String toHash(String hash, String algorithm) {
        try {
            // An unknown algorithm name returns "". "SHA-256" gives 64 hex characters.
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] array = md.digest(hash.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte anArray : array) {
                sb.append(String.format("%02x", anArray));
            }
            String result = sb.toString();
            return result;
        } catch (java.security.NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }

    public static String toString(double value) {
        String pattern = "";
        for(int i=0; i<4; i++) {
            pattern = pattern + "0";
        }

        // Same "#0.0000" pattern as bigValue, but the separator is left as the default locale
        // gives it.
        DecimalFormat pro = new DecimalFormat("#0."+pattern);
        String text = pro.format(value);
        return text;
    }

    /**
     * To format number
     * @param number 100000
     * @param pattern #,##0
     * @return 100,000
     */
    public static String numberFormat(double number, String pattern) {
        return getNumberFormat(pattern).format(number);
    }

    /**
     * To format number
     * @param number 100000
     * @param pattern #,##0
     * @return 100,000
     */
    public static String numberFormat(int number, String pattern) {
        return getNumberFormat(pattern).format(number);
    }

    /**
     * To format number
     * @param number 100000
     * @param pattern #,##0
     * @return 100,000
     */
    public static String numberFormat(long number, String pattern) {
        return getNumberFormat(pattern).format(number);
    }

    public static String nullToEmpty(String str) {
        return (str==null?"":str);
    }

    /**
     * To check is power of two or not
     * @param number 2
     * @return true
     */
    public static boolean isPowerOfTwo(final int number) {
        // 8 & 7 is 0, so true; 6 & 5 is 4, so false. Zero and Integer.MIN_VALUE also return true.
        return (number & (number - 1)) == 0;
    }

    /** Number backed by its string representation. */
    public static final class ParseNumber extends Number {
        /**
         * String value of the number.
         */
        private final String value;

        /**
         * Constructor.
         *
         * @param value String value of the number
         */
        public ParseNumber(final String value) {
            this.value = value;
        }

        @Override public int intValue() {
            try {
                return Integer.parseInt(this.value);
            } catch (final NumberFormatException e) {
                // ignored
            }

            try {
                return (int) Long.parseLong(this.value);
            } catch (final NumberFormatException ignored) {
                // ignored
            }

            // Tries int, then long narrowed to its low 32 bits ("4294967297" gives 1), then
            // BigDecimal for decimals and exponents ("1.9" gives 1). Non-numeric text throws
            // NumberFormatException.
            return new BigDecimal(this.value).intValue();
        }

        @Override public long longValue() {
            try {
                return Long.parseLong(this.value);
            } catch (final NumberFormatException e) {
                // ignored
            }

            return new BigDecimal(this.value).longValue();
        }

        @Override public float floatValue() {
            return Float.parseFloat(this.value);
        }

        @Override public double doubleValue() {
            return Double.parseDouble(this.value);
        }

        @Override public String toString() {
            return this.value;
        }

        /**
         * Serialized as a BigDecimal, so readers get a BigDecimal; a stream naming ParseNumber
         * itself is rejected by readObject.
         */
        private Object writeReplace() throws ObjectStreamException {
            return new BigDecimal(this.value);
        }

        private void readObject(final ObjectInputStream in)
                throws IOException {
            // Don't allow for deserialization
            throw new InvalidObjectException("Deserialization is unsupported");
        }

        @Override
        public int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof ParseNumber)) {
                return false;
            }

            final ParseNumber that = (ParseNumber) obj;
            // Compares the text, so "1" and "1.0" are unequal, which matches hashCode.
            return this.value == that.value
                    || this.value.equals(that.value);
        }
    }
}
