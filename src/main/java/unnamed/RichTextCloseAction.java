package unnamed;

/** SKELETON (issue 6). */
final class RichTextCloseAction implements Callback {
    private final RichTextPanel owner;

    RichTextCloseAction(RichTextPanel owner) {
        this.owner = owner;
    }

    public final void run() {
    }
}
