/*
 * Callback that asks its refresh screen to refresh itself when run.
 */
package unnamed;

final class RefreshAction
implements Callback {
    private RefreshScreen screen;

    RefreshAction(RefreshScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        this.screen.refresh();
    }
}
