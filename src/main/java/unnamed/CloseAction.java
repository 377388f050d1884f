/*
 * Callback that turns off the shared scroll controller, returns to the menu screen's parent screen
 * and drops its dialog.
 */
package unnamed;

import main.GameCanvas;

final class CloseAction
implements Callback {
    private MenuScreen screen;

    CloseAction(MenuScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        GameCanvas.scrollController.enabled = false;
        this.screen.parentScreen.show();
        this.screen.dialog = null;
    }
}
