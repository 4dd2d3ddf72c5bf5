// Stand-in for the weather service (a server that can't be had here): it answers
// "GET /weather?q=<place>" with that place's weather, {"condition": ..., "temperature": ...}, from a
// data file of lines "place,condition,temperature" that it is given, and 404 "not found" for a
// place that the file lacks. Start: java -cp target/classes weatherservice.WeatherServer <port> <file>
package weatherservice;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

public final class WeatherServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Weather service at http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves the file's weather on this machine at the port (0: any free one). */
    public static HttpServer start(int port, File data) throws IOException {
        HashMap<String, String[]> weather = new HashMap<>();
        for (String line : Files.readAllLines(data.toPath())) {
            String[] fields = line.split(",");
            if (fields.length == 3) {
                weather.put(fields[0].trim().toLowerCase(), fields);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/weather", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String[] found = query != null && query.startsWith("q=") ? weather.get(query.substring(2).trim().toLowerCase()) : null;
            byte[] body = (found == null ? "not found"
                    : "{\"condition\":\"" + found[1].trim() + "\",\"temperature\":" + found[2].trim() + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
