// Part of the STAND-IN for the game's server (see GameServer.java): a Caro table where the server
// plays the other side. Client to server: GAME_START [byte gameType], MOVE and FINISH [byte x, byte y],
// LEAVE []. Server to client: GAME_START [int firstPlayer, int turnSeconds],
// MOVE [int playerId, byte x, byte y, int nextPlayer], GAME_END [int winnerId].
import java.io.*;

class Caro {
    static final byte GAME_START = 50, MOVE = 51, FINISH = 52, GAME_END = 53, LEAVE = 54;
    static final int SIZE = 20, SERVER_ID = 1000, CARO = 2;
    final GameServer server;
    /** 0 empty, 1 the player's stone, 2 the server's; null when no match is on. */
    int[][] cells;

    Caro(GameServer server) {
        this.server = server;
    }

    void start(DataInputStream in) throws IOException {
        if (in.readByte() != CARO) {
            server.info("Tr\u00f2 ch\u01a1i n\u00e0y ch\u01b0a c\u00f3 tr\u00ean m\u00e1y ch\u1ee7.");
            return;
        }
        cells = new int[SIZE][SIZE];
        server.send(GAME_START, o -> { o.writeInt(server.playerId); o.writeInt(30); });
    }

    /** The player's stone (MOVE or FINISH): echoed, then the server's own stone, the one making its longest line. */
    void move(DataInputStream in) throws IOException {
        int x = in.readByte(), y = in.readByte();
        if (cells == null || cells[x][y] != 0 || place(x, y, 1, server.playerId, SERVER_ID)) {
            return;
        }
        int best = -1, bx = 0, by = 0;
        for (int i = 0; i < SIZE; ++i) {
            for (int j = 0; j < SIZE; ++j) {
                if (cells[i][j] == 0) {
                    cells[i][j] = 2;
                    int score = longest(i, j) * 64 - Math.abs(i - SIZE / 2) - Math.abs(j - SIZE / 2);
                    cells[i][j] = 0;
                    if (score > best) {
                        best = score;
                        bx = i;
                        by = j;
                    }
                }
            }
        }
        if (best >= 0) {
            place(bx, by, 2, SERVER_ID, server.playerId);
        }
    }

    /** Puts a stone and tells the client; ends the match when it makes five. True when it ended. */
    boolean place(int x, int y, int side, int id, int next) throws IOException {
        cells[x][y] = side;
        server.send(MOVE, o -> { o.writeInt(id); o.writeByte(x); o.writeByte(y); o.writeInt(next); });
        if (longest(x, y) < 5) {
            return false;
        }
        cells = null;
        server.send(GAME_END, o -> o.writeInt(id));
        return true;
    }

    /** The longest line of the stone's side through (x, y). */
    int longest(int x, int y) {
        int best = 0;
        for (int[] d : new int[][] {{1, 0}, {0, 1}, {1, 1}, {1, -1}}) {
            int n = 1;
            for (int s = -1; s <= 1; s += 2) {
                for (int i = x + s * d[0], j = y + s * d[1]; i >= 0 && j >= 0 && i < SIZE && j < SIZE && cells[i][j] == cells[x][y]; i += s * d[0], j += s * d[1]) {
                    ++n;
                }
            }
            best = Math.max(best, n);
        }
        return best;
    }
}
