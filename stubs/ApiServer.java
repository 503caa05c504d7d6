// Stand-in for the gold API (api.jisuapi.com), the news API (api.tianapi.com) and the news-item mock (mock-api.com).
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// java stubs/ApiServer.java PORT GOLD.json NEWS.json ITEMS.json (news entries: flat objects, titles without escapes)
public class ApiServer {
    public static void main(String[] args) throws Exception {
        String gold = Files.readString(Path.of(args[1]));
        String news = Files.readString(Path.of(args[2]));
        String items = Files.readString(Path.of(args[3]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String body = null;
            if (path.equals("/gold/shgold")) {
                // Every query parameter, the key included, is ignored here and the same gold file
                // is returned on each call, unlike the real gold API, which answers with an error
                // status when its appkey is missing or wrong.
                body = gold;
            } else if (path.equals("/generalnews/index")) {
                body = news(news, query(ex.getRequestURI().getRawQuery()));
            } else if (path.matches("/[^/]+\\.mock/huangjin")) {
                body = items;
            }
            byte[] out = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String p : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    static String news(String news, Map<String, String> q) {
        int num = Integer.parseInt(q.getOrDefault("num", "10"));
        String word = q.getOrDefault("word", "");
        StringJoiner list = new StringJoiner(",", "{\"code\":200,\"msg\":\"success\",\"newslist\":[", "]}");
        Matcher entry = Pattern.compile("\\{[^{}]*}").matcher(news.substring(news.indexOf("\"newslist\"")));
        Pattern title = Pattern.compile("\"title\"\\s*:\\s*\"([^\"]*)\"");
        for (int n = 0; n < num && entry.find(); ) {
            Matcher t = title.matcher(entry.group());
            if (t.find() && t.group(1).contains(word)) {
                list.add(entry.group());
                n++;
            }
        }
        return list.toString();
    }
}
