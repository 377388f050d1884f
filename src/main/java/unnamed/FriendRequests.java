package unnamed;

import java.io.IOException;

/** The requests of the friend list, the server lists and the player menu. */
public final class FriendRequests {
    private static FriendRequests instance;

    /**
     * Created on first call, without locking.
     */
    public static FriendRequests getInstance() {
        if (instance == null) {
            instance = new FriendRequests();
        }
        return instance;
    }

    public final void requestList() {
        new Message(Message.FRIEND_LIST).send();
    }

    /** LIST_OPTION: key, list id, page, option id; LIST_PAGE (key null): list id, page shown; PLAYER_ACTION: player id, action. */
    public final void send(byte command, String key, int id, int value, int option) {
        Message message = new Message(command);
        try {
            if (key != null) {
                message.out.writeUTF(key);
            }
            message.out.writeInt(id);
            // writeByte keeps only the low 8 bits: a value of 300 goes out as 44.
            message.out.writeByte(value);
            // A negative option writes no option byte.
            if (option >= 0) {
                message.out.writeByte(option);
            }
        } catch (IOException e) {
        }
        message.send();
    }
}
