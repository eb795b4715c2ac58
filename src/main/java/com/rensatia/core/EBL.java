package com.rensatia.core;

/**
 * The multi-language switch and the language object that BaseActivity.getTranslation reads: each
 * text is a String field of that object named like its string resource.
 */
public final class EBL {

    private static boolean usingMultiLang;
    private static Object lang;

    private EBL() {
    }

    public static boolean isUsingMultiLang() {
        return usingMultiLang;
    }

    public static void setUsingMultiLang(boolean usingMultiLang) {
        EBL.usingMultiLang = usingMultiLang;
    }

    public static Object getLang() {
        return lang;
    }

    public static void setLang(Object lang) {
        EBL.lang = lang;
    }
}
