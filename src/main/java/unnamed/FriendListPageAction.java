package unnamed;

/** SKELETON (issue 4). */
final class FriendListPageAction implements Callback {
    FriendListPageAction(FriendListScreen screen, int listId, byte page) {
    }

    public final void run() {
    }
}
