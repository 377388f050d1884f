package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

/** The hub: its menu (left soft key) opens the sections; 3 is the board-game table of GameState.gameType. */
public final class Navigator extends RefreshScreen implements Callback {
    private static Navigator instance;
    /** The sections of the hub's menu: games, friends, shop, items, top-up, chat. */
    public static int[] entries = {0, 1, 2, 4, 5, 6};
    public static CommandButton[] friendsMenu = {new CommandButton(Texts.playerMenu, new FriendListMenuAction(null))};
    private final Vector menuItems = new Vector();

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    private Navigator() {
        leftCommand = new CommandButton(Texts.menu, this);
        for (int i = 0; i < entries.length; ++i) {
            menuItems.addElement(ListMenu.getInstance().createItem(Texts.sections[i], new ReturnToListAction(this, i), entries[i]));
        }
    }

    public final void show() {
        GameCanvas.backgroundScreen = this;
        super.show();
    }

    /** The left soft key: opens the hub's menu. */
    public final void run() {
        ListMenu.getInstance().setItems(menuItems);
    }

    public static void openEntry(int section) {
        getInstance().open(section);
    }

    public static void openMenu(CommandButton[] options) {
        GameCanvas.menu.open(options);
    }

    public final void open(int section) {
        switch (section) {
        case 0:
            GameMenuScreen.getInstance().initialize();
            break;
        case 1:
            FriendListScreen.getInstance().onLoad(false);
            break;
        case 2:
            new Message(Message.SHOP).send();
            break;
        case 3:
            CountdownScreen.getInstance().show();
            break;
        case 4:
            new Message(Message.ITEMS).send();
            break;
        case 5:
            new Message(Message.TOPUP_MENU).send();
            break;
        case 6:
            new Message(Message.CHAT).send();
            break;
        default:
            break;
        }
    }

    public final void showShopItem(ShopItem item) {
        GridMenu.openMenu();
    }

    /** Ticks the hub map and the chat text over it. */
    public final void updateAnimation() {
        World.update();
        Overlay.update();
    }

    public final void paintBackground(Graphics g) {
        fillBackground(g);
        World.paint(g);
        if (GameMidlet.player != null) {
            GameCanvas.font.drawString(g, GameMidlet.player.name, Layout.padding, Layout.padding, 0);
            GameCanvas.font.drawString(g, GameCanvas.formatCost(GameMidlet.player.money, 0, true), GameCanvas.screenWidth - Layout.padding, Layout.padding, 1);
        }
    }

    public final void paint(Graphics g) {
        paintBackground(g);
        GameCanvas.paintOverlay(g);
        super.paint(g);
    }
}
