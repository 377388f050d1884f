/*
 * A shared frame whose geometry setup() computes: the box is centred in the screen area above the
 * soft-key bar and its width is split into equal tabs. selectTab later changes only the title and
 * the tab. paint draws the window with an empty title and then writes the title itself, at its tab
 * when there are several tabs or centred when there is only one. colors is a palette read by other
 * screens, with index 2 as panel fill and index 3 as border.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The window of the lists and the shop: a title bar (or the tab of the page shown) over a box. */
public final class WindowFrame {
    private static WindowFrame instance;
    public static int titleHeight = 24;
    public static int[] colors = {0x405070, 0xd8e4f0, 0xfffbe8, 0x405070};
    public int left;
    public int top;
    public int width;
    public int height;
    public int tabWidth;
    public int titleStyle;
    public int borderColor = 0x405070;
    public int fillColor = 0xfffbe8;
    private String title = "";
    private int tab;

    public static WindowFrame getInstance() {
        if (instance == null) {
            instance = new WindowFrame();
        }
        return instance;
    }

    public final void setup(String title, int width, int height, int tabCount) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.tab = 0;
        // tabCount must be at least 1: three tabs on width 180 are 60 each, and one tab makes
        // tabWidth equal width, which paint treats as untabbed.
        this.tabWidth = width / tabCount;
        this.left = (GameCanvas.screenWidth - width) / 2;
        // Example: a 240x320 screen, soft keys 20 and height 200 give top (320-20-200)/2 = 50.
        this.top = (GameCanvas.screenHeight - GameCanvas.softKeyHeight - height) / 2;
    }

    public final void selectTab(String title, int tab) {
        this.title = title;
        this.tab = tab;
    }

    public final void paint(Graphics g) {
        GameCanvas.skin.drawWindow(g, left, top, height, width, 0, 0, titleStyle, width, titleHeight, 1, 1, borderColor, fillColor, "");
        // the last tabs' titles end inside the bar
        int x = Math.min(left + 5 + tab * tabWidth, left + width - 5 - GameCanvas.titleFont.stringWidth(title));
        GameCanvas.titleFont.color = 0xffffff;
        GameCanvas.titleFont.drawString(g, title, tabWidth < width ? x : left + width / 2, top + (titleHeight - GameCanvas.titleFont.height) / 2, tabWidth < width ? 0 : 2);
        GameCanvas.titleFont.color = 0;
    }

    public static void drawCell(Graphics g, int x, int y, int width, int height) {
        g.setColor(0xb0bccc);
        g.drawRect(x, y, width - 1, height - 1);
    }

    public static void drawFrame(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.drawRect(x, y, width, height);
        // The second, one-pixel-inset rectangle makes the border two pixels thick; unlike
        // drawCell, the outer one spans width+1 pixels.
        g.drawRect(x + 1, y + 1, width - 2, height - 2);
    }

    public static void fillRect(int x, int y, int width, int height, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, width, height);
    }
}
