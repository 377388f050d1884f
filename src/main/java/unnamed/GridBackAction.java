package unnamed;

import main.GameCanvas;

/** The grid's right soft key: closes the quantity popup, else leaves the grid for the screen under it. */
final class GridBackAction implements Callback {
    private final GridMenu owner;

    GridBackAction(GridMenu owner) {
        this.owner = owner;
    }

    public final void run() {
        // The first press only closes the popup and refreshes the selection; a second press
        // leaves.
        if (GridMenu.isOpen()) {
            GridMenu.open = false;
            owner.updateSelection();
        } else {
            // Scrolling is switched off before the grid is left.
            GameCanvas.scrollController.enabled = false;
            GridMenu.previousScreen.show();
        }
    }
}
