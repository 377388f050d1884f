/*
 * Grid-menu button for a shop item: it draws the item's icon centred in a grid cell. When it is
 * the selected cell and the grid needs redrawing, it replaces the grid's messages with the item's
 * description, price and the player's money.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

final class ItemButton extends CommandButton {
   private final ShopItem item;
   private final int index;

   ItemButton(Navigator navigator, String label, Callback action, ShopItem item, int index) {
      super(label, action);
      this.item = item;
      this.index = index;
   }

   public final void paintIcon(Graphics g, int x, int y) {
      Resources.icons[this.item.iconIndex].paint(g, x + GridMenu.cellSize / 2, y + GridMenu.cellSize / 2, 3);
   }

   public final void onHighlight() {
      if(GridMenu.needsRedraw && this.index == GridMenu.selectedItem) {
         GridMenu.clearMessages();
         GridMenu.addMessage(this.item.description);
         // Only the first entry of the price table is shown.
         GridMenu.addMessage(Texts.priceLabel + GameCanvas.formatNumber(this.item.prices[0]) + Texts.currencySuffix);
         GridMenu.addMessage(Texts.balanceLabel + GameMidlet.player.money);
      }

   }
}
