package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Canvas;

import main.GameCanvas;
import main.GameMidlet;

/** Starts the emulator's device and the game canvas once, and drives the game as a person would. */
class TestSupport {
    /**
     * Soft keys have no Canvas constant. Number keys stand in for the directions and fire, and 0
     * for the centre soft key.
     */
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;
    static final int UP = Canvas.KEY_NUM2;
    static final int LEFT = Canvas.KEY_NUM4;
    static final int FIRE = Canvas.KEY_NUM5;
    static final int RIGHT = Canvas.KEY_NUM6;
    static final int DOWN = Canvas.KEY_NUM8;
    static final int CENTER_SOFT = Canvas.KEY_NUM0;

    static void start() {
        // The emulator and canvas start once per JVM. Later calls only close a dialog or menu left
        // by the previous test.
        if (GameCanvas.canvas == null) {
            org.microemu.app.Headless.main(new String[0]);
            new GameCanvas();
        }
        GameCanvas.dialog = null;
        GameCanvas.menu.visible = false;
    }

    /** Signs in a player without a server. */
    static void signIn(int money) {
        start();
        GameMidlet.player = new LocalPlayer();
        GameMidlet.player.id = 7;
        GameMidlet.player.money = money;
    }

    static void press(int keyCode) {
        GameCanvas.canvas.keyPressed(keyCode);
        // One step after each input lets the game handle it before the test asserts.
        GameCanvas.step();
    }

    static void tap(int x, int y) {
        GameCanvas.canvas.pointerPressed(x, y);
        // Press and release at one point make a tap with no drag.
        GameCanvas.canvas.pointerReleased(x, y);
        GameCanvas.step();
    }

    /** Ticks the game until the condition holds, for at most five seconds. */
    static boolean waitFor(Condition condition) throws InterruptedException {
        // 100 tries 50 ms apart is five seconds. The result is false on timeout, and callers
        // assert it.
        for (int i = 0; i < 100 && !holds(condition); ++i) {
            GameCanvas.step();
            Thread.sleep(50);
        }
        return holds(condition);
    }

    /** Checks the condition between messages: a message's handler may be creating what it reads. */
    private static boolean holds(Condition condition) {
        synchronized (GameCanvas.lock) {
            return condition.holds();
        }
    }

    interface Condition {
        boolean holds();
    }

    /** A game server in the test: accepts the client and reads and writes framed messages. */
    static final class Server {
        final ServerSocket socket;
        Socket client;
        DataInputStream in;
        DataOutputStream out;

        Server() throws IOException {
            // Port 0 picks a free port, and the URL is set before the game connects.
            socket = new ServerSocket(0);
            GameMidlet.serverUrl = "socket://localhost:" + socket.getLocalPort();
        }

        void accept() throws IOException {
            // A client that never connects or never writes fails within five seconds instead of
            // hanging the test.
            socket.setSoTimeout(5000);
            client = socket.accept();
            client.setSoTimeout(5000);
            in = new DataInputStream(client.getInputStream());
            out = new DataOutputStream(client.getOutputStream());
        }

        /** Reads a request: checks its command and returns its payload. */
        DataInputStream read(int command) throws IOException {
            // A frame is a command byte, an int length and the payload. The payload is read whole
            // before the check so that the stream stays aligned.
            int got = in.readByte();
            byte[] payload = new byte[in.readInt()];
            in.readFully(payload);
            if (got != command) {
                throw new AssertionError("expected request " + command + ", got " + got);
            }
            return new DataInputStream(new java.io.ByteArrayInputStream(payload));
        }

        /** Connects the game to a new test server and signs in player 7 with the money given. */
        static Server connect(int money) throws Exception {
            start();
            Server server = new Server();
            Loader.getInstance().start();
            server.accept();
            server.read(Message.LOGIN);
            DataOutputStream login = server.reply();
            login.writeInt(7);
            login.writeUTF("An");
            login.writeInt(money);
            login.writeByte(0);
            server.send(Message.LOGIN);
            waitFor(new Condition() {
                public boolean holds() {
                    return GameCanvas.currentScreen == Navigator.getInstance();
                }
            });
            // The hub asks for the map right after login. Reading it here keeps it out of each
            // test's reads.
            server.read(Message.MAP);
            return server;
        }

        private ByteArrayOutputStream replyBytes = new ByteArrayOutputStream();

        /** The payload of the next reply; send() sends it. */
        DataOutputStream reply() {
            // Each reply starts empty. A send without a new reply sends the last payload again.
            replyBytes = new ByteArrayOutputStream();
            return new DataOutputStream(replyBytes);
        }

        void send(int command) throws IOException {
            write(command, replyBytes.toByteArray());
        }

        void write(int command, byte[] payload) throws IOException {
            out.writeByte(command);
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        }

        /** Closes the game's side first, so that the end of the connection is not reported as a failure. */
        void close() throws IOException {
            NetClient.getInstance().close();
            if (client != null) {
                client.close();
            }
            socket.close();
        }
    }
}
