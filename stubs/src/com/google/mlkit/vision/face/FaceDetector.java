// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector (not served anywhere reachable): process finds the
// faces for real with OpenCV's frontal-face cascade (CascadeFaceFinder) and answers through a Task.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceDetector {

    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "FaceDetector");
        t.setDaemon(true);
        return t;
    });

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /**
     * Finds the faces of the upright image. Bounds are in pixels of the upright image; head angles are 0 (the cascade
     * cannot measure them); with tracking enabled the id is the face's index from left to right.
     */
    public Task<List<Face>> process(InputImage image) {
        TaskCompletionSource<List<Face>> source = new TaskCompletionSource<>();
        Executor executor = options.executor != null ? options.executor : DEFAULT_EXECUTOR;
        executor.execute(() -> {
            List<Face> faces = new ArrayList<>();
            try {
                List<Rect> boxes = CascadeFaceFinder.find(image.getBitmapInternal(), image.getRotationDegrees(),
                        options.minFaceSize);
                for (int i = 0; i < boxes.size(); i++) {
                    // Ids here are per-image indices, so unlike ML Kit an id does not follow the
                    // same face from one frame to the next.
                    faces.add(new Face(boxes.get(i), options.trackingEnabled ? i : null));
                }
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(faces);
        });
        return source.getTask();
    }
}
