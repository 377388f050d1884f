package unnamed;

/** SKELETON (issue 4). */
final class FriendListMenuAction implements Callback {
    private final FriendListScreen owner;

    FriendListMenuAction(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void run() {
    }
}
