package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** A screen or dialog with three soft-key commands: left (also fire), center (key 0) and right. */
public class BaseScreen {
    public CommandButton leftCommand;
    public CommandButton centerCommand;
    public CommandButton rightCommand;

    /** Shows this screen as the dialog over the current screen. */
    public void show() {
        GameCanvas.showDialog(this);
    }

    /** Runs the soft-key commands, pressed by key or tapped on the bar. */
    public void update() {
        int tapped = -1;
        if (GameCanvas.pointerPressed && GameCanvas.isPointerIn(0, GameCanvas.softKeys[0].y, GameCanvas.screenWidth, GameCanvas.softKeyHeight)) {
            // The tap is consumed so nothing later in the tick handles it again.
            GameCanvas.pointerPressed = false;
            // Picks the third of the bar that was tapped: on a 240-pixel screen, x 170 gives 2.
            tapped = GameCanvas.pointerX * 3 / GameCanvas.screenWidth;
        }
        // At most one command runs per tick. Keys after the first true one are not read, so they
        // stay set for later in the tick.
        if (GameCanvas.isKeyPressed(GameCanvas.KEY_LEFT_SOFT) || GameCanvas.isKeyPressed(5) || tapped == 0) {
            runCommand(leftCommand);
        } else if (GameCanvas.isKeyPressed(0) || tapped == 1) {
            runCommand(centerCommand);
        } else if (GameCanvas.isKeyPressed(GameCanvas.KEY_RIGHT_SOFT) || tapped == 2) {
            runCommand(rightCommand);
        }
    }

    private static void runCommand(CommandButton command) {
        // A missing command or action does nothing.
        if (command != null && command.action != null) {
            command.action.run();
        }
    }

    /** Paints the soft-key bar. */
    public void paint(Graphics g) {
        GameCanvas.resetClip(g);
        int y = GameCanvas.screenHeight - GameCanvas.softKeyHeight;
        g.setColor(0x303848);
        g.fillRect(0, y, GameCanvas.screenWidth, GameCanvas.softKeyHeight);
        // Centres the labels vertically in the bar.
        y += (GameCanvas.softKeyHeight - GameCanvas.font.height) / 2;
        GameCanvas.font.color = 0xffffff;
        if (leftCommand != null) {
            GameCanvas.font.drawString(g, leftCommand.label, 4, y, 0);
        }
        if (centerCommand != null) {
            GameCanvas.font.drawString(g, centerCommand.label, GameCanvas.centerX, y, 2);
        }
        if (rightCommand != null) {
            GameCanvas.font.drawString(g, rightCommand.label, GameCanvas.screenWidth - 4, y, 1);
        }
        // The font is shared, so its colour goes back to black for other painters.
        GameCanvas.font.color = 0;
    }
}
