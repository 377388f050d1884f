package unnamed;

/** The ListMenu's left soft key: runs the selected entry. */
final class ListSelectAction implements Callback {
    private final ListMenu menu;

    ListSelectAction(ListMenu menu) {
        this.menu = menu;
    }

    /**
     * selectedIndex must lie inside the items, else elementAt throws.
     */
    public final void run() {
        ((CommandButton)ListMenu.getItems(menu).elementAt(menu.selectedIndex)).action.run();
    }
}
