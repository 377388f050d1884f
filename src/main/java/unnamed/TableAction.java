package unnamed;

import main.GameMidlet;

/** The board-game table's commands: 0 start a match of GameState.gameType, 1 place a stone at the cursor, 2 leave for the hub. */
final class TableAction implements Callback {
    private final int kind;

    TableAction(int kind) {
        this.kind = kind;
    }

    public final void run() {
        CountdownScreen screen = CountdownScreen.getInstance();
        if (kind == 0) {
            Match.getInstance().start(GameState.gameType);
        } else if (kind == 1) {
            Board board = Board.current;
            // Places only on the local player's turn, and finishes only after a placement
            // succeeds.
            if (screen.currentPlayer == GameMidlet.player.id && board.place(board.cursorX, board.cursorY)) {
                screen.onFinish();
            }
        } else {
            // LEAVE is sent only during a match. The countdown resets either way before the hub
            // shows.
            if (BoardGameScreen.playing) {
                new Message(Message.LEAVE).send();
            }
            screen.onReset();
            Navigator.getInstance().show();
        }
    }
}
