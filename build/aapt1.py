"""Rewrites library resource files from aapt 2's forms into those that Debian's aapt 1 takes.

Usage: aapt1.py [--layout] FILE...
"""
import re
import sys

layout = sys.argv[1] == "--layout"
for path in sys.argv[2 if layout else 1:]:
    with open(path, encoding="utf-8") as f:
        text = f.read()
    if layout:
        # aapt 1 wants an id declared (@+id) before a plain @id reference to it.
        text = text.replace('"@id/', '"@+id/')
    else:
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
        # An android: attr in a declare-styleable may not give its format again.
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
        text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)
