/*
 * Shows a server-sent menu in a window drawn over the screen it was opened from. load replaces the
 * title and options from a TOPUP_MENU message and picks each option's callback by its kind.
 * Up/down or a tap choose an option, and OK runs its callback. reload asks for the menu again,
 * select sends TOPUP_SELECT with a value, and confirm sends the stored kind-3 value.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The top-up menu from the server: up/down and OK (or a tap) run an option, back returns to the hub. */
public final class MenuScreen extends FormScreen implements Callback {
    private static MenuScreen instance;
    public Object dialog;
    public int mode;
    public int state;
    public FormScreen parentScreen;
    private String title = "";
    private String confirmValue = "";
    private CommandButton[] options = new CommandButton[0];
    private int selection;
    private int top;

    public static MenuScreen getInstance() {
        if (instance == null) {
            instance = new MenuScreen();
        }
        return instance;
    }

    private MenuScreen() {
        leftCommand = new CommandButton(Texts.select, this);
        rightCommand = new CommandButton(Texts.back, new CloseAction(this));
    }

    /** Shows the menu of a TOPUP_MENU message: title, state, mode, then each option's kind (0 string, 1 URL, 2 reload, 3 card code), label and value. */
    final void load(DataInputStream in) throws IOException {
        title = in.readUTF();
        state = in.readByte();
        mode = in.readByte();
        options = new CommandButton[in.readByte()];
        for (int i = 0; i < options.length; ++i) {
            byte kind = in.readByte();
            String label = in.readUTF();
            String value = in.readUTF();
            // Kinds 0 to 2 get their own callbacks and any other kind gets ConfirmAction, but only
            // kind 3 stores its value, and a later kind-3 option replaces an earlier one.
            Callback action = kind == 0 ? new PerformStringAction(this, value) : kind == 1 ? new UrlOpenAction(this, value) : kind == 2 ? (Callback)new ReloadAction(this) : new ConfirmAction(this);
            if (kind == 3) {
                confirmValue = value;
            }
            options[i] = new CommandButton(label, action);
        }
        selection = 0;
        // Centres the title row plus one row per option above the soft keys: height 320, soft keys
        // 20, three options of 18 give (300 - 72) / 2 = 114.
        top = (GameCanvas.screenHeight - GameCanvas.softKeyHeight - (options.length + 1) * Layout.lineHeight) / 2;
        // A reload while the menu is already shown keeps the screen it first came from, which
        // paint draws behind it.
        if (GameCanvas.currentScreen != this) {
            parentScreen = GameCanvas.currentScreen;
        }
        show();
    }

    /** The card option before code entry (state 0): asks the server to go on. */
    public final void confirm() {
        select(confirmValue);
    }

    public final void reload() {
        new Message(Message.TOPUP_MENU).send();
    }

    public final void select(String value) {
        try {
            Message message = new Message(Message.TOPUP_SELECT);
            message.out.writeUTF(value);
            message.send();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** OK: runs the selected option. */
    public final void run() {
        options[selection].action.run();
    }

    public final void handleInput() {
        int count = options.length;
        // Row 0 is the title, hence the - 1: with top 114 and rows of 18, a tap at y 150 gives 36
        // / 18 - 1 = 1, the second option, drawn from 150 to 168.
        int row = (GameCanvas.pointerY - top) / Layout.lineHeight - 1;
        // Up adds count - 1 and down adds 1, both mod count, so the choice wraps: at 0 of 3
        // options, up gives 2.
        selection = (selection + (GameCanvas.isKeyPressed(2) ? count - 1 : GameCanvas.isKeyPressed(8) ? 1 : 0)) % count;
        if (GameCanvas.pointerPressed && row >= 0 && row < count) {
            // Clears the tap before super.handleInput runs.
            GameCanvas.pointerPressed = false;
            selection = row;
            run();
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        parentScreen.paintBackground(g);
        GameCanvas.skin.drawWindow(g, 10, top, (options.length + 1) * Layout.lineHeight + Layout.padding, GameCanvas.screenWidth - 20, 0, 0, 0, 0, Layout.lineHeight, 1, 1, WindowFrame.colors[3], WindowFrame.colors[2], title);
        for (int i = 0; i < options.length; ++i) {
            int y = top + (i + 1) * Layout.lineHeight;
            if (i == selection) {
                GameCanvas.skin.drawHighlight(g, 12, y, GameCanvas.screenWidth - 24, Layout.lineHeight);
            }
            GameCanvas.font.drawString(g, options[i].label, 10 + 2 * Layout.padding, y + 1, 0);
        }
        super.paint(g);
    }
}
