#!/bin/sh
# Unpacks each AAR that Maven copied into target/aars into a folder of its own, puts its classes.jar
# on the class path (test-only AARs under target/test-classes) and compiles src/main/res with Debian's aapt
# into R sources and target/resources.ap_, for the app's package and every package that reads its own R.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
RES=""
PKGS="cm.scene2:cm.tt.cmmediationchina:com.evvetec.permission:com.qq.e:com.facebook:butterknife"
unpack() { # $1 aar file, $2 where its classes go
  n=$(basename "$1" .aar)
  d=$T/aar/$n
  mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$1")
  if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$OLDPWD/$d/classes.jar" && rm -rf META-INF); fi
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
}
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
for f in $T/aars/*.aar; do [ -e "$f" ] && unpack "$f" $T/classes; done
for f in $T/test-aars/*.aar; do [ -e "$f" ] && unpack "$f" $T/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  $ASSETS -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$PKGS"
