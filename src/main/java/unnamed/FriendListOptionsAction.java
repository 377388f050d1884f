/*
 * One class plays two roles, told apart by option: at -1 it opens a popup with one entry per
 * label, each entry a copy of itself whose option is that label's index. Running such an entry
 * sends LIST_OPTION with ids[option].
 */
package unnamed;

import main.GameCanvas;

/** The center key of a list with options: opens the popup menu of their labels; an entry (option >= 0) sends its option. */
final class FriendListOptionsAction implements Callback {
    private final String key;
    private final String[] labels;
    private final int listId;
    private final byte page;
    private final byte[] ids;
    /**
     * -1 marks the popup opener; in an entry it is the shared index into labels and ids, so ids
     * needs at least as many bytes as labels.
     */
    private int option = -1;

    FriendListOptionsAction(FriendListScreen screen, String key, String[] labels, int listId, byte page, byte[] ids) {
        this.key = key;
        this.labels = labels;
        this.listId = listId;
        this.page = page;
        this.ids = ids;
    }

    public final void run() {
        if (option >= 0) {
            FriendRequests.getInstance().send(Message.LIST_OPTION, key, listId, page, ids[option]);
            return;
        }
        CommandButton[] options = new CommandButton[labels.length];
        for (int i = 0; i < labels.length; ++i) {
            FriendListOptionsAction entry = new FriendListOptionsAction(null, key, labels, listId, page, ids);
            entry.option = i;
            options[i] = new CommandButton(labels[i], entry);
        }
        GameCanvas.menu.open(options);
    }
}
