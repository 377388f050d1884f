package unnamed;

/** SKELETON (issue 5). */
final class GridSelectAction implements Callback {
    private final GridMenu owner;

    GridSelectAction(GridMenu owner) {
        this.owner = owner;
    }

    public final void run() {
    }
}
