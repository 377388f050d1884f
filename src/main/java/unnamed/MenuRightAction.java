package unnamed;

/** The game menu's right soft key: back to the hub. */
final class MenuRightAction implements Callback {

    MenuRightAction(GameMenuScreen screen) {
    }

    public final void run() {
        // Returns to the single hub instance, whatever screen was showing.
        Navigator.getInstance().show();
    }
}
