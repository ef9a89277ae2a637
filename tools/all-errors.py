#!/usr/bin/env python3
"""Compiles with every left-out Java file put back (left-out Kotlin files stay out, except those
named with --kt), and prints the errors of the files whose paths start with the given prefixes
(paths relative to src/main/java; no prefix = all), grouped by file. Leaves pom.xml as it is."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
START, END = "<!-- exclusions start -->", "<!-- exclusions end -->"


def main(args):
    kt = {a for i, a in enumerate(args) if i > 0 and args[i - 1] == "--kt"}
    prefixes = [a for i, a in enumerate(args) if a != "--kt" and not (i > 0 and args[i - 1] == "--kt")]
    s = open(os.path.join(ROOT, "pom.xml")).read()
    a, b = s.index(START) + len(START), s.index(END)
    keep = [p for p in re.findall(r'<exclude name="([^"]+)"/>', s[a:b]) if p.endswith(".kt") and p not in kt]
    body = "".join(f'\n                    <exclude name="{p}"/>' for p in keep)
    alt = os.path.join(ROOT, "pom-all.xml")
    open(alt, "w").write(s[:a] + body + "\n                    " + s[b:])
    try:
        r = subprocess.run(["mvn", "-o", "-B", "-q", "-f", alt, "compile"], cwd=ROOT, capture_output=True, text=True)
    finally:
        os.remove(alt)
    inc = os.path.join(ROOT, "target/src-included") + "/"
    out, cur = {}, None
    for line in r.stdout.splitlines():
        m = re.match(r"^(?:e: file://|\[ERROR\] (?:file://)?)(/\S+?\.(?:kt|java))[:\[](.*)", line)
        if m:
            cur = m.group(1).replace(inc, "")
            out.setdefault(cur, []).append(m.group(2))
        elif cur and line.startswith("  ") and ("symbol" in line or "location" in line):
            out[cur][-1] += " |" + line.strip()
        elif not line.startswith("  "):
            cur = None
    for f, errs in out.items():
        best = {}
        for e in errs:
            k = e.split("]")[0]
            if len(e) > len(best.get(k, "")):
                best[k] = e
        out[f] = list(best.values())
    shown = {f: e for f, e in out.items() if not prefixes or any(f.startswith(p) for p in prefixes)}
    for f in sorted(shown):
        print(f"== {f} ({len(shown[f])})")
        for e in shown[f]:
            print("   " + e)
    print(f"{sum(len(e) for e in shown.values())} errors in {len(shown)} files shown; "
          f"{sum(len(e) for e in out.values())} in {len(out)} files in all; build rc {r.returncode}")


if __name__ == "__main__":
    main(sys.argv[1:])
