#!/bin/bash
# Run by the pom in generate-sources: puts the AARs' classes in target/classes, then makes R for the four
# apps and for each AAR with resources, and the resource apk that Robolectric loads, with Debian's aapt.
set -e
cd target
res=()
packages=com.lanralor.naat.book:com.lanralor.solarsystem.guidebook:com.lanralor.muslim.women:com.lanralor.namaz.full
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    if [ -n "$(ls "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -J generated-sources/r -F resources.apk
