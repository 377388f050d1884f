package unnamed;

import main.GameCanvas;

/** Hands each received message to the listener, one at a time, between the game's ticks. */
final class ConnectionWorker implements Runnable {
    private final NetClient client;

    ConnectionWorker(NetClient client) {
        this.client = client;
    }

    public final void run() {
        Message message;
        // Ends when nextMessage returns null.
        while ((message = client.nextMessage()) != null) {
            // The lock is taken per message, so a handler never runs during a tick or a paint.
            synchronized (GameCanvas.lock) {
                try {
                    client.listener.onMessage(message);
                } catch (Exception e) {
                    // A failing handler is printed, and the next message is still handled.
                    e.printStackTrace();
                }
            }
        }
    }
}
