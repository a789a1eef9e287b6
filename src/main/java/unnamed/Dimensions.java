/*
 * Mutable pair of start and end Dimension references, both null until assigned.
 */
package unnamed;

public final class Dimensions {
  public Dimension end;

  public Dimension start;
}
