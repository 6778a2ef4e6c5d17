/*
 * Stand-in for the app's backend server (the kids-api web app named by NetModule's base URL),
 * which cannot be reached from here. Plain Java: the JDK's HTTP server and Jackson.
 * It keeps a small seed of users in memory and serves every NetService call for real: login
 * checks the password and hands out a random session token; every other call needs the
 * "Basic user:token" header (401 otherwise); results uploaded by a user are kept per game and
 * returned to him; rankings of a group or a school, for a week of the year or for a term, are
 * summed from the uploaded results.
 * It speaks HTTPS with a self-signed certificate for the app's host (see {@link #keyStore()}), and
 * the app reaches it through the JVM proxy settings (https.proxyHost=127.0.0.1,
 * https.proxyPort=<port>): the port is a tunnel that hands each CONNECT on to the HTTPS server.
 * Request paths are /kids-api-webapp/api/<call>.
 */
package backend;

import com.belvotia.teenstweens.api.MyResults;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend stand-in. Start it with {@link #start(int)} (0 picks a free port) or from the
 * project root: {@code java -cp <classes and jackson> backend.BackendServer <port>}.
 */
public class BackendServer {

  static final String API_PATH = "/kids-api-webapp/api/";

  /** The host of NetModule's base URL, which the certificate names. */
  static final String HOST = "api.learning-platform.example";

  /** Password of {@link #keyStore()}; a client that trusts it sets javax.net.ssl.trustStorePassword. */
  public static final String KEY_STORE_PASSWORD = "backend";

  private static File sKeyStore;

  /**
   * The app's own catalogue of games, relative to the project root (the working directory of the
   * tests and of the start command), read to know which term each game belongs to.
   */
  static final String INITIAL_SET = "src/main/assets/initial_set";

  /**
   * One seeded user and the results he has uploaded, by game id. Results travel as the app's own
   * MyResults: score as "OK" + number, date of the last attempt in milliseconds.
   */
  static class User {
    final String user;
    final String password;
    final String name;
    String nickname;
    final String levName;
    final int groupId;
    final int academyId;
    final Map<String, MyResults> results = new LinkedHashMap<>();

    User(String user, String password, String name, String nickname, String levName,
        int groupId, int academyId) {
      this.user = user;
      this.password = password;
      this.name = name;
      this.nickname = nickname;
      this.levName = levName;
      this.groupId = groupId;
      this.academyId = academyId;
    }

    /** Rankings show the nickname, or the name while there is none. */
    String displayName() {
      return nickname == null || nickname.isEmpty() ? name : nickname;
    }
  }

  /** Thrown by a call to answer with an HTTP error code. */
  static class HttpError extends Exception {
    final int code;

    HttpError(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  private final ObjectMapper mMapper = new ObjectMapper();
  private final SecureRandom mRandom = new SecureRandom();
  private final Map<String, User> mUsers = new LinkedHashMap<>();
  /** Session token to user name; every token handed out stays valid while the server runs. */
  private final Map<String, String> mSessions = new HashMap<>();
  /** Game id to term number (1 for the first term of terms.json). */
  private final Map<String, Integer> mGameTerms;
  private final HttpsServer mServer;
  private final ServerSocket mTunnel;

  private BackendServer(int port) throws IOException {
    seedUsers();
    mGameTerms = loadGameTerms(new File(INITIAL_SET));
    mServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    mServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
    mServer.createContext("/", new HttpHandler() {
      @Override
      public void handle(HttpExchange exchange) throws IOException {
        onRequest(exchange);
      }
    });
    mServer.start();
    mTunnel = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    daemon(new Runnable() {
      @Override
      public void run() {
        tunnel();
      }
    });
  }

  /**
   * Starts the server on the loopback address; port 0 takes a free port (see {@link #port()}).
   */
  public static BackendServer start(int port) throws IOException {
    return new BackendServer(port);
  }

  /** The port of the tunnel, the HTTPS proxy of the app. */
  public int port() {
    return mTunnel.getLocalPort();
  }

  public void stop() {
    mServer.stop(0);
    try {
      mTunnel.close();
    } catch (IOException ignored) {
    }
  }

  public static void main(String[] args) throws IOException {
    BackendServer server = start(Integer.parseInt(args[0]));
    System.out.println("Backend stand-in: HTTPS proxy on 127.0.0.1:" + server.port()
        + ", certificate in " + keyStore() + " (password " + KEY_STORE_PASSWORD + ")");
  }

  // ===============================================================================================
  //  Transport
  // ===============================================================================================

  /**
   * A PKCS12 key store with the server's key and a self-signed certificate for {@link #HOST}, made
   * once a run with the JDK's keytool. A client trusts the server by taking it as its trust store.
   */
  public static synchronized File keyStore() throws IOException {
    if (sKeyStore == null) {
      File file = File.createTempFile("backend", ".p12");
      file.delete();
      file.deleteOnExit();
      Process keytool = new ProcessBuilder(
          new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
          "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
          "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12",
          "-keystore", file.getPath(), "-storepass", KEY_STORE_PASSWORD).inheritIO().start();
      try {
        if (keytool.waitFor() != 0) {
          throw new IOException("keytool failed");
        }
      } catch (InterruptedException e) {
        throw new IOException(e);
      }
      sKeyStore = file;
    }
    return sKeyStore;
  }

  /**
   * TLS of Conscrypt where the class path has it (Robolectric's, which puts it before the JDK's own
   * and so keeps that from starting a handshake), else of the JDK.
   */
  private static SSLContext sslContext() throws IOException {
    try (InputStream in = new FileInputStream(keyStore())) {
      KeyStore store = KeyStore.getInstance("PKCS12");
      store.load(in, KEY_STORE_PASSWORD.toCharArray());
      KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      keys.init(store, KEY_STORE_PASSWORD.toCharArray());
      SSLContext context;
      try {
        context = SSLContext.getInstance("TLS",
            (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null));
      } catch (ReflectiveOperationException noConscrypt) {
        context = SSLContext.getInstance("TLS");
      }
      context.init(keys.getKeyManagers(), null, null);
      return context;
    } catch (GeneralSecurityException e) {
      throw new IOException(e);
    }
  }

  private static void daemon(Runnable work) {
    Thread thread = new Thread(work);
    thread.setDaemon(true);
    thread.start();
  }

  /** Accepts the proxy's connections until stop. */
  private void tunnel() {
    while (!mTunnel.isClosed()) {
      try {
        final Socket client = mTunnel.accept();
        daemon(new Runnable() {
          @Override
          public void run() {
            relay(client);
          }
        });
      } catch (IOException closed) {
        return;
      }
    }
  }

  /**
   * Answers a CONNECT, whatever host it names, then copies bytes both ways between the client and
   * the HTTPS server until either side closes.
   */
  private void relay(final Socket client) {
    try (Socket server = new Socket(InetAddress.getLoopbackAddress(), mServer.getAddress().getPort())) {
      InputStream in = client.getInputStream();
      StringBuilder head = new StringBuilder();
      while (head.indexOf("\r\n\r\n") < 0) {
        int b = in.read();
        if (b < 0) {
          return;
        }
        head.append((char) b);
      }
      client.getOutputStream().write(
          "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
      final InputStream fromServer = server.getInputStream();
      daemon(new Runnable() {
        @Override
        public void run() {
          try {
            fromServer.transferTo(client.getOutputStream());
          } catch (IOException ignored) {
          } finally {
            close(client);
          }
        }
      });
      in.transferTo(server.getOutputStream());
    } catch (IOException ignored) {
    } finally {
      close(client);
    }
  }

  private static void close(Socket socket) {
    try {
      socket.close();
    } catch (IOException ignored) {
    }
  }

  // ===============================================================================================
  //  Data
  // ===============================================================================================

  /**
   * ana and ben share group 101 and school 10, carla is in group 102 of the same school, ben has
   * no nickname yet and dan is on another level, which the app does not let in.
   */
  private void seedUsers() {
    for (User user : new User[] {
        new User("ana", "ana123", "Ana Lopez", "Ana", "Tweens 4", 101, 10),
        new User("ben", "ben123", "Ben Carter", "", "Tweens 4", 101, 10),
        new User("carla", "carla123", "Carla Diaz", "Carly", "Tweens 4", 102, 10),
        new User("dan", "dan123", "Dan Moore", "Danny", "Teens 1", 201, 20)}) {
      mUsers.put(user.user, user);
    }
  }

  /**
   * Reads terms.json, lessons.json and exercises.json: an exercise belongs to its lesson (or, for
   * an extra game, to its minLessonId lesson), a lesson to its term, and terms are numbered in
   * file order from 1.
   */
  private Map<String, Integer> loadGameTerms(File dir) {
    Map<String, Integer> gameTerms = new HashMap<>();
    try {
      Map<String, Integer> termNumbers = new HashMap<>();
      for (JsonNode term : mMapper.readTree(new File(dir, "terms.json"))) {
        termNumbers.put(term.path("objectId").asText(), termNumbers.size() + 1);
      }
      Map<String, Integer> lessonTerms = new HashMap<>();
      for (JsonNode lesson : mMapper.readTree(new File(dir, "lessons.json"))) {
        lessonTerms.put(lesson.path("objectId").asText(), termNumbers.get(refId(lesson.get("term"))));
      }
      for (JsonNode exercise : mMapper.readTree(new File(dir, "exercises.json"))) {
        String lessonId = refId(exercise.get("lesson"));
        if (lessonId == null) {
          lessonId = refId(exercise.get("minLessonId"));
        }
        gameTerms.put(exercise.path("objectId").asText(), lessonTerms.get(lessonId));
      }
    } catch (IOException e) {
      throw new IllegalStateException("Unreadable game catalogue in " + dir, e);
    }
    return gameTerms;
  }

  /** A reference written either as the id itself (minLessonId) or as an object with an objectId. */
  private static String refId(JsonNode node) {
    if (node == null) {
      return null;
    }
    return node.isObject() ? node.path("objectId").asText(null) : node.asText();
  }

  // ===============================================================================================
  //  HTTP
  // ===============================================================================================

  private synchronized void onRequest(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getPath();
    int code = 200;
    Object reply;
    try {
      if (!path.startsWith(API_PATH)) {
        throw new HttpError(404, "Unknown path " + path);
      }
      reply = dispatch(path.substring(API_PATH.length()), exchange);
    } catch (HttpError e) {
      code = e.code;
      reply = error(String.valueOf(e.code), e.getMessage());
    } catch (IOException | RuntimeException e) {
      code = 400;
      reply = error("400", "Bad request: " + e.getMessage());
    }
    System.out.println("Backend stand-in: " + method + " " + path + " -> " + code);
    byte[] body = mMapper.writeValueAsBytes(reply);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private Object dispatch(String call, HttpExchange exchange) throws HttpError, IOException {
    if (call.equals("login")) {
      return login(readBody(exchange));
    }
    User user = authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
    switch (call) {
      case "userData":
        return userData(user);
      case "saveNickname":
        return saveNickname(user, readBody(exchange));
      case "myResults":
        return user.results.values();
      case "saveResults":
        return saveResults(user, readBody(exchange));
      case "ranking/week/group":
      case "ranking/week/school":
      case "ranking/term/group":
      case "ranking/term/school":
        String[] parts = call.split("/");
        return ranking(parts[1].equals("week"), parts[2].equals("group"),
            readQuery(exchange.getRequestURI().getQuery()));
      default:
        throw new HttpError(404, "Unknown call " + call);
    }
  }

  /** Reads "Basic base64(user:token)" and returns the user that token was given to. */
  private User authenticate(String header) throws HttpError {
    if (header == null || !header.startsWith("Basic ")) {
      throw new HttpError(401, "Missing credentials");
    }
    String credentials = new String(Base64.getDecoder().decode(header.substring(6)),
        StandardCharsets.UTF_8);
    String token = credentials.substring(credentials.indexOf(':') + 1);
    String userName = mSessions.get(token);
    if (userName == null || !credentials.equals(userName + ":" + token)) {
      throw new HttpError(401, "Invalid session");
    }
    return mUsers.get(userName);
  }

  private JsonNode readBody(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      return mMapper.readTree(in);
    }
  }

  /** The decoded query: names and values are plain numbers and words. */
  private static Map<String, String> readQuery(String query) {
    Map<String, String> params = new HashMap<>();
    for (String pair : query.split("&")) {
      String[] keyValue = pair.split("=", 2);
      params.put(keyValue[0], keyValue[1]);
    }
    return params;
  }

  private static Map<String, Object> error(String code, String message) {
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("errorCode", code);
    reply.put("errorMessage", message);
    return reply;
  }

  private static Map<String, Object> ok() {
    return error(null, null);
  }

  // ===============================================================================================
  //  Calls
  // ===============================================================================================

  /** {"user", "password"} -> {"result", "sessionToken"}; a wrong password gives result false. */
  private Map<String, Object> login(JsonNode body) {
    User user = mUsers.get(body.path("user").asText(""));
    boolean valid = user != null && user.password.equals(body.path("password").asText(null));
    String token = null;
    if (valid) {
      byte[] bytes = new byte[24];
      mRandom.nextBytes(bytes);
      token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
      mSessions.put(token, user.user);
    }
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("result", valid);
    reply.put("sessionToken", token);
    return reply;
  }

  private Map<String, Object> userData(User user) {
    Map<String, Object> reply = ok();
    reply.put("name", user.name);
    reply.put("nickname", user.nickname);
    reply.put("levName", user.levName);
    reply.put("groupId", user.groupId);
    reply.put("academyId", user.academyId);
    return reply;
  }

  /** {"name": nickname}. */
  private Map<String, Object> saveNickname(User user, JsonNode body) {
    user.nickname = body.path("name").asText();
    return ok();
  }

  /** [{"gameId", "score", "date"}]: each replaces the result held for the same game. */
  private Map<String, Object> saveResults(User user, JsonNode body) throws IOException {
    for (MyResults result : mMapper.treeToValue(body, MyResults[].class)) {
      user.results.put(result.getGameId(), result);
    }
    return ok();
  }

  /**
   * Members of the group (or school) who have results in the period, by total score, highest
   * first: [{"position", "name", "score"}]. The period is a week of the current week-based year
   * ("weekOfYear", from the previous year's last week when below 1) or a term ("term").
   */
  private List<Map<String, Object>> ranking(boolean byWeek, boolean byGroup,
      Map<String, String> query) {
    int id = Integer.parseInt(query.get(byGroup ? "group" : "school"));
    int period = Integer.parseInt(query.get(byWeek ? "weekOfYear" : "term"));
    long from = 0;
    long to = 0;
    if (byWeek) {
      Calendar week = Calendar.getInstance();
      int weekYear = week.getWeekYear();
      week.clear();
      week.setWeekDate(weekYear, period, week.getFirstDayOfWeek());
      from = week.getTimeInMillis();
      week.add(Calendar.WEEK_OF_YEAR, 1);
      to = week.getTimeInMillis();
    }

    // Only members with a result in the period get a total.
    final Map<User, Integer> totals = new HashMap<>();
    for (User user : mUsers.values()) {
      if ((byGroup ? user.groupId : user.academyId) != id) {
        continue;
      }
      for (MyResults result : user.results.values()) {
        boolean inPeriod = byWeek
            ? result.getDate() >= from && result.getDate() < to
            : Integer.valueOf(period).equals(mGameTerms.get(result.getGameId()));
        if (inPeriod) {
          Integer total = totals.get(user);
          totals.put(user, (total == null ? 0 : total) + result.getScoreInt());
        }
      }
    }
    List<User> ranked = new ArrayList<>(totals.keySet());
    Collections.sort(ranked, new Comparator<User>() {
      @Override
      public int compare(User a, User b) {
        int byScore = Integer.compare(totals.get(b), totals.get(a));
        return byScore != 0 ? byScore : a.displayName().compareTo(b.displayName());
      }
    });

    List<Map<String, Object>> reply = new ArrayList<>();
    for (User user : ranked) {
      Map<String, Object> row = new LinkedHashMap<>();
      row.put("position", reply.size() + 1);
      row.put("name", user.displayName());
      row.put("score", String.valueOf(totals.get(user)));
      reply.add(row);
    }
    return reply;
  }
}
