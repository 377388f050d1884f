/*
 * Decodes one received message by its command byte and hands the fields to the screen or store
 * that uses them. Fields must be read in the order the server writes them, and unknown commands
 * are ignored.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import main.GameCanvas;
import main.GameMidlet;

/** Routes each message from the game server to the code that handles it; onFailure runs when the connection fails. */
public final class NetListener {
    Callback onFailure;

    NetListener(Callback onFailure) {
        this.onFailure = onFailure;
    }

    final void onMessage(Message message) throws IOException {
        DataInputStream in = message.in;
        switch (message.command) {
        case Message.LOGIN:
            LocalPlayer player = new LocalPlayer();
            // Login payload: int id, UTF name, int money, byte status. The hub is shown only after
            // the player is set, since its background draws the name and money.
            player.id = in.readInt();
            player.name = in.readUTF();
            player.money = in.readInt();
            player.status = in.readByte();
            GameMidlet.player = player;
            GameCanvas.stopLoading();
            Navigator.getInstance().show();
            Navigator.getInstance().refresh();
            break;
        case Message.MONEY:
            // GameMidlet.player is set only by LOGIN, so this needs a LOGIN first.
            GameMidlet.player.money = in.readInt();
            break;
        case Message.INFO:
            GameCanvas.stopLoading();
            GameCanvas.showDialog(new Panel(in.readUTF(), null, false));
            break;
        case Message.FRIEND_LIST: // a list: its key, then the list that parseData reads
        case Message.PLAYER_ACTION: { // a friend list in answer to a player action
            String key = message.command == Message.FRIEND_LIST ? in.readUTF() : FriendListScreen.listKey;
            // On a ByteArrayInputStream, available() is what is left of the payload, so the rest
            // is cached whole under the key. A player action's list reuses the key of the list
            // already shown.
            byte[] data = new byte[in.available()];
            in.readFully(data);
            FriendListScreen.cache.put(key, data);
            if (message.command == Message.FRIEND_LIST) {
                FriendListScreen.getInstance().parseData(data, key);
            } else {
                FriendListScreen.getInstance().onLoad(true);
            }
            break;
        }
        case Message.MAP:
            World.load(in);
            break;
        case Message.CHAT:
            ChatManager.getInstance().read(in);
            break;
        case Message.RICH_TEXT: // title, raw text, mode, image count, the image ids (short)
            RichTextPanel panel = RichTextPanel.getInstance();
            String title = in.readUTF();
            String text = in.readUTF();
            byte mode = in.readByte();
            Hashtable images = new Hashtable();
            for (int i = in.readByte(); i > 0; --i) {
                short id = in.readShort();
                // Images are keyed by the decimal text of their id, so id 12 is stored under "12".
                images.put(String.valueOf(id), Resources.getFrame(id).image);
            }
            panel.load(images, title, text, mode);
            panel.show(); // lays the text out again in the full-size window
            GameCanvas.showDialog(panel);
            break;
        case Message.TOPUP_MENU:
            MenuScreen.getInstance().load(in);
            break;
        case Message.GAME_START:
            CountdownScreen.getInstance().start(in.readInt(), in.readInt());
            break;
        case Message.MOVE:
            CountdownScreen.getInstance().onMove(in.readInt(), in.readByte(), in.readByte(), in.readInt());
            break;
        case Message.GAME_END:
            // The first int is the winner's id: if it equals the local player's id, the win text
            // shows, otherwise the loss text.
            BoardGameScreen.showMessage(in.readInt() == GameMidlet.player.id ? Texts.win : Texts.lose, 65, -1);
            CountdownScreen.getInstance().onReset();
            break;
        case Message.SHOP:
            Navigator.getInstance().showShop(in);
            break;
        case Message.ITEMS:
            Navigator.getInstance().showItems(in);
            break;
        default:
            break;
        }
    }
}
