/*
 * Callback that asks the midlet to open the stored URL string when run.
 */
package unnamed;

import main.GameMidlet;

final class UrlOpenAction
implements Callback {
    private final String url;

    UrlOpenAction(MenuScreen screen, String url) {
        this.url = url;
    }

    public final void run() {
        GameMidlet.openUrl(this.url);
    }
}
