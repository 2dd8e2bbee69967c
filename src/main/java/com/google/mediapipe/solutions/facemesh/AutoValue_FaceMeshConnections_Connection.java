/*
 * Holds an immutable pair of start and end ints, with value-based equals, hashCode and toString.
 */
package com.google.mediapipe.solutions.facemesh;

final class AutoValue_FaceMeshConnections_Connection extends FaceMeshConnections.Connection {

  private final int start;

  private final int end;

  AutoValue_FaceMeshConnections_Connection(
      int start,
      int end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public int start() {
    return start;
  }

  @Override
  public int end() {
    return end;
  }

  @Override
  public String toString() {
    return "Connection{"
        + "start=" + start + ", "
        + "end=" + end
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Connection implementation is compared through its accessors, so equality depends only on
    // the two values.
    if (o instanceof FaceMeshConnections.Connection) {
      FaceMeshConnections.Connection that = (FaceMeshConnections.Connection) o;
      return (this.start == that.start())
           && (this.end == that.end());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 and then XORs in one field; int overflow wraps silently.
    h$ *= 1000003;
    h$ ^= start;
    h$ *= 1000003;
    h$ ^= end;
    return h$;
  }

}
