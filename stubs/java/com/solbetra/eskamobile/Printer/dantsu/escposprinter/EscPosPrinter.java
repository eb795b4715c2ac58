package com.solbetra.eskamobile.Printer.dantsu.escposprinter;

import com.solbetra.eskamobile.Printer.dantsu.escposprinter.connection.DeviceConnection;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.textparser.PrinterTextParserImg;
import com.solbetra.eskamobile.Printer.dantsu.escposprinter.textparser.PrinterTextParserTag;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ESC/POS printing library's printer: turns formatted text into ESC/POS bytes
 * and writes them to the connection.
 * <p>
 * The text is printed line by line. A line without alignment marks is sent as it is. A line with
 * [L], [C] or [R] marks is cut into columns at the marks; the line's characters are shared
 * evenly among the columns and each column is padded to its alignment. Tags: &lt;b&gt;bold&lt;/b&gt;,
 * &lt;font size='normal|wide|tall|big'&gt;...&lt;/font&gt;, and &lt;img&gt;hex&lt;/img&gt; (the
 * raster command that PrinterTextParserImg makes), which fills its line or column. Other tags are
 * printed as text.
 */
public class EscPosPrinter {

    private static final Pattern ALIGNMENT = Pattern.compile("\\[([LCR])\\]");
    /** Code page 437, the printers' default character table. */
    private static final Charset CHARSET = Charset.forName("IBM437");

    private final DeviceConnection printerConnection;
    private final int printerNbrCharactersPerLine;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private boolean bold;
    /** The GS ! value: 0x10 doubles the width, 0x01 the height. */
    private int fontSize;

    public EscPosPrinter(DeviceConnection printerConnection, int printerNbrCharactersPerLine) throws EscPosConnectionException {
        this.printerConnection = printerConnection;
        this.printerNbrCharactersPerLine = printerNbrCharactersPerLine;
        printerConnection.connect();
    }

    /**
     * Prints the text from a reset printer, feeds the paper and cuts it.
     */
    public EscPosPrinter printFormattedTextAndCut(String text) throws EscPosConnectionException {
        buffer.reset();
        bold = false;
        fontSize = 0;
        command(0x1B, '@');

        String[] lines = text.split("\n", -1);
        // A final newline ends the last line; it does not start another one.
        int count = lines[lines.length - 1].isEmpty() ? lines.length - 1 : lines.length;
        for (int i = 0; i < count; i++) {
            printLine(lines[i]);
        }

        command(0x1B, 'd', 3);
        command(0x1D, 'V', 1);
        printerConnection.write(buffer.toByteArray());
        return this;
    }

    public void disconnectPrinter() {
        printerConnection.disconnect();
    }

    private void printLine(String line) {
        List<String> columns = new ArrayList<>();
        List<Character> alignments = new ArrayList<>();
        Matcher matcher = ALIGNMENT.matcher(line);
        int start = 0;
        char alignment = 'L';
        while (matcher.find()) {
            // Text ahead of the first mark is a left column only when there is some.
            if (start > 0 || matcher.start() > 0) {
                columns.add(line.substring(start, matcher.start()));
                alignments.add(alignment);
            }
            alignment = matcher.group(1).charAt(0);
            start = matcher.end();
        }
        columns.add(line.substring(start));
        alignments.add(alignment);

        boolean isImageLine = false;
        if (start == 0) {
            isImageLine = printColumn(line, 'L', -1);
        } else {
            int width = printerNbrCharactersPerLine / columns.size();
            for (int i = 0; i < columns.size(); i++) {
                int columnWidth = i < columns.size() - 1 ? width : printerNbrCharactersPerLine - width * i;
                isImageLine = printColumn(columns.get(i), alignments.get(i), columnWidth);
            }
        }
        // A raster image already moves the paper past itself.
        if (!isImageLine) {
            buffer.write('\n');
        }
    }

    /**
     * Prints one column padded to width (no padding when width is -1). Returns true when the
     * column was an image.
     */
    private boolean printColumn(String text, char alignment, int width) {
        String trimmed = text.trim();
        if (trimmed.startsWith("<img") && trimmed.endsWith("</img>")) {
            int contentStart = trimmed.indexOf('>') + 1;
            command(0x1B, 'a', alignment == 'C' ? 1 : alignment == 'R' ? 2 : 0);
            byte[] image = PrinterTextParserImg.hexadecimalStringToBytes(trimmed.substring(contentStart, trimmed.length() - "</img>".length()));
            buffer.write(image, 0, image.length);
            command(0x1B, 'a', 0);
            return true;
        }

        int free = 0;
        if (width > 0) {
            boolean savedBold = bold;
            int savedFontSize = fontSize;
            free = Math.max(0, width - printText(text, false));
            bold = savedBold;
            fontSize = savedFontSize;
        }
        int left = alignment == 'R' ? free : alignment == 'C' ? free / 2 : 0;
        pad(left);
        printText(text, true);
        pad(free - left);
        return false;
    }

    /**
     * Walks the text, following its tags; writes it when write is set. Returns the width it takes
     * in characters of the normal font.
     */
    private int printText(String text, boolean write) {
        int width = 0;
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int tagEnd = c == '<' && i + 1 < text.length() && (Character.isLetter(text.charAt(i + 1)) || text.charAt(i + 1) == '/')
                    ? text.indexOf('>', i) : -1;
            if (tagEnd != -1 && applyTag(new PrinterTextParserTag(text.substring(i, tagEnd + 1)), write)) {
                i = tagEnd + 1;
                continue;
            }
            if (write) {
                byte[] bytes = String.valueOf(c).getBytes(CHARSET);
                buffer.write(bytes, 0, bytes.length);
            }
            width += (fontSize & 0x10) != 0 ? 2 : 1;
            i++;
        }
        return width;
    }

    private boolean applyTag(PrinterTextParserTag tag, boolean write) {
        if (tag.getTagName().equals("b")) {
            bold = !tag.isCloseTag();
            if (write) {
                command(0x1B, 'E', bold ? 1 : 0);
            }
            return true;
        }
        if (tag.getTagName().equals("font")) {
            String size = tag.isCloseTag() || !tag.hasAttribute("size") ? "normal" : tag.getAttribute("size");
            fontSize = size.equals("big") ? 0x11 : size.equals("wide") ? 0x10 : size.equals("tall") ? 0x01 : 0x00;
            if (write) {
                command(0x1D, '!', fontSize);
            }
            return true;
        }
        return false;
    }

    /** Spaces in the normal font, so that a column keeps its width under a larger font. */
    private void pad(int spaces) {
        if (spaces <= 0) {
            return;
        }
        if (fontSize != 0) {
            command(0x1D, '!', 0);
        }
        for (int i = 0; i < spaces; i++) {
            buffer.write(' ');
        }
        if (fontSize != 0) {
            command(0x1D, '!', fontSize);
        }
    }

    private void command(int... bytes) {
        for (int b : bytes) {
            buffer.write(b);
        }
    }
}
