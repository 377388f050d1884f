package unnamed;

import static org.junit.Assert.*;

import java.io.DataOutputStream;
import java.util.Hashtable;

import org.junit.Test;

import main.GameCanvas;

public class RichTextTest {

    @Test
    public void theServersTextShowsScrollsAndOkSendsTheMode() throws Exception {
        TestSupport.Server server = TestSupport.Server.connect(100);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 30; ++i) {
            text.append("l").append(i).append('\u00b6');
        }
        DataOutputStream out = server.reply();
        out.writeUTF("T");
        out.writeUTF(text.append("\u00b55,17,0\u00b5").toString());
        // The mode OK sends back. Mode -1 (below) has no OK.
        out.writeByte(1);
        out.writeByte(1);
        out.writeShort(5);
        server.send(Message.RICH_TEXT);
        RichTextPanel panel = RichTextPanel.getInstance();
        assertTrue(TestSupport.waitFor(() -> GameCanvas.dialog == panel));
        TestSupport.press(TestSupport.DOWN);
        TestSupport.press(TestSupport.DOWN);
        // scrollOffset is private and static, so it is read by reflection.
        java.lang.reflect.Field offset = RichTextPanel.class.getDeclaredField("scrollOffset");
        offset.setAccessible(true);
        assertTrue("down scrolls", offset.getInt(null) > 0);
        TestSupport.press(TestSupport.LEFT_SOFT);
        assertEquals(1, server.read(Message.RICH_TEXT_REPLY).readByte());
        assertNull(GameCanvas.dialog);
        out = server.reply();
        out.writeUTF("T");
        out.writeUTF("x");
        out.writeByte(-1);
        out.writeByte(0);
        server.send(Message.RICH_TEXT);
        assertTrue(TestSupport.waitFor(() -> GameCanvas.dialog == panel));
        assertNull("no OK in mode -1", panel.leftCommand);
        TestSupport.press(TestSupport.RIGHT_SOFT);
        assertNull("back closes", GameCanvas.dialog);
    }

    @Test
    public void theMarkupRules() {
        TestSupport.start();
        RichTextPanel panel = RichTextPanel.getInstance();
        Hashtable images = new Hashtable();
        images.put("3", Resources.getFrame((short)3).image);
        panel.load(images, "T", "x\u00b6ff0000\u00b6y \u0118nh\u1ecf\u00b6\u01192gi\u1eefa\u00b6\u00b53,17,0\u00b5z\u00b6", (byte)-1);
        String[] texts = {"x", "\u00b6ff0000", "y ", "\u0118nh\u1ecf", "gi\u1eefa", "z"};
        assertEquals(texts.length, panel.lines.size());
        for (int i = 0; i < texts.length; ++i) {
            TextLine line = (TextLine)panel.lines.elementAt(i);
            assertEquals(texts[i], line.text);
            assertEquals(i == 4 ? 2 : 0, line.align);
        }
        ImageSlot slot = (ImageSlot)panel.imageSlots.elementAt(0);
        assertEquals("centred image", 1, slot.column);
        assertTrue(slot.y > ((TextLine)panel.lines.elementAt(4)).y
                && slot.y + slot.height < ((TextLine)panel.lines.elementAt(5)).y + Layout.lineHeight);
    }
}
