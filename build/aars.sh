#!/usr/bin/env bash
# Unpacks the AAR dependencies Maven listed, puts their classes on the class path, runs Debian's aapt over
# src/main/res and every AAR's res (R classes + resources.ap_), and writes Robolectric's test_config.properties.
# Usage: aars.sh <basedir> <target dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "aars.sh: $framework missing (apt-get install aapt android-framework-res)" >&2; exit 1; }

unzip_to() { # archive, folder
    mkdir -p "$2"
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# 0-1. unpack each listed AAR once per list change; its jars go to the class folder of its scope
for scope in main test; do
    list=$target/aars/$scope.list
    dir=$target/aars/$scope
    classes=$target/classes; [ $scope = test ] && classes=$target/test-classes
    marker=$classes/.aars.list
    [ -f "$list" ] || touch "$list"
    if [ -f "$dir/.list" ] && cmp -s "$list" "$dir/.list" && [ -f "$marker" ] && cmp -s "$list" "$marker"; then
        continue
    fi
    [ -f "$dir/.list" ] && echo "aars.sh: AAR list changed; run 'mvn clean' if an AAR was removed" >&2
    rm -rf "$dir"; mkdir -p "$dir" "$classes"
    tr ':' '\n' < "$list" | while IFS= read -r a || [ -n "$a" ]; do
        [ -n "$a" ] || continue
        file=$(basename "$a" .aar)
        group=$(basename "$(dirname "$(dirname "$(dirname "$a")")")")
        out=$dir/$group.$file
        unzip_to "$a" "$out"
        for j in "$out/classes.jar" "$out"/libs/*.jar; do
            if [ -f "$j" ]; then unzip_to "$j" "$classes"; fi
        done
    done
    rm -rf "$classes/META-INF"
    cp "$list" "$dir/.list"; cp "$list" "$marker"
done

# 2. aapt: app res first, then each main AAR with resources
res_args=(-S "$base/src/main/res")
packages=()
for d in "$target"/aars/main/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    "${res_args[@]}" \
    -A "$base/src/main/assets" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

# 3. Robolectric reads the app's packaged resources, manifest and assets from here
cfg=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.milarix.zhongbiaohuanjing
EOF
