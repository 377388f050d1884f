package unnamed;

import java.util.Vector;

/** SKELETON (issue 5): the shop's items and packs, from the server. */
public final class Shop {
    public static ShopItem[] items = new ShopItem[0];
    public static Vector packs = new Vector();
}
