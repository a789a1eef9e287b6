/*
 * Serves two roles over the same fields. As a pool it hands out 65536-byte chunks: acquire pops a
 * free one or allocates one, release pushes a linked run back, and trim, also run by setBudget
 * when the budget falls, drops free chunks beyond what the budget leaves after outstanding ones.
 * These four are synchronized and share freeCount, outstanding and the pool array. createEncoder
 * instead reads name, budget, outstanding and freeCount as output path, width, height and quality.
 * It picks the platform HEIC encoder or a tiled HEVC fallback, configures it, then builds EGL, a
 * shader program and a texture for its input surface.
 */
package unnamed;

import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HeifEncoderPool {
    /**
     * In the pool, trim turns this byte budget into a count of 65536-byte chunks; createEncoder
     * reads it as the image width.
     */
    public int budget;
    /**
     * trim compares chunk arrays against this as a byte array; createEncoder reads it as the
     * output file path.
     */
    public Serializable name;
    /**
     * Counts chunks handed out by acquire and not yet returned by release; createEncoder reads it
     * as the image height.
     */
    public int outstanding;
    /**
     * Number of reusable chunks at the front of the pool array, which is also the next push index;
     * createEncoder reads it as quality, 0 to 100.
     */
    public int freeCount;
    /**
     * Holds a Chunk array when pooling, or the PoolStore set by the constructor, which
     * createEncoder passes to its warning log.
     */
    public Object pool;

    public HeifEncoderPool(int budget, int outstanding, String name) {
        // freeCount starts at 100, which createEncoder takes as the default quality.
        this.freeCount = 100;
        PoolStore poolStore = new PoolStore((byte)1);
        // The fence orders the PoolStore's construction before it is stored in pool.
        VarHandle.storeStoreFence();
        this.pool = poolStore;
        this.name = name;
        this.budget = budget;
        this.outstanding = outstanding;
    }

    /**
     * Counts the chunk as outstanding before choosing it. Free chunks are reused last-in
     * first-out; otherwise a fresh 64 KiB chunk with size 0 is made.
     */
    public synchronized Chunk acquire() {
        ++this.outstanding;
        Chunk chunk;
        if (this.freeCount > 0) {
            // Pops the top free entry and clears its slot so the pool keeps no reference to a
            // chunk in use. getClass throws if that slot was null.
            chunk = ((Chunk[]) this.pool)[--this.freeCount];
            chunk.getClass();

            ((Chunk[]) this.pool)[this.freeCount] = null;
        } else {
            byte[] bytes = new byte[65536];
            chunk = new Chunk();
            chunk.bytes = bytes;
            chunk.size = 0;
            VarHandle.storeStoreFence();

            // Grows the array once outstanding exceeds its length, so release always has room to
            // push every chunk back. With length 100, the 101st outstanding chunk doubles it to
            // 200.
            if (this.outstanding > ((Chunk[]) this.pool).length) {
                this.pool = Arrays.copyOf((Chunk[]) this.pool, ((Chunk[]) this.pool).length << 1);
            }
        }

        return chunk;
    }

    /**
     * Returns null after cleanup for each setup failure it detects. It throws IOException from
     * fallback codec creation or from the muxer; a failure creating the HEIC codec is caught
     * instead.
     */
    public HeifEncoder createEncoder() throws IOException {
        String fileName = (String)this.name;
        int width = this.budget;
        int height = this.outstanding;
        int quality = this.freeCount;
        // pool must hold a PoolStore here; it is used only in the warning when no encoder is
        // found.
        PoolStore poolStore = (PoolStore) this.pool;
        HeifEncoder encoder = new HeifEncoder();
        encoder.callback = new Callback();
        encoder.released = new AtomicBoolean(false);
        encoder.pending = new ArrayList<>();
        encoder.mode = 2;
        encoder.ready = true;
        // This thread's looper serves encoder.handler and the codec callbacks; each null return
        // after the input check quits it.
        HandlerThread thread = new HandlerThread("HeifEncoderThread", -2);
        thread.start();
        Looper looper = thread.getLooper();
        encoder.handler = new Handler(looper);
        // callback1 points back to encoder and becomes the ImageEncoder's callback.
        Callback callback1 = new Callback();
        callback1.encoder = encoder;
        VarHandle.storeStoreFence();

        String mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
        boolean tiled;
        ImageEncoder imageEncoder = new ImageEncoder();
        imageEncoder.pendingInputs = new ArrayList<>();
        imageEncoder.pendingOutputs = new ArrayList<>();
        imageEncoder.freeInputs = new ArrayList<>();
        imageEncoder.transform = new float[16];
        imageEncoder.stopped = new AtomicBoolean(false);
        boolean primary = true;
        // Negative sizes or a quality outside 0 to 100 go to Check2.fail.
        if (width >= 0 && height >= 0 && quality >= 0 && quality <= 100) {
            imageEncoder.format = "HEIC";
            // These static tile limits are written on every call and read by the fallback search
            // and the grid sizing below.
            ImageEncoder.MAX_TILE_WIDTH = 512;
            ImageEncoder.MAX_TILE_HEIGHT = 512;
            ImageEncoder.TILE_ALIGNMENT = 32;
            ImageEncoder.BITRATE_SCALE = 0.25;

            MediaCodecInfo.CodecCapabilities codecCapabilities;
            try {
                // Tries the platform HEIC encoder first. If it cannot take the full width and
                // height, it is released and the thrown Exception sends control to the HEVC
                // fallback; any failure while creating it does the same.
                imageEncoder.codec = MediaCodec.createEncoderByType("image/vnd.android.heic");
                codecCapabilities = imageEncoder.codec.getCodecInfo().getCapabilitiesForType("image/vnd.android.heic");

                if (!codecCapabilities
                        .getVideoCapabilities()
                        .isSizeSupported(width, height)) {


                    imageEncoder.codec.release();

                    imageEncoder.codec = null;
                    throw new Exception();

                }
                // The primary path always marks tiled, so the tile keys below are added to its
                // format too.
                tiled = true;
            } catch (Exception e) {
                // Scans every regular codec for an HEVC encoder that handles one 512 by 512 tile.
                // It takes the first that supports constant-quality mode and stops there, or else
                // keeps the first capable one.
                MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
                MediaCodecInfo[] codecInfos = codecList.getCodecInfos();

                String softwareEncoderName = null;
                String hardwareEncoderName = null;
                String bestEncoderName = null;

                for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                    if (mediaCodecInfo.isEncoder()) {
                        MediaCodecInfo.CodecCapabilities capabilities;
                        try {
                            capabilities = mediaCodecInfo.getCapabilitiesForType("video/hevc");
                        } catch (IllegalArgumentException e1) {
                            continue;
                        }

                        if (capabilities.getVideoCapabilities().isSizeSupported(ImageEncoder.MAX_TILE_WIDTH, ImageEncoder.MAX_TILE_HEIGHT)) {
                            boolean hardwareAccelerated = mediaCodecInfo.isHardwareAccelerated();
                            if (capabilities.getEncoderCapabilities().isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ)) {
                                bestEncoderName = mediaCodecInfo.getName();
                                break;
                            }

                            if (bestEncoderName == null) {
                                bestEncoderName = mediaCodecInfo.getName();
                            }

                            if (hardwareAccelerated && hardwareEncoderName == null) {
                                hardwareEncoderName = mediaCodecInfo.getName();
                            }

                            if (!hardwareAccelerated && softwareEncoderName == null) {
                                softwareEncoderName = mediaCodecInfo.getName();
                            }
                        }
                    }
                }

                // With no capable encoder, the handler thread is stopped and null returned before
                // any fallback codec is created.
                if (bestEncoderName == null) {
                    ErrorLog.warn("Cannot find capable encoder with the current encoder preference: ", poolStore);
                    thread.quitSafely();
                    return null;
                }
                primary = false;

                imageEncoder.codec = MediaCodec.createByCodecName(bestEncoderName);

                codecCapabilities = imageEncoder.codec.getCodecInfo().getCapabilitiesForType("video/hevc");

                // Tiling is needed when the image is larger than one tile in either direction, or
                // when the chosen codec rejects the full size. A 400 by 300 image the codec
                // accepts stays untiled.
                tiled = width > ImageEncoder.MAX_TILE_WIDTH || height > ImageEncoder.MAX_TILE_HEIGHT;
                tiled |= !codecCapabilities
                        .getVideoCapabilities()
                        .isSizeSupported(width, height);
            }
            imageEncoder.status = 2;
            imageEncoder.callback = callback1;

            Looper looper1 = encoder.handler.getLooper();
            // Falls back to a new handler thread if encoder's looper is null.
            if (looper1 == null) {
                HandlerThread thread1 = new HandlerThread("HeifEncoderThread", -2);
                thread1.start();
                looper1 = thread1.getLooper();
            }

            imageEncoder.handler = new Handler(looper1);

            imageEncoder.width = width;
            imageEncoder.height = height;

            imageEncoder.tiled = tiled;

            int tileWidth;
            int tileHeight;
            int gridRows;
            int gridCols;
            // Grid counts round up. A 1200 by 700 image with 512 tiles gives (1200+511)/512 = 3
            // columns and (700+511)/512 = 2 rows.
            if (tiled) {
                tileWidth = ImageEncoder.MAX_TILE_WIDTH;
                tileHeight = ImageEncoder.MAX_TILE_HEIGHT;
                gridRows = (height + tileHeight - 1) / tileHeight;
                gridCols = (width + tileWidth - 1) / tileWidth;
            } else {
                // Untiled width rounds up to the 32-pixel alignment, so 500 becomes 512, while
                // height stays exact.
                tileWidth = (width + ImageEncoder.TILE_ALIGNMENT - 1) / ImageEncoder.TILE_ALIGNMENT * ImageEncoder.TILE_ALIGNMENT;
                tileHeight = height;
                gridRows = 1;
                gridCols = 1;
            }

            MediaFormat outputFormat;
            // The HEIC codec is configured for the full image, and the fallback codec for one
            // tile's size.
            if (primary) {
                outputFormat = MediaFormat.createVideoFormat("image/vnd.android.heic", width, height);
            } else {
                if (imageEncoder.format.equals("AVIF")) {
                    mime = MediaFormat.MIMETYPE_VIDEO_AV1;
                }

                outputFormat = MediaFormat.createVideoFormat(mime, tileWidth, tileHeight);
            }

            if (tiled) {
                outputFormat.setInteger("tile-width", tileWidth);
                outputFormat.setInteger("tile-height", tileHeight);
                outputFormat.setInteger("grid-cols", gridCols);
                outputFormat.setInteger("grid-rows", gridRows);
            }

            // On the primary path the stored geometry is the whole image as one tile. The locals
            // are reset too, so tileCount is 1 and tileRect covers the full image.
            if (primary) {
                imageEncoder.tileWidth = width;
                imageEncoder.tileHeight = height;
                imageEncoder.gridRows = 1;
                imageEncoder.gridCols = 1;
                tileWidth = width;
                tileHeight = height;
                gridRows = 1;
                gridCols = 1;
            } else {
                imageEncoder.tileWidth = tileWidth;
                imageEncoder.tileHeight = tileHeight;
                imageEncoder.gridRows = gridRows;
                imageEncoder.gridCols = gridCols;
            }

            // frame-rate is set to tileCount, so the 3 by 2 grid above gives 6; more than one tile
            // also raises operating-rate to 120.
            int tileCount = gridRows * gridCols;

            MediaCodecInfo.EncoderCapabilities encoderCapabilities;
            imageEncoder.tileCount = tileCount;
            // An i-frame interval of 0 asks for every frame to be a key frame.
            outputFormat.setInteger("i-frame-interval", 0);
            outputFormat.setInteger("color-format", 2130708361);

            outputFormat.setInteger("color-standard", 4);
            outputFormat.setInteger("color-transfer", 3);
            outputFormat.setInteger("frame-rate", tileCount);
            if (tileCount > 1) {
                outputFormat.setInteger("operating-rate", 120);
            } else {
                outputFormat.setInteger("operating-rate", 30);
            }
            encoderCapabilities = codecCapabilities.getEncoderCapabilities();
            // Prefers constant-quality mode, mapping quality linearly into the codec's range. With
            // a range of 10 to 90 and quality 50, (90-10)*50/100+10 = 50.
            if (encoderCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ)) {
                Log.d("EncoderBase", "Setting bitrate mode to constant quality");
                Range<Integer> qualityRange = encoderCapabilities.getQualityRange();

                Log.d("EncoderBase", "Quality range: " + qualityRange);
                outputFormat.setInteger("bitrate-mode", MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ);

                outputFormat.setInteger("quality",
                        (int) ((qualityRange.getUpper() - qualityRange.getLower()) * quality / 100.0D + qualityRange.getLower()));
            } else {
                int bitrateMode;
                int bitrate;
                if (encoderCapabilities.isBitrateModeSupported(MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR)) {
                    Log.d("EncoderBase", "Setting bitrate mode to constant bitrate");
                    bitrateMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
                } else {
                    Log.d("EncoderBase", "Setting bitrate mode to variable bitrate");
                    bitrateMode = MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
                }
                outputFormat.setInteger("bitrate-mode", bitrateMode);

                // Without constant quality, the bitrate is width*height*1.5*8*0.25 scaled by
                // quality, then clamped to the codec's supported range. A 1000 by 1000 image at
                // quality 50 gives 1,500,000.
                bitrate = (int) (width * height * 1.5D * 8.0D * ImageEncoder.BITRATE_SCALE * quality / 100.0D);

                outputFormat.setInteger("bitrate", codecCapabilities.getVideoCapabilities().getBitrateRange().clamp(bitrate));
            }
            // tileRect spans one tile, or the full image on the primary path.
            imageEncoder.tileRect = new Rect(0, 0, tileWidth, tileHeight);
            imageEncoder.scratchRect = new Rect();
            // The callback has to be set before configure for MediaCodec to run asynchronously;
            // its events are posted on imageEncoder.handler.
            imageEncoder.codec.setCallback(new CodecCallback(imageEncoder), imageEncoder.handler);
            imageEncoder.codec.configure(outputFormat, null, null, 1);
            // The input surface comes from the configured codec, which is not started here; EGL
            // renders into it below.
            Surface inputSurface = imageEncoder.codec.createInputSurface();
            InputState n = new InputState();
            n.encoder = imageEncoder;
            n.startUs = -1L;
            n.endUs = -1L;
            n.minUs = -1L;
            n.maxUs = -1L;
            n.deadlineUs = -1L;
            n.ready = true;
            VarHandle.storeStoreFence();
            imageEncoder.inputState = n;
            // manager keeps the EGL display, context and window surface in first, second and
            // third, and the codec's input surface in fourth. Each EGL slot starts at its "no"
            // value so releaseSetup can tell what was created.
            AppDiagnosticsManager manager = new AppDiagnosticsManager((byte)6);
            manager.first = EGL14.EGL_NO_DISPLAY;
            manager.second = EGL14.EGL_NO_CONTEXT;
            manager.third = EGL14.EGL_NO_SURFACE;
            int[] numConfigs = new int[1];
            EGLConfig[] configs = new EGLConfig[1];

            inputSurface.getClass();

            manager.fourth = inputSurface;
            manager.first = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            // Each EGL stage that fails logs, tears down through releaseSetup and returns null:
            // display lookup, initialization, config choice, context creation, then window
            // surface.
            if (!Objects.equals(manager.first, EGL14.EGL_NO_DISPLAY)) {
                int[] version = new int[2];

                boolean success = EGL14.eglInitialize((EGLDisplay) manager.first, version, 0, version, 1);
                if (success) {
                    int[] attributeList = new int[]{EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 0, EGL14.EGL_RENDERABLE_TYPE, 4, 12610, 1, EGL14.EGL_NONE};
                    // Asks for one config with 8-bit red, green and blue and an alpha size of 0,
                    // written to configs[0].
                    success = EGL14.eglChooseConfig((EGLDisplay) manager.first, attributeList, 0, configs, 0, 1, numConfigs, 0);
                    if (success) {
                        int[] contextAttributes = new int[]{12440, 2, EGL14.EGL_NONE};
                        manager.second = EGL14.eglCreateContext((EGLDisplay) manager.first, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
                        AppDiagnosticsManager.checkEglError("eglCreateContext");
                        if ((EGLContext) manager.second == null) {
                            ErrorLogger.error("null context");
                            releaseSetup(thread, imageEncoder.codec, inputSurface, manager);
                            return null;
                        }

                        int[] surfaceAttributes = new int[]{EGL14.EGL_NONE};
                        manager.third = EGL14.eglCreateWindowSurface((EGLDisplay) manager.first, configs[0], (Surface) manager.fourth, surfaceAttributes, 0);
                        // A failed window surface is retried once with the same attributes before
                        // giving up.
                        if (manager.third == null || ((EGLSurface) manager.third).equals(EGL14.EGL_NO_SURFACE)) {
                            surfaceAttributes = new int[]{EGL14.EGL_NONE};
                            manager.third = EGL14.eglCreateWindowSurface((EGLDisplay) manager.first, configs[0], (Surface) manager.fourth, surfaceAttributes, 0);
                        }

                        AppDiagnosticsManager.checkEglError("eglCreateWindowSurface");
                        if (manager.third == null || ((EGLSurface) manager.third).equals(EGL14.EGL_NO_SURFACE)) {
                            ErrorLogger.error("surface was null");
                            releaseSetup(thread, imageEncoder.codec, inputSurface, manager);
                            return null;
                        }
                        int[] width1 = new int[1];
                        EGL14.eglQuerySurface((EGLDisplay) manager.first, (EGLSurface) manager.third, 12375, width1, 0);
                        int[] height1 = new int[1];
                        EGL14.eglQuerySurface((EGLDisplay) manager.first, (EGLSurface) manager.third, 12374, height1, 0);

                        imageEncoder.eglManager = manager;
                        // The context must be current on this thread for the shader, program and
                        // texture calls below.
                        manager.makeCurrent();
                        Object defaultValue = TextureDrawer.defaultValue;
                        ShaderProgram program = new ShaderProgram();
                        program.sentinel = 3553;
                        // programId stays 0 if either shader fails to compile, and a failed link
                        // logs the info log, deletes the program and resets it to 0. So the single
                        // check after this covers every case.
                        int vertexShader = ShaderProgram.compileShader(35633, "uniform mat4 uMVPMatrix;\nuniform mat4 uTexMatrix;\nattribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = uMVPMatrix * aPosition;\n    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n}\n");
                        int programId = 0;
                        if (vertexShader != 0) {
                            int fragmentShader;
                            fragmentShader = ShaderProgram.compileShader(35632, "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D sTexture;\nvoid main() {\n    gl_FragColor = texture2D(sTexture, vTextureCoord);\n}\n");
                            if (fragmentShader != 0) {
                                programId = GLES20.glCreateProgram();
                                ShaderProgram.checkGlError("glCreateProgram");
                                if (programId == 0) {
                                    Log.e("Texture2dProgram", "Could not create program");
                                }

                                GLES20.glAttachShader(programId, vertexShader);
                                ShaderProgram.checkGlError("glAttachShader");
                                GLES20.glAttachShader(programId, fragmentShader);
                                ShaderProgram.checkGlError("glAttachShader");
                                GLES20.glLinkProgram(programId);
                                int[] programStatus = new int[1];
                                GLES20.glGetProgramiv(programId, 35714, programStatus, 0);
                                if (programStatus[0] != 1) {
                                    Log.e("Texture2dProgram", "Could not link program: ");
                                    Log.e("Texture2dProgram", GLES20.glGetProgramInfoLog(programId));
                                    GLES20.glDeleteProgram(programId);
                                    programId = 0;
                                }
                            }
                        }

                        program.programId = programId;
                        if (program.programId == 0) {
                            ErrorLogger.error("Unable to create program");
                            // The context is released from this thread before teardown.
                            manager.makeNothingCurrent();
                            releaseSetup(thread, imageEncoder.codec, inputSurface, manager);
                            return null;
                        }
                        // Looks up the attribute and uniform handles the program exposes, passing
                        // each to checkLocation.
                        program.positionLocation = GLES20.glGetAttribLocation(programId, "aPosition");
                        ShaderProgram.checkLocation(program.positionLocation, "aPosition");
                        program.texCoordLocation = GLES20.glGetAttribLocation(program.programId, "aTextureCoord");
                        ShaderProgram.checkLocation(program.texCoordLocation, "aTextureCoord");
                        program.mvpLocation = GLES20.glGetUniformLocation(program.programId, "uMVPMatrix");
                        ShaderProgram.checkLocation(program.mvpLocation, "uMVPMatrix");
                        program.texMatrixLocation = GLES20.glGetUniformLocation(program.programId, "uTexMatrix");
                        ShaderProgram.checkLocation(program.texMatrixLocation, "uTexMatrix");
                        TextureDrawer textureDrawer = new TextureDrawer();

                        // Eight floats at 4 bytes each fill the 32-byte direct buffer in native
                        // order. It is rewound to position 0 so reads start from the first vertex
                        // value.
                        float[] vertices = new float[8];
                        textureDrawer.vertices = vertices;
                        ByteBuffer buffer = ByteBuffer.allocateDirect(32);
                        buffer.order(ByteOrder.nativeOrder());
                        FloatBuffer vertexBuffer = buffer.asFloatBuffer();
                        vertexBuffer.put(vertices);
                        ((Buffer) vertexBuffer).position(0);
                        textureDrawer.vertexBuffer = vertexBuffer;
                        textureDrawer.program = program;
                        textureDrawer.width = width;
                        textureDrawer.height = height;
                        VarHandle.storeStoreFence();
                        imageEncoder.textureDrawer = textureDrawer;
                        int[] textures = new int[1];

                        // Creates the texture the encoder draws from, setting four texture
                        // parameters on it.
                        GLES20.glGenTextures(1, textures, 0);
                        ShaderProgram.checkGlError("glGenTextures");
                        int id = textures[0];
                        GLES20.glBindTexture(3553, id);
                        ShaderProgram.checkGlError("glBindTexture " + id);
                        GLES20.glTexParameterf(3553, 10241, 9728.0F);
                        GLES20.glTexParameterf(3553, 10240, 9728.0F);
                        GLES20.glTexParameteri(3553, 10242, 33071);
                        GLES20.glTexParameteri(3553, 10243, 33071);
                        ShaderProgram.checkGlError("glTexParameter");
                        imageEncoder.textureId = id;
                        // Leaves no context current on this thread once setup is done.
                        imageEncoder.eglManager.makeNothingCurrent();
                        VarHandle.storeStoreFence();
                        // The fences publish the fully built imageEncoder and muxer before encoder
                        // is returned. A null name gives the muxer a null FileDescriptor.
                        encoder.imageEncoder = imageEncoder;
                        encoder.phase = 1;
                        encoder.muxer = fileName != null ? new MediaMuxer(fileName, 3) : new MediaMuxer((FileDescriptor)null, 3);
                        VarHandle.storeStoreFence();
                        return encoder;
                    } else {
                        ErrorLogger.error("unable to find RGB888+recordable ES2 EGL config");
                        releaseSetup(thread, imageEncoder.codec, inputSurface, manager);
                        return null;
                    }
                } else {
                    // Clearing first stops releaseSetup from destroying anything on, or
                    // terminating, a display that failed to initialize.
                    manager.first = null;
                    ErrorLogger.error("unable to initialize EGL14");
                    releaseSetup(thread, imageEncoder.codec, inputSurface, manager);
                    return null;
                }
            } else {
                ErrorLogger.error("unable to get EGL14 display");
                releaseSetup(thread, imageEncoder.codec, inputSurface, manager);
                return null;
            }
        } else {
            Check2.fail("invalid encoder inputs");
            return null;
        }
    }

    /**
     * Pushes each chunk at freeCount and decrements outstanding. The walk stops at the end of the
     * list or at the first later node whose chunk is null; a null chunk in the first node throws.
     */
    public synchronized void release(ChunkNode node) {
        while(node != null) {
            Chunk[] chunks = (Chunk[]) this.pool;
            int index = this.freeCount++;
            Chunk chunk = (Chunk)node.chunk;
            chunk.getClass();
            chunks[index] = chunk;
            --this.outstanding;
            node = (ChunkNode)node.next;
            if (node == null || (Chunk)node.chunk == null) {
                node = null;
            }
        }
    }

    /**
     * Only a lower budget triggers trim, so raising it keeps the existing free chunks.
     */
    public synchronized void setBudget(int newBudget) {
        boolean shrinking = newBudget < this.budget;
        this.budget = newBudget;
        if (shrinking) {
            this.trim();
        }
    }

    public synchronized void trim() {
        // The free chunks allowed are the budget in chunks minus those outstanding, never below
        // zero. A budget of 655360 with 4 outstanding allows 6, so 9 free chunks are cut to 6.
        int targetFree = Math.max(0, Constants.ceilDivide(this.budget, 65536) - this.outstanding);
        if (targetFree >= this.freeCount) {
            return;
        }
        int i;
        int j;
        // When name holds a shared byte array, chunks backed by it are never dropped.
        if ((byte[]) this.name != null) {
            i = 0;

            // Move chunks backed by the shared array to the front of the pool.
            int rightIndex = this.freeCount - 1;
            // Two pointers work from each end: i skips shared chunks from the left, rightIndex
            // skips other chunks from the right, and mismatched pairs swap. At the end, i counts
            // the shared chunks among the free ones.
            while (i <= rightIndex) {
                Chunk chunk = ((Chunk[]) this.pool)[i];
                chunk.getClass();

                if (chunk.bytes == (byte[]) this.name) {
                    ++i;
                    continue;
                }

                Chunk other = ((Chunk[]) this.pool)[rightIndex];
                other.getClass();

                if (other.bytes != (byte[]) this.name) {
                    --rightIndex;
                    continue;
                }

                ((Chunk[]) this.pool)[i] = other;
                ((Chunk[]) this.pool)[rightIndex] = chunk;
                --rightIndex;
                ++i;
            }

            // Keeps at least all shared chunks, and returns early if that covers every free slot.
            targetFree = Math.max(targetFree, i);
            if (targetFree >= this.freeCount) {
                return;
            }
        }

        // Nulls the dropped tail so those chunks are no longer referenced.
        for(j = this.freeCount - 1; j >= targetFree; --j) {
            ((Chunk[])this.pool)[j] = null;
        }

        this.freeCount = targetFree;
    }

    /**
     * The no-argument constructor leaves pool null and every count at zero.
     */
    public HeifEncoderPool() {}

    /**
     * Tears down whatever setup was made, surface before context. It destroys the EGL surface and
     * context only if they are not the "no" values, terminates the display, then releases the
     * Surface and codec and quits the handler thread. Null manager, surface or codec is skipped,
     * but thread must not be null.
     */
    private static void releaseSetup(HandlerThread thread, MediaCodec codec, Surface surface, AppDiagnosticsManager manager) {
        Object display = manager != null ? manager.first : null;
        if (display != null && !EGL14.EGL_NO_DISPLAY.equals(display)) {
            if (manager.third != null && !EGL14.EGL_NO_SURFACE.equals(manager.third)) {
                EGL14.eglDestroySurface((EGLDisplay) display, (EGLSurface) manager.third);
            }
            if (manager.second != null && !EGL14.EGL_NO_CONTEXT.equals(manager.second)) {
                EGL14.eglDestroyContext((EGLDisplay) display, (EGLContext) manager.second);
            }
            EGL14.eglTerminate((EGLDisplay) display);
        }
        if (surface != null) {
            surface.release();
        }
        if (codec != null) {
            codec.release();
        }
        thread.quitSafely();
    }
}
