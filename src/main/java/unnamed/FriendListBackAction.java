package unnamed;

/** The list's back key: leaves the list through FriendListScreen.reset. */
final class FriendListBackAction implements Callback {
    private final FriendListScreen owner;

    FriendListBackAction(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        if (FriendListScreen.isLoaded(owner)) {
            // a list opened by onLoad(true) over the cached one leaves its mark set: parsing consumes it
            owner.loadCached(FriendListScreen.listKey);
        }
        FriendListScreen.reset(owner);
    }
}
