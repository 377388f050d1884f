/*
 * Callback that shows a loading indicator with the loading text and an ellipsis, then starts the
 * shared Loader.
 */
package unnamed;

import main.GameCanvas;

final class LoadingAction
implements Callback {
    private ConnectScreen screen;

    LoadingAction(ConnectScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        GameCanvas.showLoading(Texts.loading + "...");
        Loader.getInstance().start();
    }
}
