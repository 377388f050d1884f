package unnamed;

import java.io.IOException;
import java.util.Vector;

/** The drops of the hub map, by group; collect() tells the server that a piece took one. */
public final class Drops {
    /**
     * One list per group, for three groups.
     */
    public static Vector[] lists = {new Vector(), new Vector(), new Vector()};

    /** COLLECT: int item id, int owner id; the server answers MONEY with the new balance. */
    public static void collect(int itemId, int ownerId) {
        Message message = new Message(Message.COLLECT);
        // A write failure is ignored and the message is still sent.
        try {
            message.out.writeInt(itemId);
            message.out.writeInt(ownerId);
        } catch (IOException e) {
        }
        message.send();
    }

    /** A drop is gone: the pieces heading for a drop choose again. */
    public static void refresh() {
        for (int i = 0; i < World.entities.size(); ++i) {
            Actor actor = (Actor)World.entities.elementAt(i);
            if (actor.state == 2) {
                // State 1 lets tick() call computeMove again; the old target is kept until then.
                actor.state = 1;
            }
        }
    }
}
