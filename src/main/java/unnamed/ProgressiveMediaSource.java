/*
 * Builds media periods for a single progressive stream and publishes refreshed source info
 * whenever position, seekability or the dynamic flag changes. k stores the listener and
 * immediately publishes source info. a wires a new jt3 period from the current timeline window's
 * uri and duration, the configured handlers, and this source. updatePositionUs caches the position
 * state and calls notifySourceInfoRefreshed only on a change; that method reads the timeline under
 * the same lock r uses to write it.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class ProgressiveMediaSource extends es {
    public s4 mediaItemConfig;
    public oz drmSessionManager;
    public i51 loadErrorHandler;
    public int continueLoadingCheckIntervalBytes;
    public vm1 transferListener;
    public ot0 playerStateListener;
    public gu2 timeline;
    /**
     * Set when the last update reported b() false; while it is set, later updates whose b() is
     * true are ignored.
     */
    public boolean pendingReset;
    public long pendingPositionUs;
    public boolean seekable;
    public boolean timelineChanged;
    /**
     * When true, notifySourceInfoRefreshed wraps the info in kt3 and updatePositionUs skips its
     * no-change check; every accepted update clears it.
     */
    public boolean clippingEnabled;
    public q62 playerHost;

    @Override
    public final void o() {
        this.loadErrorHandler.getClass();
    }

    @Override
    public final void k(ot0 listener) {
        this.playerStateListener = listener;
        i51 handler = this.loadErrorHandler;
        // getClass on a null looper throws, so k must run on a thread that has a Looper.
        Looper.myLooper().getClass();
        g.getClass();
        handler.getClass();
        notifySourceInfoRefreshed();
    }

    @Override
    public final nu2 a(nv2 itemKey, dj loadControlManager, long startPositionUs) {
        // The allocator is fetched from playerHost on every call, and the stored listener is
        // attached to it only if k has already set one.
        ds0 allocator = this.playerHost.R();
        ot0 listener = this.playerStateListener;
        if (listener != null) {
            ((rt0) allocator).s(listener);
        }
        du2 window = g().b;
        window.getClass();
        Object audioTrack = jt3.T0;
        Uri uri = window.a;
        s4 config = this.mediaItemConfig;
        g.getClass();
        kf1 drmConfiguration = (kf1) config.Y;
        // drmInitData carries the config's Y value into the period as m0; the fence orders the
        // field write before the object is shared.
        dj drmInitData = new dj((byte) 7, false);
        drmInitData.Y = drmConfiguration;
        VarHandle.storeStoreFence();
        i51 loadErrorHandler = this.loadErrorHandler;
        // Two dispatchers are built for the same item key, one from d.c and one from this.c.c,
        // stored as f0 and e0.
        f51 eventDispatcher = new f51(d.c, 0, itemKey);
        oz drmSessionManager = this.drmSessionManager;
        f51 eventDispatcher2 = new f51(this.c.c, 0, itemKey);
        int intervalBytes = this.continueLoadingCheckIntervalBytes;
        vm1 transferListener = this.transferListener;
        // The window's e value, converted by nc5.w, becomes the period's k0.
        long durationUs = nc5.w(window.e);
        jt3 progressiveMediaPeriod = new jt3();
        progressiveMediaPeriod.X = uri;
        progressiveMediaPeriod.Y = allocator;
        progressiveMediaPeriod.Z = loadErrorHandler;
        progressiveMediaPeriod.f0 = eventDispatcher;
        progressiveMediaPeriod.d0 = drmSessionManager;
        progressiveMediaPeriod.e0 = eventDispatcher2;
        // g0 keeps a reference back to this source.
        progressiveMediaPeriod.g0 = this;
        progressiveMediaPeriod.h0 = loadControlManager;
        progressiveMediaPeriod.i0 = intervalBytes;
        progressiveMediaPeriod.j0 = transferListener;
        // F0 starts at Long.MIN_VALUE, and O0 below starts at the same sentinel that
        // updatePositionUs treats as "no position".
        progressiveMediaPeriod.F0 = Long.MIN_VALUE;
        progressiveMediaPeriod.l0 = new dj("ProgressiveMediaPeriod");
        progressiveMediaPeriod.m0 = drmInitData;
        progressiveMediaPeriod.k0 = durationUs;
        progressiveMediaPeriod.n0 = new yk0();
        // Two ct3 tasks of kinds 1 and 2 each point back to the new period and are stored as o0
        // and p0.
        ct3 periodTask = new ct3((byte) 1);
        periodTask.Y = progressiveMediaPeriod;
        VarHandle.storeStoreFence();
        progressiveMediaPeriod.o0 = periodTask;
        ct3 periodTask2 = new ct3((byte) 2);
        periodTask2.Y = progressiveMediaPeriod;
        VarHandle.storeStoreFence();
        progressiveMediaPeriod.p0 = periodTask2;
        Looper myLooper = Looper.myLooper();
        myLooper.getClass();
        // The Handler is bound to the calling thread's looper, so a must also be called on a
        // looper thread or getClass throws.
        progressiveMediaPeriod.q0 = new Handler(myLooper, null);
        // The period's track arrays start empty and L0 starts as a fresh list.
        progressiveMediaPeriod.v0 = new it3[0];
        progressiveMediaPeriod.u0 = new e74[0];
        progressiveMediaPeriod.t0 = new ft3[0];
        progressiveMediaPeriod.L0 = new ArrayList<>();
        progressiveMediaPeriod.O0 = -9223372036854775807L;
        progressiveMediaPeriod.E0 = 1;
        VarHandle.storeStoreFence();
        return progressiveMediaPeriod;
    }

    @Override
    public final synchronized void r(gu2 timeline) {
        this.timeline = timeline;
    }

    @Override
    public final synchronized gu2 g() {
        return this.timeline;
    }

    /**
     * Builds a fresh ni4 from the cached position, seekability and dynamic flag, and hands it to
     * l. Both position fields b and c get the same value.
     */
    public final void notifySourceInfoRefreshed() {
        cu2 window;
        Object sharedState = ni4.g;
        long positionUs = this.pendingPositionUs;
        boolean isSeekable = this.seekable;
        boolean isDynamic = this.timelineChanged;
        gu2 timeline = g();
        // The timeline's c window is attached only for a dynamic timeline; otherwise f stays null.
        if (!isDynamic) {
            window = null;
        } else {
            window = timeline.c;
        }
        ni4 sourceInfo = new ni4();
        sourceInfo.b = positionUs;
        sourceInfo.c = positionUs;
        sourceInfo.d = isSeekable;
        // getClass throws if r has not yet stored a timeline.
        timeline.getClass();
        sourceInfo.e = timeline;
        sourceInfo.f = window;
        VarHandle.storeStoreFence();
        // With clippingEnabled the info is passed wrapped as new kt3(sourceInfo); otherwise it is
        // passed as built.
        l(this.clippingEnabled ? new kt3(sourceInfo) : sourceInfo);
    }

    /**
     * Merges a position update into the cached state and publishes new source info only when the
     * state changed or clippingEnabled forces a refresh.
     */
    public final void updatePositionUs(long positionUs, db4 positionUpdate, boolean isDynamicTimeline) {
        // Once a reset is pending, updates with b() true are dropped until one arrives with b()
        // false.
        if (this.pendingReset && positionUpdate.b()) {
            return;
        }
        this.pendingReset = !positionUpdate.b();
        // This sentinel means no position was given, so the previous pending position is kept. For
        // example, the sentinel with unchanged seekability and dynamic flag leads to no refresh
        // unless clippingEnabled is set.
        if (positionUs == -9223372036854775807L) {
            positionUs = this.pendingPositionUs;
        }
        boolean isSeekable = positionUpdate.d();
        // All three cached values equal and no clipping means nothing to publish.
        if (!this.clippingEnabled && this.pendingPositionUs == positionUs && this.seekable == isSeekable && this.timelineChanged == isDynamicTimeline) {
            return;
        }
        this.pendingPositionUs = positionUs;
        this.seekable = isSeekable;
        this.timelineChanged = isDynamicTimeline;
        // Any accepted update clears clippingEnabled, so kt3 wrapping stops until the flag is set
        // again.
        this.clippingEnabled = false;
        notifySourceInfoRefreshed();
    }
}
