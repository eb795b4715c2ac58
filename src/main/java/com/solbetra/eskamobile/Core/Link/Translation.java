package com.solbetra.eskamobile.Core.Link;

/**
 * The contents of lang.json: {"version": 1, "lang": {...}, "code": "id"}. Gson fills the fields by
 * name; a new Translation is the built-in default, an empty lang and the code "id".
 */
public class Translation {
    private int version = 1;
    private Lang lang = new Lang();
    private String code = "id";

    public Lang getLang() {
        return lang;
    }
}
