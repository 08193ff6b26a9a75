/*
 * Exposes a support phone string, assigned when the class loads.
 */
package unnamed;

public final class SupportInfo {
  /**
   * Not final, so other code may reassign it.
   */
  public static String supportPhone;

  static {
    int[] segmentLengths = { 2, 2, 2, 4, 2, 2, 2 };
    supportPhone = "000-00000000";
  }
}
