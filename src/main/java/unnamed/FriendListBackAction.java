package unnamed;

/** SKELETON (issue 4). */
final class FriendListBackAction implements Callback {
    private final FriendListScreen owner;

    FriendListBackAction(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void run() {
    }
}
