package standin;

import java.net.*;
import java.util.*;

import com.sun.net.httpserver.HttpServer;

/** Stand-in for WeChat's sign-in server and the forum: a claim adds 10 points to its query's user. */
public class StandInServer {
	public static Map<String, Integer> points = new HashMap<>();
	static HttpServer server;

	public static void start(String baseUrl) throws Exception {
		if (server != null)
			return;
		URI base = URI.create(baseUrl);
		server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
		server.createContext("/", ex -> {
			String query = ex.getRequestURI().getQuery(), code[] = query.split("code=");
			// Ignores appid and secret; the openid depends only on the code.
			byte[] json = (query.startsWith("uid=") ? "" + points.merge(query, 10, Integer::sum)
					: code.length < 2 ? "{\"errcode\":1}" : "{\"openid\":\"o" + code[1].hashCode() + "\"}").getBytes();
			ex.sendResponseHeaders(200, json.length);
			ex.getResponseBody().write(json);
			ex.close();
		});
		server.start();
	}
}
