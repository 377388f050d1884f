/*
 * Queues chat text over the hub and shows one at a time: update() moves the head of entries into
 * active and keeps it until GameCanvas.tick passes a deadline, and paint() draws active in a panel
 * just under the header.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** What shows over the hub: the chat text being shown (active) for about three seconds and those waiting (entries). */
public final class Overlay {
    public static Object active;
    public static Vector entries = new Vector();
    private static int until;

    public static void update() {
        // The test is strictly greater, so the text is still shown on the deadline tick itself;
        // once it expires, the next entry is taken in the same call.
        if (active != null && GameCanvas.tick > until) {
            active = null;
        }
        if (active == null && entries.size() > 0) {
            active = entries.elementAt(0);
            entries.removeElementAt(0);
            // At 60 ticks per display, three queued texts take about 180 ticks to show in turn.
            until = GameCanvas.tick + 60;
        }
    }

    public static void paint(Graphics g) {
        if (active != null) {
            int y = Layout.headerHeight + Layout.padding;
            GameCanvas.skin.drawPanel(g, 10, y, GameCanvas.screenWidth - 20, Layout.lineHeight + 2 * Layout.padding, WindowFrame.colors[2], WindowFrame.colors[3], 1);
            GameCanvas.font.drawString(g, active.toString(), GameCanvas.centerX, y + Layout.padding, 2);
        }
    }
}
