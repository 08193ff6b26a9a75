package unnamed;

/**
 * 等级：该级起始经验
 *
 */
public final class LevelInfo {
    public int experienceBase;
}
