#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Lays out target/src-main: src/main/java less the files named in left-out.txt (as links).
2. Runs Debian's aapt over src/main/res and the resources of each aar (extracted by build/aars.groovy):
   target/aapt/resources.ap_ and R.txt; writes R.java for drug.vokrug, for every package of
   build/r-packages.txt (full symbol set) and for each aar's package (its own R.txt symbols), and
   compiles them into target/classes.
3. Writes com/android/tools/test_config.properties, through which Robolectric finds the resources.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src/main/java')
AAPT = os.path.join(TARGET, 'aapt')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
OWN_RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')


def left_out():
    path = os.path.join(ROOT, 'left-out.txt')
    if not os.path.exists(path):
        return set()
    return {l.split('\t')[0].strip() for l in open(path, encoding='utf-8') if l.strip() and not l.startswith('#')}


def lay_out_sources():
    out = os.path.join(TARGET, 'src-main')
    shutil.rmtree(out, ignore_errors=True)
    skip = left_out()
    n = 0
    for d, _, fs in os.walk(SRC):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if rel in skip or not f.endswith(('.kt', '.java')):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(d, f), dst)
            n += 1
    os.makedirs(out, exist_ok=True)
    print(f'prepare: {n} source files in the build, {len(skip)} left out')


# --- library resources, rewritten where aapt v1 cannot read them -------------------------------

VERSIONED = re.compile(r'-v(\d+)$')


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">(\d+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)
    return text, macros


def copy_lib_res(src, dst):
    """Copies one library's res/ with the rewrites aapt v1 needs; returns its macros."""
    macros = {}
    files = []
    for d, _, fs in os.walk(src):
        qual = os.path.basename(d)
        m = VERSIONED.search(qual)
        if m and int(m.group(1)) > 29:
            continue  # framework-res here is API 29
        for f in fs:
            files.append((d, f))
    texts = {}
    for d, f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if f.endswith('.xml'):
            t = open(os.path.join(d, f), encoding='utf-8').read()
            if os.path.basename(d).startswith('values'):
                t, mac = fix_values(t)
                macros.update(mac)
            texts[rel] = t
        else:
            os.makedirs(os.path.dirname(os.path.join(dst, rel)), exist_ok=True)
            shutil.copyfile(os.path.join(d, f), os.path.join(dst, rel))
    return texts, macros


def write_lib_res(texts, macros, dst):
    for rel, t in texts.items():
        for _ in range(3):
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        t = t.replace('"@id/', '"@+id/').replace('>@id/', '>@+id/')
        out = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        open(out, 'w', encoding='utf-8').write(t)


def libraries():
    listing = os.path.join(TARGET, 'aars/list.txt')
    libs = []
    for d in open(listing).read().split():
        man = os.path.join(d, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1) if os.path.exists(man) else None
        libs.append((d, pkg))
    return libs


def lstar_apk():
    """framework-res here lacks android:lStar (API 31), which library resources name."""
    apk = os.path.join(AAPT, 'lstar.apk')
    if os.path.exists(apk):
        return apk
    d = os.path.join(AAPT, 'lstar')
    os.makedirs(os.path.join(d, 'res/values'), exist_ok=True)
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write(
        '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    open(os.path.join(d, 'res/values/attrs.xml'), 'w').write(
        '<resources>\n  <attr name="lStar" format="float"/>\n'
        '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S',
                    os.path.join(d, 'res'), '-I', FRAMEWORK, '-F', apk], check=True)
    return apk


def run_aapt(libs):
    res_dirs = []
    if os.path.isdir(OWN_RES):
        # Debian's aapt knows no navigation folder: the graphs go in as xml, and R.navigation names them.
        own = os.path.join(AAPT, 'ownres')
        shutil.rmtree(own, ignore_errors=True)
        shutil.copytree(OWN_RES, own, ignore=lambda d, names: ['navigation'] if d == OWN_RES else [])
        nav = os.path.join(OWN_RES, 'navigation')
        if os.path.isdir(nav):
            os.makedirs(os.path.join(own, 'xml'), exist_ok=True)
            for n in os.listdir(nav):
                shutil.copy(os.path.join(nav, n), os.path.join(own, 'xml', n))
        res_dirs.append(own)
    macros, pending = {}, []
    for d, pkg in libs:
        src = os.path.join(d, 'res')
        if not os.path.isdir(src):
            continue
        dst = os.path.join(AAPT, 'libres', os.path.basename(d))
        shutil.rmtree(dst, ignore_errors=True)
        texts, mac = copy_lib_res(src, dst)
        macros.update(mac)
        pending.append((texts, dst))
        res_dirs.append(dst)
    for texts, dst in pending:
        write_lib_res(texts, macros, dst)
    gen = os.path.join(AAPT, 'gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    assets = os.path.join(TARGET, 'assets')
    if os.path.isdir(ASSETS):
        assets = ASSETS
    os.makedirs(assets, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', MANIFEST]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-A', assets, '-I', FRAMEWORK, '-I', lstar_apk(), '--auto-add-overlay',
            '--output-text-symbols', AAPT, '-F', os.path.join(AAPT, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit('prepare: aapt failed')
    return assets


# --- R classes -----------------------------------------------------------------------------------

def parse_r_txt(path):
    """{type: [(kind, name, value)]} in file order."""
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            kind, typ, name, value = parts
            out.setdefault(typ, []).append((kind, name, value))
    return out


def r_java(pkg, symbols, only=None):
    lines = [f'package {pkg};', '', 'public final class R {']
    for typ, entries in symbols.items():
        body = []
        for kind, name, value in entries:
            if only is not None and (typ, name) not in only:
                continue
            if kind == 'int[]':
                body.append(f'    public static final int[] {name} = {value};')
            else:
                body.append(f'    public static final int {name} = {value};')
        if body:
            lines += [f'  public static final class {typ} {{'] + body + ['  }']
    lines.append('}')
    return '\n'.join(lines) + '\n'


def write_r_classes(libs):
    symbols = parse_r_txt(os.path.join(AAPT, 'R.txt'))
    nav = os.path.join(OWN_RES, 'navigation')
    if os.path.isdir(nav):
        graphs = {n.rsplit('.', 1)[0] for n in os.listdir(nav)}
        symbols['navigation'] = [e for e in symbols.get('xml', []) if e[1] in graphs]
    own = ['drug.vokrug'] + [l.strip() for l in open(os.path.join(ROOT, 'build/r-packages.txt'))
                             if l.strip() and not l.startswith('#')]
    sources = {}
    for pkg in own:
        sources[pkg] = r_java(pkg, symbols)
    for d, pkg in libs:
        txt = os.path.join(d, 'R.txt')
        if not pkg or pkg in sources or not os.path.exists(txt):
            continue
        names = {(typ, e[1]) for typ, es in parse_r_txt(txt).items() for e in es}
        if names:
            sources[pkg] = r_java(pkg, symbols, names)
    classes = os.path.join(TARGET, 'classes')
    # Classes of an earlier build would stand in for files that are now left out.
    shutil.rmtree(classes, ignore_errors=True)
    rsrc = os.path.join(AAPT, 'r-src')
    shutil.rmtree(rsrc, ignore_errors=True)
    files = []
    for pkg, text in sources.items():
        f = os.path.join(rsrc, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(f), exist_ok=True)
        open(f, 'w').write(text)
        files.append(f)
    os.makedirs(classes, exist_ok=True)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + files, check=True)
    print(f'prepare: R classes for {len(sources)} packages')


def test_config(assets):
    d = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={MANIFEST}\n'
        f'android_resource_apk={os.path.join(AAPT, "resources.ap_")}\n'
        f'android_merged_assets={assets}\n'
        'android_custom_package=drug.vokrug\n')


def main():
    os.makedirs(AAPT, exist_ok=True)
    lay_out_sources()
    libs = libraries()
    assets = run_aapt(libs)
    write_r_classes(libs)
    test_config(assets)


if __name__ == '__main__':
    main()
