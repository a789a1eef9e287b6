/*
 * Maps an integer token to a shape from the current theme's ShapeScheme. Some variants are derived
 * by passing zero corner extents to CornerShape.copyCorners on a base shape. The static
 * initializer creates a Serializer around a DefaultFactory without keeping a reference to it.
 */
package unnamed;

public abstract class SpecResolver {
  static {
    DefaultFactory factory = new DefaultFactory((byte) 14);
    new Serializer(factory);
  }

  /**
   * Tokens 0–14 map to a scheme entry, the circle, or a derived variant. Token 13 and any unlisted
   * value return the rectangle fallback. Tokens 3, 5 and 11 apply toPlaceholderSpec to extraLarge,
   * extraSmall and large. Token 8 passes zero in the first and fourth corner arguments of large,
   * and token 10 passes it in the second and third.
   */
  public static final Modifier resolveSpec(ShapeScheme specs, int index) {
    FlatShape fallback = ObjectsUtil.rectangle;
    if (index == 1) {
      return specs.extraLarge;
    }
    if (index == 2) {
      return specs.extraLargeIncreased;
    }
    if (index == 0) {
      return specs.extraExtraLarge;
    }
    if (index == 3) {
      return toPlaceholderSpec(specs.extraLarge);
    }
    if (index == 4) {
      return specs.extraSmall;
    }
    if (index == 5) {
      return toPlaceholderSpec(specs.extraSmall);
    }
    if (index == 6) {
      return RoundShapes.circle;
    }
    if (index == 7) {
      return specs.large;
    }
    if (index == 9) {
      return specs.largeIncreased;
    }
    if (index == 8) {
      CornerExtent spec;
      return CornerShape.copyCorners(specs.large, spec = CornerExtents.zero, null, null, spec, 6);
    }
    if (index == 11) {
      return toPlaceholderSpec(specs.large);
    }
    if (index == 12) {
      return specs.medium;
    }
    if (index == 13) {
      return fallback;
    }
    if (index == 14) {
      return specs.small;
    }
    if (index == 10) {
      CornerExtent spec;
      return CornerShape.copyCorners(specs.large, null, spec = CornerExtents.zero, spec, null, 9);
    }
    return fallback;
  }

  /**
   * Resolves against the shapes of the theme value that the composer supplies for
   * ThemeLocals.current at this point.
   */
  public static final Modifier resolveSpecFromContext(int i, Composer composer) {
    return resolveSpec(((ThemeValues) composer.consume(ThemeLocals.current)).shapes, i);
  }

  /**
   * Supplies CornerExtents.zero for the third and fourth corner arguments, null for the first two,
   * and 3 as the last argument.
   */
  public static CornerShape toPlaceholderSpec(CornerShape base) {
    CornerExtent spec;
    return CornerShape.copyCorners(base, null, null, spec = CornerExtents.zero, spec, 3);
  }
}
