#!/usr/bin/env bash
# Resource step of the build: Debian's aapt2 (from its aapt package) makes R for the app, for each
# AAR's package and for the other packages the files import R from, and the resources.ap_ that
# Robolectric loads (found through com/android/tools/test_config.properties on the test class path).
# aapt2, not aapt: the code loads animations by number at 0x7f01...., which aapt keeps for attributes.
# First it unpacks each AAR that Maven copied to target/aar-files, one folder each under target/aars,
# and puts its classes.jar and libs/*.jar into target/classes, as Maven puts no AAR on a class path.
set -euo pipefail
base=${1:-.}
t=$base/target
mkdir -p "$t/aars" "$t/classes"
for f in "$t"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$t/aars/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  python3 -m zipfile -e "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && python3 -m zipfile -e "$j" "$t/classes"
  done
done
out=$t/generated-sources/r
rm -rf "$out"; mkdir -p "$out"
flat=$t/res-flat
mkdir -p "$flat"
res=()
pkgs=()
for d in "$t"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  n=$(basename "$d")
  if [ -d "$d/res" ]; then
    [ -f "$flat/$n.zip" ] || aapt2 compile --dir "$d/res" -o "$flat/$n.zip"
    res+=(-R "$flat/$n.zip")
  fi
done
# the app's own resources last: each overlay wins over the ones before it
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
res+=(-R "$flat/app.zip")
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx com.lorrarel.tik | sort -u | paste -sd:)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -o "$t/resources.ap_" --manifest "$base/src/main/AndroidManifest.xml" --java "$out" --auto-add-overlay \
  "${res[@]}" "${assets[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk
cfg=$t/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$(cd "$base" && pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(cd "$base" && pwd)/src/main/assets
android_resource_apk=$(cd "$t" && pwd)/resources.ap_
android_custom_package=com.lorrarel.tik
CFG
