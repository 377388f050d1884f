/*
 * Callback that reads the input dialog's text as an integer code and sends it through Requests,
 * passing 1 when the screen's mode is 0 and 0 otherwise.
 */
package unnamed;

import main.GameCanvas;

final class SubmitCodeAction
implements Callback {
    private MenuScreen screen;

    SubmitCodeAction(MenuScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        try {
            // Empty input does nothing, while non-numeric input makes parseInt throw and ends in
            // the failure message.
            if (GameCanvas.inputDialog.getText().equals("")) {
                return;
            }
            GameCanvas.startWaiting();
            int n = Integer.parseInt(GameCanvas.inputDialog.getText());
            Requests.getInstance().sendCode(n, this.screen.mode == 0 ? 1 : 0);
            GameCanvas.stopWaiting();
        }
        catch (Exception e) {
            e.printStackTrace();
            GameCanvas.stopWaiting();
            GameCanvas.showConfirm(Texts.codeFailed, null);
        }
    }
}
