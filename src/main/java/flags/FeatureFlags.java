/*
 * Holds one global mutable switch, enabled, which starts false.
 */
package flags;

public enum FeatureFlags {
  ;

  public static boolean enabled = false;
}
