// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetection (not served anywhere reachable).
package com.google.mlkit.vision.face;

public class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
