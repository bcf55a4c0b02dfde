#!/bin/bash
# The start command: builds the app, then launches it under Robolectric through the host stand-in's launcher,
# which reads one command a line on standard input (see README.md).
set -e
cd "$(dirname "$0")"
mvn -q -B process-test-resources dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test </dev/null >&2
exec java --add-opens=java.base/java.io=ALL-UNNAMED -cp "target/classes:target/monitor/classes.jar:$(cat target/cp.txt)" host.Launcher
