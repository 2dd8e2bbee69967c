// Stand-in for the camera device (its camera HAL and CameraX's camera2 back end): the host has no camera, and a
// capture on Robolectric's shadow camera session (ShadowCameraCaptureSessionImpl.capture) writes no image and calls
// no callback, so CameraX over it never gets a picture. This is a CameraX camera
// implementation (the served androidx.camera 1.5.3 core, ImageCapture, Preview and PreviewView run unchanged on it)
// with a back camera "0" and a front camera "1" whose still capture is the image file named by the system property
// host.camera.picture (read when the picture is taken, scaled to the capture size, handed over as a JPEG). Preview
// frames, focus, zoom and torch answer at once and do nothing. CameraX reads it through HostCamera.Provider, named
// in the manifest's MetadataHolderService entry as camera-camera2's manifest would name its own.
package host.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.CameraOrientationUtil;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class HostCamera implements CameraInternal {

    /** System property naming the image file a still capture returns. */
    public static final String PICTURE_PROPERTY = "host.camera.picture";

    /** Capture size when no picture is set (portrait 3:4). */
    private static final Size DEFAULT_SIZE = new Size(1080, 1440);

    /** CameraX reads its configuration here (manifest meta-data of MetadataHolderService). */
    public static final class Provider implements CameraXConfig.Provider {
        @Override
        public CameraXConfig getCameraXConfig() {
            return new CameraXConfig.Builder()
                    .setCameraFactoryProvider((context, threadConfig, limiter, timeout, config, calculator) ->
                            new Factory())
                    .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
                    .setUseCaseConfigFactoryProvider(context -> new ConfigFactory())
                    .build();
        }
    }

    private final String id;
    private final int lensFacing;
    private final LiveDataObservable<State> state = new LiveDataObservable<>();
    private final Info info;
    private final Control control = new Control();

    HostCamera(String id, int lensFacing) {
        this.id = id;
        this.lensFacing = lensFacing;
        this.info = new Info(this);
        state.postValue(State.CLOSED);
    }

    /** Size of the picture a capture returns: the picture file's size, else 1080 x 1440. */
    static Size pictureSize() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth > 0 && options.outHeight > 0) return new Size(options.outWidth, options.outHeight);
        }
        return DEFAULT_SIZE;
    }

    @Override
    public void open() {
        // Goes to OPEN at once; camera2 passes through OPENING and reaches OPEN only after the
        // device opens.
        state.postValue(State.OPEN);
    }

    @Override
    public void close() {
        state.postValue(State.CLOSED);
    }

    @Override
    public ListenableFuture<Void> release() {
        // Goes straight to RELEASED with a finished future; camera2 closes the device and passes
        // through RELEASING first.
        state.postValue(State.RELEASED);
        return Futures.immediateFuture(null);
    }

    @Override
    public Observable<State> getCameraState() {
        return state;
    }

    @Override
    public void attachUseCases(Collection<UseCase> useCases) {
        if (useCases.isEmpty()) return;
        open();
        for (UseCase useCase : useCases) useCase.onSessionStart();
    }

    @Override
    public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) useCase.onSessionStop();
    }

    @Override
    public CameraControlInternal getCameraControlInternal() {
        return control;
    }

    @Override
    public CameraInfoInternal getCameraInfoInternal() {
        return info;
    }

    @Override
    public void onUseCaseActive(UseCase useCase) {
    }

    @Override
    public void onUseCaseInactive(UseCase useCase) {
    }

    @Override
    public void onUseCaseUpdated(UseCase useCase) {
    }

    @Override
    public void onUseCaseReset(UseCase useCase) {
    }

    // ---- the cameras ----

    static final class Factory implements CameraFactory {
        private final Map<String, HostCamera> cameras = new LinkedHashMap<>();
        private final Coordinator coordinator = new Coordinator();

        Factory() {
            cameras.put("0", new HostCamera("0", CameraSelector.LENS_FACING_BACK));
            cameras.put("1", new HostCamera("1", CameraSelector.LENS_FACING_FRONT));
        }

        @Override
        public CameraInternal getCamera(String cameraId) {
            HostCamera camera = cameras.get(cameraId);
            if (camera == null) throw new IllegalArgumentException("no host camera " + cameraId);
            return camera;
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return new LinkedHashSet<>(cameras.keySet());
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            return coordinator;
        }

        @Override
        public Object getCameraManager() {
            return null;
        }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            List<CameraIdentifier> ids = new ArrayList<>();
            for (String id : cameras.keySet()) ids.add(CameraIdentifier.create(id));
            return new Observable<List<CameraIdentifier>>() {
                @Override
                public ListenableFuture<List<CameraIdentifier>> fetchData() {
                    return Futures.immediateFuture(ids);
                }

                @Override
                public void addObserver(Executor executor, Observer<? super List<CameraIdentifier>> observer) {
                    executor.execute(() -> observer.onNewData(ids));
                }

                @Override
                public void removeObserver(Observer<? super List<CameraIdentifier>> observer) {
                }
            };
        }

        @Override
        public void onCameraIdsUpdated(List<String> cameraIds) {
        }
    }

    /** One camera at a time; no concurrent mode. */
    static final class Coordinator implements CameraCoordinator {
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;
        private List<CameraInfo> active = new ArrayList<>();

        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return new ArrayList<>();
        }

        @Override
        public List<CameraInfo> getActiveConcurrentCameraInfos() {
            return active;
        }

        @Override
        public void setActiveConcurrentCameraInfos(List<CameraInfo> cameraInfos) {
            active = new ArrayList<>(cameraInfos);
        }

        @Override
        public String getPairedConcurrentCameraId(String cameraId) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return mode;
        }

        @Override
        public void setCameraOperatingMode(int cameraOperatingMode) {
            mode = cameraOperatingMode;
        }

        @Override
        public void addListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void removeListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    // ---- what the camera reports ----

    static final class Info implements CameraInfoInternal {
        private final HostCamera camera;
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
        private final MutableLiveData<ZoomState> zoom =
                new MutableLiveData<>(ImmutableZoomState.create(1f, 1f, 1f, 0f));
        private final MutableLiveData<CameraState> cameraState =
                new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));

        Info(HostCamera camera) {
            this.camera = camera;
        }

        @Override
        public String getCameraId() {
            return camera.id;
        }

        @Override
        public int getLensFacing() {
            return camera.lensFacing;
        }

        @Override
        public CameraSelector getCameraSelector() {
            return new CameraSelector.Builder().requireLensFacing(camera.lensFacing).build();
        }

        @Override
        public Object getCameraCharacteristics() {
            return null;
        }

        @Override
        public Object getPhysicalCameraCharacteristics(String physicalCameraId) {
            return null;
        }

        @Override
        public int getSensorRotationDegrees() {
            // Fixed at 0; camera2 reads the sensor orientation from the characteristics.
            return 0;
        }

        @Override
        public int getSensorRotationDegrees(int relativeRotation) {
            // With the sensor at 0, Surface.ROTATION_90 gives (0 - 90 + 360) % 360 = 270 on the
            // back camera and (0 + 90) % 360 = 90 on the front.
            return CameraOrientationUtil.getRelativeImageRotation(
                    CameraOrientationUtil.surfaceRotationToDegrees(relativeRotation), 0,
                    camera.lensFacing == CameraSelector.LENS_FACING_BACK);
        }

        @Override
        public boolean hasFlashUnit() {
            // Always true; camera2 reads whether a flash unit exists from the characteristics.
            return true;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public ExposureState getExposureState() {
            return new ExposureState() {
                @Override
                public int getExposureCompensationIndex() {
                    return 0;
                }

                @Override
                public Range<Integer> getExposureCompensationRange() {
                    return new Range<>(0, 0);
                }

                @Override
                public Rational getExposureCompensationStep() {
                    return Rational.ZERO;
                }

                @Override
                public boolean isExposureCompensationSupported() {
                    return false;
                }
            };
        }

        @Override
        public LiveData<CameraState> getCameraState() {
            // Stays OPEN whatever open, close and release post to the camera's own state; camera2
            // reports the current state here.
            return cameraState;
        }

        @Override
        public String getImplementationType() {
            return CameraInfo.IMPLEMENTATION_TYPE_UNKNOWN;
        }

        @Override
        public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
        }

        @Override
        public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
        }

        @Override
        public Quirks getCameraQuirks() {
            return new Quirks(new ArrayList<>());
        }

        @Override
        public EncoderProfilesProvider getEncoderProfilesProvider() {
            return EncoderProfilesProvider.EMPTY;
        }

        @Override
        public Timebase getTimebase() {
            return Timebase.UPTIME;
        }

        @Override
        public Set<Integer> getSupportedOutputFormats() {
            return new HashSet<>(Arrays.asList(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE));
        }

        @Override
        public List<Size> getSupportedResolutions(int format) {
            // Only the picture's size, for every format, so every stream gets that size; camera2
            // lists the stream configuration map's sizes.
            return new ArrayList<>(Collections.singletonList(pictureSize()));
        }

        @Override
        public List<Size> getSupportedHighResolutions(int format) {
            return new ArrayList<>();
        }

        @Override
        public Set<DynamicRange> getSupportedDynamicRanges() {
            return new HashSet<>(Collections.singletonList(DynamicRange.SDR));
        }

        @Override
        public boolean isHighSpeedSupported() {
            return false;
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
            return new HashSet<>();
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
            return new HashSet<>();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutions() {
            return new ArrayList<>();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) {
            return new ArrayList<>();
        }

        @Override
        public Rect getSensorRect() {
            // The picture's size; camera2 returns the sensor's active array size.
            Size size = pictureSize();
            return new Rect(0, 0, size.getWidth(), size.getHeight());
        }

        @Override
        public boolean isPreviewStabilizationSupported() {
            return false;
        }

        @Override
        public boolean isVideoStabilizationSupported() {
            return false;
        }
    }

    // ---- what the camera is told ----

    static final class Control implements CameraControlInternal {
        private int flashMode;

        @Override
        public int getFlashMode() {
            return flashMode;
        }

        @Override
        public void setFlashMode(int flashMode) {
            this.flashMode = flashMode;
        }

        @Override
        public void addZslConfig(SessionConfig.Builder sessionConfigBuilder) {
        }

        @Override
        public void clearZslConfig() {
        }

        @Override
        public void setZslDisabledByUserCaseConfig(boolean disabled) {
        }

        @Override
        public boolean isZslDisabledByByUserCaseConfig() {
            return true;
        }

        /** A still capture: each request's image reader receives the picture. */
        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs,
                int captureMode, int flashType) {
            // Calls only onCaptureStarted, never the completion or failure callbacks, and ignores
            // captureMode, flashType and the flash mode. Only surfaces of open Readers get the
            // picture, so without host.camera.picture no image arrives.
            List<Void> done = new ArrayList<>();
            for (CaptureConfig config : captureConfigs) {
                for (CameraCaptureCallback callback : config.getCameraCaptureCallbacks()) {
                    callback.onCaptureStarted(config.getId());
                }
                for (DeferrableSurface surface : config.getSurfaces()) {
                    Reader reader = Reader.of(surface);
                    if (reader != null) reader.capture();
                }
                done.add(null);
            }
            return Futures.immediateFuture(done);
        }

        @Override
        public SessionConfig getSessionConfig() {
            return SessionConfig.defaultEmptySessionConfig();
        }

        @Override
        public void addInteropConfig(Config config) {
        }

        @Override
        public void clearInteropConfig() {
        }

        @Override
        public Config getInteropConfig() {
            return OptionsBundle.emptyBundle();
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            // Succeeds without touching the torch LiveData, which stays OFF; camera2 sets it ON or
            // OFF.
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            // Reports focus success at once with no metering; camera2 runs the focus and metering
            // sequence first.
            return Futures.immediateFuture(FocusMeteringResult.create(true));
        }

        @Override
        public ListenableFuture<Void> cancelFocusAndMetering() {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            // Succeeds for any ratio while the zoom stays at 1; camera2 fails with
            // IllegalArgumentException outside its range, here 1 to 1.
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linearZoom) {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Integer> setExposureCompensationIndex(int value) {
            // Succeeds with 0 though compensation is reported unsupported; camera2 fails the
            // future with IllegalArgumentException then.
            return Futures.immediateFuture(0);
        }
    }

    // ---- stream sizes and use case defaults ----

    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size,
                StreamUseCase streamUseCase) {
            return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW,
                    streamUseCase);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
                List<AttachedSurfaceInfo> existingSurfaces,
                Map<UseCaseConfig<?>, List<Size>> newUseCaseConfigsSupportedSizeMap,
                boolean isPreviewStabilizationOn, boolean hasVideoCapture, boolean isFeatureComboInvocation,
                boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> entry : newUseCaseConfigsSupportedSizeMap.entrySet()) {
                List<Size> sizes = entry.getValue();
                // Takes each use case's first offered size, or the picture's size when none, with
                // no check that streams fit together; camera2 searches supported surface
                // combinations.
                Size size = sizes == null || sizes.isEmpty() ? pictureSize() : sizes.get(0);
                specs.put(entry.getKey(), StreamSpec.builder(size).build());
            }
            Map<AttachedSurfaceInfo, StreamSpec> attached = new HashMap<>();
            for (AttachedSurfaceInfo info : existingSurfaces) {
                attached.put(info, info.toStreamSpec(info.getImplementationOptions()));
            }
            return new SurfaceStreamSpecQueryResult(specs, attached, 30);
        }

        @Override
        public void onCamerasUpdated(List<String> cameraIds) {
        }
    }

    /** Option unpackers every use case needs, and the host image reader for ImageCapture. */
    static final class ConfigFactory implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType captureType, int captureMode) {
            MutableOptionsBundle options = MutableOptionsBundle.create();
            options.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig());
            options.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, config, builder) -> {
            });
            options.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig());
            options.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> {
            });
            if (captureType == CaptureType.IMAGE_CAPTURE) {
                // ImageCapture takes its reader from this provider, so captures reach Reader;
                // camera2 leaves the option unset and ImageCapture builds an Android ImageReader.
                ImageReaderProxyProvider readers = (width, height, format, queueDepth, usage) ->
                        new Reader(width, height, format, queueDepth);
                options.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readers);
            }
            return OptionsBundle.from(options);
        }
    }

    // ---- the still capture's image reader and image ----

    static final class Reader implements ImageReaderProxy {
        private static final List<Reader> OPEN = new CopyOnWriteArrayList<>();

        private final int width;
        private final int height;
        private final int format;
        private final int maxImages;
        /**
         * A bare Surface with nothing behind it; this reader gets images only from capture().
         */
        private final Surface surface = new Surface();
        private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        Reader(int width, int height, int format, int maxImages) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.maxImages = maxImages;
            OPEN.add(this);
        }

        static Reader of(DeferrableSurface deferrableSurface) {
            ListenableFuture<Surface> future = deferrableSurface.getSurface();
            // A surface not yet ready, or one that failed, matches no reader; the lookup is by
            // identity among readers still open.
            if (!future.isDone()) return null;
            Surface target;
            try {
                target = future.get();
            } catch (Exception e) {
                return null;
            }
            for (Reader reader : OPEN) {
                if (reader.surface == target) return reader;
            }
            return null;
        }

        /** Queues the picture file as a JPEG of this reader's size and tells the listener. */
        void capture() {
            String path = System.getProperty(PICTURE_PROPERTY);
            Bitmap picture = path == null ? null : BitmapFactory.decodeFile(path);
            // Property unset or file undecodable means no image and no listener call. A 4000 x
            // 3000 file under a 1080 x 1440 reader is scaled to 1080 x 1440, losing its 4:3 shape.
            if (picture == null) return;
            if (picture.getWidth() != width || picture.getHeight() != height) {
                picture = Bitmap.createScaledBitmap(picture, width, height, true);
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
            synchronized (this) {
                // The queue has no bound; an Android ImageReader throws IllegalStateException once
                // maxImages images are held.
                images.add(new Image(width, height, jpeg.toByteArray()));
            }
            OnImageAvailableListener l = listener;
            Executor e = executor;
            if (l != null && e != null) e.execute(() -> l.onImageAvailable(this));
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            ImageProxy last = null;
            while (!images.isEmpty()) {
                if (last != null) last.close();
                last = images.poll();
            }
            return last;
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            return images.poll();
        }

        @Override
        public void close() {
            OPEN.remove(this);
            surface.release();
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return format;
        }

        @Override
        public int getMaxImages() {
            return maxImages;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public void clearOnImageAvailableListener() {
            listener = null;
            executor = null;
        }
    }

    static final class Image implements ImageProxy {
        private final int width;
        private final int height;
        private final byte[] jpeg;
        private final long timestamp = SystemClock.uptimeMillis() * 1_000_000L;
        private Rect cropRect;

        Image(int width, int height, byte[] jpeg) {
            this.width = width;
            this.height = height;
            this.jpeg = jpeg;
            this.cropRect = new Rect(0, 0, width, height);
        }

        /**
         * Does nothing; closing a real ImageProxy releases its image to the reader and tells close
         * listeners.
         */
        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, width, height) : new Rect(rect);
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return new PlaneProxy[]{new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(jpeg);
                }
            }};
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public TagBundle getTagBundle() {
                    return TagBundle.emptyBundle();
                }

                @Override
                public long getTimestamp() {
                    return timestamp;
                }

                @Override
                public int getRotationDegrees() {
                    return 0;
                }

                @Override
                public void populateExifData(ExifData.Builder exifBuilder) {
                }
            };
        }

        @Override
        public android.media.Image getImage() {
            return null;
        }
    }
}
