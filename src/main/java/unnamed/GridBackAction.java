package unnamed;

/** SKELETON (issue 5). */
final class GridBackAction implements Callback {
    private final GridMenu owner;

    GridBackAction(GridMenu owner) {
        this.owner = owner;
    }

    public final void run() {
    }
}
