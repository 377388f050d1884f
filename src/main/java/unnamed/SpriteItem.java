package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** An item with its picture and the offsets at which it sits on the base sprite. */
public class SpriteItem extends GameItem {
    public Image image;
    public int width;
    public int[] offsetX;
    public int[] offsetY;

    public SpriteItem(short id, Image image) {
        super(id);
        this.image = image;
        // Width is taken once here, so image must be non-null.
        this.width = image.getWidth();
        // a part stands on the point it is drawn at, in the middle of a 20-pixel base: the picture sits above it
        this.offsetX = new int[] {(20 - width) / 2};
        // One-entry arrays: only frame 0 has offsets.
        this.offsetY = new int[] {-image.getHeight()};
    }

    public final void paint(Graphics g, int x, int y, int anchor) {
        // Anchor 0 is taken as top-left.
        g.drawImage(image, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }
}
