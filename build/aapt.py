#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aar and packages the resources with aapt v1.

- Each AAR's classes.jar and libs/*.jar go into target/classes (androidx.test's into
  target/test-classes), where javac, kotlinc and surefire read them.
- src/main/res and each AAR's res/ (less the -v30-and-up folders, which aapt v1 cannot read,
  and with the few rewrites below that it needs) are packaged against Debian's framework-res.apk:
  R for the app and for each library package into target/generated-sources/r, and the resource
  APK that Robolectric loads, named in com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_ONLY = ('monitor-',)


def unpack(aar, name):
    into = os.path.join(T, 'test-classes' if name.startswith(TEST_ONLY) else 'classes')
    os.makedirs(into, exist_ok=True)
    with zipfile.ZipFile(aar) as z:
        package = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(z.open(entry)) as jar:
                    for member in jar.namelist():
                        if member.endswith('.class'):
                            jar.extract(member, into)
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        if not res:
            return None
        out = os.path.join(T, 'aar-res', name)
        for entry in res:
            folder = entry.split('/')[1]
            level = re.search(r'-v(\d+)$', folder)
            if level and int(level.group(1)) >= 30:
                continue
            z.extract(entry, out)
    return package, os.path.join(out, 'res')


def expand_macros(res):
    """<macro name="m">@x</macro> stands for its value wherever @macro/m is used."""
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        open(f, 'w', encoding='utf-8').write(text)
    if not macros:
        return
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros[m.group(1)], text)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def rewrite(res):
    """What aapt v1 cannot read in newer library resources, written in the form it reads."""
    expand_macros(res)
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = text
        folder = os.path.basename(os.path.dirname(f))
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                         r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
            # android:lStar (API 31) is unknown to this framework-res: a local attr of the same
            # R name keeps ColorStateListItem_android_lStar for androidx.core.
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')

            def dedupe(m):
                seen, lines = set(), []
                for line in m.group(0).split('\n'):
                    a = re.search(r'<attr [^>]*name="(android:[^"]+)"', line)
                    if a and a.group(1) in seen:
                        continue
                    if a:
                        seen.add(a.group(1))
                    lines.append(line)
                return '\n'.join(lines)
            new = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, new, flags=re.S)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
            new = new.replace('android:lStar=', 'app:android_lStar=')
            if 'app:android_lStar=' in new and 'xmlns:app=' not in new:
                new = new.replace('xmlns:android=', 'xmlns:app="http://schemas.android.com/apk/res-auto" xmlns:android=', 1)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def main():
    shutil.rmtree(os.path.join(T, 'aar-res'), ignore_errors=True)
    libraries = []
    for aar in sorted(glob.glob(os.path.join(T, 'aar', '*.aar'))):
        found = unpack(aar, os.path.basename(aar)[:-4])
        if found:
            rewrite(found[1])
            libraries.append(found)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    # The application id needs a dot (app.booster); the code's R stays app.R.
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--custom-package', 'app', '-J', gen,
               '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
               '-S', os.path.join(ROOT, 'src/main/res')]
    for _, res in libraries:
        command += ['-S', res]
    packages = sorted({p for p, _ in libraries} - {'app'})
    command += ['--extra-packages', ':'.join(packages), '-F', apk]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    result = subprocess.run(command)
    if result.returncode:
        sys.exit(result.returncode)
    config = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_custom_package=app\n')


if __name__ == '__main__':
    main()
