#!/usr/bin/env bash
# Unpacks the AAR libraries, links the app's and the libraries' resources with aapt2 into the
# resource apk Robolectric loads, and compiles the generated R classes (called by the pom).
# Usage: resources.sh <android-all.jar> <build directory>
set -euo pipefail
cd "$(dirname "$0")/.."
t=$2
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar $t/flat $t/r-src $t/aar-classes $t/test-aar-classes
mkdir -p $t/aar $t/flat $t/r-src $t/aar-classes $t/test-aar-classes $t/r-classes
extra=()
links=()
for f in $t/aars/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/aar-classes
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o $t/flat/$n.zip; links+=(-R $t/flat/$n.zip)
  fi
  if [ -s "$d/R.txt" ]; then extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for f in $t/test-aars/*.aar; do
  n=$(basename "$f" .aar)
  [ -f $t/aars/$n.aar ] && continue
  unzip -qo "$f" classes.jar -d $t/aar/test-$n 2>/dev/null || continue
  unzip -qo $t/aar/test-$n/classes.jar -d $t/test-aar-classes -x "META-INF/*.kotlin_module" || true
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
aapt2 link -o $t/res.apk -I $fw --manifest src/main/AndroidManifest.xml "${links[@]}" -R $t/flat/app.zip \
  --auto-add-overlay --java $t/r-src --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  --min-sdk-version 21 --target-sdk-version 29 --no-version-vectors
find $t/r-src -name '*.java' > $t/r-files.txt
javac -nowarn -source 8 -target 8 -d $t/aar-classes @$t/r-files.txt 2>&1 | grep -v '^warning' || true
cp "$1" $t/android-all.jar && zip -qd $t/android-all.jar 'META-INF/*.kotlin_module' || true
mkdir -p $t/test-aar-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.jalroza.maymayshopbuyer\n' \
  "$t/res.apk" "$PWD/src/main/AndroidManifest.xml" > $t/test-aar-classes/com/android/tools/test_config.properties
