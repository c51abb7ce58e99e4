#!/usr/bin/env bash
# Resource step of the build: Debian's aapt makes R for the app, for each AAR's package and for the
# other packages the files import R from, and the resources.ap_ that Robolectric loads
# (found through com/android/tools/test_config.properties on the test class path).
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
res=(-S "$base/src/main/res")
pkgs=(com.facebook butterknife)
for d in "$t"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ]; then
    # this aapt does not know the <id name="x"/> tag
    { grep -rlE "<id name=" "$d/res" --include="*.xml" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    res+=(-S "$d/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx com.lorrarel.tik | sort -u | paste -sd:)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$out" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cfg=$t/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$(cd "$base" && pwd)/src/main/AndroidManifest.xml
android_merged_assets=$(cd "$base" && pwd)/src/main/assets
android_resource_apk=$(cd "$t" && pwd)/resources.ap_
android_custom_package=com.lorrarel.tik
CFG
