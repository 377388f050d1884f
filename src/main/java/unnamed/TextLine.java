package unnamed;

/** A line of text: a row of a type-0 server list (icon, text, detail) or a laid-out line of the rich text. */
public final class TextLine {
    public int x;
    public int y;
    public int align;
    public int iconId;
    /**
     * Text and detail start empty rather than null.
     */
    public String text = "";
    public String detail = "";
    public int detailWidth;

    public TextLine() {
    }

    /**
     * For rich-text lines. Icon, align and detail keep their defaults.
     */
    public TextLine(int x, int y, String text) {
        this.x = x;
        this.y = y;
        this.text = text;
    }
}
