package unnamed;

/** The rectangle of one of the three soft keys on the bottom bar. */
public final class SoftKey {
    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * Stores the rectangle as given, without checks.
     */
    public SoftKey(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
