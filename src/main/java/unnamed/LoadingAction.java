package unnamed;

import main.GameCanvas;

final class LoadingAction
implements Callback {
    private ConnectScreen screen;

    LoadingAction(ConnectScreen screen) {
        this.screen = screen;
    }

    public final void run() {
        GameCanvas.showLoading(new StringBuffer(String.valueOf(Texts.loading)).append("...").toString());
        Loader.getInstance().start();
    }
}
