package unnamed;

import java.util.Vector;

/** The shop from the server: the items of the page the quantity popup is for, and the packs (page 1). */
public final class Shop {
    /**
     * Starts empty, not null, so loops can run before the server sends anything.
     */
    public static ShopItem[] items = new ShopItem[0];
    public static Vector packs = new Vector();
}
