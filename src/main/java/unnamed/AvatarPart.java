package unnamed;

/** SKELETON (issue 4): a part of a player's avatar. */
public final class AvatarPart {
    public short id;

    public AvatarPart(short id) {
        this.id = id;
    }
}
