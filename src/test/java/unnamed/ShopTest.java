/*
 * Exercises the shop grid and the item list. openShop signs in with 5000, opens hub entry 2,
 * answers the SHOP request with three pages of two items, and waits for GridMenu. The tests cover
 * tapping, page and quantity wrapping, the BUY request with its MONEY and INFO replies, and cost
 * formatting. The last test uses four kinds of items from hub entry 4 and checks each USE_ITEM
 * request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class ShopTest {
    TestSupport.Server server;

    /** Three pages of two items, page 2 of wearables. */
    static TestSupport.Server openShop() throws Exception {
        TestSupport.Server server = TestSupport.Server.connect(5000);
        Navigator.getInstance().open(2);
        server.read(Message.SHOP);
        DataOutputStream o = server.reply();
        // There are 3 pages. Each page has a title and a count, and each item has an id, a name,
        // an empty string, a short, a byte of p / 2 and a price of 1000p + 100i.
        o.writeByte(3);
        for (int p = 0; p < 3; ++p) {
            o.writeUTF("p" + p);
            o.writeByte(2);
            for (int i = 1; i <= 2; ++i) {
                o.writeInt(i);
                o.writeUTF("i" + i);
                o.writeUTF("");
                o.writeShort(i);
                // The byte is 0 on pages 0 and 1 and 1 on page 2, whose items the test expects as
                // TileIconWidget entries.
                o.writeByte(p / 2);
                // Prices run 100, 200, 1100, 1200, 2100, 2200, so 1200 is page 1's second item.
                o.writeInt(1000 * p + 100 * i);
                o.writeInt(0);
            }
        }
        server.send(Message.SHOP);
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            public boolean holds() {
                return GameCanvas.currentScreen == GridMenu.instance;
            }
        }));
        return server;
    }

    /**
     * The loop depends on the quantity wrapping between 0 and 99, so either key reaches any wanted
     * value.
     */
    static void quantity(int wanted, int key) {
        while (GridMenu.getQuantity() != wanted) {
            TestSupport.press(key);
        }
    }

    @Test
    public void theShopShowsItsPagesATapOnTheEmptyRowSelectsTheLastItemATapBesideTheTabTurnsThePage() throws Exception {
        openShop();
        int top = WindowFrame.getInstance().top + WindowFrame.titleHeight + Layout.padding;
        // A tap one and a half cells below the grid top hits the second row, which is empty
        // because each page has two items, and it selects the last item, 1.
        TestSupport.tap(GameCanvas.centerX, top + GridMenu.cellSize * 3 / 2);
        assertEquals("a tap on the empty row selects the last item", 1, GridMenu.selectedItem);
        assertSame(GridMenu.instance.pages[0].elementAt(1), GridMenu.instance.leftCommand);
        assertTrue(GridMenu.instance.pages[2].elementAt(1) instanceof TileIconWidget);
        assertEquals(1200, ((PriceEntry)Shop.packs.elementAt(1)).primaryCost);
        // A tap at the right edge, near the window top beside the tab, turns to page 1.
        TestSupport.tap(GameCanvas.screenWidth - 1, WindowFrame.getInstance().top + 2);
        assertEquals(1, GridMenu.pageIndex);
        TestSupport.press(TestSupport.RIGHT_SOFT);
        assertSame(Navigator.getInstance(), GameCanvas.currentScreen);
    }

    @Test
    public void buyingThreeLowersTheBalanceAndTooManyIsRefused() throws Exception {
        server = openShop();
        // RIGHT selects the item with id 2, and FIRE opens the quantity box, so the BUY request
        // carries id 2 and quantity 3.
        TestSupport.press(TestSupport.RIGHT);
        TestSupport.press(TestSupport.FIRE);
        quantity(3, TestSupport.RIGHT);
        TestSupport.press(TestSupport.FIRE);
        DataInputStream in = server.read(Message.BUY);
        assertEquals(2, in.readInt());
        assertEquals(3, in.readByte());
        // The MONEY reply sets the balance to 4700, which the later refusal leaves unchanged.
        server.reply().writeInt(4700);
        server.send(Message.MONEY);
        // LEFT from 3 passes 0 and wraps to 99.
        quantity(99, TestSupport.LEFT);
        TestSupport.press(TestSupport.FIRE);
        in = server.read(Message.BUY);
        in.readInt();
        assertEquals(99, in.readByte());
        // An INFO reply shows its text in a dialog and sends no money change.
        server.reply().writeUTF("no");
        server.send(Message.INFO);
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            public boolean holds() {
                return GameCanvas.dialog != null;
            }
        }));
        assertEquals(4700, GameMidlet.player.money);
        // LEFT_SOFT closes the message and RIGHT_SOFT closes the quantity box, leaving the shop
        // grid current.
        TestSupport.press(TestSupport.LEFT_SOFT);
        TestSupport.press(TestSupport.RIGHT_SOFT);
        assertTrue(!GridMenu.isOpen() && GameCanvas.currentScreen == GridMenu.instance);
    }

    @Test
    public void quantitiesAndPagesWrapAndCostsAreFormatted() throws Exception {
        openShop();
        // LEFT on page 0 wraps to the last page.
        TestSupport.press(TestSupport.LEFT);
        assertEquals(2, GridMenu.pageIndex);
        for (int i = 0; i < 5; ++i) {
            TestSupport.press(TestSupport.RIGHT);
        }
        assertEquals(0, GridMenu.pageIndex);
        TestSupport.press(TestSupport.FIRE);
        // Quantity wraps both ways: from 0, LEFT gives 99 and RIGHT returns to 0.
        quantity(0, TestSupport.RIGHT);
        TestSupport.press(TestSupport.LEFT);
        assertEquals(99, GridMenu.getQuantity());
        TestSupport.press(TestSupport.RIGHT);
        assertEquals(0, GridMenu.getQuantity());
        // Thousands are grouped with dots before the xu unit, and a nonzero second amount is
        // appended after a plus.
        assertEquals("1.234.567 xu", GameCanvas.formatCost(1234567, 0, true));
        assertEquals("300 xu + 5 l\u01b0\u1ee3ng", GameCanvas.formatCost(300, 5, true));
    }

    /**
     * Running the item's action directly skips key navigation. Items 0 and 2 first show a confirm
     * box that LEFT_SOFT accepts, and then the short id and int target are read from USE_ITEM.
     */
    void use(int index, int id, int target) throws Exception {
        ((CommandButton)ListMenu.getItems(ListMenu.instance).elementAt(index)).action.run();
        if (index % 2 == 0) { // items 0 and 2 ask first: OK
            assertNotNull(GameCanvas.dialog);
            TestSupport.press(TestSupport.LEFT_SOFT);
        }
        DataInputStream in = server.read(Message.USE_ITEM);
        assertEquals(id, in.readShort());
        assertEquals(target, in.readInt());
    }

    @Test
    public void eachKindOfItemIsUsedAndACancelledConfirmBoxSendsNothing() throws Exception {
        server = TestSupport.Server.connect(100);
        Navigator.getInstance().open(4);
        server.read(Message.ITEMS);
        DataOutputStream o = server.reply();
        o.writeByte(4);
        for (int i = 0; i < 4; ++i) { // 0: confirm first, 1: direct, 2: on target 77, 3: from the resources
            o.writeShort(i + 1);
            o.writeBoolean(i == 3);
            o.writeUTF("n");
            // Item 0 gets 99 in place of its index, and only item 2 has a target, 77; the others
            // send -1.
            o.writeByte(i == 0 ? 99 : i);
            o.writeInt(i == 2 ? 77 : -1);
            o.writeUTF("?");
        }
        server.send(Message.ITEMS);
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            public boolean holds() {
                return GameCanvas.currentScreen == ListMenu.instance;
            }
        }));
        // FIRE opens item 0's confirm box and RIGHT_SOFT cancels it. If that had sent USE_ITEM,
        // the next read would see id 1 instead of 2 and fail.
        TestSupport.press(TestSupport.FIRE);
        TestSupport.press(TestSupport.RIGHT_SOFT);
        assertNull(GameCanvas.dialog);
        use(1, 2, -1);
        use(0, 1, -1);
        use(2, 3, 77);
        use(3, 4, -1);
    }
}
