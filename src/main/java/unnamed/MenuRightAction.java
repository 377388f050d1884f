package unnamed;

/** SKELETON (issue 3). */
final class MenuRightAction implements Callback {
    private final GameMenuScreen screen;

    MenuRightAction(GameMenuScreen screen) {
        this.screen = screen;
    }

    public final void run() {
    }
}
