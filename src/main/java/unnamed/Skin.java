/*
 * Drawing helpers shared through GameCanvas.skin; each one sets the Graphics color it needs, so
 * callers need not. drawWindow and the quantity popup also set font colors, and drawWindow leaves
 * the title font's color at 0 afterward.
 */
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
        // Because drawRect covers width+1 pixels, the outline is drawn one pixel short so that it
        // stays inside the filled area.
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
        // The title bar is filled with the border color across the whole width, and the white
        // title is drawn over it.
        g.fillRect(x, y, width, titleHeight);
        g.drawRect(x, y, width - 1, height - 1);
        GameCanvas.titleFont.color = 0xffffff;
        GameCanvas.titleFont.drawString(g, title, x + width / 2, y + (titleHeight - GameCanvas.titleFont.height) / 2, 2);
        GameCanvas.titleFont.color = 0;
    }

    /** The quantity popup under the selected cell: the cost, then minus, quantity, plus where GridMenu's tap test looks. */
    public final void drawQuantityPopup(Graphics g, int selectedItem, int columns, int cellSize, int width, int startX, int height, int pageIndex, int quantity, String cost, int minusFlash, int plusFlash) {
        GameCanvas.resetClip(g);
        // The popup is centred under the selected cell's column. Example: column 2, cellSize 40,
        // width 120, startX 10 give x = 80; neither edge test fires on a 240-pixel screen, and x
        // becomes 110, so the popup spans 50 to 170.
        int x = selectedItem % columns * cellSize;
        if (x + cellSize / 2 - width / 2 + startX + 5 < 0) {
            x = -cellSize / 2 + width / 2 - startX - 5;
        } else if (x + cellSize / 2 - width / 2 + width > GameCanvas.screenWidth) {
            x = GameCanvas.screenWidth - width - cellSize / 2 + width / 2;
        }
        x += startX + cellSize / 2;
        // y is the top of the row below the selected cell: row 0 with cellSize 40 gives 40 past
        // GridMenu.startY, the title height and the padding.
        int y = (selectedItem / columns + 1) * cellSize + GridMenu.startY + WindowFrame.titleHeight + Layout.padding;
        drawPanel(g, x - width / 2, y, width, height, WindowFrame.colors[2], WindowFrame.colors[3], 1);
        GameCanvas.smallFont.drawString(g, cost, x, y + Layout.padding, 2);
        // At size level 0 the buttons are 35 pixels apart and at level 1 they are 70 apart; the
        // pair is centred two pixels left of x.
        int step = 35 * (GameCanvas.sizeLevel + 1);
        int row = (height - (Layout.padding << 1)) / 4;
        int buttonX = x - step / 2 - 2;
        // row is a quarter of the inner height, and the buttons' centres sit one and a half rows
        // plus 8 pixels below the cost line.
        int buttonY = y + Layout.padding + 8 + row / 2 + row;
        drawButton(g, buttonX, buttonY, "-", minusFlash);
        drawButton(g, buttonX + step, buttonY, "+", plusFlash);
        GameCanvas.font.drawString(g, String.valueOf(quantity), buttonX + step / 2, buttonY - GameCanvas.font.height / 2, 2);
    }

    /** A button centred on x, y, lit while flash > 0. */
    private void drawButton(Graphics g, int x, int y, String sign, int flash) {
        // At scale 1 the button is 16 pixels square; the scale multiplies it.
        int size = 16 * Layout.scale;
        drawPanel(g, x - size / 2, y - size / 2, size, size, flash > 0 ? 0xffe27a : 0xf4f4f4, 0x405070, 1);
        GameCanvas.font.drawString(g, sign, x, y - GameCanvas.font.height / 2, 2);
    }
}
