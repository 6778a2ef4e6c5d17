/*
 * Stand-in for the app's backend server (the kids-api web app named by NetModule's base URL),
 * which cannot be reached from here. Plain Java: the JDK's HTTP server and Jackson.
 * It keeps a small seed of users in memory and serves every NetService call for real: login
 * checks the password and hands out a random session token; every other call needs the
 * "Basic user:token" header (401 otherwise); results uploaded by a user are kept per game and
 * returned to him; rankings of a group or a school, for a week of the year or for a term, are
 * summed from the uploaded results.
 * The app reaches it through the JVM proxy settings (http.proxyHost=127.0.0.1,
 * http.proxyPort=<port>), so requests carry absolute URIs whose path is
 * /kids-api-webapp/api/<call>.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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

/**
 * The backend stand-in. Start it with {@link #start(int)} (0 picks a free port) or from the
 * command line: {@code java -cp <classes and jackson> backend.BackendServer <port> [initial_set dir]}.
 */
public class BackendServer {

  static final String API_PATH = "/kids-api-webapp/api/";

  /**
   * The app's own catalogue of games, read to know which term each game belongs to.
   */
  static final String DEFAULT_INITIAL_SET = "src/main/assets/initial_set";

  private static final long WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;

  /** One seeded user and the results he has uploaded, by game id. */
  static class User {
    final String user;
    final String password;
    final String name;
    String nickname;
    final String levName;
    final int groupId;
    final int academyId;
    final Map<String, Result> results = new LinkedHashMap<>();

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

  /** One uploaded result: score as "OK" + number, date of the last attempt in milliseconds. */
  static class Result {
    final String gameId;
    final String score;
    final long date;

    Result(String gameId, String score, long date) {
      this.gameId = gameId;
      this.score = score;
      this.date = date;
    }

    int scoreInt() {
      String digits = score == null ? "" : score.replaceAll("\\D+", "");
      return digits.isEmpty() ? 0 : Integer.parseInt(digits);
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
  private final HttpServer mServer;

  private BackendServer(int port, File initialSetDir) throws IOException {
    seedUsers();
    mGameTerms = loadGameTerms(initialSetDir);
    mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    mServer.createContext("/", new HttpHandler() {
      @Override
      public void handle(HttpExchange exchange) throws IOException {
        onRequest(exchange);
      }
    });
    mServer.start();
  }

  /**
   * Starts the server on the loopback address; port 0 takes a free port (see {@link #port()}).
   * The game catalogue is read from src/main/assets/initial_set under the working directory.
   */
  public static BackendServer start(int port) throws IOException {
    return start(port, new File(DEFAULT_INITIAL_SET));
  }

  public static BackendServer start(int port, File initialSetDir) throws IOException {
    return new BackendServer(port, initialSetDir);
  }

  public int port() {
    return mServer.getAddress().getPort();
  }

  public void stop() {
    mServer.stop(0);
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    File initialSet = new File(args.length > 1 ? args[1] : DEFAULT_INITIAL_SET);
    BackendServer server = start(port, initialSet);
    System.out.println("Backend stand-in listening on 127.0.0.1:" + server.port() + API_PATH);
  }

  // ===============================================================================================
  //  Data
  // ===============================================================================================

  /**
   * ana and ben share group 101 and school 10, carla is in group 102 of the same school, ben has
   * no nickname yet and dan is on another level, which the app does not let in.
   */
  private void seedUsers() {
    addUser(new User("ana", "ana123", "Ana Lopez", "Ana", "Tweens 4", 101, 10));
    addUser(new User("ben", "ben123", "Ben Carter", "", "Tweens 4", 101, 10));
    addUser(new User("carla", "carla123", "Carla Diaz", "Carly", "Tweens 4", 102, 10));
    addUser(new User("dan", "dan123", "Dan Moore", "Danny", "Teens 1", 201, 20));
  }

  private void addUser(User user) {
    mUsers.put(user.user, user);
  }

  /**
   * Reads terms.json, lessons.json and exercises.json: an exercise belongs to its lesson (or, for
   * an extra game, to its minLessonId lesson), a lesson to its term, and terms are numbered in
   * file order from 1. A missing catalogue leaves every game without a term.
   */
  private Map<String, Integer> loadGameTerms(File dir) {
    Map<String, Integer> gameTerms = new HashMap<>();
    File termsFile = new File(dir, "terms.json");
    File lessonsFile = new File(dir, "lessons.json");
    File exercisesFile = new File(dir, "exercises.json");
    if (!termsFile.isFile() || !lessonsFile.isFile() || !exercisesFile.isFile()) {
      System.out.println("Backend stand-in: no game catalogue in " + dir
          + "; term rankings will be empty");
      return gameTerms;
    }
    try {
      Map<String, Integer> termNumbers = new HashMap<>();
      for (JsonNode term : mMapper.readTree(termsFile)) {
        termNumbers.put(term.path("objectId").asText(), termNumbers.size() + 1);
      }
      Map<String, Integer> lessonTerms = new HashMap<>();
      for (JsonNode lesson : mMapper.readTree(lessonsFile)) {
        Integer term = termNumbers.get(refId(lesson.get("term")));
        if (term != null) {
          lessonTerms.put(lesson.path("objectId").asText(), term);
        }
      }
      for (JsonNode exercise : mMapper.readTree(exercisesFile)) {
        String lessonId = refId(exercise.get("lesson"));
        if (lessonId == null) {
          lessonId = refId(exercise.get("minLessonId"));
        }
        Integer term = lessonTerms.get(lessonId);
        if (term != null) {
          gameTerms.put(exercise.path("objectId").asText(), term);
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException("Unreadable game catalogue in " + dir, e);
    }
    return gameTerms;
  }

  /** A reference written either as the id itself or as an object with an objectId. */
  private static String refId(JsonNode node) {
    if (node == null || node.isNull()) {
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
      if (path == null || !path.startsWith(API_PATH)) {
        throw new HttpError(404, "Unknown path " + path);
      }
      reply = dispatch(method, path.substring(API_PATH.length()), exchange);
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

  private Object dispatch(String method, String call, HttpExchange exchange)
      throws HttpError, IOException {
    if (call.equals("login")) {
      requireMethod(method, "POST");
      return login(readBody(exchange));
    }
    User user = authenticate(exchange.getRequestHeaders().getFirst("Authorization"));
    switch (call) {
      case "userData":
        requireMethod(method, "GET");
        return userData(user);
      case "saveNickname":
        requireMethod(method, "POST");
        return saveNickname(user, readBody(exchange));
      case "myResults":
        requireMethod(method, "GET");
        return myResults(user);
      case "saveResults":
        requireMethod(method, "POST");
        return saveResults(user, readBody(exchange));
      case "ranking/week/group":
      case "ranking/week/school":
      case "ranking/term/group":
      case "ranking/term/school":
        requireMethod(method, "GET");
        String[] parts = call.split("/");
        return ranking(parts[1].equals("week"), parts[2].equals("group"),
            readQuery(exchange.getRequestURI().getRawQuery()));
      default:
        throw new HttpError(404, "Unknown call " + call);
    }
  }

  private static void requireMethod(String method, String expected) throws HttpError {
    if (!expected.equals(method)) {
      throw new HttpError(405, "Use " + expected);
    }
  }

  /** Reads "Basic base64(user:token)" and returns the user that token was given to. */
  private User authenticate(String header) throws HttpError {
    if (header == null || !header.startsWith("Basic ")) {
      throw new HttpError(401, "Missing credentials");
    }
    String credentials;
    try {
      credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()),
          StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw new HttpError(401, "Malformed credentials");
    }
    int colon = credentials.indexOf(':');
    if (colon < 0) {
      throw new HttpError(401, "Malformed credentials");
    }
    String userName = credentials.substring(0, colon);
    String token = credentials.substring(colon + 1);
    if (!userName.equals(mSessions.get(token)) || !mUsers.containsKey(userName)) {
      throw new HttpError(401, "Invalid session");
    }
    return mUsers.get(userName);
  }

  private JsonNode readBody(HttpExchange exchange) throws IOException, HttpError {
    try (InputStream in = exchange.getRequestBody()) {
      JsonNode body = mMapper.readTree(in);
      if (body == null || body.isMissingNode()) {
        throw new HttpError(400, "Missing body");
      }
      return body;
    }
  }

  private static Map<String, String> readQuery(String rawQuery) {
    Map<String, String> query = new HashMap<>();
    if (rawQuery == null) {
      return query;
    }
    for (String pair : rawQuery.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
          URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return query;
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
    reply.put("user", user.user);
    reply.put("name", user.name);
    reply.put("nickname", user.nickname);
    reply.put("levName", user.levName);
    reply.put("groupId", user.groupId);
    reply.put("academyId", user.academyId);
    return reply;
  }

  /** {"name": nickname}; an empty one is refused. */
  private Map<String, Object> saveNickname(User user, JsonNode body) throws HttpError {
    String nickname = body.path("name").asText("").trim();
    if (nickname.isEmpty()) {
      throw new HttpError(400, "The nickname must not be empty");
    }
    user.nickname = nickname;
    return ok();
  }

  private List<Map<String, Object>> myResults(User user) {
    List<Map<String, Object>> reply = new ArrayList<>();
    for (Result result : user.results.values()) {
      Map<String, Object> row = new LinkedHashMap<>();
      row.put("gameId", result.gameId);
      row.put("score", result.score);
      row.put("date", result.date);
      reply.add(row);
    }
    return reply;
  }

  /** [{"gameId", "score", "date"}]: each replaces the result held for the same game. */
  private Map<String, Object> saveResults(User user, JsonNode body) throws HttpError {
    if (!body.isArray()) {
      throw new HttpError(400, "Expected a list of results");
    }
    for (JsonNode item : body) {
      String gameId = item.path("gameId").asText(null);
      if (gameId == null) {
        throw new HttpError(400, "Result without gameId");
      }
      user.results.put(gameId,
          new Result(gameId, item.path("score").asText(""), item.path("date").asLong()));
    }
    return ok();
  }

  /**
   * Members of the group (or school) who have results in the period, by total score, highest
   * first: [{"position", "name", "score"}]. The period is a week of the current week-based year
   * ("weekOfYear", from the previous year's last week when below 1) or a term ("term").
   */
  private List<Map<String, Object>> ranking(boolean byWeek, boolean byGroup,
      Map<String, String> query) throws HttpError {
    int id = intParam(query, byGroup ? "group" : "school");
    int period = intParam(query, byWeek ? "weekOfYear" : "term");
    long from = 0;
    long to = 0;
    if (byWeek) {
      Calendar start = Calendar.getInstance();
      int weekYear = start.getWeekYear();
      start.clear();
      start.setWeekDate(weekYear, period, start.getFirstDayOfWeek());
      from = start.getTimeInMillis();
      to = from + WEEK_MILLIS;
    }

    final Map<User, Integer> totals = new HashMap<>();
    List<User> ranked = new ArrayList<>();
    for (User user : mUsers.values()) {
      if ((byGroup ? user.groupId : user.academyId) != id) {
        continue;
      }
      int total = 0;
      boolean played = false;
      for (Result result : user.results.values()) {
        boolean inPeriod = byWeek
            ? result.date >= from && result.date < to
            : Integer.valueOf(period).equals(mGameTerms.get(result.gameId));
        if (inPeriod) {
          played = true;
          total += result.scoreInt();
        }
      }
      if (played) {
        totals.put(user, total);
        ranked.add(user);
      }
    }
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

  private static int intParam(Map<String, String> query, String name) throws HttpError {
    String value = query.get(name);
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      throw new HttpError(400, "Missing or invalid parameter " + name);
    }
  }
}
