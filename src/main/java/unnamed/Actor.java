package unnamed;

/** A moving piece of the hub map: each tick it chooses where to go, walks toward its target and takes what it reaches. */
public class Actor extends Entity {
    public int id;
    public byte kind;
    /**
     * Percent chance of moving in a tick; 100 moves every tick.
     */
    public int moveChance = 100;
    public boolean seekingItem;
    public boolean wantsItem;
    /** Hundredths of a pixel per tick. */
    public int speed;
    /** 2: heading for a drop. */
    public int state;
    public Point target;

    public Actor(int x, int y, int id, byte kind) {
        posX = x;
        posY = y;
        this.id = id;
        this.kind = kind;
        reset();
    }

    /** Stops and waits, ready to seek a drop again. */
    public void idle() {
        target = null;
        state = 0;
        speed = 0;
        wantsItem = true;
    }

    public void limitSpeed() {
        if (speed > 300) {
            speed = 300;
        }
    }

    public void reset() {
        seekingItem = false;
        idle();
    }

    public void updateActiveFlag() {
    }

    public void computeMove() {
    }

    public void resolveCollision() {
    }

    /** One tick: choose, walk toward the target as moveChance allows, cap the speed, take what is reached. */
    public final void tick() {
        updateActiveFlag();
        // While heading for a drop (state 2), the target is kept and not chosen again.
        if (state != 2) {
            computeMove();
        }
        if (target != null && MathUtil.random(100) < moveChance) {
            speed += 20;
            // Speed grows by 20 hundredths per moving tick; the random part rounds the hundredths
            // up by chance rather than always down.
            int step = (speed + MathUtil.random(100)) / 100;
            int dx = target.x - posX;
            int dy = target.y - posY;
            // The larger axis sets the distance; within one step the piece lands on the target and
            // idles.
            int distance = Math.max(MathUtil.abs(dx), MathUtil.abs(dy));
            if (distance <= step) {
                posX = target.x;
                posY = target.y;
                idle();
            } else {
                // The larger axis moves by exactly step and the other in proportion.
                posX += dx * step / distance;
                posY += dy * step / distance;
            }
        }
        // The cap comes after the step, so one step may use a speed up to 320.
        limitSpeed();
        resolveCollision();
    }
}
