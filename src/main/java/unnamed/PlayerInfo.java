package unnamed;

/** A player: id and name. */
public class PlayerInfo {
    public int id;
    /**
     * Starts empty rather than null.
     */
    public String name = "";
}
