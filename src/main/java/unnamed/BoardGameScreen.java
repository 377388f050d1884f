package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** SKELETON (issue 3): the board-game table: lobby, then board, HUD, messages. */
public class BoardGameScreen extends FormScreen {
    public static CommandButton moveCommand;
    public static CommandButton leaveCommand;
    public static Vector messages = new Vector();
    public static boolean playing;
    public static long turnDeadline;
    public static int turnSeconds;
    public int currentPlayer;

    public static void showMessage(String text, int x, int y) {
        messages.addElement(text);
    }

    public void onReset() {
    }

    public void paintHud(Graphics g) {
    }

    public void paintLobby(Graphics g) {
    }

    public void paintLobbyInfo(Graphics g) {
    }

    public void updateTimer() {
    }
}
