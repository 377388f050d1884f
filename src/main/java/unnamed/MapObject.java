package unnamed;

/** SKELETON (issue 7): a thing on the hub map. */
public class MapObject {
    public int posX;
    public int posY;
}
