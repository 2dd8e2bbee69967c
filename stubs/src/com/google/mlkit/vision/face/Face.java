// Stand-in for ML Kit's com.google.mlkit.vision.face.Face (not served anywhere reachable): bounds, head angles and
// tracking id. The cascade that finds the face cannot measure its angles, so they are 0.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * Unlike ML Kit's Face, this stub has no landmarks, contours, or smiling and eye-open
 * probabilities.
 */
public class Face {

    private final Rect boundingBox;
    private final Integer trackingId;

    Face(Rect boundingBox, Integer trackingId) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleX() {
        return 0f;
    }

    public float getHeadEulerAngleY() {
        return 0f;
    }

    public float getHeadEulerAngleZ() {
        return 0f;
    }

    /** Null unless tracking was enabled. */
    public Integer getTrackingId() {
        return trackingId;
    }
}
