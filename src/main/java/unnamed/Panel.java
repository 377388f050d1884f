package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The message box: a loading note (no keys), a message (OK) or a confirmation (OK runs the callback, back closes). */
public final class Panel extends BaseScreen implements Callback {
    private final String text;
    private final Callback callback;

    /**
     * With loading set there is no OK key. The back key exists only with a callback, so a loading
     * note without a callback has no keys at all.
     */
    public Panel(String text, Callback callback, boolean loading) {
        this.text = text;
        this.callback = callback;
        if (!loading) {
            leftCommand = new CommandButton(Texts.ok, new CallbackForwarder(this));
        }
        // Back is offered only with a callback. A plain message closes through OK alone.
        if (callback != null) {
            rightCommand = new CommandButton(Texts.back, this);
        }
    }

    /** OK: closes the box, then runs the caller's callback. */
    static void handleCallback(Panel panel) {
        GameCanvas.closeDialog();
        if (panel.callback != null) {
            panel.callback.run();
        }
    }

    /** Back: closes the box without running the callback. */
    public final void run() {
        GameCanvas.closeDialog();
    }

    public final void paint(Graphics g) {
        GameCanvas.paintBackground(g);
        String[] lines = GameCanvas.font.wrap(text, GameCanvas.screenWidth - 40);
        int height = lines.length * Layout.lineHeight + 2 * Layout.padding;
        // Centred vertically in the area above the soft-key bar.
        int top = (GameCanvas.screenHeight - GameCanvas.softKeyHeight - height) / 2;
        GameCanvas.skin.drawPanel(g, 10, top, GameCanvas.screenWidth - 20, height, WindowFrame.colors[2], WindowFrame.colors[3], 1);
        for (int i = 0; i < lines.length; ++i) {
            GameCanvas.font.drawString(g, lines[i], GameCanvas.centerX, top + Layout.padding + i * Layout.lineHeight, 2);
        }
        // Drawn after the box, so the base screen's drawing lies on top of it.
        super.paint(g);
    }
}
