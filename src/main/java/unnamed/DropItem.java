package unnamed;

/** An item dropped on the hub map for the pieces of its group to collect. */
public class DropItem extends MapObject {
    public int itemId;
    public byte group;
}
