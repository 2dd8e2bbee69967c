/*
 * Collects a FaceMeshResult's three required values through chained setters and checks them in
 * build before constructing the result. The fields start as null, which marks a value as not yet
 * set.
 */
package com.google.mediapipe.solutions.facemesh;

import com.google.common.collect.ImmutableList;
import com.google.mediapipe.formats.proto.LandmarkProto;
import com.google.mediapipe.framework.Packet;

import java.util.List;

class AutoBuilder_FaceMeshResult_Builder extends FaceMeshResult.Builder {
  private ImmutableList<LandmarkProto.NormalizedLandmarkList> multiFaceLandmarks;
  private Packet imagePacket;
  /**
   * Boxed so that null can mean unset; the primitive setter fills it by autoboxing.
   */
  private Long timestamp;

  AutoBuilder_FaceMeshResult_Builder() {
  }

  @Override
  FaceMeshResult build() {
    // Names of unset properties are appended one by one, so a single exception reports all of
    // them: with only imagePacket set, the message is "Missing required properties:
    // multiFaceLandmarks timestamp".
    String missing = "";
    if (this.multiFaceLandmarks == null) {
      missing += " multiFaceLandmarks";
    }
    if (this.imagePacket == null) {
      missing += " imagePacket";
    }
    if (this.timestamp == null) {
      missing += " timestamp";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new FaceMeshResult(this.multiFaceLandmarks, this.imagePacket, this.timestamp);
  }

  @Override
  FaceMeshResult.Builder setMultiFaceLandmarks(
      List<LandmarkProto.NormalizedLandmarkList> multiFaceLandmarks) {
    // ImmutableList.copyOf throws NullPointerException for a null list or any null element, and
    // later changes to the caller's list do not reach this builder.
    this.multiFaceLandmarks = ImmutableList.copyOf(multiFaceLandmarks);
    return this;
  }

  @Override
  FaceMeshResult.Builder setImagePacket(Packet imagePacket) {
    if (imagePacket == null) {
      throw new NullPointerException("Null imagePacket");
    }
    this.imagePacket = imagePacket;
    return this;
  }

  @Override
  FaceMeshResult.Builder setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    return this;
  }
}
