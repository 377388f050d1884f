package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The 20x20 Caro board: stones of both sides, the cursor, and five in a row. */
public final class Board {
    public static final int SIZE = 20;
    /** The board of the match on. */
    static Board current;
    /** The player's last stone made five. */
    public static boolean gameOver;
    /** The server has echoed the player's last stone. */
    public static boolean moveSent;
    /** The opponent plays first (X), the player plays O. */
    public static boolean opponentStarts;
    /** The player's stone not yet sent: {x, y}. */
    public int[] lastMove;
    /** Ticks of the cursor's blink. */
    public int state;
    int cursorX;
    int cursorY;
    /** 0 empty, 1 the player's stone, 2 the opponent's. */
    private byte[][] cells = new byte[SIZE][SIZE];
    /**
     * A 240-pixel screen gives 12-pixel cells, and the leftover width is split to centre the
     * board.
     */
    private final int cell = GameCanvas.screenWidth / SIZE;
    private final int left = (GameCanvas.screenWidth - SIZE * cell) / 2;
    /**
     * Leaves room for the HUD strip, which is one line plus 2 pixels tall.
     */
    private final int top = Layout.lineHeight + 4;

    public Board() {
        current = this;
        reset();
    }

    /** Puts the cursor back in the middle and forgets the last match's flags. */
    public final void reset() {
        // These flags are static, so a new board clears them for every reader.
        gameOver = moveSent = opponentStarts = false;
        lastMove = null;
        cursorX = cursorY = SIZE / 2;
    }

    public final void clear() {
        // Empties only the stones; the cursor and flags are kept.
        cells = new byte[SIZE][SIZE];
    }

    /** Places the player's stone on an empty cell while the match is on; it becomes lastMove. */
    public final boolean place(int x, int y) {
        // x and y must be 0 to 19, and no stone is placed after a winning one.
        if (gameOver || cells[x][y] != 0) {
            return false;
        }
        cells[x][y] = 1;
        lastMove = new int[] {x, y};
        // Only the player's stones are checked here.
        gameOver = hasWinner();
        return true;
    }

    /** The opponent's stone. */
    public final void placeMove(int x, int y) {
        cells[x][y] = 2;
    }

    /** The player's last stone makes five (or more) in a row, column or diagonal. */
    public final boolean hasWinner() {
        if (lastMove == null) {
            return false;
        }
        // d 0 is the row, 1 the column, 2 the down diagonal and 3 the up diagonal.
        for (int d = 0; d < 4; ++d) {
            int dx = d == 1 ? 0 : 1;
            int dy = d == 0 ? 0 : d == 3 ? -1 : 1;
            // Both counts include lastMove, so more than 5 means at least five stones: 3 each way
            // makes 6, which is five stones.
            if (count(dx, dy) + count(-dx, -dy) > 5) {
                return true;
            }
        }
        return false;
    }

    /** The stones of the player's side from lastMove in one direction, lastMove included. */
    private int count(int dx, int dy) {
        int n = 0;
        // Stops at the edge or at a cell that is not the player's.
        for (int x = lastMove[0], y = lastMove[1]; x >= 0 && y >= 0 && x < SIZE && y < SIZE && cells[x][y] == 1; x += dx, y += dy) {
            ++n;
        }
        return n;
    }

    /** Arrows and taps move the cursor. */
    public final void update() {
        ++state;
        // Each arrow moves one cell per tick, and opposite arrows in the same tick cancel; both
        // are consumed.
        cursorX += (GameCanvas.isKeyPressed(6) ? 1 : 0) - (GameCanvas.isKeyPressed(4) ? 1 : 0);
        cursorY += (GameCanvas.isKeyPressed(8) ? 1 : 0) - (GameCanvas.isKeyPressed(2) ? 1 : 0);
        if (GameCanvas.pointerPressed && GameCanvas.isPointerIn(left, top, SIZE * cell, SIZE * cell)) {
            // The tap is not consumed here.
            cursorX = (GameCanvas.pointerX - left) / cell;
            cursorY = (GameCanvas.pointerY - top) / cell;
        }
        cursorX = Math.min(SIZE - 1, Math.max(0, cursorX));
        cursorY = Math.min(SIZE - 1, Math.max(0, cursorY));
    }

    /** The empty board. */
    public final void paintGrid(Graphics g) {
        g.setColor(0x8090a0);
        // SIZE + 1 lines each way border the 20 cells.
        for (int i = 0; i <= SIZE; ++i) {
            g.drawLine(left + i * cell, top, left + i * cell, top + SIZE * cell);
            g.drawLine(left, top + i * cell, left + SIZE * cell, top + i * cell);
        }
    }

    /** The stones (the first player's are X) and the cursor. */
    public final void paint(Graphics g) {
        for (int x = 0; x < SIZE; ++x) {
            for (int y = 0; y < SIZE; ++y) {
                int px = left + x * cell + 2;
                int py = top + y * cell + 2;
                int size = cell - 4;
                // X marks the side that started: the player's stones when opponentStarts is false,
                // otherwise the opponent's.
                if (cells[x][y] != 0 && (cells[x][y] == 1) != opponentStarts) {
                    g.setColor(0xd02020);
                    g.drawLine(px, py, px + size, py + size);
                    g.drawLine(px, py + size, px + size, py);
                } else if (cells[x][y] != 0) {
                    g.setColor(0x2040c0);
                    g.drawArc(px, py, size, size, 0, 360);
                }
            }
        }
        // Bit 3 of the tick count changes the cursor's shade every 8 ticks.
        g.setColor((state & 8) == 0 ? 0x00a000 : 0x004000);
        g.drawRect(left + cursorX * cell, top + cursorY * cell, cell, cell);
    }
}
