#!/usr/bin/env bash
# Resource step of the build, run by the pom in generate-sources (after the AARs are copied):
# unzips each AAR's classes into the class folders, links the app's and the AARs' res and the
# assets into target/resources.ap_ with Debian's aapt2, and writes the R classes of the library
# packages. The committed R.java stays the app's R: every resource that it names is pinned to its
# value through --stable-ids.
set -euo pipefail
cd "$(dirname "$0")/.."
app=com.drarerix.dreams.sleep.fallasleep
framework=/usr/share/android-framework-res/framework-res.apk
t=target
gen=$t/generated-sources/r
rm -rf "$t/aar-x" "$t/res-zips" "$t/r-java" "$gen"
mkdir -p "$t/aar-x" "$t/res-zips" "$t/r-java" "$gen" "$t/classes" "$t/test-classes"

packages=()
libs=()
for aar in "$t"/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar-x/$name
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/res-zips/$name.zip"
        libs+=(-R "$t/res-zips/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$t"/aars/test/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/aar-x/test-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$t/test-classes"
done

# "public static final int name = 0x7f...;" under "class type" gives "app:type/name = 0x7f...".
awk -v app="$app" '
    /static final class/ { type = $5 }
    /public static final int [A-Za-z_0-9]+ = 0x/ && type != "styleable" {
        name = $5; if (type == "style") gsub("_", ".", name)
        value = $7; sub(";", "", value)
        print app ":" type "/" name " = " value
    }' src/main/java/com/drarerix/dreams/sleep/fallasleep/R.java > "$t/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$t/res-zips/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$t/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --java "$t/r-java" --extra-packages "$extra" \
    --stable-ids "$t/stable-ids.txt" -A src/main/assets "${libs[@]}" -R "$t/res-zips/app.zip"

rm -rf "$t/r-java/${app//.//}"
cp -r "$t/r-java/." "$gen/"
