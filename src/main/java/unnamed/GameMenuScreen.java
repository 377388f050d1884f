/*
 * Singleton menu screen that shows the four game labels as an icon grid and lets the user pick one
 * by touch or by key codes 2, 4, 6 and 8. initialize loads the icon sheets and bar tile, then
 * derives the grid geometry and maxScroll. handleInput moves selectedIndex and sets scrollTarget,
 * and updateAnimation eases scrollOffset toward that target and bounces the logo. paint draws the
 * grid, then the bottom tile bar, then the base screen. The scroll fields are static, so all
 * instances share them.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

public final class GameMenuScreen extends FormScreen {
    public static GameMenuScreen instance;
    private CommandButton playCommand;
    int selectedIndex = 0;
    private int centerX;
    private int centerY;
    private int cellWidth;
    private int columns;
    private SpriteSheet normalIcon;
    private SpriteSheet selectedIcon;
    /**
     * Label i is drawn with frame i of each icon sheet.
     */
    private static String[] labels = {"Ti\u1ebfn L\u00ean", "Ph\u1ecfm", "Caro", "C\u1edd T\u01b0\u1edbng"};
    private static int scrollTarget;
    private static int scrollOffset;
    private static int scrollVelocity;
    private static int scrollDelta;
    private static int maxScroll;
    private static Image tileImage;
    public static boolean active = false;
    public static int selectedGame = 0;
    private boolean pressed = false;
    private int bounceSpeed = 2;
    private int bounceOffset = 0;
    /**
     * bounceBase is the logo's vertical offset, bounceOffset the step applied each tick and
     * bounceDirection its sign.
     */
    private int bounceBase = -40;
    private int bounceDirection = 1;

    public static GameMenuScreen getInstance() {
        if (instance == null) {
            instance = new GameMenuScreen();
        }

        return instance;
    }

    public final void initialize() {
        Resources.openPack(Texts.menuBarPack);
        tileImage = Resources.getImage("tileMenuBar1");
        Resources.openPack(Texts.arrowPack);
        SpriteSheet.preload("up", 13 * Layout.scale, 11 * Layout.scale);

        try {
            // Normal icons use 40-pixel frames and the selected icon 48. A load failure is only
            // printed and leaves that field as it was.
            normalIcon = new SpriteSheet(Image.createImage("/on/6.on"), 40, 40);
            selectedIcon = new SpriteSheet(Image.createImage("/on/5.on"), 48, 48);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Resources.closePack();
        screenType = 2;
        GameCanvas.menu.visible = false;
        // The left soft key is bound to play here, not in the constructor.
        leftCommand = playCommand;
        GameCanvas.updateCommands();
        super.initialize();
        centerY = 90;
        cellWidth = 55;
        if (GameCanvas.touchScreen) {
            cellWidth = 70;
        }

        if (GameCanvas.screenWidth < 200) {
            centerY = cellWidth / 2 + 10;
        }

        // With width 240 and cellWidth 55 this gives 4 columns, and centerX is (240-220)/2+27 =
        // 37, the middle of the first cell.
        columns = GameCanvas.screenWidth / cellWidth;
        centerX = (GameCanvas.screenWidth - columns * cellWidth) / 2 + cellWidth / 2;
        // Grid height is the row count times the row pitch, cellWidth + cellWidth/5. Whatever
        // extends past the visible area below centerY becomes maxScroll, and a grid that fits
        // gives 0.
        if ((maxScroll = (labels.length / columns + 1) * (cellWidth + cellWidth / 5) - (GameCanvas.screenHeight - GameCanvas.softKeyHeight - centerY)) < 0) {
            maxScroll = 0;
        }

        layoutMenu();
        if (GameCanvas.menuState == 0) {
            GameCanvas.menuState = 1;
        }

    }

    public static void layoutMenu() {
        GameCanvas.softKeyHeight = 24 * Layout.scale;
        GameCanvas.screenHeight = GameCanvas.canvas.getHeight();

        for(int i = 0; i < 3; ++i) {
            GameCanvas.softKeys[i].y = GameCanvas.screenHeight - GameCanvas.softKeyHeight;
        }

    }

    public GameMenuScreen() {
        this.playCommand = new CommandButton(Texts.play, new MenuLeftAction(this));
        rightCommand = new CommandButton(Texts.back, new MenuRightAction(this));
    }

    public static void startGame(int gameType) {
        // Closes the menu before opening screen 3, then records the game type as a byte.
        GameCanvas.closeMenu();
        Navigator.getInstance().open(3);
        GameState.gameType = (byte)gameType;
    }

    public final void updateAnimation() {
        // Ease the scroll offset toward its target in 1/16 fixed-point steps.
        if (scrollOffset != scrollTarget) {
            // The remaining distance is scaled by 4 into sixteenths, so each call covers about a
            // quarter of it. Going from 0 to a target of 100 moves 25, then 18, with 12/16 carried
            // in scrollVelocity's low bits.
            scrollDelta = scrollTarget - scrollOffset << 2;
            scrollVelocity += scrollDelta;
            scrollOffset += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }

        // Bouncing logo.
        if (this.bounceOffset >= 0) {
            this.bounceBase += this.bounceDirection * this.bounceOffset;
            this.bounceOffset += this.bounceDirection * this.bounceSpeed;
            if (this.bounceOffset <= 0) {
                this.bounceDirection = -this.bounceDirection;
            }

            if (this.bounceBase > 0) {
                this.bounceDirection = -this.bounceDirection;
                this.bounceOffset -= 2 * this.bounceSpeed;
            }
        }

    }

    public final void handleInput() {
        super.handleInput();
        // The hit area starts at the top-left of the first cell and spans every grid row at the
        // row pitch.
        if (GameCanvas.pointerPressed && GameCanvas.isPointerIn(this.centerX - this.cellWidth / 2, this.centerY - this.cellWidth / 2, this.columns * this.cellWidth, (labels.length / this.columns + 1) * (this.cellWidth + this.cellWidth / 5))) {
            this.pressed = true;
            GameCanvas.pointerPressed = false;
            // Column and row come from integer division by cell width and row pitch. An index past
            // the last label, such as an empty cell in the last row, leaves the selection
            // unchanged.
            int column = (GameCanvas.pointerX - (this.centerX - this.cellWidth / 2)) / this.cellWidth;
            int index;
            if ((index = ((GameCanvas.pointerY - (this.centerY - this.cellWidth / 2)) / (this.cellWidth + this.cellWidth / 5)) * this.columns + column) < labels.length) {
                this.selectedIndex = index;
            }
        }

        if (this.pressed && GameCanvas.pointerReleased) {
            GameCanvas.pointerReleased = false;
            this.pressed = false;
            // A release within 10 pixels of the press on both axes counts as a tap and runs the
            // left command; a longer slide only selects.
            if (MathUtil.abs(GameCanvas.pointerX - GameCanvas.pressX) < 10 && MathUtil.abs(GameCanvas.pointerY - GameCanvas.pressY) < 10) {
                leftCommand.action.run();
            }
        }

        int moved = 0;
        // Codes 2 and 8 step a whole row of columns, and 4 and 6 step one item. A step that would
        // leave the list is ignored but still counts as a move.
        if (GameCanvas.isKeyPressed(2)) {
            int index;
            if ((index = this.selectedIndex - this.columns) >= 0) {
                this.selectedIndex = index;
            }

            moved = 1;
        } else if (GameCanvas.isKeyPressed(4)) {
            if (this.selectedIndex > 0) {
                --this.selectedIndex;
            }

            moved = 1;
        } else if (GameCanvas.isKeyPressed(6)) {
            if (this.selectedIndex <= labels.length - 2) {
                ++this.selectedIndex;
            }

            moved = 1;
        } else if (GameCanvas.isKeyPressed(8)) {
            int index;
            if ((index = this.selectedIndex + this.columns) < labels.length) {
                this.selectedIndex = index;
            }

            moved = 1;
        }

        if (moved != 0) {
            // Scrolls so the selected row sits halfway down the area between centerY and the soft
            // keys, clamped to 0..maxScroll.
            if ((scrollTarget = this.selectedIndex / this.columns * (this.cellWidth + this.cellWidth / 5) - (GameCanvas.screenHeight - GameCanvas.softKeyHeight - this.centerY) / 2) < 0) {
                scrollTarget = 0;
            }

            if (scrollTarget > maxScroll) {
                scrollTarget = maxScroll;
            }
        }

    }

    public final void paintItems(Graphics graphics) {
        GameCanvas.background.paint(graphics);
        if (GameCanvas.screenHeight > 220) {
            GameCanvas.background.paintAt(graphics, GameCanvas.logoX, 33 + this.bounceBase);
        }

        // This translation is still in effect when the method returns; paintBackground undoes it.
        graphics.translate(this.centerX, this.centerY);
        graphics.translate(0, -scrollOffset);
        BitmapFont font = GameCanvas.font;
        if (GameCanvas.fontMode != 0) {
            font = GameCanvas.altFont;
        }

        for(int i = 0; i < labels.length; ++i) {
            if (i == this.selectedIndex) {
                // Icon i sits at column i % columns and row i / columns, with its label half a
                // frame height plus 5 below the icon position.
                this.selectedIcon.drawFrame(i, i % this.columns * this.cellWidth, i / this.columns * (this.cellWidth + this.cellWidth / 5), 0, 3, graphics);
                font.drawString(graphics, labels[i], i % this.columns * this.cellWidth, i / this.columns * (this.cellWidth + this.cellWidth / 5) + this.selectedIcon.frameHeight / 2 + 5, 2);
            } else {
                this.normalIcon.drawFrame(i, i % this.columns * this.cellWidth, i / this.columns * (this.cellWidth + this.cellWidth / 5), 0, 3, graphics);
                font.drawString(graphics, labels[i], i % this.columns * this.cellWidth, i / this.columns * (this.cellWidth + this.cellWidth / 5) + this.normalIcon.frameHeight / 2 + 5, 2);
            }
        }

        GameCanvas.paintOverlay(graphics);
    }

    public void paintBackground(Graphics graphics) {
        // Cancels the translation left by paintItems so the bar is drawn in screen coordinates.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);

        // One extra tile covers the remainder when the width is not a multiple of the tile width,
        // 12*scale.
        for(int i = 0; i < GameCanvas.screenWidth / (12 * Layout.scale) + 1; ++i) {
            graphics.drawImage(tileImage, i * (12 * Layout.scale), GameCanvas.screenHeight - GameCanvas.softKeyHeight, 0);
        }

    }

    public final void paint(Graphics graphics) {
        // The bar is painted after the grid so it covers icons scrolled to the bottom, and the
        // base screen draws last.
        this.paintItems(graphics);
        paintBackground(graphics);
        super.paint(graphics);
    }
}
