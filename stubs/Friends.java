// Part of the STAND-IN for the game's server (see GameServer.java): the friend list, the type-0
// lists of its two options (two pages each) and the answers to the actions on a player.
import java.io.*;
import java.util.*;

class Friends {
    static final String[] NAMES = {"Lan", "Minh", "Hoa", "Tu\u1ea5n", "Mai", "H\u00f9ng", "Th\u1ea3o", "D\u0169ng", "Linh", "Nam", "Trang", "Khoa", "Vy"};
    static final String[] STATUS = {"\u0110ang ch\u01a1i C\u1edd T\u01b0\u1edbng \u1edf ph\u00f2ng 3, ai r\u1ea3nh v\u00e0o xem nh\u00e9!", "Tr\u1ef1c tuy\u1ebfn", "V\u1eafng m\u1eb7t"};
    static final String[] OPTIONS = {"X\u1ebfp h\u1ea1ng", "Ng\u01b0\u1eddi m\u1edbi"};
    final List<Integer> friends = new ArrayList<>(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12));

    /** command 20 (key first) or 23: the list as the client's parseData reads it. */
    void sendList(GameServer server, int command) throws IOException {
        server.send((byte)command, o -> {
            if (command == 20) o.writeUTF("friendlist");
            o.writeUTF("B\u1ea1n b\u00e8 (" + friends.size() + ")");
            o.writeInt(1);
            o.writeByte(1);
            o.writeByte(0);
            o.writeShort(friends.size());
            for (int i : friends) {
                o.writeByte(1);
                o.writeShort(10 + i);
                o.writeInt(2000 + i);
                o.writeShort(i % 4 == 0 ? 5 : -1);
                o.writeUTF(NAMES[i]);
                o.writeUTF(STATUS[i % 3]);
            }
            o.writeByte(2);
            for (int i = 0; i < 2; ++i) {
                o.writeByte(i);
                o.writeUTF(OPTIONS[i]);
            }
        });
    }

    void sendPage(GameServer server, int listId, int page) throws IOException {
        server.send((byte)20, o -> {
            o.writeUTF("list" + listId);
            o.writeUTF(OPTIONS[listId - 10] + " " + (page + 1) + "/2");
            o.writeInt(listId);
            o.writeByte(0);
            o.writeByte(page);
            o.writeShort(6);
            for (int rank = page * 6 + 1; rank <= page * 6 + 6; ++rank) {
                o.writeShort(rank);
                o.writeUTF(rank + ". " + NAMES[(rank + listId) % 13]);
                o.writeUTF((20 - rank) * 1000 + " \u0111i\u1ec3m");
            }
            o.writeByte(0);
        });
    }

    void handle(GameServer server, byte command, DataInputStream in) throws IOException {
        if (command == 20) {
            sendList(server, 20);
        } else if (command == 21) { // key, list id, page, option id
            in.readUTF();
            in.readInt();
            in.readByte();
            sendPage(server, 10 + in.readByte(), 0);
        } else if (command == 22) { // list id, page shown
            sendPage(server, in.readInt(), (in.readByte() + 1) % 2);
        } else { // player id, action; 2 removes the friend: the new list, then a message
            int i = in.readInt() - 2000, action = in.readByte();
            if (action == 2 && friends.remove((Integer)i)) sendList(server, 23);
            server.info(NAMES[i % 13] + (action == 0 ? ": c\u1ea5p " + (i + 1) : action == 1 ? ": \u0111\u00e3 m\u1eddi ch\u01a1i." : ": \u0111\u00e3 x\u00f3a."));
        }
    }
}
