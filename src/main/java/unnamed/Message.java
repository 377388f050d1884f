package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/** A message to or from the game server: a command and its payload. On the wire: command byte, payload length (int), payload. */
public final class Message {
    /**
     * Each command is one signed byte; LOGIN is the only negative one.
     */
    public static final byte LOGIN = -27;
    public static final byte MONEY = 2;
    public static final byte INFO = 3;
    public static final byte MAP = 10;
    public static final byte COLLECT = 11;
    public static final byte CHAT = 12;
    public static final byte FRIEND_LIST = 20;
    public static final byte LIST_OPTION = 21;
    public static final byte LIST_PAGE = 22;
    public static final byte PLAYER_ACTION = 23;
    public static final byte SHOP = 30;
    public static final byte BUY = 31;
    public static final byte ITEMS = 32;
    public static final byte USE_ITEM = 33;
    public static final byte RICH_TEXT = 40;
    public static final byte RICH_TEXT_REPLY = 41;
    public static final byte TOPUP_MENU = 42;
    public static final byte TOPUP_SELECT = 43;
    public static final byte CODE = 44;
    public static final byte GAME_START = 50;
    public static final byte MOVE = 51;
    public static final byte FINISH = 52;
    public static final byte GAME_END = 53;
    public static final byte LEAVE = 54;

    /**
     * The same byte leads the frame in both directions.
     */
    public final byte command;
    private ByteArrayOutputStream bytes;
    /** Writes the payload of a message to send. */
    public DataOutputStream out;
    /** Reads the payload of a received message. */
    public DataInputStream in;

    /**
     * An outgoing message: only out is set, in stays null.
     */
    public Message(byte command) {
        this.command = command;
        bytes = new ByteArrayOutputStream();
        out = new DataOutputStream(bytes);
    }

    /**
     * An incoming message: bytes and out stay null, so getPayload is for outgoing messages only.
     */
    public Message(byte command, byte[] payload) {
        this.command = command;
        in = new DataInputStream(new ByteArrayInputStream(payload));
    }

    final byte[] getPayload() {
        // Returns a copy of what is written so far; later writes do not change it.
        return bytes.toByteArray();
    }

    /** Sends this message through the current connection. */
    public final void send() {
        // Goes through whichever client is current at send time.
        NetClient.send(NetClient.getInstance(), this);
    }
}
