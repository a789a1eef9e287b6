/*
 * Helpers for a label bitmap in Compose, friend filtering and lookup, widget image settings and
 * widget friend lists read from preferences. drawLabelImage draws a contact name centred on a
 * bitmap sized to a dp box, remembers it across recompositions, and hands it to
 * DatabaseFactory.render. Friend filtering turns three boolean flags into an index into a lazily
 * built boolean table, and both filterActive and findActiveEntry use that table. loadFriends reads
 * a per-index JSON list from the "yo-widget" preferences and returns it only when the stored
 * account matches.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import org.json.JSONArray;

public abstract class TextImages {
    /**
     * Lazily built boolean table indexed by the three friend flags; it is created on first use
     * through LazyInitializer.
     */
    public static final SynchronizedLazy MASK_CACHE;

    static {
        LazyInitializer initializer = new LazyInitializer((byte) 18);
        MASK_CACHE = new SynchronizedLazy(initializer);
    }

    public static final void drawLabelImage(Context context, String contactName, float textSize, float containerWidthDp, float containerHeightDp, Composer composer, int changed) {
        context.getClass();
        contactName.getClass();
        composer.startRestartGroup(-805967783);
        // Each parameter holds a three-bit slot in the change mask: context gets 4 or 2,
        // contactName 32 or 16, textSize 256 or 128, width 2048 or 1024 and height 16384 or 8192,
        // each pair meaning changed or unchanged.
        int x = (composer.changedInstance(context) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            x |= composer.changed(contactName) ? 32 : 16;
        }
        int i = x;
        if ((changed & 384) == 0) {
            i |= composer.changed(textSize) ? 256 : 128;
        }
        int i2 = i | (composer.changed(containerWidthDp) ? 2048 : 1024);
        if ((changed & 24576) == 0) {
            i2 |= composer.changed(containerHeightDp) ? 16384 : 8192;
        }
        Object next = null;
        // 9362 is the sum of every unchanged bit, so unless the composer forces it, the body is
        // skipped only when each slot reports unchanged and the low bit is clear.
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            // Changes to context are not folded in, so a new context alone reuses the remembered
            // bitmap.
            boolean labelChanged = ((i2 & 112) == 32) | false;
            boolean sizeChanged = ((i2 & 896) == 256) | labelChanged;
            boolean widthChanged = ((i2 & 7168) == 2048) | sizeChanged;
            boolean inputsChanged = ((i2 & 57344) == 16384) | widthChanged;
            next = composer.rememberedValue();
            // The label bitmap is only redrawn when one of its inputs changed
            if (inputsChanged || next == EmptyMarker.INSTANCE) {
                float density = context.getResources().getDisplayMetrics().density;
                Paint paint = new Paint(1);
                paint.setColor(-1);
                Typeface typeface = TypefaceProvider.get(context);
                paint.setTypeface(typeface);
                paint.setTextSize(textSize * density);
                paint.setTextAlign(Paint.Align.CENTER);
                // Leaves 32 dp of total margin; for a 200 dp box at density 2, maxWidth is 336 px,
                // and 500 px of text gets its size scaled by 0.672.
                float maxWidth = (containerWidthDp - 32.0f) * density;
                float textWidth = paint.measureText(contactName);
                if (textWidth > maxWidth) {
                    float textSize2 = paint.getTextSize();
                    // The scale floor of 0.5 means very long names are at most halved and may
                    // still overflow the bitmap.
                    paint.setTextSize(Math.max(0.5f, maxWidth / textWidth) * textSize2);
                }
                int width = (int) (containerWidthDp * density);
                // A size that rounds down to zero, such as 0.3 dp at density 1, is raised to 1 px
                // because createBitmap needs positive dimensions.
                if (width < 1) {
                    width = 1;
                }
                int height = (int) (containerHeightDp * density);
                if (height < 1) {
                    height = 1;
                }
                Bitmap created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                next = created;
                next.getClass();
                Canvas canvas = new Canvas(created);
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // The baseline is moved down by half of ascent plus descent to centre the glyphs
                // vertically; with height 100, ascent -30 and descent 8 the baseline sits at y =
                // 61.
                canvas.drawText(contactName, width / 2.0f, (height / 2.0f) - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f), paint);
                composer.updateRememberedValue(next);
            }
            Bitmap bitmap = (Bitmap) next;
            ImageSource imageSource = new ImageSource();
            imageSource.bitmap = bitmap;
            VarHandle.storeStoreFence();
            DatabaseFactory.render(imageSource, contactName, ResultUtils.wrap(ImageLoaderOptions.DEFAULT).transform(new ImageTransform(new FixedHeight(containerHeightDp))), 0, composer, i2 & 112);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Saves every argument so a recompose can call drawLabelImage again with the same
            // inputs.
            DrawLabelImageRestart restart = new DrawLabelImageRestart();
            restart.context = context;
            restart.contactName = contactName;
            restart.textSize = textSize;
            restart.containerWidthDp = containerWidthDp;
            restart.containerHeightDp = containerHeightDp;
            restart.changed = (short) changed;
            VarHandle.storeStoreFence();
            scopeUpdateScope.block = restart;
        }
    }

    public static final boolean isFlagMatched(Friend ln) {
        // Index runs 0 to 7: blocked adds 1, request 2 and gone 4, so a friend that is both
        // request and gone reads slot 6.
        return ((boolean[]) MASK_CACHE.getValue())[(ln.blocked ? 1 : 0) | (ln.request ? 2 : 0) | (ln.gone ? 4 : 0)];
    }

    public static final ImageFlow observeWidgetState() {
        // Starts from the default image options, fills the available size, adds a retry policy,
        // then applies a colour to the result.
        ImageFlow imageFlowWrap = ResultUtils.wrap(ImageLoaderOptions.DEFAULT);
        FillSize fillSize = FillSize.INSTANCE;
        ImageFlow sized = imageFlowWrap.transform(new ImageTransform(fillSize));
        RetryStrategy strategy = new RetryStrategy();
        VarHandle.storeStoreFence();
        RetryPolicy policy = new RetryPolicy();
        policy.strategy = strategy;
        VarHandle.storeStoreFence();
        ImageFlow withPolicy = sized.transform(policy);
        ShapeSpec shape = DefaultShapes.RECTANGLE;
        return ColorStyling.withColor(withPolicy, -28330334428856320L);
    }

    /**
     * Returns the friends that pass isFlagMatched, in their original order.
     */
    public static final ArrayList filterActive(AppState state) {
        Iterable i = state.friends;
        ArrayList arrayList = new ArrayList();
        Iterator it = i.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (isFlagMatched((Friend) next)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public static final String buildKey(Friend ln) {
        String group = ln.group;
        String name = ln.name;
        // Grouped entries get a single "#" prefix after the name passes through
        // StringTrimmer.trimLeading with "#"; ungrouped entries use the bare name.
        if (group == null) {
            return name;
        }
        String strTrimLeading = StringTrimmer.trimLeading(name, "#");
        return "#".concat(strTrimLeading);
    }

    /**
     * Returns an empty list when account is null or differs from the account stored for index i,
     * so one widget never shows another account's friends.
     */
    public static final List loadFriends(int i, Context context, String account) {
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("yo-widget", 0);
            if (account != null && ObjectsUtil.areEqual(sharedPreferences.getString("account:" + i, null), account)) {
                JSONArray friends = new JSONArray(sharedPreferences.getString("friends:" + i, "[]"));
                int length = friends.length();
                ArrayList names = new ArrayList(length);
                for (int i2 = 0; i2 < length; i2++) {
                    names.add(friends.getString(i2));
                }
                return names;
            }
            return EmptyList.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null when there is no username, no lastReceived entry, or no friend with the newest
     * key that passes isFlagMatched.
     */
    public static final Friend findActiveEntry(AppState state) {
        state.getClass();
        String username = state.username;
        Object obj = null;
        if (username == null) {
            return null;
        }
        // Picks the entry with the largest timestamp
        Iterator it = state.lastReceived.entrySet().iterator();
        if (!it.hasNext()) {
            obj = null;
        } else {
            Object next = it.next();
            if (it.hasNext()) {
                long maxValue = ((Number) ((Map.Entry) next).getValue()).longValue();
                do {
                    Object candidate = it.next();
                    long value = ((Number) ((Map.Entry) candidate).getValue()).longValue();
                    // A strict comparison keeps the first entry on ties, so with values 5, 9, 9
                    // the second entry wins.
                    if (maxValue < value) {
                        next = candidate;
                        maxValue = value;
                    }
                } while (it.hasNext());
            }
            obj = next;
        }
        Map.Entry entry = (Map.Entry) obj;
        String key = entry != null ? (String) entry.getKey() : null;
        if (key == null) {
            return null;
        }
        Iterator it2 = state.friends.iterator();
        while (it2.hasNext()) {
            Object friend = it2.next();
            Friend ln = (Friend) friend;
            // A friend with the newest key is still passed over if isFlagMatched rejects it; the
            // search then goes on to later friends with the same key.
            if (ObjectsUtil.areEqual(ln.key, key) && isFlagMatched(ln)) {
                return (Friend) friend;
            }
        }
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that does not declare it; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
