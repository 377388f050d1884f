package unnamed;

import java.util.Vector;

/** SKELETON (issue 7): the drops of the hub map, by group. */
public final class Drops {
    public static Vector[] lists = {new Vector(), new Vector(), new Vector()};

    public static void collect(int itemId, int ownerId) {
    }

    public static void refresh() {
    }
}
