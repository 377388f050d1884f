package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The hub map from the server: its pieces (entities) and drops (items), ticked and painted under the hub. */
public final class World {
    public static Vector entities = new Vector();
    public static Vector items = new Vector();
    private static final int[] colors = {0xd03030, 0x20a040, 0x3050d0};

    /** MAP: byte count, each piece int id, byte kind, int side, byte group, int owner, short x, short y;
     *  byte count, each drop int id, byte group, short x, short y. */
    static void load(DataInputStream in) throws IOException {
        // Everything is cleared first, so a new map replaces the last one wholly.
        entities.removeAllElements();
        items.removeAllElements();
        for (int i = 0; i < Drops.lists.length; ++i) {
            Drops.lists[i].removeAllElements();
        }
        // Counts are signed bytes, so each list holds at most 127 entries.
        for (int i = in.readByte(); i > 0; --i) {
            // Java evaluates arguments left to right, so the int id is read before the kind byte,
            // as the stream sends them.
            BoardPiece piece = new BoardPiece(0, 0, in.readInt(), in.readByte());
            piece.side = in.readInt();
            piece.group = in.readByte();
            piece.ownerId = in.readInt();
            piece.posX = in.readShort();
            piece.posY = in.readShort();
            entities.addElement(piece);
        }
        for (int i = in.readByte(); i > 0; --i) {
            DropItem item = new DropItem();
            item.itemId = in.readInt();
            item.group = in.readByte();
            item.posX = in.readShort();
            item.posY = in.readShort();
            // group indexes both Drops.lists and colors, so paint needs it in 0 to 2.
            Drops.lists[item.group].addElement(item);
            items.addElement(item);
        }
    }

    /** The map's area: the hub between its header and the soft-key bar. */
    public static boolean isInside(int x, int y) {
        // Half-open: the right and bottom edges lie outside.
        return x >= 0 && x < GameCanvas.screenWidth && y >= Layout.headerHeight && y < GameCanvas.screenHeight - GameCanvas.softKeyHeight;
    }

    static void update() {
        for (int i = 0; i < entities.size(); ++i) {
            ((Actor)entities.elementAt(i)).tick();
        }
    }

    /** Drops are squares, pieces circles, in the color of their group. */
    static void paint(Graphics g) {
        for (int i = 0; i < items.size(); ++i) {
            DropItem item = (DropItem)items.elementAt(i);
            g.setColor(colors[item.group]);
            // A 7 by 7 square centred on the drop's point.
            g.fillRect(item.posX - 3, item.posY - 3, 7, 7);
        }
        for (int i = 0; i < entities.size(); ++i) {
            BoardPiece piece = (BoardPiece)entities.elementAt(i);
            g.setColor(colors[piece.group]);
            // A 13-pixel circle centred on the piece. Pieces are painted after drops, so they
            // cover them.
            g.fillArc(piece.posX - 6, piece.posY - 6, 13, 13, 0, 360);
        }
    }
}
