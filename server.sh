#!/usr/bin/env bash
# Starts WildFly 26.1.3.Final with 001_remoteobjects deployed as testApp, or stops it.
# Usage: bash server.sh start|stop   (build first: mvn -B verify)
set -euo pipefail
cd "$(dirname "$0")"
home=target/wildfly-26.1.3.Final
cli() { bash "$home/bin/jboss-cli.sh" "$@"; }

if [ "$1" = stop ]; then
    cli -c :shutdown >/dev/null || kill "$(cat target/server.pid)"
    tail --pid="$(cat target/server.pid)" -f /dev/null
    exit
fi
if [ ! -d "$home" ]; then
    mvn -B -q dependency:unpack -Dartifact=org.wildfly:wildfly-dist:26.1.3.Final:zip -DoutputDirectory=target
    # Stand-in for the older server's remote:// port 4447, used by the client's eap6 path.
    cli --commands='embed-server,/socket-binding-group=standard-sockets/socket-binding=remoting:add(port=4447),/subsystem=remoting/connector=remoting-connector:add(socket-binding=remoting,sasl-authentication-factory=application-sasl-authentication),/subsystem=ejb3/service=remote:list-add(name=connectors,value=remoting-connector),stop-embedded-server'
fi
deployments=$home/standalone/deployments
rm -rf "$deployments"/testApp.ear*
mkdir "$deployments/testApp.ear"
cp 001_remoteobjects/target/ejb_pack_1.jar "$deployments/testApp.ear/"
touch "$deployments/testApp.ear.dodeploy"
LAUNCH_JBOSS_IN_BACKGROUND=1 bash "$home/bin/standalone.sh" >target/server.log 2>&1 &
echo $! >target/server.pid
for i in $(seq 120); do
    [ -e "$deployments/testApp.ear.deployed" ] && exit
    [ -e "$deployments/testApp.ear.failed" ] && break
    sleep 1
done
echo "testApp not deployed, see target/server.log" >&2
exit 1
