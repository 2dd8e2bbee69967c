// Stand-in for MediaPipe's com.google.mediapipe.solutioncore.ErrorListener (no MediaPipe is served anywhere
// reachable): how FaceMesh reports a failure.
package com.google.mediapipe.solutioncore;

public interface ErrorListener {
    void onError(String message, RuntimeException e);
}
