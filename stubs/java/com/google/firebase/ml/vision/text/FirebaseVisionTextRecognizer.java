package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase ML Kit's on-device text recognizer (a model this machine does not have).
 * What it "reads" in a picture is the text of the file that the system property
 * eskastub.ocr.text names, which the run gives: one recognized line per line, blocks separated
 * by blank lines, words separated by spaces. Without the property it reads no text.
 */
public class FirebaseVisionTextRecognizer {

    private static final String TEXT_FILE_PROPERTY = "eskastub.ocr.text";

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        List<FirebaseVisionText.TextBlock> blocks = new ArrayList<>();
        String textFile = System.getProperty(TEXT_FILE_PROPERTY);
        if (textFile != null) {
            try {
                List<FirebaseVisionText.Line> lines = new ArrayList<>();
                for (String text : Files.readAllLines(new File(textFile).toPath(), StandardCharsets.UTF_8)) {
                    if (text.trim().isEmpty()) {
                        addBlock(blocks, lines);
                        lines = new ArrayList<>();
                        continue;
                    }
                    List<FirebaseVisionText.Element> elements = new ArrayList<>();
                    for (String word : text.trim().split("\\s+")) {
                        elements.add(new FirebaseVisionText.Element(word));
                    }
                    lines.add(new FirebaseVisionText.Line(text.trim(), elements));
                }
                addBlock(blocks, lines);
            } catch (IOException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(new FirebaseVisionText(blocks));
    }

    private static void addBlock(List<FirebaseVisionText.TextBlock> blocks, List<FirebaseVisionText.Line> lines) {
        if (!lines.isEmpty()) {
            blocks.add(new FirebaseVisionText.TextBlock(lines));
        }
    }
}
