/*
 * Packs unrelated roles into one strategy object whose behaviour is chosen by the kind byte: each
 * interface method switches on kind, and the static helpers only build a message and throw. The
 * central path is getDecoderInfos: kind 20 (PRIMARY) queries DecoderInfoCache once per mime type
 * and secure flag under a class lock and caches the result. Other kinds (ALTERNATE) reuse
 * PRIMARY's cached list and re-sort a copy with a kind-22 scorer. apply either builds a
 * ServiceConfig, formats a name/value pair or filters a component's items.
 */
package unnamed;

import android.os.Looper;
import android.util.SparseArray;

import java.io.IOException;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class CodecSelector implements BooleanCheck, ExecutorCloser, Converter, CodecScorer, ListenerRegistrar, ExtractorFactory, FloatMapper, DecoderInfoProvider {
  /**
   * PRIMARY (kind 20) takes the caching branch of getDecoderInfos, while ALTERNATE (kind 21) falls
   * to the default branch, which calls PRIMARY and re-sorts its result.
   */
  public static final CodecSelector PRIMARY = new CodecSelector((byte) 20);
  public static final CodecSelector ALTERNATE = new CodecSelector((byte) 21);

  /**
   * Selects the branch in apply, codecPriority, createExtractors and getDecoderInfos; the other
   * instance methods ignore it.
   */
  public final byte kind;

  public CodecSelector(byte kind) {
    this.kind = kind;
  }

  public static void throwUnexpectedState() {
    throw new IllegalValueException(0);
  }

  public static void throwPositionOutOfBounds(int position, int limit) {
    String detail = "position=" + position + ", limit=" + limit;
    throw new IndexOutOfBoundsException(detail);
  }

  public static void throwIllegalArgumentAt(int offset, String prefix) {
    String detail = new StringBuilder(prefix).append(offset).toString();
    throw new IllegalArgumentException(detail);
  }

  public static void throwIndexAppended(int offset, StringBuilder builder) {
    StringBuilder current = builder.append(offset);
    String message = current.toString();
    throw new IndexOutOfBoundsException(message);
  }

  public static void throwIoException(String message) {
    try {
      // The IOException is caught right away and rethrown as the same object through
      // rethrowUnchecked, so callers get a checked IOException without this method declaring it.
      throw new IOException(message);
    } catch (Throwable ex) {
      throw rethrowUnchecked(ex);
    }
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable ex) throws T {
    // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
    // throwable propagates; the RuntimeException return type is never produced and only lets
    // callers write throw rethrowUnchecked(ex).
    throw (T) ex;
  }

  public static void throwIllegalArgumentWith(String prefix, Object value) {
    String detail = new StringBuilder(prefix).append(value).toString();
    throw new IllegalArgumentException(detail);
  }

  public static void throwIllegalStateDetails(String prefix, Object tag, Object name, Object type, Object value) {
    // The parts are concatenated with no separators, so any spacing must already be in the
    // arguments.
    StringBuilder builder = new StringBuilder(prefix).append(tag).append(name).append(type).append(value);
    String message = builder.toString();
    throw new IllegalStateException(message);
  }

  public static void throwNoSuchElement() {
    throw new NoSuchElementException();
  }

  public static void throwIndexOutOfBounds(String message) {
    throw new IndexOutOfBoundsException(message);
  }

  /**
   * Unlike throwIoException, this declares IOException, so callers must handle or declare it.
   */
  public static void throwIoExceptionWith(String prefix, Object value) throws IOException {
    String detail = new StringBuilder(prefix).append(value).toString();
    throw new IOException(detail);
  }

  public static void throwIllegalStateValue(String prefix, Object value) {
    throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
  }

  @Override
  public boolean isEnabled() {
    // Returns false for every kind.
    return false;
  }

  @Override
  public void accept(Object obj) {
    // A non-ExecutorService argument throws ClassCastException; shutdown stops new submissions but
    // lets already queued tasks run.
    ExecutorService service = (ExecutorService) obj;
    service.shutdown();
  }

  @Override
  public Object apply(Object obj) {
    switch (kind) {
      case 1:
        HandlerFactory factory = (HandlerFactory) obj;

        ServiceConfig config = new ServiceConfig();
        Objects.requireNonNull(factory);
        config.handlerFactory = factory;

        String tag = Tags.value;
        Looper current = Looper.myLooper();
        // Looper.myLooper is null on a thread without a looper, so the dispatcher falls back to
        // the main looper and never gets null.
        if (current == null) {
          current = Looper.getMainLooper();
        }
        EventDispatcher dispatcher = new EventDispatcher(current);
        config.dispatcher = dispatcher;

        ClockConfig clockConfig = new ClockConfig();
        // The same ClockConfig instance is shared by config and policyConfig.
        config.clockConfig = clockConfig;

        CacheConfig cacheConfig = new CacheConfig();
        config.cacheConfig = cacheConfig;

        PolicyConfig policyConfig = new PolicyConfig((byte) 6);
        policyConfig.clockConfig = clockConfig;

        DefaultPolicy defaults = ImmutableLists.DEFAULT_POLICY;
        policyConfig.settings = DefaultSettings.DEFAULT;

        DefaultTimings timings = DefaultTimings.DEFAULT;
        policyConfig.timings = timings;

        // Orders the writes to policyConfig's fields before the store that publishes it through
        // config.
        VarHandle.storeStoreFence();
        config.policyConfig = policyConfig;

        SparseArray trackMap = new SparseArray<>();
        config.trackMap = trackMap;

        // Makes all of config's field writes precede any store of the returned reference.
        VarHandle.storeStoreFence();
        return config;
      case 5:
        NamedValue pair = (NamedValue) obj;
        // For example name "a" and value 1 give "a: 1".
        return pair.name + ": " + pair.value;
      case 14:
        List connections = (List) obj;
        return null;
      default:
        Component component = (Component) obj;
        // Items are filtered with a kind-5 Filter and returned as an ImmutableLists copy, so the
        // component's own list is not reordered or modified.
        List items = component.getState().items;
        Filter filter = new Filter((byte) 5);
        List filtered = ListFilters.filter(items, filter);
        return ImmutableLists.copyOf(filtered);
    }
  }

  @Override
  public int codecPriority(Object obj) {
    switch (kind) {
      case 22:
        CodecInfo info = (CodecInfo) obj;
        // Scores range from 0 to 3: prioritized and not deprioritized gives 3, neither flag gives
        // 1, deprioritized only gives 0.
        return (info.prioritized ? 2 : 0) + (!info.deprioritized ? 1 : 0);
      default:
        CodecInfo priority = (CodecInfo) obj;
        String name = priority.name;
        // Scores 1 when the name starts with either prefix and 0 otherwise; name must be non-null.
        return (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) ? 0 : 1;
    }
  }

  @Override
  public void attachListener(Object obj) {
    PlaybackSession session = (PlaybackSession) obj;
    // A fresh Handler3 is wrapped in a MessageEvent and posted to the session; nothing is kept on
    // this object.
    Handler3 registry = new Handler3(1);
    session.post(new MessageEvent(2, registry, 1003));
  }

  @Override
  public Extractor[] createExtractors() {
    // Every call returns a new one-element array holding a new extractor, so callers never share
    // extractor instances.
    switch (kind) {
      case 3:
        StreamExtractor extractor = new StreamExtractor();
        return new Extractor[] { extractor };
      case 4:
        PacketExtractor extractor1 = new PacketExtractor();
        return new Extractor[] { extractor1 };
      default:
        SampleExtractor extractor2 = new SampleExtractor(ExtractorFlags.DEFAULT, 16);
        return new Extractor[] { extractor2 };
    }
  }

  @Override
  public float adjustScale(float scale) {
    // Identity mapping: the scale is returned unchanged.
    return scale;
  }

  public List getDecoderInfos(String mimeType, boolean secure) throws ContextualException {
    switch (kind) {
      case 20:
        HashMap cache = DecoderInfoCache.cache;
        List result;
        // Results are cached per mime type and secure flag.
        synchronized (DecoderInfoCache.class) {
          CacheKey secureCompatible = new CacheKey();
          secureCompatible.mimeType = mimeType;
          secureCompatible.secure = secure;
          VarHandle.storeStoreFence();
          result = (List) DecoderInfoCache.cache.get(secureCompatible);
          if (result == null) {
            CodecSelector additional;
            // For "video/mv-hevc" the query asks for secure decoders even when secure is false,
            // but the cache key keeps the caller's flag.
            boolean mvHevc = mimeType.equals("video/mv-hevc");
            QueryOptions decoders = new QueryOptions();
            decoders.secure = secure || mvHevc;
            VarHandle.storeStoreFence();
            ArrayList all = DecoderInfoCache.query(secureCompatible, decoders);
            if (secure) {
              all.isEmpty();
            }
            // Raw audio results are sorted with a kind-23 scorer, whose codecPriority uses the
            // name-prefix rule in its default branch.
            if ("audio/raw".equals(mimeType)) {
              additional = new CodecSelector((byte) 23);
              CodecComparator comparator = new CodecComparator((byte) 2);
              comparator.scorer = additional;
              VarHandle.storeStoreFence();
              Collections.sort(all, comparator);
            }
            result = ImmutableLists.copyOf(all);
            // The stored list is the same object later calls with this key get back from
            // cache.get.
            DecoderInfoCache.cache.put(secureCompatible, result);
          }
        }
        return result;
      default:
        // Copies PRIMARY's cached list into a new ArrayList before sorting so the shared cached
        // list is never reordered; each codec is scored by a kind-22 CodecSelector using its
        // prioritized and deprioritized flags.
        List list = PRIMARY.getDecoderInfos(mimeType, secure);
        HashMap baseCache = DecoderInfoCache.cache;
        ArrayList sortList = new ArrayList(list);
        CodecSelector comparator = new CodecSelector((byte) 22);
        CodecComparator comparator1 = new CodecComparator((byte) 2);
        comparator1.scorer = comparator;
        VarHandle.storeStoreFence();
        Collections.sort(sortList, comparator1);
        return ImmutableLists.copyOf(sortList);
    }
  }
}
