#!/usr/bin/env python3
"""Recomputes the build's exclusion list (pom.xml, between the exclusion markers).

Compiles with Maven; every source file that javac or kotlinc reports an error in leaves the
build, and the compile is repeated until it passes. `--all` starts from every file of
src/main/java; without it, from the current list less the files named as arguments
(paths relative to src/main/java), so a file can be tried back into the build.
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POM = os.path.join(ROOT, "pom.xml")
SRC = os.path.join(ROOT, "src/main/java")
START, END = "<!-- exclusions start -->", "<!-- exclusions end -->"
ERR = [re.compile(r"^(?:e: |\[ERROR\] )file://(/\S+?\.(?:kt|java)):\d+"),
       re.compile(r"^\[ERROR\] (/\S+?\.(?:kt|java)):\[\d+")]


def read():
    s = open(POM).read()
    body = s[s.index(START) + len(START):s.index(END)]
    return set(re.findall(r'<exclude name="([^"]+)"/>', body))


def write(excluded):
    s = open(POM).read()
    a, b = s.index(START) + len(START), s.index(END)
    lines = "".join(f'\n                    <exclude name="{p}"/>' for p in sorted(excluded))
    open(POM, "w").write(s[:a] + lines + "\n                    " + s[b:])


def main(args):
    if args[:1] == ["--all"]:
        excluded, args = set(), args[1:]
    else:
        excluded = read()
    excluded -= set(args)
    included_dir = os.path.join(ROOT, "target/src-included") + "/"
    while True:
        write(excluded)
        r = subprocess.run(["mvn", "-o", "-B", "-q", "compile"], cwd=ROOT, capture_output=True, text=True)
        bad = set()
        for line in r.stdout.splitlines():
            for pat in ERR:
                m = pat.match(line)
                if m and m.group(1).startswith(included_dir):
                    rel = m.group(1)[len(included_dir):]
                    if os.path.exists(os.path.join(SRC, rel)):
                        bad.add(rel)
                    else:
                        print("error outside src/main/java:", line)
        print(f"excluded {len(excluded)}, failing {len(bad)}", file=sys.stderr)
        if r.returncode == 0:
            return 0
        if not bad:
            print(r.stdout[-5000:])
            return 1
        excluded |= bad


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
