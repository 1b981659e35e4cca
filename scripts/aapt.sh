#!/usr/bin/env bash
# Joins the AARs' classes and resources with the app's: unpacks each AAR copied to target/aar,
# puts its classes into target/classes, runs Debian's aapt once over every res folder (R.java
# for the app and each AAR package) and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1; gen=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$gen" "$target/classes/com/android/tools"
res=(-S "$base/src/main/res"); pkgs=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"; }
  stamp="$target/classes/.aar-$(basename "$dir")"
  if [ -f "$dir/classes.jar" ] && [ ! -f "$stamp" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes" && touch "$stamp"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -A "$base/src/main/assets" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=jalsator.hd.profile.picture.downloader.forinstagram
PROPS
