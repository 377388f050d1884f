package unnamed;

/** The signed-in player, from the server's login reply. */
public final class LocalPlayer {
    public int id;
    public String name;
    /**
     * Updated in place by MONEY messages.
     */
    public int money;
    public int status;
}
