/*
 * One shared instance with action -1 handles the back key, while open() builds a new PlayerMenu
 * for each entry, holding its index in Texts.playerActions as its action. open() stores the chosen
 * player in Lobby.selectedPlayer, which run() later reads to address the action, so open() must
 * come before any entry is chosen.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;

/** The actions on a player: a ListMenu showing the player's name; an entry sends its action, back goes to the return screen. */
public final class PlayerMenu implements Callback {
    private static PlayerMenu instance;
    private FormScreen returnScreen;
    /** The entry's action; -1: the back key. */
    private final int action;

    private PlayerMenu(int action) {
        this.action = action;
    }

    public static PlayerMenu getInstance() {
        if (instance == null) {
            instance = new PlayerMenu(-1);
        }
        return instance;
    }

    public final void open(int id, String name) {
        Lobby.selectedPlayer = new PlayerInfo();
        Lobby.selectedPlayer.id = id;
        Lobby.selectedPlayer.name = name;
        ListMenu menu = ListMenu.getInstance();
        Vector items = new Vector();
        for (int i = 0; i < Texts.playerActions.length; ++i) {
            items.addElement(menu.createItem(Texts.playerActions[i], new PlayerMenu(i), i));
        }
        menu.selectedIndex = 0;
        menu.setItems(items);
        menu.showNames = true;
        // The back key uses the shared instance, whose action is -1.
        menu.rightCommand = new CommandButton(Texts.back, this);
    }

    public final void setReturnScreen(FormScreen screen) {
        returnScreen = screen;
    }

    public final void run() {
        if (action >= 0) {
            FriendRequests.getInstance().send(Message.PLAYER_ACTION, null, Lobby.selectedPlayer.id, action, -1);
        } else if (returnScreen != null) {
            GameCanvas.scrollController.enabled = false;
            returnScreen.show();
        } else {
            ListMenu.getInstance().close();
        }
    }
}
