package unnamed;

/**
 * 脚本宿主
 *
 */
public interface ScriptHost {
}
