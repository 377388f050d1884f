package unnamed;

/** SKELETON (issue 4). */
public final class SocialScreen {
    private static SocialScreen instance;

    public static SocialScreen getInstance() {
        if (instance == null) {
            instance = new SocialScreen();
        }
        return instance;
    }

    public final void openTab(int tab) {
    }
}
