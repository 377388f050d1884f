// Part of the STAND-IN for the game's server (see GameServer.java): the hub map (pieces and drops),
// the credit for each collected drop, and the chat items and their echo.
import java.io.*;
import java.util.*;

class HubMap {
    static final byte MAP = 10, COLLECT = 11, CHAT = 12, MONEY = 2;
    static final int RIVAL = 2002, CHAT_KIND = 3;
    static final String[] CHATS = {"Xin ch\u00e0o!", "Ch\u01a1i hay l\u1eafm!", "H\u1eb9n g\u1eb7p l\u1ea1i!"};
    final GameServer server;
    final Map<Integer, Integer> drops = new HashMap<>(); // id -> value
    final Random random = new Random();
    int nextDrop = 1;

    HubMap(GameServer server) { this.server = server; }

    // MAP: byte count, each piece int id, byte kind, int side, byte group, int owner, short x, short y;
    // byte count, each drop int id, byte group, short x, short y (new drops each time; a 240x320 screen).
    void map() throws IOException {
        drops.clear();
        server.send(MAP, o -> {
            o.writeByte(9);
            for (int g = 0; g < 3; g++) {
                piece(o, 3 * g + 1, g, server.playerId, server.playerId, 40 + 80 * g, 60);
                piece(o, 3 * g + 2, g, RIVAL, RIVAL, 40 + 80 * g, 270);
                piece(o, 3 * g + 3, g, RIVAL, server.playerId, 70 + 80 * g, 270); // the player's, on the rival's side
            }
            o.writeByte(9);
            for (int i = 0; i < 9; i++) {
                drops.put(nextDrop, 100 * (i % 3 + 1));
                o.writeInt(nextDrop++);
                o.writeByte(i % 3);
                o.writeShort(15 + random.nextInt(210));
                o.writeShort(50 + random.nextInt(230));
            }
        });
    }

    void piece(DataOutputStream o, int id, int group, int side, int owner, int x, int y) throws IOException {
        o.writeInt(id);
        o.writeByte(group);
        o.writeInt(side);
        o.writeByte(group);
        o.writeInt(owner);
        o.writeShort(x);
        o.writeShort(y);
    }

    // COLLECT: int item id, int owner id. Credits the player for the drops its pieces take; answers MONEY.
    void collect(DataInputStream in) throws IOException {
        Integer value = drops.remove(in.readInt());
        int owner = in.readInt();
        if (value != null && owner == server.playerId) {
            server.money += value;
        }
        server.send(MONEY, o -> o.writeInt(server.money));
    }

    // CHAT empty: the list (byte 0, byte count, items as ShopItem.read); CHAT int id: the echo (byte 1, UTF text).
    void chat(DataInputStream in) throws IOException {
        if (in.available() == 0) {
            server.send(CHAT, o -> {
                o.writeByte(0);
                o.writeByte(CHATS.length);
                for (int i = 0; i < CHATS.length; i++) {
                    o.writeInt(i + 1);
                    o.writeUTF(CHATS[i]);
                    o.writeUTF(CHATS[i]);
                    o.writeShort(0);
                    o.writeByte(CHAT_KIND);
                    o.writeInt(0);
                    o.writeInt(0);
                }
            });
        } else {
            int id = in.readInt();
            server.send(CHAT, o -> {
                o.writeByte(1);
                o.writeUTF("Ng\u01b0\u1eddi ch\u01a1i: " + CHATS[id - 1]);
            });
        }
    }
}
