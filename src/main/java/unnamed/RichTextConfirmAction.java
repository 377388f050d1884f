package unnamed;

/** SKELETON (issue 6). */
final class RichTextConfirmAction implements Callback {
    RichTextConfirmAction(RichTextPanel panel, byte mode) {
    }

    public final void run() {
    }
}
