package me.pete.ocarinalibrary.enumerator;

/**
 * RAW posts the raw body as JSON; FORM_DATA posts the form parts as multipart/form-data.
 */
public enum BodyPostTypeEnum {
    RAW, FORM_DATA
}
