/*
 * Shows a purchase description with confirm and cancel labels. Confirming sends the SMS messages
 * configured in PaymentProcessor on a separate thread. Either way, the previous canvas comes back
 * and the outcome is left in the static resultPhase. Of the constructor's arguments, only display,
 * back and payments are kept.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * 短信购买界面：说明，确认后按计费配置发送短信
 *
 */
public final class OrderCanvas extends Canvas implements Runnable {
    // -1 while open, 2 when paid, 3 when refused or cancelled
    public static int resultPhase = -1;
    private Display display;
    private Canvas back;
    private String[] lines;
    private int payments;
    private boolean sending;

    public OrderCanvas(MIDlet midlet, Display display, Canvas back, int action, int ordinal, String description, int payments, int unused) {
        this.display = display;
        this.back = back;
        this.payments = payments;
        setFullScreenMode(true);
        // The text wraps 20 pixels narrower than the screen, which leaves the 10-pixel left margin
        // used in paint on both sides.
        lines = Utils.wrapText(Device.font, description, Device.screenWidth - 20);
    }

    public final void start2() {
        // The reset comes before the canvas is shown, so a result left by an earlier purchase is
        // not taken for this one.
        resultPhase = -1;
        display.setCurrent(this);
    }

    protected final void paint(Graphics g) {
        Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, 0, 0, getWidth(), getHeight(), 0x391511);
        g.setColor(0xffffff);
        for (int i = 0; i < lines.length; i++) {
            Draw.drawText(g, lines[i], 10, 10 + i * Device.lineHeight, Graphics.TOP | Graphics.LEFT);
        }
        Draw.drawText(g, "Xác nhận", 5, getHeight() - 5, Graphics.BOTTOM | Graphics.LEFT);
        Draw.drawText(g, "Huỷ", getWidth() - 5, getHeight() - 5, Graphics.BOTTOM | Graphics.RIGHT);
    }

    protected final void keyPressed(int keyCode) {
        // Once a send starts, every key is ignored, so a second confirm can't start another thread
        // that would send the messages again.
        if (sending) {
            return;
        }
        // -6, -5 and 5 confirm, and -7 cancels, matching the labels at the bottom left and bottom
        // right.
        if (keyCode == -6 || keyCode == -5 || keyCode == KEY_NUM5) {
            sending = true;
            new Thread(this).start();
        } else if (keyCode == -7) {
            finish(3);
        }
    }

    // sends the messages that the SMS settings ask for
    public final void run() {
        try {
            PaymentProcessor.getInstance().processPayment(payments);
            MessageConnection connection = (MessageConnection) Connector.open("sms://" + PaymentProcessor.code);
            try {
                // Sends limit messages over one connection. In mode 1 the last message carries tag
                // followed by token and the others carry title; for example, limit 2 sends title,
                // then tag+token. In any other mode every message carries title.
                for (int i = 0; i < PaymentProcessor.limit; i++) {
                    TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
                    boolean last = i == PaymentProcessor.limit - 1;
                    message.setPayloadText(PaymentProcessor.mode == 1 && last ? PaymentProcessor.tag + PaymentProcessor.token : PaymentProcessor.title);
                    connection.send(message);
                }
            } finally {
                connection.close();
            }
            finish(2);
        } catch (Exception e) {
            System.out.println("Gửi thất bại: " + e);
            finish(3);
        }
    }

    /**
     * Called from the send thread or the key handler. It brings the previous canvas back, then
     * records the result.
     */
    private void finish(int result) {
        display.setCurrent(back);
        resultPhase = result;
    }
}
