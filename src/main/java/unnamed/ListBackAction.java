package unnamed;

/** The ListMenu's right soft key: closes the menu. */
final class ListBackAction implements Callback {
    private final ListMenu menu;

    ListBackAction(ListMenu menu) {
        this.menu = menu;
    }

    public final void run() {
        // Only closes; no entry runs.
        menu.close();
    }
}
