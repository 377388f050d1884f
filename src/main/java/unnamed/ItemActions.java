package unnamed;

/** SKELETON (issue 5): using an item. */
public final class ItemActions {
    public static void use(GameItem item) {
    }
}
