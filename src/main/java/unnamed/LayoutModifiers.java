/*
 * Static helpers that append layout elements to a Modifier2 chain through then: alignment specs,
 * PaddingValues and FloatPair size values. Alignment specs for the common MediaHelper constants
 * are built once as static fields and reused. The size helpers also wrap their result with
 * ModifierElement.chain. Helpers taking a mask replace each argument whose bit is set with
 * Float.NaN before building the element.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class LayoutModifiers {
  public static final AlignmentSpec centerAlignment =
      AlignmentFactory.ofBoth(MediaHelper.CENTER);

  public static final OrientedAlignment horizontal =
      new OrientedAlignment(Orientation.Horizontal);

  public static final AlignmentSpec middleBiasAlignment =
      AlignmentFactory.ofHorizontal(MediaHelper.MIDDLE_BIAS);

  public static final AlignmentSpec horizontalStartAlignment =
      AlignmentFactory.ofHorizontal(MediaHelper.HORIZONTAL_START);

  public static final AlignmentSpec centerBiasAlignment =
      AlignmentFactory.ofVertical(MediaHelper.CENTER_BIAS);

  public static final AlignmentSpec startBiasAlignment =
      AlignmentFactory.ofVertical(MediaHelper.START_BIAS);

  public static final AlignmentSpec topStartAlignment =
      AlignmentFactory.ofBoth(MediaHelper.TOP_START);

  public static final OrientedAlignment vertical =
      new OrientedAlignment(Orientation.Vertical);

  public static final OrientedAlignment both =
      new OrientedAlignment(Orientation.Both);

  public static Modifier2 alignVertical(final Modifier2 $this$alignVertical) {
    return $this$alignVertical.then(vertical);
  }

  public static Modifier2 alignVerticalSize(final Modifier2
      $this$alignVerticalSize) {
    // Picks a cached spec when the bias equals one of the two pre-built ones and builds a new spec
    // otherwise. Here the bias being tested is CENTER_BIAS itself, so the first comparison is
    // against itself.
    return $this$alignVerticalSize.then(ObjectsUtil.areEqual(MediaHelper.CENTER_BIAS,
        MediaHelper.CENTER_BIAS) ? centerBiasAlignment :
        ObjectsUtil.areEqual(MediaHelper.CENTER_BIAS, MediaHelper.START_BIAS) ?
            startBiasAlignment : AlignmentFactory.ofVertical(MediaHelper.CENTER_BIAS));
  }

  public static Modifier2 alignCenterSize(final Modifier2 $this$alignCenterSize) {
    // Makes the same choice for two-axis alignment, between centerAlignment, topStartAlignment and
    // a freshly built spec.
    return $this$alignCenterSize.then(MediaHelper.CENTER.equals(MediaHelper.CENTER) ?
        centerAlignment : MediaHelper.CENTER.equals(MediaHelper.TOP_START) ?
            topStartAlignment : AlignmentFactory.ofBoth(MediaHelper.CENTER));
  }

  public static final Modifier2 paddingEachFixed(final Modifier2
      $this$paddingEachFixed, final float start, final float top, final float end,
      final float bottom) {
    // The trailing true separates the Fixed helpers from paddingAll, paddingSymmetric and
    // paddingEach, which pass false.
    return $this$paddingEachFixed.then(new PaddingValues(start, top, end, bottom, true));
  }

  public static final Modifier2 verticalPadding(final Modifier2
      $this$verticalPadding, final float vertical) {
    return $this$verticalPadding.then(new PaddingValues(0.0F, vertical, 0.0F, vertical, true, 5));
  }

  public static final Modifier2 verticalPaddingRange(final Modifier2
      $this$verticalPaddingRange, final float top, final float bottom) {
    return $this$verticalPaddingRange.then(new PaddingValues(0.0F, top, 0.0F, bottom, true, 5));
  }

  public static final Modifier2 withSizeValues(final Modifier2 $this$withSizeValues,
      final float width, final float height) {
    FloatPair target$iv = new FloatPair();
    target$iv.width = width;
    target$iv.height = height;
    // The fence keeps the width and height stores from being reordered after the store that
    // publishes this FloatPair through then.
    VarHandle.storeStoreFence();
    return $this$withSizeValues.then(target$iv);
  }

  public static Modifier2 alignBoth(final Modifier2 $this$alignBoth) {
    return $this$alignBoth.then(both);
  }

  public static Modifier2 alignHorizontal(final Modifier2 $this$alignHorizontal) {
    return $this$alignHorizontal.then(horizontal);
  }

  public static Modifier2 verticalPaddingRangePartial(final Modifier2
      $this$verticalPaddingRange, float top, float bottom, final int mask) {
    // Bit 1 drops top and bit 2 drops bottom; mask 3 with top 8 and bottom 4 passes NaN for both.
    top = (mask & 1) != 0 ? Float.NaN : top;
    bottom = (mask & 2) != 0 ? Float.NaN : bottom;
    return verticalPaddingRange($this$verticalPaddingRange, top, bottom);
  }

  public static Modifier2 paddingEach(final Modifier2 $this$paddingEach,
      final float start, float top, float end, float bottom, final int mask) {
    // start is never masked. Bits 2, 4 and 8 replace top, end and bottom with NaN, and bit 1 is
    // not read; mask 6 keeps start and bottom and gives NaN for top and end.
    top = (mask & 2) != 0 ? Float.NaN : top;
    end = (mask & 4) != 0 ? Float.NaN : end;
    bottom = (mask & 8) != 0 ? Float.NaN : bottom;
    return $this$paddingEach.then(new PaddingValues(start, top, end, bottom, false));
  }

  public static Modifier2 paddingEachFixedPartial(final Modifier2
      $this$paddingEachFixed, final float start, float top, final float end, final
      int mask) {
    // Only bit 2 is read, and bottom is always NaN because the method takes no bottom argument.
    top = (mask & 2) != 0 ? Float.NaN : top;
    return paddingEachFixed($this$paddingEachFixed, start, top, end, Float.NaN);
  }

  public static final Modifier2 paddingStartFixed(final Modifier2 $this$paddingStartFixed,
      final float start) {
    // The start argument fills both the first and third slots, with 0 in the second and fourth.
    return $this$paddingStartFixed.then(new PaddingValues(start, 0.0F, start, 0.0F, true, 10));
  }

  public static Modifier2 paddingTopFixed(final Modifier2 $this$paddingTopFixed,
      final float topFixed) {
    return $this$paddingTopFixed.then(new PaddingValues(Float.NaN, 0.0F, topFixed, 0.0F, true, 10));
  }

  public static final Modifier2 verticalPaddingModifier(final float $this$verticalPadding) {
    // Returns a standalone element rather than extending a chain, so the caller combines it into a
    // Modifier2.
    return new PaddingValues(0.0F, $this$verticalPadding, 0.0F, $this$verticalPadding, false, 5);
  }

  public static final Modifier2 paddingAll(final Modifier2 $this$paddingAll,
      final float all) {
    return $this$paddingAll.then(new PaddingValues(all, all, all, all, false));
  }

  public static final Modifier2 paddingAllFixed(final Modifier2
      $this$paddingAllFixed, final float all) {
    return $this$paddingAllFixed.then(new PaddingValues(all, all, all, all, true));
  }

  public static final Modifier2 paddingSymmetric(final Modifier2 $this$paddingSymmetric,
      final float horizontal, final float vertical) {
    return $this$paddingSymmetric.then(new PaddingValues(horizontal, vertical, horizontal, vertical,
        false));
  }

  public static final Modifier2 paddingSymmetricFixed(final Modifier2
      $this$paddingSymmetricFixed, final float horizontal, final float vertical) {
    return $this$paddingSymmetricFixed.then(new PaddingValues(horizontal, vertical, horizontal, vertical,
        true));
  }

  // Size modifiers as the screens call them (Compose's size, requiredSize, height, heightIn).
  public static ModifierChain size(final Modifier2 modifier, final float width, final float height) {
    // size, squareSize, requiredSize and requiredSquareSize all build the same FloatPair through
    // withSizeValues; the one-size forms use that size for both width and height.
    return ModifierElement.chain(withSizeValues(modifier, width, height));
  }

  public static ModifierChain size(final Modifier2 modifier, final float size) {
    return ModifierElement.chain(withSizeValues(modifier, size, size));
  }

  public static ModifierChain squareSize(final Modifier2 modifier, final float size) {
    return ModifierElement.chain(withSizeValues(modifier, size, size));
  }

  public static ModifierChain requiredSize(final Modifier2 modifier, final float width, final float height) {
    return ModifierElement.chain(withSizeValues(modifier, width, height));
  }

  public static ModifierChain requiredSquareSize(final Modifier2 modifier, final float size) {
    return ModifierElement.chain(withSizeValues(modifier, size, size));
  }

  public static ModifierChain height(final Modifier2 modifier, final float height) {
    // Width is passed as NaN, the same marker heightIn uses for an omitted bound.
    return ModifierElement.chain(withSizeValues(modifier, Float.NaN, height));
  }

  /** A set bit of mask: that bound left out (unbounded); 1 is the minimum, 2 the maximum. */
  public static ModifierChain heightIn(final Modifier2 modifier, final float min, final float max, final int mask) {
    FloatPair bounds = new FloatPair();
    // For example, heightIn(m, 48, 0, 2) yields minHeight 48 and maxHeight NaN, so the 0 is
    // ignored.
    bounds.minHeight = (mask & 1) != 0 ? Float.NaN : min;
    bounds.maxHeight = (mask & 2) != 0 ? Float.NaN : max;
    return ModifierElement.chain(modifier.then(bounds));
  }
}
