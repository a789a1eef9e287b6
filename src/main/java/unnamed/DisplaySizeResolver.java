/*
 * Computes a landscape target size from the device's displays and caches it. getTargetSize fills
 * cachedSize once under displayLock by calling resolveSize, which picks a display through
 * findDisplay and corrects very small sizes from a per-model quirk table or a 640×480 default.
 * resolveSize then rotates the size to landscape, caps it at 1920×1080 by area, and may raise it
 * to a size from the extra-cropping quirk. findDisplay likewise caches the display array on first
 * use. The constructor registers a display listener on the main looper, so it needs a Context that
 * provides the display service.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public final class DisplaySizeResolver {
    public static volatile DisplaySizeResolver instance;
    public static final ByteLock cacheLock = new ByteLock((byte) 26);
    public static final Size maxSize = new Size(1920, 1080);
    public static final Size minSize = new Size(320, 240);
    public static final Size defaultSize = new Size(640, 480);
    public volatile Display[] cachedDisplays;
    public volatile Size cachedSize;
    public final Context context;
    public final ExtraCroppingHolder extraCropping;
    public final SmallDisplayHolder smallDisplay;
    public final Object displayLock;
    public final DisplayManager displayManager;

    public DisplaySizeResolver(Context context) {
        this.context = context;
        // The quirks are looked up once here; a null quirk in either holder turns its correction
        // off in resolveSize.
        ExtraCroppingQuirk croppingQuirk = (ExtraCroppingQuirk) QuirkRegistry.instance().find(ExtraCroppingQuirk.class);
        ExtraCroppingHolder croppingHolder = new ExtraCroppingHolder();
        croppingHolder.quirk = croppingQuirk;
        VarHandle.storeStoreFence();
        extraCropping = croppingHolder;

        SmallDisplayHolder smallHolder = new SmallDisplayHolder();
        smallHolder.quirk = (SmallDisplaySizeQuirk) QuirkRegistry.instance().find(SmallDisplaySizeQuirk.class);
        VarHandle.storeStoreFence();
        this.smallDisplay = smallHolder;

        displayLock = new Object();

        DisplayChangeListener listener = new DisplayChangeListener((byte) 0);
        listener.owner = this;
        VarHandle.storeStoreFence();

        DisplayManager manager = (DisplayManager) context.getSystemService("display");
        Looper mainLooper = Looper.getMainLooper();
        manager.registerDisplayListener(listener, new Handler(mainLooper));
        displayManager = manager;
    }

    public final Size resolveSize() {
        Display display = findDisplay(false);
        Size size = Token.sizeOf(this.context, display);
        // Sizes under 320×240, an area of 76800, use the table entry for the upper-cased
        // Build.MODEL when the small-display quirk is present; a missing quirk or a missing model
        // entry gives 640×480.
        if (Areas.areaOf(size) < Areas.areaOf(minSize)) {
            if ((SmallDisplaySizeQuirk) this.smallDisplay.quirk != null) {
                Map smallSizes = SmallDisplaySizeQuirk.a;
                String model = Build.MODEL;
                String modelKey = model.toUpperCase(Locale.ROOT);
                size = (Size) smallSizes.get(modelKey);
            } else {
                size = null;
            }
            if (size == null) {
                size = defaultSize;
            }
        }
        // Portrait sizes are swapped, so 1080×2400 becomes 2400×1080.
        if (size.getHeight() > size.getWidth()) {
            size = new Size(size.getHeight(), size.getWidth());
        }
        Size largest = DisplaySizeResolver.maxSize;
        // The cap compares areas, not sides: 2400×1080 has area 2592000, above 2073600, so it
        // becomes 1920×1080, while 2560×720, with area 1843200, is kept.
        if (Areas.areaOf(largest) < Areas.areaOf(size)) {
            size = largest;
        }
        ExtraCroppingHolder cropping = this.extraCropping;
        // A verified PRIV size from the extra-cropping quirk replaces the result only when its
        // area is strictly larger.
        if ((ExtraCroppingQuirk) cropping.quirk != null) {
            Size verified = ExtraCroppingQuirk.e(StreamFormat.PRIV);
            if (verified != null) {
                int verifiedWidth = verified.getWidth();
                int verifiedArea = verified.getHeight() * verifiedWidth;
                int width = size.getWidth();
                if (verifiedArea > size.getHeight() * width) {
                    return verified;
                }
            }
        }
        return size;
    }

    public final Display findDisplay(boolean preferPrimary) {
        Display[] displays;
        synchronized (displayLock) {
            displays = this.cachedDisplays;
            // The display array is queried once and reused for as long as cachedDisplays stays
            // non-null.
            if (displays == null) {
                displays = displayManager.getDisplays();
                this.cachedDisplays = displays;
            }
        }
        // A single display is returned without being measured.
        if (displays.length == 1) {
            return displays[0];
        }
        int maxArea = -1;
        int maxActiveArea = -1;
        Display largest = null;
        Display largestActive = null;
        for (int index = 0; index < displays.length; index++) {
            Display candidate = displays[index];
            Size size = Token.sizeOf(context, candidate);
            int width = size.getWidth();
            int area = size.getHeight() * width;
            // Strict comparisons keep the first of several displays with equal areas. With
            // preferPrimary set, the largest display not in state 1 wins when one exists;
            // otherwise the largest overall wins.
            if (area > maxArea) {
                largest = candidate;
                maxArea = area;
            }
            // state 1 is Display.STATE_OFF
            if (candidate.getState() != 1 && area > maxActiveArea) {
                largestActive = candidate;
                maxActiveArea = area;
            }
        }
        if (preferPrimary && largestActive != null) {
            largest = largestActive;
        }
        if (largest != null) {
            return largest;
        }
        // Reached for an empty array, since any display with a non-negative area beats the
        // starting value of -1.
        String displayList = Arrays.toString(displays);
        Diagnostics.warn("No displays found from ", displayList, "!");
        return null;
    }

    /**
     * Returns the cached size; the first call resolves it while holding displayLock, so callers
     * that arrive at the same time compute it only once.
     */
    public final Size getTargetSize() {
        Size size;
        synchronized (displayLock) {
            if (this.cachedSize != null) {
                size = this.cachedSize;
            } else {
                this.cachedSize = resolveSize();
                size = this.cachedSize;
            }
        }
        return size;
    }
}
