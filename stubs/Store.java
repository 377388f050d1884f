// Part of the STAND-IN for the game's server (see GameServer.java): the shop and buying, the
// player's items and their use, answered from the data below.
import java.io.*;

class Store {
    static final byte SHOP = 30, BUY = 31, ITEMS = 32, USE_ITEM = 33;
    // the shop's pages; page 1 holds the packs, page 2 the wearables (kind 1); item id = 100 * page + index + 1
    static final String[] PAGES = {"V\u1eadt ph\u1ea9m", "G\u00f3i", "Trang ph\u1ee5c"};
    static final String[][] NAMES = {{"B\u00ecnh m\u00e1u", "Ph\u00e1o hoa", "Hoa h\u1ed3ng", "V\u00e9 may m\u1eafn"},
            {"G\u00f3i nh\u1ecf", "G\u00f3i l\u1edbn"}, {"M\u0169", "\u00c1o", "Gi\u00e0y"}};
    static final int[][] PRICES = {{1000, 2500, 500, 3000}, {9000, 20000}, {4000, 7000, 5000}};
    // the player's items: id, taken from the client's resources (1) or not, kind (99: confirm first), target
    static final int[][] OWNED = {{1, 0, 99, -1}, {2, 0, 1, -1}, {3, 0, 2, 1002}, {4, 1, 1, -1}};

    static void shop(GameServer s) throws IOException {
        s.send(SHOP, o -> {
            o.writeByte(PAGES.length);
            for (int p = 0; p < PAGES.length; ++p) {
                o.writeUTF(PAGES[p]);
                o.writeByte(NAMES[p].length);
                for (int i = 0; i < NAMES[p].length; ++i) {
                    o.writeInt(100 * p + i + 1);
                    o.writeUTF(NAMES[p][i]);
                    o.writeUTF(NAMES[p][i] + " cho nh\u00e2n v\u1eadt c\u1ee7a b\u1ea1n");
                    o.writeShort(4 * p + i);
                    o.writeByte(p == 2 ? 1 : 0);
                    o.writeInt(PRICES[p][i]);
                    o.writeInt(0);
                }
            }
        });
    }

    static void buy(GameServer s, DataInputStream in) throws IOException {
        int id = in.readInt(), quantity = in.readByte(), p = id / 100, i = id % 100 - 1;
        int cost = PRICES[p][i] * quantity;
        if (cost > s.money) {
            s.info("Kh\u00f4ng \u0111\u1ee7 xu: c\u1ea7n " + cost + " xu, b\u1ea1n c\u00f3 " + s.money + " xu.");
            return;
        }
        s.money -= cost;
        s.send(GameServer.MONEY, o -> o.writeInt(s.money));
        s.info("B\u1ea1n \u0111\u00e3 mua " + quantity + " " + NAMES[p][i] + ".");
    }

    static void items(GameServer s) throws IOException {
        s.send(ITEMS, o -> {
            o.writeByte(OWNED.length);
            for (int[] item : OWNED) {
                o.writeShort(item[0]);
                o.writeBoolean(item[1] == 1);
                o.writeUTF(NAMES[0][item[0] - 1]);
                o.writeByte(item[2]);
                o.writeInt(item[3]);
                o.writeUTF(item[3] == -1 ? "" : "T\u1eb7ng " + NAMES[0][item[0] - 1] + " cho ng\u01b0\u1eddi ch\u01a1i " + item[3] + "?");
            }
        });
    }

    static void use(GameServer s, DataInputStream in) throws IOException {
        int id = in.readShort(), target = in.readInt();
        s.info("B\u1ea1n \u0111\u00e3 d\u00f9ng " + NAMES[0][id - 1] + (target == -1 ? "." : " cho ng\u01b0\u1eddi ch\u01a1i " + target + "."));
    }
}
