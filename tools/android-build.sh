#!/usr/bin/env bash
# What Gradle's Android plugin would do, for Maven: unpack the AARs' classes, run Debian's aapt over the app's
# res/ and the AARs' res/ (in copies fixed for aapt 0.2), compile the R classes it generates.
set -euo pipefail
T=$1; B=$(cd "$T/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/res"
fix() { # fix(src, dst): a copy of a res dir in the form aapt 0.2 reads
  rm -rf "$2"; cp -r "$1" "$2"
  find "$2" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g' {} +
  find "$2" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
}
unpack() { # unpack(aar, classesDir)
  local d="$T/aars/$(basename "$1" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null; done
    touch "$d/.done"
  fi
}
main=$(tr ':' '\n' < "$T/aars-main.txt")
S=(-S "$T/res/app"); PKGS=()
fix "$B/src/main/res" "$T/res/app"
for a in $main; do
  unpack "$a" "$T/classes"
  d="$T/aars/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fix "$d/res" "$T/res/$(basename "$d")"; S+=(-S "$T/res/$(basename "$d")")
  fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
for a in $(tr ':' '\n' < "$T/aars-test.txt"); do
  grep -qxF "$a" <<<"$main" || unpack "$a" "$T/test-classes"
done
A=(); [ -d "$B/src/main/assets" ] && A=(-A "$B/src/main/assets")
rm -rf "$T/r"; mkdir -p "$T/r"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M "$B/src/main/AndroidManifest.xml" "${S[@]}" "${A[@]}" \
  -I "$FW" -J "$T/r" ${EXTRA:+--extra-packages "$EXTRA"} -F "$T/resources.ap_"
javac -nowarn --release 11 -d "$T/classes" $(find "$T/r" -name R.java)
