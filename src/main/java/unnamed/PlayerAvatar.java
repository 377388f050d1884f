package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** A player of a list: avatar parts drawn one over another, badge icon, name and status. */
public final class PlayerAvatar extends PlayerInfo {
    public short badgeIcon = -1;
    public Vector parts = new Vector();
    /** The avatar's frame (0: standing). */
    public int state;
    public String status = "";

    public final void addPart(AvatarPart part) {
        parts.addElement(part);
    }

    /** Looks up the picture of each part. */
    public final void loadParts() {
        for (int i = 0; i < parts.size(); ++i) {
            AvatarPart part = (AvatarPart)parts.elementAt(i);
            part.item = Resources.getFrame(part.id);
        }
    }

    /** Puts the avatar back in its standing frame. */
    public final void refresh() {
        state = 0;
    }

    /** Draws the parts with their feet at (x, y). */
    public final void paint(Graphics g, int x, int y, boolean selected) {
        for (int i = 0; i < parts.size(); ++i) {
            SpriteItem item = ((AvatarPart)parts.elementAt(i)).item;
            if (item != null) {
                item.paint(g, x + item.offsetX[state], y + item.offsetY[state], Graphics.BOTTOM | Graphics.HCENTER);
            }
        }
    }
}
