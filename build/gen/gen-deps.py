#!/usr/bin/env python3
"""Resolves the app's library graph the way Gradle would and writes the Maven files that use it.

Run only when deps-in.txt changes:  python3 build/gen/gen-deps.py
Maven alone can't take Android libraries as they are published: Gradle-written POMs leave out
<type>aar</type>, pin exact version ranges and import BOMs that aren't served. So this script reads
the POMs itself (fetched with `mvn dependency:copy`), picks the highest version of each
group:artifact (and a group's `align` version), and writes:
  build/android-libs/pom.xml  fetches every library file (no transitive resolution) and unpacks the AARs
  build/app/pom.xml           its flat dependency list, between the deps:begin and deps:end markers
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(os.path.dirname(HERE))
REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def path(g, a, v, ext):
    return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def fetch(items, ext="pom"):
    """Fetches files with one Maven run; items a Maven can't find are dropped and reported."""
    items = [i for i in items if not os.path.exists(path(*i, ext))]
    while items:
        arts = "".join(f"<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                       f"<type>{ext}</type></artifactItem>" for g, a, v in items)
        with tempfile.TemporaryDirectory() as d:
            open(f"{d}/pom.xml", "w").write(
                f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
                f'<artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging><build><plugins><plugin>'
                f'<artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration>'
                f'<outputDirectory>{d}/out</outputDirectory><artifactItems>{arts}</artifactItems></configuration>'
                f'</plugin></plugins></build></project>')
            r = subprocess.run(["mvn", "-q", "-B", "-f", f"{d}/pom.xml", "dependency:copy"], capture_output=True, text=True)
        if r.returncode == 0:
            return
        log = r.stdout + r.stderr
        missing = re.findall(r"Could not find artifact ([^:\s]+):([^:\s]+):\w+:([^:\s]+)", log) + \
            re.findall(r"([^:\s]+):([^:\s]+):\w+:([^:\s]+) was not found in", log)
        if not missing:
            sys.exit(r.stdout + r.stderr)
        for g, a, v in missing:
            print(f"not served: {g}:{a}:{v}", file=sys.stderr)
        NOT_SERVED.update(missing)
        items = [i for i in items if i not in set(missing) and not os.path.exists(path(*i, ext))]


def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


POMS, NOT_SERVED = {}, set()


def pom(g, a, v):
    """Model of one POM with its parents: properties, managed versions, packaging, dependencies."""
    key = (g, a, v)
    if key in POMS:
        return POMS[key]
    fetch([key])
    if not os.path.exists(path(g, a, v, "pom")):
        POMS[key] = None
        return None
    root = ET.parse(path(g, a, v, "pom")).getroot()
    props, managed = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        p = pom(text(par, "groupId"), text(par, "artifactId"), text(par, "version"))
        if p:
            props.update(p["props"])
            managed.update(p["managed"])
    props.update({"project.version": v, "project.groupId": g, "pom.version": v, "version": v})
    for e in (root.find(NS + "properties") or []):
        props[e.tag.replace(NS, "")] = (e.text or "").strip()

    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s) if s else s
        return s

    dm = root.find(f"{NS}dependencyManagement/{NS}dependencies")
    for d in (dm if dm is not None else []):
        if text(d, "scope") != "import":
            managed[(sub(text(d, "groupId")), sub(text(d, "artifactId")))] = sub(text(d, "version"))
    deps = []
    ds = root.find(NS + "dependencies")
    for d in (ds if ds is not None else []):
        dg, da = sub(text(d, "groupId")), sub(text(d, "artifactId"))
        scope, optional = text(d, "scope") or "compile", text(d, "optional") == "true"
        if scope in ("test", "provided", "system") or optional:
            continue
        dv = sub(text(d, "version")) or managed.get((dg, da))
        if dv:
            deps.append((dg, da, re.sub(r"^[\[(]([^,\])]+).*$", r"\1", dv)))
        else:
            print(f"no version for {dg}:{da} in {g}:{a}:{v}", file=sys.stderr)
    model = {"props": props, "managed": managed, "deps": deps, "packaging": sub(text(root, "packaging")) or "jar"}
    POMS[key] = model
    return model


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]


def main():
    roots, aligns = [], []
    for line in open(f"{HERE}/deps-in.txt"):
        line = line.split("#")[0].strip()
        if line.startswith("align "):
            _, grp, ver = line.split()
            aligns.append((grp, ver))
        elif line:
            roots.append(tuple(line.split(":")))

    def aligned(g, a, v):
        for grp, ver in aligns:
            if (":" in grp and f"{g}:{a}".startswith(grp)) or (":" not in grp and g == grp):
                return ver if pom(g, a, ver) else v
        return v

    chosen = {}
    while True:
        requested, seen, frontier = {}, set(), [(g, a, aligned(g, a, v)) for g, a, v in roots]
        while frontier:
            fetch([(g, a, chosen.get((g, a), v)) for g, a, v in frontier if (g, a) not in seen])
            nxt = []
            for g, a, v in frontier:
                requested.setdefault((g, a), set()).add(v)
                if (g, a) in seen:
                    continue
                seen.add((g, a))
                m = pom(g, a, chosen.get((g, a), v))
                nxt += [(dg, da, aligned(dg, da, dv)) for dg, da, dv in (m["deps"] if m else [])]
            frontier = nxt
        new = {k: max(vs | ({chosen[k]} if k in chosen else set()), key=vkey) for k, vs in requested.items()}
        if new == chosen:
            break
        chosen = new
    want = chosen
    libs = []
    for (g, a) in sorted(want):
        v = chosen[(g, a)]
        m = pom(g, a, v)
        if not m or m["packaging"] == "pom":
            continue
        libs.append((g, a, v, "aar" if m["packaging"] == "aar" else "jar"))
    fetch([(g, a, v) for g, a, v, t in libs if t == "aar"], "aar")
    fetch([(g, a, v) for g, a, v, t in libs if t == "jar"], "jar")
    write(libs)


def write(libs):
    items = "".join(f"\n              <artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                    f"<type>{t}</type><destFileName>{g}-{a}.{t}</destFileName></artifactItem>" for g, a, v, t in libs)
    unzips = "".join(f'\n                <unzip src="${{lib.dir}}/{g}-{a}.aar" dest="${{aar.dir}}/{g}-{a}"><patternset refid="aar.parts"/></unzip>'
                     for g, a, v, t in libs if t == "aar")
    tmpl = open(f"{HERE}/android-libs.pom.in.xml").read()
    open(f"{ROOT}/build/android-libs/pom.xml", "w").write(tmpl.replace("@ARTIFACTS@", items).replace("@UNZIPS@", unzips))
    out = ["<!-- Written by build/gen/gen-deps.py from build/gen/deps-in.txt; don't edit by hand. -->"]
    for g, a, v, t in libs:
        jars = [f"{g}-{a}.jar"] if t == "jar" else []
        if t == "aar":
            with subprocess.Popen(["unzip", "-Z1", path(g, a, v, "aar")], stdout=subprocess.PIPE, text=True) as p:
                names = p.stdout.read().split()
            jars = [f"aars/{g}-{a}/{n}" for n in names if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
        for j in jars:
            extra = "" if j.startswith(f"{g}-{a}.") or j.endswith("/classes.jar") else "-" + os.path.basename(j)[:-4]
            out.append(f"<dependency><groupId>{g}</groupId><artifactId>{a}{extra}</artifactId><version>{v}</version>"
                       f"<scope>system</scope><systemPath>${{lib.dir}}/{j}</systemPath></dependency>")
    app = open(f"{ROOT}/build/app/pom.xml").read()
    head, rest = app.split("<!-- deps:begin -->")
    tail = rest.split("<!-- deps:end -->")[1]
    open(f"{ROOT}/build/app/pom.xml", "w").write(head + "<!-- deps:begin -->\n    " + "\n    ".join(out) + "\n    <!-- deps:end -->" + tail)
    print(f"{len(libs)} libraries: {sum(t == 'aar' for *_, t in libs)} AARs, {sum(t == 'jar' for *_, t in libs)} jars")


if __name__ == "__main__":
    main()
