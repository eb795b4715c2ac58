/*
 * Unlike ML Kit's class, which also gives the whole text, each block's text and bounding boxes,
 * this stub keeps only blocks, lines, words and their text.
 */
package com.google.firebase.ml.vision.text;

import java.util.List;

/**
 * Stand-in for Firebase ML Kit's recognized text: blocks of lines, each line made of its words.
 */
public class FirebaseVisionText {

    private final List<TextBlock> textBlocks;

    public FirebaseVisionText(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final String text;
        private final List<Element> elements;

        public Line(String text, List<Element> elements) {
            this.text = text;
            this.elements = elements;
        }

        public String getText() {
            return text;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    /** One word of a line. */
    public static class Element {
        private final String text;

        public Element(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
