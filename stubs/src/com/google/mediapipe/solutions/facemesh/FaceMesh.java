// Stand-in for MediaPipe's com.google.mediapipe.solutions.facemesh.FaceMesh (no MediaPipe is served anywhere reachable,
// and no served package computes a face mesh). send(bitmap) finds the largest face with the ML Kit stand-in's OpenCV
// cascade and lays all landmarks (478 with refineLandmarks, else 468) on an ellipse around it, in normalized image
// coordinates with z 0: the FACEMESH_FACE_OVAL points go round it in their own order, the rest are spread over it, so
// a polygon through the oval points covers the face. The result (no landmark list when no face is found) or an error
// is reported from a background thread.
package com.google.mediapipe.solutions.facemesh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.mediapipe.formats.proto.LandmarkProto;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.solutioncore.ErrorListener;
import com.google.mediapipe.solutioncore.ResultListener;
import com.google.mlkit.vision.face.CascadeFaceFinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceMesh {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "FaceMesh");
        t.setDaemon(true);
        return t;
    });

    private final FaceMeshOptions options;
    private volatile ResultListener<FaceMeshResult> resultListener;
    private volatile ErrorListener errorListener;

    public FaceMesh(Context context, FaceMeshOptions options) {
        this.options = options;
    }

    public void setResultListener(ResultListener<FaceMeshResult> listener) {
        this.resultListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /** Releases the listeners; nothing is reported after this. */
    public void close() {
        resultListener = null;
        errorListener = null;
    }

    public void send(Bitmap inputBitmap) {
        long timestamp = System.nanoTime() / 1000;
        EXECUTOR.execute(() -> {
            FaceMeshResult result;
            try {
                List<LandmarkProto.NormalizedLandmarkList> faces = new ArrayList<>();
                // Only the largest face is kept, whatever the options. MediaPipe's FaceMesh
                // returns up to maxNumFaces faces.
                Rect face = largest(CascadeFaceFinder.find(inputBitmap, 0, 0.1f));
                if (face != null) {
                    faces.add(outline(face, inputBitmap.getWidth(), inputBitmap.getHeight(),
                            options.refineLandmarks() ? 478 : 468));
                }
                result = FaceMeshResult.builder()
                        .setMultiFaceLandmarks(faces)
                        .setImagePacket(new Packet(inputBitmap))
                        .setTimestamp(timestamp)
                        .build();
            } catch (RuntimeException e) {
                ErrorListener listener = errorListener;
                if (listener != null) listener.onError(e.getMessage(), e);
                return;
            }
            ResultListener<FaceMeshResult> listener = resultListener;
            if (listener != null) listener.run(result);
        });
    }

    private static Rect largest(List<Rect> faces) {
        Rect best = null;
        for (Rect r : faces) {
            if (best == null || r.width() * r.height() > best.width() * best.height()) best = r;
        }
        return best;
    }

    /**
     * The cascade's box runs from about the brows to the chin; the ellipse is a little wider than the box and reaches
     * from the forehead (a little above the box) to under the chin (a quarter of the box below it).
     */
    private static LandmarkProto.NormalizedLandmarkList outline(Rect face, int width, int height, int count) {
        double cx = face.exactCenterX();
        double cy = face.top + face.height() * 0.6;
        double rx = face.width() * 0.55;
        double ry = face.height() * 0.65;

        double[] angle = new double[count];
        for (int i = 0; i < count; i++) angle[i] = 2 * Math.PI * i / count;
        int ovalSize = FaceMeshConnections.FACEMESH_FACE_OVAL.size();
        int j = 0;
        for (FaceMeshConnections.Connection c : FaceMeshConnections.FACEMESH_FACE_OVAL) {
            angle[c.start()] = 2 * Math.PI * j++ / ovalSize;
        }

        List<LandmarkProto.NormalizedLandmark> points = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // Clockwise on the image from the top of the forehead.
            double x = cx + rx * Math.sin(angle[i]);
            double y = cy - ry * Math.cos(angle[i]);
            // z is always 0 here; MediaPipe gives each landmark a relative depth.
            points.add(new LandmarkProto.NormalizedLandmark((float) (x / width), (float) (y / height), 0f));
        }
        return new LandmarkProto.NormalizedLandmarkList(points);
    }
}
