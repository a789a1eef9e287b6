/*
 * Singleton state named GRAPH_STOPPED, created once in the static initializer.
 */
package unnamed;

public final class GraphStoppedState extends lv1 {
    public static final GraphStoppedState INSTANCE;

    static {
        GraphStoppedState graphStoppedState = new GraphStoppedState();
        graphStoppedState.name = "GRAPH_STOPPED";
        INSTANCE = graphStoppedState;
    }
}
