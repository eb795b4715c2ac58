#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aar, maps the pre-AndroidX names of old AARs
to AndroidX (from jetifier-core's own mapping table), rewrites the aapt2-only forms in their res so that
Debian's aapt (v1) links them, makes R for the app, its own library packages and each AAR package, puts the
AAR classes on the class path (target/classes) and writes the file from which Robolectric reads the resources.
"""
import glob, json, os, re, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP = 'com.solbetra.eskamobile'
OWN = ['com.rensatia.core', 'me.pete.skywardlibrary', 'me.pete.ocarinalibrary']
UNPACKED = os.path.join(TARGET, 'aar-unpacked')
CLASSES = os.path.join(TARGET, 'classes')


def jetifier_map():
    with zipfile.ZipFile(os.path.join(TARGET, 'aapt', 'jetifier-core.jar')) as z:
        text = z.read('default.generated.config').decode()
    data = json.loads(text[text.index('{'):])
    return data['map']['types']


def jetify_name(types, name, sep):
    outer, _, inner = name.partition('$')
    key = outer.replace('.', '/')
    if key not in types:
        return name
    return types[key].replace('/', sep) + ('$' + inner if inner else '')


def jetify_class(types, data):
    """Rewrites the Utf8 constants of a class file that name android.support types."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    i, idx = 10, 1
    pattern = re.compile(rb'android[/.]support[/.][\w/.$]+')
    while idx < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            s = data[i + 3:i + 3 + n]
            s = pattern.sub(lambda m: jetify_name(types, m.group().decode(), '/' if b'/' in m.group() else '.').encode(), s)
            out += bytes([1]) + len(s).to_bytes(2, 'big') + s
            i += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 9: 4, 10: 4, 11: 4, 12: 4, 17: 4, 18: 4, 15: 3}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                idx += 1
        idx += 1
    return bytes(out + data[i:])


def unpack(types):
    os.makedirs(UNPACKED, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        dest = os.path.join(UNPACKED, os.path.basename(aar)[:-4])
        stamp = os.path.join(CLASSES, 'META-INF', 'aar', os.path.basename(aar))
        if os.path.exists(stamp):
            continue
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar'))
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.infolist():
                    if entry.is_dir() or entry.filename.startswith('META-INF/') and entry.filename.endswith(('.SF', '.RSA', '.DSA')):
                        continue
                    data = z.read(entry)
                    if entry.filename.endswith('.class') and b'android/support/' in data:
                        data = jetify_class(types, data)
                    target = os.path.join(CLASSES, entry.filename)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as f:
                        f.write(data)
        fix_res(types, os.path.join(dest, 'res'))
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, 'w').close()


def fix_res(types, res):
    """aapt v1 rejects some forms that aapt2 takes; rewrite them in the unpacked copy."""
    if not os.path.isdir(res):
        return
    macros = {}
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    for path in files:
        text = open(path, encoding='utf-8').read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in files:
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group()), new)
        new = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
        new = re.sub(r'android\.support\.[\w.$]+', lambda m: jetify_name(types, m.group(), '.'), new)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def aar_package(dest):
    manifest = os.path.join(dest, 'AndroidManifest.xml')
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()) if os.path.exists(manifest) else None
    return m.group(1) if m else None


def run_aapt():
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', os.path.join(TARGET, 'aapt', 'android-aapt.jar'),
           '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_'), '--output-text-symbols', TARGET,
           '--extra-packages', ':'.join(OWN), '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in sorted(glob.glob(os.path.join(UNPACKED, '*', 'res'))):
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stderr)
        sys.exit('aapt failed')
    return gen


def aar_r_classes(gen):
    """Each AAR package gets an R holding the symbols its own R.txt lists, with the app's ids."""
    app = {}
    for line in open(os.path.join(TARGET, 'R.txt')):
        kind, typ, name = line.split(' ', 3)[:3]
        app[(typ, name)] = line.rstrip('\n').split(' ', 3)
    packages = {}
    for dest in sorted(glob.glob(os.path.join(UNPACKED, '*'))):
        pkg, rtxt = aar_package(dest), os.path.join(dest, 'R.txt')
        if not pkg or not os.path.exists(rtxt) or pkg in OWN + [APP]:
            continue
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in app:
                packages.setdefault(pkg, {}).setdefault(parts[1], {})[parts[2]] = app[(parts[1], parts[2])]
    for pkg, types in packages.items():
        body = []
        for typ, symbols in sorted(types.items()):
            body.append('  public static final class %s {' % typ)
            for name, (kind, _, _, value) in sorted(symbols.items()):
                value = value.strip()
                body.append('    public static %s %s = %s;' % (kind, name, 'new int[] ' + value if kind == 'int[]' else value))
            body.append('  }')
        folder = os.path.join(gen, *pkg.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w') as f:
            f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, '\n'.join(body)))


def drop_stale_classes(old_symbols):
    """R ids are inlined into the classes that use them: when they change, the sources compile again."""
    if old_symbols is None or old_symbols == open(os.path.join(TARGET, 'R.txt')).read():
        return
    tests = os.path.join(TARGET, 'test-classes')
    for root, out in [('src/main/java', CLASSES), ('stubs/java', CLASSES), ('src/test/java', tests), ('stubs/shadows', tests)]:
        root = os.path.join(ROOT, root)
        for source in glob.glob(os.path.join(root, '**', '*.java'), recursive=True):
            stem = os.path.join(out, os.path.relpath(source, root))[:-len('.java')]
            for compiled in glob.glob(glob.escape(stem) + '.class') + glob.glob(glob.escape(stem) + '$*.class'):
                os.remove(compiled)


def compile_r(gen):
    sources = glob.glob(os.path.join(gen, '**', '*.java'), recursive=True)
    platform = os.path.join(TARGET, 'aapt', 'android-aapt.jar')
    result = subprocess.run(['javac', '-nowarn', '-proc:none', '--release', '17', '-encoding', 'UTF-8',
                             '-cp', platform, '-d', CLASSES] + sources, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stderr)
        sys.exit('javac of R failed')


def robolectric_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), os.path.join(TARGET, 'resources.ap_'), APP))
    jars = open(os.path.join(TARGET, 'classpath-jars.txt')).read().strip()
    with open(os.path.join(TARGET, 'classpath.txt'), 'w') as f:
        f.write(CLASSES + ':' + jars + '\n')


if __name__ == '__main__':
    types = jetifier_map()
    os.makedirs(CLASSES, exist_ok=True)
    unpack(types)
    symbols = os.path.join(TARGET, 'R.txt')
    old_symbols = open(symbols).read() if os.path.exists(symbols) else None
    gen = run_aapt()
    drop_stale_classes(old_symbols)
    aar_r_classes(gen)
    compile_r(gen)
    robolectric_config()
