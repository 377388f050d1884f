package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** The requests of the friend list and the server lists. */
public final class FriendRequests {
    private static FriendRequests instance;

    public static FriendRequests getInstance() {
        if (instance == null) {
            instance = new FriendRequests();
        }
        return instance;
    }

    public final void requestList() {
        new Message(Message.FRIEND_LIST).send();
    }

    /** An option of a list: the list's key, id and page, and the option's id. */
    public final void selectOption(String key, int listId, byte page, byte option) {
        Message message = new Message(Message.LIST_OPTION);
        try {
            message.out.writeUTF(key);
            write(message.out, listId, page);
            message.out.writeByte(option);
        } catch (IOException e) {
        }
        message.send();
    }

    /** The page after the one shown of a list. */
    public final void requestPage(int listId, byte page) {
        Message message = new Message(Message.LIST_PAGE);
        write(message.out, listId, page);
        message.send();
    }

    /** An action on a player. */
    public final void playerAction(int playerId, int action) {
        Message message = new Message(Message.PLAYER_ACTION);
        write(message.out, playerId, (byte)action);
        message.send();
    }

    private static void write(DataOutputStream out, int id, byte value) {
        try {
            out.writeInt(id);
            out.writeByte(value);
        } catch (IOException e) {
        }
    }
}
