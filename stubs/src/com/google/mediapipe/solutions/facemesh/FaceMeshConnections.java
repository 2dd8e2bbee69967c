// Stand-in for MediaPipe's com.google.mediapipe.solutions.facemesh.FaceMeshConnections (no MediaPipe is served anywhere
// reachable): the Connection type the committed AutoValue_FaceMeshConnections_Connection extends, and the face-oval
// connections, in MediaPipe's order, that the FaceMesh stand-in lays out around the face.
package com.google.mediapipe.solutions.facemesh;

import com.google.common.collect.ImmutableSet;

/**
 * Only the face oval is defined; MediaPipe's class also has sets for the lips, eyes, brows,
 * irises, contours and tesselation.
 */
public final class FaceMeshConnections {

    /** The outline of the face: each connection's end is the next one's start, going round once from 10 (forehead). */
    public static final ImmutableSet<Connection> FACEMESH_FACE_OVAL = oval(
            10, 338, 297, 332, 284, 251, 389, 356, 454, 323, 361, 288, 397, 365, 379, 378, 400, 377,
            152, 148, 176, 149, 150, 136, 172, 58, 132, 93, 234, 127, 162, 21, 54, 103, 67, 109);

    private FaceMeshConnections() {
    }

    private static ImmutableSet<Connection> oval(int... points) {
        ImmutableSet.Builder<Connection> b = ImmutableSet.builder();
        for (int i = 0; i < points.length; i++) {
            b.add(Connection.create(points[i], points[(i + 1) % points.length]));
        }
        return b.build();
    }

    public abstract static class Connection {
        static Connection create(int start, int end) {
            return new AutoValue_FaceMeshConnections_Connection(start, end);
        }

        public abstract int start();

        public abstract int end();
    }
}
