package unnamed;

/**
 * 待办任务（未准备）
 *
 */
public final class PendingTask {
}
