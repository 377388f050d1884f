package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** What shows over the hub: the chat item being shown (active) and those waiting (entries). */
public final class Overlay {
    public static Object active;
    public static Vector entries = new Vector();

    public static void paint(Graphics g) {
        if (active != null) {
            GameCanvas.font.drawString(g, active.toString(), GameCanvas.centerX, Layout.padding, 2);
        }
    }
}
