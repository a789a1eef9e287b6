/*
 * Packs ten small coroutine bodies into one lambda class, chosen by stateIndex. A call runs
 * invoke, then create, then invokeSuspend. create builds a fresh instance for the same index with
 * the captured values and a new continuation, and invokeSuspend runs the selected body. For some
 * indexes create stores invoke's argument, a preference map or a coroutine scope, in target; for
 * the rest, target keeps a value captured at construction. The bodies never suspend: they update
 * preferences, start two collectors, write a video cache file, reset UI state, mark items seen,
 * filter readable Uris, decode a preview frame or show a toast.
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
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;

public final class SharedContentLambda extends SuspendLambdaBase implements ConversationEvent {
    // Selects which lambda body this instance runs.
    public final byte stateIndex;
    /**
     * First captured value; its type depends on stateIndex, for example the id string in body 0,
     * the byte array in body 2 or the Context in body 8.
     */
    public final Object firstArg;
    /**
     * Second captured value, also typed per body, for example the file list in body 2 or the Uri
     * in body 8.
     */
    public final Object secondArg;
    /**
     * Left non-final because create assigns invoke's argument here after construction for bodies
     * 0, 1, 5, 6 and 8; the other bodies read a captured value from it.
     */
    public Object target;

    /**
     * Used for bodies that capture three values, with the first one kept in target.
     */
    public SharedContentLambda(Object target, Object firstArg, Object secondArg, Continuation continuation, byte stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Used for bodies that take their third input from invoke's argument; target stays null until
     * create sets it.
     */
    public SharedContentLambda(Object firstArg, Object secondArg, Continuation continuation, byte stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Casts the argument to the type the body expects: a PreferenceMap for body 0, Unit for body 4
     * and a Scope otherwise, so a wrong argument type fails with ClassCastException. Bodies 3, 4,
     * 5 and 9 always return Unit here, whatever invokeSuspend returned. The others pass the body's
     * value through, such as the built preferences or the filtered Uri list.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        byte index = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                return ((SharedContentLambda) create((Continuation) continuation, (PreferenceMap) obj)).invokeSuspend(unit);
            case 1:
                return ((SharedContentLambda) create((Continuation) continuation, (Scope) obj)).invokeSuspend(unit);
            case 2:
                return ((SharedContentLambda) create((Continuation) continuation, (Scope) obj)).invokeSuspend(unit);
            case 3:
                ((SharedContentLambda) create((Continuation) continuation, (Scope) obj)).invokeSuspend(unit);
                return unit;
            case 4:
                ((SharedContentLambda) create((Continuation) continuation, (Unit) obj)).invokeSuspend(unit);
                return unit;
            case 5:
                ((SharedContentLambda) create((Continuation) continuation, (Scope) obj)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((SharedContentLambda) create((Continuation) continuation, (Scope) obj)).invokeSuspend(unit);
            case 7:
                return ((SharedContentLambda) create((Continuation) continuation, (Scope) obj)).invokeSuspend(unit);
            case 8:
                return ((SharedContentLambda) create((Continuation) continuation, (Scope) obj)).invokeSuspend(unit);
            default:
                ((SharedContentLambda) create((Continuation) continuation, (Scope) obj)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Always returns a new instance instead of reusing this one, so repeated invocations never
     * share target. For bodies 2, 3, 4, 7 and 9 the argument obj is ignored, and this instance's
     * target is carried over through the three-value constructor.
     */
    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte stateIndex = this.stateIndex;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (stateIndex) {
            case 0:firstArg = new SharedContentLambda((String) firstArg, (String) secondArg, continuation, (byte) 0);
                    ((SharedContentLambda) firstArg).target = obj;
                    return (Continuation) firstArg;
            case 1:firstArg = new SharedContentLambda((SourceState) firstArg, (TargetState) secondArg, continuation, (byte) 1);
                    ((SharedContentLambda) firstArg).target = obj;
                    return (Continuation) firstArg;
            case 2:secondArg = new SharedContentLambda((Context) this.target, (byte[]) firstArg, (List) secondArg, continuation, (byte) 2);
                    return (Continuation) secondArg;
            case 3:return new SharedContentLambda((SupportThread) this.target, (MutableValue) firstArg, (MutableValue) secondArg, continuation, (byte) 3);
            case 4:return new SharedContentLambda((ValueWrapper) this.target, (ValueWrapper) firstArg, (ValueWrapper) secondArg, continuation, (byte) 4);
            case 5:firstArg = new SharedContentLambda((YoClient) firstArg, (List) secondArg, continuation, (byte) 5);
                    ((SharedContentLambda) firstArg).target = obj;
                    return (Continuation) firstArg;
            case 6:firstArg = new SharedContentLambda((List) firstArg, (Context) secondArg, continuation, (byte) 6);
                    ((SharedContentLambda) firstArg).target = obj;
                    return (Continuation) firstArg;
            case 7:return new SharedContentLambda((YoNamePhase) this.target, (View) firstArg, (MutableValue) secondArg, continuation, (byte) 7);
            case 8:firstArg = new SharedContentLambda((Context) firstArg, (Uri) secondArg, continuation, (byte) 8);
                    ((SharedContentLambda) firstArg).target = obj;
                    return (Continuation) firstArg;
            default:return new SharedContentLambda((Application) this.target, (String) firstArg, (String) secondArg, continuation, (byte) 9);
        }
    }

    /**
     * Each body first calls throwOnFailure, so a failed resume result is thrown instead of used.
     * Since no body suspends, each returns its final value directly, and any throwable, checked
     * ones included, leaves unchanged through rethrow.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte index = stateIndex;
            Object failureValue = null;
            Unit unit = Unit.INSTANCE;
            Object secondArg = this.secondArg;
            Object firstArg = this.firstArg;
            switch (index) {
                // Builds an updated copy of the preferences: the id in firstArg joins the id set,
                // and the value in secondArg is stored under the key derived from that id.
                // Example: ids {a} with firstArg b and secondArg x yield ids {a, b} and the b key
                // set to x.
                case 0: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    PreferenceMap preferences = (PreferenceMap) target;
                    Map unmodifiableMap = Collections.unmodifiableMap(preferences.map);
                    unmodifiableMap.getClass();
                    // Copies the map into a new builder so the receiver is left untouched; the
                    // existing id set is still read from the receiver.
                    PreferenceMap updated = new PreferenceMap(new LinkedHashMap(unmodifiableMap), false);
                    String str = (String) firstArg;
                    String str2 = (String) secondArg;
                    PreferenceKey key = PreferenceKeys.idsKey;
                    key.getClass();
                    Set set = (Set) preferences.map.get(key);
                    // A missing id set counts as empty, so the first id starts a one-element set.
                    if (set == null) {
                        set = EmptySetImpl.INSTANCE;
                    }
                    updated.set(key, SetOps.plus(set, str));
                    KeyFactory keyFactory = PreferenceKeys.keyFactory;
                    PropertyRef[] properties = KeyFactory.properties;
                    keyFactory.getClass();
                    updated.set(KeyFactory.keyFor(str), str2);
                    return updated.build();
                }
                case 1: {
                    Scope scope = (Scope) target;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    StartMode startMode = StartMode.UNDISPATCHED;
                    SourceState source = (SourceState) firstArg;
                    TargetState targetState = (TargetState) secondArg;
                    // Starts two collectors in the receiver scope with UNDISPATCHED, so each runs
                    // in the calling thread until its first suspension before the next launch;
                    // only the second job is returned.
                    Launcher.launch(scope, null, startMode, new CollectLambda(source, targetState, null, (byte) 1), 1);
                    return Launcher.launch(scope, null, startMode, new CollectLambda(source, targetState, null, (byte) 2), 1);
                }
                case 2: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) target;
                    // A random UUID in the name, as in view-<uuid>.mp4, keeps repeated calls from
                    // overwriting each other's file in the cache directory.
                    StringBuilder stringBuilder = new StringBuilder("view-");
                    stringBuilder.append(UUID.randomUUID());
                    stringBuilder.append(".mp4");
                    File file = new File(context.getCacheDir(), stringBuilder.toString());
                    byte[] bytes = (byte[]) firstArg;
                    Collection files = (List) secondArg;
                    // Fails with NullPointerException on null bytes before the stream, and so the
                    // file, is created.
                    bytes.getClass();
                    FileOutputStream stream = new FileOutputStream(file);
                    try {
                        stream.write(bytes);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Launcher.closeFinally(stream, e);
                        }
                    }
                    stream.close();
                    // Records the file in the caller's list only after a successful write and
                    // close; the File is also this body's result.
                    files.add(file);
                    return file;
                }
                case 3: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    MutableValue textState = (MutableValue) firstArg;
                    List categories = SupportCategories.all;
                    // The text holder is cleared before the target thread is stored in the second
                    // holder.
                    textState.setValue("");
                    ((MutableValue) secondArg).setValue((SupportThread) target);
                    return unit;
                }
                // Sets the value of the target wrapper and of both captured wrappers to null, then
                // returns Unit.
                case 4: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ((ValueWrapper) target).value = null;
                    ((ValueWrapper) firstArg).value = null;
                    ((ValueWrapper) secondArg).value = null;
                    return unit;
                }
                case 5: {
                    Scope scope = (Scope) target;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    YoClient client = (YoClient) firstArg;
                    List list = (List) secondArg;
                    // Any exception from markSeen is caught and its failure value dropped, so this
                    // body completes with Unit whether or not the items were marked.
                    try {
                        client.markSeen(list);
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return unit;
                }
                case 6: {
                    Scope scope = (Scope) target;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Iterable uris = (List) firstArg;
                    Context context = (Context) secondArg;
                    ArrayList arrayList = new ArrayList();
                    // Keeps, in input order, each Uri whose asset file descriptor opens in read
                    // mode, closing the descriptor at once. A null descriptor or any exception
                    // counts as unreadable. Example: three Uris where the second throws yield a
                    // list of the first and third.
                    for (Object item : uris) {
                        Uri uri = (Uri) item;
                        Object readable;
                        try {
                            Closeable descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                            boolean opened;
                            if (descriptor != null) {
                                descriptor.close();
                                opened = true;
                            } else {
                                opened = false;
                            }
                            readable = opened;
                        } catch (Throwable e) {
                            readable = ResultKt.createFailure(e);
                        }
                        Boolean fallback = Boolean.FALSE;
                        // Turns a caught failure into false, so an unreadable Uri is skipped
                        // instead of ending the loop.
                        if (readable instanceof Failure) {
                            readable = fallback;
                        }
                        if ((Boolean) readable) {
                            arrayList.add(item);
                        }
                    }
                    return arrayList;
                }
                case 7: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    MutableValue phaseState = (MutableValue) secondArg;
                    YoNamePhase phase = (YoNamePhase) target;
                    MotionSpec spec = PhaseDefaults.spec;
                    // Stores the new phase before triggering haptic feedback; the result is
                    // whether the view performed the feedback.
                    phaseState.setValue(phase);
                    return Boolean.valueOf(((View) firstArg).performHapticFeedback(17));
                }
                case 8: {
                    Scope scope = (Scope) target;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) firstArg;
                    Uri uri = (Uri) secondArg;
                    Object frame;
                    try {
                        String type = context.getContentResolver().getType(uri);
                        // A null MIME type, or any type not starting with video/, takes the
                        // ImageDecoder branch.
                        if (type != null && StringMatcher.startsWith(type, "video/", false)) {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(context, uri);
                                // Takes the frame at time zero, scaled to fit within 1024 by 1024;
                                // the retriever is released in finally even when this throws.
                                frame = mediaMetadataRetriever.getScaledFrameAtTime(0L, 2, 1024, 1024);
                            } finally {
                                mediaMetadataRetriever.release();
                            }
                        } else {
                            frame = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri), new HeaderListener((byte) 4));
                        }
                    } catch (Throwable e) {
                        // Any failure, such as an unsupported Uri or a decode error, becomes a
                        // Failure value, which the return turns into null.
                        frame = ResultKt.createFailure(e);
                    }
                    return !(frame instanceof Failure) ? frame : failureValue;
                }
                default: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    Context application = (Application) target;
                    // Shows a short toast, with the Application as context, containing the
                    // share_confirmation string formatted with both captured strings.
                    Toast.makeText(application, application.getString(R.string.share_confirmation, (String) firstArg, (String) secondArg), 0).show();
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
