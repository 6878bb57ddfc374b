#!/bin/bash
# Android resource step of the Maven build; exec-maven-plugin runs it in generate-sources, in ${basedir}.
# Needs: apt-get install aapt android-framework-res unzip
# In : target/aar/main/*.aar (the app's libraries), target/aar/test/*.aar (AARs that test deps bring)
# Out: target/test-classes/com/android/tools/test_config.properties (points Robolectric at the APK);
#      AAR classes unpacked into target/classes (test ones into target/test-classes);
#      R.java for the app and for every library package in target/generated-sources/r;
#      target/app-res.apk (compiled resources + manifest), loaded by Robolectric's binary resources.
set -euo pipefail
shopt -s nullglob
APP_PKG=ru.quavilio.texteditor
FW=/usr/share/android-framework-res/framework-res.apk   # API 29; aapt cannot read android-all
T=target

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app-res.apk
android_custom_package=$APP_PKG
PROPS

# up to date? (inputs: pom.xml, this script, manifest, res/)
if [ -f $T/app-res.apk ] && [ -z "$(find pom.xml "$0" src/main/AndroidManifest.xml src/main/res src/main/assets -newer $T/app-res.apk | head -1)" ]; then
  exit 0
fi
rm -rf $T/aar/x $T/generated-sources/r $T/stub $T/app-res.apk
mkdir -p $T/aar/x $T/generated-sources/r $T/stub/res/values $T/classes

RES=(-S src/main/res)   # first -S wins: the app's resources override library ones
PKGS=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    d=$T/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    unzip -qo "$d/classes.jar" -d $out
    for j in "$d"/libs/*.jar; do unzip -qo "$j" -d $out; done
    if [ $scope = main ] && [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
    if [ $scope = main ] && [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
  done
done

# Library resources are written for aapt2 and API 35; make them digestible for aapt 10 + API-29 framework:
rm -rf $T/aar/x/*/res/*-v3[0-9]*        # API 30+ dirs: Material's dynamic colors use @android:color/system_*
find $T/aar/x -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' {} +
find $T/aar/x -path '*/res/*/*.xml' ! -path '*/res/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
# androidx.core declares <attr name="android:lStar"/> (API 31, id 0x01010647), unknown to API-29
# framework-res. A one-attribute "android" package supplies it, so R.styleable.*_android_lStar exists.
echo '<manifest package="android"/>' > $T/stub/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > $T/stub/res/values/values.xml
aapt package -f -x -M $T/stub/AndroidManifest.xml -S $T/stub/res -F $T/stub/android-stub.apk

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
  -I $FW -I $T/stub/android-stub.apk --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J $T/generated-sources/r -F $T/app-res.apk 2>&1 | { grep -v 'ResourceType W' || true; }
[ -f $T/app-res.apk ] || { echo "aapt failed" >&2; exit 1; }
