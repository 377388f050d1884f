package unnamed;

/** SKELETON (issue 5). */
final class ItemUseConfirmAction implements Callback {
    ItemUseConfirmAction(ItemUseAction action, short itemId) {
    }

    public final void run() {
    }
}
