package unnamed;

/** Sizes shared by the screens, set from the screen and font sizes. */
public final class Layout {
    public static int scale = 1;
    public static int padding = 4;
    public static int fontHeight = 16;
    public static int lineHeight = 18;
    public static int headerHeight = 20;

    /**
     * Font height 16 gives lineHeight 18 and headerHeight 20, the defaults above.
     */
    public static void setup(int fontHeight) {
        Layout.fontHeight = fontHeight;
        lineHeight = fontHeight + 2;
        // Set scale before calling: padding follows it.
        padding = 4 * scale;
        headerHeight = fontHeight + 4;
    }
}
