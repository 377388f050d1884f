package unnamed;

import java.util.Vector;

/** The OK key of a friend list sent in answer to a player action: closes it, as back does. */
final class FriendListCloseAction implements Callback {
    private final FriendListScreen owner;

    FriendListCloseAction(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void run() {
        // Closes exactly as the back key does, so both keys leave the list the same way.
        new FriendListBackAction(owner).run();
        // a tap runs this from FriendListScreen.onSelect, which reads the list after it
        FriendListScreen.friends = new Vector();
    }
}
