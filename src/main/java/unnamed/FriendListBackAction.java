package unnamed;

/** The list's back key: leaves it through FriendListScreen.reset. */
final class FriendListBackAction implements Callback {
    private final FriendListScreen owner;

    FriendListBackAction(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        if (FriendListScreen.isLoaded(owner)) {
            // onLoad(true) over a cached list leaves its mark set: parsing the list consumes it
            owner.loadCached(FriendListScreen.listKey);
        }
        // Always resets, loaded or not; the cached reload comes first.
        FriendListScreen.reset(owner);
    }
}
