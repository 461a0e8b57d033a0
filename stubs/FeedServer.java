// Stand-in for Facebook's Graph API and Twitter's API. Run: java stubs/FeedServer.java PORT POSTS_FILE
// (PORT 0 takes a free one). POSTS_FILE: a post a line, tab-separated: author, ISO 8601 time, text.
// GET /{pageId}/posts[?limit=N] and /statuses/user_timeline.json?screen_name=NAME[&count=N] get the
// author's posts from the file, newest first, at most N; any other path is a 404.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FeedServer {
	
	public static void main(String[] args) throws IOException{
		Path file= Path.of(args[1]);
		HttpServer server= HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> answer(exchange, file));
		server.start();
		System.out.println("Serving on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
	
	static void answer(HttpExchange exchange, Path file) throws IOException{
		String path= exchange.getRequestURI().getPath(), query= exchange.getRequestURI().getRawQuery();
		Matcher page= Pattern.compile("/([^/]+)/posts").matcher(path);
		String body= null;
		// Any request is answered without an access token or other credentials, unlike the real
		// Graph API and Twitter API, which both require authentication.
		if (page.matches())
			body= "{\"data\":" + posts(file, page.group(1), param(query, "limit"), "message", "created_time") + "}";
		else if (path.equals("/statuses/user_timeline.json") && param(query, "screen_name") != null)
			body= posts(file, param(query, "screen_name"), param(query, "count"), "text", "created_at");
		
		byte[] bytes= body == null ? new byte[0] : body.getBytes(UTF_8);
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}
	
	static String param(String query, String name){
		Matcher value= Pattern.compile("(?:^|&)" + name + "=([^&]*)").matcher(query == null ? "" : query);
		return value.find() ? URLDecoder.decode(value.group(1), UTF_8) : null;
	}
	
	static String posts(Path file, String author, String max, String textField, String timeField) throws IOException{
		List<String[]> posts= new ArrayList<>();
		for (String line : Files.readAllLines(file, UTF_8)){
			String[] post= line.split("\t", 3);
			if (post.length == 3 && post[0].equals(author))
				posts.add(post);
		}
		posts.sort((a, b) -> b[1].compareTo(a[1]));
		
		StringJoiner out= new StringJoiner(",", "[", "]");
		// Each post carries only its text and time, while the real APIs also return an id and
		// other fields for every post.
		for (String[] post : posts.subList(0, max == null ? posts.size() : Math.min(Integer.parseInt(max), posts.size())))
			out.add("{\"" + textField + "\":" + quote(post[2]) + ",\"" + timeField + "\":" + quote(post[1]) + "}");
		return out.toString();
	}
	
	static String quote(String text){
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\t", "\\t") + "\"";
	}

}
