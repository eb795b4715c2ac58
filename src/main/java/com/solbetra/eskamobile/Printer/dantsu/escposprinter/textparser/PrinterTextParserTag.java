/*
 * Parses one markup tag string such as <img src='a'> into a lowercased tag name, a map of
 * single-quoted attributes, a close-tag flag and the tag's character length. All parsing happens
 * in the constructor, and the getters only read the parsed fields. A string not wrapped in < and >
 * leaves the name empty, the length 0 and the map empty.
 */
package com.solbetra.eskamobile.Printer.dantsu.escposprinter.textparser;

import java.util.Hashtable;

public class PrinterTextParserTag {

    private String tagName;
    private Hashtable<String, String> attributes;
    private boolean isCloseTag;
    private int length;

    public PrinterTextParserTag(String str) {
        tagName = "";
        attributes = new Hashtable<>();
        length = 0;
        isCloseTag = false;
        // Trimming comes first, so length counts the tag without surrounding whitespace. An empty
        // string throws StringIndexOutOfBoundsException at substring(0, 1).
        str = str.trim();
        if (str.substring(0, 1).equals("<") && str.substring(str.length() - 1).equals(">")) {
            length = str.length();
            int startTagPos = str.indexOf("<");
            int endTagPos = str.indexOf(">");
            int attributePos = str.indexOf(" ");

            // The name ends at the first space only when that space falls before the first '>'.
            // For example, <b> has no space and takes the else branch, giving the name "b".
            if (attributePos != -1 && attributePos < endTagPos) {
                tagName = str.substring(startTagPos + 1, attributePos).toLowerCase();
                str = str.substring(attributePos, endTagPos);
                str = str.trim();
                // Each pass takes the text before =' as the key and the text up to the next ' as
                // the value, then drops both. For example, "a='1' b='2'" yields a=1 and b=2. Keys
                // keep their case, and a repeated key keeps its last value.
                while (str.contains("='")) {
                    int keyPos = str.indexOf("='");
                    int valuePos = keyPos + 2;
                    int endValuePos = str.indexOf("'", valuePos);
                    String key = str.substring(0, keyPos);
                    String value = str.substring(valuePos, endValuePos);

                    if (!key.equals("")) {
                        this.attributes.put(key, value);
                    }
                    str = str.substring(endValuePos + 1);
                    str = str.trim();
                }
            } else {
                tagName = str.substring(startTagPos + 1, endTagPos).toLowerCase();
            }

            // A leading slash marks a close tag, so </B> gives the name "b" with isCloseTag true.
            if (tagName.substring(0, 1).equals("/")) {
                tagName = tagName.substring(1);
                isCloseTag = true;
            }
        }
    }

    public String getAttribute(String attributeName) {
        return attributes.get(attributeName);
    }

    public boolean hasAttribute(String attributeName) {
        return attributes.containsKey(attributeName);
    }

    public Hashtable<String, String> getAttributes() {
        return this.attributes;
    }

    public int getLength() {
        return length;
    }

    public String getTagName() {
        return this.tagName;
    }

    public boolean isCloseTag() {
        return this.isCloseTag;
    }
}
