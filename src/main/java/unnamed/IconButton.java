package unnamed;

import javax.microedition.lcdui.Graphics;

/** An entry of the ListMenu: its icon drawn centred on the point it is given. */
final class IconButton extends CommandButton {
    private final int iconId;

    IconButton(ListMenu menu, String label, Callback action, int iconId) {
        super(label, action);
        this.iconId = iconId;
    }

    public final void paintIcon(Graphics g, int x, int y) {
        // Anchor 3 is Graphics.HCENTER | VCENTER (1 | 2), centring the icon on x, y.
        Resources.draw(g, iconId, x, y, 3);
    }
}
