package unnamed;

import main.GameCanvas;

/** The rich text's left soft key (OK): sends its mode back to the server and closes the window. */
final class RichTextConfirmAction implements Callback {
    private final byte mode;

    RichTextConfirmAction(RichTextPanel panel, byte mode) {
        this.mode = mode;
    }

    public final void run() {
        // A failed send is printed and ignored. The window closes either way.
        try {
            Message message = new Message(Message.RICH_TEXT_REPLY);
            message.out.writeByte(mode);
            message.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        GameCanvas.closeDialog();
    }
}
