// Part of the STAND-IN for the game's server (see GameServer.java): the top-up menu and the rich texts
// that answer it. It stands in for the billing service too: every card code is refused as unpaid.
import java.io.*;

class TopUp {
    static final byte RICH_TEXT = 40, REPLY = 41, MENU = 42, SELECT = 43, CODE = 44;

    /** The menu: title, state (1: code entry), mode, then each option's kind (0 string, 1 URL, 2 reload, 3 card code), label, value. */
    static void menu(GameServer server) throws IOException {
        server.send(MENU, o -> {
            o.writeUTF("N\u1ea1p ti\u1ec1n");
            o.writeByte(1);
            o.writeByte(0);
            String[] options = {"3", "N\u1ea1p th\u1ebb c\u00e0o", "card", "0", "G\u00f3i 10.000 xu", "pack10",
                    "1", "N\u1ea1p qua web", "http://localhost/naptien", "2", "T\u1ea3i l\u1ea1i", ""};
            o.writeByte(options.length / 3);
            for (int i = 0; i < options.length; i += 3) {
                o.writeByte(Integer.parseInt(options[i]));
                o.writeUTF(options[i + 1]);
                o.writeUTF(options[i + 2]);
            }
        });
    }

    /** A rich text: title, raw text, mode, the image ids. */
    static void richText(GameServer server, String title, String text, int mode, int... images) throws IOException {
        server.send(RICH_TEXT, o -> {
            o.writeUTF(title);
            o.writeUTF(text);
            o.writeByte(mode);
            o.writeByte(images.length);
            for (int id : images) {
                o.writeShort(id);
            }
        });
    }

    /** The pack offer: a centred title, a separator, a paragraph, an image, small print; OK (mode 1) buys it. */
    static void select(GameServer server, String value) throws IOException {
        richText(server, "G\u00f3i 10.000 xu",
                "\u01192G\u00f3i 10.000 xu\u00b6ff8800\u00b6B\u1ea1n nh\u1eadn 10.000 xu \u0111\u1ec3 ch\u01a1i Ti\u1ebfn L\u00ean, Ph\u1ecfm, Caro v\u00e0 C\u1edd T\u01b0\u1edbng,"
                + " mua v\u1eadt ph\u1ea9m trong c\u1eeda h\u00e0ng v\u00e0 t\u1eb7ng qu\u00e0 cho b\u1ea1n b\u00e8.\u00b6\u00b51,17,0\u00b5"
                + "\u0118Ph\u00ed d\u1ecbch v\u1ee5 t\u00ednh theo nh\u00e0 m\u1ea1ng c\u1ee7a b\u1ea1n.\u00b6"
                + "Xu \u0111\u01b0\u1ee3c c\u1ed9ng ngay sau khi giao d\u1ecbch th\u00e0nh c\u00f4ng. M\u1ed7i ng\u00e0y b\u1ea1n c\u00f3 th\u1ec3 mua t\u1ed1i \u0111a n\u0103m g\u00f3i."
                + " N\u1ebfu c\u00f3 l\u1ed7i, h\u00e3y li\u00ean h\u1ec7 b\u1ed9 ph\u1eadn h\u1ed7 tr\u1ee3 trong m\u1ee5c Tr\u00f2 chuy\u1ec7n.\u00b6"
                + "\u01192Ch\u1ecdn OK \u0111\u1ec3 mua\u00b6", 1, 1);
    }

    static void code(GameServer server, int code) throws IOException {
        richText(server, "N\u1ea1p th\u1ebb", "M\u00e3 th\u1ebb " + code + " ch\u01b0a \u0111\u01b0\u1ee3c thanh to\u00e1n.", -1);
    }

    /** OK on the pack offer (mode 1): the billing service refuses it as unpaid. */
    static void reply(GameServer server, byte mode) throws IOException {
        server.info("G\u00f3i 10.000 xu ch\u01b0a \u0111\u01b0\u1ee3c thanh to\u00e1n.");
    }
}
