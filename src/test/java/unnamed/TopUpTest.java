/*
 * Opens top-up from hub menu entry 4 and answers the TOPUP_MENU request with a menu titled T that
 * has entries C and R. Choosing the first entry opens the input dialog; OK with an empty field
 * keeps it, and a five-digit code is sent as CODE. A RICH_TEXT refusal opens its panel. After it
 * closes, the second entry asks for the menu again, and back returns to the hub.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import main.GameCanvas;

public class TopUpTest {

    @Test
    public void aCardCodeIsSentAndTheRefusalShownReloadAndBack() throws Exception {
        TestSupport.Server server = TestSupport.Server.connect(100);
        TestSupport.press(TestSupport.LEFT_SOFT);
        ListMenu.getInstance().selectedIndex = 4;
        TestSupport.press(TestSupport.LEFT_SOFT);
        server.read(Message.TOPUP_MENU);
        DataOutputStream menu = server.reply();
        menu.writeUTF("T");
        menu.writeByte(1);
        menu.writeByte(0);
        menu.writeByte(2);
        menu.writeByte(3);
        menu.writeUTF("C");
        menu.writeUTF("");
        menu.writeByte(2);
        menu.writeUTF("R");
        menu.writeUTF("");
        server.send(Message.TOPUP_MENU);
        assertTrue(TestSupport.waitFor(() -> GameCanvas.currentScreen == MenuScreen.getInstance()));
        TestSupport.press(TestSupport.FIRE);
        assertSame(GameCanvas.inputDialog, GameCanvas.dialog);
        TestSupport.press(TestSupport.LEFT_SOFT);
        // OK on an empty field leaves the input dialog open.
        assertSame("empty", GameCanvas.inputDialog, GameCanvas.dialog);
        for (int i = 1; i <= 5; ++i) {
            // CENTER_SOFT is KEY_NUM0, and MIDP's digit key codes are consecutive, so CENTER_SOFT
            // + i types digit i, entering 12345.
            TestSupport.press(TestSupport.CENTER_SOFT + i);
        }
        TestSupport.press(TestSupport.LEFT_SOFT);
        DataInputStream code = server.read(Message.CODE);
        // The code goes out as an int, followed by a second int, 1.
        assertEquals(12345, code.readInt());
        assertEquals(1, code.readInt());
        menu = server.reply();
        menu.writeUTF("C");
        menu.writeUTF("No");
        menu.writeByte(-1);
        menu.writeByte(0);
        server.send(Message.RICH_TEXT);
        assertTrue(TestSupport.waitFor(() -> GameCanvas.dialog == RichTextPanel.getInstance()));
        // RIGHT_SOFT closes the panel. DOWN and FIRE then choose the second entry, which requests
        // TOPUP_MENU again.
        TestSupport.press(TestSupport.RIGHT_SOFT);
        TestSupport.press(TestSupport.DOWN);
        TestSupport.press(TestSupport.FIRE);
        server.read(Message.TOPUP_MENU);
        TestSupport.press(TestSupport.RIGHT_SOFT);
        assertSame(Navigator.getInstance(), GameCanvas.currentScreen);
    }
}
