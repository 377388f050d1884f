/*
 * A singleton that builds server messages; sendCode writes a CODE message holding two ints, the
 * code and then the flag.
 */
package unnamed;

import java.io.IOException;

/** Requests to the game server that the screens send. */
public final class Requests {
    private static Requests instance;

    public static Requests getInstance() {
        if (instance == null) {
            instance = new Requests();
        }
        return instance;
    }

    public final void sendCode(int code, int flag) throws IOException {
        Message message = new Message(Message.CODE);
        // A write failure propagates as IOException before send() is reached.
        message.out.writeInt(code);
        message.out.writeInt(flag);
        message.send();
    }
}
