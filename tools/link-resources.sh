#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts each one's classes.jar on the class path
# (main AARs into target/classes, test AARs into target/test-classes), and links src/main/res with
# their resources through Debian's aapt into the R classes and the resource apk that Robolectric
# loads. Maven runs it in generate-sources.
set -euo pipefail
mkdir -p "${1:-target}"
target=$(realpath "${1:-target}")
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes"

res=()
pkgs=()
for kind in main test; do
    classes=$target/classes
    [ "$kind" = test ] && classes=$target/test-classes
    for file in "$target/aar/$kind"/*.aar; do
        [ -e "$file" ] || continue
        aar=${file%.aar}
        rm -rf "$aar" && unzip -q "$file" -d "$aar"
        [ -f "$aar/classes.jar" ] && unzip -q -o "$aar/classes.jar" -d "$classes"
        [ "$kind" = main ] || continue
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
        if [ -d "$aar/res" ]; then
            # aapt v1 has no <id> tag
            find "$aar/res" -path '*values*' -name '*.xml' \
                -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
            res+=(-S "$aar/res")
        fi
    done
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -s -d:)" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_"
