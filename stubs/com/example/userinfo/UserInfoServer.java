// Stand-in for the app's user-info server (sign-in service, a host that can't be had here): a
// loopback HTTP server on port 8998 answering /QihooUser?act=get_user&token=T with a user derived
// from T. The build's hosts-file setting points ad.userinfo-host.example at this machine.
package com.example.userinfo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class UserInfoServer implements HttpHandler {
	public static final int PORT = 8998;
	private HttpServer server;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/QihooUser", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String act = null, token = null;
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv[0].equals("act")) act = kv.length > 1 ? kv[1] : "";
			if (kv[0].equals("token")) token = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
		}
		String body;
		if (!"get_user".equals(act) || token == null || token.isEmpty()) {
			body = "{\"status\":\"error\",\"msg\":\"bad request\"}";
		} else {
			String id = Integer.toUnsignedString(token.hashCode());
			body = "{\"status\":\"ok\",\"data\":{\"id\":\"" + id + "\",\"name\":\"player" + id
					+ "\",\"avatar\":\"http://127.0.0.1/avatar/" + id + ".png\"}}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
