package unnamed;

import java.io.IOException;

/** Using an item: asks the server (USE_ITEM: short item id, int target, -1 for none), which answers. */
public final class ItemActions {
    public static void use(GameItem item) {
        // No target: -1 is sent.
        use(item.id, -1);
    }

    static void use(short itemId, int target) {
        Message message = new Message(Message.USE_ITEM);
        try {
            message.out.writeShort(itemId);
            // The target is always written, -1 included, so the payload is always 6 bytes.
            message.out.writeInt(target);
        } catch (IOException e) {
        }
        message.send();
    }
}
