#!/usr/bin/env bash
# Developer check: compiles the tree once (serialised between callers) and prints the compiler's errors,
# optionally only those whose path contains one of the given words. A run that started after this call was
# made is reused instead of compiling again.
cd "$(dirname "$0")/.."
mkdir -p /tmp/check
asked=$(date +%s.%N)
exec 9>/tmp/check/lock
flock 9
last=$(cat /tmp/check/started 2>/dev/null || echo 0)
if awk "BEGIN{exit !($last < $asked)}"; then
  date +%s.%N > /tmp/check/started
  CHECK=1 mvn -o -B -q compile > /tmp/check/out.log 2>&1
  rc=$?; cat target/resources.log >> /tmp/check/out.log 2>/dev/null; echo "exit $rc" >> /tmp/check/out.log
fi
flock -u 9
grep -E '^(e: |\[ERROR\] /)|aapt|ERROR: |error:' /tmp/check/out.log | sed 's#file:///work/main/##; s#/work/main/##' > /tmp/check/errors.txt
if [ $# -gt 0 ]; then pat=$(IFS='|'; echo "$*"); grep -E "$pat" /tmp/check/errors.txt; else cat /tmp/check/errors.txt; fi
echo "-- $(grep -c . /tmp/check/errors.txt) error lines in all; $(tail -1 /tmp/check/out.log)"
