/*
 * Plays one five-in-a-row game against the in-test server and then checks the Board rules without
 * a network. The first test picks a game from the game menu and answers the GAME_START request. It
 * then places five stones along row 10 while scripted MOVE messages echo them and add the
 * opponent's stones on row 12. The fifth stone goes out as FINISH, and a GAME_END message closes
 * the game. waitForTurn polls the screen's currentPlayer after each scripted message, so that each
 * key press lands only after the screen has applied that message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import main.GameCanvas;

public class CaroTest {

    @Test
    public void fiveStonesChosenFromTheGameMenuWinAndReturnToTheLobby() throws Exception {
        // Player 7 signs in with no money, and the MAP request that follows sign-in has already
        // been read.
        TestSupport.Server server = TestSupport.Server.connect(0);
        GameMenuScreen.getInstance().initialize();
        // From entry 0, the two RIGHT presses move to the entry whose index the test expects as
        // the first byte of the GAME_START request.
        GameMenuScreen.getInstance().selectedIndex = 0;
        TestSupport.press(TestSupport.RIGHT);
        TestSupport.press(TestSupport.RIGHT);
        TestSupport.press(TestSupport.LEFT_SOFT);
        final CountdownScreen table = CountdownScreen.getInstance();
        assertSame(table, GameCanvas.currentScreen);
        TestSupport.press(TestSupport.LEFT_SOFT);
        assertEquals("Caro", 2, server.read(Message.GAME_START).readByte());
        DataOutputStream start = server.reply();
        // The first int is the signed-in player's id, and the loop's first wait expects
        // currentPlayer to become 7, so this reply gives player 7 the first turn.
        start.writeInt(7);
        start.writeInt(30);
        server.send(Message.GAME_START);
        // The cursor starts at column 10, and each pass leaves it one column further right, so the
        // stones go to (10,10) through (14,10).
        for (int x = 10; x < 15; ++x) {
            waitForTurn(table, 7);
            TestSupport.press(TestSupport.FIRE);
            // Stones 10 to 13 go out as MOVE, while the fifth stone, at 14, completes the line and
            // is sent as FINISH instead.
            DataInputStream move = server.read(x < 14 ? Message.MOVE : Message.FINISH);
            assertEquals(x, move.readByte());
            assertEquals(10, move.readByte());
            if (x < 14) {
                // After echoing the player's stone, the turn passes to 99, so the FIRE after RIGHT
                // hits the opponent's turn; the opponent's stone then returns the turn to 7.
                stone(server, table, 7, x, 99);
                TestSupport.press(TestSupport.RIGHT);
                TestSupport.press(TestSupport.FIRE); // the opponent's turn: nothing is sent
                stone(server, table, 99, x, 7);
                TestSupport.press(TestSupport.LEFT);
                TestSupport.press(TestSupport.FIRE); // an occupied cell: nothing is sent
                TestSupport.press(TestSupport.RIGHT);
            }
        }
        // The GAME_END payload carries the signed-in player's id, and the test expects the win
        // text to follow.
        server.reply().writeInt(7);
        server.send(Message.GAME_END);
        // playing is a static flag, so the wait also keeps the next test from starting while a
        // game is still marked as running.
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            public boolean holds() {
                return !BoardGameScreen.playing;
            }
        }));
        assertEquals(Texts.win, BoardGameScreen.messages.lastElement());
        // After the game, the table's left command is the shared start command again, the one
        // labelled the lobby.
        assertSame("the lobby", BoardGameScreen.startCommand, table.leftCommand);
        server.close();
    }

    /** A stone of the server's MOVE: the player's echoed (row 10), or the opponent's (row 12). */
    private static void stone(TestSupport.Server server, CountdownScreen table, int player, int x, int next) throws Exception {
        DataOutputStream out = server.reply();
        out.writeInt(player);
        out.writeByte(x);
        out.writeByte(player == 7 ? 10 : 12);
        out.writeInt(next);
        server.send(Message.MOVE);
        // Waiting here keeps the next key press from reaching the screen before it has applied
        // this MOVE.
        waitForTurn(table, next);
    }

    /**
     * The wait fails the test if currentPlayer does not reach the given id within
     * TestSupport.waitFor's limit.
     */
    private static void waitForTurn(final CountdownScreen table, final int player) throws Exception {
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            public boolean holds() {
                return table.currentPlayer == player;
            }
        }));
    }

    @Test
    public void fiveInEachDirectionWinsFourDoesNotAndAnOccupiedCellTakesNoStone() {
        // Signing in without a server is enough here, because Board is used directly.
        TestSupport.signIn(0);
        // The four directions are horizontal, vertical and the two diagonals; {1,-1}, for example,
        // places (9,7), (10,6), (11,5) and (12,4).
        int[][] directions = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};
        for (int d = 0; d < 4; ++d) {
            Board board = new Board();
            // The four stones leave (8,8) free, so the fifth stone closes the line at one end.
            for (int i = 1; i < 5; ++i) {
                assertTrue(board.place(8 + i * directions[d][0], 8 + i * directions[d][1]));
            }
            assertFalse("four", board.hasWinner());
            assertTrue(board.place(8, 8));
            assertTrue("five", board.hasWinner());
            // Once there is a winner, place refuses any cell, even a far empty one.
            assertFalse("none after five", board.place(0, 0));
        }
        Board board = new Board();
        // A cell marked through placeMove counts as occupied for place.
        board.placeMove(3, 3);
        assertFalse(board.place(3, 3));
        // A free cell takes a stone once and refuses a second.
        assertTrue(board.place(4, 4));
        assertFalse(board.place(4, 4));
    }
}
