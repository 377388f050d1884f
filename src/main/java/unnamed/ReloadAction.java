/*
 * Callback that calls reload on its menu screen each time it runs.
 */
package unnamed;

final class ReloadAction
implements Callback {
    private MenuScreen screen;

    ReloadAction(MenuScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        this.screen.reload();
    }
}
