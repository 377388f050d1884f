package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/** An item of the shop (also a chat item): id, name, description, icon, kind and prices (money, gold). */
public final class ShopItem {
    public int id;
    public String name;
    public String description;
    public int iconIndex;
    public int kind;
    /**
     * Index 0 is money, 1 gold, in the order they are read.
     */
    public int[] prices = new int[2];

    /** Reads an item as the server sends it: int id, UTF name, UTF description, short icon, byte kind, int price, int gold price. */
    public static ShopItem read(DataInputStream in) throws IOException {
        ShopItem item = new ShopItem();
        item.id = in.readInt();
        item.name = in.readUTF();
        item.description = in.readUTF();
        // Icon is a signed short and kind a signed byte; both are widened to int.
        item.iconIndex = in.readShort();
        item.kind = in.readByte();
        item.prices[0] = in.readInt();
        item.prices[1] = in.readInt();
        return item;
    }
}
