package geoip;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

/** Stand-in for the geo-IP service at http://ip-api.com/json, reached as the app's HTTP proxy. */
public class GeoIpServer {
	public static HttpServer start(String countryCode, String region) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		byte[] body = ("{\"countryCode\":\"" + countryCode + "\",\"region\":\"" + region + "\"}").getBytes();
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
