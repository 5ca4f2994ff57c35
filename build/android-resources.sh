#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  0. target/AndroidManifest.xml = src/main/AndroidManifest.xml with ${applicationId} replaced and a
#     <uses-sdk> added when missing; aapt and Robolectric both read it
#  1. unpack every AAR copied by maven-dependency-plugin (target/aar/{main,test}/*.aar)
#  2. unzip their classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes)
#  3. aapt (v1, Debian) -> target/generated-sources/r/**/R.java for the app, every AAR package and
#     com.module.chipskill, and target/resources.ap_ (the resources apk that Robolectric loads)
# Env: BASEDIR TARGET FRAMEWORK_APK APP_PACKAGE MIN_SDK TARGET_SDK [JAVA_HOME]
set -euo pipefail

BASEDIR=${BASEDIR:-$(cd "$(dirname "$0")/.." && pwd)}
TARGET=${TARGET:-$BASEDIR/target}
FRAMEWORK_APK=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=${APP_PACKAGE:?APP_PACKAGE not set}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-28}

command -v aapt >/dev/null && [ -f "$FRAMEWORK_APK" ] ||
  { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# unzip ZIP DEST: Info-ZIP unzip when present, else the JDK's jar tool
extract() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    local jar=${JAVA_HOME:+$JAVA_HOME/bin/}jar
    (cd "$2" && "$jar" xf "$1")
  fi
}

# 0. "merged" manifest
mkdir -p "$TARGET"
MANIFEST=$TARGET/AndroidManifest.xml
APP_PACKAGE=$APP_PACKAGE MIN_SDK=$MIN_SDK TARGET_SDK=$TARGET_SDK perl -0pe '
  s/\$\{applicationId\}/$ENV{APP_PACKAGE}/g;
  s{(<manifest\b[^>]*>)}{$1\n    <uses-sdk android:minSdkVersion="$ENV{MIN_SDK}" android:targetSdkVersion="$ENV{TARGET_SDK}" />} unless /<uses-sdk\b/;
' "$BASEDIR/src/main/AndroidManifest.xml" > "$MANIFEST"

# 1 + 2
for kind in main test; do
  out=$TARGET/classes; [ $kind = test ] && out=$TARGET/test-classes
  rm -rf "$TARGET/aar/$kind-unpacked"
  for aar in "$TARGET/aar/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$TARGET/aar/$kind-unpacked/$(basename "$aar" .aar)
    extract "$aar" "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && extract "$jar" "$out"
    done
  done
done

# 3. library res folders and packages, in a stable order; the app's -S comes first and wins.
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_
rm -rf "$GEN" "$APK"
mkdir -p "$GEN"
res_args=()
# the chipskill module's R is made from the app's resources
pkgs=(com.module.chipskill)
for dir in $(ls -d "$TARGET"/aar/main-unpacked/*/ 2>/dev/null | sed 's#/$##' | sort); do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # the library's code references <pkg>.R as soon as it has resources (non-empty R.txt)
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
    pkgs+=("$pkg")
  fi
done
extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")

assets_args=()
[ -d "$BASEDIR/src/main/assets" ] && assets_args=(-A "$BASEDIR/src/main/assets")

set -x
aapt package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_APK" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  "${assets_args[@]}" \
  "${extra_args[@]}" \
  -J "$GEN" \
  -F "$APK"
