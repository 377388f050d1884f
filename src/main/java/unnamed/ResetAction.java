/*
 * Callback that sets the selector's selection back to zero when run.
 */
package unnamed;

final class ResetAction
implements Callback {
    private Selector selector;

    ResetAction(Selector selector) {
        this.selector = selector;
    }

    public final void run() {
        this.selector.selection = 0;
    }
}
