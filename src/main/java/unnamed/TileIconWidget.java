/*
 * Command button whose icon is two stacked sprites: resource 0 as a base, then the sprite chosen
 * by frameIndices[slot] on top. Both are placed by their first offsets scaled by Layout.scale, at
 * a y that grows by 20 per scale step.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TileIconWidget extends CommandButton {
   private final byte[] frameIndices;
   private final int slot;

   TileIconWidget(Navigator navigator, String label, Callback action, byte[] frameIndices, int slot) {
      super(label, action);
      this.frameIndices = frameIndices;
      this.slot = slot;
   }

   public final void paintIcon(Graphics g, int x, int y) {
      SpriteItem base;
      (base = (SpriteItem)Resources.get((short)0)).paint(g, x + 2 + base.offsetX[0] * Layout.scale, y + 21 + 20 * (Layout.scale - 1) + base.offsetY[0] * Layout.scale, 0);
      SpriteItem frame;
      (frame = (SpriteItem)Resources.get(this.frameIndices[this.slot])).paint(g, x + 2 + frame.offsetX[0] * Layout.scale, y + 21 + 20 * (Layout.scale - 1) + frame.offsetY[0] * Layout.scale, 0);
   }
}
