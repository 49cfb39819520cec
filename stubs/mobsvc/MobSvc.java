/*
 * Stands in for the app's content server, which can't be had here: an HTTPS server on
 * 127.0.0.1:443 that answers SubMenu.php, Content.php and ContentFile.php with the records of
 * data.json whose MenuId (and SubMenuId) match the posted menuid (and submenuid), and serves the
 * photos that the records name.
 */
package mobsvc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MobSvc {
    private static final String DIR = "stubs/mobsvc/";
    private static final Map<String, String> LISTS = Map.of("SubMenu.php", "SubMenu", "Content.php", "contentlist", "ContentFile.php", "contentfilelist");

    public static HttpsServer start() throws Exception {
        char[] password = "mobsvc".toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(KeyStore.getInstance(new File("target/mobsvc.p12"), password), password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/mobsvc/", MobSvc::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/mobsvc/".length());
        String list = LISTS.get(name);
        Path file = Paths.get(DIR, name);
        byte[] body;
        if (list != null) {
            body = answer(list, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else if (Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] answer(String list, Map<String, String> form) throws IOException {
        JsonArray records = new JsonArray();
        try (FileReader data = new FileReader(DIR + "data.json", StandardCharsets.UTF_8)) {
            for (JsonElement record : JsonParser.parseReader(data).getAsJsonObject().getAsJsonArray(list)) {
                JsonObject fields = record.getAsJsonObject();
                if (matches(fields, "MenuId", form.get("menuid")) && (!form.containsKey("submenuid") || matches(fields, "SubMenuId", form.get("submenuid")))) {
                    records.add(fields);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(list, records);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static boolean matches(JsonObject record, String field, String value) {
        return record.has(field) && record.get(field).getAsString().equals(value);
    }
}
