package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** An image cut into equal frames, left to right. */
public final class SpriteSheet {
    public static Hashtable sheets = new Hashtable();
    private final Image image;
    public final int frameWidth;
    public final int frameHeight;

    public SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** Loads an image of the open pack as a sheet of frames of the given size. */
    public static void preload(String name, int frameWidth, int frameHeight) {
        Image image = Resources.getImage(name);
        // A missing image leaves no entry, so a lookup of that name finds nothing.
        if (image != null) {
            sheets.put(name, new SpriteSheet(image, frameWidth, frameHeight));
        }
    }

    public final void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // Frames run left to right, then on to the next row: with 4 columns, frame 6 is column 2,
        // row 1. frameWidth must be between 1 and the image width.
        int columns = image.getWidth() / frameWidth;
        g.drawRegion(image, frame % columns * frameWidth, frame / columns * frameHeight, frameWidth, frameHeight, transform, x, y, anchor);
    }
}
