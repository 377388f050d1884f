package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.ConnectScreen;
import unnamed.LocalPlayer;

/** The MIDlet the phone starts: creates the canvas, its thread and the connect screen. */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static LocalPlayer player;
    /** The game server's address, the JAD attribute Server-URL. */
    public static String serverUrl;

    protected void startApp() {
        // startApp runs again on resume, and this guard keeps one canvas and one loop thread.
        if (GameCanvas.canvas != null) {
            return;
        }
        instance = this;
        // Null when the JAD has no Server-URL attribute.
        serverUrl = getAppProperty("Server-URL");
        new GameCanvas();
        Display.getDisplay(this).setCurrent(GameCanvas.canvas);
        new Thread(GameCanvas.canvas).start();
        ConnectScreen.getInstance().show();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    public static void openUrl(String url) {
        try {
            // Needs startApp to have run; a failed request is printed and ignored.
            instance.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
