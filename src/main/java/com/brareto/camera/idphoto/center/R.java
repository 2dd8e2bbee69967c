package com.brareto.camera.idphoto.center;

public final class R {
    private R() {
    }
}
