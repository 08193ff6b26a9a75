package unnamed;

/**
 * 脚本变量
 *
 */
public final class ScriptVariable {
    public String name;
    /**
     * Set only by the constructor; no setter changes it afterwards.
     */
    private int value;

    public ScriptVariable(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
