/*
 * Callback that reopens the Navigator entry at the stored index, doing nothing while the player's
 * status is 2.
 */
package unnamed;

import main.GameMidlet;

final class ReturnToListAction implements Callback {
   private Navigator navigator;
   private final int index;

   ReturnToListAction(Navigator navigator, int index) {
      this.navigator = navigator;
      this.index = index;
   }

   public final void run() {
      if(GameMidlet.player.status != 2) {
         Navigator.openEntry(Navigator.entries[this.index]);
      }

   }
}
