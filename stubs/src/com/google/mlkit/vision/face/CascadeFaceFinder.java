// Part of the ML Kit face-detection stand-in (no ML Kit is served anywhere reachable), also used by the MediaPipe
// FaceMesh stand-in: finds faces with OpenCV's Haar cascade for frontal faces from Debian's opencv-data package,
// through the served org.openpnp:opencv.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CascadeFaceFinder {

    public static final String CASCADE_FILE = "/usr/share/opencv4/haarcascades/haarcascade_frontalface_default.xml";
    /** Images are searched at most this many pixels on their longer side; boxes are scaled back. */
    private static final int SEARCH_SIZE = 640;

    private static CascadeClassifier classifier;

    private CascadeFaceFinder() {
    }

    /**
     * Face boxes of the bitmap turned upright by rotationDegrees (clockwise), in pixels of that upright image, ordered
     * from left to right. minFaceSize is the smallest face width over the image width.
     */
    public static List<Rect> find(Bitmap bitmap, int rotationDegrees, float minFaceSize) {
        if (!OpenCVLoader.initDebug()) {
            throw new IllegalStateException("OpenCV native library is not available");
        }
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
        rgba.release();
        if (rotationDegrees == 90) Core.rotate(gray, gray, Core.ROTATE_90_CLOCKWISE);
        else if (rotationDegrees == 180) Core.rotate(gray, gray, Core.ROTATE_180);
        else if (rotationDegrees == 270) Core.rotate(gray, gray, Core.ROTATE_90_COUNTERCLOCKWISE);

        double scale = Math.min(1.0, (double) SEARCH_SIZE / Math.max(gray.cols(), gray.rows()));
        Mat small = new Mat();
        Imgproc.resize(gray, small, new Size(Math.round(gray.cols() * scale), Math.round(gray.rows() * scale)),
                0, 0, Imgproc.INTER_AREA);
        gray.release();
        Imgproc.equalizeHist(small, small);

        double minSide = Math.max(24, small.cols() * minFaceSize);
        MatOfRect found = new MatOfRect();
        synchronized (CascadeFaceFinder.class) {
            classifier().detectMultiScale(small, found, 1.1, 5, 0, new Size(minSide, minSide), new Size());
        }
        small.release();

        List<Rect> boxes = new ArrayList<>();
        for (org.opencv.core.Rect r : found.toArray()) {
            boxes.add(new Rect((int) Math.round(r.x / scale), (int) Math.round(r.y / scale),
                    (int) Math.round((r.x + r.width) / scale), (int) Math.round((r.y + r.height) / scale)));
        }
        found.release();
        boxes.sort(Comparator.comparingInt(r -> r.left));
        return boxes;
    }

    private static CascadeClassifier classifier() {
        if (classifier == null) {
            if (!new File(CASCADE_FILE).isFile()) {
                throw new IllegalStateException("Missing " + CASCADE_FILE + " (Debian package opencv-data)");
            }
            CascadeClassifier c = new CascadeClassifier(CASCADE_FILE);
            if (c.empty()) throw new IllegalStateException("Cannot load " + CASCADE_FILE);
            classifier = c;
        }
        return classifier;
    }
}
