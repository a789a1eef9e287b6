/* Stand-in: Compose's fill modifier under an obfuscated name (see OrientedAlignment). */
package unnamed;

public interface nf1 extends FillModifier {
}
