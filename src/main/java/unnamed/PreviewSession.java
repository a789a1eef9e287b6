/*
 * One class packs three unrelated callbacks. The Object fields state, name and config are cast to
 * different types depending on which interface method runs, so the caller must fill them with the
 * types that method expects. selectTracks scores each text track on language, role and preference
 * settings. configure either launches a coroutine tied to a Completer, or creates a video encoder
 * and provides its input surface. onTransformChanged pushes new transformation info into the
 * preview view, and release detaches a stream-state observer from the camera.
 */
package unnamed;

import android.media.MediaCodec;
import android.util.Size;
import android.view.Surface;

import java.lang.invoke.VarHandle;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import kotlinx.coroutines.Job;

public final class PreviewSession implements TrackInfoFactory, FutureResolver, TransformationInfoListener {
    /**
     * Only configure reads this: value 1 picks the coroutine branch, and any other value picks the
     * encoder branch.
     */
    public final byte kind;
    public Object state;
    public Object name;
    public Object config;

    @Override
    public final ArrayBackedList selectTracks(int groupIndex, MediaTrackGroup frames, int[] frameRates) {
        TrackSelectionParams params = (TrackSelectionParams) this.state;
        String preferredAudioLanguage = (String) this.name;
        String preferredTextLanguage = (String) this.config;
        ListBuilder builder = ImmutableLists.newBuilder();
        for (int i = 0; i < frames.length; i++) {
            int trackType2 = frameRates[i];
            TextTrackInfo trackInfo = new TextTrackInfo(groupIndex, frames, i);
            trackInfo.isSupported = RendererSupport.isSupported(trackType2, false);
            TrackFormat format = trackInfo.format;
            int flags = format.flags;
            int roleFlags = format.roleFlags;
            ArrayBackedList preferredLanguages = params.preferredTextLanguages;
            trackInfo.isDefault = (flags & 1) != 0;
            trackInfo.isForced = (flags & 2) != 0;
            ArrayBackedList languages;
            // An explicit preferred text language wins, then the parameters' list. An empty list
            // is replaced by a one-element list, so the scoring loop always runs at least once.
            if (preferredTextLanguage != null) {
                languages = ImmutableLists.singleton(preferredTextLanguage);
            } else if (preferredLanguages.isEmpty()) {
                languages = ImmutableLists.singleton("");
            } else {
                languages = preferredLanguages;
            }
            // First language with a positive score wins.
            int bestIndex = 0;
            int bestScore;
            // If no language scores above 0, the index becomes Integer.MAX_VALUE and the score 0.
            // For example, scores [0, 3, 5] give index 1 and score 3.
            while (true) {
                if (bestIndex >= languages.size) {
                    bestScore = 0;
                    bestIndex = Integer.MAX_VALUE;
                    break;
                }
                bestScore = TrackSelectorUtil.languageScore(format, (String) languages.get(bestIndex), false);
                if (bestScore > 0) {
                    break;
                }
                bestIndex++;
            }
            trackInfo.languageIndex = bestIndex;
            trackInfo.languageScore = bestScore;
            int normalizedFlags;
            // 1088 equals 0x440, so with an explicit text language the wanted role bits are
            // exactly the ones that hasCaptionRole tests below.
            if (preferredTextLanguage != null) {
                normalizedFlags = 1088;
            } else {
                normalizedFlags = 0;
            }
            FormatOrdering ordering = TrackSelectorUtil.FORMAT_ORDER;
            int roleScore;
            // An exact non-zero match of role flags scores Integer.MAX_VALUE, which beats any bit
            // count. Otherwise the score counts the shared bits, so with no explicit language it
            // is always 0.
            if (roleFlags != 0 && roleFlags == normalizedFlags) {
                roleScore = Integer.MAX_VALUE;
            } else {
                roleScore = Integer.bitCount(normalizedFlags & roleFlags);
            }
            trackInfo.roleScore = roleScore;
            trackInfo.hasCaptionRole = (roleFlags & 0x440) != 0;
            int channelOrder = trackInfo.preferenceIndex = TrackSelectorUtil.preferenceIndex(format, params.textPreference);
            // The last argument is true only when the preferred audio language normalizes to null.
            int localeScore = trackInfo.audioLanguageScore = TrackSelectorUtil.languageScore(format, preferredAudioLanguage,
                    TrackSelectorUtil.normalizeLanguage(preferredAudioLanguage) == null);
            // A track is preferred when a language matched; when no preference list exists and the
            // role or preference index matched; when it is marked default; or when it is forced
            // and matches the audio language.
            boolean isPreferred = bestScore > 0 || (preferredLanguages.isEmpty() && roleScore > 0)
                    || (preferredLanguages.isEmpty() && channelOrder != Integer.MAX_VALUE) || trackInfo.isDefault
                    || (trackInfo.isForced && localeScore > 0);
            // To be selectable a track needs renderer support under exceedCapabilities as well as
            // being preferred. isSupported above was checked with false for that argument.
            trackInfo.isSelectable = RendererSupport.isSupported(trackType2, params.exceedCapabilities) && isPreferred;
            VarHandle.storeStoreFence();
            builder.add(trackInfo);
        }

        return builder.build();
    }

    @Override
    public final Object configure(Completer core) {
        switch(this.kind) {
            case 1: {
                CoroutineLog log = (CoroutineLog)this.state;
                StartMode context = (StartMode)this.name;
                ConversationEvent parameter = (ConversationEvent)this.config;
                Job job = (Job)log.get(SharedKeys.JOB_KEY);
                CompletionLambda handler = new CompletionLambda(((byte)7));
                handler.target = job;
                VarHandle.storeStoreFence();
                // Cancelling core runs a CompletionLambda that targets the job found in the log,
                // registered with ImmediateExecutor.INSTANCE.
                core.addCancellationListener(handler, ImmediateExecutor.INSTANCE);
                // Launches the parameter block in a scope built from the log, passing core into
                // the block.
                return CoroutineDelegate.launch(ScopeFactory.create(log), null, context, new SuspendBlockLambda(parameter, core, null, ((byte)24)), 1);
            }
            default: {
                EncoderSession unit = (EncoderSession)this.state;
                PreviewSurfaceRequest videoProfile = (PreviewSurfaceRequest)this.name;
                EncoderConfig dynamicRange = (EncoderConfig)this.config;
                EncoderImpl encoder;
                // If encoder creation fails, core fails with that exception and the method returns
                // early, so unit.encoder keeps its earlier value.
                try {
                    Executor executor = (Executor)unit.executor;
                    int format = videoProfile.encoderFormat;
                    encoder = EncoderFactory.createEncoder(executor, dynamicRange, format);
                    unit.encoder = encoder;
                }
                catch(EncoderException e) {
                    Logger.error("VideoEncoderSession", "Unable to initialize video encoder.", e);
                    core.setException(e);
                    return "ConfigureVideoEncoderFuture " + unit;
                }

                EncoderInput input = encoder.input;
                // Only a surface input can be handed to the preview request. Any other input type
                // fails core with an AssertionError.
                if(!(input instanceof SurfaceInput)) {
                    core.setException(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
                    return "ConfigureVideoEncoderFuture " + unit;
                }

                SurfaceInput surfaceInput = (SurfaceInput)input;
                Surface surface;
                // Creates the persistent surface lazily under the input's lock, so concurrent
                // calls share one surface and do not each create their own.
                synchronized(surfaceInput.lock) {
                    surface = surfaceInput.surface;
                    if(surface == null) {
                        surface = MediaCodec.createPersistentInputSurface();
                        surfaceInput.surface = surface;
                    }
                }

                unit.activeSurface = surface;
                Logger.debug("VideoEncoderSession", "provide surface: " + surface);
                CallbackExecutor callbackExecutor = (CallbackExecutor)unit.callbackExecutor;
                SessionCallback callback = new SessionCallback(((byte)4));
                callback.session = unit;
                VarHandle.storeStoreFence();
                // The surface is handed over before state becomes 4 and before core receives the
                // encoder. So when the future completes, the surface has already been provided.
                videoProfile.provideSurface(surface, callbackExecutor, callback);
                unit.state = 4;
                core.set(((EncoderImpl)unit.encoder));
                return "ConfigureVideoEncoderFuture " + unit;
            }
        }
    }

    @Override
    public final void onTransformChanged(TransformationInfo transformInfo) {
        PreviewViewRef transformUpdater = (PreviewViewRef)this.state;
        CameraHandle camera = (CameraHandle)this.name;
        PreviewSurfaceRequest preview = (PreviewSurfaceRequest)this.config;
        CameraPreviewView previewView = (CameraPreviewView)transformUpdater.view;
        Logger.debug("PreviewView", "Preview transformation info updated. " + transformInfo);
        // Only lensFacing value 0 counts as a front camera here, and this flag is stored in the
        // transform.
        boolean isFrontCamera = (camera.info().lensFacing()) == 0;
        PreviewTransform previewTransform = previewView.previewTransform;
        Size resolution = preview.resolution;
        Logger.debug("PreviewTransform", "Transformation info set: " + transformInfo + " " + resolution + " " + isFrontCamera);
        previewTransform.cropRect = transformInfo.cropRect;
        previewTransform.rotation = transformInfo.rotation;
        int targetRotation = previewTransform.targetRotation = transformInfo.targetRotation;
        previewTransform.resolution = resolution;
        previewTransform.isFrontCamera = isFrontCamera;
        previewTransform.mirroring = transformInfo.mirroring;
        previewTransform.sensorTransform = transformInfo.sensorTransform;

        // With a known target rotation, fallback is on only for a surface-based implementation. A
        // target rotation of -1 always turns fallback on.
        if(targetRotation != -1) {
            PreviewImplementation previewViewImplementation = previewView.implementation;
            previewView.transformFallback = previewViewImplementation != null && previewViewImplementation instanceof SurfacePreviewImplementation;
        }
        else {
            previewView.transformFallback = true;
        }

        // The redraw runs after all transform fields and the fallback flag are set, so it uses the
        // complete new state.
        previewView.redrawPreview();
    }

    public PreviewSession(byte kind) {
        this.kind = kind;
    }

    public final void release() {
        PreviewViewRef frameMetadataCache = (PreviewViewRef)this.state;
        StreamStateObserver cacher = (StreamStateObserver)this.name;
        CameraHandle camera = (CameraHandle)this.config;
        // The observer is cleared only if it is still the view's active one, and the
        // compare-and-set does this atomically. A newer observer installed in the meantime is left
        // alone and not set to IDLE.
        if(((CameraPreviewView)frameMetadataCache.view).activeObserver.compareAndSet(cacher, null)) {
            cacher.updateState(StreamState.IDLE);
        }

        Future mResyncHandle = cacher.pendingFuture;
        if(mResyncHandle != null) {
            // Cancels without interrupting and clears the reference, so a second release finds
            // nothing to cancel.
            mResyncHandle.cancel(false);
            cacher.pendingFuture = null;
        }

        // Removing the observer from the camera's state observable stops further updates, whether
        // or not the compare-and-set succeeded.
        camera.stateObservable().removeObserver(cacher);
    }
}
