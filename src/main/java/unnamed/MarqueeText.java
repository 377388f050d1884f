package unnamed;

/** A message line that scrolls when wider than its box: offset runs from a short pause (negative) to the line's end. */
public final class MarqueeText {
    public String text;
    public int width;
    public int offset = -20;

    public MarqueeText(String text, int width) {
        this.text = text;
        this.width = width;
    }

    public final void scroll(int boxWidth) {
        // Width 120 in a box of 100: offset runs from -20 to 40, then starts over.
        if (++offset > width - boxWidth + 20) {
            offset = -20;
        }
    }
}
