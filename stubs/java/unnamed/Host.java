/*
 * Stand-in for Compose's LazyListScope: the items a lazy list's content declares (item: one
 * composable; items: count of them, each given its index). LazyLists.column composes them all
 * (the stand-in shows every item, nothing is virtualized).
 */
package unnamed;

import java.util.ArrayList;

public final class Host {
    record Item(Object content, int index, Object key) {
    }

    final ArrayList<Item> declared = new ArrayList<>();

    public static void item(Host scope, Object content, int defaults) {
        scope.declared.add(new Item(content, -1, null));
    }

    public static void items(Host scope, int count, Object key, Object itemContent) {
        for (int i = 0; i < count; i++) {
            Object itemKey = key == null ? i : ((kotlin.jvm.functions.Function1) key).invoke(i);
            scope.declared.add(new Item(itemContent, i, itemKey));
        }
    }
}
