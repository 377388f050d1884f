package unnamed;

/** SKELETON (issue 7). */
public class Entity extends MapObject {
    public int ownerId;
}
