// Part of the STAND-IN for the game's server (see GameServer.java): the friend list, the server
// lists that its options open (type 0, two pages) and the answers to the actions on a player.
import java.io.*;
import java.util.*;

class Friends {
    static final byte FRIEND_LIST = 20, PLAYER_ACTION = 23;
    static final String[] NAMES = {"Lan", "Minh", "Hoa", "Tu\u1ea5n", "Mai", "H\u00f9ng", "Th\u1ea3o", "D\u0169ng", "Linh", "Nam", "Trang", "Khoa", "Vy"};
    final List<Integer> friends = new ArrayList<>();

    Friends() {
        for (int i = 0; i < NAMES.length; ++i) friends.add(i);
    }

    /** The friend list (key "friendlist"), with two options. */
    void sendList(GameServer server, byte command) throws IOException {
        server.send(command, o -> {
            if (command == FRIEND_LIST) o.writeUTF("friendlist");
            o.writeUTF("B\u1ea1n b\u00e8 (" + friends.size() + ")");
            o.writeInt(1);
            o.writeByte(1);
            o.writeByte(0);
            o.writeShort(friends.size());
            for (int i : friends) {
                o.writeByte(2);
                o.writeShort(10 + i);
                o.writeShort(30 + i % 3);
                o.writeInt(2000 + i);
                o.writeShort(i % 4 == 0 ? 5 : -1);
                o.writeUTF(NAMES[i]);
                o.writeUTF(i % 3 == 0 ? "\u0110ang ch\u01a1i C\u1edd T\u01b0\u1edbng \u1edf ph\u00f2ng 3, ai r\u1ea3nh v\u00e0o xem nh\u00e9!" : i % 3 == 1 ? "Tr\u1ef1c tuy\u1ebfn" : "V\u1eafng m\u1eb7t");
            }
            o.writeByte(2);
            o.writeByte(1);
            o.writeUTF("X\u1ebfp h\u1ea1ng");
            o.writeByte(2);
            o.writeUTF("Ng\u01b0\u1eddi m\u1edbi");
        });
    }

    /** Page 0 or 1 of the type-0 list that option 1 or 2 opens (list id 10 + option). */
    void sendPage(GameServer server, int listId, int page) throws IOException {
        server.send(FRIEND_LIST, o -> {
            o.writeUTF("list" + listId);
            o.writeUTF((listId == 11 ? "X\u1ebfp h\u1ea1ng" : "Ng\u01b0\u1eddi m\u1edbi") + " - trang " + (page + 1) + "/2");
            o.writeInt(listId);
            o.writeByte(0);
            o.writeByte(page);
            o.writeShort(6);
            for (int i = 0; i < 6; ++i) {
                int rank = page * 6 + i + 1;
                o.writeShort(40 + i);
                o.writeUTF(rank + ". " + NAMES[(rank + listId) % NAMES.length]);
                o.writeUTF((20 - rank) * 1000 + " \u0111i\u1ec3m");
            }
            o.writeByte(0);
        });
    }

    void handle(GameServer server, byte command, DataInputStream in) throws IOException {
        if (command == FRIEND_LIST) {
            sendList(server, FRIEND_LIST);
        } else if (command == 21) { // an option: key, list id, page, option id
            in.readUTF();
            in.readInt();
            in.readByte();
            sendPage(server, 10 + in.readByte(), 0);
        } else if (command == 22) { // the next page: list id, page shown
            sendPage(server, in.readInt(), (in.readByte() + 1) % 2);
        } else { // an action on a player: id, action
            int id = in.readInt(), action = in.readByte();
            String name = id >= 2000 && id < 2000 + NAMES.length ? NAMES[id - 2000] : "#" + id;
            if (action == 2 && friends.remove((Integer)(id - 2000))) {
                sendList(server, PLAYER_ACTION);
                server.info("\u0110\u00e3 x\u00f3a " + name + " kh\u1ecfi danh s\u00e1ch b\u1ea1n.");
            } else {
                server.info(action == 0 ? name + ": c\u1ea5p " + (id % 10 + 1) + ", " + (id % 7) + " tr\u1eadn th\u1eafng."
                        : "\u0110\u00e3 g\u1eedi l\u1eddi m\u1eddi ch\u01a1i t\u1edbi " + name + ".");
            }
        }
    }
}
