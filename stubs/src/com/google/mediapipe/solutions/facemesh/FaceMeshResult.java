// Stand-in for MediaPipe's com.google.mediapipe.solutions.facemesh.FaceMeshResult (no MediaPipe is served anywhere
// reachable), with the abstract Builder that the committed AutoBuilder_FaceMeshResult_Builder extends.
package com.google.mediapipe.solutions.facemesh;

import com.google.common.collect.ImmutableList;
import com.google.mediapipe.formats.proto.LandmarkProto;
import com.google.mediapipe.framework.Packet;

import java.util.List;

/**
 * MediaPipe's result also offers inputBitmap() and timestamp(); here the image packet and
 * timestamp are stored but have no getter.
 */
public class FaceMeshResult {

    private final ImmutableList<LandmarkProto.NormalizedLandmarkList> multiFaceLandmarks;
    private final Packet imagePacket;
    private final long timestamp;

    FaceMeshResult(ImmutableList<LandmarkProto.NormalizedLandmarkList> multiFaceLandmarks, Packet imagePacket,
                   long timestamp) {
        this.multiFaceLandmarks = multiFaceLandmarks;
        this.imagePacket = imagePacket;
        this.timestamp = timestamp;
    }

    /** One landmark list per face found; empty when there is none. */
    public ImmutableList<LandmarkProto.NormalizedLandmarkList> multiFaceLandmarks() {
        return multiFaceLandmarks;
    }

    static Builder builder() {
        return new AutoBuilder_FaceMeshResult_Builder();
    }

    abstract static class Builder {
        abstract Builder setMultiFaceLandmarks(List<LandmarkProto.NormalizedLandmarkList> multiFaceLandmarks);

        abstract Builder setImagePacket(Packet imagePacket);

        abstract Builder setTimestamp(long timestamp);

        abstract FaceMeshResult build();
    }
}
