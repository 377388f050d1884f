package unnamed;

/** OK of the target's question: uses the item (the hub's item list at index) on the target. */
final class ItemTargetAction implements Callback {
    private final int target;
    private final int index;

    ItemTargetAction(ItemUseAction action, int target, int kind, int index) {
        this.target = target;
        this.index = index;
    }

    public final void run() {
        // Reads Navigator.itemIds when run; a later ITEMS reply replaces that array, so index
        // refers to the newest list.
        ItemActions.use(Navigator.itemIds[index], target);
    }
}
