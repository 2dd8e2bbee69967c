// Stand-in for MediaPipe's com.google.mediapipe.solutions.facemesh.FaceMeshOptions (no MediaPipe is served anywhere
// reachable): the builder calls the app makes. refineLandmarks gives 478 landmarks instead of 468; the static-image and
// GPU settings are kept but change nothing in the stand-in.
package com.google.mediapipe.solutions.facemesh;

public class FaceMeshOptions {

    private final boolean staticImageMode;
    private final boolean refineLandmarks;
    private final boolean runOnGpu;

    private FaceMeshOptions(Builder b) {
        staticImageMode = b.staticImageMode;
        refineLandmarks = b.refineLandmarks;
        runOnGpu = b.runOnGpu;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean refineLandmarks() {
        return refineLandmarks;
    }

    /**
     * MediaPipe's builder also sets maxNumFaces and the minimum detection and tracking
     * confidences; this one has only these three setters.
     */
    public static class Builder {
        private boolean staticImageMode;
        private boolean refineLandmarks;
        private boolean runOnGpu = true;

        public Builder setStaticImageMode(boolean staticImageMode) {
            this.staticImageMode = staticImageMode;
            return this;
        }

        public Builder setRefineLandmarks(boolean refineLandmarks) {
            this.refineLandmarks = refineLandmarks;
            return this;
        }

        public Builder setRunOnGpu(boolean runOnGpu) {
            this.runOnGpu = runOnGpu;
            return this;
        }

        public FaceMeshOptions build() {
            return new FaceMeshOptions(this);
        }
    }
}
