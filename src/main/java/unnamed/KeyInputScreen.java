package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * 按键输入界面
 *
 */
public abstract class KeyInputScreen
        implements Drawable {


    private static int keyMask = 0;


    private static Vector pressedKeys = new Vector();


    public KeyInputScreen() {
        // Every input screen starts with the view at full screen size.
        Device.viewWidth = Device.screenWidth;
        Device.viewHeight = Device.screenHeight;
    }


    public final void paint(Graphics g) {
        paintContent(g);
    }


    public abstract void paintContent(Graphics g);


    // maps a key code to its bit in keyMask
    private static int keyToFlag(int keyCode) {
    
        // Each key gets its own power-of-two bit. The digits, star and pound use bits 0 to 11, and
        // the negative codes use bits 12 to 18.
        switch (keyCode) {
            case -1:

                return 4096;
            case -2:

                return 8192;
            case -3:

                return 16384;
            case -4:
                
                return 32768;
            case -5:

                return 65536;
            case -6:

                return 262144;
            case -7:

                return 131072;
            case Canvas.KEY_NUM0:

                return 1;
            case Canvas.KEY_NUM1:

                return 2;
            case Canvas.KEY_NUM2:

                return 4;
            case Canvas.KEY_NUM3:

                return 8;
            case Canvas.KEY_NUM4:

                return 16;
            case Canvas.KEY_NUM5:

                return 32;
            case Canvas.KEY_NUM6:

                return 64;
            case Canvas.KEY_NUM7:

                return 128;
            case Canvas.KEY_NUM8:

                return 256;
            case Canvas.KEY_NUM9:

                return 512;
            case Canvas.KEY_STAR:

                return 1024;
            case Canvas.KEY_POUND:

                return 2048;
        }
        

        // Every key without a case maps to the same bit, 524288, so such keys can't be told apart
        // in keyMask.
        return 524288;
    }


    public synchronized void pressKey(int keyCode) {
        // While capturing, the key is only recorded, with no change to the held-key list or
        // keyMask.
        if (Device.captureKey) {
            Device.capturedKey = keyCode;
            return;
        }
        
        Integer code = new Integer(keyCode);
        // Repeated presses of the same key are stored once, so a single release removes it.
        if (!pressedKeys.contains(code)) {
           
            pressedKeys.addElement(code);
        }
        
        Device.currentKey = keyCode;
        keyMask |= keyToFlag(keyCode);
    }


    public final synchronized void releaseKey(int keyCode) {

        keyMask &= ~keyToFlag(keyCode);
        pressedKeys.removeElement(new Integer(keyCode));
        if (!pressedKeys.isEmpty()) {
            // After a release, the most recently pressed key still held becomes current.
            Device.currentKey = ((Integer) pressedKeys.lastElement()).intValue();

        } else {
            clearKeys();
        }
    }


    /**
     * keyMask is left untouched here; only releaseKey clears its bits.
     */
    public static void clearKeys() {
        pressedKeys.removeAllElements();
       Device.currentKey = 0;
    }
}
