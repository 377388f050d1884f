package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The backdrop of the game menu and its logo (the game's title). */
public final class Background {

    public final void paint(Graphics g) {
        FormScreen.fillBackground(g);
    }

    public final void paintAt(Graphics g, int x, int y) {
        // Draws the title centred on x, with its top at y, in titleFont's current colour.
        GameCanvas.titleFont.drawString(g, Texts.title, x, y, 2);
    }
}
