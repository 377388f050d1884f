/*
 * Runs the game's single display loop and holds the state every screen shares. The constructor
 * measures the screen, picks a scale of 1 or 2, builds the fonts and the three soft-key slots; run
 * then repeats step, repaint and serviceRepaints about every 50 ms. Key callbacks set pending
 * flags only, and pointer callbacks record coordinates plus pending flags; step copies these into
 * keys and the pointer flags once per tick. It then hands the tick to the dialog, else the visible
 * menu, else the current screen. step, paint and the network worker's message handling all
 * synchronize on lock, so none of them interleave.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.Background;
import unnamed.BaseScreen;
import unnamed.BitmapFont;
import unnamed.Callback;
import unnamed.FormScreen;
import unnamed.InputDialog;
import unnamed.Layout;
import unnamed.Overlay;
import unnamed.Panel;
import unnamed.ScrollController;
import unnamed.Selector;
import unnamed.Skin;
import unnamed.SoftKey;
import unnamed.Texts;

/** The game's one canvas: the loop, the input state and the shared drawing helpers. */
public class GameCanvas extends Canvas implements Runnable {
    /**
     * Indices 10 and 11 of keys come after the ten digit keys 0 to 9, which is why keys and
     * pendingKeys hold 12 entries.
     */
    public static final int KEY_LEFT_SOFT = 10;
    public static final int KEY_RIGHT_SOFT = 11;
    public static GameCanvas canvas;
    public static final Object lock = new Object();
    public static int screenWidth;
    public static int screenHeight;
    public static int centerX;
    public static int softKeyHeight;
    public static int sizeLevel;
    public static int fontMode;
    public static int menuState;
    public static int logoX;
    public static int tick;
    public static boolean touchScreen;
    public static BitmapFont font;
    public static BitmapFont smallFont;
    public static BitmapFont titleFont;
    public static BitmapFont altFont;
    public static Skin skin = new Skin();
    public static Background background = new Background();
    public static ScrollController scrollController = new ScrollController();
    public static Selector menu = new Selector();
    public static BaseScreen dialog;
    public static FormScreen currentScreen;
    public static FormScreen backgroundScreen;
    public static InputDialog inputDialog = new InputDialog();
    public static SoftKey[] softKeys;
    /**
     * What step latched for the current tick; read through isKeyPressed, which clears an entry so
     * only the first reader in a tick sees a press.
     */
    public static boolean[] keys = new boolean[12];
    /**
     * Filled by the key callbacks between ticks; several presses of one key before a tick collapse
     * into a single press.
     */
    private static boolean[] pendingKeys = new boolean[12];
    public static boolean pointerPressed;
    public static boolean pointerDragged;
    public static boolean pointerReleased;
    private static boolean pendingPress;
    private static boolean pendingDrag;
    private static boolean pendingRelease;
    public static int pointerX;
    public static int pointerY;
    public static int pressX;
    public static int pressY;
    private static Panel loadingPanel;
    private static long startTime = System.currentTimeMillis();

    public GameCanvas() {
        canvas = this;
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        centerX = screenWidth / 2;
        logoX = centerX;
        touchScreen = hasPointerEvents();
        // Screens at least 480 pixels wide draw at double size: width 480 gives scale 2, sizeLevel
        // 1 and soft keys 48 high, while width 240 gives scale 1, sizeLevel 0 and height 24.
        Layout.scale = screenWidth >= 480 ? 2 : 1;
        sizeLevel = Layout.scale - 1;
        font = new BitmapFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        smallFont = new BitmapFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        titleFont = new BitmapFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        altFont = titleFont;
        Layout.setup(font.height);
        softKeyHeight = 24 * Layout.scale;
        FormScreen.footerHeight = softKeyHeight;
        FormScreen.textHeight = Layout.lineHeight;
        softKeys = new SoftKey[3];
        // Three equal slots across the bottom; at width 240 they start at x 0, 80 and 160, each 80
        // wide.
        for (int i = 0; i < 3; ++i) {
            softKeys[i] = new SoftKey(i * screenWidth / 3, screenHeight - softKeyHeight, screenWidth / 3, softKeyHeight);
        }
    }

    public void run() {
        while (true) {
            long start = System.currentTimeMillis();
            step();
            repaint();
            serviceRepaints();
            // Keeps a 50 ms frame but always sleeps at least 5 ms: 30 ms of work sleeps 20, and 48
            // ms sleeps 5 rather than 2.
            long rest = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 5 ? rest : 5);
            } catch (InterruptedException e) {
            }
        }
    }

    /** One tick of the game: the input of the tick goes to the dialog, else the menu, else the screen. */
    public static void step() {
        synchronized (lock) {
            ++tick;
            // Copying then clearing gives every handler of this tick the same input and lets the
            // callbacks fill the pending set afresh for the next tick.
            for (int i = 0; i < keys.length; ++i) {
                keys[i] = pendingKeys[i];
                pendingKeys[i] = false;
            }
            pointerPressed = pendingPress;
            pointerDragged = pendingDrag;
            pointerReleased = pendingRelease;
            pendingPress = pendingDrag = pendingRelease = false;
            // Only one of these receives the tick's input, so an open dialog keeps both the menu
            // and the screen beneath it from reacting.
            if (dialog != null) {
                dialog.update();
            } else if (menu.visible) {
                menu.update();
            } else if (currentScreen != null) {
                currentScreen.update();
            }
            if (scrollController.enabled) {
                scrollController.update();
                scrollController.animate();
            }
        }
    }

    protected void paint(Graphics g) {
        synchronized (lock) {
            resetClip(g);
            // A dialog is painted instead of the current screen; a dialog that wants the screen
            // visible behind it draws it through paintBackground.
            if (dialog != null) {
                dialog.paint(g);
            } else if (currentScreen != null) {
                currentScreen.paint(g);
            }
            // Reset after the screen's painting so the menu is drawn on top in plain screen
            // coordinates, whatever translation or clip the screen left.
            resetClip(g);
            if (menu.visible) {
                menu.paint(g);
            }
        }
    }

    public void keyPressed(int keyCode) {
        int key = -1;
        // Digits map to their own number, -6 and -7 to the soft-key indices, and other keys
        // through their game action to the keypad number of that direction, so arrows and
        // 2/4/6/8/5 act alike.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            key = keyCode - KEY_NUM0;
        } else if (keyCode == -6) {
            key = KEY_LEFT_SOFT;
        } else if (keyCode == -7) {
            key = KEY_RIGHT_SOFT;
        } else {
            // getGameAction throws IllegalArgumentException for a code that is not a valid key
            // code; such keys are then ignored.
            try {
                switch (getGameAction(keyCode)) {
                case UP: key = 2; break;
                case DOWN: key = 8; break;
                case LEFT: key = 4; break;
                case RIGHT: key = 6; break;
                case FIRE: key = 5; break;
                default: break;
                }
            } catch (IllegalArgumentException e) {
            }
        }
        if (key >= 0) {
            pendingKeys[key] = true;
        }
    }

    public void keyRepeated(int keyCode) {
        // A held key is latched again on every repeat, so holding an arrow keeps stepping.
        keyPressed(keyCode);
    }

    public void pointerPressed(int x, int y) {
        pressX = pointerX = x;
        pressY = pointerY = y;
        pendingPress = true;
        pendingDrag = true; // the press is the first point of a drag: a tap on a list row selects it
    }

    public void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        pendingDrag = true;
    }

    public void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pendingRelease = true;
    }

    /** Reads and clears the key at a keypad number (2 up, 4 left, 6 right, 8 down, 5 fire). */
    public static boolean isKeyPressed(int key) {
        boolean pressed = keys[key];
        keys[key] = false;
        return pressed;
    }

    public static boolean isPointerIn(int x, int y, int width, int height) {
        // Left and top edges count as inside, right and bottom edges as outside, so adjacent
        // rectangles never both match.
        return pointerX >= x && pointerX < x + width && pointerY >= y && pointerY < y + height;
    }

    public static int getDragX() {
        // Positive when the pointer moved left of the press point: pressed at x 100 and now at 70
        // gives 30.
        return pressX - pointerX;
    }

    public static int getDragY() {
        return pressY - pointerY;
    }

    public static int getTime() {
        // Whole seconds since the class was loaded, because startTime is set in its static
        // initializer.
        return (int)((System.currentTimeMillis() - startTime) / 1000L);
    }

    public static void refresh() {
        if (canvas != null) {
            canvas.repaint();
        }
    }

    public static void updateCommands() {
        refresh();
    }

    public static void resetClip(Graphics g) {
        // Undoes any translation left by earlier painting, then clips to the full screen, so each
        // painter starts from screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /** Paints the current screen, as the backdrop of a dialog. */
    public static void paintBackground(Graphics g) {
        resetClip(g);
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
        resetClip(g);
    }

    public static void paintOverlay(Graphics g) {
        Overlay.paint(g);
    }

    public static String formatNumber(int value) {
        // Groups digits by threes with dots: 1234567 gives 1.234.567, -1234 gives -1.234, and 999
        // stays 999.
        String digits = String.valueOf(Math.abs(value));
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < digits.length(); ++i) {
            // A dot goes before a digit when a multiple of three digits, counted from the right,
            // remain from it onward.
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                out.append('.');
            }
            out.append(digits.charAt(i));
        }
        return value < 0 ? "-" + out.toString() : out.toString();
    }

    public static String formatCost(int money, int gold, boolean withUnits) {
        String text = formatNumber(money);
        if (withUnits) {
            text = text + Texts.currencySuffix;
        }
        // Gold is appended only when nonzero: money 1500, gold 2 with units gives 1.500, the
        // currency suffix, then + 2 and the gold suffix.
        if (gold != 0) {
            text = text + " + " + formatNumber(gold) + Texts.goldSuffix;
        }
        return text;
    }

    public static void showDialog(BaseScreen screen) {
        dialog = screen;
        refresh();
    }

    public static void closeDialog() {
        dialog = null;
        refresh();
    }

    public static void closeMenu() {
        menu.visible = false;
    }

    public static void showConfirm(String text, Callback callback) {
        showDialog(new Panel(text, callback, false));
    }

    public static void showLoading(String text) {
        // The panel is remembered so that stopLoading closes only this dialog.
        showDialog(loadingPanel = new Panel(text, null, true));
    }

    public static void stopLoading() {
        // If another dialog has replaced the loading panel, that dialog stays open and only the
        // remembered reference is dropped.
        if (dialog != null && dialog == loadingPanel) {
            closeDialog();
        }
        loadingPanel = null;
    }

    public static void startWaiting() {
        showLoading(Texts.loading + "...");
    }

    public static void stopWaiting() {
        stopLoading();
    }
}
