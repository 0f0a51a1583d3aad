#!/usr/bin/env python3
"""Android packaging steps that Maven has no plugin for here (called by pom.xml).

1. Unpacks each AAR in target/aar: its classes.jar into target/classes, so that the AAR's classes
   are on the compile and test class paths, and its res/ into target/aar-res.
2. Links src/main/res with the AARs' res through Debian's aapt into target/resources.ap_ (the APK
   that Robolectric loads) and writes every library's R class to target/generated-sources/aapt.
3. Keeps the ids of the committed R.java: a first aapt pass finds what is defined, then a
   public.xml pins every defined resource that R.java names, and the second pass honours it.
   The R.java that aapt writes for de.norroria is dropped; the committed one stays the app's R.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "de.norroria"

base, target = sys.argv[1], sys.argv[2]
aar_dir = os.path.join(target, "aar")
classes_dir = os.path.join(target, "classes")
aar_res = os.path.join(target, "aar-res")
app_res = os.path.join(target, "app-res")
gen_dir = os.path.join(target, "generated-sources", "aapt")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
assets = os.path.join(base, "src", "main", "assets")
r_java = os.path.join(base, "src", "main", "java", "de", "norroria", "R.java")

# This aapt reads <id name="x"/> in library values only in its item form.
ID_TAG = re.compile(r'<id name="([^"]+)"\s*/>')


def unpack_aars():
    packages, res_dirs = [], []
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            names = aar.namelist()
            package = re.search(rb'package="([^"]+)"', aar.read("AndroidManifest.xml")).group(1)
            if "classes.jar" in names:
                jar_path = os.path.join(target, "aar-jars", name[:-4] + ".jar")
                os.makedirs(os.path.dirname(jar_path), exist_ok=True)
                with open(jar_path, "wb") as out:
                    out.write(aar.read("classes.jar"))
                with zipfile.ZipFile(jar_path) as jar:
                    # Kotlin finds top-level functions through META-INF/*.kotlin_module.
                    members = [m for m in jar.namelist()
                               if not m.startswith("META-INF/") or m.endswith(".kotlin_module")]
                    jar.extractall(classes_dir, members)
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if not res:
                continue
            res_dir = os.path.join(aar_res, name[:-4])
            for member in res:
                data = aar.read(member)
                if re.match(r"res/values[^/]*/.*\.xml$", member):
                    text = data.decode("utf-8")
                    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                    data = text.encode("utf-8")
                path = os.path.join(res_dir, member[len("res/"):])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as out:
                    out.write(data)
            res_dirs.append(res_dir)
            packages.append(package.decode())
    return packages, res_dirs


def aapt(packages, res_dirs, r_dir, apk):
    if os.path.exists(r_dir):
        shutil.rmtree(r_dir)
    os.makedirs(r_dir)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "--extra-packages", ":".join(sorted(set(packages))),
               "-S", app_res]
    for res_dir in res_dirs:
        command += ["-S", res_dir]
    command += ["-M", manifest, "-I", FRAMEWORK, "-J", r_dir, "-F", apk]
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)


def committed_ids():
    """(type, name) -> id of every field of the committed R.java."""
    ids, current = {}, None
    with open(r_java, encoding="utf-8") as source:
        for line in source:
            kind = re.search(r"public static final class (\w+)", line)
            if kind:
                current = kind.group(1)
                continue
            field = re.search(r"public static int (\w+) = (0x[0-9a-fA-F]+);", line)
            if field and current:
                ids[(current, field.group(1))] = field.group(2)
    return ids


def defined(apk):
    """(type, name) of every resource that the linked APK holds."""
    dump = subprocess.run(["aapt", "dump", "resources", apk], check=True,
                          capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ [\w.]+:(\w+)/(\w+)", dump))


def main():
    for folder in (aar_res, app_res, classes_dir):
        if os.path.exists(folder):
            shutil.rmtree(folder)
    packages, res_dirs = unpack_aars()
    shutil.copytree(os.path.join(base, "src", "main", "res"), app_res)

    first_apk = os.path.join(target, "resources-unpinned.ap_")
    aapt(packages, res_dirs, os.path.join(target, "aapt-unpinned"), first_apk)
    present = defined(first_apk)
    pins = []
    for (kind, name), value in sorted(committed_ids().items()):
        if (kind, name) in present:
            # An id that only a layout makes (@+id) is not yet known when public.xml is read.
            if kind == "id":
                pins.append('    <item type="id" name="%s"/>' % name)
            pins.append('    <public type="%s" name="%s" id="%s"/>' % (kind, name, value))
    with open(os.path.join(app_res, "values", "public.xml"), "w", encoding="utf-8") as public:
        public.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n"
                     % "\n".join(pins))

    aapt(packages, res_dirs, gen_dir, os.path.join(target, "resources.ap_"))
    os.remove(os.path.join(gen_dir, *APP_PACKAGE.split("."), "R.java"))


main()
