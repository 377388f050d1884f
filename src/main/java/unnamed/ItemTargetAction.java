package unnamed;

/** SKELETON (issue 5). */
final class ItemTargetAction implements Callback {
    ItemTargetAction(ItemUseAction action, int target, int kind, int index) {
    }

    public final void run() {
    }
}
