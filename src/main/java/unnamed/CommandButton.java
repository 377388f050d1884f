package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** A labelled action: a soft-key command, a grid cell or a menu entry. */
public class CommandButton {
    public String label;
    public Callback action;

    public CommandButton(String label, Callback action) {
        this.label = label;
        this.action = action;
    }

    public void paint(Graphics g, int x, int y) {
        // By default this draws just the label, in the small font, left-aligned at x, y.
        paintIcon(g, x, y);
    }

    public void paintIcon(Graphics g, int x, int y) {
        GameCanvas.smallFont.drawString(g, label, x, y, 0);
    }

    public void update() {
        // The highlight hook does nothing here; subclasses override it.
        onHighlight();
    }

    public void onHighlight() {
    }
}
