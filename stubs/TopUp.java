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
            String[] options = {"3", "N\u1ea1p th\u1ebb c\u00e0o", "card", "0", "G\u00f3i xu", "packs",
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

    /** The packs: a centred title, a separator, an image, the price list, small print; OK (mode 1) buys it. */
    static void select(GameServer server, String value) throws IOException {
        StringBuilder text = new StringBuilder("\u01192B\u1ea3ng gi\u00e1\u00b6ff8800\u00b6\u00b51,17,0\u00b5");
        for (int i = 1; i <= 12; ++i) {
            text.append(i * 10).append(".000 xu: ").append(i * 10).append(".000 \u0111\u00b6");
        }
        richText(server, "G\u00f3i xu", text + "\u0118Ph\u00ed t\u00ednh theo nh\u00e0 m\u1ea1ng.\u00b6", 1, 1);
    }

    static void code(GameServer server, int code) throws IOException {
        richText(server, "N\u1ea1p th\u1ebb", "M\u00e3 th\u1ebb " + code + " ch\u01b0a \u0111\u01b0\u1ee3c thanh to\u00e1n.", -1);
    }

    /** OK on the pack offer (mode 1): the billing service refuses it as unpaid. */
    static void reply(GameServer server, byte mode) throws IOException {
        server.info("Giao d\u1ecbch ch\u01b0a \u0111\u01b0\u1ee3c thanh to\u00e1n.");
    }
}
