/*
 * Shows a list of CommandButtons as rows of square slots over the previous screen, with the
 * selected item's label as a title. setItems sizes the slots, fits as many columns as the screen
 * width allows and starts each slot off to the left, so that updateAnimation slides it into place.
 * Keys and taps change selectedIndex, a tap without drag on the selected slot runs the left
 * command, and close returns to the remembered screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class ListMenu extends FormScreen {
    public static ListMenu instance;
    public int selectedIndex;
    private int startX;
    private int startY;
    private int itemSize;
    private int listHeight;
    private int cellPitch;
    private int columns;
    private int iconSize = 45;
    public boolean moving;
    public boolean showNames = false;
    private Vector items;
    private short[] posX;
    private short[] extraOffsets;
    private FormScreen previousScreen;
    private CommandButton selectCommand;
    private boolean touchDown;

    public static ListMenu getInstance() {
        if (instance == null) {
            instance = new ListMenu();
            return instance;
        }
        return instance;
    }

    @Override
    public final void show() {
        // Showing the menu again, as setItems does, keeps the earlier previousScreen, so close
        // never returns to the menu itself.
        if (GameCanvas.currentScreen != this) {
            previousScreen = GameCanvas.currentScreen;
        }
        createButtons();
        super.show();
    }

    public final void createButtons() {
        rightCommand = new CommandButton(Texts.back, new ListBackAction(this));
        selectCommand = new CommandButton(Texts.select, new ListSelectAction(this));
    }

    public ListMenu() {
        if (GameCanvas.touchScreen) {
            extraOffsets = new short[3];
        }
        listHeight = 23;
        if (GameCanvas.sizeLevel > 0) {
            listHeight = 60 * GameCanvas.sizeLevel;
        }
        if (GameCanvas.sizeLevel > 1) {
            iconSize = 30;
        }
    }

    public final void close() {
        previousScreen.show();
        moving = false;
        Overlay.entries.removeElement(null);
        Overlay.active = null;
        leftCommand = null;
    }

    public final CommandButton createItem(String text, Callback callback, int id) {
        return new IconButton(this, text, new ListItemAction(this, callback), id);
    }

    public final void setItems(Vector items) {
        this.items = items;
        // Touch slots are 40 px at scale 1 and 100 at scale 2, other devices use 30 px; the pitch
        // adds 2 px per scale.
        itemSize = GameCanvas.touchScreen ? 40 * Layout.scale + (Layout.scale - 1) * 20 : 30;
        cellPitch = itemSize + 2 * Layout.scale;
        startY = Layout.headerHeight << 1;
        startX = 0;
        if (items.size() * cellPitch < GameCanvas.screenWidth) {
            startX = (GameCanvas.screenWidth - items.size() * cellPitch) / 2;
        }
        startX += 5;
        posX = new short[items.size()];
        for (int i = 0; i < posX.length; ++i) {
            posX[i] = -40;
        }
        // Fits whole columns and centres them, e.g. width 240 and pitch 42 give 5 columns and
        // startX 15.
        columns = GameCanvas.screenWidth / cellPitch;
        startX = (GameCanvas.screenWidth - columns * cellPitch) / 2;
        moving = false;
        // A selection past the end of a shorter new list falls back to the first item.
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        show();
        // Set after show because show's createButtons builds a new selectCommand.
        leftCommand = selectCommand;
        showNames = false;
    }

    @Override
    public final void updateAnimation() {
        previousScreen.updateAnimation();
        for (int i = 0; i < posX.length; ++i) {
            if (posX[i] == i % columns * cellPitch) continue;
            // Each slot moves a third of the remaining distance to its column per frame, e.g. from
            // -40 toward 84 it jumps to 1.
            posX[i] = (short)(posX[i] + (i % columns * cellPitch - posX[i]) / 3);
        }
    }

    @Override
    public final void handleInput() {
        int n;
        if (GameCanvas.pointerPressed && GameCanvas.isPointerIn(0, 0, GameCanvas.screenWidth, GameCanvas.softKeys[0].y)) {
            GameCanvas.pointerPressed = false;
            touchDown = true;
            // Row and column come from the press point relative to the grid; the row must be under
            // the rounded-up row count, the column within 0 to columns - 1, and the index below
            // the item count.
            n = (GameCanvas.pointerY - startY) / cellPitch;
            int n2 = (GameCanvas.pointerX - startX) / cellPitch;
            int n3 = -1;
            if (n >= 0 && n < items.size() / columns + (items.size() % columns != 0 ? 1 : 0)) {
                n3 = n * columns;
            }
            if (n3 >= 0 && n2 < columns && n2 >= 0) {
                n3 += n2;
            }
            if (n3 >= 0 && n3 < items.size()) {
                selectedIndex = n3;
            }
        }
        if (touchDown) {
            n = GameCanvas.getDragX();
            int n4 = GameCanvas.getDragY();
            if (GameCanvas.pointerReleased) {
                touchDown = false;
                // a tap without dragging on the selected item activates it
                if (MathUtil.abs(n) < 5 && MathUtil.abs(n4) < 5) {
                    int n5 = (GameCanvas.pointerY - startY) / cellPitch;
                    int n6 = (GameCanvas.pointerX - startX) / cellPitch;
                    int n7 = -1;
                    if (n5 >= 0 && n5 < items.size() / columns + (items.size() % columns != 0 ? 1 : 0)) {
                        n7 = n5 * columns;
                    }
                    if (n7 >= 0 && n6 < columns && n6 >= 0) {
                        n7 += n6;
                    }
                    if (n7 == selectedIndex) {
                        leftCommand.action.run();
                    }
                }
            }
        }
        if (GameCanvas.isKeyPressed(4)) {
            --selectedIndex;
            if (selectedIndex < 0) {
                selectedIndex = items.size() - 1;
            }
        } else if (GameCanvas.isKeyPressed(6)) {
            ++selectedIndex;
            if (selectedIndex >= items.size()) {
                selectedIndex = 0;
            }
        } else if (GameCanvas.isKeyPressed(2)) {
            if ((n = selectedIndex - columns) < 0) {
                // Up from the first row jumps to the same column in the last row if that cell
                // exists, e.g. with 7 items in 3 columns index 0 goes to 6, while index 1 would
                // give 7 and stays.
                n = columns + n + items.size() / columns * columns;
                if (n < items.size()) {
                    selectedIndex = n;
                }
            } else {
                selectedIndex = n;
            }
        } else if (GameCanvas.isKeyPressed(8)) {
            selectedIndex += columns;
            if (selectedIndex >= items.size()) {
                // Down past the end wraps to the same column of the first row, e.g. index 5 of 7
                // in 3 columns goes to 2.
                selectedIndex %= columns;
            }
        }
        super.handleInput();
    }

    @Override
    public final void paint(Graphics graphics) {
        previousScreen.paintBackground(graphics);
        GameCanvas.resetClip(graphics);
        CommandButton selected = (CommandButton)items.elementAt(selectedIndex);
        // Adds the selected lobby player's name only when showNames is set and a player is chosen.
        String title = selected.label + (Lobby.selectedPlayer != null && showNames ? " " + Lobby.selectedPlayer.name : "");
        GameCanvas.titleFont.drawString(graphics, title, GameCanvas.centerX, startY / 4, 2);
        graphics.translate(startX, startY);
        // Slots are drawn from last to first, so lower indexes paint over higher ones; the
        // selected slot uses style 4 and each item is drawn at its slot's centre.
        for (int i = items.size() - 1; i >= 0; --i) {
            int style = 0;
            CommandButton item = (CommandButton)items.elementAt(i);
            if (i == selectedIndex) {
                style = 4;
            }
            GameCanvas.skin.drawSlot(graphics, posX[i], i / columns * cellPitch, itemSize, itemSize, style);
            item.paint(graphics, cellPitch / 2 + posX[i], cellPitch / 2 + i / columns * cellPitch);
        }
        super.paint(graphics);
    }

    static Vector getItems(ListMenu listMenu) {
        return listMenu.items;
    }
}
