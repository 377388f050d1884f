/*
 * Shows the title over the plain backdrop with a single connect soft key whose action is a
 * LoadingAction on this screen; one shared instance is created on first use.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The first screen: its left soft key connects to the game server. */
public final class ConnectScreen extends FormScreen {
    private static ConnectScreen instance;

    public static ConnectScreen getInstance() {
        if (instance == null) {
            instance = new ConnectScreen();
        }
        return instance;
    }

    private ConnectScreen() {
        leftCommand = new CommandButton(Texts.connect, new LoadingAction(this));
    }

    public final void paint(Graphics g) {
        fillBackground(g);
        GameCanvas.background.paintAt(g, GameCanvas.centerX, GameCanvas.screenHeight / 3);
        // Called last so the soft-key bar is drawn over the backdrop and title.
        super.paint(g);
    }
}
