#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class paths, links the app's and the
# AARs' resources with Debian's aapt into R classes and a resources apk, and writes Robolectric's test_config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aar-res $T/generated-sources/r $T/android-extra

# AAR classes: compile/runtime AARs into target/classes, test-only AARs into target/test-classes.
unpack() { # aar, destination
  local tmp; tmp=$(mktemp -d)
  unzip -qo "$1" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d "$2" >/dev/null 2>&1
  done
  local name; name=$(basename "$1" .aar)
  if [ -d "$tmp/res" ] && [ "$2" = "$T/classes" ]; then
    rm -rf "$T/aar-res/$name"; mkdir -p "$T/aar-res/$name"; cp -r "$tmp/res" "$T/aar-res/$name/"
    if [ -s "$tmp/R.txt" ]; then
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 > "$T/aar-res/$name/package"
    fi
  fi
  rm -rf "$tmp"
}
for aar in $T/aars/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/test-aars/*.aar; do [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" $T/test-classes; done

# aapt v1 fix-ups of AAR values: <id name="x"/> and format= on android: attrs.
for f in $T/aar-res/*/res/values*/*.xml; do
  sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; /<attr [^>]*name="android:/ s# format="[^"]*"##g' "$f"
done

# Framework attrs newer than Debian's framework-res (API 29) that androidx needs.
mkdir -p $T/android-extra/res/values
cat > $T/android-extra/AndroidManifest.xml <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > $T/android-extra/res/values/values.xml <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
    <attr name="dataExtractionRules" format="reference"/>
    <public type="attr" name="dataExtractionRules" id="0x0101063e"/>
</resources>
EOF
aapt package -f -x -M $T/android-extra/AndroidManifest.xml -S $T/android-extra/res -I $FRAMEWORK -F $T/android-extra.apk

[ -f src/main/AndroidManifest.xml ] || exit 0
RES_ARGS=(-S src/main/res)
PACKAGES="com.brareto.camera.idphoto.camera:com.brareto.camera.idphoto.webview:com.brareto.picture:com.brareto.lib.imageloader"
for d in $T/aar-res/*/; do
  RES_ARGS+=(-S "$d/res")
  [ -s "$d/package" ] && PACKAGES="$PACKAGES:$(cat "$d/package")"
done
GEN=$T/generated-r-all
rm -rf $GEN; mkdir -p $GEN
mkdir -p src/main/assets
rm -f $T/resources.ap_
aapt package -f -m --no-crunch --auto-add-overlay -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -A src/main/assets \
  -I $FRAMEWORK -I $T/android-extra.apk --extra-packages "$PACKAGES" -F $T/resources.ap_ -J $GEN 2>&1 \
  | grep -v -E 'entry count inconsistent|is not defined for default locale' || true
[ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }

# Keep the committed R.java files; take only the generated R of packages that have none.
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
(cd $GEN && find . -name R.java) | while read -r r; do
  [ -f "src/main/java/$r" ] && continue
  mkdir -p "$T/generated-sources/r/$(dirname "$r")"; cp "$GEN/$r" "$T/generated-sources/r/$r"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.brareto.camera.idphoto
EOF
