package unnamed;

import cat.platform.j2me.MainLet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

/**
 * 计费购买界面
 *
 */
public final class GameScreen implements Screen {


    public static int state = -1;
    private int level = 1;
    public static boolean goldBought = false;
    public static boolean equipBought = false;
    private static int savedCount = 0;
    private MainCanvas owner;

    private int menuIndex = 0;
    private static String descriptions[][] = {
            {"Ưu thế " + "là về để chính thức bắt đầu ngay lập tức chính hãng，"
                    + "Sau khi thanh toán này！"
                    + "，các trò chơi miễn phí còn bắt buộc。"
                    + "\n"},
            {"nhận 20000 vàng" + "，bạn không còn phải lo về tiền bạc，"
                    + "có thể mua vũ khí để tăng cường trang bị tùy ý！"},
            {"Bao gồm vũ khí" + "，thiết bị" + "，"
                    + "Daguai dễ dàng！"},
            {"Tăng tỷ lệ thành công để mua đá quý！"},
            {"Trận chiến vẫn chưa kết thúc" + "，"
                    + "làm thế nào các anh hùng có thể dễ dàng rơi xuống？"},
            {"Cạnh tranh giữa Chu và Hán" + "，dưới East Side chặn chiến tranh" + "，"
                    + "chia tay vợ lẽ của tôi" + "，thú vị hơn đang chờ bạn！"
                    + "\n"}

    };


    private String[] menuItems = {"Mua vàng",

            "Mua trang bị VIP",

            "Mua đá quý ép đồ"
    };

    private static OrderCanvas dialog;


    private int tickCount = 0;


    private int extraCounter = 0;

    private HudPanel hud;

    public GameScreen(MainCanvas owner) {
        this.owner = owner;

    }

    public static void show(int action, int ordinal) {
        // The action is 1-based: action n shows descriptions[n - 1], so valid actions are 1 to 6,
        // and 0 or 7 throws ArrayIndexOutOfBoundsException.
        dialog = new OrderCanvas(MainLet.instance, MainLet.display, MainLet.instance.canvas, action, ordinal, descriptions[action - 1][0], 2, 0);
        dialog.start2();
    }

    /**
     * 新游戏：新主角与初始物品，存入第一个空槽
     */
    public final void restart() {
        Device.hero = new Hero();
        Device.loadItems();
        Device.gold = 0;
        Device.slot = 0;
        // Picks the first of slots 0 and 1 without a save; if both are taken the slot ends at 2,
        // and hasSave[2] is not checked.
        while (Device.slot < 2 && Device.hasSave[Device.slot]) {
            Device.slot++;
        }
        owner.closeScreen(-1);
    }

    public static void refresh() {
        MainLet.instance.canvas.repaint();
    }

    public final void update() {
        // The HUD lives only while in play state -1; any other state releases it, and case -1
        // recreates and reloads it on return.
        if (state != -1 && hud != null) {
            hud.unload();
            hud = null;
        }
        switch (state) {
            // play
            case -1: {
                if (hud == null) {
                    hud = new HudPanel(this);
                    hud.load();
                }
                hud.update();
                // Only the head notice is updated and painted; it is removed once done, so the
                // next notice shows on a later frame.
                if (!Device.notices.isEmpty() && ((Dialog) Device.notices.firstElement()).isDone()) {
                    Device.notices.removeElementAt(0);
                }
                if (Device.hero.hp <= 0) {
                    // Death opens the revival order (description 5), and state 4 waits for its
                    // result.
                    state = 4;
                    show(5, 2);
                } else if (Device.isConfirmAltPressed()) {
                    state = 27;
                } else if (Device.isBackPressed()) {
                    // The slot is saved before the HUD is unloaded and the screen switched, so the
                    // save runs in the play state.
                    SaveLoader.saveSlot(Device.slot);
                    hud.unload();
                    hud = null;
                    owner.switchScreen(1, -1);
                }
            }
            break;

            case 0: {

                // resultPhase -1 means the order dialog has no result yet; the early return also
                // skips MainCanvas.clearKeys() at the end of update, so held keys survive until
                // the order finishes.
                if (OrderCanvas.resultPhase == -1) {
                    return;
                }
                // Results 2 and 5 both count as a successful purchase; every other non-pending
                // result takes the failure branch.
                if (OrderCanvas.resultPhase == 2 || OrderCanvas.resultPhase == 5) {
                    System.out.println("Mua Thành công");
                    goldBought = true;
                    owner.game.activate();
                    saveRecords();
                } else {
                    System.out.println("Mua Thất bại");
                    MainCanvas.instance.switchScreen(1, -1);
                }
            }
            break;
          
            case 1: {

                if (OrderCanvas.resultPhase == -1) {
                    return;
                }
                if (OrderCanvas.resultPhase == 2 || OrderCanvas.resultPhase == 5) {
                    Device.gold += 20000;
                    System.out.println("Mua tiền thành công");
                    owner.closeScreen(-1);
                } else {
                    // A failed or cancelled order returns to the purchase menu in state 27 rather
                    // than closing the screen.
                    state = 27;
                }
            }
            break;
          
            case 2: {

                if (OrderCanvas.resultPhase == -1) {
                    return;
                }
                if (OrderCanvas.resultPhase == 2 || OrderCanvas.resultPhase == 5) {
                    // level is never assigned elsewhere in this class, so each listed slot gets a
                    // count of 1. The count is set, not added to.
                    Device.equips[1].setCount(level);
                    Device.equips[7].setCount(level);
                    Device.equips[13].setCount(level);
                    Device.equips[19].setCount(level);
                    Device.equips[3].setCount(level);
                    Device.equips[9].setCount(level);
                    Device.equips[15].setCount(level);
                    Device.equips[21].setCount(level);
                    System.out.println("Thành công");
                    owner.closeScreen(-1);
                } else {
                    state = 27;
                }
            }
            break;
           
            case 3: {

                if (OrderCanvas.resultPhase == -1) {
                    return;
                }

                if (OrderCanvas.resultPhase == 2 || OrderCanvas.resultPhase == 5) {
                    Device.gems[12].setCount(level);
                    Device.gems[13].setCount(level);
                    System.out.println("Mua thành công");

                    owner.closeScreen(-1);
                } else {
                    state = 27;
                }
            }
            break;
           
            case 4: {

                if (OrderCanvas.resultPhase == -1) {
                    return;
                }
                if (OrderCanvas.resultPhase == 2 || OrderCanvas.resultPhase == 5) {
                  
                    // Revival restores full stat 1 and clears the death timer and combat phase. On
                    // failure the phase is still reset before leaving the screen.
                    Device.hero.hp = Device.hero.getMaxStat(1);
                    CombatState.phase = 0;
                    Device.hero.deadTime = 0;

                    System.out.println("Hồi sinh");

                    owner.closeScreen(-1);
                } else {

                    CombatState.phase = 0;
                    owner.switchScreen(1, 0);
                }
            }
            break;
          
            case 5: {

                if (OrderCanvas.resultPhase == -1) {
                    return;
                }
                if (OrderCanvas.resultPhase == 2 || OrderCanvas.resultPhase == 5) {
                    equipBought = true;
                    owner.closeScreen(-1);
                    saveRecords();
                } else {
                    System.out.println("Thất bại chính thức");
                    MainCanvas.instance.switchScreen(1, -1);
                }
            }
            break;
    
            case 9: {

                this.tickCount++;
                // The screen closes on the 31st update after entering this state. tickCount is
                // reset so the next entry starts from zero.
                if (this.tickCount > 30) {

                    owner.closeScreen(-1);
                    this.tickCount = 0;
                }
            }
            break;
           
            case 10: {

                this.tickCount++;
                if (this.tickCount > 30) {

                    owner.closeScreen(-1);
                    this.tickCount = 0;
                }
            }
            break;
           
            case 27: {

                if (Device.isUpPressed() || Device.isUpAltPressed()) {
                    // The menu index wraps within 0..2, the three entries of menuItems.
                    this.menuIndex -= 1;
                    if (this.menuIndex < 0) {
                        this.menuIndex = 2;
                    }
                } else if (Device.isDownPressed() || Device.isDownAltPressed()) {
                    this.menuIndex += 1;
                    if (this.menuIndex > 2) {
                        this.menuIndex = 0;
                    }
                } else if (Device.isConfirmPressed() || Device.isConfirmAltPressed()) {
                  
                    // Menu entry n opens order action n + 2: gold is 2, VIP equipment is 3, gems
                    // are 4. Each matches descriptions[n + 1] and result states 1 to 3.
                    switch (this.menuIndex) {
                        
                        case 0:
                            
                            this.state = 1;
                            this.show(2, 2);
                            break;
                          
                        case 1:
                          
                            this.state = 2;
                            this.show(3, 2);
                            break;
                           
                        case 2:
                           
                            this.state = 3;
                            this.show(4, 2);
                            break;
                        default:
                            break;
                    }
                }
                if (Device.isBackPressed()) {
                 
                    owner.closeScreen(-1);
                }
            }
            break;
        }
        MainCanvas.clearKeys();

    }


    public final void paint(Graphics g) {
        int startY;
        switch (this.state) {
          
            case -1:
                g.setColor(0);
                g.fillRect(0, 0, Device.screenWidth, Device.screenHeight);
                if (hud != null) {
                    hud.paint(g);
                }
                if (!Device.notices.isEmpty()) {
                    ((Dialog) Device.notices.firstElement()).paint(g);
                }
                break;

            case 0:

            case 1:

            case 2:

            case 3:

            case 4:

            case 5:

                break;

            case 9:
                Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, 0, 0, Device.screenWidth, Device.screenHeight, 3740945);
                g.setFont(Device.font);

                g.setColor(-16649993);

                g.drawString("Cảm ơn bạn đã hỗ trợ của bạn，vui lòng giúp bạn chơi", Device.screenWidth >> 1, Device.screenHeight >> 1, Graphics.HCENTER | Graphics.TOP);

                g.drawString("Gửi thành công，hãy tiết kiệm thời gian cấp bách",
                        Device.screenWidth >> 1, (Device.screenHeight >> 1) - Device.lineHeight, Graphics.HCENTER | Graphics.TOP);
                break;

            case 10:

                Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, 0, 0, Device.screenWidth, Device.screenHeight, 3740945);

                g.setFont(Device.font);
                g.setColor(-16649993);

                g.drawString("Bạn có bị hủy bỏ", Device.screenWidth >> 1, Device.screenHeight >> 1, Graphics.HCENTER | Graphics.TOP);
                break;

            case 27: {

                Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, 0, 0, Device.screenWidth, Device.screenHeight, 3740945);

                g.setFont(Device.font);
              
                g.setColor(-16649993);
            

                // MIDP treats anchor 0 as TOP | LEFT.
                g.drawString("Xác nhận", 5, Device.screenHeight - Device.lineHeight, 0);

                // Right-aligned by hand: the label's left edge sits two character widths plus 5
                // pixels from the right edge.
                g.drawString("Huỷ", Device.screenWidth - (Device.charWidth << 1) - 5, Device.screenHeight - Device.lineHeight, 0);
                // Each item is placed two lines below the last, starting from a quarter of the
                // view height. With viewHeight 320 and lineHeight 16, items sit at y 112, 144 and
                // 176.
                startY = Device.viewHeight >> 2;
                for (int i = 0; i < this.menuItems.length; i++) {

                    startY += (Device.lineHeight << 1);


                    if (i == this.menuIndex) {
                        g.setColor(0xffffff);
                    } else {
                        g.setColor(-16649993);
                    }
                    g.drawString(this.menuItems[i], Device.screenWidth >> 1, startY, Graphics.HCENTER | Graphics.TOP);
                }
            }
            break;
        }
    }
    public final void onShow() {
    }


    public final void onHide() {
    }


    /**
     * 游戏购买数据保存
     */
    public static void saveRecords() {
        try {
            RecordStore rs = RecordStore.openRecordStore("LD", true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Record layout: boolean goldBought, boolean equipBought, int savedCount, 6 bytes in
            // all. loadRecords must read the same fields in the same order.
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeBoolean(goldBought);
            dos.writeBoolean(equipBought);
            dos.writeInt(savedCount);

            byte[] data = baos.toByteArray();
            // The first record added to an RMS store gets ID 1, so record 1 is overwritten once it
            // exists.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
            baos.close();
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Can't save Role RMS");
        }
    }


    /**
     * 游戏购买数据读取
     */
    public static void loadRecords() {
        try {
            RecordStore rs = RecordStore.openRecordStore("LD", true);
            // With an empty store the purchase flags keep their current values.
            if (rs.getNumRecords() > 0) {
                ByteArrayInputStream bais = new ByteArrayInputStream(rs.getRecord(1));
                DataInputStream dis = new DataInputStream(bais);
                goldBought = dis.readBoolean();
                equipBought = dis.readBoolean();
                savedCount = dis.readInt();
                dis.close();
                bais.close();
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Can't load Role RMS");
        }
    }

}
