#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class paths, and has
# Debian's aapt make R (for the app and every library package) and the binary resources for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; A=$T/aars; X=$A/x
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $X $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
unpack() { # aar dir classes-dir
  local aar=$1 d=$2 out=$3
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$OLDPWD/$aar")
    if [ -d "$d/res" ]; then fix_res "$d/res"; fi
    touch "$d/.done"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$OLDPWD/$j")
  done
  return 0
}
fix_res() { # what aapt v1 rejects in newer AARs
  find "$1" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name=/<item type="id" name=/g;
    s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
    s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g;
    s/android:lStar="[^"]*"//g;
    s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
    s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/};'
}
pkgs=(); resdirs=()
for aar in $A/*.aar; do
  n=$(basename "$aar" .aar); d=$X/$n
  unpack "$aar" "$d" $T/classes
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
for aar in $A/test/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$X/test-$(basename "$aar" .aar)" $T/test-classes
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${resdirs[@]}" -A src/main/assets -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.ixnetix.mfsmcl
P
