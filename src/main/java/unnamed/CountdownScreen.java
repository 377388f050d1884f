/*
 * Runs one turn-based board match on top of BoardGameScreen. start sets the turn owner and time
 * limit, clears the 20 by 20 grid, creates a new Board and renders its empty grid into
 * FormScreen's shared back buffer. Each frame, updateAnimation ticks the message countdown, the
 * turn timer and the board, and paintBackground shows either the lobby or the buffered grid with
 * the board and HUD. onMove restarts the turn deadline and applies the opponent's moves, while
 * onFinish sends the local last move or reports a won game through Match.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.GameMidlet;

public final class CountdownScreen extends BoardGameScreen {
    private static CountdownScreen instance;
    private int[][] grid = new int[20][20];
    /**
     * Frames left during which the shared message list is drawn; updateAnimation lowers it by one
     * per call until it reaches zero.
     */
    static int countdown;
    private static Board board;
    private static String statusText = null;

    public static CountdownScreen getInstance() {
        if (instance == null) {
            instance = new CountdownScreen();
            return instance;
        }
        return instance;
    }

    @Override
    public final void onReset() {
        super.onReset();
        if (board != null) {
            board.state = 0;
            board.reset();
            board.clear();
            CountdownScreen.redrawImage();
        }
    }

    public final void start(int playerId, int timeLimit) {
        BoardGameScreen.playing = true;
        leftCommand = BoardGameScreen.moveCommand;
        centerCommand = BoardGameScreen.leaveCommand;
        currentPlayer = playerId;
        BoardGameScreen.turnSeconds = timeLimit;
        for (int i = 0; i < 20; ++i) {
            for (int j = 0; j < 20; ++j) {
                grid[i][j] = -1;
            }
        }
        // Deadline in epoch milliseconds, e.g. a 30 second limit puts it 30000 ms after now;
        // onMove restarts it with the same length.
        BoardGameScreen.turnDeadline = System.currentTimeMillis() + (long)(timeLimit * 1000);
        board = new Board();
        // Has to follow the Board creation because redrawImage paints that board's grid into the
        // buffer.
        CountdownScreen.redrawImage();
        if (playerId == GameMidlet.player.id) {
            BoardGameScreen.showMessage(Texts.yourTurn, 65, -1);
        } else {
            Board.opponentStarts = true;
            BoardGameScreen.showMessage(Texts.opponentTurn, 65, -1);
        }
        board.state = 0;
    }

    @Override
    public final void handleInput() {
        super.handleInput();
        GameCanvas.refresh();
    }

    public final void onFinish() {
        GameCanvas.refresh();
        // Acts only when the game has ended or a local move is waiting; lastMove is cleared after
        // sending so the same move is not sent twice.
        if (Board.gameOver || board.lastMove != null) {
            currentPlayer = -1;
            if (board.hasWinner()) {
                Match.getInstance().finishGame(6, 10, 1, 0, board.lastMove[0], board.lastMove[1]);
            } else if (board.lastMove != null) {
                Match.getInstance().sendMove(board.lastMove[0], board.lastMove[1]);
                board.lastMove = null;
            }
        }
    }

    @Override
    public final void updateAnimation() {
        if (countdown > 0) {
            --countdown;
        }
        super.updateAnimation();
        updateTimer();
        if (BoardGameScreen.playing && board != null) {
            board.update();
        }
    }

    @Override
    public final void paint(Graphics g) {
        paintBackground(g);
        super.paint(g);
    }

    @Override
    public final void paintBackground(Graphics g) {
        if (!BoardGameScreen.playing) {
            GameCanvas.backgroundScreen.paintBackground(g);
            paintLobby(g);
            paintLobbyInfo(g);
        } else {
            GameCanvas.resetClip(g);
            g.drawImage(FormScreen.backBuffer, 0, 0, 0);
            if (board != null) {
                board.paint(g);
            }
            paintHud(g);
        }
        GameCanvas.resetClip(g);
        if (countdown > 0) {
            int y = GameCanvas.screenHeight - 65;
            // The loop walks the list backwards from 65 px above the bottom, one text line up per
            // entry, so the last entry sits lowest.
            for (int i = BoardGameScreen.messages.size() - 1; i >= 0; --i) {
                GameCanvas.font.drawString(g, (String)BoardGameScreen.messages.elementAt(i), 10, y, 0);
                y -= FormScreen.textHeight;
            }
        }
    }

    // renders the empty board into the shared back buffer
    private static void redrawImage() {
        // The buffer also covers the soft-key strip, so drawing it at 0,0 repaints the whole
        // canvas.
        FormScreen.backBuffer = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight + GameCanvas.softKeyHeight);
        Graphics graphics = FormScreen.backBuffer.getGraphics();
        FormScreen.fillBackground(graphics);
        board.paintGrid(graphics);
    }

    public final void onMove(int playerId, byte x, byte y, int nextPlayer) {
        BoardGameScreen.turnDeadline = System.currentTimeMillis() + (long)(BoardGameScreen.turnSeconds * 1000);
        currentPlayer = nextPlayer;
        // The player's own moves only set moveSent; the board is changed only for the opponent's
        // moves.
        if (playerId == GameMidlet.player.id) {
            Board.moveSent = true;
        } else {
            board.placeMove(x, y);
        }
    }
}
