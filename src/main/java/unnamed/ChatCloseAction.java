/*
 * Callback that selects the held shop item's id in the chat manager and then closes the open
 * dialog.
 */
package unnamed;

import main.GameCanvas;

final class ChatCloseAction implements Callback {
   private final ShopItem item;

   ChatCloseAction(Navigator navigator, ShopItem item) {
      this.item = item;
   }

   public final void run() {
      ChatManager.getInstance().select(this.item.id);
      GameCanvas.closeDialog();
   }
}
