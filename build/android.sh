#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources (pom.xml):
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes (androidx.test ones into
#     target/test-classes), since Maven puts no AAR on a class path;
#  2. copies each AAR's res/ with the rewrites that Debian's aapt needs;
#  3. links src/main/res with them against framework-res.apk: R of every package into
#     target/generated-sources/r, and target/resources.ap_ that Robolectric loads;
#  4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# Packages whose R the program's own code imports, besides the manifest's.
APP_PACKAGES="com.welrovan.theme com.welrovan.theme.store com.welrovan.toolboxlib com.midelor.wallpaperwall com.android.wallpaper com.lib.request com.android.customization.model.color"

rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
packages="$APP_PACKAGES"
res_args=()
for aar in "$T"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar-x/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    out="$T/classes"
    case "$name" in androidx.test.*) out="$T/test-classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x "META-INF/*" 2>/dev/null || true
        # Kotlin finds a library's top-level functions (core-ktx's toFile, doOnEnd) through its module file.
        [ -f "$jar" ] && unzip -qq -o "$jar" "META-INF/*.kotlin_module" -d "$out" 2>/dev/null || true
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages $pkg"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        cp -r "$dir/res" "$T/aar-res/$name"
        res_args+=(-S "$T/aar-res/$name")
    fi
done

# The rewrites that make newer library resources readable by Debian's older aapt.
python3 - "$T/aar-res" <<'PY'
import os, re, sys
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, f)
        s = open(p, encoding='utf-8').read()
        o = s
        s = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = '\n'.join(l for l in s.split('\n') if 'android:lStar' not in l)
        if os.path.basename(root).startswith('layout'):
            s = s.replace('"@id/', '"@+id/')
        if '<declare-styleable' in s:
            def fix(m):
                seen = set()
                def attr(a):
                    name = re.search(r'name="([^"]*)"', a.group(0)).group(1)
                    if name in seen:
                        return ''
                    seen.add(name)
                    if name.startswith('android:'):
                        return re.sub(r'\s*format="[^"]*"', '', a.group(0))
                    return a.group(0)
                return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
            s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix, s, flags=re.S)
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
PY

extra=$(echo $packages | tr ' ' '\n' | sort -u | grep -vx com.welrovan.os14.launcher | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
    -F "$T/resources.ap_"

# Debian's framework-res predates android:lStar (0x01010647), so the lines naming it were dropped
# above; AndroidX core still reads ColorStateListItem_android_lStar. Put it back into each R.
python3 - "$T/generated-sources/r" <<'PY'
import os, re, sys
LSTAR = 0x01010647
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        p = os.path.join(root, f)
        s = open(p, encoding='utf-8').read()
        m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', s)
        if not m or 'ColorStateListItem_android_lStar' in s:
            continue
        old = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        new = sorted(old + [LSTAR])
        s = s[:m.start(2)] + ' ' + ', '.join('0x%08x' % v for v in new) + ' ' + s[m.end(2):]
        def index(im):
            return im.group(1) + str(new.index(old[int(im.group(2))])) + ';'
        s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', index, s)
        s = s.replace('public static final int ColorStateListItem_alpha',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % new.index(LSTAR), 1)
        open(p, 'w', encoding='utf-8').write(s)
PY

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.welrovan.os14.launcher
PROPS
