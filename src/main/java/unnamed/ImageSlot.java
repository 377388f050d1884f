package unnamed;

/** SKELETON (issue 6): an image placed in the rich text. */
public final class ImageSlot {
    public int imageId;
    public int column;
    public int y;
    public int anchor;
    public int height;
    public boolean sameRow;

    public ImageSlot(int imageId, int column, int y, int anchor, boolean sameRow) {
        this.imageId = imageId;
        this.column = column;
        this.y = y;
        this.anchor = anchor;
        this.sameRow = sameRow;
    }
}
