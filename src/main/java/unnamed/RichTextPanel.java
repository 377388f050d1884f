/*
 * Singleton scrolling window that lays out marked-up text with embedded images. load splits the
 * raw text into alternating text and image blocks. It wraps the text into TextLine objects with
 * running y positions, places ImageSlot objects, then shrinks the window to fit and centres it.
 * update turns drags and two keys into a clamped scroll target and eases the drawn offset towards
 * it, and paint draws only what lies in the visible band.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;

public final class RichTextPanel extends BaseScreen {
   public static RichTextPanel instance;
   private int left;
   private int indent;
   private int top;
   private int width;
   private int height;
   public Vector lines = new Vector();
   public Vector imageSlots = new Vector();
   private Hashtable images;
   private String text = "";
   private String rawText = "";
   private int startX = 5;
   /**
    * Layout pen: each wrapped line advances cursorY by lineSpacing before it is placed, and each
    * image moves it to just above its own bottom.
    */
   private int cursorY = 5;
   /**
    * Title width handed to the window skin: at least 50 plus 20 per scale.
    */
   private int minWidth = 30;
   /**
    * A mode of -1 means no OK command is offered.
    */
   private byte mode;
   /**
    * Scroll state: the target is where input wants the view, the offset is what is drawn, the
    * velocity carries the 1/16 fraction between frames, and maxScroll bounds the target.
    */
   private static int scrollTarget;
   private static int scrollOffset;
   private static int scrollVelocity;
   private static int scrollDelta;
   private static int maxScroll;
   private static int decayVelocity;
   private static int lineSpacing = 14;
   /**
    * Width of the widest wrapped line, used to narrow the window.
    */
   private int maxLineWidth = 0;
   private int dragStartScroll = 0;
   private boolean dragging = false;

   public static RichTextPanel getInstance() {
      if(instance == null) {
         return instance = new RichTextPanel();
      } else {
         return instance;
      }
   }

   public RichTextPanel() {
      this.computeBounds();
      this.rightCommand = new CommandButton(Texts.back, new RichTextCloseAction(this));
      lineSpacing = Layout.lineHeight;
   }

   private void computeBounds() {
      // Full-size bounds; show resets them before load so a shrink from one load does not carry
      // over to the next.
      this.width = GameCanvas.screenWidth - 20;
      this.height = GameCanvas.screenHeight - GameCanvas.softKeyHeight - 20;
   }

   public final void show() {
      this.computeBounds();
      this.load(this.images, this.text, this.rawText, this.mode);
   }

   // text after "\u0118" up to the end of the line is drawn with the small font
   private void parseLine(String text) {
      int markerPos;
      if((markerPos = text.indexOf("\u0118")) != -1) {
         // Text before the small-font marker keeps the normal font; the recursion after a newline
         // lets later lines carry their own markers.
         this.parseSegments(text.substring(0, markerPos), "");
         String rest;
         int lineEnd;
         if((lineEnd = (rest = text.substring(markerPos + 1)).indexOf("\n")) != -1) {
            this.parseSegments(rest.substring(0, lineEnd), "\u0118");
            this.parseLine(rest.substring(lineEnd + 1));
         } else {
            this.parseSegments(rest, "\u0118");
         }
      } else {
         this.parseSegments(text, "");
      }
   }

   // "\u0119" followed by one digit sets the alignment of the rest of the line
   private void parseSegments(String text, String prefix) {
      if(!text.equals("")) {
         int markerPos;
         if((markerPos = text.indexOf("\u0119")) != -1) {
            String before;
            if(!(before = text.substring(0, markerPos)).equals("")) {
               this.addWrappedLines(before, prefix, 0);
            }

            // Only the single character after the marker is read as the alignment; paint shifts x
            // by half the usable width for 2 and by the full width for 1.
            int align = Integer.parseInt(text.substring(markerPos + 1, markerPos + 2));
            String rest;
            int lineEnd;
            if((lineEnd = (rest = text.substring(markerPos + 2, text.length())).indexOf("\n")) != -1) {
               this.addWrappedLines(rest.substring(0, lineEnd), prefix, align);
               // Alignment lasts only to the end of its line; the text after the newline restarts
               // with the same prefix and alignment 0.
               this.parseSegments(rest.substring(lineEnd + 1), prefix);
            } else {
               this.addWrappedLines(rest, prefix, align);
            }
         } else {
            this.addWrappedLines(text, prefix, 0);
         }
      }
   }

   /**
    * Wraps to the window width minus 30 and 8 per scale, using the small font when the prefix is
    * the small-font marker. The prefix stays in each line's text so paint can choose the font
    * again.
    */
   private void addWrappedLines(String text, String prefix, int align) {
      boolean useSmallFont = false;
      String[] wrapped = null;
      if(prefix.equals("\u0118")) {
         useSmallFont = true;
         wrapped = GameCanvas.smallFont.wrap(text, this.width - 30 - 8 * Layout.scale);
      } else {
         wrapped = GameCanvas.font.wrap(text, this.width - 30 - 8 * Layout.scale);
      }

      for(int i = 0; i < wrapped.length; ++i) {
         int lineWidth;
         if(useSmallFont) {
            lineWidth = GameCanvas.smallFont.stringWidth(wrapped[i]);
         } else {
            lineWidth = GameCanvas.font.stringWidth(wrapped[i]);
         }

         if(lineWidth > this.maxLineWidth) {
            this.maxLineWidth = lineWidth;
         }

         TextLine line;
         (line = new TextLine(this.startX, this.cursorY += lineSpacing, prefix + wrapped[i])).align = align;
         this.lines.addElement(line);
      }

   }

   /**
    * Rebuilds every line and image slot from rawText; the images table must hold an Image under
    * each id string that the descriptors name.
    */
   public final void load(Hashtable images, String text, String rawText, byte mode) {
      this.leftCommand = null;
      if(mode != -1) {
         this.leftCommand = new CommandButton(Texts.ok, new RichTextConfirmAction(this, mode));
      }

      this.mode = mode;
      this.maxLineWidth = 0;
      // minWidth comes from the title text, e.g. a 60-pixel title at scale 1 gives 80, while a
      // 20-pixel one is raised to the floor of 70.
      this.minWidth = GameCanvas.font.stringWidth(text) + 20 * Layout.scale;
      if(this.minWidth < 50 + 20 * Layout.scale) {
         this.minWidth = 50 + 20 * Layout.scale;
      }

      this.images = images;
      this.text = text;
      this.rawText = rawText;

      this.lines.removeAllElements();
      this.imageSlots.removeAllElements();
      int inImageBlock = 0;

      this.startX = 0;
      // The pen starts at -10, so the first line lands at lineSpacing - 10.
      this.cursorY = -10;

      // blocks separated by "\u00b5" alternate between text and image descriptors "id,anchor,sameRow"
      int pos;
      while((pos = rawText.indexOf("\u00b5")) != -1) {
         String block = rawText.substring(0, pos);
         rawText = rawText.substring(pos + 1, rawText.length());
         boolean isImage;
         // inImageBlock flips after each block, so blocks alternate text, image, text, and the
         // first one is always text.
         if(isImage = inImageBlock != 0) {
            int comma = block.indexOf(",");
            String imageId = block.substring(0, comma);
            String rest;
            int secondComma = (rest = block.substring(comma + 1, block.length())).indexOf(",");
            int anchor = Integer.parseInt(rest.substring(0, secondComma));
            boolean sameRow = Integer.parseInt(rest = rest.substring(secondComma + 1, rest.length())) != 0;
            Image image = (Image)this.images.get(imageId);
            int column = 0;
            // Anchors 17 and 24 are Graphics TOP|HCENTER and TOP|RIGHT; they select the middle and
            // right columns, which paint multiplies by half the inner width.
            if(anchor == 17) {
               column = 1;
            } else if(anchor == 24) {
               column = 2;
            }

            ImageSlot slot = new ImageSlot(Integer.parseInt(imageId), column, this.cursorY + lineSpacing + 5, anchor, sameRow);
            slot.height = image.getHeight();
            // An image on the same row is bottom-aligned with the previous one, e.g. heights 30
            // then 50 push the previous image down 20 and start the new one at the old top, so
            // both end at the same bottom.
            if(sameRow) {
               ImageSlot previous = (ImageSlot)this.imageSlots.elementAt(this.imageSlots.size() - 1);
               int previousHeight = ((Image)this.images.get(String.valueOf(previous.imageId))).getHeight();
               if(image.getHeight() > previousHeight) {
                  previous.y += image.getHeight() - previousHeight;
               }

               slot.y = previous.y + previousHeight - image.getHeight();
            }

            this.cursorY = slot.y + image.getHeight() - 10;
            this.imageSlots.addElement(slot);
            // The descriptor has been used, so the text loop below finds nothing in this block.
            block = "";
         }

         inImageBlock = isImage?0:1;

         while(true) {
            // "\u00b6" ends a line; a line holding only a hex value becomes a colored separator
            while((pos = block.indexOf("\u00b6")) != -1) {
               String line = block.substring(0, pos);
               block = block.substring(pos + 1, block.length());
               try {
                  // A line that parses as hex is stored behind the separator marker and takes only
                  // half a line of height; paint draws it as a one-pixel rule in that colour.
                  Integer.parseInt(line, 16);
                  this.parseLine("\u00b6" + line);
                  this.cursorY -= lineSpacing / 2;
               } catch (Exception e) {
                  this.parseLine(line);
               }
            }

            if(!block.equals("")) {
               // A trailing fragment without a line end is parsed without its last character.
               this.parseLine(block.substring(0, block.length() - 1));
            }

            // When no block separator remains but line ends do, the rest of rawText is pulled into
            // this loop, leaving rawText empty for the final parseLine.
            if(rawText.indexOf("\u00b5") != -1 || rawText.indexOf("\u00b6") == -1) {
               break;
            }

            block = rawText;
            rawText = "";
         }
      }

      // Whatever follows the last separator becomes the final lines.
      this.parseLine(rawText);
      this.indent = 9 * Layout.scale;
      // Content wider than 120 but narrower than the text area narrows the window to the widest
      // line plus 20, with a 10-pixel indent; otherwise the indent is 9 per scale.
      if(this.maxLineWidth > 120 && this.maxLineWidth < this.width - 30) {
         this.width = this.maxLineWidth + 20;
         this.indent = 10;
      }

      // Short content shrinks the height, e.g. cursorY 100 and spacing 14 give 100 + 10 + 28 + 20
      // = 158 when that is under height - 30.
      if(this.cursorY + 10 + (lineSpacing << 1) < this.height - 30) {
         this.height = this.cursorY + 10 + (lineSpacing << 1) + 20;
      }

      // maxScroll is how far the last line extends past the visible text area, which leaves two
      // line spacings of margin; it is clamped at 0 when everything fits.
      if((maxScroll = this.cursorY - (this.height - WindowFrame.titleHeight - 2 * Layout.padding - (lineSpacing << 1))) < 0) {
         maxScroll = 0;
      }

      scrollTarget = 0;
      scrollOffset = 0;
      // The window is centred in the space above the soft keys.
      this.left = ((GameCanvas.screenWidth - this.width) / 2);
      this.top = ((GameCanvas.screenHeight - GameCanvas.softKeyHeight - this.height) / 2);
   }

   public final void update() {
      boolean keyScrolled = false;
      // The decay halves towards zero each update; -1 is snapped to 0 because -(-1) >> 1 is 0 and
      // would leave it at -1 for good.
      if(decayVelocity != 0) {
         decayVelocity += -decayVelocity >> 1;
      }

      if(decayVelocity == -1) {
         decayVelocity = 0;
      }

      // A press inside the window starts a drag from the current offset; the target follows the
      // drag and is not clamped while dragging, so the view can be pulled past either end.
      if(GameCanvas.pointerPressed && GameCanvas.isPointerIn(this.left, this.top, this.width, this.height) && !this.dragging) {
         this.dragStartScroll = scrollOffset;
         this.dragging = true;
      }

      if(this.dragging) {
         int dragOffset = GameCanvas.getDragY();
         if(GameCanvas.pointerDragged) {
            scrollTarget = this.dragStartScroll + dragOffset;
         }

         if(GameCanvas.pointerReleased) {
            this.dragging = false;
            if(Math.abs(dragOffset) < 10) {
               scrollTarget = this.dragStartScroll + dragOffset;
            }
         }
      }

      // Key 2 lowers and key 8 raises the target by 14 per update, and a key scroll clamps the
      // target even during a drag.
      if(GameCanvas.keys[2]) {
         scrollTarget -= 14;
         keyScrolled = true;
      } else if(GameCanvas.keys[8]) {
         keyScrolled = true;
         scrollTarget += 14;
      }

      if(keyScrolled || !this.dragging) {
         if(scrollTarget < 0) {
            scrollTarget = 0;
         }

         if(scrollTarget > maxScroll) {
            scrollTarget = maxScroll;
         }
      }

      // ease the drawn offset towards the target, keeping the fractional remainder
      if(scrollOffset != scrollTarget) {
         // E.g. target 100 and offset 0 give delta 400, so the offset gains 25 and velocity keeps
         // 400 & 15 = 0; each step covers about a quarter of the remaining gap.
         scrollDelta = scrollTarget - scrollOffset << 2;
         scrollVelocity += scrollDelta;
         scrollOffset += scrollVelocity >> 4;
         scrollVelocity &= 15;
      }

      super.update();
   }

   public final void paint(Graphics g) {
      GameCanvas.paintBackground(g);
      GameCanvas.skin.drawWindow(g, this.left, this.top, this.height, this.width, 0, 0, WindowFrame.getInstance().titleStyle, this.minWidth, WindowFrame.titleHeight, 1, 1, WindowFrame.getInstance().borderColor, WindowFrame.getInstance().fillColor, this.text);
      // The clip keeps text inside the window border below the title; the later translation lets
      // lines be drawn at their layout y.
      g.setClip(this.left + 4, this.top + WindowFrame.titleHeight + 4 * Layout.scale, this.width - 8, this.height - WindowFrame.titleHeight - 8 * Layout.scale);
      g.translate(this.left + this.indent, this.top + WindowFrame.titleHeight);
      g.translate(0, -scrollOffset);
      g.setColor(0);

      int i;
      for(i = 0; i < this.lines.size(); ++i) {
         TextLine line;
         // A line is drawn only when its y lies between 10 above the scroll offset and one window
         // height below it.
         if((line = (TextLine)this.lines.elementAt(i)).y > scrollOffset - 10 && line.y < scrollOffset + this.height) {
            if(line.text.length() > 2 && line.text.substring(0, 1).equals("\u00b6")) {
               // Separator lines parse the text after the marker as a hex colour for a one-pixel
               // rule spanning the screen width less twice the line's x.
               WindowFrame.fillRect(line.x, line.y, GameCanvas.screenWidth - (line.x << 1), 1, Integer.parseInt(line.text.substring(1, line.text.length()), 16), g);
            } else {
               int x = line.x;
               if(line.align == 2) {
                  x += (this.width - 30) / 2 + 4;
               } else if(line.align == 1) {
                  x += this.width - 30 + 10;
               }

               if(line.text.length() > 2 && line.text.substring(0, 1).equals("\u0118")) {
                  // The small-font marker is stripped before drawing.
                  GameCanvas.smallFont.drawString(g, line.text.substring(1, line.text.length()), x, line.y, line.align);
               } else {
                  GameCanvas.font.drawString(g, line.text, x, line.y, line.align);
               }
            }
         }
      }

      for(i = 0; i < this.imageSlots.size(); ++i) {
         ImageSlot slot;
         if((slot = (ImageSlot)this.imageSlots.elementAt(i)).y + slot.height > scrollOffset && slot.y < scrollOffset + this.height) {
            // Images are placed at their column times half the width inside both indents, using
            // the anchor stored in the slot.
            g.drawImage((Image)this.images.get(String.valueOf(slot.imageId)), slot.column * ((this.width - (this.indent << 1)) / 2), slot.y, slot.anchor);
         }
      }

      super.paint(g);
   }

   /**
    * Exposes the image table to other classes in the package.
    */
   static Hashtable getImages(RichTextPanel panel) {
      return panel.images;
   }
}
