#!/usr/bin/env python3
"""Build step (called from pom.xml): unzips the AARs that Maven copied, makes their values readable
for Debian's aapt (API 29), and runs aapt to generate R (app + libraries) and the resource APK.

usage: android_res.py <aar-files dir> <aar dir> <R source dir> <basedir> <apk>
"""
import glob, os, re, subprocess, sys, zipfile

aar_files, aar_dir, r_src, base, apk = sys.argv[1:6]
res_args, packages = [], []
for aar in sorted(glob.glob(os.path.join(aar_files, "*.aar"))):
    out = os.path.join(aar_dir, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        # aapt 1 knows <item type="id"> only, and no new format for an android: attribute
        for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            text = open(values, encoding="utf-8").read()
            text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
            text = re.sub(r"<attr format=\"[^\"]+\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
            open(values, "w", encoding="utf-8").write(text)
        # aapt 1 wants an id declared (@+id) before a layout refers to it
        for layout in glob.glob(os.path.join(out, "res", "layout*", "*.xml")):
            text = open(layout, encoding="utf-8").read()
            open(layout, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_args += ["-S", res]
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

os.makedirs(r_src, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-J", r_src, "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
       "-S", os.path.join(base, "src/main/res")] + res_args + [
       "--extra-packages", ":".join(packages), "-A", os.path.join(base, "src/main/assets"),
       "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk]
sys.exit(subprocess.run(cmd).returncode)
