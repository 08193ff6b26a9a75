package unnamed;

/**
 * 资产变更（不支持）
 *
 */
public final class AssetChange {
}
