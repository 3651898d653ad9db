// Stand-in for the app's REST backend (the server behind R.string.api_base_url, which can't be had)
// and for the OpenWeatherMap calls (WeatherUtils.getResponseFromHttpUrl, from WeatherFetcher and
// ForecastView), which reach it only through a setting that points them at this machine. It serves,
// on 127.0.0.1, the paths the Retrofit interfaces in infrastructure/retrofit declare, keeps in
// memory what it is sent and computes every answer from that, in the JSON the repositories' response
// classes and the Gson serializers in infrastructure/gson read. The caller is the user whose token
// AuthInterceptor sends in the "auth-token" header; a missing or unknown token gets 401. A missing
// hunt, code, pin or item gets 404, which the app treats as an error.
//
// Endpoints (method path: what it computes):
//  POST auth/start?phone&locale        makes a 4-digit activation pin for the phone (read it with activationPin)
//  POST auth/finish {phone,pin}        right pin: user (made once per phone), new token -> {licenseValidUntil,phone,token}; else 403
//  POST auth/sinch/verify {custom,identity.endpoint}  registers token custom for that phone -> {action:"allow"|"deny"}
//  POST auth/portal {pin}              links a pin made by issuePortalPin to the caller; unknown/used pin 404
//  POST user/v2 {name,email,device}    keeps them on the caller -> {licence:{funcMask,validUntil}}
//  GET  lic/v2                         the caller's licence {funcMask,validUntil}
//  POST lic/activateByCode?code&createdTime  a code added by addLicenceCode extends the licence by its days (used once); else 404
//  GET  pet/list_by_phone_no/{phone}   {data:[dogs whose ownerTelNo is phone]};  POST pet: keeps (replaces) the dog by owner+fullName
//  DELETE pet/{fullName}               removes the caller's dog
//  GET  tracker/byphone/{phone}        {data:[trackers owned by phone]};  tracker/allbyphone/{phone}: owned or in sharedPhones;
//                                      each with validUntil (SIM) from trackerExtras of its device's last location
//  POST tracker / DELETE tracker/{imei}  keeps (by imei) / removes a tracker
//  GET  tracker/trackerpath/{imei}/{trackerPhone}/{ownerPhone}?t  {path:["sec lat lon",...]} points posted for imei after t (ms)
//  GET  team/list_by_phone_no?pn       {data:[teams made by pn or with a permission for pn, with their permissions]}
//  POST team/?pn, PUT team/{uuid}?pn, DELETE team/{uuid}?pn   keeps / updates / removes a team
//  POST team/{team}/permissions, PUT team/{team}/permissions/{uuid}, DELETE team/{team}/permissions{uuid}  the team's permissions
//  GET  pl/v2?timestamp                {data:[every place the caller made or shares]} (the app takes the answer as the full
//                                      list and drops what is missing, so timestamp is not applied);  POST pl keeps by uuid,
//                                      a place sent with deleted:true is removed
//  GET  pl/businessmarkers             {data:[businesses added by addBusiness]}, the same for every caller, so no token
//                                      is needed (the home map asks for them at its first start, before sign-in)
//  GET  hunt/create?creatorName&imei   new hunt with a free 4-digit pin, device joins -> {created,creator,creatorPhone,pin}
//  GET  hunt/join?pin&imei             device joins (and leaves any other hunt) -> the hunt; unknown pin 404
//  GET  hunt/leave?pin&imei            device leaves, its location goes
//  GET  hunt/destroy?creatorName&creatorPhone&pin&createdTime  creator ends the hunt, its locations and messages go
//  GET  hl?pin&v                       {lastLocation:[last location of each device in the hunt, tail from its earlier points]}
//  POST hl?pin                         keeps a device's location (hunt must exist, unless the imei is a known tracker)
//  DELETE hl/{imei}?pin                drops the device's location from the hunt
//  GET  hl/hunterpath/{imei}/{phone}/{pin|mypath}?t  {path:[...]} the device's points after t, in that hunt or all
//  GET  hl/trackersping?v, hl/alltrackers?v  {lastLocation:[last location of each tracker the caller owns or shares]}
//  GET  msg/{pin}/{time}               {huntingMessage:[messages of the hunt with timestamp after time]};  POST msg keeps by id
//  GET  geofence/byphone/{phone}       {data:[fences whose ownerTelNo is phone]};  POST geofence / DELETE geofence/{id}
//  GET  data/2.5/weather?lat&lon&units current weather computed from the coordinates and the UTC date and hour
//  GET  data/2.5/forecast?lat&lon&units  the same for the next 40 three-hour steps (WeatherUtils.parseForecast)
//  GET  terms, help                    plain HTML pages (R.string.terms_of_service, R.string.help_link), with no token
package ee.galrazo.app.android.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
  private static final long DAY = 24 * 60 * 60 * 1000L;

  private final Gson gson = new Gson();
  private final Random random = new Random();
  private final List<Route> routes = new ArrayList<>();
  private HttpServer server;
  private ExecutorService executor;

  private final Map<String, Account> accounts = new HashMap<>(); // by phone
  private final Map<String, String> tokens = new HashMap<>(); // token -> phone
  private final Map<String, String> activationPins = new HashMap<>(); // phone -> pin
  private final Map<String, String> portalPins = new HashMap<>(); // pin -> linked phone, "" until used
  private final Map<String, Integer> licenceCodes = new HashMap<>(); // code -> days
  private final List<JsonObject> businesses = new ArrayList<>();
  private final Map<String, JsonObject> dogs = new LinkedHashMap<>(); // ownerTelNo/fullName
  private final Map<String, JsonObject> trackers = new LinkedHashMap<>(); // imei
  private final Map<String, JsonObject> geofences = new LinkedHashMap<>(); // id
  private final Map<String, JsonObject> teams = new LinkedHashMap<>(); // uuid
  private final Map<String, String> teamOwners = new HashMap<>();
  private final Map<String, Map<String, JsonObject>> teamPermissions = new HashMap<>();
  private final Map<String, JsonObject> places = new LinkedHashMap<>(); // uuid
  private final Map<String, Hunt> hunts = new LinkedHashMap<>(); // pin
  private final Map<String, JsonObject> lastLocations = new LinkedHashMap<>(); // imei, holds its "pin"
  private final Map<String, List<Point>> paths = new HashMap<>(); // imei -> points, oldest first

  /** The pages the app opens by address: the terms dialog shows the page's main element. */
  private static final Map<String, String> PAGES = Map.of(
      "/terms", "<html><body><main><h1>Terms of service</h1>"
          + "<p>The app keeps your phone number, name and e-mail, and the positions you send during a hunt, so that"
          + " the other hunters of that hunt see them. Your trackers' positions are shown to you and to the phones you"
          + " share them with.</p><p>A licence unlocks the paid map layers and functions for the days it is valid.</p>"
          + "</main></body></html>",
      "/help", "<html><body><main><h1>Help</h1>"
          + "<p>Long-press the map for its menu: places, targets and geofences. Start or join a hunt from the hunt"
          + " button; the side menu holds your trackers, geofences, places, teams, licences and settings.</p>"
          + "</main></body></html>");

  public BackendServer() {
    route("POST", "/auth/start", c -> {
      activationPins.put(c.q("phone"), newPin(activationPins.values()));
      return null;
    });
    route("POST", "/auth/finish", c -> {
      JsonObject b = c.body();
      String phone = str(b, "phone");
      if (!str(b, "pin").equals(activationPins.get(phone))) throw new Refusal(403, "wrong pin");
      activationPins.remove(phone);
      String token = UUID.randomUUID().toString();
      tokens.put(token, phone);
      JsonObject o = new JsonObject();
      o.addProperty("licenseValidUntil", account(phone).validUntil);
      o.addProperty("phone", phone);
      o.addProperty("token", token);
      return o;
    });
    route("POST", "/auth/sinch/verify", c -> {
      JsonObject b = c.body();
      JsonObject identity = b.has("identity") && b.get("identity").isJsonObject() ? b.getAsJsonObject("identity") : new JsonObject();
      String token = str(b, "custom");
      String phone = str(identity, "endpoint");
      boolean allow = !token.isEmpty() && !phone.isEmpty();
      if (allow) {
        account(phone);
        tokens.put(token, phone);
      }
      JsonObject o = new JsonObject();
      o.addProperty("action", allow ? "allow" : "deny");
      return o;
    });
    route("POST", "/auth/portal", c -> {
      Account a = c.user();
      String pin = str(c.body(), "pin");
      if (!"".equals(portalPins.get(pin))) throw new Refusal(404, "unknown portal pin");
      portalPins.put(pin, a.phone);
      return null;
    });
    route("POST", "/user/v2", c -> {
      Account a = c.user();
      JsonObject b = c.body();
      a.name = str(b, "name");
      a.email = str(b, "email");
      a.device = b.get("device");
      JsonObject o = new JsonObject();
      o.add("licence", licence(a));
      return o;
    });
    route("GET", "/lic/v2", c -> licence(c.user()));
    route("POST", "/lic/activateByCode", c -> {
      Account a = c.user();
      Integer days = licenceCodes.remove(c.q("code"));
      if (days == null) throw new Refusal(404, "unknown licence code");
      a.validUntil = Math.max(System.currentTimeMillis(), a.validUntil) + days * DAY;
      a.funcMask = 1;
      return null;
    });

    route("GET", "/pet/list_by_phone_no/([^/]+)", c -> data(dogs.values(), d -> c.g(1).equals(str(d, "ownerTelNo"))));
    route("POST", "/pet", c -> {
      JsonObject d = ownedBy(c.body(), "ownerTelNo", c.user());
      dogs.put(str(d, "ownerTelNo") + "/" + str(d, "fullName"), d);
      return null;
    });
    route("DELETE", "/pet/([^/]+)", c -> removed(dogs, c.user().phone + "/" + c.g(1)));

    route("GET", "/tracker/byphone/([^/]+)", c -> data(withSim(), t -> c.g(1).equals(str(t, "ownerPhone"))));
    route("GET", "/tracker/allbyphone/([^/]+)", c -> data(withSim(), t -> sees(t, "ownerPhone", c.g(1))));
    route("POST", "/tracker", c -> {
      JsonObject t = ownedBy(c.body(), "ownerPhone", c.user());
      if (str(t, "imei").isEmpty()) throw new Refusal(400, "imei missing");
      trackers.put(str(t, "imei"), t);
      return null;
    });
    route("DELETE", "/tracker/([^/]+)", c -> removed(trackers, c.g(1)));
    route("GET", "/tracker/trackerpath/([^/]+)/([^/]*)/([^/]*)", c -> path(c.g(1), null, c.ql("t")));

    route("GET", "/team/list_by_phone_no", c -> {
      String pn = c.q("pn");
      JsonArray list = new JsonArray();
      for (String uuid : teams.keySet()) {
        boolean shared = teamPermissions.get(uuid).values().stream().anyMatch(p ->
            p.has("user") && p.get("user").isJsonObject() && pn.equals(str(p.getAsJsonObject("user"), "phoneNo")));
        if (pn.equals(teamOwners.get(uuid)) || shared) {
          JsonObject t = teams.get(uuid).deepCopy();
          JsonArray permissions = new JsonArray();
          teamPermissions.get(uuid).values().forEach(permissions::add);
          t.add("permissions", permissions);
          list.add(t);
        }
      }
      return data(list);
    });
    route("POST", "/team/?", c -> {
      Account a = c.user();
      JsonObject t = withId(c.body(), "uuid");
      if (!t.has("created")) t.addProperty("created", System.currentTimeMillis());
      teams.put(str(t, "uuid"), t);
      teamOwners.put(str(t, "uuid"), a.phone);
      teamPermissions.put(str(t, "uuid"), new LinkedHashMap<>());
      return null;
    });
    route("PUT", "/team/([^/]+)", c -> {
      merge(team(c.g(1)), c.body()).addProperty("uuid", c.g(1));
      return null;
    });
    route("DELETE", "/team/([^/]+)", c -> {
      team(c.g(1));
      teamOwners.remove(c.g(1));
      teamPermissions.remove(c.g(1));
      return removed(teams, c.g(1));
    });
    route("POST", "/team/([^/]+)/permissions", c -> {
      team(c.g(1));
      JsonObject p = withId(c.body(), "uuid");
      teamPermissions.get(c.g(1)).put(str(p, "uuid"), p);
      return null;
    });
    route("PUT", "/team/([^/]+)/permissions/([^/]+)", c -> {
      team(c.g(1));
      JsonObject p = merge(teamPermissions.get(c.g(1)).computeIfAbsent(c.g(2), k -> new JsonObject()), c.body());
      p.addProperty("uuid", c.g(2));
      return null;
    });
    // The app sends this one without a slash before the permission uuid.
    route("DELETE", "/team/([^/]+)/permissions/?([^/]+)", c -> {
      team(c.g(1));
      return removed(teamPermissions.get(c.g(1)), c.g(2));
    });

    route("GET", "/pl/v2", c -> {
      Account a = c.user();
      return data(places.values(), p -> sees(p, "creatorPhone", a.phone));
    });
    route("POST", "/pl", c -> {
      JsonObject p = ownedBy(withId(c.body(), "uuid"), "creatorPhone", c.user());
      if (p.has("deleted") && p.get("deleted").getAsBoolean()) {
        places.remove(str(p, "uuid"));
        return null;
      }
      places.put(str(p, "uuid"), p);
      return null;
    });
    route("GET", "/pl/businessmarkers", c -> data(businesses, b -> true));

    route("GET", "/hunt/create", c -> {
      Account a = c.user();
      Hunt h = new Hunt(newPin(hunts.keySet()), c.q("creatorName"), a.phone, System.currentTimeMillis());
      hunts.put(h.pin, h);
      return enter(h, c.q("imei"));
    });
    route("GET", "/hunt/join", c -> enter(hunt(c.q("pin")), c.q("imei")));
    route("GET", "/hunt/leave", c -> {
      Hunt h = hunt(c.q("pin"));
      if (!h.members.remove(c.q("imei"))) throw new Refusal(404, "device is not in this hunt");
      lastLocations.values().removeIf(l -> h.pin.equals(str(l, "pin")) && c.q("imei").equals(str(l, "imei")));
      return null;
    });
    route("GET", "/hunt/destroy", c -> {
      Account a = c.user();
      Hunt h = hunt(c.q("pin"));
      if (!h.creatorPhone.equals(c.q("creatorPhone")) || h.created != c.ql("createdTime")) {
        throw new Refusal(404, "no such hunt");
      }
      if (!a.phone.equals(h.creatorPhone)) throw new Refusal(403, "only the creator ends a hunt");
      hunts.remove(h.pin);
      lastLocations.values().removeIf(l -> h.pin.equals(str(l, "pin")));
      return null;
    });

    route("GET", "/hl", c -> {
      Hunt h = hunt(c.q("pin"));
      JsonArray list = new JsonArray();
      for (JsonObject l : lastLocations.values()) {
        if (h.pin.equals(str(l, "pin"))) list.add(withTail(l));
      }
      return lastLocation(list);
    });
    route("POST", "/hl", c -> {
      JsonObject l = c.body();
      String imei = str(l, "imei");
      String pin = c.q("pin");
      if (!trackers.containsKey(imei)) hunt(pin);
      long time = l.has("time") ? l.get("time").getAsLong() : 0;
      if (time <= 0) {
        time = System.currentTimeMillis();
        l.addProperty("time", time);
      }
      l.addProperty("pin", pin);
      lastLocations.put(imei, l);
      paths.computeIfAbsent(imei, k -> new ArrayList<>()).add(new Point(time, num(l, "latitude"), num(l, "longnitude"), pin));
      return null;
    });
    route("DELETE", "/hl/([^/]+)", c -> {
      JsonObject l = lastLocations.get(c.g(1));
      if (l == null || !c.q("pin").equals(str(l, "pin"))) throw new Refusal(404, "no such location");
      lastLocations.remove(c.g(1));
      return null;
    });
    route("GET", "/hl/hunterpath/([^/]+)/([^/]*)/([^/]+)", c -> path(c.g(1), "mypath".equals(c.g(3)) ? null : c.g(3), c.ql("t")));
    route("GET", "/hl/trackersping", c -> trackerLocations(c.user()));
    route("GET", "/hl/alltrackers", c -> trackerLocations(c.user()));

    route("GET", "/msg/([^/]+)/([^/]+)", c -> {
      long time = Long.parseLong(c.g(2));
      JsonArray list = new JsonArray();
      hunt(c.g(1)).messages.values().stream().filter(m -> m.get("timestamp").getAsLong() > time).forEach(list::add);
      JsonObject o = new JsonObject();
      o.add("huntingMessage", list);
      return o;
    });
    route("POST", "/msg", c -> {
      JsonObject m = withId(c.body(), "id");
      if (!m.has("timestamp")) m.addProperty("timestamp", System.currentTimeMillis());
      hunt(str(m, "pin")).messages.put(str(m, "id"), m);
      return null;
    });

    route("GET", "/geofence/byphone/([^/]+)", c -> data(geofences.values(), g -> c.g(1).equals(str(g, "ownerTelNo"))));
    route("POST", "/geofence", c -> {
      JsonObject g = ownedBy(withId(c.body(), "id"), "ownerTelNo", c.user());
      geofences.put(str(g, "id"), g);
      return null;
    });
    route("DELETE", "/geofence/([^/]+)", c -> removed(geofences, c.g(1)));

    route("GET", "/data/2.5/weather", this::weather);
    route("GET", "/data/2.5/forecast", this::forecast);
  }

  /** Starts on 127.0.0.1; port 0 takes any free port. */
  public synchronized void start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    executor = Executors.newCachedThreadPool(r -> {
      Thread thread = new Thread(r, "backend-stand-in");
      thread.setDaemon(true);
      return thread;
    });
    server.setExecutor(executor);
    server.createContext("/", this::exchange);
    server.start();
  }

  public synchronized void stop() {
    if (server != null) {
      server.stop(0);
      executor.shutdownNow();
      server = null;
    }
  }

  public synchronized int getPort() {
    return server.getAddress().getPort();
  }

  public String getBaseUrl() {
    return "http://127.0.0.1:" + getPort() + "/";
  }

  /** The pin the last auth/start made for the phone (the real server texts it), or null. */
  public synchronized String activationPin(String phone) {
    return activationPins.get(phone);
  }

  /** Adds a licence code that lic/activateByCode accepts once, giving the user that many days. */
  public synchronized void addLicenceCode(String code, int days) {
    licenceCodes.put(code, days);
  }

  /** Makes a pin as the web portal shows it; auth/portal accepts it once. */
  public synchronized String issuePortalPin() {
    String pin = newPin(portalPins.keySet());
    portalPins.put(pin, "");
    return pin;
  }

  /** Adds a business marker that pl/businessmarkers lists. */
  public synchronized void addBusiness(String name, double latitude, double longitude, String type, String title,
                                       String notes, String weblink) {
    JsonObject b = new JsonObject();
    b.addProperty("name", name);
    b.addProperty("latitude", latitude);
    b.addProperty("longitude", longitude);
    b.addProperty("type", type);
    b.addProperty("title", title);
    b.addProperty("notes", notes);
    b.addProperty("weblink", weblink);
    businesses.add(b);
  }

  public static void main(String[] args) throws Exception {
    BackendServer server = new BackendServer();
    server.start(8080);
    System.out.println("Backend stand-in at " + server.getBaseUrl());
    Thread.currentThread().join();
  }

  // --- routing ---

  private void route(String method, String pattern, Handler handler) {
    routes.add(new Route(method, Pattern.compile(pattern), handler));
  }

  private void exchange(HttpExchange ex) throws IOException {
    String page = PAGES.get(ex.getRequestURI().getRawPath());
    if (page != null && "GET".equals(ex.getRequestMethod())) {
      byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
      ex.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(bytes);
      }
      ex.close();
      return;
    }
    int status = 200;
    JsonElement result = null;
    try {
      String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      String path = ex.getRequestURI().getRawPath();
      Route route = null;
      Matcher m = null;
      for (Route r : routes) {
        m = r.pattern.matcher(path);
        if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
          route = r;
          break;
        }
      }
      if (route == null) throw new Refusal(404, "no route for " + ex.getRequestMethod() + " " + path);
      synchronized (this) {
        Call call = new Call(ex, m, body);
        // Only sign-in, the weather and the businesses go without a known token.
        if (!path.startsWith("/auth/") && !path.startsWith("/data/") && !path.equals("/pl/businessmarkers")) call.user();
        result = route.handler.handle(call);
      }
    } catch (Refusal e) {
      status = e.status;
      result = error(e.getMessage());
    } catch (RuntimeException e) {
      status = 500;
      result = error(String.valueOf(e));
    }
    if (result == null) {
      ex.sendResponseHeaders(204, -1);
    } else {
      byte[] bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      ex.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(bytes);
      }
    }
    ex.close();
  }

  private interface Handler {
    JsonElement handle(Call call);
  }

  private record Route(String method, Pattern pattern, Handler handler) {
  }

  private static final class Refusal extends RuntimeException {
    final int status;

    Refusal(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  /** One request: path groups, query, body and the caller named by the auth-token header. */
  private final class Call {
    private final Matcher matcher;
    private final Map<String, String> query = new HashMap<>();
    private final String body;
    private final String token;

    Call(HttpExchange ex, Matcher matcher, String body) {
      this.matcher = matcher;
      this.body = body;
      this.token = ex.getRequestHeaders().getFirst("auth-token");
      String raw = ex.getRequestURI().getRawQuery();
      if (raw != null) {
        for (String pair : raw.split("&")) {
          int i = pair.indexOf('=');
          query.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
      }
    }

    String g(int group) {
      // A path keeps "+" (phone numbers) as it is.
      return decode(matcher.group(group).replace("+", "%2B"));
    }

    String q(String name) {
      return query.getOrDefault(name, "");
    }

    long ql(String name) {
      return q(name).isEmpty() ? 0 : Long.parseLong(q(name));
    }

    JsonObject body() {
      return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    Account user() {
      String phone = token == null ? null : tokens.get(token);
      if (phone == null) throw new Refusal(401, "unknown auth-token");
      return accounts.get(phone);
    }
  }

  // --- state ---

  private static final class Account {
    final String phone;
    String name = "";
    String email = "";
    JsonElement device;
    long validUntil;
    int funcMask;

    Account(String phone) {
      this.phone = phone;
    }
  }

  private static final class Hunt {
    final String pin;
    final String creator;
    final String creatorPhone;
    final long created;
    final Set<String> members = new LinkedHashSet<>();
    final Map<String, JsonObject> messages = new LinkedHashMap<>(); // by id

    Hunt(String pin, String creator, String creatorPhone, long created) {
      this.pin = pin;
      this.creator = creator;
      this.creatorPhone = creatorPhone;
      this.created = created;
    }
  }

  private record Point(long time, double latitude, double longitude, String pin) {
  }

  private Account account(String phone) {
    return accounts.computeIfAbsent(phone, Account::new);
  }

  private String newPin(Collection<String> taken) {
    String pin;
    do {
      pin = String.valueOf(1000 + random.nextInt(9000));
    } while (taken.contains(pin));
    return pin;
  }

  private static JsonObject licence(Account a) {
    JsonObject o = new JsonObject();
    o.addProperty("funcMask", a.funcMask);
    o.addProperty("validUntil", a.validUntil);
    return o;
  }

  private Hunt hunt(String pin) {
    Hunt h = hunts.get(pin);
    if (h == null) throw new Refusal(404, "no hunt " + pin);
    return h;
  }

  /** The device joins h and leaves any other hunt. */
  private JsonObject enter(Hunt h, String imei) {
    for (Hunt other : hunts.values()) {
      other.members.remove(imei);
    }
    h.members.add(imei);
    JsonObject l = lastLocations.get(imei);
    if (l != null && !h.pin.equals(str(l, "pin")) && !trackers.containsKey(imei)) lastLocations.remove(imei);
    JsonObject o = new JsonObject();
    o.addProperty("created", h.created);
    o.addProperty("creator", h.creator);
    o.addProperty("creatorPhone", h.creatorPhone);
    o.addProperty("pin", h.pin);
    return o;
  }

  private JsonObject team(String uuid) {
    JsonObject t = teams.get(uuid);
    if (t == null) throw new Refusal(404, "no team " + uuid);
    return t;
  }

  /** The last location with up to five earlier points of the same device and hunt, newest first. */
  private JsonObject withTail(JsonObject l) {
    JsonObject o = l.deepCopy();
    JsonArray tail = new JsonArray();
    List<Point> points = paths.getOrDefault(str(l, "imei"), List.of());
    for (int i = points.size() - 2; i >= 0 && tail.size() < 5; i--) {
      Point p = points.get(i);
      if (p.pin.equals(str(l, "pin"))) {
        JsonObject t = new JsonObject();
        t.addProperty("latitude", p.latitude);
        t.addProperty("longitude", p.longitude);
        t.addProperty("time", p.time);
        tail.add(t);
      }
    }
    o.add("tail", tail);
    return o;
  }

  /** Last locations of the trackers the caller owns or shares, named as their trackers. */
  private JsonObject trackerLocations(Account a) {
    JsonArray list = new JsonArray();
    for (JsonObject t : trackers.values()) {
      JsonObject l = lastLocations.get(str(t, "imei"));
      if (l != null && sees(t, "ownerPhone", a.phone)) {
        JsonObject o = withTail(l);
        o.addProperty("ownerPhone", str(t, "ownerPhone"));
        o.addProperty("cellnumber", str(t, "cellNumber"));
        o.addProperty("name", str(t, "name"));
        o.addProperty("role", str(t, "role"));
        list.add(o);
      }
    }
    return lastLocation(list);
  }

  /** The trackers, each with the SIM validUntil its device last reported in trackerExtras. */
  private List<JsonObject> withSim() {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject t : trackers.values()) {
      JsonObject o = t.deepCopy();
      JsonObject l = lastLocations.get(str(t, "imei"));
      if (l != null && l.has("trackerExtras") && l.get("trackerExtras").isJsonObject()) {
        o.addProperty("validUntil", (long) num(l.getAsJsonObject("trackerExtras"), "validUntil"));
      }
      list.add(o);
    }
    return list;
  }

  /** Points of the device after time (ms), only those posted in hunt pin unless pin is null. */
  private JsonObject path(String imei, String pin, long time) {
    JsonArray list = new JsonArray();
    for (Point p : paths.getOrDefault(imei, List.of())) {
      if (p.time > time && (pin == null || pin.equals(p.pin))) {
        list.add(p.time / 1000 + " " + p.latitude + " " + p.longitude);
      }
    }
    JsonObject o = new JsonObject();
    o.add("path", list);
    return o;
  }

  /** Current weather at lat/lon, as api.openweathermap.org/data/2.5/weather answers. */
  private JsonElement weather(Call c) {
    // OpenWeatherMap needs an appid key and answers with an error when a coordinate is missing.
    // Here appid is never read, and any latitude is computed with. A missing lat or lon throws
    // NumberFormatException, which exchange turns into a 500 answer.
    double lat = Double.parseDouble(c.q("lat"));
    double lon = Double.parseDouble(c.q("lon"));
    long now = System.currentTimeMillis() / 1000;
    // Any units value other than imperial gives Celsius and metres per second here, whereas
    // OpenWeatherMap gives Kelvin when units is left out.
    JsonObject o = reading(lat, lon, !"imperial".equals(c.q("units")), now);
    o.add("coord", coord(lat, lon));
    JsonObject sys = sun(lat, lon, now);
    // OpenWeatherMap names the nearest place and its country code. Here country stays empty and
    // name is the coordinates to two decimals, so lat 59.437, lon 24.7536 gives "59.44, 24.75".
    sys.addProperty("country", "");
    o.add("sys", sys);
    o.addProperty("name", String.format(Locale.US, "%.2f, %.2f", lat, lon));
    return o;
  }

  /** Five days in 3-hour steps from the next step on, as data/2.5/forecast answers. */
  private JsonElement forecast(Call c) {
    double lat = Double.parseDouble(c.q("lat"));
    double lon = Double.parseDouble(c.q("lon"));
    long now = System.currentTimeMillis() / 1000;
    JsonArray list = new JsonArray();
    for (int i = 1; i <= 40; i++) {
      // Each step is a multiple of 10800 s counted from the epoch, so at 10:20 UTC the first
      // reading is for 12:00 UTC and the fortieth for 09:00 UTC five days later. OpenWeatherMap's
      // items also carry dt_txt, humidity and pressure, which are left out here.
      list.add(reading(lat, lon, !"imperial".equals(c.q("units")), (now / 10800 + i) * 10800));
    }
    JsonObject city = sun(lat, lon, now);
    city.addProperty("name", String.format(Locale.US, "%.2f, %.2f", lat, lon));
    city.addProperty("country", "");
    city.add("coord", coord(lat, lon));
    JsonObject o = new JsonObject();
    o.addProperty("cnt", list.size());
    o.add("list", list);
    o.add("city", city);
    return o;
  }

  /** Sunrise and sunset (Unix seconds) of the UTC day of second, from the sun's declination. */
  private static JsonObject sun(double lat, double lon, long second) {
    ZonedDateTime utc = Instant.ofEpochSecond(second).atZone(ZoneOffset.UTC);
    // Declination comes from a sine of the day of year, and the hour angle puts the sun's centre
    // on the horizon with neither refraction nor the equation of time, so times can be several
    // minutes off OpenWeatherMap's. cosHourAngle at 1 or above gives a zero half-day (sunrise
    // equals sunset at noon), and at -1 or below a 24-hour day. At lon 15, solar noon is 11:00
    // UTC.
    double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + utc.getDayOfYear()) / 365.0);
    double cosHourAngle = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
    double halfDay = cosHourAngle >= 1 ? 0 : cosHourAngle <= -1 ? 12 : Math.toDegrees(Math.acos(cosHourAngle)) / 15;
    double noon = 12 - lon / 15;
    long midnight = utc.toLocalDate().atStartOfDay(ZoneOffset.UTC).toEpochSecond();
    JsonObject o = new JsonObject();
    o.addProperty("sunrise", midnight + Math.round((noon - halfDay) * 3600));
    o.addProperty("sunset", midnight + Math.round((noon + halfDay) * 3600));
    return o;
  }

  /**
   * The weather at lat/lon at second: colder away from the equator, a summer/winter swing, warmest
   * at 15 solar time; sky and wind a fixed function of place, day and hour.
   */
  private static JsonObject reading(double lat, double lon, boolean metric, long second) {
    ZonedDateTime utc = Instant.ofEpochSecond(second).atZone(ZoneOffset.UTC);
    int day = utc.getDayOfYear();
    double solarHour = ((utc.getHour() + utc.getMinute() / 60.0 + lon / 15) % 24 + 24) % 24;
    double season = Math.cos(2 * Math.PI * (day - 197) / 365.0) * Math.signum(lat);
    // Formula values, not observations: at the equator mean is 27 °C all year (signum gives 0
    // there). At latitude 60 it is 27 − 24 + 12·season, so 15 °C near day 197, where season is 1,
    // and −9 °C half a year later. temp then swings ±4 around it, highest at 15 solar time. A
    // negative latitude flips the season.
    double mean = 27 - 0.4 * Math.abs(lat) + 0.2 * Math.abs(lat) * season;
    double swing = 4;
    double temp = mean + swing * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
    // r, the fractional part of x, lies in [0, 1) and is the same for the same place, day and UTC
    // hour, so sky and wind change only on the hour, unlike reported weather. Below 0.3 is clear,
    // below 0.5 few clouds, below 0.7 overcast, else snow under 0 °C or rain. Wind is 1 + 9r m/s,
    // from r·3600 mod 360 degrees.
    double x = Math.sin(lat * 12.9898 + lon * 78.233 + day * 37.719 + utc.getHour() * 0.618) * 43758.5453;
    double r = x - Math.floor(x);
    String[] sky = r < 0.3 ? new String[] {"800", "Clear", "clear sky", "01"}
        : r < 0.5 ? new String[] {"801", "Clouds", "few clouds", "02"}
        : r < 0.7 ? new String[] {"804", "Clouds", "overcast clouds", "04"}
        : temp < 0 ? new String[] {"600", "Snow", "light snow", "13"}
        : new String[] {"500", "Rain", "light rain", "10"};
    JsonObject sun = sun(lat, lon, second);
    boolean daylight = second >= sun.get("sunrise").getAsLong() && second < sun.get("sunset").getAsLong();
    JsonObject weather = new JsonObject();
    weather.addProperty("id", Integer.parseInt(sky[0]));
    weather.addProperty("main", sky[1]);
    weather.addProperty("description", sky[2]);
    weather.addProperty("icon", sky[3] + (daylight ? "d" : "n"));
    JsonArray weathers = new JsonArray();
    weathers.add(weather);
    JsonObject main = new JsonObject();
    main.addProperty("temp", temperature(temp, metric));
    // temp_min and temp_max are the formula's range for that day, mean ± 4, the same at every
    // hour, rather than extremes observed at that moment.
    main.addProperty("temp_min", temperature(mean - swing, metric));
    main.addProperty("temp_max", temperature(mean + swing, metric));
    JsonObject wind = new JsonObject();
    wind.addProperty("speed", Math.round((1 + 9 * r) * (metric ? 1 : 2.237) * 10) / 10.0);
    wind.addProperty("deg", Math.round(r * 3600) % 360);
    JsonObject o = new JsonObject();
    o.addProperty("dt", second);
    o.add("weather", weathers);
    o.add("main", main);
    o.add("wind", wind);
    return o;
  }

  private static JsonObject coord(double lat, double lon) {
    JsonObject o = new JsonObject();
    o.addProperty("lon", lon);
    o.addProperty("lat", lat);
    return o;
  }

  private static double temperature(double celsius, boolean metric) {
    return Math.round((metric ? celsius : celsius * 1.8 + 32) * 10) / 10.0;
  }

  // --- JSON helpers ---

  private static String decode(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }

  private static String str(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
  }

  private static double num(JsonObject o, String key) {
    JsonElement e = o.get(key);
    return e != null && e.isJsonPrimitive() ? e.getAsDouble() : 0;
  }

  /** True when phone is the owner or listed in the comma-joined sharedPhones. */
  private static boolean sees(JsonObject o, String ownerKey, String phone) {
    return phone.equals(str(o, ownerKey)) || Arrays.asList(str(o, "sharedPhones").split(",")).contains(phone);
  }

  private static JsonObject ownedBy(JsonObject o, String ownerKey, Account a) {
    if (str(o, ownerKey).isEmpty()) o.addProperty(ownerKey, a.phone);
    return o;
  }

  private static JsonObject withId(JsonObject o, String idKey) {
    if (str(o, idKey).isEmpty()) o.addProperty(idKey, UUID.randomUUID().toString());
    return o;
  }

  private static JsonObject merge(JsonObject target, JsonObject changes) {
    for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
      target.add(e.getKey(), e.getValue());
    }
    return target;
  }

  private static JsonElement removed(Map<String, JsonObject> items, String key) {
    if (items.remove(key) == null) throw new Refusal(404, "no such item " + key);
    return null;
  }

  private static JsonObject data(Collection<JsonObject> items, Predicate<JsonObject> keep) {
    JsonArray list = new JsonArray();
    items.stream().filter(keep).forEach(list::add);
    return data(list);
  }

  private static JsonObject data(JsonArray list) {
    JsonObject o = new JsonObject();
    o.add("data", list);
    return o;
  }

  private static JsonObject lastLocation(JsonArray list) {
    JsonObject o = new JsonObject();
    o.add("lastLocation", list);
    return o;
  }

  private static JsonObject error(String message) {
    JsonObject o = new JsonObject();
    o.addProperty("error", message);
    return o;
  }
}
