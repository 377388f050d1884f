/*
 * Covers the connect screen. The left soft key shows a loading dialog and starts connecting. A
 * LOGIN reply then replaces the dialog with the hub and fills GameMidlet.player. A refused
 * connection instead turns the dialog into a message with a command, which closes it so the user
 * can try again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.net.ServerSocket;

import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class ConnectTest {

    @Test
    public void connectSendsHelloAndTheLoginOpensTheHub() throws Exception {
        TestSupport.start();
        // The Server constructor points GameMidlet.serverUrl at its own port, so it has to exist
        // before the key press starts connecting.
        TestSupport.Server server = new TestSupport.Server();
        ConnectScreen.getInstance().show();
        TestSupport.press(TestSupport.LEFT_SOFT);
        assertNotNull("loading shows", GameCanvas.dialog);
        // accept comes after the key press, because the client connects only in response to it.
        server.accept();
        server.read(Message.LOGIN);
        DataOutputStream login = server.reply();
        // Id, name and money come back as 42, "An" and 1500 in GameMidlet.player.
        login.writeInt(42);
        login.writeUTF("An");
        login.writeInt(1500);
        login.writeByte(0);
        server.send(Message.LOGIN);
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            public boolean holds() {
                return GameCanvas.currentScreen == Navigator.getInstance();
            }
        }));
        assertNull("loading closed", GameCanvas.dialog);
        assertEquals(42, GameMidlet.player.id);
        assertEquals("An", GameMidlet.player.name);
        assertEquals(1500, GameMidlet.player.money);
        server.close();
    }

    @Test
    public void aFailedConnectionSaysSoAndCanBeTriedAgain() throws Exception {
        TestSupport.start();
        // The test binds a free port and then closes it, so the URL points at a port with nothing
        // listening and the connection fails.
        ServerSocket closed = new ServerSocket(0);
        GameMidlet.serverUrl = "socket://localhost:" + closed.getLocalPort();
        closed.close();
        ConnectScreen.getInstance().show();
        TestSupport.press(TestSupport.LEFT_SOFT);
        assertTrue(TestSupport.waitFor(new TestSupport.Condition() {
            public boolean holds() {
                // A failure shows once the dialog gains a left command, since the loading dialog
                // has none.
                return GameCanvas.dialog != null && GameCanvas.dialog.leftCommand != null;
            }
        }));
        assertSame(ConnectScreen.getInstance(), GameCanvas.currentScreen);
        TestSupport.press(TestSupport.LEFT_SOFT);
        assertNull("the message closes", GameCanvas.dialog);
        TestSupport.press(TestSupport.LEFT_SOFT);
        assertNotNull("connecting again", GameCanvas.dialog);
        assertNull("still loading", GameCanvas.dialog.leftCommand);
        // Waiting for the second failure lets the retried connection end here rather than during
        // the next test, which shares GameCanvas's static state.
        assertTrue("fails again, before the next test", TestSupport.waitFor(new TestSupport.Condition() {
            public boolean holds() {
                return GameCanvas.dialog != null && GameCanvas.dialog.leftCommand != null;
            }
        }));
    }
}
