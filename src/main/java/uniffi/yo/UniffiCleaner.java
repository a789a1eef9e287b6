/*
 * Registers cleanup work: register ties a Runnable to an object and returns a Cleanable with a
 * clean method. The Companion singleton only serves as the receiver for YoKt.create, which returns
 * an AndroidSystemCleaner.
 */
package uniffi.yo;

public interface UniffiCleaner {
   UniffiCleaner.Companion Companion = UniffiCleaner.Companion.INSTANCE;

   UniffiCleaner.Cleanable register(Object obj, Runnable runnable);

   public interface Cleanable {
      void clean();
   }

   public static final class Companion {
      static final UniffiCleaner.Companion INSTANCE = new UniffiCleaner.Companion();

      private Companion() {
      }
   }
}
