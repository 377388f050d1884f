package unnamed;

/** SKELETON (issue 3). */
final class MenuLeftAction implements Callback {
    private final GameMenuScreen screen;

    MenuLeftAction(GameMenuScreen screen) {
        this.screen = screen;
    }

    public final void run() {
    }
}
