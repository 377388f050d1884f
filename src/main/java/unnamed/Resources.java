/*
 * Caches one SpriteItem per id in a hashtable, each built over one shared blank picture that is
 * loaded lazily from a fixed path, and fills icons with ids 0 to 63 at class load. Pack images are
 * not cached: each getImage call loads the file again from the folder named by openPack, and
 * closePack clears that name.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The game's art: items and icons by id (one blank placeholder picture) and images of the packs. */
public final class Resources {
    public static SpriteItem[] icons = new SpriteItem[64];
    private static Hashtable items = new Hashtable();
    private static String pack;
    private static Image blank;

    static {
        // This runs when the class is first used, so the blank picture is loaded then too.
        for (short i = 0; i < icons.length; ++i) {
            icons[i] = getFrame(i);
        }
    }

    private static Image blank() {
        if (blank == null) {
            blank = loadImage("/on/icon.png");
        }
        return blank;
    }

    private static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SpriteItem getFrame(short id) {
        Integer key = new Integer(id);
        SpriteItem item = (SpriteItem)items.get(key);
        if (item == null) {
            item = new SpriteItem(id, blank());
            items.put(key, item);
        }
        return item;
    }

    public static GameItem get(short id) {
        return getFrame(id);
    }

    public static void draw(Graphics g, int id, int x, int y, int anchor) {
        // The cast keeps only the low 16 bits, so id 65536 draws the same item as id 0.
        getFrame((short)id).paint(g, x, y, anchor);
    }

    public static void openPack(String name) {
        pack = name;
    }

    public static Image getImage(String name) {
        // Needs openPack first; while pack is null the path becomes /null/<name>.png.
        return loadImage("/" + pack + "/" + name + ".png");
    }

    public static void closePack() {
        pack = null;
    }
}
