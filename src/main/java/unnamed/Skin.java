package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** Draws the boxes of the interface: plain filled and outlined rectangles. */
public final class Skin {

    public final void drawHighlight(Graphics g, int x, int y, int width, int height) {
        g.setColor(0xffe27a);
        g.fillRect(x, y, width, height);
    }

    public final void drawPanel(Graphics g, int x, int y, int width, int height, int fillColor, int borderColor, int style) {
        g.setColor(fillColor);
        g.fillRect(x, y, width, height);
        g.setColor(borderColor);
        g.drawRect(x, y, width - 1, height - 1);
    }

    /** A menu slot; style 4 marks the selected one. */
    public final void drawSlot(Graphics g, int x, int y, int width, int height, int style) {
        g.setColor(style == 4 ? 0xffe27a : 0xf4f4f4);
        g.fillRoundRect(x, y, width, height, 8, 8);
        g.setColor(0x405070);
        g.drawRoundRect(x, y, width - 1, height - 1, 8, 8);
    }

    /** A window with a title bar holding its title. */
    public final void drawWindow(Graphics g, int x, int y, int height, int width, int tabX, int tabY, int titleStyle, int titleWidth, int titleHeight, int borderWidth, int shadow, int borderColor, int fillColor, String title) {
        g.setColor(fillColor);
        g.fillRect(x, y, width, height);
        g.setColor(borderColor);
        g.fillRect(x, y, width, titleHeight);
        g.drawRect(x, y, width - 1, height - 1);
        GameCanvas.titleFont.color = 0xffffff;
        GameCanvas.titleFont.drawString(g, title, x + width / 2, y + (titleHeight - GameCanvas.titleFont.height) / 2, 2);
        GameCanvas.titleFont.color = 0;
    }

    /** The quantity popup under the selected grid cell: minus, the quantity, plus, and the total cost. */
    public final void drawQuantityPopup(Graphics g, int selectedItem, int columns, int cellSize, int width, int startX, int height, int pageIndex, int quantity, String cost, int minusFlash, int plusFlash) {
        int x = selectedItem % columns * cellSize + cellSize / 2 - width / 2;
        int y = (selectedItem / columns + 1) * cellSize;
        drawPanel(g, x, y, width, height, WindowFrame.colors[2], WindowFrame.colors[3], 1);
        GameCanvas.font.drawString(g, "-   " + quantity + "   +", x + width / 2, y + Layout.padding, 2);
        GameCanvas.smallFont.drawString(g, cost, x + width / 2, y + Layout.padding + Layout.lineHeight, 2);
    }
}
