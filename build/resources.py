#!/usr/bin/env python3
"""Build step, run by build/prepare.groovy: links the app's and the libraries' resources with Debian's aapt.

Writes <out>/resources.apk, the app's R and each library's R (same ids, through --extra-packages) under
<out>/generated-sources/r, and Robolectric's test_config.properties. aapt1 rejects parts of the libraries' res,
so those are copied with the rewrites it needs first; folders for API levels above framework-res.apk's (29) are left out.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def rewrite(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = text.replace('="@id/', '="@+id/')
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    return text


def dedupe_styleables(text):
    def fix(m):
        seen, lines = set(), []
        for line in m.group(2).splitlines(True):
            n = re.search(r'<attr name="([^"]+)"', line)
            if n and n.group(1) in seen:
                continue
            if n:
                seen.add(n.group(1))
            lines.append(line)
        return m.group(1) + ''.join(lines) + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', fix, text, flags=re.S)


def copy_res(src, dst):
    for folder in sorted(os.listdir(src)):
        level = re.search(r'-v(\d+)$', folder)
        if level and int(level.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            if name.endswith('.xml'):
                text = open(path, encoding='utf-8').read()
                text = dedupe_styleables(rewrite(text))
                open(os.path.join(dst, folder, name), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(path, os.path.join(dst, folder, name))


def main():
    base, out, aars = sys.argv[1], sys.argv[2], sys.argv[3:]
    gen = os.path.join(out, 'generated-sources', 'r')
    libres = os.path.join(out, 'libres')
    shutil.rmtree(gen, ignore_errors=True)
    shutil.rmtree(libres, ignore_errors=True)
    os.makedirs(gen)
    packages, res_dirs = [], []
    for aar in aars:
        manifest = os.path.join(aar, 'AndroidManifest.xml')
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if os.path.isfile(os.path.join(aar, 'R.txt')) and package not in packages:
            packages.append(package)
        if os.path.isdir(os.path.join(aar, 'res')):
            dst = os.path.join(libres, os.path.basename(aar))
            copy_res(os.path.join(aar, 'res'), dst)
            if os.path.isdir(dst):
                res_dirs += ['-S', dst]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-J', gen, '--output-text-symbols', out, '-F', os.path.join(out, 'resources.apk'),
           '-S', os.path.join(base, 'src/main/res')] + res_dirs + ['-A', os.path.join(base, 'src/main/assets'),
           '--extra-packages', ':'.join(packages)]
    if subprocess.run(cmd).returncode != 0:
        sys.exit("aapt failed")
    config = os.path.join(out, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src/main/AndroidManifest.xml'))
        f.write('android_merged_assets=%s\n' % os.path.join(base, 'src/main/assets'))
        f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.apk'))
        f.write('android_custom_package=com.weldenex.app\n')


if __name__ == '__main__':
    main()
