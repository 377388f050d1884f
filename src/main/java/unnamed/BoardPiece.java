/*
 * Drives an Actor that walks either toward a drop in Drops.lists[group] or toward the first
 * BoardPiece whose ownerId equals its side, and picks drops up on contact. computeMove chooses the
 * target. resolveCollision collects a nearby drop and then rerolls moveChance. updateActiveFlag
 * keeps seekingItem in step with wantsItem and with whether the group's list is empty. A piece
 * whose ownerId equals its side and that is not seeking an item idles, and its speed is capped at
 * 150.
 */
package unnamed;

public class BoardPiece extends Actor {
   public int side = 0;
   public byte group;

   public BoardPiece(int x, int y, int id, byte kind) {
      super(0, 0, id, kind);
   }

   public void reset() {
      super.reset();
   }

   public final void limitSpeed() {
      super.limitSpeed();
      if (!this.seekingItem && this.ownerId == this.side && this.speed > 150) {
         this.speed = 150;
      }
   }

   /**
    * computeMove calls this only after checking that the group's list is non-empty.
    */
   public DropItem randomEntry() {
      return (DropItem)Drops.lists[this.group].elementAt(MathUtil.random(Drops.lists[this.group].size()));
   }

   // Heads for a random drop of this group, otherwise toward a piece of the same side.
   public final void computeMove() {
      if (!this.seekingItem && this.side == this.ownerId) {
         this.idle();
      } else {
         Point destination = new Point();
         if (this.seekingItem && Drops.lists[this.group].size() > 0) {
            MapObject item;
            if ((item = this.randomEntry()) != null) {
               destination.x = item.posX;
               destination.y = item.posY;
               this.state = 2;
               this.target = destination;
            } else {
               this.idle();
            }

         } else {
            int count = World.entities.size();

            // If no BoardPiece of this side exists, destination stays the freshly made Point.
            for(int i = 0; i < count; ++i) {
               Entity entity;
               if ((entity = (Entity)World.entities.elementAt(i)) instanceof BoardPiece && entity.ownerId == this.side) {
                  destination = new Point(entity.posX, entity.posY);
                  break;
               }
            }

            // Group 1 may move from anywhere; other groups move only while World.isInside accepts
            // their position.
            if (this.group == 1 || World.isInside(this.posX, this.posY)) {
               this.applyMove(destination);
            } else {
               this.idle();
            }
         }
      }
   }

   public void applyMove(Point destination) {
      this.target = destination;
   }

   public final void resolveCollision() {
      int count = Drops.lists[this.group].size();
      if (this.wantsItem && this.seekingItem && count > 0) {
         for(int i = 0; i < count; ++i) {
            DropItem item;
            // The pickup area is a square reaching 2 on each axis, so a drop at (12,9) is taken by
            // a piece at (10,10).
            if (MathUtil.abs((item = (DropItem)Drops.lists[this.group].elementAt(i)).posX - this.posX) <= 2 && MathUtil.abs(item.posY - this.posY) <= 2) {
               Drops.lists[this.group].removeElement(item);
               World.items.removeElement(item);
               this.wantsItem = false;
               this.seekingItem = false;
               this.state = 1;
               Drops.refresh();
               Drops.collect(item.itemId, this.ownerId);
               // Only one drop is taken per call, and the break stops iteration over a list that
               // removeElement has just shortened.
               break;
            }
         }
      }

      super.resolveCollision();
      // A piece whose side equals its owner gets 100. Others lose group times random(70), so a
      // group 0 piece keeps 100.
      this.moveChance = 100 - (this.side != this.ownerId ? this.group * MathUtil.random(70) : 0);
   }

   public final void updateActiveFlag() {
      if (Drops.lists[this.group].size() == 0) {
         this.seekingItem = false;
      } else if (this.wantsItem && !this.seekingItem) {
         this.seekingItem = true;
      }

   }
}
