/*
 * Singleton form screen showing a scrolling list of either icon-and-text rows or player avatars
 * with name and status, built from a binary payload. parseData decodes a payload, picks the row
 * kind, passes the entries to applyList and installs the soft-key commands. loadCached supplies
 * the bytes stored in the static cache under a key. The static friends vector holds the rows on
 * screen, while friendData keeps the main list for lookups by id. paint draws only the rows inside
 * the scroll window and scrolls the selected row's over-long second line as a marquee.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class FriendListScreen extends FormScreen {
   public static FriendListScreen instance;
   public FormScreen parentScreen;
   /**
    * Row kind: 5 draws TextLine rows, 6 and 0 draw PlayerAvatar rows; parseData sets 5 or 6 from
    * the payload type and 0 when the key is listKey.
    */
   private int listMode;
   /**
    * Rows currently on screen; reset sets this to null, which is why refreshTitle checks it before
    * laying out rows.
    */
   public static Vector friends = new Vector();
   private CommandButton backCommand;
   /**
    * Main list stored by applyList in mode 0; while it is null, onLoad requests the list instead
    * of drawing from the cache.
    */
   public static Vector friendData;
   private int rowHeight;
   /**
    * Read by applyList in mode 0 (1 opens the friends menu, 2 opens the social tab) and then
    * cleared to 0, so it affects a single reply.
    */
   public static byte pendingAction = 0;
   public static boolean awaitingReply = false;
   public int selectedIndex;
   public static String listKey = "friendlist";
   /**
    * Raw payload bytes by key, read by loadCached; clearCache removes only the listKey entry.
    */
   public static Hashtable cache = new Hashtable();
   /**
    * Set by onLoad(true) so the next parseData keeps the OK command already installed instead of
    * replacing the left command; parseData then clears it.
    */
   private boolean loadedFromServer = false;
   private String title;
   private boolean hideSelection = false;
   /**
    * Horizontal shift of the selected row's second line; starting at -20 holds the text still for
    * about ten frames, at 2 pixels per frame, before it moves.
    */
   private int marqueeOffset = -20;

   public static FriendListScreen getInstance() {
      if(instance == null) {
         instance = new FriendListScreen();
      }

      return instance;
   }

   public final void show() {
      this.selectedIndex = 0;
      this.rightCommand = this.backCommand;
      this.parentScreen = null;
      // The return screen is remembered only when coming from somewhere other than the list menu,
      // grid menu or this screen; otherwise parentScreen stays null and reset falls back to the
      // Navigator.
      if(GameCanvas.currentScreen != ListMenu.getInstance() && GameCanvas.currentScreen != GridMenu.getInstance() && GameCanvas.currentScreen != getInstance()) {
         this.parentScreen = GameCanvas.currentScreen;
      }

      this.refreshTitle();
      super.show();
   }

   public final void layoutRows() {
      // Sets up the shared scroll controller for friends.size() rows of rowHeight below the window
      // title; the visible height is the window height minus the title, two paddings and 5 pixels.
      GameCanvas.scrollController.setup(20, WindowFrame.getInstance().top + WindowFrame.titleHeight + Layout.padding, GameCanvas.screenWidth - 40, this.rowHeight, GameCanvas.screenWidth - 40, friends.size() * this.rowHeight, GameCanvas.screenWidth - 40, WindowFrame.getInstance().height - 5 - (WindowFrame.titleHeight + 2 * Layout.padding), friends.size());
      // The scroll bar is sized only when there are rows, so an empty list leaves it unchanged.
      if(friends.size() > 0) {
         ScrollBar.getInstance().setContentSize(friends.size() * this.rowHeight, WindowFrame.getInstance().height - 5 - (WindowFrame.titleHeight + 2 * Layout.padding));
      }

   }

   public final void refreshTitle() {
      // The window is 40 pixels narrower than the screen and ends above the soft keys; its top is
      // then pinned 10 pixels down.
      WindowFrame.getInstance().setup(this.title, GameCanvas.screenWidth - 40, GameCanvas.screenHeight - GameCanvas.softKeyHeight - 10, 1);
      WindowFrame.getInstance().top = 10;
      if(friends != null) {
         this.layoutRows();
      }

   }

   public FriendListScreen() {
      this.backCommand = new CommandButton(Texts.back, new FriendListBackAction(this));
      this.listMode = 0;
      // Row height scales with the layout, e.g. 40 pixels at scale 1 and 80 at scale 2.
      this.rowHeight = 40 * Layout.scale;
   }

   public final void onSelect(int index, boolean confirm) {
      // A confirming tap on the row that is already selected runs the left command; every call
      // restarts the marquee, and an out-of-range index keeps the old selection.
      if(confirm && index == this.selectedIndex && this.leftCommand != null) {
         this.leftCommand.action.run();
      }

      this.marqueeOffset = -20;
      if(index >= 0 && index < friends.size()) {
         this.selectedIndex = index;
      }

   }

   public final void setHideSelection(boolean hide) {
      this.hideSelection = hide;
   }

   public final void paint(Graphics g) {
      g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
      Navigator.getInstance().paintBackground(g);
      WindowFrame.getInstance().paint(g);
      g.translate(0, WindowFrame.getInstance().top + WindowFrame.titleHeight + Layout.padding);
      g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
      int first;
      // The first visible row is the scroll position divided by the row height, e.g. offset 90
      // with 40-pixel rows gives row 2; the last row adds one screenful plus one and is capped at
      // the list size.
      if((first = ScrollController.currentIndex / this.rowHeight) < 0) {
         first = 0;
      }

      int last;
      if((last = first + (GameCanvas.screenHeight - 40) / this.rowHeight + 1) > friends.size()) {
         last = friends.size();
      }

      if(this.listMode == 5) {
         int rowY = this.rowHeight * first;

         for(int row = first; row < last; ++row) {
            g.setClip(24 + Layout.scale, 0, WindowFrame.getInstance().width - 8 - (Layout.scale << 1), WindowFrame.getInstance().height - 5 - (WindowFrame.titleHeight + 2 * Layout.padding));
            // Each row shifts the origin up by the scroll offset and restores it at the end of the
            // row, so rowY stays in list coordinates.
            g.translate(0, -ScrollController.currentIndex);
            TextLine line = (TextLine)friends.elementAt(row);
            int scroll = 0;
            if(!this.hideSelection && row == this.selectedIndex) {
               GameCanvas.skin.drawHighlight(g, 23 + 2 * Layout.scale, rowY + 2, GameCanvas.screenWidth - 46 - 4 * Layout.scale, this.rowHeight - 4);
               // a detail text wider than the row scrolls as a marquee
               if(line.detailWidth > WindowFrame.getInstance().width - 40) {
                  this.marqueeOffset += 2;
                  // Once the hidden part has scrolled past, the offset jumps back to -20 so the
                  // text pauses again; e.g. a 200-pixel detail in a 200-wide window (160 usable)
                  // wraps after 40 pixels.
                  if(this.marqueeOffset > line.detailWidth - (WindowFrame.getInstance().width - 40)) {
                     this.marqueeOffset = -20;
                  }
               }

               scroll = this.marqueeOffset;
               // A negative offset is the pause before scrolling, so it is drawn with no shift.
               if(this.marqueeOffset < 0) {
                  scroll = 0;
               }
            }

            // The icon is centred in a slot as wide as its frame plus 4, and the title text starts
            // right after that slot.
            int iconWidth = Resources.getFrame((short)line.iconId).width + 4;
            Resources.draw(g, line.iconId, 30 + iconWidth / 2, rowY + this.rowHeight / 2 - 12 * Layout.scale + Layout.fontHeight / 2, 3);
            GameCanvas.font.drawString(g, line.text, iconWidth + 30, rowY + this.rowHeight / 2 - 12 * Layout.scale, 0);
            GameCanvas.smallFont.drawString(g, line.detail, 30 - scroll, rowY + this.rowHeight / 2 + 3 * Layout.scale, 0);
            rowY += this.rowHeight;
            g.translate(0, ScrollController.currentIndex);
         }
      } else if(this.listMode == 6 || this.listMode == 0) {
         int rowY = this.rowHeight * first;

         for(int row = first; row < last; ++row) {
            g.setClip(24, 0, WindowFrame.getInstance().width - 8, WindowFrame.getInstance().height - 5 - (WindowFrame.titleHeight + 2 * Layout.padding));
            g.translate(0, -ScrollController.currentIndex);
            PlayerAvatar avatar = (PlayerAvatar)friends.elementAt(row);
            int scroll = 0;
            if(!this.hideSelection && row == this.selectedIndex) {
               GameCanvas.skin.drawHighlight(g, 23 + 2 * Layout.scale, rowY + 2, GameCanvas.screenWidth - 46 - 4 * Layout.scale, this.rowHeight - 4);
               int statusWidth;
               if((statusWidth = GameCanvas.smallFont.stringWidth(avatar.status)) > WindowFrame.getInstance().width - (57 + (Layout.scale - 1) * 30)) {
                  this.marqueeOffset += 2;
                  if(this.marqueeOffset > statusWidth - (WindowFrame.getInstance().width - (57 + (Layout.scale - 1) * 30))) {
                     this.marqueeOffset = -20;
                  }
               }

               scroll = this.marqueeOffset;
               if(this.marqueeOffset < 0) {
                  scroll = 0;
               }
            }

            avatar.paint(g, 45 + (Layout.scale - 1) * 20, rowY + this.rowHeight - 5 * Layout.scale, false);
            int badgeOffset = 0;
            // A badgeIcon of -1 means no badge; with a badge, the name shifts right by twice the
            // badge offset to clear it.
            if(avatar.badgeIcon != -1) {
               badgeOffset = 6 * Layout.scale;
               Resources.draw(g, avatar.badgeIcon, 60 + (Layout.scale - 1) * 30 + badgeOffset, rowY + this.rowHeight / 2 - 12 * Layout.scale + Layout.fontHeight / 2, 3);
            }

            // The clip's y equals the scroll offset because at this point the origin is still
            // shifted up by that amount.
            g.setClip(60 + (Layout.scale - 1) * 30, ScrollController.currentIndex, WindowFrame.getInstance().width - (47 + (Layout.scale - 1) * 30), WindowFrame.getInstance().height - 5 - (WindowFrame.titleHeight + 2 * Layout.padding));
            GameCanvas.font.drawString(g, avatar.name, 60 + (badgeOffset << 1) + (Layout.scale - 1) * 30, rowY + this.rowHeight / 2 - 12 * Layout.scale, 0);
            GameCanvas.smallFont.drawString(g, avatar.status, 60 - scroll + (Layout.scale - 1) * 30, rowY + this.rowHeight / 2 + 3 * Layout.scale, 0);
            rowY += this.rowHeight;
            g.translate(0, ScrollController.currentIndex);
         }
      }

      // The scroll bar is drawn after every row has restored its translation, so it stays fixed
      // beside the list.
      ScrollBar.getInstance().paint(g, GameCanvas.screenWidth - 29 - Layout.scale, 0);
      super.paint(g);
   }

   public final void update() {
      super.update();
   }

   public final void onLeave() {
      // Passes the leave event on to the remembered parent, then stores the scroll position in the
      // scroll bar.
      if(this.parentScreen != null) {
         this.parentScreen.onLeave();
      }

      ScrollBar.getInstance().storePosition(ScrollController.currentIndex, ScrollController.currentOffsetX);
   }

   private void applyList(int mode, Vector list, FormScreen previous) {
      // Installs a new row list; in mode 0 it also stores the list as friendData and acts on
      // pendingAction, before resetting the selection, marquee and back command and laying out the
      // rows again.
      if(GameCanvas.currentScreen != getInstance()) {
         this.parentScreen = previous;
      }

      switch(this.listMode) {
      case 0:
         awaitingReply = true;
         friendData = list;
         if(pendingAction == 1) {
            Navigator.getInstance();
            Navigator.openMenu(Navigator.friendsMenu);
         } else if(pendingAction == 2) {
            awaitingReply = false;
            GameCanvas.closeDialog();
            SocialScreen.getInstance().openTab(1);
         } else if(GameCanvas.currentScreen != this) {
            this.show();
         }

         pendingAction = 0;
         break;
      default:
         break;
      }

      friends = list;
      // Only avatar rows need their parts loaded and refreshed; in mode 5 the rows are TextLine
      // objects, and casting them to PlayerAvatar would throw.
      if(this.listMode != 5) {
         for(int i = 0; i < friends.size(); ++i) {
            PlayerAvatar avatar;
            (avatar = (PlayerAvatar)friends.elementAt(i)).loadParts();
            avatar.refresh();
         }
      }

      this.selectedIndex = 0;
      this.marqueeOffset = -20;
      this.rightCommand = this.backCommand;
      this.layoutRows();
   }

   public final void onLoad(boolean fromServer) {
      // Without friendData, it closes the dialog and asks FriendRequests for the list; otherwise
      // it redraws from the bytes cached under listKey.
      this.listMode = 0;
      if(friendData == null) {
         GameCanvas.closeDialog();
         FriendRequests.getInstance().requestList();
      } else {
         if(GameCanvas.currentScreen != this) this.parentScreen = GameCanvas.currentScreen;
         this.loadCached(listKey);
         if(GameCanvas.currentScreen != this) {
            this.show();
         }
      }

      // A server-triggered load installs an OK command, which the following parseData keeps
      // because loadedFromServer is set.
      if(fromServer) {
         this.loadedFromServer = true;
         this.leftCommand = new CommandButton(Texts.ok, new FriendListCloseAction(this));
      }

   }

   public static PlayerAvatar findById(int id) {
      // Linear search of friendData by id; returns null when no entry matches.
      int count = friendData.size();

      for(int i = 0; i < count; ++i) {
         PlayerAvatar avatar;
         if((avatar = (PlayerAvatar)friendData.elementAt(i)).id == id) {
            return avatar;
         }
      }

      return null;
   }

   public final boolean loadCached(String key) {
      // stopLoading is called whether or not anything is cached; the method returns false when the
      // key has no bytes.
      byte[] data = (byte[])cache.get(key);
      GameCanvas.stopLoading();
      if(data == null) {
         return false;
      } else {
         this.parseData(data, key);
         return true;
      }
   }

   /**
    * Payload layout: UTF title, int list id, byte type, byte page, short entry count, the entries,
    * then a byte option count followed by that many byte id and UTF label pairs.
    */
   public final void parseData(byte[] data, String key) {
      byte[] optionIds = null;
      String[] optionLabels = null;
      ByteArrayInputStream bytes = new ByteArrayInputStream(data);
      DataInputStream in = new DataInputStream(bytes);

      try {
         String title = in.readUTF();
         int listId = in.readInt();
         byte type = in.readByte();
         byte page = in.readByte();
         short count = in.readShort();
         Vector entries = new Vector();
         int i;
         // Type 0 entries are a short icon id, a UTF text and a UTF detail; any other type gives
         // avatars as a byte part count, that many short part ids, an int id, a short badge, a UTF
         // name and a UTF status.
         if(type == 0) {
            this.listMode = 5;

            for(i = 0; i < count; ++i) {
               TextLine line;
               (line = new TextLine()).iconId = in.readShort();
               line.text = in.readUTF();
               line.detail = in.readUTF();
               // The detail width is measured once here so paint can test for the marquee without
               // measuring every frame.
               line.detailWidth = GameCanvas.smallFont.stringWidth(line.detail);
               entries.addElement(line);
            }
         } else {
            this.listMode = 6;

            for(i = 0; i < count; ++i) {
               PlayerAvatar avatar;
               (avatar = new PlayerAvatar()).state = 0;
               byte partCount = in.readByte();
               avatar.parts = new Vector();

               for(int part = 0; part < partCount; ++part) {
                  avatar.addPart(new AvatarPart(in.readShort()));
               }
               avatar.id = in.readInt();
               avatar.badgeIcon = in.readShort();
               avatar.name = in.readUTF();
               avatar.status = in.readUTF();
               entries.addElement(avatar);
            }
         }

         byte optionCount;
         if((optionCount = in.readByte()) > 0) {
            optionLabels = new String[optionCount];
            optionIds = new byte[optionCount];

            for(i = 0; i < optionCount; ++i) {
               optionIds[i] = in.readByte();
               optionLabels[i] = in.readUTF();
            }
         }

         // The main list key forces mode 0 so applyList stores the entries as friendData and
         // handles pendingAction.
         if(key.equals(listKey)) {
            this.listMode = 0;
         }

         getInstance().applyList(this.listMode, entries, GameCanvas.currentScreen);
         // The decoded title is kept in the title field, which refreshTitle reuses, and shown in
         // the first tab.
         WindowFrame.getInstance().selectTab(this.title = title, 0);
         if(GameCanvas.currentScreen != this) {
            this.show();
         }

         this.centerCommand = null;
         // The options command exists only when the payload listed options; it carries the key,
         // labels, ids, list id and page.
         if(optionCount > 0) {
            this.centerCommand = new CommandButton(Texts.options, new FriendListOptionsAction(this, key, optionLabels, listId, page, optionIds));
         }

         // Unless onLoad already set OK, the left command becomes Menu for the main list or OK
         // carrying the list id and page for other lists.
         if(!this.loadedFromServer) {
            if(key.equals(listKey)) {
               this.leftCommand = new CommandButton(Texts.menu, new FriendListMenuAction(this));
            } else {
               this.leftCommand = new CommandButton(Texts.ok, new FriendListPageAction(this, listId, page));
            }
         }

         this.loadedFromServer = false;
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   protected final void onMenu() {
      // Opens the player menu with the selected avatar's id and name and sets its return screen to
      // parentScreen; an out-of-range selection does nothing.
      if(this.selectedIndex >= 0 && this.selectedIndex < friends.size()) {
         PlayerInfo player = (PlayerAvatar)friends.elementAt(this.selectedIndex);
         PlayerMenu.getInstance().open(player.id, player.name);
         PlayerMenu.getInstance().setReturnScreen(this.parentScreen);
      }

   }

   public static void clearCache() {
      // Forgets the main list so the next onLoad requests it again.
      cache.remove(listKey);
      friendData = null;
   }

   static void reset(FriendListScreen screen) {
      // Clears all three commands and the row list, disables scrolling, and returns to
      // parentScreen, or to the Navigator when there is none.
      screen.leftCommand = null;
      screen.rightCommand = null;
      screen.centerCommand = null;
      friends = null;
      GameCanvas.scrollController.enabled = false;
      if(screen.parentScreen == null) {
         Navigator.getInstance().show();
      } else {
         screen.parentScreen.show();
      }
   }

   /**
    * Exposes loadedFromServer to other classes in the package.
    */
   static boolean isLoaded(FriendListScreen screen) {
      return screen.loadedFromServer;
   }
}
