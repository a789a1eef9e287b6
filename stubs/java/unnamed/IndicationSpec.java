/* Stand-in: a name of Compose's KeyboardActions / Indication value a field takes (kept only). */
package unnamed;

public interface IndicationSpec {
}
