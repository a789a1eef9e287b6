/*
 * Gives the Glance framework one widget built with tag 3 that uses responsive sizing with two
 * square sizes, 48 by 48 dp and 64 by 64 dp. The whole setup is fixed when the receiver is
 * constructed.
 */
package app.jalvero.android;

import java.lang.invoke.VarHandle;
import java.util.Set;

import unnamed.ArrayUtilsKt;
import unnamed.Check2;
import unnamed.DelayHelper;
import unnamed.ExactSizeMode;
import unnamed.GlanceAppWidgetReceiver;
import unnamed.HomeScreenWidget;
import unnamed.ResponsiveSizeMode;
import unnamed.SizeWrapper;

/** Declared home screen widget receiver. */
public final class YoCameraWidgetReceiver extends GlanceAppWidgetReceiver {
    public final HomeScreenWidget glanceWidget;

    public YoCameraWidgetReceiver() {
        HomeScreenWidget widget = new HomeScreenWidget((byte) 3);
        widget.defaultSizeMode = ExactSizeMode.INSTANCE;
        Set sizes = ArrayUtilsKt.toSet(new SizeWrapper[]{
                SizeWrapper.of(DelayHelper.dpSize(48.0f, 48.0f)),
                SizeWrapper.of(DelayHelper.dpSize(64.0f, 64.0f))});
        ResponsiveSizeMode sizeMode = new ResponsiveSizeMode();
        sizeMode.sizes = sizes;
        // The two sizes differ, so the set holds two entries and this check does not fail here; it
        // upholds the rule that responsive sizing needs at least one size.
        if (sizes.isEmpty()) {
            Check2.fail("The set of sizes cannot be empty");
            throw null;
        }
        VarHandle.storeStoreFence();
        widget.sizeMode = sizeMode;
        // The widget is published to the field only after its size mode is set.
        VarHandle.storeStoreFence();
        glanceWidget = widget;
    }

    @Override
    public final HomeScreenWidget getGlanceAppWidget() {
        return glanceWidget;
    }
}
