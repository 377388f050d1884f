package unnamed;

/** SKELETON (issue 3): the requests of a board-game match. */
public final class Match {
    private static Match instance;

    public static Match getInstance() {
        if (instance == null) {
            instance = new Match();
        }
        return instance;
    }

    public final void finishGame(int a, int b, int c, int d, int x, int y) {
    }

    public final void sendMove(int x, int y) {
    }
}
