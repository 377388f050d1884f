package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** SKELETON (issue 4): a player of a list with avatar parts, badge and status. */
public final class PlayerAvatar extends PlayerInfo {
    public short badgeIcon = -1;
    public Vector parts = new Vector();
    public int state;
    public String status = "";

    public final void addPart(AvatarPart part) {
        parts.addElement(part);
    }

    public final void loadParts() {
    }

    public final void paint(Graphics g, int x, int y, boolean selected) {
    }

    public final void refresh() {
    }
}
