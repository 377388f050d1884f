/*
 * Callback that asks the stored Navigator to show the stored shop item.
 */
package unnamed;

final class ShopItemAction implements Callback {
   private Navigator navigator;
   private final ShopItem item;

   ShopItemAction(Navigator navigator, ShopItem item) {
      this.navigator = navigator;
      this.item = item;
   }

   public final void run() {
      this.navigator.showShopItem(this.item);
   }
}
