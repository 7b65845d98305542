#!/usr/bin/env bash
# Starts the program with everything it needs, each in the background: the Elasticsearch node
# (stubs/elasticsearch), the stand-in of the platform's account/sign-in, log and BPM services
# (stubs/platform-services, 8090) and the program (002_starter, 8080). Builds the jars first when
# they are missing. Logs and pid files go to $LOG_DIR (default /tmp/platform-run).
set -e
cd "$(dirname "$0")/.."
LOG_DIR=${LOG_DIR:-/tmp/platform-run}
mkdir -p "$LOG_DIR"

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
wait_port() { for _ in $(seq 1 "${3:-120}"); do up "$1" && { echo "$2 listens on 127.0.0.1:$1"; return 0; }; sleep 1; done; echo "$2 did not open port $1" >&2; return 1; }
start() { # name port command
    if up "$2"; then echo "$1: port $2 already open, not started"; return 0; fi
    nohup $3 > "$LOG_DIR/$1.log" 2>&1 &
    echo $! > "$LOG_DIR/$1.pid"
    wait_port "$2" "$1" || { echo "see $LOG_DIR/$1.log" >&2; return 1; }
    echo "  log $LOG_DIR/$1.log"
}

ls stubs/platform-services/target/platform-services-*-exec.jar 002_starter/target/starter-*.jar >/dev/null 2>&1 \
    || mvn -B -q -DskipTests package

# RabbitMQ, Redis and MariaDB on loopback, as .ci/run starts them
up 6379 || redis-server --daemonize yes --bind 127.0.0.1 -::1 --port 6379 --save "" --appendonly no --dir /var/lib/redis --logfile /var/log/redis/start.log
up 5672 || rabbitmq-server -detached
up 3306 || start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
wait_port 6379 redis 60
wait_port 5672 rabbitmq 60
wait_port 3306 mariadb 60

start elasticsearch 9201 "mvn -B -q -f stubs/elasticsearch compile exec:java"
start platform-services 8090 "java -jar stubs/platform-services/target/platform-services-*-exec.jar"
start program 8080 "java -jar 002_starter/target/starter-*.jar"
echo "stop with: kill \$(cat $LOG_DIR/*.pid)"
