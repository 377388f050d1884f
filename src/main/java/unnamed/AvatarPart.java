package unnamed;

/** A part of a player's avatar (body, hair, clothes...): its id and its picture. */
public final class AvatarPart {
    public short id;
    /**
     * The constructor does not set this; it stays null until a picture is assigned.
     */
    public SpriteItem item;

    public AvatarPart(short id) {
        this.id = id;
    }
}
