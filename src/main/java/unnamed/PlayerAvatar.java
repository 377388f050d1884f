package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** A player of a list: avatar parts drawn one over another, badge icon, name and status. */
public final class PlayerAvatar extends PlayerInfo {
    public short badgeIcon = -1;
    public Vector parts = new Vector();
    /** The frame drawn (0: standing). */
    public int state;
    public String status = "";

    public final void addPart(AvatarPart part) {
        parts.addElement(part);
    }

    public final void loadParts() {
        for (int i = 0; i < parts.size(); ++i) {
            AvatarPart part = (AvatarPart)parts.elementAt(i);
            // Resolves each part's picture by id. This must run before paint, which reads
            // part.item.
            part.item = Resources.getFrame(part.id);
        }
    }

    public final void refresh() {
        state = 0;
    }

    /** Draws the parts with the feet at (x, y). */
    public final void paint(Graphics g, int x, int y, boolean selected) {
        for (int i = 0; i < parts.size(); ++i) {
            SpriteItem item = ((AvatarPart)parts.elementAt(i)).item;
            // Later parts cover earlier ones. state indexes the offset arrays, which SpriteItem
            // builds with one entry, so only state 0 has offsets there.
            item.paint(g, x + item.offsetX[state], y + item.offsetY[state], Graphics.TOP | Graphics.HCENTER);
        }
    }
}
