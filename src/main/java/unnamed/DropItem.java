package unnamed;

/** SKELETON (issue 7): an item dropped on the hub map. */
public class DropItem extends MapObject {
    public int itemId;
}
