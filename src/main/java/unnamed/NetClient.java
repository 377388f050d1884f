/*
 * Holds one socket connection at a time in a static instance. connect swaps in a fresh client and
 * starts SocketConnector on its own thread. run is the receiving thread that turns incoming frames
 * into Messages on a queue, and nextMessage hands them out in arrival order. send writes frames
 * under the client's lock, and close wakes any waiting reader.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

/** The connection to the game server: SocketConnector opens it, this class receives (run) and sends. */
public final class NetClient implements Runnable {
    static boolean stopped;
    private static NetClient instance = new NetClient();
    boolean active;
    boolean connecting;
    long connectTime;
    DataInputStream input;
    private DataOutputStream output;
    private SocketConnection socket;
    NetListener listener;
    Thread workerThread;
    private final Vector queue = new Vector();

    public static NetClient getInstance() {
        return instance;
    }

    /** Starts connecting a new client to the address; the listener gets its messages or its failure. */
    public static NetClient connect(String address, NetListener listener) {
        instance.close();
        instance.listener = null; // a replaced connection's late failure is not reported
        instance = new NetClient();
        instance.listener = listener;
        new Thread(new SocketConnector(instance, address)).start();
        return instance;
    }

    static void setSocket(NetClient client, SocketConnection socket) {
        client.socket = socket;
    }

    static SocketConnection getSocket(NetClient client) {
        return client.socket;
    }

    static void setOutput(NetClient client, DataOutputStream output) {
        client.output = output;
    }

    static Runnable getReceiver(NetClient client) {
        return client;
    }

    static void send(NetClient client, Message message) {
        // The lock keeps frames from two sending threads from interleaving: each is the command
        // byte, the payload length as an int, then the payload. Any failure, including output not
        // yet set, is printed and the message dropped.
        synchronized (client) {
            try {
                byte[] payload = message.getPayload();
                client.output.writeByte(message.command);
                client.output.writeInt(payload.length);
                client.output.write(payload);
                client.output.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The receiver: reads messages into the queue until the connection ends. */
    public final void run() {
        try {
            while (active) {
                byte command = input.readByte();
                byte[] payload = new byte[input.readInt()];
                // readFully blocks until the whole payload is in, so only complete messages are
                // queued.
                input.readFully(payload);
                synchronized (queue) {
                    queue.addElement(new Message(command, payload));
                    queue.notifyAll();
                }
            }
        } catch (IOException e) {
            // Closing the socket also ends the blocked read with an exception; that one is not
            // reported because close has cleared active.
            if (active && !stopped) {
                close();
                listener.onFailure.run();
            }
        }
    }

    /** The next received message, or null once the connection is closed. */
    final Message nextMessage() {
        synchronized (queue) {
            // Messages queued before close are still returned until the queue is empty; only then
            // does null mean the connection is over. An interrupt also gives null.
            while (queue.isEmpty() && active) {
                try {
                    queue.wait();
                } catch (InterruptedException e) {
                    return null;
                }
            }
            if (queue.isEmpty()) {
                return null;
            }
            Message message = (Message)queue.elementAt(0);
            queue.removeElementAt(0);
            return message;
        }
    }

    final void close() {
        active = false;
        connecting = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
        synchronized (queue) {
            // Wakes a thread blocked in nextMessage so it sees active false.
            queue.notifyAll();
        }
    }
}
