package unnamed;

/** SKELETON (issue 4): the friend-list requests. */
public final class FriendRequests {
    private static FriendRequests instance;

    public static FriendRequests getInstance() {
        if (instance == null) {
            instance = new FriendRequests();
        }
        return instance;
    }

    public final void requestList() {
        new Message(Message.FRIEND_LIST).send();
    }
}
