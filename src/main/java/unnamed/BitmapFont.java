/*
 * Wraps a platform Font with a settable colour; drawString applies both to the Graphics before
 * each draw and anchors text at its top edge. wrap fills lines greedily, word by word, using the
 * font's measured widths.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A game font: draws in its colour with the code's alignments (0 left, 1 right, 2 centre) and wraps text. */
public final class BitmapFont {
    private final Font font;
    public final int height;
    public int color = 0;

    public BitmapFont(Font font) {
        this.font = font;
        this.height = font.getHeight();
    }

    public final void drawString(Graphics g, String text, int x, int y, int align) {
        g.setFont(font);
        g.setColor(color);
        g.drawString(text, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }

    public final int stringWidth(String text) {
        return font.stringWidth(text);
    }

    /** Splits the text into lines no wider than width, breaking between words. */
    public final String[] wrap(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // The <= bound lets the last word after the final space, or the whole text when it has
        // none, be processed; empty text yields one empty line.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end == -1) {
                end = text.length();
            }
            String word = text.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            // A word is never split: a first word wider than width still starts its line, and any
            // later word that overflows moves to a new line.
            if (line.length() > 0 && font.stringWidth(joined) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        lines.addElement(line);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
