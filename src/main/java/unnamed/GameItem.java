package unnamed;

/** An item of the game, by its id. */
public class GameItem {
    public short id;
    public String name = "";

    /**
     * Navigator.showItems passes -1 when the item's flag is set.
     */
    public GameItem(short id) {
        this.id = id;
    }
}
