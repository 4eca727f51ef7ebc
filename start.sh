#!/usr/bin/env bash
# The start command: builds the app, starts the back-end stand-in (stubs/backend) and launches the
# app from WelcomeActivity under Robolectric, printing what each screen shows along the start chain.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  org.junit.runner.JUnitCore com.obtanex.fanglue.AppStart
