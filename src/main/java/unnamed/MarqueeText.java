package unnamed;

/** SKELETON (issue 5): a message line that scrolls when wider than its box. */
public final class MarqueeText {
    public String text;
    public int width;
    public int offset;

    public MarqueeText(String text, int width) {
        this.text = text;
        this.width = width;
    }

    public final void scroll(int boxWidth) {
    }
}
