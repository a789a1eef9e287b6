/*
 * Stand-in for a Compose vector PathNode: one path command with its numbers. The builders record
 * them by method letter; PathMoveTo, PathCurveTo ... are the node classes some files build lists of.
 */
package unnamed;

public class PathNode {
    public final char command;
    public final float[] values;

    public PathNode(char command, float... values) {
        this.command = command;
        this.values = values;
    }
}
