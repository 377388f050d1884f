package unnamed;

/** The game chosen in the game menu (0 Tien Len, 1 Phom, 2 Caro, 3 Co Tuong). */
public final class GameState {
    /**
     * Static, so the choice outlives any one screen until the next pick.
     */
    public static byte gameType;
}
