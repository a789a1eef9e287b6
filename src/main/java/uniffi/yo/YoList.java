/*
 * Wraps a native list object reached through a long handle. Each update (a revision number plus
 * event arguments) goes to a matching native function, and the returned buffer is lifted into a
 * ListSnapshot. The handle is reference-counted in callCounter, which starts at 1 for the object
 * itself: a call raises the count before using a cloned handle and lowers it in a finally block,
 * and destroy() drops the object's own unit once. Whichever path brings the count to 0 runs the
 * registered cleaner, whose UniffiCleanAction frees the native handle. A nonzero first byte in the
 * call-status buffer marks a failed native call and is turned into a Java exception before any
 * result is read.
 */
package uniffi.yo;

import com.sun.jna.Pointer;

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ActionFunction;
import unnamed.ConstructorMarker;
import unnamed.RustCallErrors;
import unnamed.StateCheck;
import unnamed.StringFormat;
import unnamed.UnreachableException;

/**
 * Implements both Disposable and AutoCloseable, so either destroy() or try-with-resources (through
 * close()) releases the object's own share of the native handle.
 */
public class YoList implements Disposable, AutoCloseable, YoListInterface {
   public static final Companion Companion = new Companion(null);
   public static final int $stable = 8;
   /**
    * Set once by destroy(), so a second destroy() or close() cannot decrement callCounter again
    * and free the handle early.
    */
   private final AtomicBoolean wasDestroyed;
   /**
    * Live-use count: 1 for the object itself plus one per call in progress. A value of 0 means the
    * handle has been released, and the call loops then refuse to run.
    */
   private final AtomicLong callCounter;
   /**
    * Native handle owned by this object; 0 for objects built with the NoHandle constructor, which
    * have nothing to free or clone.
    */
   private final long handle;
   /**
    * Null only for NoHandle objects, which is why each release path checks it before calling
    * clean().
    */
   private final UniffiCleaner.Cleanable cleanable;

   /**
    * Primary constructor: takes ownership of an existing native handle and ties its release to
    * this object through the shared cleaner.
    */
   public YoList(UniffiWithHandle withHandle, long handle) {
      this.wasDestroyed = new AtomicBoolean(false);
      // The initial 1 stands for the object's own reference; destroy() removes it, so with no
      // calls running the count goes 1 -> 0 and the cleaner fires.
      this.callCounter = new AtomicLong(1L);
      this.handle = handle;
      // The action gets only the handle value, not this object, so the cleaner can still run once
      // the YoList becomes unreachable and destroy() was never called.
      this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
   }

   /**
    * Builds an object with no native side: handle 0 and no cleanable, so destroy() only flips the
    * flag and nothing is freed.
    */
   public YoList(NoHandle noHandle) {
      this.wasDestroyed = new AtomicBoolean(false);
      this.callCounter = new AtomicLong(1L);
      this.handle = 0L;
      this.cleanable = null;
   }

   /**
    * Creates a fresh native list first, then hands its handle to the primary constructor so the
    * cleaner is registered for it.
    */
   public YoList() {
      this(UniffiWithHandle.INSTANCE, createHandle());
   }

   /**
    * Calls the native constructor and returns its handle, or throws if the call-status buffer
    * reports an error.
    */
   private static long createHandle() {
      UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer pointer = buffer.get();
      // The native side writes its outcome into the status buffer behind pointer; the returned
      // handle is only trusted after that status is checked.
      long newHandle = UniffiLib.INSTANCE.uniffi_yo_fn_constructor_yolist_new(pointer);
      // A nonzero first status byte means the constructor failed; the error built by
      // RustCallErrors.fromStatus is thrown, so no handle is returned.
      if (pointer.getByte(0L) != 0) {
         throw RustCallErrors.fromStatus(buffer, pointer, handler);
      }
      return newHandle;
   }

   // Keeps the object alive while the block runs and frees it once the last user is done.
   public final <R> R callWithHandle$app(ActionFunction block) {
      // Retries until the counter is raised by exactly one via compare-and-set. If another thread
      // changes the count between the read and the CAS, the loop rereads and tries again.
      while (true) {
         long currentVal = this.callCounter.get();
         // A count of 0 means the handle was already released, so the loop exits to the
         // destroyed-object failure below instead of touching freed native memory.
         if (currentVal == 0L) {
            break;
         }
         // Incrementing Long.MAX_VALUE would wrap to a negative count, so the call is refused and
         // reported through StateCheck.fail.
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         // Worked example: the count is 1, two threads both read 1, one wins the CAS to 2, and the
         // other fails, rereads 2 and moves it to 3.
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            try {
               // The block receives a cloned handle rather than this.handle; the object's own
               // handle is not handed out directly.
               return (R) block.invoke(this.uniffiCloneHandle());
            } finally {
               // Runs even if the block throws, so the count always comes back down. If destroy()
               // ran during the block, this decrement reaches 0 and frees the handle here.
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
         }
      }
      // Reached only after the loop saw a count of 0.
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Passes revision and the failed flag to the native camera function and returns the snapshot it
    * produces. It follows the same counter, clone, status-check and lift pattern as the other
    * snapshot methods.
    */
   @Override
   public ListSnapshot camera_4PLdz1A(long revision, boolean failed) {
      // The snapshot converter is fetched before the loop but used only after the native call and
      // the counter release have finished.
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               // Cloned inside the try block, so if cloning throws (for example on a NoHandle
               // object) the finally block still undoes the increment.
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               // revision is lowered by the ULong converter and failed by the Boolean converter
               // before being passed with the status pointer.
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_camera(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterBoolean.INSTANCE.lower(failed), pointer);
               // A nonzero status byte means the native call failed; the handler turns the failure
               // taken from the buffer into an exception.
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  // The handler is expected to throw, and this throw keeps execution from falling
                  // through to lift an unset value if it returns.
                  throw new UnreachableException(0);
               }
            } finally {
               // The release happens before the result is lifted, so only the returned buffer, not
               // the handle, is needed past this point.
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            // Decodes the returned RustBuffer into a ListSnapshot through the converter; this runs
            // after the counter has already been lowered.
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      // Reached when the counter was 0 at the time of the call, meaning destroy() and every
      // earlier call had already finished.
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * synchronized serializes concurrent close() calls, though destroy() itself already guards
    * against double release through wasDestroyed.
    */
   @Override
   public synchronized void close() {
      this.destroy();
   }

   /**
    * Sends a connectivity update; lastError goes through the optional-string converter, so a null
    * lastError is encoded rather than rejected.
    */
   @Override
   public ListSnapshot connectivity_E0BElUM(long revision, boolean online, String lastError) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               // online is lowered as a Boolean and lastError as an optional RustBuffer; argument
               // order must match the native function's parameter order.
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_connectivity(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterBoolean.INSTANCE.lower(online),
                     ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) lastError), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Forwards a delete of the item identified by id at the given revision. id goes through the
    * plain string converter, unlike the optional-string parameters elsewhere.
    */
   @Override
   public ListSnapshot delete_4PLdz1A(long revision, String id) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_delete(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterString.INSTANCE.lower(id), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Gives up the object's own unit of callCounter; native memory is freed now only if no call is
    * in progress, otherwise by the last call's finally block.
    */
   @Override
   public void destroy() {
      // Short-circuit order matters: the decrement runs only for the first destroy(). Example:
      // with one call running the count is 2, destroy makes it 1, and that call's finally brings
      // it to 0 and cleans.
      if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0L) {
         UniffiCleaner.Cleanable cleanable = this.cleanable;
         if (cleanable != null) {
            cleanable.clean();
         }
      }
   }

   /**
    * Same shape as camera: a revision plus one failed flag, sent to the native flight function.
    */
   @Override
   public ListSnapshot flight_4PLdz1A(long revision, boolean failed) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_flight(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterBoolean.INSTANCE.lower(failed), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Reports whether the app is active; active is lowered as a Boolean along with revision.
    */
   @Override
   public ListSnapshot foreground_4PLdz1A(long revision, boolean active) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_foreground(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterBoolean.INSTANCE.lower(active), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Sends the full friend list; data is encoded as one RustBuffer by the ListFriend sequence
    * converter, so an empty list is sent as an empty sequence.
    */
   @Override
   public ListSnapshot friends_4PLdz1A(long revision, List<ListFriend> data) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_friends(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision),
                     ((FfiConverterRustBuffer) FfiConverterSequenceTypeListFriend.INSTANCE).lower((Object) data),
                     pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Exposes the cleaner registration, which is null for NoHandle objects; calling clean() on it
    * directly would free the handle regardless of callCounter.
    */
   public final UniffiCleaner.Cleanable getCleanable() {
      return this.cleanable;
   }

   /**
    * Returns the raw owned handle, not a clone; it stays valid only while this object has not been
    * released.
    */
   public final long getHandle() {
      return this.handle;
   }

   /**
    * True once destroy() or close() has run, even if calls still in progress keep the native
    * handle alive.
    */
   public final boolean getUniffiIsDestroyed() {
      return this.wasDestroyed.get();
   }

   /**
    * Forwards a keep-alive for roomId; roomId is required and lowered with the plain string
    * converter.
    */
   @Override
   public ListSnapshot keepAlive_4PLdz1A(long revision, String roomId) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_keep_alive(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterString.INSTANCE.lower(roomId), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Reports a media change for identity; changedKinds is encoded as a sequence of ListKind values
    * in one RustBuffer.
    */
   @Override
   public ListSnapshot mediaChanged_E0BElUM(long revision, String identity, List<? extends ListKind> changedKinds) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_media_changed(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterString.INSTANCE.lower(identity),
                     ((FfiConverterRustBuffer) FfiConverterSequenceTypeListKind.INSTANCE).lower((Object) changedKinds),
                     pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Records the sender of a media item: mediaId and eventId are both lowered with the same string
    * converter, held in a local.
    */
   @Override
   public ListSnapshot mediaSender_E0BElUM(long revision, String mediaId, String eventId) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               UniffiLib lib = UniffiLib.INSTANCE;
               long longValue = FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision);
               FfiConverterString string = FfiConverterString.INSTANCE;
               value = lib.uniffi_yo_fn_method_yolist_media_sender(uniffiCloneHandle, longValue, string.lower(mediaId),
                     string.lower(eventId), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Sends a notice for userId with a label. replace is lowered as a Boolean and passed last
    * before the status pointer.
    */
   @Override
   public ListSnapshot notice_v3sQxsQ(long revision, String userId, String label, boolean replace) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               UniffiLib lib = UniffiLib.INSTANCE;
               long longValue = FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision);
               FfiConverterString string = FfiConverterString.INSTANCE;
               value = lib.uniffi_yo_fn_method_yolist_notice(uniffiCloneHandle, longValue, string.lower(userId),
                     string.lower(label), FfiConverterBoolean.INSTANCE.lower(replace), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Forwards a press on the named column; all is lowered as a Boolean after the column string.
    */
   @Override
   public ListSnapshot press_E0BElUM(long revision, String column, boolean all) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_press(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterString.INSTANCE.lower(column),
                     FfiConverterBoolean.INSTANCE.lower(all), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Reports an item received for targetKey. kind is lowered by the ListKind converter, roomId as
    * a plain string, and senderUserId through the optional-string converter, so only the sender
    * may be null.
    */
   @Override
   public ListSnapshot received_R4QgNNg(long revision, String targetKey, ListKind kind, String roomId, String senderUserId) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               UniffiLib lib = UniffiLib.INSTANCE;
               long longValue = FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision);
               FfiConverterString string = FfiConverterString.INSTANCE;
               value = lib.uniffi_yo_fn_method_yolist_received(uniffiCloneHandle, longValue, string.lower(targetKey),
                     ((FfiConverterRustBuffer) FfiConverterTypeListKind.INSTANCE).lower((Object) kind),
                     string.lower(roomId),
                     ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) senderUserId), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Reports a recording state; startedAt goes through the optional-string converter, so passing
    * null is encodable.
    */
   @Override
   public ListSnapshot recording_4PLdz1A(long revision, String startedAt) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_recording(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision),
                     ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) startedAt), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Sends the ids of the visible rows as one string sequence buffer; order and duplicates in ids
    * are passed through as given.
    */
   @Override
   public ListSnapshot rowsVisible_4PLdz1A(long revision, List<String> ids) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_rows_visible(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision),
                     ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object) ids),
                     pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Reports a failed send of mediaId with an error text. Both strings are required and lowered
    * with the shared string converter.
    */
   @Override
   public ListSnapshot sendFailed_E0BElUM(long revision, String mediaId, String error) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               UniffiLib lib = UniffiLib.INSTANCE;
               long longValue = FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision);
               FfiConverterString string = FfiConverterString.INSTANCE;
               value = lib.uniffi_yo_fn_method_yolist_send_failed(uniffiCloneHandle, longValue, string.lower(mediaId),
                     string.lower(error), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Reports a finished send of mediaId; kind is lowered through the ListKind converter into a
    * RustBuffer.
    */
   @Override
   public ListSnapshot sendFinished_E0BElUM(long revision, String mediaId, ListKind kind) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_send_finished(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterString.INSTANCE.lower(mediaId),
                     ((FfiConverterRustBuffer) FfiConverterTypeListKind.INSTANCE).lower((Object) kind), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Reports a started send. revision and replyTarget both go through the same ULong converter
    * instance, and kind goes through the ListKind converter.
    */
   @Override
   public ListSnapshot sendStarted_j74WZwM(long revision, String mediaId, ListKind kind, long replyTarget) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               UniffiLib lib = UniffiLib.INSTANCE;
               FfiConverterULong ulongConverter = FfiConverterULong.INSTANCE;
               value = lib.uniffi_yo_fn_method_yolist_send_started(uniffiCloneHandle, ulongConverter.lower_VKZWuLQ(revision),
                     FfiConverterString.INSTANCE.lower(mediaId),
                     ((FfiConverterRustBuffer) FfiConverterTypeListKind.INSTANCE).lower((Object) kind),
                     ulongConverter.lower_VKZWuLQ(replyTarget), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Undoes a send identified by eventId at the given revision.
    */
   @Override
   public ListSnapshot sendUndone_4PLdz1A(long revision, String eventId) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_send_undone(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterString.INSTANCE.lower(eventId), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Sends the text and replyToId strings to the native sender_named function; both are lowered
    * with the plain string converter.
    */
   @Override
   public ListSnapshot senderNamed_E0BElUM(long revision, String text, String replyToId) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               UniffiLib lib = UniffiLib.INSTANCE;
               long longValue = FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision);
               FfiConverterString string = FfiConverterString.INSTANCE;
               value = lib.uniffi_yo_fn_method_yolist_sender_named(uniffiCloneHandle, longValue, string.lower(text),
                     string.lower(replyToId), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Sends only a revision, with no event data, to the native tick function and returns the
    * resulting snapshot.
    */
   @Override
   public ListSnapshot tick_VKZWuLQ(long revision) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_tick(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Like tick, takes only a revision and returns the snapshot from the native undo_delete
    * function.
    */
   @Override
   public ListSnapshot undoDelete_VKZWuLQ(long revision) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_undo_delete(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   /**
    * Asks the native side for a second handle to the same object, so a call can hand one over
    * without giving away this object's own handle.
    */
   public final long uniffiCloneHandle() {
      try {
         // NoHandle objects have nothing to clone, so this fails before any native call is made.
         if (this.handle == 0L) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
         }
         UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
         UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
         Pointer pointer = buffer.get();
         // The clone is made from this.handle; the object must still be reachable here for that
         // handle to be valid.
         long clonedHandle = UniffiLib.INSTANCE.uniffi_yo_fn_clone_yolist(this.handle, pointer);
         // Keeps this object reachable until the native clone has returned, so the cleaner cannot
         // free the handle in the middle of the call.
         Reference.reachabilityFence(this);
         // Checked after the fence; a nonzero status byte means the clone failed, and the error
         // from RustCallErrors.fromStatus is thrown.
         if (pointer.getByte(0L) != 0) {
            throw RustCallErrors.fromStatus(buffer, pointer, handler);
         }
         return clonedHandle;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Sends an unsent message body with a failed flag; body is required and lowered as a plain
    * string, and failed as a Boolean.
    */
   @Override
   public ListSnapshot unsent_E0BElUM(long revision, String body, boolean failed) {
      FfiConverterTypeListSnapshot snapshot = FfiConverterTypeListSnapshot.INSTANCE;
      while (true) {
         long currentVal = this.callCounter.get();
         if (currentVal == 0L) {
            break;
         }
         if (currentVal == Long.MAX_VALUE) {
            StateCheck.fail(StringFormat.concat(this, " call counter would overflow"));
            return null;
         }
         if (this.callCounter.compareAndSet(currentVal, 1L + currentVal)) {
            RustBuffer.ByValue value;
            try {
               long uniffiCloneHandle = this.uniffiCloneHandle();
               UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
               UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
               Pointer pointer = buffer.get();
               value = UniffiLib.INSTANCE.uniffi_yo_fn_method_yolist_unsent(uniffiCloneHandle,
                     FfiConverterULong.INSTANCE.lower_VKZWuLQ(revision), FfiConverterString.INSTANCE.lower(body),
                     FfiConverterBoolean.INSTANCE.lower(failed), pointer);
               if (pointer.getByte(0L) != 0) {
                  YoKt.uniffiHandleCallError(handler, buffer.takeFailure(pointer));
                  throw new UnreachableException(0);
               }
            } finally {
               if (this.callCounter.decrementAndGet() == 0L) {
                  UniffiCleaner.Cleanable cleanable = this.cleanable;
                  if (cleanable != null) {
                     cleanable.clean();
                  }
               }
            }
            return (ListSnapshot) ((FfiConverterRustBuffer) snapshot).lift(value);
         }
      }
      StateCheck.fail(StringFormat.concat(this, " object has already been destroyed"));
      return null;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // Through type erasure the cast is unchecked, so the original throwable is thrown as-is. The
      // RuntimeException return type only lets callers write throw rethrow$(...).
      throw (T) thrown;
   }

   /**
    * A static nested class, so it holds no reference to the YoList; it keeps only the handle value
    * needed to free the native object.
    */
   private static final class UniffiCleanAction implements Runnable {
      private final long handle;

      public UniffiCleanAction(long handle) {
         this.handle = handle;
      }

      /**
       * Run by the cleaner, either from a clean() call once callCounter reaches 0 or when the
       * owning object becomes unreachable.
       */
      @Override
      public void run() {
         // A handle of 0 is skipped, so nothing is freed for objects without a native side.
         if (this.handle != 0L) {
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
            Pointer pointer = buffer.get();
            UniffiLib.INSTANCE.uniffi_yo_fn_free_yolist(this.handle, pointer);
            // A nonzero status byte after the free call is turned into an exception by
            // RustCallErrors.fromStatus and thrown from run().
            if (pointer.getByte(0L) != 0) {
               throw RustCallErrors.fromStatus(buffer, pointer, handler);
            }
         }
      }
   }

   /**
    * Holds no state; the only public way to build it is the ConstructorMarker overload, which is
    * how the static Companion field is created.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker argument is ignored; this overload just delegates to the private no-argument
       * constructor.
       */
      public Companion(ConstructorMarker constructorMarker) {
         this();
      }
   }
}
