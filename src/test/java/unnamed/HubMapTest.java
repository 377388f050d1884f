/*
 * Tests the hub's map, chat overlay and BoardPiece rules. A MAP message creates a piece and a drop
 * of the same group, and the piece walks to the drop and sends COLLECT; a MONEY message then sets
 * the balance. The right soft key asks for the map again. Chat items are fetched, chosen and sent,
 * and their echo shows over the hub for a limited number of steps. The last test drives
 * BoardPiece's seeking, pickup and speed cap directly.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataOutputStream;

import org.junit.After;
import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class HubMapTest {
    TestSupport.Server server;

    @After
    public void clear() {
        // World and Drops hold static lists shared by every test, so they are emptied after each
        // test.
        World.entities.removeAllElements();
        World.items.removeAllElements();
        for (int i = 0; i < 3; ++i) {
            Drops.lists[i].removeAllElements();
        }
    }

    /** A piece of player 7 in group 1 at (50, 100) and drop 33 of group 1 at (x, 100). */
    void sendMap(int x) throws Exception {
        DataOutputStream o = server.reply();
        o.write(new byte[] {1, 0, 0, 0, 1, 1, 0, 0, 0, 7, 1, 0, 0, 0, 7, 0, 50, 0, 100, 1, 0, 0, 0, 33, 1, 0, (byte)x, 0, 100});
        server.send(Message.MAP);
    }

    @Test
    public void aPieceWalksToItsDropTakesItAndTheMoneyRises() throws Exception {
        server = TestSupport.Server.connect(1000);
        sendMap(90);
        assertTrue(TestSupport.waitFor(() -> World.entities.size() == 1 && World.items.isEmpty()));
        // The piece ends within 2 pixels of 90, the drop's x, after taking the drop.
        assertEquals(90, ((Actor)World.entities.elementAt(0)).posX, 2);
        // COLLECT names drop 33.
        assertEquals(33, server.read(Message.COLLECT).readInt());
        server.reply().writeInt(1300);
        server.send(Message.MONEY);
        assertTrue(TestSupport.waitFor(() -> GameMidlet.player.money == 1300));
    }

    @Test
    public void refreshAsksForTheMapAgain() throws Exception {
        server = TestSupport.Server.connect(1000);
        // The right soft key sends a MAP request, and read fails the test if any other command
        // comes first.
        TestSupport.press(TestSupport.RIGHT_SOFT);
        server.read(Message.MAP);
        sendMap(200);
        assertTrue(TestSupport.waitFor(() -> World.items.size() == 1));
    }

    @Test
    public void aChosenChatItemIsSentAndItsEchoShowsOverTheHubForAWhile() throws Exception {
        server = TestSupport.Server.connect(1000);
        TestSupport.press(TestSupport.LEFT_SOFT);
        // Entry 5 is the one this test expects to send an empty CHAT request.
        ListMenu.getInstance().selectedIndex = 5;
        TestSupport.press(TestSupport.FIRE);
        // No bytes left in the payload means the list request carries nothing.
        assertEquals("asks for the list", 0, server.read(Message.CHAT).available());
        DataOutputStream o = server.reply();
        // The chat list holds a short count, then for each item an int id, two strings and 11 zero
        // bytes.
        o.writeShort(2);
        for (int id = 1; id <= 2; ++id) {
            o.writeInt(id);
            o.writeUTF("Hi" + id);
            o.writeUTF("");
            o.write(new byte[11]);
        }
        server.send(Message.CHAT);
        assertTrue(TestSupport.waitFor(() -> GameCanvas.dialog == ChatManager.getInstance()));
        // DOWN moves to the second item, so FIRE sends its id, 2, and closes the dialog.
        TestSupport.press(TestSupport.DOWN);
        TestSupport.press(TestSupport.FIRE);
        assertNull("the dialog closes", GameCanvas.dialog);
        assertEquals(2, server.read(Message.CHAT).readInt());
        o = server.reply();
        // The echo is a byte and the text, and the overlay shows the text.
        o.writeByte(1);
        o.writeUTF("Hi2");
        server.send(Message.CHAT);
        assertTrue(TestSupport.waitFor(() -> "Hi2".equals(Overlay.active)));
        // The assertion expects the overlay to be cleared within 61 steps.
        for (int i = 0; i < 61; ++i) {
            GameCanvas.step();
        }
        assertNull("gone after three seconds", Overlay.active);
    }

    /**
     * Each drop goes into its group's Drops list and into World.items, and a pickup removes it
     * from both.
     */
    DropItem drop(int group, int x) {
        DropItem item = new DropItem();
        item.posX = x;
        item.posY = 100;
        Drops.lists[group].addElement(item);
        World.items.addElement(item);
        return item;
    }

    @Test
    public void aPieceSeeksOnlyItsGroupTakesWithinTwoPixelsAndIsCappedWhenNotSeeking() {
        BoardPiece piece = new BoardPiece(0, 0, 1, (byte)1);
        piece.group = 1;
        piece.posX = 50;
        piece.posY = 100;
        DropItem other = drop(0, 50);
        DropItem mine = drop(1, 150);
        // The drop of group 0 sits exactly at the piece's x, but tick still targets the group 1
        // drop at 150.
        piece.tick();
        assertEquals(150, piece.target.x);
        assertTrue("another group's drop stays", World.items.contains(other));
        // At 147 the drop is 3 pixels away and stays. At 148 it is 2 pixels away and is taken.
        piece.posX = 147;
        piece.resolveCollision();
        assertTrue("3 px away", World.items.contains(mine));
        piece.posX = 148;
        piece.resolveCollision();
        assertFalse("2 px away", World.items.contains(mine) || Drops.lists[1].contains(mine));
        // A piece that is not seeking has its speed capped from 300 to 150. With seekingItem set,
        // 300 stays.
        piece.speed = 300;
        piece.limitSpeed();
        assertEquals(150, piece.speed);
        piece.seekingItem = true;
        piece.speed = 300;
        piece.limitSpeed();
        assertEquals(300, piece.speed);
    }
}
