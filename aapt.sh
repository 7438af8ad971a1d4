#!/bin/sh
# Packages src/main/res under R.java's ids; takes the tests' androidx.test:monitor
# classes out of its AAR in Maven's repository, $1.
set -e
mkdir -p target/public/values target/monitor
awk '/ class [a-z]+ \{/ { t = $5 }
  /static int/ { split($4, f, "[=;]"); if (t == "style") gsub("_", ".", f[1])
    print "<public type=\"" t "\" name=\"" f[1] "\" id=\"" f[2] "\"/>" }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/app/ixvania/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/public -S src/main/res --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/ixvania.ap_
cd target/monitor && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
