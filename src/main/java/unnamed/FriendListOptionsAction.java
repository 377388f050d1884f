package unnamed;

/** SKELETON (issue 4). */
final class FriendListOptionsAction implements Callback {
    FriendListOptionsAction(FriendListScreen screen, String key, String[] labels, int listId, byte page, byte[] ids) {
    }

    public final void run() {
    }
}
