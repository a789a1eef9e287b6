package unnamed;

/**
 * A single-argument function whose argument and result are both untyped.
 */
public interface ActionFunction extends zo1 {

    Object apply(Object p0);
}
