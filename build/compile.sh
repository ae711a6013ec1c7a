#!/usr/bin/env bash
# Compiles the main sources (src/main/java, stubs/ but its server/, and the generated R): kotlinc first (it reads the
# Java sources too), then javac. Files listed in build/not-compiled.txt are left out.
# Args: <basedir> <build dir> <classpath> [more kotlinc args...]
# kotlinc writes to <build dir>/classes-kotlin, then the classes are copied into target/classes:
# when kotlinc's -d is itself a classpath entry, Kotlin 1.7 cannot resolve nested classes found there.
# android-all marks findViewById @Nullable where the SDK's android.jar leaves it to the caller: kotlinc reads
# copies of those classes without it (build/SdkNullness.java), ahead of android-all.
set -euo pipefail
base=$1 out=$2 cp=$3; shift 3
classes=$out/classes
cd "$base"
grep -v '^#' build/not-compiled.txt | sed '/^$/d' > "$out/not-compiled.list" || true
{ find src/main/java stubs -path stubs/server -prune -o \( -name '*.kt' -o -name '*.java' \) -print; } | sort | grep -vxF -f "$out/not-compiled.list" > "$out/main-sources.list" || true
find "$out/generated-sources/r" -name '*.java' >> "$out/main-sources.list"
rm -rf "$out/classes-kotlin" "$out/sdk-nullness"
java -cp "$out/asm/*" build/SdkNullness.java "$(tr ':' '\n' <<<"$cp" | grep -m1 android-all)" "$out/sdk-nullness"
if grep -q '\.kt$' "$out/main-sources.list"; then
  java -cp "$out/kotlinc/lib/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -jvm-target 17 -Xskip-metadata-version-check -nowarn \
    -classpath "$out/sdk-nullness:$cp" -d "$out/classes-kotlin" "$@" $(cat "$out/main-sources.list")
  mkdir -p "$classes" && cp -a "$out/classes-kotlin"/. "$classes"/
fi
grep '\.java$' "$out/main-sources.list" > "$out/main-java.list" || true
if [ -s "$out/main-java.list" ]; then
  javac --release 17 -encoding UTF-8 -nowarn -proc:none -Xlint:none -Xmaxerrs 10000 \
    -cp "$classes:$cp" -d "$classes" @"$out/main-java.list"
fi
