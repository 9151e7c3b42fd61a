#!/bin/bash
# Stands in for the app server's DNS and TLS set-up: writes OUTDIR/hosts (every placeholder host the app
# calls, the firebase placeholder host and this machine's name, all on 127.0.0.1) and a self-signed
# certificate for them: OUTDIR/server.p12 (key store) and OUTDIR/trust.p12 (trust store), password changeit.
# Usage: stubs/backend/prepare.sh OUTDIR
set -euo pipefail
OUT="${1:?usage: prepare.sh OUTDIR}"
mkdir -p "$OUT"
NAMES="clinic.example api.clinic.example app-host.example clinic-app.example soldatix.com beauty-clinic.example
beautyclinic.example shop.example clinic-api.example aurora-clinic.example app-backend.example
staging.app-backend.example api.example api.backend.example backend.example app.example service-host.example
portal.skincare.example clinic-web.example images.example loyalty.clinic.example chat-firebase.example localhost"
HN="$(hostname)"
NAMES="$NAMES $HN"
LC="$(echo "$HN" | tr 'A-Z' 'a-z')"
[ "$LC" != "$HN" ] && NAMES="$NAMES $LC"
: > "$OUT/hosts"
SAN=""
for n in $NAMES; do
  echo "127.0.0.1 $n" >> "$OUT/hosts"
  SAN="${SAN:+$SAN,}dns:$n"
done
rm -f "$OUT/server.p12" "$OUT/trust.p12" "$OUT/server.cer"
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend-stand-in" \
  -ext "SAN=$SAN" -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -alias backend -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit \
  -rfc -file "$OUT/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias backend -file "$OUT/server.cer" -keystore "$OUT/trust.p12" \
  -storetype PKCS12 -storepass changeit >/dev/null 2>&1
