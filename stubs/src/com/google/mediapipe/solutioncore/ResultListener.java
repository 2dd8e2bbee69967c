// Stand-in for MediaPipe's com.google.mediapipe.solutioncore.ResultListener (no MediaPipe is served anywhere
// reachable): how FaceMesh hands over a result.
package com.google.mediapipe.solutioncore;

public interface ResultListener<T> {
    void run(T result);
}
