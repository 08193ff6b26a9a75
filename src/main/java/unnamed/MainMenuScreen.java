/*
 * Runs the title flow as a state machine keyed on screenState: a logo sequence, a music prompt, a
 * six-entry main menu, the dialogs that menu opens (load, sound, help, about, quit), and game-over
 * and no-save notices. update reads keys and either moves between states or calls into the game to
 * start, load or toggle sound. paint draws whatever the current state needs, and the logo and
 * about states also advance their own timers and scrolling there. The constructor wraps the help
 * and about text once into static line arrays sized to the screen. loadImages must run before any
 * state that draws the menu backdrop, and release drops those resources again.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenuScreen implements Screen
{
	/**
	 * Values handled below: 0 logo sequence, 2 to 7 the six menu entries, 8 load dialog, 9 sound,
	 * 10 help, 11 about, 12 quit, 13 and 16 game over, 14 music prompt, 17 no-save notice; update
	 * and paint do nothing for any other value.
	 */
	public int screenState;

	private static int[][] tileMap;

	/**
	 * Menu strip of six equal-height rows, one per entry; paintMenuBackdrop shows one row at a
	 * time through a clip.
	 */
	private Image menuBackground;

	/**
	 * Used as two 24-pixel-wide frames side by side: paintMenuBackdrop clips a 24-pixel window and
	 * shifts the image to pick one frame.
	 */
	private Image arrow;

	private static int[][] tileMapAlt;

	private static int[] tileIndex;

	private static int[] tileIndexAlt;

	private Sprite heroSprite;

	private GameMain game;

	private Sprite backdropSprite;

	private Image[] logoFrames;

	private int screenWidth = 240;

	private int offsetY = 40;

	private Image menuBanner;

	private static int logoCount = 1;

	private boolean leftPressed;

	private boolean rightPressed;

	private int frameCounter = 0;

	private int selectedIndex;

	/**
	 * Written as ARGB, but MIDP Graphics.setColor ignores the high byte, so only the low 24 bits
	 * matter.
	 */
	private int textColor = 0xff06446b;

	private int highlightColor = 0xffffee12;

	private static String[] aboutLines;

	/**
	 * The first about line starts one margin plus one line above the bottom and scrolls upward
	 * from there.
	 */
	private int scrollY = (Device.screenHeight - (margin + Device.lineHeight));

	/**
	 * Pixels the about text moves per paint; applied in paint, so the speed follows the paint
	 * rate.
	 */
	private int scrollSpeed = 4;

	/**
	 * Zero-based help page, kept within 0 to pageCount-1 by update and reset to 0 when help is
	 * left.
	 */
	public int page;

	private static String[] helpItems;

	private static int textX = 25;

	private static int logoDelay = 20;

	/**
	 * Set as a side effect of buildHelpItems; update and paintHelp both depend on it.
	 */
	public static int pageCount;

	private int logoTimer;

	private int logoIndex;

	private static int margin = 10;

	/**
	 * Both builders run here, so pageCount is valid before the first help page is drawn; a new
	 * instance rebuilds the shared static arrays.
	 */
	public MainMenuScreen(GameMain game)
	{
		this.game = game;
		screenWidth = Device.screenWidth;
		helpItems = buildHelpItems();
		aboutLines = buildInfoLines();

	}

	/**
	 * Splits the help text on '|' into paragraphs, wraps each to the screen width less textX on
	 * both sides, flattens the pieces into one array, and derives pageCount from how many lines
	 * fit per page.
	 */
	private static String[] buildHelpItems()
	{
		String content = "操作说明|左软键：确定/菜单|右软键：返回|导航键或数字键2/8/4/6：上/下/左/右移动|导航中键或数字键5：攻击";
		content += "|数字键1：释放技能|数字键0：开启或关闭敌人血条|";
		content += "人物：查看人物状态。|背包：查看使用拥有物品。|技能：查看人物技能说明。";
		content += "|任务：查看任务详情及说明。|系统：使用游戏相关功能。";

		String[] arr = Utils.split(content, "|");
		Vector v = new Vector();
		for (int i = 0; i < arr.length; i++)
		{
			String strs[] = Utils.wrapText(Device.font, arr[i], Device.screenWidth - (2 * textX));
			for (int j = 0; j < strs.length; j++)
			{
				v.addElement(strs[j]);
				System.err.println(strs[j]);
			}
		}
		arr = new String[v.size()];
		v.copyInto(arr);
		// Lines per page: screen height minus top and bottom margins and one line reserved for the
		// title row. Example: height 320, line height 20, margin 10 gives (320-10-10-20)/20 = 14.
		int maxLine = (Device.screenHeight - margin - margin - Device.lineHeight) / Device.lineHeight;
		// Ceiling division: 30 lines at 14 per page gives 2 full pages plus a remainder of 2, so 3
		// pages, while 28 lines gives exactly 2.
		pageCount = (arr.length / maxLine) + ((arr.length % maxLine == 0) ? 0 : 1);
		return arr;
	}

	/**
	 * Same split-and-wrap as the help text but without paging, because the about screen scrolls
	 * these lines instead.
	 */
	private static String[] buildInfoLines()
	{
		String content = "Game Over：|V1.0|服务提供商：" + "|示例工作室|客服电话："
				+ "|000-00000000|客服EMAIL：|service@studio.example|示例工作室是致力于手机AAA"
				+ "质量游戏的开发和运营，在游戏中向用户提供更多情感和吸引力，为手机用户提供全新的娱乐互动生活方式。";
		String[] arr = Utils.split(content, "|");
		Vector v = new Vector();
		for (int i = 0; i < arr.length; i++)
		{
			String strs[] = Utils.wrapText(Device.font, arr[i], Device.screenWidth - 2 * textX);
			for (int j = 0; j < strs.length; j++)
			{
				v.addElement(strs[j]);
			}
		}
		arr = new String[v.size()];
		v.copyInto(arr);
		return arr;
	}

	/**
	 * paintMenuBackdrop uses all five of these, so this must run before any state drawn with it
	 * and again after release.
	 */
	public final void loadImages()
	{
		this.menuBackground = Utils.loadImage("/menu.png");
		this.arrow = Utils.loadImage("/jt.png");
		this.heroSprite = new Sprite("/A14", false);
		this.backdropSprite = new Sprite("/ymr", false);
		this.menuBanner = Utils.loadImage("/menuban.png");
	}

	/**
	 * Loads logo0.png, logo1.png and so on, up to 99 frames, stopping at the first missing image
	 * after index 0. A missing logo0 switches straight to the music prompt, and the loop still
	 * probes later indices until the next gap.
	 */
	private void loadLogoFrames()
	{
		Vector v = new Vector();
		for (int i = 0; i < 99; i++)
		{
			Image img = null;
			try
			{
				// createImage throws IOException when the resource is absent; the empty catch
				// leaves img null, which the check below handles.
				img = Image.createImage("/logo" + i + ".png");
			} catch (IOException e)
			{
			}
			if (img == null)
			{
				if (i != 0)
				{
					break;
				}
				// no first logo: go straight to the music prompt
				this.screenState = 14;
			} else
			{
				v.addElement(img);
			}
		}
		// logoCount becomes the number of frames found, so paint knows which index is the last.
		logoCount = v.size();
		this.logoFrames = new Image[logoCount];
		v.copyInto(this.logoFrames);
		v.removeAllElements();
	}

	/**
	 * Handles one frame of input for the current state; because the branches are else-if chains,
	 * at most one key takes effect per call.
	 */
	public final void update()
	{
		switch (this.screenState)
		{
			// main menu entries
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			{
				// Both flags are cleared at the start of each menu update, so the pressed-arrow
				// frame shows only until the next update.
				this.leftPressed = false;
				this.rightPressed = false;

				// Up and down cycle through entries 2 to 7 with wraparound (up from 2 gives 7,
				// down from 7 gives 2) and record which way the step went.
				if (Device.isUpPressed() || Device.isUpAltPressed())
				{
					this.leftPressed = true;
					this.screenState--;
					if (this.screenState < 2)
					{
						this.screenState = 7;
					}
				}

				else if (Device.isDownPressed() || Device.isDownAltPressed())
				{
					this.rightPressed = true;
					this.screenState++;
					if (this.screenState > 7)
					{
						this.screenState = 2;
					}
				}
				else if (Device.isConfirmPressed())
				{
					// Confirm either starts a new game from entry 2 or opens the entry's dialog,
					// whose state is always the entry's state plus 6.
					switch (this.screenState)
					{
						case 2:// 游戏开始
							// Menu art is dropped before handing over to the game screen, so
							// coming back to these states needs loadImages again.
							release();
							this.game.gameScreen.saveRecords();
							this.game.gameScreen.restart();
							CombatState.mode = 2;
							break;
						case 3:
							this.screenState = 8;
							break;
						case 4:
							this.screenState = 9;
							break;
						case 5:
							this.screenState = 10;
							break;
						case 6:
							this.screenState = 11;
							break;
						case 7:
							this.screenState = 12;
							break;
					}
				}
				break;
			}
			// load game dialog
			case 8:
				if (Device.isUpPressed() || Device.isUpAltPressed())
				{
					// Adding 2 modulo 3 steps back one slot with wraparound: 0 goes to 2, 2 goes
					// to 1. Down adds 1, so 2 goes to 0.
					this.selectedIndex = (this.selectedIndex + 2) % 3;
				}

				else if (Device.isDownPressed() || Device.isDownAltPressed())
				{
					this.selectedIndex = (this.selectedIndex + 1) % 3;
				}
				else if (Device.isConfirmPressed() || Device.isConfirmAltPressed())
				{
					// A filled slot releases the menu art and loads that slot; an empty one shows
					// the no-save notice, which returns here by itself.
					if (Device.hasSave[selectedIndex])
					{
						release();
						SaveLoader.loadSlot(this.game, this.selectedIndex);
					} else
					{
						this.screenState = 17;
					}
				} else if (Device.isBackPressed())
				{
					// Back returns to the entry that opened this dialog; selectedIndex is kept, so
					// reopening highlights the same slot.
					this.screenState = 3;
				}
				break;
			// sound toggle dialog
			case 9:
				if (Device.isConfirmPressed() || Device.isConfirmAltPressed())
				{
					// The assignment flips soundOn and the if tests the new value: turning it on
					// starts sound, turning it off stops it.
					if (Device.soundOn = (!Device.soundOn))
					{
						this.game.playSound();
					} else
					{
						this.game.stopSound();
					}
				} else if (Device.isBackPressed())
				{
					this.screenState = 4;
				}
				break;
			// help pages
			case 10:
				if (Device.isUpAltPressed() || Device.isUpPressed())
				{
					if (this.page > 0)
					{
						this.page--;
					}
				} else if (Device.isDownAltPressed() || Device.isDownPressed())
				{
					if (this.page < pageCount - 1)
					{
						this.page++;
					}
				}
				else if (Device.isConfirmPressed() || Device.isConfirmAltPressed() || Device.isBackPressed())
				{
					// Any of confirm, alternate confirm or back leaves help, and the page is reset
					// so the next visit opens on the first page.
					this.page = 0;
					this.screenState = 5;
				}
				break;
			// about text
			case 11:
				if (Device.isBackPressed())
				{
					this.screenState = 6;
					// Resetting the scroll start makes the next visit begin from the bottom again;
					// the speed also drops from its initial 4 to 2.
					this.scrollY = (Device.screenHeight - (margin + Device.lineHeight));
					this.scrollSpeed = 2;
				}
				break;
			// quit confirmation
			case 12:
				// Only the alternate confirm key quits here; plain confirm does nothing.
				if (Device.isConfirmAltPressed())
				{
					GameMain.instance.returnToMenu();
				} else if (Device.isBackPressed())
				{
					this.screenState = 7;
				}
				break;
			// game over options
			case 13:
				// States 13 and 16 take the same keys and differ only in how paint lays out their
				// text.
				if (Device.isConfirmAltPressed())
				{
					this.screenState = 2;
				} else if (Device.isBackPressed())
				{
					GameMain.instance.returnToMenu();
				}
				break;
			// music prompt
			case 14:
				// Either answer continues to the first menu entry; only the sound call differs.
				if (Device.isConfirmPressed() || Device.isConfirmAltPressed())
				{
					this.game.playSound();
					this.screenState = 2;
				} else if (Device.isBackPressed())
				{
					this.game.stopSound();
					this.screenState = 2;
				}
				break;
			// game over
			case 16:
				if (Device.isConfirmAltPressed())
				{
					this.screenState = 2;
				} else if (Device.isBackPressed())
				{
					GameMain.instance.returnToMenu();
				}
				break;
			// "no save" notice, returns to the load dialog after a short delay
			case 17:
				// Counts update calls: on the 21st the counter exceeds 20, so the load dialog
				// returns and the counter is reset for the next notice.
				this.frameCounter++;
				if (this.frameCounter > 20)
				{
					this.screenState = 8;
					this.frameCounter = 0;
				}
				break;
		}
		// Runs after every state, including states with no handler.
		MainCanvas.clearKeys();
	}

	public final void paint(Graphics g)
	{
		int height;
		switch (this.screenState)
		{
			// logo sequence
			case 0:
			{
				// Frames load lazily on the first paint; loading may itself switch to state 14
				// when there is no first logo, hence the recheck below.
				if (this.logoFrames == null)
				{
					loadLogoFrames();
				}
				if (this.screenState != 0)
				{
					break;
				}
				g.setColor(0xffffffff);
				g.fillRect(0, 0, Device.screenWidth, Device.screenHeight);
				g.drawImage(this.logoFrames[this.logoIndex], Device.screenWidth >> 1, Device.screenHeight >> 1,
						Graphics.HCENTER | Graphics.VCENTER);
				// Each frame stays for logoDelay+1 paints: with the delay of 20, the timer counts
				// from 0 to 20 over twenty paints and resets on the twenty-first.
				if (this.logoTimer < logoDelay)
				{
					this.logoTimer++;
				} else
				{
					this.logoTimer = 0;
					if (this.logoIndex < (logoCount - 1))
					{
						// A shown frame is dropped as soon as the next one takes over; after the
						// last one the whole array is dropped and the music prompt follows.
						this.logoFrames[this.logoIndex] = null;
						this.logoIndex++;
					} else
					{
						this.logoFrames = null;
						this.screenState = 14;
					}
				}
				break;
			}
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				paintMenuBackdrop(g);
				break;
			case 8:
				paintMenuBackdrop(g);
				// Centers a panel six lines tall vertically: with height 320 and line height 20 it
				// spans y 100 to 220.
				height = (Device.screenHeight - 6 * Device.lineHeight) >> 1;
				int maxWidth = Device.font.stringWidth("l" + "\u01b0" + "u Game？") + 10;
				// Shift binds more loosely than minus, so this is (screenWidth - maxWidth) / 2,
				// which centers the panel horizontally; the quit and no-save panels use the same
				// form.
				int width = Device.screenWidth - maxWidth >> 1;
				int maxHeight = Device.lineHeight * 6;
				Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, width, height, maxWidth, maxHeight, 0x391511);
				g.setColor(this.textColor);
				// The title sits half a line below the panel top, and each slot name one line
				// further down.
				int rowY = height + (Device.lineHeight >> 1);
				g.drawString("l" + "\u01b0" + "u Game？", Device.screenWidth >> 1, rowY, Graphics.HCENTER
						| Graphics.TOP);
				for (int i = 0; i < Device.menuItems.length; i++)
				{
					rowY += Device.lineHeight;
					if (i == this.selectedIndex)
					{
						g.setColor(this.highlightColor);
					} else
					{
						g.setColor(this.textColor);
					}
					g.drawString(Device.menuItems[i], Device.screenWidth >> 1, rowY, Graphics.HCENTER
							| Graphics.TOP);
				}
				g.setColor(this.textColor);
				// Key labels sit at the panel's bottom corners, half a line above its lower edge.
				g.drawString("Có", width + 10, height + maxHeight - (Device.lineHeight >> 1),
						Graphics.BOTTOM | Graphics.LEFT);
				g.drawString("Không", width + maxWidth - 10, height + maxHeight - (Device.lineHeight >> 1),
						Graphics.BOTTOM | Graphics.RIGHT);

				break;
			case 9:
				paintMenuBackdrop(g);
				height = (Device.screenHeight - (Device.lineHeight * 6)) >> 1;
				// A panel half the screen wide that starts a quarter of the way in is centered, so
				// width2 also equals the center x used for the status text.
				int left = Device.screenWidth >> 2;
				int width2 = Device.screenWidth >> 1;
				int maxHeight2 = Device.lineHeight * 6;
				Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, left, height, width2, maxHeight2, 0x391511);
				g.setColor(this.textColor);
				g.drawString(Device.soundOn ? "Âm thanh mở" : "Mở âm thanh", width2, height + (Device.lineHeight << 1),
						Graphics.HCENTER | Graphics.TOP);
				g.setColor(this.textColor);
				g.drawString("ấn 5 để chuyển đổi", Device.screenWidth >> 1,
						height + maxHeight2 - (Device.lineHeight >> 1), Graphics.BOTTOM | Graphics.HCENTER);
				break;
			case 10:
				paintHelp(g);
				break;
			case 11:
				Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, 0, 0, Device.screenWidth, Device.screenHeight,
						0x391511);
				// Text rises by scrollSpeed each paint; once every line is above the top it
				// restarts from the bottom edge. Example: 10 lines of 20 pixels wrap when scrollY
				// drops below -200.
				this.scrollY -= this.scrollSpeed;
				if (this.scrollY < -(aboutLines.length * Device.lineHeight))
				{
					this.scrollY = Device.screenHeight;
				}
				g.setColor(0xff01f0f7);
				g.drawString("Giới thiệu", Device.screenWidth >> 1, margin, Graphics.HCENTER | Graphics.TOP);
				g.drawString("Quay lại", Device.screenWidth - 5, Device.screenHeight - 5, Graphics.BOTTOM
						| Graphics.RIGHT);
				// The clip starts below the title row so scrolling text never covers the heading;
				// it is widened again after the loop.
				g.setClip(0, margin + Device.lineHeight, Device.screenWidth, Device.screenHeight);
				int y2 = this.scrollY;
				for (int i = 0; i < aboutLines.length; i++)
				{
					// Only lines whose top lies strictly between 0 and one line above the bottom
					// are drawn; lines above are skipped, and the first line below that limit ends
					// the loop because later lines lie lower still.
					if (y2 > 0 && y2 < (Device.screenHeight - Device.lineHeight))
					{
						g.drawString(aboutLines[i], this.textX, y2, Graphics.TOP | Graphics.LEFT);
					} else if (y2 > Device.screenHeight - Device.lineHeight)
					{
						break;
					}
					y2 += Device.lineHeight;
				}
				g.setClip(0, 0, Device.screenWidth, Device.screenHeight);
				break;
			case 12:
				paintMenuBackdrop(g);
				height = (Device.screenHeight - (Device.lineHeight * 6)) >> 1;
				int width3 = Device.font.stringWidth("l" + "\u01b0" + "u Game？") + 10;
				int left3 = Device.screenWidth - width3 >> 1;
				int maxHeight3 = Device.lineHeight * 6;
				Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, left3, height, width3, maxHeight3, 0x391511);
				g.setColor(this.textColor);
				g.drawString("Bạn muốn thoát?？", Device.screenWidth >> 1, height + (Device.lineHeight << 1),
						Graphics.HCENTER | Graphics.TOP);
				g.setColor(this.textColor);
				g.drawString("Có", left3 + 10, height + maxHeight3 - (Device.lineHeight >> 1),
						Graphics.BOTTOM | Graphics.LEFT);
				g.drawString("Không", left3 + width3 - 10, height + maxHeight3 - (Device.lineHeight >> 1),
						Graphics.BOTTOM | Graphics.RIGHT);
				break;
			case 13:
				g.setColor(0xff000000);
				g.fillRect(0, 0, Device.screenWidth, Device.screenHeight);
				g.setColor(0xffffffff);
				Draw.drawText(g, "Game Over！", Device.screenWidth >> 1, Device.screenHeight >> 1, Graphics.BOTTOM
						| Graphics.HCENTER);
				Draw.drawText(g, "Quay lại menu", 0, Device.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
				Draw.drawText(g, "Quay lại Menu chính", Device.screenWidth, Device.screenHeight, Graphics.BOTTOM
						| Graphics.RIGHT);
				break;
			case 14:
				g.setColor(0xff000000);
				g.fillRect(0, 0, Device.screenWidth, Device.screenHeight);
				g.setColor(0xffffffff);
				g.drawString("Mở âm nhạc？",
						Device.screenWidth >> 1,
						Device.screenHeight >> 1,
						Graphics.BASELINE | Graphics.HCENTER);
				g.drawString("Có", 0, Device.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
				g.drawString("Không",
						Device.screenWidth,
						Device.screenHeight,
						Graphics.BOTTOM | Graphics.RIGHT);
				break;
			case 16:
				g.setColor(0xff000000);
				g.fillRect(0, 0, Device.screenWidth, Device.screenHeight);
				g.setColor(0xffffffff);
				Draw.drawText(g, "Quay lại menu", 0, Device.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
				Draw.drawText(g, "Quay lại Menu chính", Device.screenWidth, Device.screenHeight, Graphics.BOTTOM
						| Graphics.RIGHT);
				Draw.drawText(g, "Game Over", Device.screenWidth / 2, Device.screenHeight / 2, Graphics.BOTTOM
						| Graphics.HCENTER);
				break;
			case 17:
				paintMenuBackdrop(g);
				height = (Device.screenHeight - (Device.lineHeight * 6)) >> 1;
				int width4 = Device.font.stringWidth("l" + "\u01b0" + "u Game？") + 10;
				int left4 = Device.screenWidth - width4 >> 1;
				int maxHeight4 = Device.lineHeight * 6;
				Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, left4, height, width4, maxHeight4, 0x391511);
				g.setColor(this.textColor);
				// Uses the same panel geometry as the load dialog, with the notice one line plus
				// 10 pixels above the panel bottom.
				g.drawString("Chưa có lưu trữ nào", left4 + 10, height + maxHeight4 - Device.lineHeight - 10,
						Graphics.BOTTOM | Graphics.LEFT);
				break;
		}
	}

	/**
	 * Draws one page of helpItems: lineNum equals the per-page count from buildHelpItems, so page
	 * p covers indexes p*lineNum up to (p+1)*lineNum-1 and stops early on the last page.
	 */
	public final void paintHelp(Graphics g)
	{
		Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, 0, 0, Device.screenWidth, Device.screenHeight, 0x391511);
		int i;
		g.setFont(Device.font);
		g.setColor(0xff01f0f7);
		g.drawString("Trợ giúp", Device.screenWidth >> 1, margin, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Quay lại", Device.screenWidth - 5, Device.screenHeight - 5, Graphics.BOTTOM | Graphics.RIGHT);
		int lineNum = (Device.screenHeight - (margin << 1) - Device.lineHeight) / Device.lineHeight;
		for (i = this.page * lineNum; i < helpItems.length && i < (this.page + 1) * lineNum; i++)
		{
			// Rows are numbered from 1 within the page, leaving the row at margin for the title.
			// Example: lineNum 14, page 1, item 15 lands at y = margin + 2*lineHeight.
			g.drawString(helpItems[i], this.textX, margin + ((i - this.page * lineNum + 1) * Device.lineHeight),
					Graphics.TOP | Graphics.LEFT);
		}
		// Shows the one-based page number over pageCount, for example 2/3.
		Draw.drawCenteredText(g, (this.page + 1) + "/" + pageCount, Device.screenWidth >> 1, Device.screenHeight - 13,
				0, 1, 2);
	}

	private int spinFrame;

	/**
	 * Animates and centers the two sprites, then draws the banner, the two arrows and the current
	 * menu row, all shifted up 38 pixels; the original clip is saved first and restored after the
	 * clipped drawing.
	 */
	private void paintMenuBackdrop(Graphics g)
	{
		this.backdropSprite.animate(0, -1);
		this.backdropSprite.draw(g, Device.screenWidth >> 1, Device.screenHeight >> 1);
		this.heroSprite.animate(0, -1);
		this.heroSprite.draw(g, Device.screenWidth >> 1, Device.screenHeight >> 1);
		// Must stay paired with the translate(0, 38) at the end, or everything drawn later is
		// offset.
		g.translate(0, -38);
		// Height of one row of the six-row menu strip.
		int step = this.menuBackground.getHeight() / 6;
		int clipx = g.getClipX();
		int clipy = g.getClipY();
		int clipw = g.getClipWidth();
		int cliph = g.getClipHeight();
		g.setClip(Device.screenWidth - 100 >> 1, Device.screenHeight - 30, 100, 30);
		this.spinFrame = (this.spinFrame + 1) % 24;
		int animOffset = 0;
		int arrowY = Device.screenHeight - 5;
		g.setClip(10, Device.screenHeight - 7, this.menuBanner.getWidth(), menuBanner.getHeight());
		g.drawImage(menuBanner, 10, Device.screenHeight - 7, Graphics.TOP | Graphics.LEFT);

		// arrows beside the menu entry; the pressed direction shows the other frame
		if (this.leftPressed)
		{
			// Drawing the image at the clip window's left shows its first frame, and drawing it 24
			// pixels further left shows the second. The right arrow is the image mirrored
			// (transform 2 is Sprite.TRANS_MIRROR), so its frames swap sides; the pressed
			// direction gets the first frame and the other side gets the second.
			g.setClip((Device.screenWidth - 100) / 2 - 24, arrowY, 24, 29);
			g.drawImage(this.arrow, (Device.screenWidth - 100) / 2 - 24, arrowY, 0);
			g.setClip((Device.screenWidth + 100) / 2, arrowY, 24, 29);
			g.drawRegion(this.arrow, 0, 0, this.arrow.getWidth(), this.arrow.getHeight(), 2,
					(Device.screenWidth + 100) / 2, arrowY, 0);
		} else if (this.rightPressed)
		{
			g.setClip((Device.screenWidth - 100) / 2 - 24, arrowY, 24, 29);
			g.drawImage(this.arrow, (Device.screenWidth - 100) / 2 - 48, arrowY, 0);
			g.setClip((Device.screenWidth + 100) / 2, arrowY, 24, 29);
			g.drawRegion(this.arrow, 0, 0, this.arrow.getWidth(), this.arrow.getHeight(), 2,
					(Device.screenWidth + 100) / 2 - 24, arrowY, 0);
			g.setClip(clipx, clipy, clipw, cliph);
		} else
		{
			g.setClip((Device.screenWidth - 100) / 2 - 24, arrowY, 24, 29);
			g.drawImage(this.arrow, (Device.screenWidth - 100) / 2 - 48, arrowY, 0);
			g.setClip((Device.screenWidth + 100) / 2, arrowY, 24, 29);
			g.drawRegion(this.arrow, 0, 0, this.arrow.getWidth(), this.arrow.getHeight(), 2,
					(Device.screenWidth + 100) / 2, arrowY, 0);
		}
		// pick the menu strip row for the current entry
		switch (this.screenState)
		{
			// Dialogs 8 to 12 reuse the row of the entry that opened them (their state minus 6);
			// any other state leaves animOffset at 0 and shows the first row.
			case 2:
				animOffset = 0;
				break;
			case 3:
			case 8:
				animOffset = step;
				break;
			case 4:
			case 9:
				animOffset = step << 1;
				break;
			case 5:
			case 10:
				animOffset = step * 3;
				break;
			case 6:
			case 11:
				animOffset = step << 2;
				break;
			case 7:
			case 12:
				animOffset = step * 5;
				break;
		}
		g.setClip(clipx, clipy, clipw, cliph);
		// The clip is one row tall and the strip is raised by animOffset, so only the chosen row
		// shows; in state 10, for example, row 3 appears.
		g.setClip((Device.screenWidth - 100) / 2, Device.screenHeight - 2, 100,
				this.menuBackground.getHeight() / 6);
		g.drawImage(this.menuBackground, (Device.screenWidth - 100) / 2, Device.screenHeight - 2 - animOffset,
				Graphics.TOP | Graphics.LEFT);
		g.setClip(clipx, clipy, clipw, cliph);
		g.translate(0, 38);
	}

	/**
	 * Releases both sprites before dropping them, clears the images and the static tile arrays;
	 * loadImages must run again before the backdrop is drawn.
	 */
	public final void release()
	{
		this.menuBackground = null;
		this.arrow = null;
		if (this.heroSprite != null)
		{
			this.heroSprite.release();
			this.heroSprite = null;
		}
		if (this.backdropSprite != null)
		{
			this.backdropSprite.release();
			this.backdropSprite = null;
		}
		tileMap = null;
		tileMapAlt = null;
		tileIndex = null;
		tileIndexAlt = null;
	}
}
