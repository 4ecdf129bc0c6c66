// Stand-in for the game's score server, which is not rebuilt here. It runs on this machine, on a
// free local port, keeps the scores in memory and answers the two calls the game makes:
// SubScore.aspx stores a score with the day it came in, getscore.aspx lists the best scores of a
// game in a day, week, month or year up to a date, in the format leaderBoard.XMLParser reads.
// It cannot know where a player is, so every country reads "unknown".
package scoreserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ScoreServer {

	private static class Entry {
		final String name;
		final int score;
		final String pid;
		final LocalDate date;

		Entry(String name, int score, String pid, LocalDate date) {
			this.name = name;
			this.score = score;
			this.pid = pid;
			this.date = date;
		}
	}

	private final List<Entry> entries = new ArrayList<>();
	private final HttpServer server;

	private ScoreServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/AdsFetch/SubScore.aspx", this::submit);
		server.createContext("/AdsFetch/getscore.aspx", this::list);
		server.start();
	}

	/** Starts a stand-in on a free local port. */
	public static ScoreServer start() throws IOException {
		return new ScoreServer();
	}

	/** The base address to give Defaultdata.scoreUrl. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/AdsFetch/";
	}

	public void stop() {
		server.stop(0);
	}

	private void submit(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		try {
			Entry entry = new Entry(query.get("name"), Integer.parseInt(query.get("score")),
					query.get("Pid"), LocalDate.now());
			synchronized (entries) {
				entries.add(entry);
			}
			reply(exchange, 200, "OK");
		} catch (RuntimeException e) {
			reply(exchange, 400, "bad score");
		}
	}

	private void list(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		LocalDate date;
		int count;
		try {
			date = LocalDate.parse(query.get("Date"));
			count = Integer.parseInt(query.get("totalRec"));
		} catch (RuntimeException e) {
			reply(exchange, 400, "bad query");
			return;
		}
		LocalDate from;
		switch (String.valueOf(query.get("sort"))) {
		case "day": from = date.minusDays(1); break;
		case "week": from = date.minusWeeks(1); break;
		case "month": from = date.minusMonths(1); break;
		case "year": from = date.minusYears(1); break;
		default: reply(exchange, 400, "bad sort"); return;
		}
		List<Entry> found = new ArrayList<>();
		synchronized (entries) {
			for (Entry entry : entries) {
				if (entry.pid != null && entry.pid.equals(query.get("Pid"))
						&& entry.date.isAfter(from) && !entry.date.isAfter(date)) {
					found.add(entry);
				}
			}
		}
		found.sort(Comparator.comparingInt((Entry entry) -> entry.score).reversed());
		StringBuilder xml = new StringBuilder("<scores>");
		for (Entry entry : found.subList(0, Math.min(count, found.size()))) {
			xml.append("<score name=\"").append(escape(entry.name)).append("\" score=\"")
					.append(entry.score).append("\" country=\"unknown\"/>");
		}
		reply(exchange, 200, xml.append("</scores>").toString());
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1),
							StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static String escape(String text) {
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
