package unnamed;

/** OK of "use this item?": uses the item. */
final class ItemUseConfirmAction implements Callback {
    private final short itemId;

    ItemUseConfirmAction(ItemUseAction action, short itemId) {
        this.itemId = itemId;
    }

    public final void run() {
        // The id is fixed at construction, unlike ItemTargetAction's index lookup.
        ItemActions.use(itemId, -1);
    }
}
