package unnamed;

import javax.microedition.lcdui.Graphics;

/** SKELETON (issue 3): the 20x20 Caro board. */
public final class Board {
    public static boolean gameOver;
    public static boolean moveSent;
    public static boolean opponentStarts;
    public int[] lastMove;
    public int state;

    public final void clear() {
    }

    public final boolean hasWinner() {
        return false;
    }

    public final void paint(Graphics g) {
    }

    public final void paintGrid(Graphics g) {
    }

    public final void placeMove(int x, int y) {
    }

    public final void reset() {
    }

    public final void update() {
    }
}
