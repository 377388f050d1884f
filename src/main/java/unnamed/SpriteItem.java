package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** An item with its picture and the offsets at which it sits on the base sprite. */
public class SpriteItem extends GameItem {
    public Image image;
    public int width;
    public int[] offsetX = {0};
    public int[] offsetY = {0};

    public SpriteItem(short id, Image image) {
        super(id);
        this.image = image;
        this.width = image.getWidth();
    }

    public final void paint(Graphics g, int x, int y, int anchor) {
        g.drawImage(image, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }
}
