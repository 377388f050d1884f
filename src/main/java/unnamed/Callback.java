package unnamed;

/** An action run by a soft key, a menu option or a dialog. */
public interface Callback {
    /**
     * Soft-key commands run this from BaseScreen.update, inside a tick under GameCanvas.lock.
     */
    void run();
}
