/* Stand-in: the Compose handler (its shrunk name rj1) the name card hands to NameSignUpKt.submit; no file calls a member of it. */
package unnamed;

public interface rj1 {
}
