package unnamed;

/** SKELETON (issue 4). */
final class FriendListCloseAction implements Callback {
    private final FriendListScreen owner;

    FriendListCloseAction(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void run() {
    }
}
