/*
 * Callback that resolves which item to act on, then does one of three things: for kind 99 it asks
 * to confirm use, with no target (-1) it uses the item at once, and otherwise it asks with
 * labels[index] before acting on the target.
 */
package unnamed;

import main.GameCanvas;

final class ItemUseAction implements Callback {
   private final GameItem item;
   private final short[] itemIds;
   private final int index;
   private final int kind;
   private final int target;
   private final String[] labels;

   ItemUseAction(Navigator navigator, GameItem item, short[] itemIds, int index, int kind, int target, String[] labels) {
      this.item = item;
      this.itemIds = itemIds;
      this.index = index;
      this.kind = kind;
      this.target = target;
      this.labels = labels;
   }

   public final void run() {
      GameItem resolved = this.item;
      // An id of -1 marks a placeholder item, so the real one is looked up through itemIds at the
      // stored index.
      if(this.item.id == -1) {
         resolved = Resources.get(this.itemIds[this.index]);
      }

      short itemId = resolved.id;
      if(this.kind == 99) {
         GameCanvas.showConfirm(Texts.useConfirm, new ItemUseConfirmAction(this, itemId));
      } else if(this.target == -1) {
         ItemActions.use(resolved);
      } else {
         GameCanvas.showConfirm(this.labels[this.index], new ItemTargetAction(this, this.target, this.kind, this.index));
      }

   }
}
