/* Stand-in for Compose's KeyboardActions under a readable name (see jc2); a set bit of mask: that action left out. */
package unnamed;

public record KeyboardHandlers(Object onDone, Object onGo, Object onNext, int mask) {
}
