#!/usr/bin/env bash
# Installs the Debian packages the build and tests need: aapt and the framework resources it links against,
# OpenCV's face cascades (face detection stand-in), and a test photograph unpacked (not installed) from
# python3-skimage's data into target/test-photos.
set -euo pipefail
cd "$(dirname "$0")/.."
SUDO=$([ "$(id -u)" = 0 ] || echo sudo)
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
    || [ ! -d /usr/share/opencv4/haarcascades ]; then
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq aapt android-framework-res opencv-data >/dev/null
fi
if [ ! -f target/test-photos/astronaut.png ]; then
  tmp=$(mktemp -d)
  (cd "$tmp" && apt-get download python3-skimage >/dev/null 2>&1 && dpkg -x python3-skimage_*.deb x)
  mkdir -p target/test-photos
  cp "$tmp"/x/usr/lib/python3/dist-packages/skimage/data/astronaut.png target/test-photos/
  rm -rf "$tmp"
fi
