#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources). Args: <basedir> <build dir> <app package> <more R packages, a:b>
# Needs Debian packages: aapt android-framework-res unzip
set -euo pipefail
base=$1 out=$2 pkg=$3 extra=$4
aar=$out/aar gen=$out/generated-sources/r
rm -rf "$aar" "$gen"; mkdir -p "$aar" "$gen" "$out/classes" "$out/test-classes/com/android/tools"

# 0. map support-library references to AndroidX (SmartRefreshLayout's AARs are built on the support library)
java -cp "$out/jetifier/*" "$base/build/Jetify.java" "$out"/aars/main/refresh-*.aar
# 1. unpack every AAR that dependency:copy-dependencies put in target/aars/{main,test}
for f in "$out"/aars/main/*.aar "$out"/aars/test/*.aar; do
  [ -e "$f" ] || continue
  d=$aar/$(basename "$(dirname "$f")")/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
done
# 2. their classes go straight into the output dirs (so kotlinc, javac and surefire all see them)
for j in "$aar"/main/*/classes.jar "$aar"/main/*/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out/classes"; done
for j in "$aar"/test/*/classes.jar "$aar"/test/*/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$out/test-classes"; done

# 3. aapt (Debian's aapt is aapt1): it does not know the <id name="x"/> short form that newer AARs use
sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$aar"/main/*/res/values*/*.xml
#    aapt: R.java for the app + every library package, and the compiled resources apk for Robolectric
res_args=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
for r in "$aar"/main/*/res; do [ -d "$r" ] && res_args+=(-S "$r"); done
libs=$( (sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"/main/*/AndroidManifest.xml; tr : '\n' <<<"$extra") | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" \
  --extra-packages "$libs" \
  -J "$gen" -F "$out/resources.ap_"

# 4. tell Robolectric where the resources are
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
PROPS
