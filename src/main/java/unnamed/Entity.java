package unnamed;

/** A thing of the hub map that belongs to a player. */
public class Entity extends MapObject {
    public int ownerId;
}
