/*
 * Tracks a cursor over itemCount cells laid out cellsPerRow to a line, and scrolls the view along
 * two axes. Each axis has a target offset and a shown offset that eases toward it. On the line
 * axis these are currentOffsetX and currentIndex; within a line they are targetOffsetY and
 * currentOffsetY. setup must run first to set the geometry and enabled. After that, update runs
 * each tick for keys and touch and reports choices through GameCanvas.currentScreen.onSelect,
 * while animate applies fling momentum and easing. The offsets are static, so all instances share
 * them.
 */
package unnamed;

import main.GameCanvas;

public final class ScrollController {
    private int offsetXFraction;
    private int velocityX;
    private int maxOffsetX;
    private int viewHeight;
    private int viewWidth;
    private int viewOriginY;
    private int cellsPerRow;
    private int cellCount;
    private int cellHeight;
    private int cellWidth;
    private int originX;
    public int originY;
    private int itemCount;
    private int offsetYFraction;
    private int velocityY;
    private int maxOffsetY;
    /**
     * Shown line-axis offset in pixels, which animate eases toward currentOffsetX.
     */
    public static int currentIndex;
    public static int currentOffsetX;
    private static int currentOffsetY;
    private static int targetOffsetY;
    private int cursor;
    public boolean enabled;
    private long pressTime;
    private long frame;
    private boolean moved;
    private int pressIndex;
    private int pressOffsetY;
    /**
     * Fling speed on the line axis in tenths of a pixel per tick; 0 means no fling.
     */
    private int flingVelocity;
    private int sampleY;
    private boolean dragging;
    private boolean scrolled;
    private long sampleFrame;

    public ScrollController() {
        this.enabled = false;
        this.frame = 0L;
        this.pressIndex = 0;
        this.pressOffsetY = 0;
        this.dragging = false;
        this.scrolled = false;
        this.sampleFrame = 0L;
    }

    public final void setup(int originX, int originY, int cellHeight, int cellWidth, int viewHeight, int contentSize, int viewOriginY, int viewWidth, int itemCount) {
        this.originX = originX;
        this.originY = originY;
        // For example, contentSize 600, cellWidth 50 and viewWidth 200 give cellCount 12 and
        // maxOffsetX 400, and viewHeight 240 with cellHeight 60 gives cellsPerRow 4.
        this.cellCount = contentSize / cellWidth;
        this.cellsPerRow = viewHeight / cellHeight;
        this.itemCount = itemCount;
        this.cellHeight = cellHeight;
        this.cellWidth = cellWidth;
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
        this.viewOriginY = viewOriginY;
        this.cursor = 0;
        currentOffsetX = 0;
        currentIndex = 0;
        this.maxOffsetX = contentSize - this.viewWidth;
        if (this.maxOffsetX < 0) {
            this.maxOffsetX = 0;
        }

        targetOffsetY = 0;
        currentOffsetY = 0;
        this.maxOffsetY = viewHeight - this.viewOriginY;
        if (this.maxOffsetY < 0) {
            this.maxOffsetY = 0;
        }

        this.enabled = true;
        this.frame = 0L;
    }

    /**
     * Places the cursor without calling onSelect. The targets are recentred, but the shown offsets
     * only jump for the first line or position 0 in a line.
     */
    public final void setTarget(int cursor) {
        this.cursor = cursor;
        this.clampOffsets();
    }

    public final void update() {
        ++this.frame;
        if (!GameCanvas.menu.visible && GameCanvas.dialog == null) {
            this.moved = false;
            // Keys 8 and 2 jump a line of cellsPerRow items, and 6 and 4 move one item. Leaving
            // either end wraps to item 0 or to the last item, not to the same position in a line.
            if (GameCanvas.keys[8]) {
                this.cursor += this.cellsPerRow;
                if (this.cursor >= this.itemCount) {
                    this.cursor = 0;
                }
            } else if (GameCanvas.keys[2]) {
                this.cursor -= this.cellsPerRow;
                if (this.cursor < 0) {
                    this.cursor = this.itemCount - 1;
                }
            } else if (GameCanvas.keys[6]) {
                ++this.cursor;
                if (this.cursor >= this.itemCount) {
                    this.cursor = 0;
                }
            } else if (GameCanvas.keys[4]) {
                --this.cursor;
                if (this.cursor < 0) {
                    this.cursor = this.itemCount - 1;
                }
            }

            // The four key flags are cleared after use, so each press moves the cursor once.
            if (GameCanvas.keys[4] || GameCanvas.keys[6] || GameCanvas.keys[8] || GameCanvas.keys[2]) {
                this.moved = true;
                GameCanvas.currentScreen.onSelect(this.cursor, true);
                GameCanvas.keys[4] = false;
                GameCanvas.keys[6] = false;
                GameCanvas.keys[8] = false;
                GameCanvas.keys[2] = false;
            }

            long elapsed;
            if (GameCanvas.touchScreen) {
                // A press inside the view starts a drag, records the offsets at that moment and
                // stops any fling.
                if (GameCanvas.pointerPressed && GameCanvas.isPointerIn(this.originX, this.originY, this.viewHeight, this.viewWidth)) {
                    GameCanvas.pointerPressed = false;
                    this.pressTime = System.currentTimeMillis();
                    this.pressIndex = currentIndex;
                    this.pressOffsetY = currentOffsetY;
                    this.dragging = true;
                    this.flingVelocity = 0;
                }

                // Time since the press in hundredths of a second, so 20 means 200 ms.
                elapsed = (System.currentTimeMillis() - this.pressTime) / 10L;
                if (this.dragging) {
                    int dragY = GameCanvas.getDragY();
                    int dragX = GameCanvas.getDragX();
                    if (GameCanvas.pointerDragged) {
                        // Sample the pointer every third tick to measure the fling speed.
                        if (GameCanvas.tick % 3 == 0) {
                            this.sampleY = GameCanvas.pointerY;
                            this.sampleFrame = this.frame;
                        }

                        this.flingVelocity = 0;
                        // Drag Y moves the line axis and drag X the within-line axis. Past either
                        // end the drag counts at half strength, giving a rubber-band pull.
                        currentOffsetX = this.pressIndex + dragY;
                        targetOffsetY = this.pressOffsetY + dragX;
                        if (currentOffsetX < 0 || currentOffsetX > this.maxOffsetX) {
                            currentOffsetX = this.pressIndex + dragY / 2;
                        }

                        if (targetOffsetY < 0 || targetOffsetY > this.maxOffsetY) {
                            targetOffsetY = this.pressOffsetY + dragX / 2;
                        }

                        currentIndex = currentOffsetX;
                        currentOffsetY = targetOffsetY;
                        // Within 200 ms of the press the cursor follows the pointer. With
                        // currentOffsetX 100, pointerY 190, originY 40 and cellWidth 50 the line
                        // is 5, so the cursor is 20 at 4 per line. Then targetOffsetY 0, pointerX
                        // 130, originX 10 and cellHeight 60 add 2, giving 22.
                        if (elapsed < 20L) {
                            this.cursor = (currentOffsetX + GameCanvas.pointerY - this.originY) / this.cellWidth * this.cellsPerRow;
                            if (this.cellsPerRow > 1) {
                                this.cursor += (targetOffsetY + GameCanvas.pointerX - this.originX) / this.cellHeight;
                            }

                            if (this.cursor < 0) {
                                this.cursor = 0;
                            }

                            // Past the end, the cursor clamps to the last item, or to the last
                            // grid cell when itemCount is not positive.
                            if (this.cursor >= this.itemCount) {
                                this.cursor = (this.itemCount > 0 ? this.itemCount : this.cellCount * this.cellsPerRow) - 1;
                            }

                            this.scrolled = true;
                            GameCanvas.currentScreen.onSelect(this.cursor, false);
                        }

                        // A movement under 20*scale on both axes shows the selection again between
                        // 100 and 200 ms; a larger one hides it.
                        if (MathUtil.abs(dragY) < 20 * Layout.scale && MathUtil.abs(dragX) < 20 * Layout.scale) {
                            if (elapsed > 10L && elapsed < 20L) {
                                GameCanvas.currentScreen.setHideSelection(false);
                            }
                        } else {
                            GameCanvas.currentScreen.setHideSelection(true);
                        }
                    }

                    if (GameCanvas.pointerReleased) {
                        this.dragging = false;
                        int frames = (int)(this.frame - this.sampleFrame);
                        int distance;
                        // A fling starts only if the finger moved more than 40 pixels since the
                        // last sample, the sample is under 10 frames old, and the offset lies
                        // strictly inside its range. For example, 90 pixels over 3 frames gives
                        // (90/3)*10 = 300.
                        if (MathUtil.abs(distance = this.sampleY - GameCanvas.pointerY) > 40 && frames < 10 && currentOffsetX > 0 && currentOffsetX < this.maxOffsetX) {
                            this.flingVelocity = distance / frames * 10;
                        }

                        this.sampleFrame = -1L;
                        // A release with little movement is a tap. onSelect gets the cursor and
                        // whether the pointer repositioned it, and that flag is then reset.
                        if (MathUtil.abs(dragY) < 20 * Layout.scale && MathUtil.abs(dragX) < 20 * Layout.scale) {
                            GameCanvas.currentScreen.onSelect(this.cursor, this.scrolled);
                            this.scrolled = false;
                            GameCanvas.currentScreen.setHideSelection(false);
                        }
                    }
                }
            }

            if (this.moved) {
                this.clampOffsets();
            }

        }
    }

    private void clampOffsets() {
        currentOffsetX = this.cursor / this.cellsPerRow * this.cellWidth - this.viewWidth / 2 + this.cellWidth / 2;
        if (currentOffsetX < 0) {
            currentOffsetX = 0;
        }

        if (currentOffsetX > this.maxOffsetX) {
            currentOffsetX = this.maxOffsetX;
        }

        // The shown offset jumps only for the first line or a line past the last; elsewhere
        // animate eases it.
        if (this.cursor / this.cellsPerRow > this.cellCount - 1 || this.cursor / this.cellsPerRow == 0) {
            currentIndex = currentOffsetX;
        }

        // Centres the same way within a line: position 2 with cellHeight 60 gives 120 -
        // viewOriginY/2 + 30.
        targetOffsetY = this.cursor % this.cellsPerRow * this.cellHeight - this.viewOriginY / 2 + this.cellHeight / 2;
        if (targetOffsetY < 0) {
            targetOffsetY = 0;
        }

        if (targetOffsetY > this.maxOffsetY) {
            targetOffsetY = this.maxOffsetY;
        }

        // The shown within-line offset jumps only when the cursor is at position 0 of its line.
        if (this.cursor % this.cellsPerRow > this.cellsPerRow - 1 || this.cursor % this.cellsPerRow == 0) {
            currentOffsetY = targetOffsetY;
        }

    }

    public final void animate() {
        if (!GameCanvas.menu.visible && GameCanvas.dialog == null) {
            // Fling momentum, damped harder while past either end.
            if (this.flingVelocity != 0) {
                // Past an end, the fling loses a quarter of its speed each tick and moves only
                // velocity/20, and it stops once velocity/10 is at most 1.
                if (currentIndex < 0 || currentIndex > this.maxOffsetX) {
                    this.flingVelocity -= this.flingVelocity / 4;
                    currentIndex += this.flingVelocity / 20;
                    if (this.flingVelocity / 10 <= 1) {
                        this.flingVelocity = 0;
                    }
                }

                if (currentIndex < 0) {
                    // Overscroll is capped at half the view width beyond either end. At the cap
                    // the target is set to that end and the fling ends.
                    if (currentIndex < -this.viewWidth / 2) {
                        currentIndex = -this.viewWidth / 2;
                        currentOffsetX = 0;
                        this.flingVelocity = 0;
                    }
                } else if (currentIndex > this.maxOffsetX) {
                    if (currentIndex > this.maxOffsetX + this.viewWidth / 2) {
                        currentIndex = this.maxOffsetX + this.viewWidth / 2;
                        currentOffsetX = this.maxOffsetX;
                        this.flingVelocity = 0;
                    }
                } else {
                    currentIndex += this.flingVelocity / 10;
                }

                // The target follows the fling so the easing below does not pull against it. Speed
                // then decays by a tenth each tick, as in 300, 270, 243, and stops once it is
                // under 10.
                currentOffsetX = currentIndex;
                this.flingVelocity -= this.flingVelocity / 10;
                if (this.flingVelocity / 10 == 0) {
                    this.flingVelocity = 0;
                }
            } else if (currentIndex < 0) {
                currentOffsetX = 0;
            } else if (currentIndex > this.maxOffsetX) {
                currentOffsetX = this.maxOffsetX;
            }

            // Ease toward the targets in 1/16 fixed-point steps.
            if (currentIndex != currentOffsetX) {
                // For example, a gap of 10 adds 40 to the fraction, which moves 2 and carries 8/16
                // into the next tick.
                this.velocityX = currentOffsetX - currentIndex << 2;
                this.offsetXFraction += this.velocityX;
                currentIndex += this.offsetXFraction >> 4;
                this.offsetXFraction &= 15;
            }

            if (currentOffsetY != targetOffsetY) {
                this.velocityY = targetOffsetY - currentOffsetY << 2;
                this.offsetYFraction += this.velocityY;
                currentOffsetY += this.offsetYFraction >> 4;
                this.offsetYFraction &= 15;
            }

        }
    }
}
