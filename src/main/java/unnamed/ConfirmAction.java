/*
 * Callback that confirms the menu screen directly while its state is 0, and otherwise asks for a
 * code in the input dialog.
 */
package unnamed;

import main.GameCanvas;

final class ConfirmAction
implements Callback {
    private MenuScreen screen;

    ConfirmAction(MenuScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        if (this.screen.state == 0) {
            this.screen.confirm();
            return;
        }
        // The entered code is handled by SubmitCodeAction once the dialog is submitted.
        GameCanvas.inputDialog.open(Texts.codePrompt, new SubmitCodeAction(this.screen), 1);
    }
}
