/*
 * Opens over an array of CommandButtons, and each update reads the keys and the pointer once. Up
 * and down moves wrap around, and a choice hides the menu before running the chosen option's
 * action. A tap on a row inside the left two-thirds of the screen chooses it, and any other tap
 * closes the menu. The panel sits just above the soft-key bar and grows upward with the number of
 * options.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The popup options menu (GameCanvas.menu): up/down move, fire or the left soft key choose, the right soft key closes. */
public final class Selector {
    public boolean visible;
    public int selection;
    private CommandButton[] options = new CommandButton[0];

    public final void open(CommandButton[] options) {
        this.options = options;
        new ResetAction(this).run();
        // An empty array leaves the menu hidden; update should run only while it is visible, since
        // with count 0 the modulo below divides by zero.
        visible = options.length > 0;
    }

    private int top() {
        return GameCanvas.screenHeight - GameCanvas.softKeyHeight - options.length * Layout.lineHeight - 2 * Layout.padding;
    }

    public final void update() {
        int count = options.length;
        boolean choose = GameCanvas.isKeyPressed(5) || GameCanvas.isKeyPressed(GameCanvas.KEY_LEFT_SOFT);
        if (GameCanvas.isKeyPressed(2)) {
            // Adding count before subtracting keeps the result non-negative: from 0 with 4
            // options, (0+3)%4 = 3.
            selection = (selection + count - 1) % count;
        } else if (GameCanvas.isKeyPressed(8)) {
            selection = (selection + 1) % count;
        }
        if (GameCanvas.pointerPressed) {
            GameCanvas.pointerPressed = false;
            // Example: top 100, padding 4 and lineHeight 20 turn a tap at y 130 into row
            // (130-104)/20 = 1.
            int row = (GameCanvas.pointerY - top() - Layout.padding) / Layout.lineHeight;
            // The y test is needed because the division truncates toward zero, so a tap up to one
            // row above the list would also give row 0.
            if (GameCanvas.pointerY >= top() + Layout.padding && row < count && GameCanvas.pointerX < GameCanvas.screenWidth * 2 / 3) {
                selection = row;
                choose = true;
            } else {
                visible = false;
            }
        }
        if (choose) {
            // visible is cleared before the action runs, so an action that reopens the menu leaves
            // it visible.
            visible = false;
            options[selection].action.run();
        } else if (GameCanvas.isKeyPressed(GameCanvas.KEY_RIGHT_SOFT)) {
            visible = false;
        }
    }

    public final void paint(Graphics g) {
        int top = top();
        int width = GameCanvas.screenWidth * 2 / 3;
        GameCanvas.skin.drawPanel(g, 0, top, width, GameCanvas.screenHeight - GameCanvas.softKeyHeight - top, WindowFrame.colors[2], WindowFrame.colors[3], 1);
        for (int i = 0; i < options.length; ++i) {
            int y = top + Layout.padding + i * Layout.lineHeight;
            if (i == selection) {
                GameCanvas.skin.drawHighlight(g, 2, y, width - 4, Layout.lineHeight);
            }
            GameCanvas.font.drawString(g, options[i].label, Layout.padding + 2, y + 1, 0);
        }
    }
}
