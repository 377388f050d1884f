package unnamed;

/** The social screens by tab: tab 1 is the friend list. */
public final class SocialScreen {
    private static SocialScreen instance;

    public static SocialScreen getInstance() {
        if (instance == null) {
            instance = new SocialScreen();
        }
        return instance;
    }

    public final void openTab(int tab) {
        // Only tab 1 opens anything; other tabs do nothing.
        if (tab == 1) {
            FriendListScreen.getInstance().show();
        }
    }
}
