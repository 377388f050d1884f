package unnamed;

/** The player chosen in a list, whose name the player menu shows. */
public final class Lobby {
    /**
     * Static: one choice shared by all lists until replaced.
     */
    public static PlayerInfo selectedPlayer;
}
