// Part of the STAND-IN for the game's server (see GameServer.java): the hub map, the credit for the
// collected drops and the chat items with their echo. Payloads as in World.load, Drops.collect, ChatManager.
import java.io.*;
import java.util.*;

class HubMap {
    static final byte MAP = 10, COLLECT = 11, CHAT = 12, MONEY = 2;
    static final String[] CHATS = {"Xin ch\u00e0o!", "Ch\u01a1i hay l\u1eafm!", "H\u1eb9n g\u1eb7p l\u1ea1i!"};
    final GameServer server;
    final Map<Integer, Integer> drops = new HashMap<>(); // id -> value
    final Random random = new Random();
    int nextDrop = 1;

    HubMap(GameServer server) { this.server = server; }

    // Per group: a piece of the player, one of player 2002 and one of the player's on 2002's side; new drops.
    void map() throws IOException {
        drops.clear();
        server.send(MAP, o -> {
            o.writeByte(9);
            for (int i = 0; i < 9; i++) {
                int group = i / 3, side = i % 3 == 0 ? server.playerId : 2002;
                o.writeInt(i);
                o.writeByte(group);
                o.writeInt(side);
                o.writeByte(group);
                o.writeInt(i % 3 == 1 ? 2002 : server.playerId);
                o.writeShort(40 + 80 * group + i % 3 / 2 * 30);
                o.writeShort(side == 2002 ? 270 : 60);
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

    void collect(DataInputStream in) throws IOException {
        Integer value = drops.remove(in.readInt());
        if (value != null && in.readInt() == server.playerId) {
            server.money += value;
        }
        server.send(MONEY, o -> o.writeInt(server.money));
    }

    void chat(DataInputStream in) throws IOException {
        if (in.available() == 0) {
            server.send(CHAT, o -> {
                o.writeByte(0);
                o.writeByte(CHATS.length);
                for (int i = 0; i < CHATS.length; i++) {
                    o.writeInt(i);
                    o.writeUTF(CHATS[i]);
                    o.writeUTF("");
                    o.writeShort(0);
                    o.writeByte(3); // the chat kind
                    o.writeLong(0); // no price
                }
            });
        } else {
            String text = CHATS[in.readInt()];
            server.send(CHAT, o -> {
                o.writeByte(1);
                o.writeUTF("Ng\u01b0\u1eddi ch\u01a1i: " + text);
            });
        }
    }
}
