// STAND-IN for the game's server, which is not part of this project: a small server that answers
// exactly the requests the client sends, from data it holds or computes. Started by one command
// (see README.md): javac -d target/stubs stubs/*.java && java -cp target/stubs GameServer 5555
import java.io.*;
import java.net.*;

public class GameServer implements Runnable {
    // Commands, as in the client's unnamed.Message.
    static final byte LOGIN = -27, MONEY = 2, INFO = 3;

    final Socket socket;
    final DataOutputStream out;
    final int playerId = 1001;
    int money = 50000;
    final Friends friends = new Friends();
    final HubMap hub = new HubMap(this);
    final Caro caro = new Caro(this);

    GameServer(Socket socket) throws IOException {
        this.socket = socket;
        this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5555;
        ServerSocket server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        System.out.println("Stand-in game server listening on port " + port);
        while (true) {
            new Thread(new GameServer(server.accept())).start();
        }
    }

    public void run() {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
            while (true) {
                byte command = in.readByte();
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                handle(command, new DataInputStream(new ByteArrayInputStream(payload)));
            }
        } catch (IOException e) {
            System.out.println("client left: " + e);
        }
    }

    /** A reply: the command, then the payload that write() puts in. */
    interface Payload { void write(DataOutputStream out) throws IOException; }

    synchronized void send(byte command, Payload payload) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        payload.write(new DataOutputStream(bytes));
        out.writeByte(command);
        out.writeInt(bytes.size());
        bytes.writeTo(out);
        out.flush();
    }

    void info(String text) throws IOException {
        send(INFO, o -> o.writeUTF(text));
    }

    void handle(byte command, DataInputStream in) throws IOException {
        System.out.println("request " + command);
        switch (command) {
        case LOGIN -> send(LOGIN, o -> {
            o.writeInt(playerId);
            o.writeUTF("Ng\u01b0\u1eddi ch\u01a1i");
            o.writeInt(money);
            o.writeByte(0);
        });
        case 20, 21, 22, 23 -> friends.handle(this, command, in);
        case HubMap.MAP -> hub.map();
        case HubMap.COLLECT -> hub.collect(in);
        case HubMap.CHAT -> hub.chat(in);
        case TopUp.MENU -> TopUp.menu(this);
        case TopUp.SELECT -> TopUp.select(this, in.readUTF());
        case TopUp.CODE -> TopUp.code(this, in.readInt());
        case TopUp.REPLY -> TopUp.reply(this, in.readByte());
        case Caro.GAME_START -> caro.start(in);
        case Caro.MOVE, Caro.FINISH -> caro.move(in);
        case Caro.LEAVE -> caro.cells = null;
        case Store.SHOP -> Store.shop(this);
        case Store.BUY -> Store.buy(this, in);
        case Store.ITEMS -> Store.items(this);
        case Store.USE_ITEM -> Store.use(this, in);
        default -> info("Y\u00eau c\u1ea7u " + command + " ch\u01b0a \u0111\u01b0\u1ee3c h\u1ed7 tr\u1ee3.");
        }
    }
}
