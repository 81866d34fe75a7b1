#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that it copied into target/aars (classes into
# target/classes, Robolectric's androidx.test ones into target/test-classes), then makes R and the
# resource package with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
t=$PWD/target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=()
for a in "$t"/aars/com.android.support.appcompat-v7.aar "$t"/aars/*.aar; do
  n=$(basename "$a" .aar) && d=$t/aar/$n
  [ -d "$d" ] && continue
  unzip -qo "$a" -d "$d"
  case $n in androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$out"
  [ "$out" = "$t/classes" ] || continue
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${res[@]}" \
  -A src/main/assets -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/app.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/app.apk" com.ixlerel.dev575463.app788346 \
  >"$t/test-classes/com/android/tools/test_config.properties"
