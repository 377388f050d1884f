package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The chat dialog: lists the chat items; choosing one sends it (select) and closes the dialog. */
public final class ChatManager extends BaseScreen {
    /**
     * Made on first use and then reused.
     */
    private static ChatManager instance;
    private final Selector list = new Selector();

    public static ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    private ChatManager() {
        // These actions are null, and update does not call super.update, so only their labels show
        // while the list takes the keys.
        leftCommand = new CommandButton(Texts.select, null);
        rightCommand = new CommandButton(Texts.back, null);
    }

    /** CHAT from the server: byte 0, byte count and the chat items (ShopItem.read), shown in the dialog;
     *  or byte 1 and the UTF text of a chat item someone sent, shown over the hub. */
    final void read(DataInputStream in) throws IOException {
        // Any first byte other than 1 is read as a list.
        if (in.readByte() == 1) {
            Overlay.entries.addElement(in.readUTF());
            return;
        }
        CommandButton[] options = new CommandButton[in.readByte()];
        for (int i = 0; i < options.length; ++i) {
            ShopItem item = ShopItem.read(in);
            options[i] = new CommandButton(item.name, new ChatCloseAction(Navigator.getInstance(), item));
        }
        list.open(options);
        show();
    }

    /** CHAT to the server: int id of the chat item sent (an empty CHAT asks for the list). */
    public final void select(int id) {
        Message message = new Message(Message.CHAT);
        // A write failure is ignored and the message is still sent.
        try {
            message.out.writeInt(id);
        } catch (IOException e) {
        }
        message.send();
    }

    public final void update() {
        list.update();
        // The dialog closes as soon as the list does.
        if (!list.visible) {
            GameCanvas.closeDialog();
        }
    }

    public final void paint(Graphics g) {
        // Paints the current screen underneath, then the list, then the soft-key bar.
        GameCanvas.paintBackground(g);
        list.paint(g);
        super.paint(g);
    }
}
