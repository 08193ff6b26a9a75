package unnamed;

/**
 * 战斗状态
 *
 */
public final class CombatState {
    public static int mode;
    public static int phase;
}
