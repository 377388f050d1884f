package unnamed;

/** The friend list's Menu key opens the friends' popup; the popup's entry (no owner) opens the selected friend's player menu. */
final class FriendListMenuAction implements Callback {
    private final FriendListScreen owner;

    FriendListMenuAction(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        // A null owner marks the popup's entry built in Navigator.friendsMenu; the Menu key always
        // has an owner.
        if (owner == null) {
            FriendListScreen.getInstance().onMenu();
        } else if (FriendListScreen.friendData == null) {
            // no list: ask for it, its arrival opens the popup (applyList reads pendingAction 1)
            FriendListScreen.pendingAction = 1;
            FriendRequests.getInstance().requestList();
        } else {
            // A list is already here, so the popup opens at once.
            Navigator.openMenu(Navigator.friendsMenu);
        }
    }
}
