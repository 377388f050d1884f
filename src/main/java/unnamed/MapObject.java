package unnamed;

/** A thing at a place of the hub map. */
public class MapObject {
    /**
     * Position on the hub map; both start at 0.
     */
    public int posX;
    public int posY;
}
