/*
 * Stand-in for Compose's LazyColumn: runs the list's content to collect its items (see Host), then
 * composes each, keyed by its key, inside one node.
 */
package unnamed;

public class LazyLists {
    public static void column(Object modifier, Object content, Composer composer) {
        composer.startRestartGroup(-740714857);
        Host scope = new Host();
        ((kotlin.jvm.functions.Function1) content).invoke(scope);
        composer.beginNode(modifier);
        for (int position = 0; position < scope.declared.size(); position++) {
            Host.Item item = scope.declared.get(position);
            // Items without a key keep their place by position.
            composer.startMovableGroup(-740714858, item.key() != null ? item.key() : "position " + position);
            if (item.index() < 0) ((kotlin.jvm.functions.Function3) item.content()).invoke(Scope.COLUMN, composer, 0);
            else ((kotlin.jvm.functions.Function4) item.content()).invoke(Scope.COLUMN, item.index(), composer, 0);
            composer.endGroup();
        }
        composer.endNode();
        composer.endRestartGroup();
    }
}
