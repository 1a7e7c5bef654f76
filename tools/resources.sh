#!/usr/bin/env bash
# Maven runs this at generate-sources. It lays out the sources (src/main/java less the files named
# as arguments), unpacks the AARs that pom.xml copied into target/aars onto the class paths, and has
# Debian's aapt make R and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target

rm -rf $t/src && mkdir -p $t && cp -rs "$PWD/src/main/java" $t/src
for f in "$@"; do rm -rf $t/src/$f; done

rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes $t/generated-sources/r
packages=com.mz.common
res=()
for scope in main test; do
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    for a in $t/aars/$scope/*.aar; do
        d=$t/aar/$(basename "$a" .aar)
        [ -d "$d" ] && continue
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d $out
        done
        [ $scope = main ] && [ -d "$d/res" ] || continue
        # Debian's aapt (Android 10) rejects three forms that newer AARs use.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
        res+=(-S "$d/res")
        pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
        if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$" > /dev/null; then
            packages="$packages:$pkg"
        fi
    done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -F $t/resources.ap_ -J $t/generated-sources/r --extra-packages "$packages"

mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<CONFIG
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.mz.magnifier
CONFIG
