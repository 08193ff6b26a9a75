/*
 * Splits and wraps text, and loads images and UTF-8 text resources. On an IOException, the loaders
 * print a message and return null or an empty string instead of throwing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * 工具
 *
 */
public final class Utils {

    /**
     * the non-empty pieces of text between the separators
     */
    public static String[] split(String text, String separator) {
        Vector pieces = new Vector();
        int start = 0;
        // start moves past each separator, and empty pieces are dropped. For example, "a||b" split
        // on "|" gives "a" at 0, nothing between the bars, and "b", after which start is 5 and the
        // loop ends.
        while (start <= text.length()) {
            int end = text.indexOf(separator, start);
            if (end < 0) {
                end = text.length();
            }
            if (end > start) {
                pieces.addElement(text.substring(start, end));
            }
            start = end + separator.length();
        }
        String[] result = new String[pieces.size()];
        pieces.copyInto(result);
        return result;
    }

    /**
     * breaks text into lines no wider than width, at a space where one fits, and at each '\n'
     */
    public static String[] wrapText(Font font, String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        int space = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                lines.addElement(text.substring(start, i));
                start = i + 1;
                space = -1;
            } else if (font.substringWidth(text, start, i + 1 - start) > width && i > start) {
                int end = space > start ? space : i;
                lines.addElement(text.substring(start, end));
                start = space > start ? space + 1 : i;
                space = -1;
            } else if (c == ' ') {
                space = i;
            }
        }
        // The text after the last break becomes the final line, so a trailing '\n' adds no empty
        // line.
        if (start < text.length()) {
            lines.addElement(text.substring(start));
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            System.out.println("Can't load " + path);
            return null;
        }
    }

    public static String readText(String path) {
        try {
            InputStream in = Utils.class.getResourceAsStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The bytes are read one at a time until -1 and decoded together, so multi-byte UTF-8
            // characters are never split.
            for (int b = in.read(); b >= 0; b = in.read()) {
                out.write(b);
            }
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            System.out.println("Can't read " + path);
            return "";
        }
    }
}
