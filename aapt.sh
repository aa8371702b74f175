# Resource step (run by the pom in generate-sources): unzips each AAR once, puts its classes in
# target/classes, and has Debian's aapt write R for the app, its modules and every AAR, the .ap_
# and the config Robolectric reads.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools $T/classes
args=(); pkgs=(com.welsalia.base com.welsalia.common com.welsalia.modulecommon com.njjlg.free com.rainy.dialog)
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    # aapt v1 rejects <id name=".."/>, API 31's android:lStar, a format on an android: attr and
    # an @id that a layout declares further down
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g' \
      -e 's# android:lStar="[^"]*"##g' -e 's#<attr name="android:lStar"/>##g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#="@id/#="@+id/#g' {} +
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || true
    # Kotlin finds an AAR's top-level functions (bundleOf, Koin's get…) through its .kotlin_module
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  fi
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.welsalia.djfire
P
