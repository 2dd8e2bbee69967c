// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetectorOptions (not served anywhere reachable): the builder
// calls the app makes. Of these the stand-in detector uses the executor, tracking and the minimum face size; the
// performance and landmark modes are kept but change nothing (the cascade finds face boxes only).
package com.google.mlkit.vision.face;

import java.util.concurrent.Executor;

/**
 * Unlike ML Kit's options, there are no contour or classification settings, and only one landmark
 * and one performance constant are declared.
 */
public class FaceDetectorOptions {

    public static final int LANDMARK_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int performanceMode;
    final int landmarkMode;
    final Executor executor;
    final boolean trackingEnabled;
    final float minFaceSize;

    private FaceDetectorOptions(Builder b) {
        performanceMode = b.performanceMode;
        landmarkMode = b.landmarkMode;
        executor = b.executor;
        trackingEnabled = b.trackingEnabled;
        minFaceSize = b.minFaceSize;
    }

    public static class Builder {
        private int performanceMode = 1;
        private int landmarkMode = 1;
        private Executor executor;
        private boolean trackingEnabled;
        private float minFaceSize = 0.1f;

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        /** Where detection runs; without one it runs on a background thread of the detector's own. */
        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        /** Gives each face a tracking id; this stand-in numbers the faces of an image from left to right. */
        public Builder enableTracking() {
            this.trackingEnabled = true;
            return this;
        }

        /** Smallest face to find, as its width over the image width. */
        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
