#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: puts every AAR's classes on the class path,
# makes R for the app and every library with Debian's aapt, and builds the app's JNI library.
# Maven runs it in generate-sources, after it has copied the AARs into target/aar-files.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r target/native target/aar
res=() packages=()
for file in target/aar-files/*.aar; do
  dir=target/aar/$(basename "$file" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$file" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d target/classes; done
  fi
done
for aar in target/aar/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
  -o target/native/libnative-lib.so src/main/cpp/native-lib.c
