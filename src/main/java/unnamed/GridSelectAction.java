package unnamed;

/** The grid's left soft key: runs the selected cell's action. */
final class GridSelectAction implements Callback {
    private final GridMenu owner;

    GridSelectAction(GridMenu owner) {
        this.owner = owner;
    }

    public final void run() {
        // Acts on whichever cell is selected at the moment of the press.
        GridMenu.activateSelected(owner);
    }
}
