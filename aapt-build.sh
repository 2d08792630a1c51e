#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR/apklib dependency to target/aar. It
#  1. unpacks them; puts AAR classes.jar (+ libs/*.jar) contents into target/classes, so they are on
#     both the compile and the test class path; copies apklib src/ to target/generated-sources/android;
#  2. compiles app + library resources with Debian's aapt into target/resources.ap_ and writes R.java
#     for the app package, the base library (com.android.agm.lib.ui) and every library package
#     (--extra-packages) to target/generated-sources/android;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

GEN=$T/generated-sources/android
rm -rf "$T/aar-x" "$GEN"; mkdir -p "$T/aar-x" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
res_args=(); pkgs=(com.android.agm.lib.ui)
for f in "$T"/aar/*.aar "$T"/aar/*.apklib; do
  [ -f "$f" ] || continue
  d=$T/aar-x/$(basename "$f"); mkdir -p "$d"; (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && jar xf "$j"); done
  [ -d "$d/src" ] && cp -r "$d/src/." "$GEN/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$APP_RES" "${res_args[@]}" \
  -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$GEN" -F "$T/resources.ap_"
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# the first commit holds the app's Manifest.java: keep no second copy
rm -f "$GEN/${app_pkg//.//}/Manifest.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$app_pkg
PROPS
