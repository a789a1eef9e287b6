package unnamed;

/** HashUtil under the name AppState calls. */
public final class HashHelpers extends HashUtil {
}
