/*
 * Shows tabbed pages of CommandButtons in a five-column grid inside WindowFrame, painted over the
 * previous screen, and lets the player pick an item and a quantity. showPages installs the pages
 * and opens the first tab, and refreshPage then sizes the rows, sets up the shared scroll
 * controller and selects the first cell. Input either moves the selection and switches tabs or,
 * while the static open flag is set, changes a 0 to 99 quantity priced from Shop. updateSelection
 * keeps leftCommand on the selected button or the page's extra item, and paint draws cells,
 * cursor, visible buttons, messages and the quantity popup.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class GridMenu extends FormScreen {
    public static GridMenu instance;
    private static String[] names;
    /**
     * 5 for a page backed by a Vector and 1 for a null page that shows only its extra item; all
     * row and column math divides by it.
     */
    private static int columns = 5;
    private static int pageCount;
    private static int startX;
    public static int startY;
    public static int panelWidth;
    private static int panelHeight;
    /**
     * Item rows rounded up, never fewer than visibleRows, so empty cells fill the view.
     */
    private static int rowCount;
    /**
     * 5 when the page has at least three full rows and locked is false, else 2, which leaves room
     * for messages under the grid.
     */
    private static int visibleRows = 5;
    private static int rowSpacing;
    public static int cellSize;
    public static int pageIndex;
    public Vector[] pages;
    private Vector extraItems;
    private CommandButton[] pageActions;
    public static int selectedItem = 0;
    /**
     * While true the quantity popup is up: navigation and onSelect are ignored and sideways input
     * changes the quantity.
     */
    public static boolean open = false;
    private static int quantity = 0;
    /**
     * Minus half a cell in the two-row layout, which lengthens the viewport and moves the message
     * area down; otherwise 0.
     */
    private static int scrollAdjust = 0;
    private static Vector messages = new Vector();
    public static FormScreen previousScreen;
    private int bounce;
    /**
     * The message popup waits until at least one time unit has passed since this.
     */
    private int lastChangeTime = 0;
    public boolean locked = false;
    public static boolean needsRedraw = false;
    private static int tooltipWidth = 0;
    private static int tooltipHeight;
    private static String tooltipText = "";
    /**
     * Set to 5 when the minus or plus button is used and decremented on each handleInput while the
     * popup is open.
     */
    private int minusFlash;
    private int plusFlash;
    private boolean touchPending = false;
    private boolean hideCursor = false;
    private int popupWidth = 80 * Layout.scale;

    public static GridMenu getInstance() {
        if (instance == null) {
            instance = new GridMenu();
        }
        return instance;
    }

    @Override
    public final void show() {
        // The remembered screen keeps animating and is painted beneath this menu.
        previousScreen = GameCanvas.currentScreen;
        bounce = GameCanvas.screenHeight + 50;
        lastChangeTime = GameCanvas.getTime();
        needsRedraw = true;
        tooltipWidth = 86;
        if (GameCanvas.sizeLevel != 0) {
            tooltipWidth = 86 + 40 * GameCanvas.sizeLevel;
        }
        createButtons();
        super.show();
    }

    public final void createButtons() {
        rightCommand = new CommandButton(Texts.back, new GridBackAction(this));
        leftCommand = new CommandButton(Texts.select, new GridSelectAction(this));
    }

    public GridMenu() {
        // Cells are 24 px per scale, or 35 at size level 1; at size level 0 tooltipHeight is 25 +
        // 40 + 0 = 65 for scale 1 and 0 + 40 + 10 = 50 for scale 2.
        rowSpacing = Layout.lineHeight + 2;
        cellSize = 24 * Layout.scale;
        if (GameCanvas.sizeLevel == 1) {
            cellSize = 35;
        }
        panelWidth = cellSize * 5 + 11 + Layout.padding + 2;
        panelHeight = cellSize * 6 + 10 + Layout.padding;
        layoutPositions();
        createButtons();
        tooltipHeight = 25 * (2 - Layout.scale) + 40 * (GameCanvas.sizeLevel + 1) + 10 * (Layout.scale - 1);
    }

    public static void layoutPositions() {
        // Centres five cells on centerX, e.g. cellSize 24 and centerX 120 give 60, and centres the
        // panel in the height above the footer.
        startX = GameCanvas.centerX - cellSize * 5 / 2;
        startY = (GameCanvas.screenHeight - FormScreen.footerHeight) / 2 - panelHeight / 2;
    }

    public static int getQuantity() {
        return quantity;
    }

    public static void openMenu() {
        open = true;
        updateTooltip();
    }

    public static boolean isOpen() {
        return open;
    }

    public static void addMessage(String string) {
        if (string == null) {
            return;
        }
        messages.addElement(new MarqueeText(string, GameCanvas.font.stringWidth(string)));
    }

    public final void showPages(String[] names, Vector[] pages, Vector extraItems) {
        pageIndex = 0;
        this.pages = pages;
        // names, pages, extraItems and pageActions are all indexed by page number; a null page
        // shows only its extraItems entry.
        pageActions = new CommandButton[pages.length];
        this.extraItems = extraItems;
        GridMenu.names = names;
        pageCount = this.pages.length;
        open = false;
        WindowFrame.getInstance().setup(GridMenu.names[pageIndex], panelWidth, panelHeight, pageCount);
        refreshPage();
    }

    public final void refreshPage() {
        selectedItem = 0;
        if (pages[pageIndex] != null) {
            // 13 items give 2 full rows, so 2 visible rows and rowCount 3; 17 items give 5 visible
            // rows and rowCount 4, raised to 5. A null page keeps the previous values.
            rowCount = pages[pageIndex].size() / 5;
            visibleRows = rowCount >= 3 && !locked ? 5 : 2;
            if (pages[pageIndex].size() % 5 != 0) {
                ++rowCount;
            }
            if (rowCount < visibleRows) {
                rowCount = visibleRows;
            }
        }
        int n = 1;
        if (pages[pageIndex] == null) {
            columns = 1;
        } else {
            n = pages[pageIndex].size();
            columns = 5;
        }
        scrollAdjust = -cellSize / 2;
        if (visibleRows > 2) {
            scrollAdjust = 0;
        }
        // The viewport starts below the window title and is visibleRows cells tall, plus half a
        // cell in the two-row layout; a null page counts as one item.
        GameCanvas.scrollController.setup(startX + 5, WindowFrame.getInstance().top + WindowFrame.titleHeight + Layout.padding, cellSize, cellSize, cellSize * 5, cellSize * rowCount, cellSize * 5, visibleRows * cellSize - scrollAdjust, n);
        updateSelection();
        WindowFrame.getInstance().selectTab(names[pageIndex], pageIndex);
    }

    @Override
    public final void updateAnimation() {
        previousScreen.updateAnimation();
        if (bounce != 0) {
            // Halves bounce toward zero, e.g. 370, 185, 92, 46; the shift never moves -1, hence
            // the separate check.
            bounce += -bounce >> 1;
        }
        if (bounce == -1) {
            bounce = 0;
        }
        if (pages[pageIndex] != null) {
            int n = pages[pageIndex].size();
            for (int i = 0; i < n; ++i) {
                ((CommandButton)pages[pageIndex].elementAt(i)).update();
            }
        }
        if (pageActions[pageIndex] != null) {
            centerCommand = pageActions[pageIndex];
        } else {
            centerCommand = null;
        }
    }

    public final void setPageAction(CommandButton commandButton, int page) {
        pageActions[page] = commandButton;
    }

    @Override
    public final void handleInput() {
        if (open) {
            // Keys 4 and 6, which move sideways in the grid, here lower or raise the quantity.
            if (GameCanvas.isKeyPressed(4)) {
                changeQuantity(-1);
                minusFlash = 5;
            } else if (GameCanvas.isKeyPressed(6)) {
                changeQuantity(1);
                plusFlash = 5;
            }
            if (GameCanvas.isPointerIn(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight - GameCanvas.softKeyHeight)) {
                GameCanvas.pointerPressed = false;
            }
            if (GameCanvas.pointerReleased) {
                // locate the minus/plus buttons of the quantity popup, kept on screen
                int n = selectedItem % columns * cellSize;
                // n is the selected cell's left edge, clamped so that a popup of tooltipWidth
                // centred on the cell stays on screen; n2 is the bottom of the cell's row.
                int n2 = (selectedItem / columns + 1) * cellSize;
                if (n + cellSize / 2 - tooltipWidth / 2 + startX + 5 < 0) {
                    n = -cellSize / 2 + tooltipWidth / 2 - startX - 5;
                } else if (n + cellSize / 2 - tooltipWidth / 2 + tooltipWidth > GameCanvas.screenWidth) {
                    n = GameCanvas.screenWidth - tooltipWidth - cellSize / 2 + tooltipWidth / 2;
                }
                int n3 = n2 + (startY + WindowFrame.titleHeight + Layout.padding);
                int n4 = (tooltipHeight - (Layout.padding << 1)) / 4;
                int n5 = n + startX + cellSize / 2 - 35 * (GameCanvas.sizeLevel + 1) / 2 - 2 - 10 - 10 * Layout.scale;
                int n6 = n3 + (Layout.padding + 8) + n4 / 2 + n4 - 15 * Layout.scale;
                // The minus box sits left of the cell centre and the plus box 35 px times
                // (sizeLevel + 1) to its right; each is 20 + 20 per scale wide and 30 per scale
                // tall, so 40 by 30 at scale 1.
                if (GameCanvas.isPointerIn(n5, n6, 20 + 20 * Layout.scale, 30 * Layout.scale)) {
                    changeQuantity(-1);
                    minusFlash = 5;
                } else if (GameCanvas.isPointerIn(n5 + 35 * (GameCanvas.sizeLevel + 1), n6, 20 + 20 * Layout.scale, 30 * Layout.scale)) {
                    changeQuantity(1);
                    plusFlash = 5;
                }
            }
            if (minusFlash > 0) {
                --minusFlash;
            }
            if (plusFlash > 0) {
                --plusFlash;
            }
        } else {
            if (GameCanvas.isKeyPressed(2)) {
                // Up moves a row only from below the first row of a non-empty page.
                if (pages[pageIndex] != null && pages[pageIndex].size() > 0 && selectedItem / columns > 0) {
                    selectedItem -= columns;
                }
                GameCanvas.scrollController.setTarget(selectedItem);
                updateSelection();
            } else if (GameCanvas.isKeyPressed(4)) {
                // Leaving column 0 leftward, or any sideways move on a single-column page,
                // switches to the previous tab; column 4 rightward goes to the next tab.
                if (selectedItem % columns == 0 || columns == 1) {
                    changePage(-1);
                } else {
                    --selectedItem;
                }
                updateSelection();
            } else if (GameCanvas.isKeyPressed(6)) {
                if (selectedItem % columns == 4 || columns == 1) {
                    changePage(1);
                } else {
                    ++selectedItem;
                }
                updateSelection();
            } else if (GameCanvas.isKeyPressed(8)) {
                // Down needs a five-column page and a further row, and may land on an empty cell
                // past the last item.
                if (columns == 5 && selectedItem / 5 + 1 < rowCount) {
                    selectedItem += columns;
                }
                GameCanvas.scrollController.setTarget(selectedItem);
                updateSelection();
            }
            if (GameCanvas.pointerPressed && GameCanvas.isPointerIn(0, WindowFrame.getInstance().top, GameCanvas.screenWidth, WindowFrame.titleHeight)) {
                touchPending = true;
            }
            if (GameCanvas.pointerReleased && touchPending) {
                touchPending = false;
                // n estimates the tab width and n7 is the tap's offset from that tab's centre: a
                // 40 px title gives n 50, so a tap more than 25 px left or right of centre changes
                // tab.
                int n = GameCanvas.font.stringWidth(names[pageIndex]) + 10;
                int n7 = GameCanvas.pointerX - (startX + 5 + pageIndex * WindowFrame.getInstance().tabWidth + n / 2);
                if (n7 < -(n / 2)) {
                    changePage(-1);
                } else if (n7 > n / 2) {
                    changePage(1);
                }
            }
        }
        super.handleInput();
    }

    private void changeQuantity(int n) {
        // Wraps around: below 0 gives 99 and above 99 gives 0.
        if ((quantity += n) < 0) {
            quantity = 99;
        }
        if (quantity > 99) {
            quantity = 0;
        }
        updateSelection();
        updateTooltip();
    }

    public final void onSelect(int n, boolean touchEvent) {
        if (open) {
            return;
        }
        // A touch before release on the cell that is already selected runs the left command, so a
        // second tap activates the item.
        if (!GameCanvas.pointerReleased && selectedItem == n && leftCommand != null && touchEvent) {
            leftCommand.action.run();
        }
        selectedItem = n;
        updateSelection();
    }

    private static void updateTooltip() {
        if (pageIndex == 1) {
            // Page 1 prices come from Shop.packs and other pages from Shop.items, both at
            // selectedItem, so that index must be valid there.
            PriceEntry entry = (PriceEntry)Shop.packs.elementAt(selectedItem);
            tooltipText = GameCanvas.formatCost(entry.primaryCost * quantity, entry.secondaryCost * quantity, true);
        } else {
            tooltipText = GameCanvas.formatCost(Shop.items[selectedItem].prices[0] * quantity, Shop.items[selectedItem].prices[1] * quantity, true);
        }
        // Text width plus 16 px and 30 per size level, at least 86 px per scale; a non-zero size
        // level overrides this with 86 + 40 per level.
        tooltipWidth = GameCanvas.font.stringWidth(tooltipText) + 16 + 30 * GameCanvas.sizeLevel;
        if (tooltipWidth < 86 * Layout.scale) {
            tooltipWidth = 86 * Layout.scale;
        }
        if (GameCanvas.sizeLevel != 0) {
            tooltipWidth = 86 + 40 * GameCanvas.sizeLevel;
        }
    }

    public final void changePage(int n) {
        pageIndex += n;
        // With 3 pages, moving forward from 2 gives 0 and moving back from 0 gives 2.
        if (pageIndex == pageCount) {
            pageIndex = 0;
        }
        if (pageIndex < 0) {
            pageIndex = pageCount - 1;
        }
        refreshPage();
    }

    public final void updateSelection() {
        // Past the last button or on a null page, the page's extraItems entry is used; a null
        // entry keeps the old leftCommand, and no entry clears it.
        if (pages[pageIndex] != null && selectedItem < pages[pageIndex].size()) {
            leftCommand = (CommandButton)pages[pageIndex].elementAt(selectedItem);
        } else if (extraItems != null && pageIndex < extraItems.size()) {
            CommandButton commandButton = (CommandButton)extraItems.elementAt(pageIndex);
            if (commandButton != null) {
                leftCommand = commandButton;
            }
        } else {
            leftCommand = null;
        }
        needsRedraw = true;
        lastChangeTime = GameCanvas.getTime();
    }

    public final void setHideSelection(boolean hideCursor) {
        this.hideCursor = hideCursor;
    }

    @Override
    public final void paint(Graphics graphics) {
        previousScreen.paintBackground(graphics);
        GameCanvas.resetClip(graphics);
        WindowFrame.getInstance().paint(graphics);
        graphics.setColor(0);
        graphics.translate(startX, WindowFrame.getInstance().top + WindowFrame.titleHeight + Layout.padding);
        if (pages[pageIndex] != null) {
            int n2;
            int n3;
            graphics.setClip(0, 0, columns * cellSize, visibleRows * cellSize - scrollAdjust);
            // Scrolls by the controller's offset; the clip keeps drawing inside the visible rows.
            graphics.translate(0, -ScrollController.currentIndex);
            for (int i = 0; i < rowCount * 5; ++i) {
                WindowFrame.drawCell(graphics, cellSize * (i % 5), cellSize * (i / 5), cellSize, cellSize);
            }
            if (!hideCursor) {
                WindowFrame.drawFrame(3 + selectedItem % columns * cellSize, selectedItem / columns * cellSize + 3, cellSize - 5, cellSize - 5, 2293623, graphics);
            }
            int n5 = pages[pageIndex].size();
            // Only rows from the top visible one to one past the view are painted: cellSize 24,
            // offset 50 and 5 visible rows cover indexes 10 to 39.
            if ((n3 = ScrollController.currentIndex / cellSize * 5) < 0) {
                n3 = 0;
            }
            if ((n2 = ScrollController.currentIndex / cellSize * 5 + (visibleRows + 1) * 5) > pages[pageIndex].size()) {
                n2 = pages[pageIndex].size();
            }
            for (int n4 = n3; n4 < n2 && n4 < n5; ++n4) {
                ((CommandButton)pages[pageIndex].elementAt(n4)).paint(graphics, cellSize * (n4 % 5), cellSize * (n4 / 5));
            }
            // Undoes the scroll and shifts down by -scrollAdjust, so the two-row layout's messages
            // fall in the added half cell.
            graphics.translate(0, ScrollController.currentIndex - scrollAdjust);
            graphics.setClip(0, 0, panelWidth - 9, panelHeight);
            if (visibleRows == 2) {
                // short grid: messages are listed below it
                if (messages != null && selectedItem < pages[pageIndex].size()) {
                    for (int n6 = 0; n6 < messages.size(); ++n6) {
                        MarqueeText line = (MarqueeText)messages.elementAt(n6);
                        int offset = 0;
                        if (line.width > panelWidth + 5) {
                            line.scroll(panelWidth + 5);
                            if (line.offset >= 0) {
                                offset = line.offset;
                            }
                        }
                        GameCanvas.smallFont.drawString(graphics, line.text, 2 - offset, visibleRows * cellSize + n6 * rowSpacing, 0);
                    }
                }
            } else if (GameCanvas.getTime() - lastChangeTime >= 1 && !open && messages != null && selectedItem < pages[pageIndex].size()) {
                // messages popup next to the selected cell, kept on screen
                int n6 = selectedItem % columns * cellSize - popupWidth / 2 + cellSize / 2;
                // The popup is centred under the cell, flipped above it if it would pass the
                // screen bottom, then clamped to the top, right and left edges.
                int n4 = (selectedItem / columns + 1) * cellSize - ScrollController.currentIndex + 5;
                int n7 = messages.size() * Layout.lineHeight + (Layout.padding << 1) + 8;
                if (n4 + n7 + startY + 12 > GameCanvas.screenHeight) {
                    n4 -= n7 + cellSize + 10;
                }
                if (n4 + startY < 0) {
                    n4 = -startY;
                }
                if (n6 + startX + 5 + popupWidth > GameCanvas.screenWidth) {
                    n6 = GameCanvas.screenWidth - (startX + 5 + popupWidth);
                } else if (n6 + startX < 0) {
                    n6 = -startX;
                }
                graphics.setClip(n6, n4, popupWidth, n7 * Layout.scale);
                GameCanvas.skin.drawPanel(graphics, n6, n4, popupWidth, n7, WindowFrame.colors[2], WindowFrame.colors[3], 1);
                n6 += Layout.padding;
                n4 += Layout.padding - Layout.lineHeight / 2;
                for (int i = 0; i < messages.size(); ++i) {
                    MarqueeText line = (MarqueeText)messages.elementAt(i);
                    int n8 = 0;
                    if (line.width > popupWidth + 5) {
                        line.scroll(popupWidth);
                        if (line.offset >= 0) {
                            n8 = line.offset;
                        }
                    }
                    GameCanvas.smallFont.drawString(graphics, line.text, n6 - n8, n4 + 5 + i * rowSpacing, 0);
                }
            }
            // Drawn last so it covers the grid and the messages.
            if (open) {
                GameCanvas.skin.drawQuantityPopup(graphics, selectedItem, columns, cellSize, tooltipWidth, startX, tooltipHeight, pageIndex, quantity, tooltipText, minusFlash, plusFlash);
            }
        } else {
            graphics.setClip(0, 0, panelWidth - 15, panelHeight);
            ((CommandButton)extraItems.elementAt(pageIndex)).paint(graphics, 0, 0);
        }
        super.paint(graphics);
        GameCanvas.resetClip(graphics);
    }

    public static void clearMessages() {
        needsRedraw = false;
        messages.removeAllElements();
        if (open) {
            updateTooltip();
        }
    }

    static void activateSelected(GridMenu gridMenu) {
        // Runs the action only when the selection is within the page, then refreshes leftCommand.
        if (selectedItem < gridMenu.pages[pageIndex].size()) {
            ((CommandButton)gridMenu.pages[pageIndex].elementAt(selectedItem)).action.run();
            gridMenu.updateSelection();
        }
    }
}
