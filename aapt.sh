# Unzips the AARs that copy-dependencies put in target/aar: their classes go to target/classes, their
# res/ beside the app's into aapt, which writes R for every package and target/res.apk for Robolectric.
set -e
cd target
mkdir -p classes r
res="-S ../src/main/res" pkgs=
for aar in aar/*.aar; do
  d=${aar%.aar}
  rm -rf $d; unzip -qo $aar -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] || continue
  sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml 2>/dev/null || true
  res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --extra-packages ${pkgs#:} -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $res -J r -F res.apk
