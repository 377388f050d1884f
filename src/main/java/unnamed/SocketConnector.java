package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

final class SocketConnector implements Runnable {
   private final String address;
   final NetClient owner;

   SocketConnector(NetClient owner, String address) {
      this.owner = owner;
      this.address = address;
   }

   public final void run() {
      NetClient.stopped = false;
      (new Thread(new ConnectTimeout(this))).start();
      this.owner.connecting = true;
      Thread.currentThread().setPriority(1);
      this.owner.active = true;

      try {
         String url = this.address;
         SocketConnector connector = this;
         NetClient.setSocket(connector.owner, (SocketConnection)Connector.open(url));
         NetClient.setOutput(connector.owner, ((OutputConnection)NetClient.getSocket(connector.owner)).openDataOutputStream());
         connector.owner.input = ((InputConnection)NetClient.getSocket(connector.owner)).openDataInputStream();
         (new Thread(NetClient.getReceiver(connector.owner))).start();
         connector.owner.workerThread = new Thread(new ConnectionWorker(connector.owner));
         connector.owner.workerThread.start();
         connector.owner.connectTime = System.currentTimeMillis();
         NetClient.send(connector.owner, new Message((byte)-27));
         connector.owner.connecting = false;
      } catch (Exception e) {
         try {
            Thread.sleep(500L);
         } catch (InterruptedException interrupted) {
         }
         // A deliberate stop is not reported as a failure.
         if (NetClient.stopped) {
            return;
         }
         if (this.owner.listener != null) {
            this.owner.close();
            NetListener listener;
            (listener = this.owner.listener).onFailure.run();
         }
         return;
      }
   }
}
