#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AARs that Maven copied to target/aar, puts the
# app's AAR classes into target/classes, makes R and resources.ap_ with aapt, tells Robolectric
# where they are, and makes the Drive stand-in's certificate and the trust store that holds it.
# Usage: resources.sh JAVA_HOME
set -euo pipefail
cd "$(dirname "$0")"
java_home=$1
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk

res_dirs=()
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  # Test-only AARs (androidx.test) stay where surefire's additionalClasspathElements finds them.
  case $(basename "$dir") in androidx.test.*) continue ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res_dirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=britenex.cforbeginners
EOF

# The Drive stand-in answers as drive.google.com over HTTPS; the JVM trusts it through this store.
drive=$target/drive
if [ ! -f "$drive/truststore.p12" ]; then
  mkdir -p "$drive"
  keytool=$java_home/bin/keytool
  exec >"$drive/keytool.log" 2>&1
  "$keytool" -genkeypair -alias drive -keyalg RSA -keysize 2048 -validity 3650 -dname CN=drive.google.com \
    -ext san=dns:drive.google.com -keystore "$drive/drive.p12" -storetype PKCS12 -storepass changeit
  "$keytool" -exportcert -alias drive -keystore "$drive/drive.p12" -storepass changeit -file "$drive/drive.cer"
  "$keytool" -importkeystore -srckeystore "$java_home/lib/security/cacerts" -srcstorepass changeit \
    -destkeystore "$drive/truststore.p12" -deststoretype PKCS12 -deststorepass changeit -noprompt
  "$keytool" -importcert -noprompt -alias drive -file "$drive/drive.cer" \
    -keystore "$drive/truststore.p12" -storepass changeit
fi
