package unnamed;

/** An entry of the ListMenu: closes the menu, then runs the entry's action. */
final class ListItemAction implements Callback {
    private final ListMenu menu;
    private final Callback action;

    ListItemAction(ListMenu menu, Callback action) {
        this.menu = menu;
        this.action = action;
    }

    public final void run() {
        // The menu closes before the action runs, so the action sees it closed.
        menu.close();
        action.run();
    }
}
