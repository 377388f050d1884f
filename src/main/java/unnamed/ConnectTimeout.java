package unnamed;

/** Gives up a connection that is still not made after ten seconds. */
final class ConnectTimeout implements Runnable {
    private final SocketConnector connector;

    ConnectTimeout(SocketConnector connector) {
        this.connector = connector;
    }

    public final void run() {
        try {
            // An interrupt ends the wait early, and the check runs at once.
            Thread.sleep(10000L);
        } catch (InterruptedException e) {
        }
        NetClient client = connector.owner;
        // Only a connection still pending is given up; one made or closed in time is left alone.
        if (client.connecting) {
            NetClient.stopped = true;
            client.close();
            client.listener.onFailure.run();
        }
    }
}
