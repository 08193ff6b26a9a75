package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 物品
 *
 */
public class Item {
    public int id;
    // the table it belongs to: 0 consumables, 1 equipment, 2 gems, 3 key items
    public int type;
    public String name;
    public String description;
    public int price;
    public int iconIndex;
    // what a consumable gives back: HP, charge
    public int primaryValue;
    public int secondaryValue;
    private int count;

    public Item(int id) {
        this.id = id;
    }

    /**
     * name, description (UTF), icon (byte), primary and secondary value, starting count (short)
     */
    public void readFrom(DataInputStream in) throws IOException {
        name = in.readUTF();
        description = in.readUTF();
        iconIndex = in.readByte();
        primaryValue = in.readShort();
        secondaryValue = in.readShort();
        count = in.readShort();
    }

    public final int getCount() {
        return count;
    }

    public final void addCount(int amount) {
        count += amount;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
