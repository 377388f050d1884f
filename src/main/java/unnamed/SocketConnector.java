/*
 * Opens the socket for a NetClient on its own thread, stores the socket's streams on the client,
 * starts the receiver and ConnectionWorker threads, and sends a LOGIN message. A ConnectTimeout
 * thread runs alongside.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class SocketConnector implements Runnable {
   private final String address;
   final NetClient owner;

   SocketConnector(NetClient owner, String address) {
      this.owner = owner;
      this.address = address;
   }

   public final void run() {
      // Cleared first, so only a stop during this attempt silences the failure report below.
      NetClient.stopped = false;
      (new Thread(new ConnectTimeout(this))).start();
      this.owner.connecting = true;
      Thread.currentThread().setPriority(1);
      this.owner.active = true;

      try {
         // Both streams are stored on the client before the receiver and worker threads start.
         NetClient.setSocket(this.owner, (SocketConnection)Connector.open(this.address));
         NetClient.setOutput(this.owner, NetClient.getSocket(this.owner).openDataOutputStream());
         this.owner.input = NetClient.getSocket(this.owner).openDataInputStream();
         (new Thread(NetClient.getReceiver(this.owner))).start();
         this.owner.workerThread = new Thread(new ConnectionWorker(this.owner));
         this.owner.workerThread.start();
         this.owner.connectTime = System.currentTimeMillis();
         NetClient.send(this.owner, new Message(Message.LOGIN));
         this.owner.connecting = false;
      } catch (Exception e) {
         try {
            Thread.sleep(500L);
         } catch (InterruptedException interrupted) {
         }
         // A deliberate stop is not reported as a failure.
         if (NetClient.stopped) {
            return;
         }
         // Failure is reported only when a listener is set, and the client is closed before
         // onFailure runs.
         if (this.owner.listener != null) {
            this.owner.close();
            this.owner.listener.onFailure.run();
         }
         return;
      }
   }
}
