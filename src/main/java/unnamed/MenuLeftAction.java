package unnamed;

/** The game menu's left soft key: starts the selected game. */
final class MenuLeftAction implements Callback {
    private final GameMenuScreen screen;

    MenuLeftAction(GameMenuScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        // Reads the index at press time, not when the key was built.
        GameMenuScreen.startGame(screen.selectedIndex);
    }
}
