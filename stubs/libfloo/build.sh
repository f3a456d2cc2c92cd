#!/bin/sh
# Builds the libfloo stand-in (floo.c) with this machine's gcc into <out dir>/libfloo.so
# (default target/native); put that folder on java.library.path (-Djava.library.path=...).
set -e
cd "$(dirname "$0")/../.."
OUT=${1:-target/native}
mkdir -p "$OUT"
gcc -shared -fPIC -O2 -o "$OUT/libfloo.so" stubs/libfloo/floo.c
echo "$OUT/libfloo.so"
