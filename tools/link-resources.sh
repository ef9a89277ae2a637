#!/usr/bin/env bash
# Links the app's resources with the unpacked AARs' resources through Debian's aapt (version 1):
# makes the R classes (the app's package, every AAR's package and each R package the code imports),
# the resource APK Robolectric loads, and puts the AARs' classes on the class path (target/classes).
set -euo pipefail
base=$1 target=$2
aars=$target/aars
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
stamp=$(ls -l "$target"/aar-files)
if [ "$(cat "$target/aars.unpacked" 2>/dev/null)" != "$stamp" ] || [ ! -d "$target/aar-classes" ]; then
  rm -rf "$target/aar-classes"
  for f in "$target"/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    rm -rf "$aars/$name" && mkdir -p "$aars/$name" && unzip -qo "$f" -d "$aars/$name"
  done
  for d in "$aars"/*/; do
    name=$(basename "$d")
    [ "$name" = monitor ] && continue
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/aar-classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$target/aar-classes"; done
  done
  find "$target/aar-classes/META-INF" -type f ! -name "*.kotlin_module" -delete
  echo "$stamp" > "$target/aars.unpacked"
fi
# each build starts from the AARs' classes alone, so no class of a left-out file lingers
rm -rf "$target/classes" && cp -a "$target/aar-classes" "$target/classes"
res_args=() packages="lib.gallery:lib.produce:com.lanbetec.photoeditor:lib.editor.text:lib.upgrade:lib.process2"
for d in "$aars"/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$name" != monitor ] && packages="$packages:$pkg"
  case "$name" in lifecycle-runtime|lifecycle-viewmodel|savedstate|monitor) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$packages" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/app.ap_
android_custom_package=galdator.hd.camera
PROPS
