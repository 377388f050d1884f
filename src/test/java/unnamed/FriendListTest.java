/*
 * Drives the friend list screen with raw list payloads built by data(). The tests cover loading
 * through the hub and the cache, parsing of both row types and of options, key and drag scrolling,
 * the option and page requests, answer lists, and the player menu opened from a row. showFriends
 * signs in without a server and loads a cached payload, so tests that need no network skip
 * connecting. The other tests connect first and read each request from the in-test server.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.TestSupport.*;

import java.io.*;

import org.junit.Test;

import main.GameCanvas;

public class FriendListTest {
    /**
     * The screen is a singleton shared by every test, so its selection and commands carry over
     * from one test to the next.
     */
    static final FriendListScreen list = FriendListScreen.getInstance();

    /** A list as parseData reads it: title, id 5, type, page 0, rows, options (ids 7...). */
    static byte[] data(int type, int count, int options) throws IOException {
        // Type 1 rows carry a byte, a short, an int id (100 + i) and a short (6) before their two
        // strings, while other types carry only a short. Parsing row 1 of a type 1 list gives name
        // a1, status b1, id 101, badgeIcon 6 and one part.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        o.writeUTF("T");
        o.writeInt(5);
        o.writeByte(type);
        o.writeByte(0);
        o.writeShort(count);
        for (int i = 0; i < count; ++i) {
            if (type == 1) {
                o.writeByte(1);
                o.writeShort(3);
                o.writeInt(100 + i);
                o.writeShort(6);
            } else {
                o.writeShort(1);
            }
            o.writeUTF("a" + i);
            o.writeUTF("b" + i);
        }
        // The option count comes first, then each option as an id byte (7, 8, ...) and a label.
        o.writeByte(options);
        for (int i = 0; i < options; ++i) {
            o.writeByte(7 + i);
            o.writeUTF("o");
        }
        return bytes.toByteArray();
    }

    static void showFriends(int count) throws IOException {
        signIn(100);
        // The payload is stored under listKey in the static cache, so loadCached parses it without
        // any request.
        FriendListScreen.cache.put(FriendListScreen.listKey, data(1, count, 0));
        Navigator.getInstance().show();
        list.loadCached(FriendListScreen.listKey);
    }

    @Test
    public void friendsOpensTheServersListThenTheCache() throws Exception {
        Server server = Server.connect(100);
        // Clearing the cache makes the first open ask the server for the list.
        FriendListScreen.clearCache();
        Navigator.getInstance().open(1);
        server.read(Message.FRIEND_LIST);
        DataOutputStream o = server.reply();
        // The FRIEND_LIST reply carries the cache key first, then the list payload.
        o.writeUTF(FriendListScreen.listKey);
        o.write(data(1, 12, 0));
        server.send(Message.FRIEND_LIST);
        assertTrue(waitFor(() -> GameCanvas.currentScreen == list));
        Navigator.getInstance().show();
        // The second open finds listKey in the cache and shows the list without a new request.
        Navigator.getInstance().open(1);
        assertSame("from the cache", list, GameCanvas.currentScreen);
    }

    @Test
    public void parseDataReadsBothTypesAndOptionsAndAnEmptyListGoesBack() throws Exception {
        showFriends(2);
        PlayerAvatar friend = (PlayerAvatar)FriendListScreen.friends.elementAt(1);
        assertEquals("a1 b1 101 6 1", friend.name + " " + friend.status + " " + friend.id + " " + friend.badgeIcon + " " + friend.parts.size());
        // A type 1 list with no options has no center command.
        assertNull(list.centerCommand);
        list.parseData(data(0, 3, 2), "k");
        TextLine line = (TextLine)FriendListScreen.friends.elementAt(2);
        // Type 0 rows become TextLine entries, and the left command is labelled OK.
        assertEquals("a2 b2 OK", line.text + " " + line.detail + " " + list.leftCommand.label);
        assertNotNull(list.centerCommand);
        // An empty list leaves the list screen current; only the right soft key goes back to the
        // hub.
        list.parseData(data(1, 0, 0), FriendListScreen.listKey);
        assertSame(list, GameCanvas.currentScreen);
        press(RIGHT_SOFT);
        assertSame(Navigator.getInstance(), GameCanvas.currentScreen);
    }

    @Test
    public void keysWrapAndKeepTheRowInViewDragsEaseBackATapRuns() throws Exception {
        showFriends(12);
        press(UP);
        assertEquals("wraps to the last", 11, list.selectedIndex);
        // Twelve 40-pixel rows make 480 pixels of content, so the scroll offset is that height
        // minus the window height, plus 5, the title height and two paddings.
        assertEquals("the end in view", 12 * 40 - WindowFrame.getInstance().height + 5 + WindowFrame.titleHeight + 2 * Layout.padding, ScrollController.currentOffsetX);
        press(DOWN);
        assertEquals("wraps to the first", 0, ScrollController.currentIndex + list.selectedIndex);
        int top = WindowFrame.getInstance().top + WindowFrame.titleHeight + Layout.padding;
        // Dragging 100 pixels down from the first row pulls the list past its start, and the
        // scroll index stays negative until release.
        GameCanvas.canvas.pointerPressed(100, top);
        GameCanvas.canvas.pointerDragged(100, top + 100);
        GameCanvas.step();
        assertTrue("pulled past the top", ScrollController.currentIndex < 0);
        GameCanvas.canvas.pointerReleased(100, top + 100);
        assertTrue("eases back", waitFor(() -> ScrollController.currentIndex == 0));
        // Rows are 40 pixels tall, so a tap 100 pixels below the first row's top falls in row 2
        // (pixels 80 to 119); the tap selects that row and opens the popup.
        tap(100, top + 100);
        assertEquals(2, list.selectedIndex);
        assertTrue("the friends' popup", GameCanvas.menu.visible);
    }

    @Test
    public void optionsSendTheChoiceOkAsksTheNextPageAnAnswerListClosesWithOkOrATap() throws Exception {
        Server server = Server.connect(100);
        list.parseData(data(0, 3, 2), "k");
        // CENTER_SOFT opens the options, and DOWN moves to the second one, with id 8. FIRE then
        // sends LIST_OPTION with key "k", list id 5, page 0 and option 8.
        press(CENTER_SOFT);
        press(DOWN);
        press(FIRE);
        DataInputStream in = server.read(Message.LIST_OPTION);
        assertEquals("k 5 0 8", in.readUTF() + " " + in.readInt() + " " + in.readByte() + " " + in.readByte());
        // The OK command requests list 5, page 0, again.
        press(LEFT_SOFT);
        in = server.read(Message.LIST_PAGE);
        assertEquals("5 0", in.readInt() + " " + in.readByte());
        // A list sent under PLAYER_ACTION is shown as an answer list, and its left command closes
        // it.
        server.write(Message.PLAYER_ACTION, data(1, 2, 0));
        assertTrue(waitFor(() -> list.leftCommand.action instanceof FriendListCloseAction));
        press(LEFT_SOFT);
        assertSame(Navigator.getInstance(), GameCanvas.currentScreen);
        server.write(Message.PLAYER_ACTION, data(1, 2, 0));
        assertTrue(waitFor(() -> GameCanvas.currentScreen == list));
        // The tap lands on the first row, which is the selected one, so it closes the answer list.
        tap(100, WindowFrame.getInstance().top + WindowFrame.titleHeight + Layout.padding + 5);
        assertSame("a tap on the selected row closes it too", Navigator.getInstance(), GameCanvas.currentScreen);
    }

    @Test
    public void theMenuOpensThePlayerMenuWithTheNameBackReturnsAndActionsGoToTheServer() throws Exception {
        Server server = Server.connect(100);
        showFriends(3);
        // DOWN selects row 1, whose name is a1, and LEFT_SOFT followed by FIRE opens the player
        // menu with names shown.
        press(DOWN);
        press(LEFT_SOFT);
        press(FIRE);
        assertSame(ListMenu.getInstance(), GameCanvas.currentScreen);
        assertTrue(ListMenu.getInstance().showNames);
        assertEquals("a1", Lobby.selectedPlayer.name);
        press(RIGHT_SOFT);
        assertSame(Navigator.getInstance(), GameCanvas.currentScreen);
        // onLoad(false) shows the list again. The id read back afterwards is 100, which data()
        // gives to row 0.
        list.onLoad(false);
        press(LEFT_SOFT);
        press(FIRE);
        press(FIRE);
        DataInputStream in = server.read(Message.PLAYER_ACTION);
        assertEquals("100 0", in.readInt() + " " + in.readByte());
    }
}
