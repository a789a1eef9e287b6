package unnamed;

import java.util.Collection;

/** Kotlin's addAll of one collection into another, under the name YoHttpTransport calls. */
public final class CollectionOps {
    private CollectionOps() {
    }

    public static void addAllTo(Collection source, Collection destination) {
        destination.addAll(source);
    }
}
