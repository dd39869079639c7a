#!/usr/bin/env bash
# Build step of the modules (shared/DESIGN.md section 2), run in a module's folder in generate-sources.
# usage: android.sh M2_REPO [group:artifact:version ...]
# - unpacks the androidx.test monitor's classes.jar for Robolectric (target/aar/monitor/classes.jar);
# - unpacks each AAR's classes.jar and libs/*.jar into target/classes (on the compile and test class
#   path), and its res/ to target/aar/ARTIFACT/res;
# - an argument bundle=APK:NAME puts that plug-in apk (made by another module's build) into the
#   assets as bundles/NAME: the assets are merged into target/assets (src/main/assets + bundles);
# - where the module has src/main/AndroidManifest.xml, aapt makes R into target/generated-sources/r
#   and packs the resources and assets into target/resources.ap_, with each AAR's res/ as an overlay.
set -euo pipefail
repo=$1; shift
mkdir -p target/aar/monitor target/classes target/generated-sources/r
(cd target/aar/monitor && jar xf "$repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar)
extra=()
rm -rf target/assets && mkdir -p target/assets
[ -d src/main/assets ] && cp -r src/main/assets/. target/assets/
for gav in "$@"; do
  if [[ $gav == bundle=* ]]; then
    IFS=: read -r apk name <<<"${gav#bundle=}"
    mkdir -p target/assets/bundles && cp "$apk" "target/assets/bundles/$name"
    continue
  fi
  IFS=: read -r g a v <<<"$gav"
  dir=target/aar/$a
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$repo/${g//.//}/$a/$v/$a-$v.aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd target/classes && jar xf "../../$j")
  done
  rm -rf target/classes/META-INF
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    extra+=(-S "$dir/res" --extra-packages "$pkg")
  fi
done
if [ -f src/main/AndroidManifest.xml ]; then
  args=(-S src/main/res)
  [ -n "$(ls -A target/assets)" ] && args+=(-A target/assets)
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" "${extra[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
fi
