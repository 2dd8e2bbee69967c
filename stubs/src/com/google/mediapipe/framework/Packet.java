// Stand-in for MediaPipe's com.google.mediapipe.framework.Packet (no MediaPipe is served anywhere reachable): here it
// only carries the input image of a FaceMesh result.
package com.google.mediapipe.framework;

public class Packet {

    private final Object value;

    public Packet(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Packet{" + value + "}";
    }
}
