/*
 * Callback that passes its stored Panel to Panel.handleCallback when run.
 */
package unnamed;

final class CallbackForwarder implements Callback {
   private Panel owner;

   CallbackForwarder(Panel owner) {
      this.owner = owner;
   }

   public final void run() {
      Panel.handleCallback(this.owner);
   }
}
