/*
 * Builds a sprite from a text file: one image, frames cut from it, optional regions per frame, and
 * actions given as lists of frame indices. animate picks or advances the current action's step,
 * and draw paints the frame at that step. After release, neither method can be used.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 精灵。文件为文本，首行是图片，其后每行：
 * "f x y w h dx dy" 一帧，"r x y w h" 上一帧的区域，"a i j ..." 一个动作的帧序列
 *
 */
public final class Sprite {
    private Frame[] frames;
    private int[][] actions;
    private int action;
    private int step;

    public Sprite(String name) {
        this(name, true);
    }

    public Sprite(String name, boolean withRegions) {
        // Blank lines disappear, because split drops empty pieces.
        String[] lines = Utils.split(Utils.readText(name), "\n");
        Image image = Utils.loadImage(lines[0].trim());
        Vector frameList = new Vector();
        Vector actionList = new Vector();
        for (int i = 1; i < lines.length; i++) {
            String[] words = Utils.split(lines[i].trim(), " ");
            // The first word is the line's kind. Every remaining word must be an integer, or
            // parseInt throws.
            int[] values = new int[words.length - 1];
            for (int j = 0; j < values.length; j++) {
                values[j] = Integer.parseInt(words[j + 1]);
            }
            if (words[0].equals("f")) {
                frameList.addElement(new Frame(image, values));
            } else if (words[0].equals("r") && withRegions) {
                Region r = new Region();
                r.x = values[0];
                r.y = values[1];
                r.width = values[2];
                r.height = values[3];
                ((Frame) frameList.lastElement()).regions.addElement(r);
            } else if (words[0].equals("a")) {
                actionList.addElement(values);
            }
        }
        frames = new Frame[frameList.size()];
        frameList.copyInto(frames);
        actions = new int[actionList.size()][];
        actionList.copyInto(actions);
    }

    public final Frame getFrame(int index) {
        return frames[index];
    }

    /**
     * steps the action on; loops -1 repeats it for ever, otherwise it stops on its last frame
     */
    public final void animate(int action, int loops) {
        if (action != this.action) {
            this.action = action;
            // Switching action restarts at step 0, and repeating the same action advances one
            // step. For a 3-frame action, loops 0 gives steps 0,1,2,2 and loops -1 gives 0,1,2,0.
            step = 0;
        } else if (++step >= actions[action].length) {
            step = loops < 0 ? 0 : actions[action].length - 1;
        }
    }

    public final void draw(Graphics g, int x, int y) {
        frames[actions[action][step]].draw(g, x, y);
    }

    public final void release() {
        frames = null;
        actions = null;
    }
}
