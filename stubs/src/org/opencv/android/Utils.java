// Stand-in for OpenCV's Android helpers (org.opencv.android.Utils), which the served org.openpnp:opencv jar does not
// have: bitmapToMat/matToBitmap copy pixels between an android.graphics.Bitmap (through getPixels/setPixels) and an
// OpenCV Mat in RGBA byte order, as the Android build does.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {

    /** Fills mat (reallocated as rows x cols CV_8UC4) with the bitmap's pixels as R, G, B, A bytes. */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        // getPixels returns unpremultiplied colours, so semi-transparent pixels come out unlike
        // OpenCV's bitmapToMat, which by default copies the bitmap's premultiplied bytes as
        // stored.
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] data = new byte[pixels.length * 4];
        for (int i = 0, j = 0; i < pixels.length; i++) {
            int c = pixels[i];
            data[j++] = (byte) (c >> 16);
            data[j++] = (byte) (c >> 8);
            data[j++] = (byte) c;
            data[j++] = (byte) (c >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    /**
     * Writes mat (CV_8UC1 gray, CV_8UC3 RGB or CV_8UC4 RGBA, the bitmap's size) into the bitmap. Other types or sizes
     * throw IllegalArgumentException.
     */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        if (mat.cols() != width || mat.rows() != height) {
            throw new IllegalArgumentException("Mat " + mat.cols() + "x" + mat.rows()
                    + " does not match bitmap " + width + "x" + height);
        }
        Mat rgba;
        if (mat.type() == CvType.CV_8UC4) {
            rgba = mat;
        } else if (mat.type() == CvType.CV_8UC3) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_RGB2RGBA);
        } else if (mat.type() == CvType.CV_8UC1) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        } else {
            throw new IllegalArgumentException("Mat type " + CvType.typeToString(mat.type()) + " is not supported");
        }
        byte[] data = new byte[width * height * 4];
        rgba.get(0, 0, data);
        if (rgba != mat) rgba.release();
        int[] pixels = new int[width * height];
        for (int i = 0, j = 0; i < pixels.length; i++, j += 4) {
            pixels[i] = (data[j + 3] & 0xff) << 24 | (data[j] & 0xff) << 16 | (data[j + 1] & 0xff) << 8
                    | (data[j + 2] & 0xff);
        }
        // setPixels premultiplies the colours itself, whereas OpenCV's matToBitmap by default
        // writes the RGBA bytes into the bitmap unchanged.
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
