#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Copies the sources that compile (src/main/java and each stubs/<lib>/ folder, less the
   entries of build/excluded-sources.txt) into target/src, Maven's source directory.
2. Unpacks every AAR that the dependency plugin copied to target/aar-files, and its classes.jar
   into target/classes (Maven puts no AAR on a class path).
3. Compiles src/main/res together with the AARs' res/ with Debian's aapt into the R classes of
   the app and of each library, and into target/resources.ap_ that Robolectric loads.
4. Writes Robolectric's test_config.properties.
5. Builds the stand-in of the IM library's native part into target/native.
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(TARGET, 'src')
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.briteria.education'
R_PACKAGE = 'com.briteria.main'
# R classes that the tree reads besides com.briteria.main (one res folder serves them all)
OWN_R_PACKAGES = ['com.briteria.education', 'com.julanling.common', 'com.azhon.appupdate',
                  'com.easefun.polyv.commonui', 'com.easefun.polyv.cloudclassdemo']


PENDING_MARK = "# Files that don't compile yet"


def excluded_patterns(pending=True):
    """The exclusion list; without `pending`, only the entries above the "don't compile yet" line."""
    path = os.path.join(ROOT, 'build', 'excluded-sources.txt')
    out = []
    for line in open(path, encoding='utf-8'):
        if line.startswith(PENDING_MARK) and not pending:
            break
        line = line.split('#', 1)[0].strip()
        if line:
            out.append(line)
    return out


def wanted_sources(pending=True):
    pats = excluded_patterns(pending)
    roots = [('src/main/java', os.path.join(ROOT, 'src/main/java'))]
    for d in sorted(glob.glob(os.path.join(ROOT, 'stubs', '*'))):
        if os.path.isdir(d):
            roots.append((os.path.relpath(d, ROOT), d))
    files = {}
    for rel_root, root in roots:
        for dirpath, _, names in os.walk(root):
            for n in names:
                if not n.endswith(('.kt', '.java')):
                    continue
                full = os.path.join(dirpath, n)
                rel = os.path.relpath(full, ROOT)
                if any(fnmatch.fnmatch(rel, p) for p in pats):
                    continue
                files[os.path.relpath(full, root)] = full
    return files


def sync(files):
    """Makes target/src hold exactly `files` (relative path -> source file)."""
    for rel, src in files.items():
        dst = os.path.join(SRC, rel)
        if os.path.exists(dst) and open(dst, 'rb').read() == open(src, 'rb').read():
            continue
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copyfile(src, dst)
    for dirpath, _, names in os.walk(SRC):
        for n in names:
            rel = os.path.relpath(os.path.join(dirpath, n), SRC)
            if rel not in files:
                os.remove(os.path.join(SRC, rel))


def aar_dirs():
    """Unpacks each AAR that Maven copied to target/aar-files into target/aars/<name>."""
    dirs = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar-files', '*.aar'))):
        d = os.path.join(TARGET, 'aars', os.path.basename(aar)[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
        dirs.append(d)
    return dirs


# Support-library names in AARs that were built before AndroidX (what Gradle's Jetifier maps)
JETIFY_AARS = ('refresh-layout-kernel-',)
JETIFY = [(b'android/support/annotation/', b'androidx/annotation/'),
          (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
          (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
          (b'android/support/v4/content/', b'androidx/core/content/'),
          (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
          (b'android/support/v4/view/', b'androidx/core/view/'),
          (b'android/support/v4/widget/', b'androidx/core/widget/'),
          (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView')]


def jetify(data):
    """Renames support-library classes in a class file's constant pool."""
    count = int.from_bytes(data[8:10], 'big')
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out.append(bytes([1]) + len(text).to_bytes(2, 'big') + text)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            i += 1 if tag not in (5, 6) else 2
            continue
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def unpack_classes():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    for d in aar_dirs():
        stamp = os.path.join(d, '.unpacked')
        if os.path.exists(stamp):
            continue
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for info in z.infolist():
                        if info.filename.endswith('.class') or not info.filename.startswith('META-INF/'):
                            z.extract(info, classes)
                            if info.filename.endswith('.class') and os.path.basename(d).startswith(JETIFY_AARS):
                                f = os.path.join(classes, info.filename)
                                data = open(f, 'rb').read()
                                open(f, 'wb').write(jetify(data))
        open(stamp, 'w').close()


API_QUALIFIER = re.compile(r'-v(\d+)$')


def library_res(d):
    """The AAR's res/, less what needs a newer framework than aapt's (API 29)."""
    res = os.path.join(d, 'res')
    if not os.path.isdir(res):
        return None
    out = os.path.join(d, 'res-api29')
    if not os.path.exists(out):
        os.makedirs(out)
        for sub in os.listdir(res):
            m = API_QUALIFIER.search(sub)
            if m and int(m.group(1)) > 29:
                continue
            shutil.copytree(os.path.join(res, sub), os.path.join(out, sub))
        files = glob.glob(os.path.join(out, '**', '*.xml'), recursive=True)
        macros = {}
        for f in files:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[name] = value
        for f in files:
            text = open(f, encoding='utf-8').read()
            new = downgrade(text, macros)
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)
    return out


def downgrade(text, macros):
    """Rewrites what aapt 1 can't read: android:lStar (API 31), <id>/<macro> tags,
    forward @id references, repeated attrs."""
    text = re.sub(r'\s(android|app):lStar="[^"]*"', '', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)

    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"[^>]*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            lines.append(line)
        return '\n'.join(lines)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


def manifest_package(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    if os.path.exists(m):
        found = re.search(r'package="([^"]+)"', open(m, encoding='utf-8').read())
        if found:
            return found.group(1)
    return None


def aapt(gen=os.path.join(TARGET, 'generated-r'), apk=os.path.join(TARGET, 'resources.ap_')):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res_dirs, packages = [], list(OWN_R_PACKAGES)
    for d in aar_dirs():
        r = library_res(d)
        p = manifest_package(d)
        if r and p:
            res_dirs.append(r)
            packages.append(p)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '--custom-package', R_PACKAGE,
           '--extra-packages', ':'.join(p for p in packages if p != R_PACKAGE),
           '-F', apk,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    subprocess.run(cmd, check=True)
    files = {}
    for dirpath, _, names in os.walk(gen):
        for n in names:
            full = os.path.join(dirpath, n)
            files[os.path.relpath(full, gen)] = full
            restore_lstar(full)
    return files


def restore_lstar(r_java):
    """androidx.core reads ColorStateListItem_android_lStar, whose attr aapt 1 could not take
    (API 31): it reads the library's own lStar attr, which means the same."""
    text = open(r_java, encoding='utf-8').read()
    m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
    if m and 'ColorStateListItem_android_lStar' not in text:
        text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar = %s;' % (m.group(1) or '', m.group(2)))
        open(r_java, 'w', encoding='utf-8').write(text)


def test_config():
    d = os.path.join(TARGET, 'classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % R_PACKAGE)


def main():
    # the IM library's native part, which the app loads with System.loadLibrary("floo")
    subprocess.run(['sh', os.path.join(ROOT, 'stubs/libfloo/build.sh'), os.path.join(TARGET, 'native')],
                   check=True, stdout=subprocess.DEVNULL)
    unpack_classes()
    files = wanted_sources()
    files.update(aapt())
    sync(files)
    test_config()


if __name__ == '__main__':
    main()
