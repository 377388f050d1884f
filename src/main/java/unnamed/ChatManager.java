package unnamed;

/** SKELETON (issue 7): the chat items. */
public final class ChatManager {
    private static ChatManager instance;

    public static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public final void select(int id) {
    }
}
