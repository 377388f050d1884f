package unnamed;

/** The OK key of a server list: asks for the page after the one shown. */
final class FriendListPageAction implements Callback {
    private final int listId;
    private final byte page;

    FriendListPageAction(FriendListScreen screen, int listId, byte page) {
        this.listId = listId;
        this.page = page;
    }

    public final void run() {
        // A null key and option -1 make send write only the list id and page byte.
        FriendRequests.getInstance().send(Message.LIST_PAGE, null, listId, page, -1);
    }
}
