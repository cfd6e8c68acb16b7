#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) in the project dir, after maven-dependency-plugin
# copied the AARs to target/aar/*.aar (compile/runtime scope) and target/aar-test/*.aar (test scope).
# Makes: AAR classes in target/classes (test AARs: target/test-classes), R.java for the app and for
# every library package (same ids), the resource APK target/app.ap_, Robolectric's test_config.properties.
set -e
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] && unzip -p "$aar" classes.jar > "$T/tmp.jar" && unzip -qo "$T/tmp.jar" -d "$T/test-classes"
done
S=""; PKGS=""
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"
  unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    S="$S -S $d/res"
    # aapt 1 can't read three things that newer AARs hold: <id name=".."/>, a format on an
    # android: attr, and a layout's @id/ used before its @+id/
    find "$d/res" -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' \
      -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  fi
  PKGS="$PKGS${PKGS:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$PKGS" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"
# Robolectric (binary resources) needs only the resource APK; manifest and assets are read from it
echo "android_resource_apk=$T/app.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
