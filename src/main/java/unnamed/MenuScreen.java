package unnamed;

/** SKELETON (issue 6): the top-up menu. */
public final class MenuScreen {
    public Object dialog;
    public int mode;
    public int state;
    public FormScreen parentScreen;

    public final void confirm() {
    }

    public final void reload() {
    }

    public final void select(String value) {
    }
}
