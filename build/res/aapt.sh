#!/bin/bash
# aapt.sh ROOT AARDIR OUTDIR: compiles ROOT/src/main/{AndroidManifest.xml,res} plus the res of every unpacked AAR in
# AARDIR (one <groupId>-<artifactId>/ folder each) with aapt 1 into OUTDIR/resources.ap_, OUTDIR/R.txt and the R classes
# in OUTDIR/generated-sources/r (the app's, the same one for each package in ROOT/build/res/r-packages.txt, and each
# library's). Skips all work when nothing changed since the last run. Prints nothing on success except aapt's errors.
set -euo pipefail
ROOT=$(realpath "$1"); AARDIR=$(realpath "$2"); OUT=$(realpath -m "$3")
HERE=$(dirname "$(realpath "$0")")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$ROOT/src/main/AndroidManifest.xml
PACKAGES=$ROOT/build/res/r-packages.txt
STAGE=$OUT/res-staged

# Up to date when no input (app res, manifest, assets, AAR files, these tools) changed since the last run.
SIG=$( { find "$MANIFEST" "$ROOT/src/main/res" "$ROOT/src/main/assets" "$HERE" "$PACKAGES" -printf '%p %T@ %s\n' 2>/dev/null || true
         find "$AARDIR" -printf '%P %s\n'; } | md5sum)
[ -f "$OUT/resources.ap_" ] && [ "$SIG" = "$(cat "$OUT/aapt.sig" 2>/dev/null)" ] && exit 0
rm -rf "$STAGE" "$OUT/generated-sources/r" "$OUT/resources.ap_" "$OUT/aapt.sig"
mkdir -p "$STAGE/aar" "$OUT/generated-sources/r"

# App res first, then each library's in name order (aapt 1: the first -S wins, the later ones are overlays).
cp -r "$ROOT/src/main/res" "$STAGE/app"
cp "$MANIFEST" "$STAGE/AndroidManifest.xml"
LIBS=()
for aar in "$AARDIR"/*/; do
  name=$(basename "$aar")
  [ -n "$(ls -A "$aar/res" 2>/dev/null)" ] || continue
  cp -r "$aar/res" "$STAGE/aar/$name"
  LIBS+=(-S "$STAGE/aar/$name")
done
# aapt 1 has no navigation type: nav graphs become xml resources.
for nav in "$STAGE"/app/navigation* "$STAGE"/aar/*/navigation*; do
  [ -d "$nav" ] || continue
  xml=${nav%/navigation*}/xml${nav##*/navigation}
  mkdir -p "$xml" && mv "$nav"/* "$xml"/ && rmdir "$nav"
done
{ grep -rlZ '@navigation/' "$STAGE" || true; } | xargs -0r sed -i 's|@navigation/|@xml/|g'

aapt dump resources "$FRAMEWORK" | sed -n 's|^ *spec resource 0x[0-9a-f]* android:\([^:]*\): flags=0x[4-7c-f].*|\1|p' \
  > "$OUT/framework-public.txt"
java "$HERE/FixRes.java" "$OUT/framework-public.txt" "$STAGE/AndroidManifest.xml" "$STAGE/app" "$STAGE"/aar/*

ASSETS=(); [ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
rc=0
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$STAGE/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$STAGE/app" "${LIBS[@]}" "${ASSETS[@]}" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_.tmp" \
  --output-text-symbols "$OUT" > "$OUT/aapt.log" 2>&1 || rc=$?
# aapt 1 mixes notes and warnings into its output; show its errors only (the full log stays in aapt.log).
if [ $rc != 0 ]; then grep -v 'warning' "$OUT/aapt.log" >&2; exit $rc; fi
grep -i 'error' "$OUT/aapt.log" >&2 || true

java "$HERE/GenR.java" "$OUT/R.txt" "$OUT/generated-sources/r" "$MANIFEST" "$PACKAGES" "$AARDIR"/*/
mv "$OUT/resources.ap_.tmp" "$OUT/resources.ap_"
echo "$SIG" > "$OUT/aapt.sig"
