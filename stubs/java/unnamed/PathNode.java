/* Stand-in for a Compose vector PathNode: one path command (its builder method) with its numbers. */
package unnamed;

public record PathNode(char command, float[] values) {
}
