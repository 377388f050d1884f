/*
 * The hub screen draws the world map with the player's name and money, and its left soft key fills
 * the shared ListMenu with one entry per section. open turns a section number into a screen, or
 * into a request whose answer comes back here. showShop and showItems build the shop grid and the
 * item list from those answers. showShopItem opens the grid's quantity popup when it is closed and
 * sends the purchase when it is open.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

/** The hub: its menu (left soft key) opens the sections; 3 is the board-game table of GameState.gameType. */
public final class Navigator extends RefreshScreen implements Callback {
    private static Navigator instance;
    /** The sections of the hub's menu: games, friends, shop, items, top-up, chat. */
    public static int[] entries = {0, 1, 2, 4, 5, 6};
    /**
     * Its action has a null owner, so running it calls the friend list's onMenu.
     */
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
        // Entry i takes the label Texts.sections[i] and the index i, while entries[i] is
        // createItem's third argument, so Texts.sections needs at least as many labels as entries.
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
        // Sections 2, 4, 5 and 6 only send a request; the screen follows when NetListener routes
        // the answer. Any other number does nothing.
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

    /** Opens the quantity popup; chosen in the popup, buys (BUY: int item id, byte quantity). */
    public final void showShopItem(ShopItem item) {
        // With the popup closed this call gives Shop.items the page in view and opens the popup.
        // The item is used only on the next call, when the popup is open; shopPages must already
        // be set by showShop.
        if (!GridMenu.isOpen()) {
            Shop.items = shopPages[GridMenu.pageIndex];
            GridMenu.openMenu();
            return;
        }
        Message message = new Message(Message.BUY);
        try {
            message.out.writeInt(item.id);
            message.out.writeByte(GridMenu.getQuantity());
        } catch (IOException e) {
        }
        message.send();
    }

    private ShopItem[][] shopPages;

    /** SHOP: byte pages, each: UTF name, byte count, ShopItems. Page 1: the packs; kind 1: wearables. */
    final void showShop(DataInputStream in) throws IOException {
        // Every array here is sized by the page count read first, and shopPages keeps each page's
        // items for showShopItem.
        String[] names = new String[in.readByte()];
        Vector[] pages = new Vector[names.length];
        shopPages = new ShopItem[names.length][];
        Shop.packs = new Vector();
        for (int p = 0; p < names.length; ++p) {
            names[p] = in.readUTF();
            pages[p] = new Vector();
            ShopItem[] items = shopPages[p] = new ShopItem[in.readByte()];
            // One frame table per page, shared by that page's wearable widgets and filled as the
            // items are read; slots of other kinds stay 0, and each widget gets its own index i.
            byte[] frames = new byte[items.length];
            for (int i = 0; i < items.length; ++i) {
                ShopItem item = items[i] = ShopItem.read(in);
                Callback buy = new ShopItemAction(this, item);
                if (item.kind == 1) {
                    frames[i] = (byte)item.iconIndex;
                    pages[p].addElement(new TileIconWidget(this, item.name, buy, frames, i));
                } else {
                    pages[p].addElement(new ItemButton(this, item.name, buy, item, i));
                }
                // Only the second page's items become price entries, from their first two prices.
                // Shop.packs is rebuilt empty on each SHOP message.
                if (p == 1) {
                    PriceEntry pack = new PriceEntry();
                    pack.primaryCost = item.prices[0];
                    pack.secondaryCost = item.prices[1];
                    Shop.packs.addElement(pack);
                }
            }
        }
        GridMenu.getInstance().showPages(names, pages, null);
        GridMenu.getInstance().show();
    }

    static short[] itemIds = new short[0];

    /** ITEMS: byte count, each: short id, boolean (from the resources), UTF name, byte kind, int target (-1: none), UTF question. */
    final void showItems(DataInputStream in) throws IOException {
        // ItemTargetAction reads this static array by index, so it must keep the order of the list
        // built here.
        itemIds = new short[in.readByte()];
        String[] labels = new String[itemIds.length];
        Vector buttons = new Vector();
        for (int i = 0; i < itemIds.length; ++i) {
            itemIds[i] = in.readShort();
            // A true flag gives the item id -1 instead of the id just read.
            GameItem item = new GameItem(in.readBoolean() ? -1 : itemIds[i]);
            String name = in.readUTF();
            // Arguments are evaluated left to right, so the kind byte and target int are read
            // here, before the question. labels is passed still unfilled and gets labels[i] on the
            // next line.
            Callback use = new ItemUseAction(this, item, itemIds, i, in.readByte(), in.readInt(), labels);
            labels[i] = in.readUTF();
            buttons.addElement(ListMenu.getInstance().createItem(name, use, itemIds[i]));
        }
        // The list opens on its first entry.
        ListMenu.getInstance().selectedIndex = 0;
        ListMenu.getInstance().setItems(buttons);
    }

    /** Ticks the hub map and the chat text over it. */
    public final void updateAnimation() {
        World.update();
        Overlay.update();
    }

    public final void paintBackground(Graphics g) {
        fillBackground(g);
        World.paint(g);
        // Before LOGIN there is no player, so only the map is drawn.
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
