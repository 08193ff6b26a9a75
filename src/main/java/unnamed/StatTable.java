/*
 * Display names of the hero's stats by index; the array's length sizes Hero.stats.
 */
package unnamed;

/**
 * 属性表
 *
 */
public interface StatTable {
    String[] statNames = { "Yêu cầu Level", "HP giới hạn", "2", "3", "Tấn công", "5", "6", "7", "8", "Chí mạng", "10", "Phòng thủ" };
}
