/*
 * Maps each face-oval connection to its start index, in the connections' order; end indices are
 * not read.
 */
package com.brareto.lib.imageprocess

import com.google.mediapipe.solutions.facemesh.FaceMeshConnections

/**
 * Landmark indices of the face outline, in order round the face (MediaPipe's face oval).
 */
object FaceMeshIndices {
    fun indices(): List<Int> = FaceMeshConnections.FACEMESH_FACE_OVAL.map { it.start() }
}
