#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the classes of every AAR on the class paths,
compiles src/main/res with the res of every AAR through Debian's aapt (v1) into a resources apk,
pins aapt's ids to the committed R.java, fails when aapt's R differs from it, and writes the
library R classes (androidx.appcompat.R, ...) and the merged manifest Robolectric loads."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

ROOT = os.getcwd()
T = next((a for a in sys.argv[1:] if not a.startswith('--')), os.path.join(ROOT, 'target'))
APP_PKG = 'bz.techlog.nichino.farmer'
R_JAVA = os.path.join(ROOT, 'src/main/java/bz/techlog/nichino/farmer/R.java')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
FREE_SLOTS = [0x02, 0x05, 0x0a, 0x0b, 0x0d, 0x10, 0x11, 0x14] + list(range(0x16, 0x30))


def app_id():
    text = open(os.path.join(ROOT, 'src/main/java/bz/techlog/nichino/farmer/BuildConfig.java')).read()
    return re.search(r'APPLICATION_ID = "([^"]+)"', text).group(1)


def explode(kind):
    """Unzips each AAR of target/aars/<kind> and its classes into target/aar-classes/<kind>."""
    out = []
    classes = os.path.join(T, 'aar-classes', kind)
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, 'aars', kind, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(T, 'aar', name)
        if not os.path.isdir(d):
            zipfile.ZipFile(aar).extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class'):
                                continue
                            if os.path.exists(os.path.join(classes, n)):
                                continue  # the first AAR (androidx before support-v4) keeps a class
                            z.extract(n, classes)
        out.append(d)
    return out


def copy_tree(src, dst):
    for base, _, files in os.walk(src):
        rel = os.path.relpath(base, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            shutil.copy2(os.path.join(base, f), os.path.join(dst, rel, f))


def fix_aar_res(src, dst):
    """The rewrites aapt v1 needs in AAR resources."""
    if os.path.isdir(dst):
        return
    for base, _, files in os.walk(src):
        rel = os.path.relpath(base, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(base, f), os.path.join(dst, rel, f)
            if not f.endswith('.xml'):
                shutil.copy2(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if rel.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)

                def strip_format(m):
                    return re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                                  lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0))
                text = re.sub(r'<declare-styleable.*?</declare-styleable>', strip_format, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(d, 'w', encoding='utf-8').write(text)


def read_r_java():
    """type -> {name: value} of the committed R.java (ints only)."""
    types, cur = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cur = types.setdefault(m.group(1), {})
            continue
        m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+);', line)
        if m and cur is not None:
            cur[m.group(1)] = int(m.group(2), 16)
    return types


VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'bool': 'bool',
              'integer': 'integer', 'plurals': 'plurals', 'fraction': 'fraction', 'drawable': 'drawable'}


def defined(res_dirs):
    """type -> set of names defined in the res dirs (file and values resources, @+id, attrs)."""
    out = {}
    for res in res_dirs:
        for sub in os.listdir(res):
            kind = sub.split('-')[0]
            for f in glob.glob(os.path.join(res, sub, '*')):
                if kind != 'values':
                    out.setdefault(kind, set()).add(os.path.basename(f).split('.')[0])
                    if f.endswith('.xml'):
                        for m in re.finditer(r'@\+id/(\w+)', open(f, encoding='utf-8', errors='replace').read()):
                            out.setdefault('id', set()).add(m.group(1))
                    continue
                try:
                    root = ET.parse(f).getroot()
                except ET.ParseError:
                    continue
                nodes = list(root) + [a for s in root.findall('declare-styleable') for a in s
                                      if a.get('format') or len(a)]
                for e in nodes:
                    name = e.get('name')
                    if not name:
                        continue
                    t = e.tag if e.tag != 'item' else e.get('type')
                    t = VALUE_TAGS.get(t, t)
                    if e.tag == 'declare-styleable' or t is None:
                        continue
                    if t == 'attr' and name.startswith('android:'):
                        continue
                    out.setdefault(t, set()).add(name)
    return out


def write_public(r, have, gen_values):
    os.makedirs(gen_values, exist_ok=True)
    ids = ''.join('  <item type="id" name="%s"/>\n' % n for n in sorted(r.get('id', {})))
    open(os.path.join(gen_values, 'ids.xml'), 'w').write('<resources>\n%s</resources>\n' % ids)
    have.setdefault('id', set()).update(r.get('id', {}))
    lines = []
    for t, names in r.items():
        if t == 'styleable':
            continue
        found = {n.replace('.', '_'): n for n in have.get(t, ())}
        for n, v in sorted(names.items(), key=lambda kv: kv[1]):
            if n in found:
                lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, found[n], v))
    slots = iter(s for s in FREE_SLOTS if s not in {v >> 16 & 0xff for ns in r.values() for v in ns.values()})
    for t in sorted(have):
        # every type gets one pinned entry, so that none drifts into slot 0x01 or a taken slot
        found = {n.replace('.', '_') for n in have[t]}
        if have[t] and not found & set(r.get(t, {})):
            pin = max(r[t].values()) + 1 if t in r else 0x7f000000 | next(slots) << 16
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (t, sorted(have[t])[0], pin))
    open(os.path.join(gen_values, 'public.xml'), 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(lines))


def merge_manifest(aars, out):
    ET.register_namespace('android', ANDROID[1:-1])
    ET.register_namespace('tools', TOOLS[1:-1])
    aid = app_id()
    text = open(os.path.join(ROOT, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
    root = ET.fromstring(text.replace('${applicationId}', aid))
    tree = ET.ElementTree(root)
    pkg = root.get('package')
    root.set('package', aid)
    app = root.find('application')

    def qualify(e, base):
        for a in ('name', 'targetActivity'):
            v = e.get(ANDROID + a)
            if v and v.startswith('.'):
                e.set(ANDROID + a, base + v)
            elif v and '.' not in v and e.tag in ('activity', 'service', 'receiver', 'provider', 'application'):
                e.set(ANDROID + a, base + '.' + v)
    for e in root.iter():
        qualify(e, pkg)
    names = {(e.tag, e.get(ANDROID + 'name')) for e in list(app) + list(root)}
    for d in aars:
        m = os.path.join(d, 'AndroidManifest.xml')
        if not os.path.exists(m):
            continue
        text = open(m, encoding='utf-8').read().replace('${applicationId}', aid)
        lroot = ET.fromstring(text)
        lpkg = lroot.get('package')
        for parent, dest in ((lroot, root), (lroot.find('application'), app)):
            if parent is None:
                continue
            for e in list(parent):
                if e.tag not in ('uses-permission', 'activity', 'service', 'receiver', 'provider', 'meta-data'):
                    continue
                if e.get(TOOLS + 'node') in ('remove', 'removeAll'):
                    continue
                for x in e.iter():
                    qualify(x, lpkg)
                    for k in [k for k in x.attrib if k.startswith(TOOLS)]:
                        del x.attrib[k]
                key = (e.tag, e.get(ANDROID + 'name'))
                if key in names:
                    # a component several libraries declare (Firebase's ComponentDiscoveryService)
                    # carries the meta-data of them all
                    for x in dest:
                        if (x.tag, x.get(ANDROID + 'name')) == key:
                            x.extend(c for c in e if c.tag == 'meta-data')
                    continue
                names.add(key)
                dest.append(e)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    tree.write(out, encoding='utf-8', xml_declaration=True)


def read_symbols(path):
    ints, arrays = {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, t, name, value = parts
        if kind == 'int[]':
            arrays[name] = value.strip()
        else:
            ints[(t, name)] = value.strip()
    return ints, arrays


def library_r(aars, merged, gen):
    ints, arrays = read_symbols(merged)
    per_pkg = {}
    for d in aars:
        rtxt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
        if not (os.path.exists(rtxt) and os.path.exists(man)) or os.path.getsize(rtxt) == 0:
            continue
        pkg = ET.parse(man).getroot().get('package')
        if pkg == APP_PKG:
            continue
        entries = per_pkg.setdefault(pkg, {})
        for line in open(rtxt):
            parts = line.split(None, 3)
            if len(parts) == 4:
                entries.setdefault(parts[1], set()).add((parts[0], parts[2]))
    for pkg, types in per_pkg.items():
        body = []
        for t in sorted(types):
            fields = []
            for kind, name in sorted(types[t], key=lambda x: x[1]):
                if kind == 'int[]' and name in arrays:
                    fields.append('    public static final int[] %s = %s;' % (name, arrays[name]))
                elif kind == 'int' and (t, name) in ints:
                    fields.append('    public static final int %s = %s;' % (name, ints[(t, name)]))
            body.append('  public static final class %s {\n%s\n  }' % (t, '\n'.join(fields)))
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write(
            'package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, '\n'.join(body)))


def check_r(r, made_dir):
    made = os.path.join(made_dir, *APP_PKG.split('.'), 'R.java')
    cur, bad = None, []
    for line in open(made):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            cur = r.get(m.group(1), {})
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m and cur is not None and m.group(1) in cur and cur[m.group(1)] != int(m.group(2), 16):
            bad.append('%s: R.java 0x%08x, aapt %s' % (m.group(1), cur[m.group(1)], m.group(2)))
    if bad:
        sys.exit('aapt R differs from R.java:\n' + '\n'.join(bad[:50]))


def main():
    check_only = '--check' in sys.argv
    global T
    if check_only:
        import tempfile
        T, aar_root = tempfile.mkdtemp(), T
        main_aars = sorted(glob.glob(os.path.join(aar_root, 'aar', '*')))
        res_dirs = [d for d in sorted(glob.glob(os.path.join(aar_root, 'aar-res', '*')))]
        try:
            resources(main_aars, res_dirs)
        finally:
            shutil.rmtree(T)
        return
    main_aars = explode('main')
    main_names = {os.path.basename(d) for d in main_aars}
    test_aars = [d for d in explode('test') if os.path.basename(d) not in main_names]
    copy_tree(os.path.join(T, 'aar-classes', 'main'), os.path.join(T, 'classes'))
    copy_tree(os.path.join(T, 'aar-classes', 'test'), os.path.join(T, 'test-classes'))
    deps = [p for p in open(os.path.join(T, 'cp.deps.txt')).read().strip().split(os.pathsep) if p.endswith('.jar')]
    open(os.path.join(T, 'cp.txt'), 'w').write(os.pathsep.join(
        [os.path.join(T, 'aar-classes', 'main'), os.path.join(T, 'aar-classes', 'test')] + deps))
    open(os.path.join(T, 'processorpath.txt'), 'w').write(os.pathsep.join(p for p in deps if '/lombok/' in p))

    res_dirs = []
    for d in main_aars:
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            fixed = os.path.join(T, 'aar-res', os.path.basename(d))
            fix_aar_res(os.path.join(d, 'res'), fixed)
            res_dirs.append(fixed)
    resources(main_aars, res_dirs)
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    library_r(main_aars, os.path.join(T, 'aapt', 'R.txt'), gen)


def resources(main_aars, res_dirs):
    app_res = os.path.join(ROOT, 'src/main/res')
    gen_res = os.path.join(T, 'gen-res')
    shutil.rmtree(gen_res, ignore_errors=True)
    r = read_r_java()
    have = defined([app_res] + res_dirs)
    write_public(r, have, os.path.join(gen_res, 'values'))

    out = os.path.join(T, 'aapt')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, 'gen'))
    manifest = os.path.join(out, 'AndroidManifest.xml')
    merge_manifest(main_aars, manifest)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '--custom-package', APP_PKG, '-I', FRAMEWORK, '-S', gen_res, '-S', app_res]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-m', '-J', os.path.join(out, 'gen'), '--output-text-symbols', out,
            '-F', os.path.join(out, 'resources.ap_')]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit('aapt failed')
    check_r(r, os.path.join(out, 'gen'))


if __name__ == '__main__':
    main()
