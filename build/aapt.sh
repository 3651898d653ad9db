#!/usr/bin/env bash
# Runs Debian's aapt over the app's res together with the unpacked AARs' res: writes R for the app
# and each library package, the resource package that Robolectric reads, and test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
gen=$target/generated-sources/r
out=$target/android
mkdir -p "$gen" "$out" "$target/classes" "$target/test-classes/com/android/tools" "$base/src/main/assets"
# Each AAR is unpacked in a folder of its own; its classes go to target/classes, on every class path.
for file in "$target"/aar-files/*.aar; do
  dir=$aar/$(basename "$file" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
  fi
done
res=(-S "$base/src/main/res")
packages=()
for dir in "$aar"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # Debian's API-29 aapt knows no android:lStar (API 31; androidx.core only declares it) and no
  # <id> tag (it takes <item type="id">).
  [ -f "$dir/res/values/values.xml" ] && sed -i -e '/android:lStar/d' \
    -e 's|<id name="\([^"]*\)"[^/]*/>|<item type="id" name="\1"/>|g' "$dir/res/values/values.xml"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -n "$package" ] && packages+=("$package")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=ee.galrazo.app.android
PROPS
