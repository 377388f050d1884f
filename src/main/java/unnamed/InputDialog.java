package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The number entry box over the screen: the keypad's digits type, OK runs the caller's callback, back closes. */
public final class InputDialog extends BaseScreen implements Callback {
    private String prompt = "";
    private String text = "";

    /** Opens the box empty; the only mode the code asks is 1, numeric. */
    public final void open(String prompt, Callback callback, int mode) {
        this.prompt = prompt;
        // Each opening starts empty; earlier text is discarded.
        text = "";
        // OK runs the caller's callback, which reads the number through getText.
        leftCommand = new CommandButton(Texts.ok, callback);
        rightCommand = new CommandButton(Texts.back, this);
        show();
    }

    public final String getText() {
        return text;
    }

    /** Back: closes the box. */
    public final void run() {
        GameCanvas.closeDialog();
    }

    public final void update() {
        for (int i = 0; i < 10; ++i) {
            // Keys 0 to 9 are the digits; at most 9 digits, so the value stays below 1,000,000,000
            // and fits an int.
            if (GameCanvas.isKeyPressed(i) && text.length() < 9) {
                // Concatenation appends the digit's character: 4 then 2 gives "42".
                text += i;
            }
        }
        super.update();
    }

    public final void paint(Graphics g) {
        GameCanvas.paintBackground(g);
        // Prompt line, field line and three gaps: with lineHeight 18 and padding 4, 48 pixels.
        int height = 2 * Layout.lineHeight + 3 * Layout.padding;
        // Centred in the area above the soft keys.
        int top = (GameCanvas.screenHeight - GameCanvas.softKeyHeight - height) / 2;
        GameCanvas.skin.drawPanel(g, 10, top, GameCanvas.screenWidth - 20, height, WindowFrame.colors[2], WindowFrame.colors[3], 1);
        GameCanvas.font.drawString(g, prompt, GameCanvas.centerX, top + Layout.padding, 2);
        GameCanvas.skin.drawPanel(g, 20, top + 2 * Layout.padding + Layout.lineHeight, GameCanvas.screenWidth - 40, Layout.lineHeight, 0xffffff, WindowFrame.colors[3], 1);
        GameCanvas.font.drawString(g, text + "_", GameCanvas.centerX, top + 2 * Layout.padding + Layout.lineHeight + 1, 2);
        super.paint(g);
    }
}
