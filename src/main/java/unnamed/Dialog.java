package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 对话框：显示一段时间，模态的等按键5
 *
 */
public abstract class Dialog {
    public boolean modal;
    private int duration;
    private long shownAt;

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public abstract void paint(Graphics g);

    /**
     * called each frame while it shows: true once its time is up or, modal, key 5 closes it
     */
    public final boolean isDone() {
        if (modal) {
            return Device.isConfirmPressed();
        }
        if (shownAt == 0) {
            shownAt = System.currentTimeMillis();
        }
        return System.currentTimeMillis() - shownAt >= duration;
    }
}
