/* Stand-in: Compose's PointerEventPass under its shrunk name. */
package unnamed;

public enum jl3 {
    Initial, Main, Final
}
