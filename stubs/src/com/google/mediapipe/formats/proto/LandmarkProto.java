// Stand-in for MediaPipe's generated protobuf classes com.google.mediapipe.formats.proto.LandmarkProto (no MediaPipe is
// served anywhere reachable): normalized landmarks (x, y as fractions of the image width and height) and their list.
package com.google.mediapipe.formats.proto;

import java.util.Collections;
import java.util.List;

public final class LandmarkProto {

    private LandmarkProto() {
    }

    public static final class NormalizedLandmark {
        private final float x;
        private final float y;
        private final float z;

        /**
         * Generated protobuf messages have no public constructor and are made through
         * newBuilder(); this stub is built directly.
         */
        public NormalizedLandmark(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getZ() {
            return z;
        }
    }

    public static final class NormalizedLandmarkList {
        private final List<NormalizedLandmark> landmark;

        public NormalizedLandmarkList(List<NormalizedLandmark> landmark) {
            this.landmark = Collections.unmodifiableList(landmark);
        }

        public List<NormalizedLandmark> getLandmarkList() {
            return landmark;
        }
    }
}
