#!/usr/bin/env bash
# Builds the client, starts the stand-in game server (stubs/) and the MIDlet in MicroEmulator's window.
set -e
cd "$(dirname "$0")"
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
mkdir -p target/stubs && javac -d target/stubs stubs/*.java
java -cp target/stubs GameServer 5555 &
server=$!
trap 'kill $server' EXIT
java -cp "target/classes:$(cat target/classpath.txt)" org.microemu.app.Main \
    --resizableDevice 240 320 --propertiesjad game.jad main.GameMidlet
