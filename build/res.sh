#!/bin/bash
# Run by the build (pom.xml) after the libraries are fetched into target/libs: unpacks their classes
# into target/classes, links the app's res with each AAR's res through Debian's aapt (after the three
# rewrites that this older aapt needs), makes R for the app and every library package, and points
# Robolectric at the linked resources.
set -e
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=()
pkgs=()
for f in $T/libs/*.jar; do
  unzip -qqo "$f" -x 'META-INF/*' -d $T/classes
done
for f in $T/libs/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qqo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    unzip -qqo "$d/classes.jar" -x 'META-INF/*' -d $T/classes
  fi
  # support-compat's classes serve ContextCompat; its res clashes with androidx core's.
  if [[ $d == */support-compat-* ]]; then
    continue
  fi
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="dimension" name="(android:translation[XYZ])"\s*/>#<attr name="\1"/>#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  $T/resources.ap_ src/main/AndroidManifest.xml com.example.hz.getmoney \
  > $T/test-classes/com/android/tools/test_config.properties
