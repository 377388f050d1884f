package unnamed;

import main.GameCanvas;

/** The rich text's right soft key: closes the window. */
final class RichTextCloseAction implements Callback {
    private final RichTextPanel owner;

    RichTextCloseAction(RichTextPanel owner) {
        this.owner = owner;
    }

    /**
     * Only closes the window; nothing is sent to the server.
     */
    public final void run() {
        GameCanvas.closeDialog();
    }
}
