#!/usr/bin/env python3
"""Android part of the Maven build, run in generate-sources after copy-dependencies.

1. Unpacks every AAR that Maven copied to target/aar/<scope>/: its classes.jar and libs/*.jar
   go to target/classes (test scope: target/test-classes), its res/ is kept for aapt.
2. Rewrites the few aapt2-only forms in those res/ copies that Debian's aapt (v1) rejects.
3. Copies src/main/res and adds values/public.xml (and ids.xml), which pin every resource that
   res/ defines to the id the committed R.java gives it.
4. Links all of it with aapt into target/app.ap_, writes R.java for the libraries and for
   com.weltetra.wslib (the committed com.galnevel.electrical.R is compiled instead), and fails
   when a pinned id differs from the committed one.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = sys.argv[1]
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MAIN = os.path.join(BASE, "src", "main")
APP_R = os.path.join(MAIN, "java", "com", "galnevel", "electrical", "R.java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Framework attributes newer than Debian's framework-res (API 29) that the AARs use, at their real ids.
NEWER_FRAMEWORK_ATTRS = {"lStar": 0x01010647}
OWN_PACKAGES = ["com.weltetra.wslib"]
VALUE_TAGS = {"color", "dimen", "string", "style", "array", "string-array", "integer-array",
              "bool", "integer"}


def unpack_aars():
    """Returns the res/ folders of the compile-scope AARs, and their packages with their R.txt."""
    res_dirs, packages = [], []
    for scope, classes in (("compile", "classes"), ("test", "test-classes")):
        for aar in sorted(glob.glob(os.path.join(TARGET, "aar", scope, "*.aar"))):
            out = os.path.join(TARGET, "aar-unpacked", os.path.basename(aar)[:-4])
            if not os.path.isdir(out):
                with zipfile.ZipFile(aar) as z:
                    z.extractall(out)
                jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            for n in z.namelist():
                                if not n.startswith("META-INF/") or n.endswith(".kotlin_module"):
                                    z.extract(n, os.path.join(TARGET, classes))
                fix_library_res(os.path.join(out, "res"))
            if scope != "compile":
                continue
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append((re.search(r'package="([^"]+)"', manifest).group(1),
                             os.path.join(out, "R.txt")))
            if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
                res_dirs.append(os.path.join(out, "res"))
    return res_dirs, packages


def fix_library_res(res):
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = text
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                         r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
        if folder.startswith("layout"):
            declared = set(re.findall(r'@\+id/(\w+)', new))
            for name in set(re.findall(r'"@id/(\w+)"', new)) - declared:
                new = new.replace('"@id/%s"' % name, '"@+id/%s"' % name, 1)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def committed_ids():
    ids, kind = {}, None
    for line in open(APP_R, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static int (\w+) = (\d+);", line)
        if m and kind not in ("styleable", "anim", "attr"):
            ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def defined_resources(res):
    """(type, name) of every resource that res/ defines, names as R.java spells them."""
    found = set()
    for path in glob.glob(os.path.join(res, "*", "*")):
        kind = os.path.basename(os.path.dirname(path)).split("-")[0]
        name = os.path.basename(path).split(".")[0]
        if kind == "values":
            text = open(path, encoding="utf-8").read()
            for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                if tag == "declare-styleable":
                    found.add(("styleable", name))
                elif tag == "attr" and not name.startswith("android:"):
                    found.add(("attr", name))
                elif tag in VALUE_TAGS:
                    found.add(("array" if tag.endswith("array") else tag, name.replace(".", "_")))
            for kind, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                found.add((kind, name))
        else:
            found.add((kind, name))
            if kind == "layout":
                for name in re.findall(r"@\+id/(\w+)", open(path, encoding="utf-8").read()):
                    found.add(("id", name))
    return found


def app_res():
    src, out = os.path.join(MAIN, "res"), os.path.join(TARGET, "res")
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(src, out)
    ids = committed_ids()
    pinned = sorted((k, n) for k, n in defined_resources(src) if (k, n) in ids)
    style_names = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name in re.findall(r'<style\s+name="([^"]+)"', open(path, encoding="utf-8").read()):
            style_names[name.replace(".", "_")] = name
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    with open(os.path.join(out, "values", "ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        f.writelines('  <item type="id" name="%s"/>\n' % n for k, n in pinned if k == "id")
        f.write("</resources>\n")
    with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for kind, name in pinned:
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n'
                    % (kind, style_names.get(name, name), ids[(kind, name)]))
        f.write("</resources>\n")
    return {(k, n): ids[(k, n)] for k, n in pinned}


def newer_framework():
    """A tiny package named android that declares NEWER_FRAMEWORK_ATTRS, linked as a second -I."""
    out = os.path.join(TARGET, "android-ext")
    os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest package="android"/>\n')
    with open(os.path.join(out, "res", "values", "attrs.xml"), "w") as f:
        f.write("<resources>\n")
        for name, rid in NEWER_FRAMEWORK_ATTRS.items():
            f.write('  <attr name="%s" format="float"/>\n  <public type="attr" name="%s" id="0x%08x"/>\n'
                    % (name, name, rid))
        f.write("</resources>\n")
    apk = os.path.join(out, "android-ext.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"),
                    "-S", os.path.join(out, "res"), "-F", apk], check=True)
    return apk


def link(res_dirs, packages, pinned):
    symbols = os.path.join(TARGET, "aapt")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(MAIN, "AndroidManifest.xml"),
           "-S", os.path.join(TARGET, "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(os.path.join(MAIN, "assets")):
        cmd += ["-A", os.path.join(MAIN, "assets")]
    cmd += ["-I", FRAMEWORK, "-I", newer_framework(), "-J", symbols,
            "--output-text-symbols", symbols, "-F", os.path.join(TARGET, "app.ap_")]
    run = subprocess.run(cmd, capture_output=True, text=True)
    # The second -I makes aapt warn once per use of a newer attribute; those lines are noise.
    sys.stderr.write("".join(l for l in run.stderr.splitlines(True) if "ResourceType W" not in l))
    if run.returncode:
        sys.exit("aapt failed")
    linked = read_symbols(os.path.join(symbols, "R.txt"))
    wrong = ["%s/%s: R.java %d, linked %s" % (k, n, v, linked.get((k, n)))
             for (k, n), v in pinned.items() if str(v) != linked.get((k, n), "")]
    if wrong:
        sys.exit("resource ids drifted from the committed R.java:\n" + "\n".join(wrong))
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    own = set(defined_resources(os.path.join(MAIN, "res")))
    for package in OWN_PACKAGES:
        write_r(gen, package, {k: v for k, v in linked.items() if k in own or
                               (k[0] == "styleable" and (k[0], k[1].split("_")[0]) in own)})
    for package, r_txt in packages:
        names = read_symbols(r_txt) if os.path.exists(r_txt) else {}
        write_r(gen, package, {k: v for k, v in linked.items() if k in names})


def read_symbols(r_txt):
    """{(type, name): value} from an R.txt; ints (ids in hex, styleable indices in decimal) as
    decimal strings, arrays as '{ … }'."""
    out = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            value = parts[3].strip()
            if not value.startswith("{"):
                value = str(int(value, 16 if value.startswith("0x") else 10))
            out[(parts[1], parts[2])] = value
    return out


def write_r(gen, package, symbols):
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for kind in sorted({k for k, _ in symbols}):
            f.write("  public static final class %s {\n" % kind)
            for (k, name), value in sorted(symbols.items()):
                if k == kind:
                    array = value.startswith("{")
                    f.write("    public static final int%s %s = %s;\n"
                            % ("[]" if array else "", name, value))
            f.write("  }\n")
        f.write("}\n")


if __name__ == "__main__":
    dirs, pkgs = unpack_aars()
    link(dirs, pkgs, app_res())
