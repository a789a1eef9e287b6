/* Stands for the ListenableFuture CameraX hands out (not served): a result that arrives later. */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class PendingFuture extends CompletableFuture<Object> {}
