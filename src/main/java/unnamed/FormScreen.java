/*
 * Base of full screens: show makes this the current screen, calling onLeave on the one it
 * replaces, and update runs handleInput, which by default is the soft-key handling inherited from
 * BaseScreen, then updateAnimation. Subclasses override the empty hooks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

/** A full screen: made current by show(), updated by handleInput() and updateAnimation(). */
public class FormScreen extends BaseScreen {
    public static Image backBuffer;
    public static int footerHeight;
    public static int textHeight;
    public int screenType;

    public void show() {
        // onLeave is skipped when the screen already current is shown again, and when no screen
        // was current yet.
        if (GameCanvas.currentScreen != null && GameCanvas.currentScreen != this) {
            GameCanvas.currentScreen.onLeave();
        }
        GameCanvas.currentScreen = this;
        GameCanvas.refresh();
    }

    public void initialize() {
        show();
    }

    public void update() {
        handleInput();
        updateAnimation();
    }

    public void handleInput() {
        super.update();
    }

    public void updateAnimation() {
    }

    public void onSelect(int index, boolean touch) {
    }

    public void setHideSelection(boolean hide) {
    }

    public void onLeave() {
    }

    protected void onMenu() {
    }

    /** Paints this screen as the backdrop of a screen or dialog over it. */
    public void paintBackground(Graphics g) {
        fillBackground(g);
    }

    public static void fillBackground(Graphics g) {
        g.setColor(0xd8e4f0);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }
}
