/*
 * Modal dialog that lists item names with their counts, or a placeholder when the list is empty,
 * inside a centred panel with a footer prompt. The two parallel Vectors are copied into arrays
 * when the dialog is built, so later changes to the Vectors do not show.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ItemCountPanel extends Dialog {
    private String[] labels;
    private Integer[] counts;

    /**
     * values must hold Integer objects, or copyInto throws ArrayStoreException. It also needs at
     * least as many entries as names, because paint reads counts[i] for each label.
     */
    public ItemCountPanel(Vector names, Vector values, int unused, boolean flag) {
        setDuration(10000);
        modal = true;
        labels = new String[names.size()];
        names.copyInto(labels);
        counts = new Integer[values.size()];
        values.copyInto(counts);
    }

    public final void paint(Graphics g) {
        int rows = labels.length;
        // An empty list still reserves one row, for the placeholder text.
        if (rows == 0) rows++;
        // The panel is rows + 3 lines tall and centred. For example, 2 rows at lineHeight 20 on a
        // 320-pixel screen gives height 100 and top 110. It is 3/4 of the screen wide and starts
        // at 1/8, so it is also centred across.
        int top = (Device.screenHeight - (rows + 3) * Device.lineHeight) >> 1;
        int left = Device.screenWidth >> 3;
        int height = (rows + 3) * Device.lineHeight;
        int width = (Device.screenWidth >> 2) * 3;
        // The footer baseline sits half a line above the bottom edge.
        int footerY = top + height - (Device.lineHeight >> 1);
        Draw.drawPanel(g, Draw.cornerImage, Draw.edgeImage, left, top, width, height, 3740945);
        g.setColor(-413912);
        int y = top + (Device.lineHeight >> 1);
        if (labels.length == 0) {
            g.drawString("Trống", Device.screenWidth >> 1, y, Graphics.HCENTER | Graphics.TOP);
        } else {
            for (int i = 0; i < rows; i++) {
                g.drawString(labels[i], left + 10, y, Graphics.TOP | Graphics.LEFT);
                g.drawString("x" + counts[i].intValue(), left + width - 10, y, Graphics.TOP | Graphics.RIGHT);
                y += Device.lineHeight;
            }
        }
        g.setColor(-65536);
        Draw.drawText(g, "phím 5 để xác nhận", Device.screenWidth >> 1, footerY, Graphics.BASELINE | Graphics.HCENTER);
    }
}
