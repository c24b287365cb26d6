#!/usr/bin/env bash
# Makes R for the app and each library, and the resource package Robolectric reads, with Debian's aapt.
# Run by Maven (generate-sources) after the AARs are copied into target/aar: each one's classes go
# into target/classes (so on the compile and test classpaths), its res into aapt.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar-res" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/classes"
args=() packages=()
for aar in "$t"/aar/*.aar; do
	name=$(basename "$aar" .aar) dir="$t/aar/$(basename "$aar" .aar)"
	python3 -c 'import io, sys, zipfile
aar = zipfile.ZipFile(sys.argv[1])
aar.extractall(sys.argv[2], [n for n in aar.namelist() if n.startswith("res/") or n == "AndroidManifest.xml"])
if "classes.jar" in aar.namelist():
	zipfile.ZipFile(io.BytesIO(aar.read("classes.jar"))).extractall(sys.argv[3])' "$aar" "$dir" "$t/classes"
	[ -d "$dir/res" ] || continue
	# aapt v1 takes ids only as <item type="id">.
	cp -r "$dir/res" "$t/aar-res/$name"
	{ grep -rlZ '<id name=' "$t/aar-res/$name" || true; } | xargs -0 -r sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g'
	args+=(-S "$t/aar-res/$name")
	packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
res=()
[ -d src/main/res ] && res=(-S src/main/res)
[ -d src/main/assets ] && res+=(-A src/main/assets)
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml "${res[@]}" "${args[@]}" \
	--auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" \
	--extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.braretix.paintrack
PROPS
