package unnamed;

import java.util.Vector;

/** SKELETON (issue 7): the hub map. */
public final class World {
    public static Vector entities = new Vector();
    public static Vector items = new Vector();

    public static boolean isInside(int x, int y) {
        return true;
    }
}
