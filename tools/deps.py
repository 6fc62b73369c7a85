#!/usr/bin/env python3
"""Fetches the app's Android/KMP libraries through Maven and makes them usable by a plain Maven build.

Maven cannot take AAR-only androidx/KMP modules as ordinary dependencies, so this script, given the
flat list of resolved modules in tools/modules.txt ("main|test group:artifact:version"):
  fetch  - asks Maven for each module's .pom and Gradle .module file, picks the Android runtime variant
           (androidJvm, else plain, else jvm), fetches its files, stores each AAR's classes.jar next to it in
           the local repository as classifier aar-classes, unpacks res/manifest/R.txt/assets under
           ~/.m2/repository/.evnovel-aars, and installs two aggregate POMs
           (com.evnovel.evnovel.deps:main-deps / test-deps:1) that the project's pom.xml depends on.
  aapt   - (run by Maven in generate-sources) merges the library manifests into the app manifest, runs
           Debian's aapt over the app and library resources, writes R.java for the app and each library
           package, the resources apk with the assets, and Robolectric's test_config.properties.
"""
import json
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.join(os.path.expanduser("~"), ".m2", "repository")
AARS = os.path.join(REPO, ".evnovel-aars")
GROUP = "com.evnovel.evnovel.deps"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"


def modules():
    out = []
    for line in open(os.path.join(ROOT, "tools", "modules.txt")):
        parts = line.split()
        if len(parts) == 2:
            g, a, v = parts[1].split(":")
            out.append((parts[0], g, a, v))
    return out


def path_of(g, a, v, name):
    return os.path.join(REPO, g.replace(".", "/"), a, v, name)


def mvn_fetch(coords, tag):
    """coords: list of (g, a, v, type, classifier). Resolves them all in one Maven run; tolerant of misses."""
    deps = []
    for g, a, v, t, c in coords:
        deps.append(
            "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>%s"
            "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
            % (g, a, v, t, "<classifier>%s</classifier>" % c if c else ""))
    d = os.path.join(ROOT, "target", "deps-fetch", tag)
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>x</groupId><artifactId>fetch-%s</artifactId><version>1</version><packaging>pom</packaging>'
                '<dependencies>%s</dependencies></project>' % (tag, "".join(deps)))
    subprocess.run(["mvn", "-B", "-q", "-ntp", "-f", os.path.join(d, "pom.xml"),
                    "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def pick_variant(meta):
    best, rank = None, 99
    for var in meta.get("variants", []):
        at = var.get("attributes", {})
        name = var["name"].lower()
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category") != "library":
            continue
        if "debug" in name or "stub" in name or "source" in name:
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        r = {"androidJvm": 0, None: 1, "jvm": 2}.get(plat, 99)
        if at.get("org.gradle.jvm.environment") == "android":
            r = min(r, 0)
        if r < rank:
            best, rank = var, r
    return best


def pom_packaging(g, a, v):
    p = path_of(g, a, v, "%s-%s.pom" % (a, v))
    if not os.path.exists(p):
        return None
    m = re.search(r"<packaging>\s*([\w.-]+)\s*</packaging>", open(p, encoding="utf-8", errors="replace").read())
    return m.group(1) if m else "jar"


def fetch():
    mods = modules()
    need_meta = [m for m in mods if not os.path.exists(path_of(m[1], m[2], m[3], "%s-%s.pom" % (m[2], m[3])))]
    if need_meta:
        mvn_fetch([(g, a, v, "pom", None) for _, g, a, v in need_meta], "poms")
        mvn_fetch([(g, a, v, "module", None) for _, g, a, v in need_meta], "modules")
    files = {}  # (scope,g,a,v) -> list of (ext, classifier)
    for scope, g, a, v in mods:
        mp = path_of(g, a, v, "%s-%s.module" % (a, v))
        got = []
        if os.path.exists(mp):
            var = pick_variant(json.load(open(mp)))
            if var is not None and "available-at" not in var:
                for f in var.get("files", []):
                    base = f.get("url", f["name"]).rsplit("/", 1)[-1]
                    stem, ext = base.rsplit(".", 1)
                    prefix = "%s-%s" % (a, v)
                    cls = stem[len(prefix) + 1:] if stem.startswith(prefix + "-") else None
                    if stem != prefix and cls is None:
                        continue
                    got.append((ext, cls))
        else:
            pk = pom_packaging(g, a, v)
            if pk in ("aar",):
                got.append(("aar", None))
            elif pk in ("jar", "bundle"):
                got.append(("jar", None))
        files[(scope, g, a, v)] = got
    missing = [(g, a, v, ext, c) for (s, g, a, v), fs in files.items() for ext, c in fs
               if not os.path.exists(path_of(g, a, v, "%s-%s%s.%s" % (a, v, "-" + c if c else "", ext)))]
    if missing:
        mvn_fetch(missing, "files")
    entries = {"main": [], "test": []}
    for (scope, g, a, v), fs in files.items():
        for ext, c in fs:
            f = path_of(g, a, v, "%s-%s%s.%s" % (a, v, "-" + c if c else "", ext))
            if not os.path.exists(f):
                sys.exit("deps: could not fetch %s" % f)
            if ext == "jar":
                entries[scope].append((g, a, v, c))
            elif ext == "aar":
                entries[scope].extend(unpack_aar(g, a, v, f))
    for scope in ("main", "test"):
        install_aggregate(scope, entries[scope])
    print("deps: %d main and %d test class path entries" % (len(entries["main"]), len(entries["test"])))


def unpack_aar(g, a, v, aar):
    out = []
    target = os.path.join(AARS, "%s__%s__%s" % (g, a, v))
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        cj = path_of(g, a, v, "%s-%s-aar-classes.jar" % (a, v))
        if "classes.jar" in names and not os.path.exists(cj):
            with open(cj, "wb") as o:
                o.write(z.read("classes.jar"))
        if "classes.jar" in names:
            out.append((g, a, v, "aar-classes"))
        for i, n in enumerate(sorted(x for x in names if x.startswith("libs/") and x.endswith(".jar"))):
            lj = path_of(g, a, v, "%s-%s-aar-lib%d.jar" % (a, v, i))
            if not os.path.exists(lj):
                with open(lj, "wb") as o:
                    o.write(z.read(n))
            out.append((g, a, v, "aar-lib%d" % i))
        if not os.path.isdir(target):
            tmp = target + ".tmp"
            shutil.rmtree(tmp, ignore_errors=True)
            for n in names:
                if n == "AndroidManifest.xml" or n == "R.txt" or n.startswith("res/") or n.startswith("assets/"):
                    z.extract(n, tmp)
            os.makedirs(tmp, exist_ok=True)
            os.rename(tmp, target)
    return out


def install_aggregate(scope, entries):
    deps = "".join(
        "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        % (g, a, v, "<classifier>%s</classifier>" % c if c else "") for g, a, v, c in entries)
    d = os.path.join(REPO, GROUP.replace(".", "/"), scope + "-deps", "1")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "%s-deps-1.pom" % scope), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>%s</groupId><artifactId>%s-deps</artifactId><version>1</version><packaging>pom</packaging>'
                '<dependencies>%s</dependencies></project>' % (GROUP, scope, deps))


# ---------------------------------------------------------------- aapt

def library_dirs(scope_filter=("main", "test")):
    dirs = []
    for scope, g, a, v in modules():
        if scope not in scope_filter:
            continue
        d = os.path.join(AARS, "%s__%s__%s" % (g, a, v))
        if os.path.isdir(d):
            dirs.append(d)
    return dirs


def fix_library_res(src, dst):
    """Copies a library's res folder with the fixes Debian's aapt 0.2 (API 29) needs."""
    framework_attrs = framework_symbols()
    for qual in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)", qual)
        if m and int(m.group(1)) >= 30:
            continue
        for name in os.listdir(os.path.join(src, qual)):
            s = os.path.join(src, qual, name)
            os.makedirs(os.path.join(dst, qual), exist_ok=True)
            t = os.path.join(dst, qual, name)
            if name.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)

                def drop_attr(mm):
                    return "" if mm.group(1) not in framework_attrs else mm.group(0)
                text = re.sub(r'<attr name="android:(\w+)"\s*/>', drop_attr, text)
                text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', drop_attr, text)
                text = re.sub(r'\s+android:(lStar)="[^"]*"', "", text)
                open(t, "w", encoding="utf-8").write(text)
            else:
                shutil.copyfile(s, t)


_framework = None


def framework_symbols():
    global _framework
    if _framework is None:
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES], capture_output=True, text=True).stdout
        _framework = set(re.findall(r"android:attr/(\w+):", out))
    return _framework


def merge_manifests(app_manifest, libs, package, out):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    app = root.find("application")
    key = "{%s}name" % ANDROID_NS
    existing = {c.get(key): c for c in app}
    perms = {p.get(key) for p in root.findall("uses-permission")}
    for d in libs:
        mf = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(mf):
            continue
        text = open(mf, encoding="utf-8").read().replace("${applicationId}", package)
        lib = ET.fromstring(text)
        for p in lib.findall("uses-permission"):
            if p.get(key) not in perms:
                perms.add(p.get(key))
                root.insert(0, p)
        la = lib.find("application")
        if la is None:
            continue
        for c in la:
            name = c.get(key)
            if name in existing:
                known = {(x.tag, x.get(key)) for x in existing[name]}
                for sub in c:
                    if (sub.tag, sub.get(key)) not in known:
                        existing[name].append(sub)
            else:
                existing[name] = c
                app.append(c)
    # tools:node="remove" in the app manifest drops that element wherever a library brings it.
    removed = {el.get(key) for el in root.iter() if el.get("{%s}node" % TOOLS_NS) == "remove"}
    for parent in list(root.iter()):
        for child in list(parent):
            if child.get(key) in removed:
                parent.remove(child)
    for el in root.iter():
        for attr in [k for k in el.attrib if k.startswith("{%s}" % TOOLS_NS)]:
            del el.attrib[attr]
    tree.write(out, encoding="utf-8", xml_declaration=True)


def parse_rtxt(path):
    syms = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) >= 3:
            syms.append((parts[0], parts[1], parts[2]))
    return syms


def write_r(package, symbols, values, out_dir, final):
    by_type = {}
    for jtype, rtype, name in symbols:
        if (rtype, name) in values:
            by_type.setdefault(rtype, []).append((jtype, name, values[(rtype, name)][1]))
    lines = ["package %s;" % package, "", "public final class R {"]
    mod = "public static final " if final else "public static "
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        seen = set()
        for jtype, name, val in by_type[rtype]:
            if name in seen:
                continue
            seen.add(name)
            if jtype == "int[]":
                lines.append("    %sint[] %s = %s;" % (mod, name, val.replace("{", "{ ").strip()))
            else:
                lines.append("    %sint %s = %s;" % (mod, name, val))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


def aapt():
    target = os.path.join(ROOT, "target")
    work = os.path.join(target, "aapt")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    package = "com.evnovel.evnovel"
    # Test libraries (ui-test-manifest's ComponentActivity, androidx.test's themes) join the resources
    # apk and manifest that Robolectric reads; the app's own code sees only its main libraries' R classes.
    libs = library_dirs()
    merged = os.path.join(work, "AndroidManifest.xml")
    merge_manifests(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), libs, package, merged)
    res_args = ["-S", os.path.join(ROOT, "src", "main", "res")]
    lib_res = []
    for i, d in enumerate(libs):
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            dst = os.path.join(work, "res", "%03d" % i)
            fix_library_res(os.path.join(d, "res"), dst)
            res_args += ["-S", dst]
            lib_res.append(d)
    assets = os.path.join(work, "assets")
    for d in [os.path.join(ROOT, "src", "main", "assets")] + [os.path.join(x, "assets") for x in libs]:
        if os.path.isdir(d):
            shutil.copytree(d, assets, dirs_exist_ok=True)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(work, "r"))
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", merged,
           "-I", FRAMEWORK_RES, "-F", apk, "-J", os.path.join(work, "r"), "--output-text-symbols", work] + res_args
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    values = {}
    for line in open(os.path.join(work, "R.txt")):
        parts = line.rstrip("\n").split(" ", 3)
        values[(parts[1], parts[2])] = (parts[0], parts[3])
    write_r(package, [(j, t, n) for (t, n), (j, _) in values.items()], values, gen, True)
    done = {package}
    for d in lib_res:
        mf = os.path.join(d, "AndroidManifest.xml")
        rt = os.path.join(d, "R.txt")
        if not (os.path.exists(mf) and os.path.exists(rt)):
            continue
        pkg = ET.parse(mf).getroot().get("package")
        if not pkg or pkg in done:
            continue
        done.add(pkg)
        write_r(pkg, parse_rtxt(rt), values, gen, False)
    props = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, merged, package))


if __name__ == "__main__":
    {"fetch": fetch, "aapt": aapt}[sys.argv[1]]()
