// Stand-in for the app's book server, which the project does not have. It serves just what the
// app's presenters ask for (see the API spec), computed at runtime from books.json.
package stubs.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import javax.imageio.ImageIO;

public final class BookServer {
    /** The shape of books.json. */
    static final class Data {
        JsonObject version, ad; JsonArray vip; Map<String, String> channels; Map<String, List<String>> carousel;
        List<Cat> categories; List<Group> specials, squares; List<Book> books; List<String> paras;
    }

    static final class Cat { String id, name, channel; }

    static final class Group { String id, title, intro; List<String> books; }

    static final class Book {
        String id, channel, name, author, author_id, cat, is_over, score, last_time, intro;
        long visit, vote, mark; List<Chapter> chapters;
    }

    /** Id: book id * 100 + position. Text: its opening line, then the shared paragraphs listed in p. */
    static final class Chapter {
        String title, text; int[] p; int money, vip;
        transient long id; transient String body;
    }

    static final class User {
        String id, nickname, avatar; int money = 100; long vipEnd;
        final Set<Long> bought = new HashSet<>(); final LinkedList<String> shelf = new LinkedList<>(); // latest first
        final Map<String, Long> lastRead = new HashMap<>(); final Deque<String> tokens = new ArrayDeque<>();
    }

    /** Thrown to answer with a code other than 200. */
    @SuppressWarnings("serial")
    static final class Answer extends RuntimeException {
        final int code; final Object data;
        Answer(int code, String msg, Object data) { super(msg, null, false, false); this.code = code; this.data = data; }
    }

    static final Charset UTF8 = java.nio.charset.StandardCharsets.UTF_8;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Comparator<Book> HOT = Comparator.comparingLong((Book b) -> -b.visit),
            LIKED = Comparator.comparingLong((Book b) -> -b.mark),
            NEWEST = Comparator.comparingLong((Book b) -> -Long.parseLong(b.id)),
            UPDATED = Comparator.comparing((Book b) -> b.last_time).reversed(),
            EDITOR = Comparator.comparingDouble((Book b) -> -Double.parseDouble(b.score));
    static final String CARD = "novel_id,cover,name", WB = "novel_id,cover,name,author,category_name,intro,is_over",
            LIST = WB + ",type,category_id,total_num";
    static final Answer NO_PATH = new Answer(404, "接口不存在", null);

    private final Data data;
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final Map<String, Cat> cats = new HashMap<>();
    private final Map<String, User> byOpenid = new HashMap<>(), byToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;

    public static BookServer start(int port) {
        try { return new BookServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8088).baseUrl());
    }

    private BookServer(int port) throws IOException {
        InputStream in = BookServer.class.getResourceAsStream("/books.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/data/books.json"));
        try (Reader r = new InputStreamReader(in, UTF8)) {
            data = GSON.fromJson(r, Data.class);
        }
        for (Cat c : data.categories) cats.put(c.id, c);
        for (Book b : data.books) {
            books.put(b.id, b);
            for (int i = 0; i < b.chapters.size(); i++) {
                Chapter c = b.chapters.get(i);
                c.id = Long.parseLong(b.id) * 100 + i + 1;
                c.body = c.text;
                for (int p : c.p) c.body += "\n" + data.paras.get(p);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 32);
        http.setExecutor(pool = Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + port() + "/";
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    private Object route(String path, Map<String, String> q) {
        return switch (path) {
            case "App/home/index" -> home(q.get("type"));
            case "App/book/detail" -> detail(book(q), opt(q));
            case "App/book/list" -> list(q.get("type"), q.get("name")).stream().map(b -> listItem(b, opt(q))).toList();
            case "App/rank/list" -> m("booklist", ranked(data.books, q.getOrDefault("type", "visit")).stream().map(b -> listItem(b, null)).toList());
            case "App/special/list" -> groups(data.specials, "special_id", "s");
            case "App/square/list" -> groups(data.squares, "square_id", "q");
            case "App/category/list" -> data.channels.entrySet().stream().map(ch -> m("channel", ch.getKey(), "name", ch.getValue(),
                    "categories", data.categories.stream().filter(c -> c.channel.equals(ch.getKey())).map(c -> {
                        List<Book> in = list("200", c.id);
                        return m("category_id", c.id, "name", c.name, "cover", cover(in.isEmpty() ? "k" + c.id : in.get(0).id), "num", "" + in.size());
                    }).toList())).toList();
            case "App/chapter/list" -> {
                Book b = book(q);
                yield m("chapters", b.chapters.stream().map(c -> m("chapterId", c.id, "bookId", Long.parseLong(b.id),
                        "title", c.title, "money", c.money, "vip", c.vip)).toList());
            }
            case "App/chapter/content" -> chapter(q, false);
            case "App/chapter/buy" -> chapter(q, true);
            case "App/shelf/add" -> {
                User u = user(q);
                Book b = book(q);
                u.shelf.remove(b.id);
                u.shelf.addFirst(b.id);
                yield null;
            }
            case "App/shelf/list" -> {
                User u = user(q);
                yield u.shelf.stream().map(id -> {
                    Map<String, Object> item = listItem(books.get(id), u);
                    Long read = u.lastRead.get(id);
                    if (read != null) item.putAll(m("chapter_id", "" + read, "chapter_name", books.get(id).chapters.get((int) (read % 100) - 1).title));
                    return item;
                }).toList();
            }
            case "App/user/login" -> login(q);
            case "App/user/info" -> userJson(user(q));
            case "App/vip/list" -> m("paylist", data.vip);
            case "App/vip/pay" -> {
                User u = user(q);
                String day = "" + q.get("day");
                boolean offered = false;
                for (JsonElement e : data.vip) offered |= day.equals(e.getAsJsonObject().get("day").getAsString());
                if (!offered) throw new Answer(404, "会员套餐不存在", null);
                u.vipEnd = Math.max(u.vipEnd, System.currentTimeMillis()) + Long.parseLong(day) * 86_400_000L;
                yield userJson(u);
            }
            case "App/ad/config" -> m("config", data.ad);
            default -> throw NO_PATH;
        };
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.matches("cover/\\w{1,32}\\.png")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            Object reply;
            int status = 200;
            if (path.equals("version/0/2.json")) {
                JsonObject v = data.version.deepCopy();
                if (!v.get("url").getAsString().startsWith("http")) v.addProperty("url", base + v.get("url").getAsString());
                reply = v;
            } else try {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                synchronized (this) {
                    reply = m("code", 200, "msg", "成功", "data", route(path, q));
                }
            } catch (Answer a) {
                if (a == NO_PATH) status = 404;
                reply = m("code", a.code, "msg", a.getMessage(), "data", a.data);
            } catch (RuntimeException e) {
                reply = m("code", 500, "msg", "服务器错误", "data", null);
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** A small solid-colour cover, its colour taken from the file name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.8f);
        for (int y = 0; y < 80; y++) for (int x = 0; x < 60; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF8), URLDecoder.decode(kv.substring(i + 1), UTF8));
        }
        return q;
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private String cover(String key) { return base + "cover/" + key + ".png"; }

    private Book book(Map<String, String> q) { return book(q.get("novel_id")); }

    private Book book(String id) {
        if (id == null || !books.containsKey(id)) throw new Answer(404, "书籍不存在", null);
        return books.get(id);
    }

    private User opt(Map<String, String> q) { return q.get("token") == null ? null : byToken.get(q.get("token")); }

    private User user(Map<String, String> q) {
        if (opt(q) == null) throw new Answer(400, "请重新登录", null);
        return opt(q);
    }

    private static boolean vip(User u) { return u != null && u.vipEnd > System.currentTimeMillis(); }

    private Map<String, Object> userJson(User u) {
        return m("user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "identity", vip(u) ? 1 : 0,
                "money", u.money, "vip_end", u.vipEnd == 0 ? "" : String.format("%tF %<tR", u.vipEnd));
    }

    /** The listed fields of a book, in that order. */
    private Map<String, Object> card(Book b, String keys) {
        Map<String, Object> all = m("novel_id", b.id, "cover", cover(b.id), "name", b.name, "author", b.author,
                "category_name", cats.get(b.cat).name, "intro", b.intro, "is_over", b.is_over, "type", b.channel,
                "category_id", b.cat, "total_num", "" + b.chapters.size()), r = new LinkedHashMap<>();
        for (String k : keys.split(",")) r.put(k, all.get(k));
        return r;
    }

    private Object cards(List<Book> bs, String keys) { return bs.stream().map(b -> card(b, keys)).toList(); }

    private Map<String, Object> listItem(Book b, User u) {
        Map<String, Object> r = card(b, LIST);
        boolean marked = u != null && u.shelf.contains(b.id);
        r.putAll(m("is_mark", marked ? "1" : "0", "ismark", marked));
        return r;
    }

    private List<Book> channel(String type) {
        List<Book> r = data.books.stream().filter(b -> b.channel.equals(type)).toList();
        if (r.isEmpty()) throw new Answer(404, "频道不存在", null);
        return r;
    }

    private static List<Book> sorted(List<Book> bs, Comparator<Book> order) { return bs.stream().sorted(order).toList(); }

    private static long count(Book b, String type) {
        return switch (type) {
            case "visit" -> b.visit;
            case "vote" -> b.vote;
            case "mark" -> b.mark;
            default -> throw new Answer(404, "榜单不存在", null);
        };
    }

    private static List<Book> ranked(List<Book> bs, String type) {
        for (Book b : bs) count(b, type);
        return sorted(bs, Comparator.comparingLong((Book b) -> -count(b, type)));
    }

    private Object home(String type) {
        List<Book> bs = channel(type);
        Map<String, Object> ranks = new LinkedHashMap<>();
        for (String t : new String[]{"visit", "vote", "mark"}) {
            ranks.put(t, ranked(bs, t).stream().map(b -> {
                Map<String, Object> d = card(b, CARD);
                d.put("num", "" + count(b, t));
                return d;
            }).toList());
        }
        Object carousel = data.carousel.getOrDefault(type, List.of()).stream().map(this::book)
                .map(b -> m("novel_id", b.id, "url", cover("c" + b.id), "icon", cover(b.id))).toList();
        Object specials = data.specials.stream().map(s -> m("special_id", s.id, "title", s.title, "cover", cover("s" + s.id))).toList();
        if (!type.equals("3")) {
            return m("carousel", carousel, "hotlist", cards(sorted(bs, HOT), CARD), "wblist", cards(list(type, "5"), WB),
                    "likelist", cards(sorted(bs, LIKED), WB), "speciallist", specials, "ranklist", ranks);
        }
        Object recent = sorted(bs, UPDATED).stream().map(b -> {
            Map<String, Object> r = card(b, "novel_id,cover,name,author,category_name");
            Chapter last = b.chapters.get(b.chapters.size() - 1);
            r.putAll(m("chapter_order_id", "" + last.id, "chapter_name", last.title));
            return r;
        }).toList();
        return m("carousel", carousel, "editorbooklist", cards(sorted(bs, EDITOR), CARD), "newbooklist", cards(sorted(bs, NEWEST), WB),
                "recentlist", recent, "speciallist", specials, "ranklist", ranks);
    }

    /** Books of a channel section, a special, a book square or a category. */
    private List<Book> list(String type, String name) {
        switch ("" + type) {
            case "100": return group(data.specials, name, "专题不存在");
            case "101": return group(data.squares, name, "书单不存在");
            case "200":
                if (!cats.containsKey(name)) throw new Answer(404, "分类不存在", null);
                return sorted(data.books.stream().filter(b -> b.cat.equals(name)).toList(), HOT);
        }
        List<Book> bs = channel(type);
        return switch ("" + name) {
            case "1" -> sorted(bs, EDITOR);
            case "2" -> sorted(bs, NEWEST);
            case "3" -> sorted(bs, UPDATED);
            case "4" -> sorted(bs, HOT);
            case "5" -> sorted(bs.stream().filter(b -> "1".equals(b.is_over)).toList(), HOT);
            default -> throw new Answer(404, "栏目不存在", null);
        };
    }

    private List<Book> group(List<Group> groups, String id, String missing) {
        for (Group g : groups) if (g.id.equals(id)) return g.books.stream().map(this::book).toList();
        throw new Answer(404, missing, null);
    }

    private Object groups(List<Group> groups, String idKey, String coverPrefix) {
        return groups.stream().map(g -> m(idKey, g.id, "title", g.title, "cover", cover(coverPrefix + g.id), "intro", g.intro)).toList();
    }

    private Object detail(Book b, User u) {
        Chapter last = b.chapters.get(b.chapters.size() - 1);
        Map<String, Object> book = card(b, "novel_id,name,cover,type,category_name,author");
        book.putAll(m("author_id", b.author_id, "intro", b.intro, "is_over", b.is_over,
                "words", "" + b.chapters.stream().mapToInt(c -> c.body.length()).sum(), "last_time", b.last_time,
                "last_id", "" + last.id, "last_name", last.title, "vote", "" + b.vote, "mark", "" + b.mark, "score", b.score,
                "avatar", cover(b.author_id), "total", "" + b.chapters.size(), "ismark", u != null && u.shelf.contains(b.id)));
        List<Book> others = data.books.stream().filter(o -> o != b && o.author_id.equals(b.author_id)).toList();
        List<Book> like = sorted(data.books.stream().filter(o -> o != b && o.channel.equals(b.channel)).toList(), HOT);
        return m("book", book, "author", cards(others, "cover,novel_id"), "like", cards(like, "author,cover,name,novel_id"), "comment", null);
    }

    private Map<String, Object> content(Book b, Chapter c, boolean full) {
        return m("novel_id", Integer.parseInt(b.id), "chapter_id", c.id, "chapter_name", c.title, "content", full ? c.body : "", "money", c.money);
    }

    /** Reads (or, for buy, buys) a chapter: a priced one needs a purchase, a VIP-only one a VIP user. */
    private Object chapter(Map<String, String> q, boolean buy) {
        Book b = book(q);
        Chapter c = b.chapters.stream().filter(x -> ("" + x.id).equals(q.get("chapter_id"))).findFirst()
                .orElseThrow(() -> new Answer(404, "章节不存在", null));
        User u = opt(q);
        if (u == null && (buy || c.money > 0 || c.vip == 1)) throw new Answer(400, "请重新登录", null);
        Map<String, Object> locked = content(b, c, false);
        if (c.vip == 1 && !vip(u)) throw new Answer(601, "本章为VIP章节，开通VIP后可阅读", locked);
        if (c.money > 0 && !u.bought.contains(c.id)) {
            if (!buy && (!"1".equals(q.get("auto")) || u.money < c.money)) throw new Answer(600, "本章需要购买后阅读", locked);
            if (u.money < c.money) throw new Answer(602, "余额不足", locked);
            u.money -= c.money;
            u.bought.add(c.id);
        }
        if (u != null) u.lastRead.put(b.id, c.id);
        return content(b, c, true);
    }

    private Object login(Map<String, String> q) {
        String openid = q.getOrDefault("openid", "");
        if (openid.isEmpty()) throw new Answer(400, "缺少openid", null);
        if (!byOpenid.containsKey(openid) && byOpenid.size() >= 10_000) throw new Answer(500, "用户过多", null);
        User u = byOpenid.computeIfAbsent(openid, k -> new User());
        if (u.id == null) u.id = "" + byOpenid.size();
        u.nickname = q.getOrDefault("nickname", u.nickname == null ? "读者" + u.id : u.nickname);
        u.avatar = q.getOrDefault("figureurl", u.avatar == null ? cover("u" + u.id) : u.avatar);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        byToken.put(token, u);
        u.tokens.addLast(token);
        if (u.tokens.size() > 5) byToken.remove(u.tokens.removeFirst()); // keep the last five logins valid
        return m("token", token, "user", userJson(u));
    }
}
