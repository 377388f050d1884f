package unnamed;

/** SKELETON (issue 7): a moving piece of the hub map. */
public class Actor extends Entity {
    public int moveChance = 100;
    public boolean seekingItem;
    public boolean wantsItem;
    public int speed;
    public int state;
    public Point target;

    public Actor(int x, int y, int id, byte kind) {
    }

    public void idle() {
    }

    public void limitSpeed() {
    }

    public void reset() {
    }

    public void resolveCollision() {
    }
}
