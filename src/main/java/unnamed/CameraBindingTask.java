/*
 * Binds a camera and its use cases to a lifecycle owner once the camera provider future completes,
 * unless a newer bind request has moved the controller's generation on. It picks the lens from the
 * controller's frontFacing flag and flips it when the requested lens is absent. It builds preview,
 * still capture and video use cases using the preview display's rotation, and adds image analysis
 * only when a session check and the bind both accept it. Zoom observers move from the old camera
 * to the new one under the same lifecycle owner, and any exception ends the run with a log entry
 * and a user-facing message.
 */
package unnamed;

import android.os.Trace;
import android.util.Log;
import android.view.Display;

import app.jalvero.android.floss.R;

import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import kotlin.Result.Failure;
import kotlin.collections.EmptyList;

public final class CameraBindingTask implements Runnable {
    /**
     * Generation captured for this request; run() compares it with the controller's bindGeneration
     * and does nothing when they differ.
     */
    public int generation;
    public CameraHolder controller;
    public PendingFuture providerFuture;
    public CameraPreviewView previewView;
    public LifecycleHost lifecycleOwner;
    public ErrorSink errorHandler;

    @Override
    public final void run() {
        int ownerId = generation;
        CameraHolder cameraController = controller;
        PendingFuture future = providerFuture;
        CameraPreviewView preview = previewView;
        LifecycleHost owner = lifecycleOwner;
        ErrorSink handler = errorHandler;

        // A newer bind request has superseded this one
        if (ownerId != cameraController.bindGeneration) {
            return;
        }

        try {
            // Any exception thrown by get() falls to the outer catch and is reported the same way
            // as a bind failure.
            CameraProviderWrapper provider = (CameraProviderWrapper) future.get();
            // The provider is stored on the controller first, so it stays there even if a later
            // step fails.
            cameraController.cameraProvider = provider;
            provider.core.ensureInitialized();

            // frontFacing true selects PRIMARY and false selects ALTERNATE; the same mapping is
            // applied again after the fallback flip below.
            LensSelector defaultSelector = cameraController.frontFacing ? LensSelector.PRIMARY : LensSelector.ALTERNATE;
            // getClass() is used here and below only to throw NullPointerException on null; its
            // result is discarded.
            defaultSelector.getClass();

            CameraCore internal = provider.core;
            boolean hasMatch = true;
            // The probe runs inside a trace section that the finally block always closes, whether
            // the lookup succeeds or throws.
            NetworkUtils.beginSection("CX:hasCamera");
            try {
                // Only IllegalArgumentException from resolve or filter counts as a missing lens;
                // any other exception escapes to the outer catch.
                LensSelector matched = internal.resolve(defaultSelector);
                CameraRepository config = (CameraRepository) internal.repository;
                config.getClass();
                matched.filter(config.cameras.list());
            } catch (IllegalArgumentException e) {
                hasMatch = false;
            } finally {
                Trace.endSection();
            }
            // Fall back to the other lens when the requested one is missing
            if (!hasMatch) {
                // The flip is written back to the controller, so later binds start from the lens
                // used here; the other lens is not probed again.
                cameraController.frontFacing = !cameraController.frontFacing;
            }

            LensSelector finalSelector = cameraController.frontFacing ? LensSelector.PRIMARY : LensSelector.ALTERNATE;
            finalSelector.getClass();

            Display display = preview.getDisplay();
            // getDisplay() is null while the view is not attached, and then rotation 0 is used for
            // every use case.
            int rotation = display != null ? display.getRotation() : 0;

            UseCaseBuilder previewHelper = new UseCaseBuilder((byte) 2);
            MutableOptions previewOptions = previewHelper.options;
            // Preview sets both the target and the view rotation keys, while the other use cases
            // set only the target rotation.
            previewOptions.insert(ConfigKeys.TARGET_ROTATION, rotation);
            previewOptions.insert(ConfigKeys.VIEW_ROTATION, rotation);
            PreviewCase previewUseCase = previewHelper.buildPreview();
            // The preview use case is connected to the view's surface provider before anything is
            // bound.
            previewUseCase.attachSurface(preview.getSurfaceProvider());

            UseCaseBuilder builder = new UseCaseBuilder((byte) 1);
            MutableOptions analysisOptions = builder.options;
            analysisOptions.insert(ConfigKeys.TARGET_ROTATION, rotation);
            analysisOptions.insert(CaptureOptions.CAPTURE_MODE, 1);
            StillCapture captureUseCase = builder.buildCapture();

            // The recorder config is replaced rather than edited in place: each step builds a new
            // VideoSpec or AudioSettings and publishes it after a fence.
            RecorderBuilder qualityBuilder = new RecorderBuilder();
            RecorderConfig config40 = (RecorderConfig) qualityBuilder.config;
            VideoQuality sdQuality = VideoQuality.SD;
            FallbackRule condition = new FallbackRule(sdQuality, 3);

            boolean wasAccepted = VideoQuality.ALL.contains(sdQuality);
            // wasAccepted is true only when SD is listed in VideoQuality.ALL; the message names
            // the quality being checked.
            Checks.require("Invalid quality: " + sdQuality, wasAccepted);

            // The selector allows only SD, paired with the fallback rule built above.
            QualityChoice qualitySelector = new QualityChoice(Collections.singletonList(sdQuality), condition);
            VideoSpec currentCamera = (VideoSpec) config40.video;
            currentCamera.getClass();
            VideoSpec emptyCamera = VideoSpec.DEFAULT;
            currentCamera.qualityChoice.getClass();
            VideoSpec newCamera = new VideoSpec();
            newCamera.qualityChoice = qualitySelector;
            // The fence orders the qualityChoice store before the store that publishes newCamera
            // on the config.
            VarHandle.storeStoreFence();
            config40.video = newCamera;

            // Each rewrite keeps one field from the previous settings. The first keeps bitrate and
            // sets channels to 2; the second keeps those 2 channels and sets bitrate to 128000.
            // The audio ends at 2 channels and 128000.
            int fps = ((AudioSettings) config40.audio).bitrate;
            AudioSettings builderData = new AudioSettings();
            builderData.bitrate = fps;
            builderData.channels = 2;
            VarHandle.storeStoreFence();
            config40.audio = builderData;

            int codec = ((AudioSettings) config40.audio).channels;
            AudioSettings audioData = new AudioSettings();
            audioData.bitrate = 128000;
            audioData.channels = codec;
            VarHandle.storeStoreFence();
            config40.audio = audioData;

            VideoRecorder videoConfig = qualityBuilder.build();
            // The video use case wraps the built recorder and takes the same display rotation as
            // the others.
            UseCaseBuilder videoBuilder = new UseCaseBuilder(videoConfig);
            MutableOptions videoOptions = videoBuilder.options;
            videoOptions.insert(ConfigKeys.TARGET_ROTATION, rotation);
            videoOptions.insert(ConfigKeys.VIDEO_MODE, 2);
            VideoCaptureCase videoUseCase = videoBuilder.buildVideo();

            // Detach observers left on the previously bound camera
            BoundCamera existingCamera = cameraController.camera;
            // Every null check on this chain just skips the cleanup; with no previous camera
            // nothing is removed.
            if (existingCamera != null) {
                CameraInfoBase cameraInfoInternal = existingCamera.getInfo();
                if (cameraInfoInternal != null) {
                    CameraDetails cameraInfo = (CameraDetails) cameraInfoInternal;
                    ObservableData zoomState = cameraInfo.controls.getZoomData();
                    if (zoomState != null) {
                        ObservableData.assertMainThread("removeObservers");
                        // Only entries whose wrapper is attached to this lifecycle owner are
                        // removed while iterating; observers of other owners stay registered.
                        Iterator iterator = zoomState.observers.iterator();
                        while (true) {
                            ObserverIterator entries = (ObserverIterator) iterator;
                            if (!entries.hasNext()) {
                                break;
                            }
                            Map.Entry entry = (Map.Entry) entries.next();
                            if (((ObserverWrapper) entry.getValue()).isAttachedTo(owner)) {
                                zoomState.removeObserver((MapKey) entry.getKey());
                            }
                        }
                    }
                }
            }

            // Image analysis comes from the controller, while the other three use cases are built
            // fresh in this run.
            ImageAnalysisCase imageAnalysis = cameraController.buildImageAnalysis();

            // Check whether all four use cases can share one session
            Object supported;
            try {
                CameraDetails cameraInfo = provider.core.getCameraInfo(finalSelector);
                SessionConfig sessionConfig = new SessionConfig(
                        Lists.listOf(new CameraUseCase[]{previewUseCase, captureUseCase, videoUseCase, imageAnalysis}),
                        EmptyList.INSTANCE, Objects.requireNonNull(FrameRates.UNSPECIFIED), EmptySetHolder.INSTANCE,
                        EmptyList.INSTANCE, 0x0F80);
                Object checkResult;
                try {
                    // If verify returns normally, the set is supported. IllegalArgumentException
                    // or CameraAccessError marks it unsupported and is logged only when the tag is
                    // loggable at that level.
                    SessionChecks.verify(cameraInfo, sessionConfig, null);
                    checkResult = Boolean.TRUE;
                } catch (IllegalArgumentException | CameraAccessError e) {
                    if (JsonUtils.isLoggable(3, "CameraInfoInternal")) {
                        Log.d("CameraInfoInternal", "CameraInfoInternal.isSessionConfigSupported failed", e);
                    }
                    checkResult = Boolean.FALSE;
                }
                supported = checkResult;
            } catch (Throwable t) {
                // Any other throwable, including an Error, becomes a failure and is then treated
                // as unsupported, so the check itself never aborts the bind.
                supported = ResultKt.createFailure(t);
            }
            if (supported instanceof Failure) {
                supported = Boolean.FALSE;
            }

            Object binding;
            boolean supportsAllUseCases = ((Boolean) supported).booleanValue();

            if (supportsAllUseCases) {
                try {
                    // Binding may still reject the four use cases with IllegalArgumentException;
                    // the retry reinitialises the core and binds without image analysis.
                    binding = provider.bind(owner, finalSelector, previewUseCase, captureUseCase, videoUseCase,
                            imageAnalysis);
                } catch (IllegalArgumentException e) {
                    provider.core.ensureInitialized();
                    binding = provider.bind(owner, finalSelector, previewUseCase, captureUseCase, videoUseCase);
                }
            } else {
                binding = provider.bind(owner, finalSelector, previewUseCase, captureUseCase, videoUseCase);
            }
            cameraController.camera = (BoundCamera) binding;

            // The controller now references the capture use cases just bound; zoom resets to 1.0
            // and any pending focus is dropped for the new camera.
            cameraController.imageCapture = captureUseCase;
            cameraController.videoCapture = videoUseCase;
            cameraController.zoom.update(1.0f);
            cameraController.pendingFocus = null;

            BoundCamera camera = cameraController.camera;
            if (camera != null) {
                CameraInfoBase camInfoInternal = camera.getInfo();
                if (camInfoInternal != null) {
                    CameraDetails camInfo = (CameraDetails) camInfoInternal;
                    ObservableData zoomState2 = camInfo.controls.getZoomData();
                    if (zoomState2 != null) {
                        // holder is set before the fence, so the observer is fully built when
                        // registered under the same owner the cleanup above filtered on.
                        StateObserver observer = new StateObserver((byte) 1);
                        observer.holder = cameraController;
                        VarHandle.storeStoreFence();
                        zoomState2.observe(owner, observer);
                    }
                }
            }

        } catch (Exception e) {
            // Only Exception is caught, so an Error propagates out of run(); the user sees the
            // camera_open_failed string through the error sink.
            Log.w("YoCamera", "Camera binding failed", e);
            String message = cameraController.context.getString(R.string.camera_open_failed);
            message.getClass();
            handler.show(message);
        }
    }
}
