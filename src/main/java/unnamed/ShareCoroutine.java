/*
 * Packs seven small coroutine bodies into one SuspendLambda class, chosen by the byte id set at
 * construction. They write bytes to a cache .mp4 file, reset a text callback and post a thread,
 * mark ids as seen on a client, filter readable URIs, set a name phase with haptic feedback, load
 * a preview frame, and show a share toast. invoke casts its receiver to a CoroutineScope, calls
 * create to build a fresh instance with the same captured values, and runs its invokeSuspend. No
 * body calls a suspending function, so each returns its value directly, and anything thrown leaves
 * unchecked.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.ImageDecoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.jalvero.android.floss.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import uniffi.yo.SupportThread;
import uniffi.yo.YoClient;
import uniffi.yo.YoNamePhase;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class ShareCoroutine extends SuspendLambda implements SuspendFunction2, StateHolder2 {
   // Selects which of the merged coroutine bodies this instance runs.
   public final byte id;
   /**
    * For ids 2, 3, 7 and the default it holds a captured value; for ids 5, 6 and 8, create
    * overwrites it with the receiver scope, which is why the field is not final.
    */
   public Object noInline;
   /**
    * What first and second hold depends on id; create and invokeSuspend cast them the same way for
    * each id, so the two switches must be changed together.
    */
   public final Object first;
   public final Object second;

   @Override
   public final Object invoke(Object receiver, Object continuation) {
      byte id = this.id;
      Unit unit = Unit.INSTANCE;
      // Ids 3, 5 and the default return Unit. The other ids pass back the body's own value: a
      // File, the readable URI list, the haptic Boolean or the decoded frame.
      switch (id) {
         case 2: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((ShareCoroutine) this.create(holder((kotlin.coroutines.Continuation) continuation), scope)).invokeSuspend(unit);
         }
         case 3: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((ShareCoroutine) this.create(holder((kotlin.coroutines.Continuation) continuation), scope)).invokeSuspend(unit);
            return unit;
         }
         case 5: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((ShareCoroutine) this.create(holder((kotlin.coroutines.Continuation) continuation), scope)).invokeSuspend(unit);
            return unit;
         }
         case 6: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((ShareCoroutine) this.create(holder((kotlin.coroutines.Continuation) continuation), scope)).invokeSuspend(unit);
         }
         case 7: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((ShareCoroutine) this.create(holder((kotlin.coroutines.Continuation) continuation), scope)).invokeSuspend(unit);
         }
         case 8: {
            CoroutineScope scope = (CoroutineScope) receiver;
            return ((ShareCoroutine) this.create(holder((kotlin.coroutines.Continuation) continuation), scope)).invokeSuspend(unit);
         }
         default: {
            CoroutineScope scope = (CoroutineScope) receiver;
            ((ShareCoroutine) this.create(holder((kotlin.coroutines.Continuation) continuation), scope)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final StateHolder2 create(StateHolder2 completion, Object receiver) {
      byte id = this.id;
      Object second = this.second;
      Object first = this.first;
      // Each listed case rebuilds with its own id, but the default case always constructs id 9, so
      // an instance with any unlisted id becomes id 9 after create.
      switch (id) {
         case 2:
            return new ShareCoroutine((Context) this.noInline, (byte[]) first, (List) second, completion, (byte) 2);
         case 3:
            return new ShareCoroutine((SupportThread) this.noInline, (ActionCallback) first, (ActionCallback) second, completion, (byte) 3);
         case 5: {
            ShareCoroutine coroutine = new ShareCoroutine((YoClient) first, (List) second, completion, (byte) 5);
            coroutine.noInline = receiver;
            return coroutine;
         }
         case 6: {
            ShareCoroutine coroutine = new ShareCoroutine((List) first, (Context) second, completion, (byte) 6);
            coroutine.noInline = receiver;
            return coroutine;
         }
         case 7:
            return new ShareCoroutine((YoNamePhase) this.noInline, (View) first, (ActionCallback) second, completion, (byte) 7);
         case 8: {
            ShareCoroutine coroutine = new ShareCoroutine((Context) first, (Uri) second, completion, (byte) 8);
            coroutine.noInline = receiver;
            return coroutine;
         }
         default:
            return new ShareCoroutine((Application) this.noInline, (String) first, (String) second, completion, (byte) 9);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte id = this.id;
         Unit unit = Unit.INSTANCE;
         Object second = this.second;
         Object first = this.first;
         switch (id) {
            case 2: {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               // Every case first calls checkFailure on the resumed result, which throws when that
               // result is a failure, before any of the body's work runs.
               ResultUtils.checkFailure(result);
               File cacheDir = ((Context) this.noInline).getCacheDir();
               // A random UUID in the name keeps repeated calls from writing over each other's
               // files in the cache directory.
               String fileName = "view-" + UUID.randomUUID() + ".mp4";
               File file = new File(cacheDir, fileName);
               byte[] bytes = (byte[]) first;
               Collection files = (List) second;
               // getClass acts as a null check, throwing NullPointerException for null bytes
               // before FileOutputStream creates the file on disk.
               bytes.getClass();
               FileOutputStream stream = new FileOutputStream(file);
               try {
                  stream.write(bytes);
               } catch (Throwable e) {
                  // On a write error, the stream and the exception are handed to
                  // CoroutineLauncher.closeResource and the exception propagates, so files.add is
                  // skipped.
                  try {
                     throw e;
                  } finally {
                     CoroutineLauncher.closeResource(stream, e);
                  }
               }
               stream.close();
               // The file is recorded in the caller's list only after a full write and close, and
               // the same File is returned.
               files.add(file);
               return file;
            }
            case 3: {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultUtils.checkFailure(result);
               ActionCallback text = (ActionCallback) first;
               text.setValue("");
               ((ActionCallback) second).setValue((SupportThread) this.noInline);
               return unit;
            }
            case 5: {
               CoroutineScope scope = (CoroutineScope) this.noInline;
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultUtils.checkFailure(result);
               YoClient client = (YoClient) first;
               List ids = (List) second;
               try {
                  // Any exception from markSeen is caught and turned into a failure value that is
                  // not rethrown, so this body still returns Unit.
                  client.markSeen(ids);
               } catch (Throwable e) {
                  ResultUtils.createFailure(e);
               }
               return unit;
            }
            case 6: {
               CoroutineScope scope = (CoroutineScope) this.noInline;
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultUtils.checkFailure(result);
               Iterable uris = (List) first;
               Context context = (Context) second;
               ArrayList readable = new ArrayList<>();
               // Keeps only the URIs that can still be opened for reading.
               for (Object item : uris) {
                  Uri uri = (Uri) item;
                  Object opened;
                  try {
                     // Opening a read descriptor probes whether the URI is accessible, and the
                     // descriptor is closed at once; a null descriptor counts as unreadable.
                     Closeable descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                     boolean available;
                     if (descriptor != null) {
                        descriptor.close();
                        available = true;
                     } else {
                        available = false;
                     }
                     opened = available;
                  } catch (Throwable e) {
                     // Any exception while probing becomes a Failure that is then mapped to false,
                     // so an inaccessible URI is dropped instead of failing the whole filter.
                     opened = ResultUtils.createFailure(e);
                  }
                  Boolean fallback = Boolean.FALSE;
                  if (opened instanceof Result.Failure) {
                     opened = fallback;
                  }
                  if ((Boolean) opened) {
                     readable.add(item);
                  }
               }
               // The readable URIs keep their input order; an empty input list gives an empty
               // result.
               return readable;
            }
            case 7: {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultUtils.checkFailure(result);
               ActionCallback phase = (ActionCallback) second;
               YoNamePhase namePhase = (YoNamePhase) this.noInline;
               phase.setValue(namePhase);
               return ((View) first).performHapticFeedback(17);
            }
            case 8: {
               CoroutineScope scope = (CoroutineScope) this.noInline;
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultUtils.checkFailure(result);
               Context context = (Context) first;
               Uri uri = (Uri) second;
               Object frame;
               try {
                  String type = context.getContentResolver().getType(uri);
                  // Content whose resolver type starts with video/ goes through
                  // MediaMetadataRetriever; any other type, including a null type, is decoded as
                  // an image.
                  if (type != null && TextExtKt.startsWith(type, "video/", false)) {
                     MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                     try {
                        retriever.setDataSource(context, uri);
                        // getScaledFrameAtTime takes the frame at time 0, scaled to fit within
                        // 1024 by 1024 with its aspect ratio kept.
                        frame = retriever.getScaledFrameAtTime(0L, 2, 1024, 1024);
                     } finally {
                        // release is in finally, so the retriever is freed even when setDataSource
                        // or frame extraction throws.
                        retriever.release();
                     }
                  } else {
                     frame = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri), new DecodeHeaderListener((byte) 4));
                  }
               } catch (Throwable e) {
                  frame = ResultUtils.createFailure(e);
               }
               // A failure on either path yields null instead of an exception, so the caller
               // receives either a frame or null.
               return !(frame instanceof Result.Failure) ? frame : null;
            }
            default: {
               CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultUtils.checkFailure(result);
               Application application = (Application) this.noInline;
               // The two captured strings fill the two arguments of the confirmation format
               // string, and duration 0 is Toast.LENGTH_SHORT.
               Toast.makeText(application, application.getString(R.string.share_confirmation, (String) first, (String) second), 0).show();
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Anything a body throws, including checked IO exceptions from the file or descriptor
         // calls, is rethrown unchanged even though invokeSuspend declares no checked exceptions.
         throw sneakyThrow(thrown);
      }
   }

   public ShareCoroutine(Object noInline, Object first, Object second, StateHolder2 completion, byte id) {
      // Arity 2 matches the receiver and continuation pair that invoke receives.
      super(2, completion);
      this.id = id;
      this.noInline = noInline;
      this.first = first;
      this.second = second;
   }

   /**
    * Used for ids 5, 6 and 8, whose noInline is filled in by create right after construction.
    */
   public ShareCoroutine(Object first, Object second, StateHolder2 completion, byte id) {
      super(2, completion);
      this.id = id;
      this.first = first;
      this.second = second;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
