package unnamed;

/** An image placed in the rich text: its id, column (0 left, 1 centre, 2 right), top and anchor. */
public final class ImageSlot {
    public int imageId;
    public int column;
    public int y;
    public int anchor;
    /**
     * Not taken by the constructor, so it starts at 0 until assigned.
     */
    public int height;

    public ImageSlot(int imageId, int column, int y, int anchor, boolean sameRow) {
        this.imageId = imageId;
        this.column = column;
        this.y = y;
        this.anchor = anchor;
    }
}
