/*
 * Checks the hub's ListMenu. The left soft key opens it with one item per Navigator entry, LEFT
 * and RIGHT wrap at both ends, and the right soft key closes it. FIRE on entry 0 opens the game
 * menu. The second test computes where entry 1 sits on screen and taps it twice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import main.GameCanvas;

public class HubMenuTest {

    @Test
    public void theMenuMovesWrapsOpensAndCloses() {
        TestSupport.signIn(100);
        Navigator.getInstance().show();
        TestSupport.press(TestSupport.LEFT_SOFT);
        ListMenu menu = ListMenu.getInstance();
        assertSame(menu, GameCanvas.currentScreen);
        assertEquals(Navigator.entries.length, ListMenu.getItems(menu).size());
        menu.selectedIndex = 0;
        TestSupport.press(TestSupport.LEFT);
        assertEquals("wraps to the last", Navigator.entries.length - 1, menu.selectedIndex);
        TestSupport.press(TestSupport.RIGHT);
        assertEquals("wraps to the first", 0, menu.selectedIndex);
        TestSupport.press(TestSupport.RIGHT_SOFT);
        assertSame("back closes the menu", Navigator.getInstance(), GameCanvas.currentScreen);

        TestSupport.press(TestSupport.LEFT_SOFT);
        TestSupport.press(TestSupport.FIRE);
        assertSame("fire opens the games", GameMenuScreen.getInstance(), GameCanvas.currentScreen);
    }

    @Test
    public void aTapSelectsAnEntryAndASecondTapOpensIt() {
        TestSupport.signIn(100);
        Navigator.getInstance().show();
        TestSupport.press(TestSupport.LEFT_SOFT);
        ListMenu menu = ListMenu.getInstance();
        menu.selectedIndex = 0;
        // The pitch is one grid cell; with a touch screen at scale 1 it is 40 + 0 + 2 = 42.
        int pitch = GameCanvas.touchScreen ? 40 * Layout.scale + (Layout.scale - 1) * 20 + 2 * Layout.scale : 32;
        // The grid is centered by half the unused width, and x is the middle of the second column.
        // On a 240-pixel screen with a pitch of 42, 5 columns use 210 pixels, so x = 15 + 42 + 21
        // = 78.
        int x = (GameCanvas.screenWidth - GameCanvas.screenWidth / pitch * pitch) / 2 + pitch + pitch / 2;
        // y is two header heights down, in the middle of the first row.
        int y = (Layout.headerHeight << 1) + pitch / 2;
        TestSupport.tap(x, y);
        assertEquals(1, menu.selectedIndex);
        // After the first tap selects entry 1, the popup flag is cleared before the second tap
        // opens the entry.
        GameCanvas.menu.visible = false;
        TestSupport.tap(x, y);
        assertSame("the friends section asks the server and leaves the menu", Navigator.getInstance(), GameCanvas.currentScreen);
    }
}
