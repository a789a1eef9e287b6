/* Stand-in: Compose Material's TextField (see UiBuilders) under a name some files call. */
package unnamed;

public class FloatMath extends UiBuilders {
}
