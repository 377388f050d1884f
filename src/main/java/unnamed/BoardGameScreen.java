package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

/** The board-game table: the lobby (start; leave, as in a match, on the center key) until the server starts a match, then the board, HUD and messages. */
public class BoardGameScreen extends FormScreen {
    /**
     * Shared by every table screen and made once, with the Texts current at class load.
     */
    public static CommandButton startCommand = new CommandButton(Texts.start, new TableAction(0));
    public static CommandButton moveCommand = new CommandButton(Texts.place, new TableAction(1));
    public static CommandButton leaveCommand = new CommandButton(Texts.leave, new TableAction(2));
    public static Vector messages = new Vector();
    public static boolean playing;
    public static long turnDeadline;
    public static int turnSeconds;
    public int currentPlayer;
    private int secondsLeft;

    public BoardGameScreen() {
        onReset();
    }

    /** Shows a text over the table for some ticks, in place of the one before (the third argument is not used). */
    public static void showMessage(String text, int ticks, int unused) {
        // Only one message is kept at a time; its time counts in CountdownScreen.countdown.
        messages.removeAllElements();
        messages.addElement(text);
        CountdownScreen.countdown = ticks;
    }

    /** Back to the lobby. */
    public void onReset() {
        playing = false;
        currentPlayer = -1;
        // The right command is left as it was.
        leftCommand = startCommand;
        centerCommand = leaveCommand;
    }

    public void updateTimer() {
        // Rounds up to whole seconds: 1500 ms left shows 2, and a passed deadline shows 0.
        secondsLeft = (int)((turnDeadline - System.currentTimeMillis() + 999) / 1000);
        if (secondsLeft < 0) {
            secondsLeft = 0;
        }
    }

    /** Whose turn it is and the seconds left of it. */
    public void paintHud(Graphics g) {
        g.setColor(0x303848);
        g.fillRect(0, 0, GameCanvas.screenWidth, Layout.lineHeight + 2);
        GameCanvas.font.color = 0xffffff;
        // GameMidlet.player must be set before the HUD is painted.
        GameCanvas.font.drawString(g, currentPlayer == GameMidlet.player.id ? Texts.yourTurn : Texts.opponentTurn, Layout.padding, 1, 0);
        GameCanvas.font.drawString(g, secondsLeft + "s", GameCanvas.screenWidth - Layout.padding, 1, 1);
        GameCanvas.font.color = 0;
    }

    public void paintLobby(Graphics g) {
        // A panel three lines tall at y 60; paintLobbyInfo writes on its first and third lines.
        GameCanvas.skin.drawPanel(g, 10, 60, GameCanvas.screenWidth - 20, 3 * Layout.lineHeight + 2 * Layout.padding, WindowFrame.colors[2], WindowFrame.colors[3], 1);
    }

    /** The lobby's game and what to do. */
    public void paintLobbyInfo(Graphics g) {
        // GameState.gameType is the index into Texts.games.
        GameCanvas.titleFont.drawString(g, Texts.games[GameState.gameType], GameCanvas.centerX, 60 + Layout.padding, 2);
        GameCanvas.font.drawString(g, Texts.lobbyHint, GameCanvas.centerX, 60 + Layout.padding + 2 * Layout.lineHeight, 2);
    }
}
