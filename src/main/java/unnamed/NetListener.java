package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import main.GameCanvas;
import main.GameMidlet;

/** Routes each message from the game server to the code that handles it; onFailure runs when the connection fails. */
public final class NetListener {
    Callback onFailure;

    NetListener(Callback onFailure) {
        this.onFailure = onFailure;
    }

    final void onMessage(Message message) throws IOException {
        DataInputStream in = message.in;
        switch (message.command) {
        case Message.LOGIN:
            LocalPlayer player = new LocalPlayer();
            player.id = in.readInt();
            player.name = in.readUTF();
            player.money = in.readInt();
            player.status = in.readByte();
            GameMidlet.player = player;
            GameCanvas.stopLoading();
            Navigator.getInstance().show();
            break;
        case Message.MONEY:
            GameMidlet.player.money = in.readInt();
            break;
        case Message.INFO:
            GameCanvas.stopLoading();
            GameCanvas.showDialog(new Panel(in.readUTF(), null, false));
            break;
        case Message.SHOP:
            Navigator.getInstance().showShop(in);
            break;
        case Message.ITEMS:
            Navigator.getInstance().showItems(in);
            break;
        default:
            break;
        }
    }
}
