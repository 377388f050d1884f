package unnamed;

/** SKELETON (issue 6): the text entry dialog. */
public final class InputDialog {
    private String text = "";

    public final void open(String prompt, Callback callback, int mode) {
    }

    public final String getText() {
        return text;
    }
}
