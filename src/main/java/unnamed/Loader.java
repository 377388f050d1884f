package unnamed;

import main.GameCanvas;
import main.GameMidlet;

/** Connects to the game server (the JAD's Server-URL); on failure says so over the connect screen. */
public final class Loader implements Callback {
    private static Loader instance;

    public static Loader getInstance() {
        if (instance == null) {
            instance = new Loader();
        }
        return instance;
    }

    public final void start() {
        // Each start replaces any earlier connection; this loader's run reports the failure.
        NetClient.connect(GameMidlet.serverUrl, new NetListener(this));
    }

    /** The connection failed. */
    public final void run() {
        // Stops the loading indicator before the failure dialog appears.
        GameCanvas.stopLoading();
        GameCanvas.showDialog(new Panel(Texts.connectFailed, null, false));
    }
}
