#!/bin/bash
# Run by the build at generate-sources: unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class path, makes R and the resources apk with Debian's aapt, and makes the content
# server replacement's keystore.
set -e
cd target
pkgs=() res=()
for a in aar/*.aar; do
  d=aar/${a#aar/}; d=${d%.aar}
  rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -d $d/res ] || continue
  res+=(-S $d/res)
  pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  find $d/res -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find $d/res -name '*.xml' -path '*layout*' -exec sed -i 's/"@id\//"@+id\//g' {} +
done
mkdir -p classes r
for j in $(ls aar/*/classes.jar aar/*/libs/*.jar | grep support-v4) $(ls aar/*/classes.jar aar/*/libs/*.jar | grep -v support-v4); do
  unzip -qo $j -d classes
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -J r -F app.apk \
  --extra-packages $(IFS=:; echo "${pkgs[*]}")
[ -f mobsvc.p12 ] || keytool -genkeypair -keystore mobsvc.p12 -storetype PKCS12 -storepass mobsvc \
  -alias mobsvc -keyalg RSA -dname CN=content.example -validity 3650 \
  -ext SAN=dns:content.example,dns:service.example,dns:localhost,ip:127.0.0.1
