/*
 * Callback that passes its fixed string value to the menu screen's select method when run.
 */
package unnamed;

final class PerformStringAction
implements Callback {
    private MenuScreen screen;
    private final String value;

    PerformStringAction(MenuScreen screen, String value) {
        this.screen = screen;
        this.value = value;
    }

    public final void run() {
        this.screen.select(this.value);
    }
}
