#!/usr/bin/env bash
# Run by Maven (generate-sources). For each library AAR that Maven copied to target/aar: unpacks
# it, puts its classes.jar into target/classes (so they are on the compile and test class paths;
# those in target/aar/test, which only the tests need, into target/test-classes)
# and rewrites its res/ into the forms Debian's aapt 1 takes (build/aapt1.py). Then links
# src/main/res with all of them: R for the app and for each library package
# (target/generated-sources/r) and the resources file Robolectric reads (target/resources.ap_).
# target/merged/AndroidManifest.xml is the manifest with the installed package renamed to
# BuildConfig.APPLICATION_ID, as a Gradle build would merge it.
set -euo pipefail
cd "$(dirname "$0")/.."
rm -rf target/aar-res target/generated-sources/r target/merged
mkdir -p target/aar-res target/generated-sources/r target/classes target/merged
args=(-S src/main/res)
pkgs=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" "target/aar-res/$name"
  find "target/aar-res/$name" -path '*/values*/*.xml' -exec python3 build/aapt1.py {} +
  find "target/aar-res/$name" -path '*/layout*/*.xml' -exec python3 build/aapt1.py --layout {} +
  args+=(-S "target/aar-res/$name")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
mkdir -p target/test-classes
for aar in target/aar/test/*.aar; do
  unzip -q -o -p "$aar" classes.jar > target/aar/test/classes.jar
  unzip -q -o target/aar/test/classes.jar -d target/test-classes
done
app_id=$(sed -n 's/.*APPLICATION_ID = "\([^"]*\)".*/\1/p' src/main/java/com/developer/digital_parking/BuildConfig.java)
sed "s/package=\"com.developer.digital_parking\"/package=\"$app_id\"/" src/main/AndroidManifest.xml \
  > target/merged/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --rename-manifest-package "$app_id" \
  -J target/generated-sources/r -F target/resources.ap_
