/*
 * A singleton that draws a 4-pixel track with a thumb sized to the visible share of the list;
 * setContentSize must be given the current sizes before paint. The stored index and offset are
 * only kept here for callers to restore.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** The scroll bar beside a list: its thumb follows ScrollController.currentIndex. */
public final class ScrollBar {
    private static ScrollBar instance;
    private int contentSize;
    private int viewSize;
    public int storedIndex;
    public int storedOffset;

    public static ScrollBar getInstance() {
        if (instance == null) {
            instance = new ScrollBar();
        }
        return instance;
    }

    public final void setContentSize(int contentSize, int viewSize) {
        this.contentSize = contentSize;
        this.viewSize = viewSize;
    }

    /** Keeps the list's scroll position when the list is left. */
    public final void storePosition(int index, int offset) {
        storedIndex = index;
        storedOffset = offset;
    }

    public final void paint(Graphics g, int x, int y) {
        // Nothing is drawn when everything fits or the view is empty, which also keeps both
        // divisions below from dividing by zero.
        if (contentSize <= viewSize || viewSize <= 0) {
            return;
        }
        // Example: view 100 and content 400 give thumb 25; currentIndex 150 gives 150*75/300 = 37,
        // and the clamp keeps it within 0..75.
        int thumb = viewSize * viewSize / contentSize;
        int position = ScrollController.currentIndex * (viewSize - thumb) / (contentSize - viewSize);
        position = Math.max(0, Math.min(viewSize - thumb, position));
        g.setColor(0xb0bccc);
        g.fillRect(x, y, 4, viewSize);
        g.setColor(0x405070);
        g.fillRect(x, y + position, 4, thumb);
    }
}
