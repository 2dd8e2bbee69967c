package com.brareto.camera.idphoto.entry;

public final class R {
  private R() {
  }
}
