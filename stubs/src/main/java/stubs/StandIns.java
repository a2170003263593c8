/*
 * Starts the stand-ins the service needs on this machine: a MongoDB stand-in (mongo-java-server, memory backend)
 * on 127.0.0.1:27017, the broker service stand-in on 127.0.0.1:8091 and the Qiniu file-store stand-in on
 * 127.0.0.1:8092 (the addresses application.properties points at).
 * Argument: an optional JSON file with an array of broker records for the broker stand-in.
 */
package stubs;

import com.alibaba.fastjson.JSONArray;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StandIns {

    public static void main(String[] args) throws Exception {
        new MongoServer(new MemoryBackend()).bind("127.0.0.1", 27017);
        BrokerStandIn broker = new BrokerStandIn().start(8091);
        if (args.length > 0) {
            broker.add(JSONArray.parseArray(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8)));
        }
        new QiniuStandIn().start(8092);
        System.out.println("stand-ins up: MongoDB 127.0.0.1:27017, broker 127.0.0.1:8091, Qiniu 127.0.0.1:8092");
    }
}
