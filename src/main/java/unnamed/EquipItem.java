/*
 * Holds one equipment item, read from a binary stream and shown as a one-line text. readFrom lets
 * the base Item consume its fields first, then reads the kind byte, skips one byte, and reads the
 * price and one int per stat. toString joins the name, the level requirement from stats[0], one
 * main stat chosen by kind, the price and the description, leaving out zero values.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public final class EquipItem extends Item implements StatTable {
    public int kind;
    /**
     * Sized from StatTable.statNames, and readFrom reads exactly this many ints, so the stream
     * layout must match that length.
     */
    public int[] stats = new int[StatTable.statNames.length];

    static {
        String[] kindNames = { "Vũ khí", "Quần áo", "Mũ", "Giày", "4", "5", "6", "7" };
    }

    public EquipItem(int id) {
        super(id);
        type = 1;
    }

    public final void readFrom(DataInputStream in) throws IOException {
        // The stream is read in order, so the base fields must be consumed before the fields of
        // this class.
        super.readFrom(in);
        kind = in.readByte();
        // This byte is read and dropped only to keep the price and stats aligned in the stream.
        in.readByte();
        price = in.readInt();
        for (int i = 0; i < stats.length; i++) {
            stats[i] = in.readInt();
        }
    }

    public final String toString() {
        StringBuffer sb = new StringBuffer();
        if (name != "") sb.append(name + "，");
        if (stats[0] != 0) {
            sb.append("Yêu cầu Level：");
            sb.append(stats[0]);
            sb.append("，");
        }

        // each kind shows only its main stat
        switch (kind) {
            case 0:
                if (stats[4] != 0) {
                    sb.append("Tấn công：");
                    sb.append(stats[4]);
                    sb.append("，");
                }
                break;
            case 1:
                if (stats[11] != 0) {
                    sb.append("Phòng thủ：");
                    sb.append(stats[11]);
                    sb.append("，");
                }
                break;
            case 2:
                if (stats[1] != 0) {
                    sb.append("HP giới hạn：");
                    sb.append(stats[1]);
                    sb.append("，");
                }
                break;
            // Kind 3 shows stats[9] with a per-mille sign, so 25 prints as 25‰. Kinds other than 0
            // to 3 show no main stat.
            case 3:
                if (stats[9] != 0) {
                    sb.append("Chí mạng：");
                    sb.append(stats[9]);
                    sb.append("‰，");
                }
                break;
        }

        // A zero price is left out, like the other zero values above.
        if (price != 0) {
            sb.append("Mua bán：");
            sb.append(price);
            sb.append("。");
        }

        if (description != null) {
            sb.append(description);
            sb.append("。");
        }

        return sb.toString();
    }
}
