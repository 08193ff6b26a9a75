package unnamed;

/**
 * 脚本函数
 *
 */
public final class ScriptFunction {
    /**
     * Becomes ScriptState's currentFunc when filed as "main"; without one it stays 0.
     */
    public int index;
}
