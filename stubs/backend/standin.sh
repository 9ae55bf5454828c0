#!/usr/bin/env bash
# A stand-in for the app's backend, for local runs and tests: starts and stops StandIn.java.
#
#   standin.sh start RUN_DIR [M2_REPO]   makes RUN_DIR/{server.p12,server.crt,truststore.p12,hosts},
#                                        starts the stand-in (once) and prints the test JVM's flags
#   standin.sh stop RUN_DIR
#
# The stand-in exits by itself when the process that ran "start" exits (its parent: under Maven, the
# Maven JVM). STANDIN_WATCH_PID=<pid> watches another process, STANDIN_WATCH_PID=0 none.
# A second "start" while it runs reuses it (and adds its parent to the watched processes); a stand-in
# left from another RUN_DIR that still holds port 443 or 80 is stopped first.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
repo=$(cd "$here/../.." && pwd)
cmd=${1:?usage: standin.sh start|stop RUN_DIR [M2_REPO]}
run=${2:?usage: standin.sh start|stop RUN_DIR [M2_REPO]}
mkdir -p "$run"
run=$(cd "$run" && pwd)
m2=${3:-$HOME/.m2/repository}
watch=${STANDIN_WATCH_PID:-$PPID}
data=${STANDIN_DATA:-$here/data}   # the data set (default: data/ beside this script)
# gson is the app's own version; the chat server uses Java-WebSocket 1.5.7 (1.3.0's server-side TLS fails on Java 17)
cp="$m2/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar:$m2/org/java-websocket/Java-WebSocket/1.5.7/Java-WebSocket-1.5.7.jar:$m2/org/slf4j/slf4j-api/2.0.6/slf4j-api-2.0.6.jar"

flags() { echo "-Djdk.net.hosts.file=$run/hosts -Djavax.net.ssl.trustStore=$run/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit"; }
pid() { cat "$run/standin.pid" 2>/dev/null || true; }
alive() { local p; p=$(pid); [ -n "$p" ] && kill -0 "$p" 2>/dev/null; }
hook() { curl -sf --max-time 5 --cacert "$run/server.crt" --resolve localhost:443:127.0.0.1 -X "$1" "https://localhost/__standin/$2" >/dev/null; }

stop_pid() {   # TERM, then KILL after 10 s
  local p=$1 i
  kill "$p" 2>/dev/null || return 0
  for i in $(seq 100); do kill -0 "$p" 2>/dev/null || return 0; sleep 0.1; done
  kill -9 "$p" 2>/dev/null || true
}

free_port() {  # a stand-in (any RUN_DIR) holding the port is stopped; anything else is an error
  local port=$1 p
  for p in $(ss -Hltnp "sport = :$port" 2>/dev/null | grep -o 'pid=[0-9]*' | cut -d= -f2 | sort -u); do
    if tr '\0' ' ' < "/proc/$p/cmdline" 2>/dev/null | grep -q 'StandIn.java'; then
      echo "stand-in: stopping an earlier stand-in (pid $p) that holds port $port" >&2
      stop_pid "$p"
    else
      echo "stand-in: port $port is held by pid $p: $(tr '\0' ' ' < "/proc/$p/cmdline" 2>/dev/null)" >&2
      return 1
    fi
  done
}

make_certs() {
  # every host literal in the app (http, https, ws, wss)
  grep -rhoE '"(https?|wss?)://[A-Za-z0-9.-]+' "$repo/src/main/java" | sed -E 's#"[a-z]+://##' | sort -u > "$run/hosts.list"
  echo "channels.matchchat.example" >> "$run/hosts.list"
  sort -u -o "$run/hosts.list" "$run/hosts.list"
  local san="dns:localhost,ip:127.0.0.1,ip:127.0.0.2" h
  while read -r h; do san="$san,dns:$h"; done < "$run/hosts.list"
  rm -f "$run/server.p12" "$run/server.crt" "$run/truststore.p12"
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin.local -ext "SAN=$san" \
    -keystore "$run/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias standin -keystore "$run/server.p12" -storepass changeit -rfc -file "$run/server.crt" >/dev/null 2>&1
  keytool -importcert -alias standin -file "$run/server.crt" -keystore "$run/truststore.p12" -storetype PKCS12 \
    -storepass changeit -noprompt >/dev/null 2>&1
  {
    echo "127.0.0.1 localhost $(hostname)"
    while read -r h; do
      if [ "$h" = channels.matchchat.example ]; then echo "127.0.0.2 $h"; else echo "127.0.0.1 $h"; fi
    done < "$run/hosts.list"
  } > "$run/hosts"
}

case "$cmd" in
  start)
    exec 9> "$run/.lock"; flock 9   # builds that share RUN_DIR start it one at a time
    if alive && hook GET ping; then
      # keep it: watch our parent too; the second look covers a watchdog that was just exiting
      { [ "$watch" = 0 ] || hook POST "watch?pid=$watch"; } && sleep 1.5
      if alive && hook GET ping; then
        echo "stand-in: already running (pid $(pid))" >&2
        flags
        exit 0
      fi
    fi
    alive && stop_pid "$(pid)"
    rm -f "$run/standin.pid"
    free_port 443
    free_port 80
    make_certs
    for a in com.google.code.gson:gson:2.8.6 org.java-websocket:Java-WebSocket:1.5.7 org.slf4j:slf4j-api:2.0.6; do
      IFS=: read -r g n v <<< "$a"
      [ -f "$m2/${g//.//}/$n/$v/$n-$v.jar" ] || mvn -q -B dependency:get -Dartifact="$a" -Dtransitive=false -Dmaven.repo.local="$m2" >&2 || true
    done
    rm -f "$run/standin.log"
    # Detached from the caller's session and streams, so that Maven's exec does not wait for it.
    setsid nohup java -cp "$cp" "$here/StandIn.java" "$run" "$data" "$watch" > "$run/standin.log" 2>&1 < /dev/null 9>&- &
    bg=$!
    for i in $(seq 600); do
      if grep -q 'stand-in ready' "$run/standin.log" 2>/dev/null; then flags; exit 0; fi
      kill -0 "$bg" 2>/dev/null || break
      sleep 0.1
    done
    echo "stand-in: did not start; $run/standin.log:" >&2
    cat "$run/standin.log" >&2
    exit 1
    ;;
  stop)
    alive && stop_pid "$(pid)"
    rm -f "$run/standin.pid"
    ;;
  *) echo "usage: standin.sh start|stop RUN_DIR [M2_REPO]" >&2; exit 2 ;;
esac
