package unnamed;

import java.io.IOException;

/** The requests of a board-game match: start, a stone, the winning stone. */
public final class Match {
    private static Match instance;

    public static Match getInstance() {
        if (instance == null) {
            instance = new Match();
        }
        return instance;
    }

    /** Asks the server to start a match of the game type: GAME_START [byte gameType]. */
    public final void start(int gameType) {
        // -1 as the second value writes a single byte.
        send(Message.GAME_START, gameType, -1);
    }

    /** The winning stone: FINISH [byte x, byte y]; the server does not use the first four codes (6, 10, 1, 0 from CountdownScreen). */
    public final void finishGame(int a, int b, int c, int d, int x, int y) {
        send(Message.FINISH, x, y);
    }

    /** A stone: MOVE [byte x, byte y]. */
    public final void sendMove(int x, int y) {
        send(Message.MOVE, x, y);
    }

    /**
     * Both values go out as single bytes: only the low 8 bits survive, so values above 127 arrive
     * negative.
     */
    private static void send(byte command, int first, int second) {
        Message message = new Message(command);
        try {
            message.out.writeByte(first);
            // A negative second value writes no second byte.
            if (second >= 0) {
                message.out.writeByte(second);
            }
        } catch (IOException e) {
        }
        message.send();
    }
}
