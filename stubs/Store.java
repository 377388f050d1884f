// Part of the STAND-IN for the game's server (see GameServer.java): the shop, buying, the player's items and their use.
import java.io.*;

class Store {
    static final byte SHOP = 30, BUY = 31, ITEMS = 32, USE_ITEM = 33;
    // pages (1: packs, 2: wearables, kind 1) of items; item id = 100 * page + index + 1
    static final String[] PAGES = {"V\u1eadt ph\u1ea9m", "G\u00f3i", "Trang ph\u1ee5c"};
    static final String[][] NAMES = {{"B\u00ecnh m\u00e1u", "Ph\u00e1o hoa", "Hoa h\u1ed3ng", "V\u00e9 may m\u1eafn"},
            {"G\u00f3i nh\u1ecf", "G\u00f3i l\u1edbn"}, {"M\u0169", "\u00c1o", "Gi\u00e0y"}};
    static final int[][] PRICES = {{1000, 2500, 500, 3000}, {9000, 20000}, {4000, 7000, 5000}};
    // the player's items (named as page 0): id, from the client's resources, kind (99: confirm first), target
    static final int[][] OWNED = {{1, 0, 99, -1}, {2, 0, 1, -1}, {3, 0, 2, 1002}, {4, 1, 1, -1}};

    static void shop(GameServer s) throws IOException {
        s.send(SHOP, o -> {
            o.writeByte(3);
            for (int p = 0; p < 3; ++p) {
                o.writeUTF(PAGES[p]);
                o.writeByte(NAMES[p].length);
                for (int i = 0; i < NAMES[p].length; ++i) {
                    o.writeInt(100 * p + i + 1);
                    o.writeUTF(NAMES[p][i]);
                    o.writeUTF(NAMES[p][i] + " cho nh\u00e2n v\u1eadt");
                    o.writeShort(4 * p + i);
                    o.writeByte(p / 2);
                    o.writeInt(PRICES[p][i]);
                    o.writeInt(0);
                }
            }
        });
    }

    static void buy(GameServer s, DataInputStream in) throws IOException {
        int id = in.readInt(), n = in.readByte(), cost = PRICES[id / 100][id % 100 - 1] * n;
        if (cost > s.money) {
            s.info("Kh\u00f4ng \u0111\u1ee7 xu: c\u1ea7n " + cost + " xu.");
            return;
        }
        s.money -= cost;
        s.send(GameServer.MONEY, o -> o.writeInt(s.money));
        s.info("\u0110\u00e3 mua " + n + " " + NAMES[id / 100][id % 100 - 1] + ".");
    }

    static void items(GameServer s) throws IOException {
        s.send(ITEMS, o -> {
            o.writeByte(4);
            for (int[] item : OWNED) {
                String name = NAMES[0][item[0] - 1];
                o.writeShort(item[0]);
                o.writeBoolean(item[1] == 1);
                o.writeUTF(name);
                o.writeByte(item[2]);
                o.writeInt(item[3]);
                o.writeUTF("T\u1eb7ng " + name + " cho ng\u01b0\u1eddi ch\u01a1i " + item[3] + "?");
            }
        });
    }

    static void use(GameServer s, DataInputStream in) throws IOException {
        int id = in.readShort(), target = in.readInt();
        s.info("\u0110\u00e3 d\u00f9ng " + NAMES[0][id - 1] + (target < 0 ? "." : " cho ng\u01b0\u1eddi ch\u01a1i " + target + "."));
    }
}
