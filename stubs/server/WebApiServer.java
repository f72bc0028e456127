// Stand-in for the app's web API (BaseSettings.BASE_WEB_API_URL), for the host that
// BaseActivity.checkInternet() probes, and for the tile server MyHttpTileDataSource fetches from:
// a loopback HTTP server that computes every answer from api-data.json and from the request.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public class WebApiServer {
    public static final String HOST = "127.0.0.1";
    private static final String ISO = "yyyy-MM-dd'T'HH:mm:ss";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> locations = new ConcurrentHashMap<>();
    private final Map<Long, JsonArray> surveys = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> headers = new ConcurrentHashMap<>();
    /** Paths answered 404 while they are listed here. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    /**
     * Port 0 takes any free loopback port.
     */
    public static WebApiServer start(int port) throws IOException {
        return new WebApiServer(port);
    }

    private WebApiServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(WebApiServer.class.getResourceAsStream("/server/api-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://" + HOST + ":" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * What Device/RegisterDevice last kept under this DeviceId, or null.
     */
    public JsonObject getDevice(String deviceId) {
        return devices.get(deviceId);
    }

    /**
     * What Device/UpdateDeviceLocation last kept for this device (field D), or null.
     */
    public JsonObject getLastLocation(String deviceId) {
        return locations.get(deviceId);
    }

    /**
     * Every answer Earthquake/SaveSurvey kept for this event, or null.
     */
    public JsonArray getSurveyAnswers(long eventId) {
        return surveys.get(eventId);
    }

    /**
     * The Identity, DeviceId and ApplicationId headers of the last POST to this path, or null.
     */
    public Map<String, String> getLastHeaders(String path) {
        return headers.get(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body = null;
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                body = tile(path, ex.getRequestURI().getQuery());
                ex.getResponseHeaders().set("Content-Type", "image/png");
            } else if ("POST".equals(ex.getRequestMethod())) {
                Map<String, String> sent = new HashMap<>();
                for (String name : new String[]{"Identity", "DeviceId", "ApplicationId"})
                    if (ex.getRequestHeaders().getFirst(name) != null)
                        sent.put(name, ex.getRequestHeaders().getFirst(name));
                headers.put(path, sent);
                JsonElement request = new JsonParser().parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JsonElement answer = answer(path, request);
                if (answer != null)
                    body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            if (body == null || failing.contains(path))
                status = 404;
        } catch (RuntimeException e) {
            status = 400;
        }
        if (status != 200)
            body = new byte[0];
        ex.getResponseHeaders().set("SERVER_TIME", new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date()));
        String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
        if (body.length > 0 && accept != null && accept.contains("gzip")) {
            body = gzip(body);
            ex.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private JsonElement answer(String path, JsonElement request) {
        switch (path) {
            case "Device/RegisterDevice":
                return keep(devices, request, "DeviceId");
            case "Device/UpdateDeviceLocation":
                return keep(locations, request, "D");
            case "Earthquake/GetRawEarthquakes":
                return new JsonPrimitive(packed(earthquakes(request)));
            case "Earthquake/GetEarthquakes":
                return earthquakes(request);
            case "Warning/GetRawWarnings":
                return new JsonPrimitive(packed(warnings()));
            case "Warning/GetEmergencyPoints":
                return emergencyPoints(request);
            case "Common/GetCityList":
                JsonArray cities = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("cities")) {
                    JsonArray r = e.getAsJsonArray();
                    cities.add(object("Id", r.get(0), "Name", r.get(1), "X", r.get(3), "Y", r.get(2)));
                }
                return cities;
            case "Common/GetSettings":
                JsonArray settings = new JsonArray();
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("settings").entrySet())
                    settings.add(object("Key", new JsonPrimitive(e.getKey()), "Value", e.getValue()));
                return settings;
            case "Earthquake/GetSurveyQuestions":
                JsonArray questions = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("surveyQuestions")) {
                    JsonArray r = e.getAsJsonArray();
                    questions.add(object("Id", r.get(0), "Text", r.get(1), "Yes", r.get(2), "No", r.get(3)));
                }
                return questions;
            case "Earthquake/SaveSurvey":
                return saveSurvey(request.getAsJsonObject());
            default:
                return null;
        }
    }

    /**
     * Keeps the posted object under its key field; a missing key is a bad request.
     */
    private JsonObject keep(Map<String, JsonObject> store, JsonElement request, String key) {
        JsonObject posted = request.getAsJsonObject();
        if (!posted.has(key) || posted.get(key).isJsonNull() || posted.get(key).getAsString().isEmpty())
            throw new IllegalArgumentException("no " + key);
        store.put(posted.get(key).getAsString(), posted);
        return posted;
    }

    /**
     * Rows are [EventID, minutes ago, lat, lon, depth, magnitude, rms(, sea or region)], answered
     * newest first; the newest EventID asked again gives an empty array.
     */
    private JsonArray earthquakes(JsonElement request) {
        List<JsonArray> rows = rows("earthquakes");
        rows.sort(Comparator.comparingLong(r -> r.get(1).getAsLong()));
        JsonArray result = new JsonArray();
        JsonElement asked = request.isJsonObject() ? request.getAsJsonObject().get("EventID") : null;
        if (asked != null && !rows.isEmpty() && asked.getAsLong() == rows.get(0).get(0).getAsLong())
            return result;
        long now = System.currentTimeMillis();
        List<JsonArray> places = rows("settlements");
        for (JsonArray r : rows) {
            double lat = r.get(2).getAsDouble(), lon = r.get(3).getAsDouble(), mag = r.get(5).getAsDouble();
            places.sort(Comparator.comparingDouble(p -> km(lat, lon, p.get(4).getAsDouble(), p.get(5).getAsDouble())));
            JsonArray place = places.get(0);
            boolean sea = r.size() > 7;
            JsonObject q = object("EventID", r.get(0), "Enlem", r.get(2), "Boylam", r.get(3), "Derinlik", r.get(4),
                    "Buyukluk", r.get(5), "Rms", r.get(6), "Diger", sea ? r.get(7) : new JsonPrimitive("-"));
            q.addProperty("Tarih", new SimpleDateFormat(ISO).format(new Date(now - r.get(1).getAsLong() * 60000)));
            q.addProperty("Grup", Math.max(1, Math.min(5, (int) Math.floor(mag) + 1)));
            q.addProperty("Tip", mag >= 4 ? "Mw" : "ML");
            q.add("Ajans", data.get("agency"));
            q.add("Ulke", sea ? new JsonPrimitive("-") : place.get(0));
            q.add("Il", sea ? new JsonPrimitive("-") : place.get(1));
            q.add("Ilce", sea ? new JsonPrimitive("-") : place.get(2));
            q.add("Koy", sea ? new JsonPrimitive("-") : place.get(3));
            JsonArray near = new JsonArray();
            for (int i = 0; i < Math.min(data.get("nearbyCount").getAsInt(), places.size()); i++) {
                JsonArray p = places.get(i);
                JsonObject s = object("Ulke", p.get(0), "Il", p.get(1), "Ilce", p.get(2), "Koy", p.get(3));
                s.addProperty("Id", i + 1);
                s.addProperty("Buyukluk", mag);
                s.addProperty("Mesafe", String.format(Locale.ROOT, "%.1f km", km(lat, lon, p.get(4).getAsDouble(), p.get(5).getAsDouble())));
                near.add(s);
            }
            q.add("YakinYerlesimMerkezleri", near);
            result.add(q);
        }
        return result;
    }

    /**
     * Rows are [EventId, type id, type name, level or null, colour, city, district, lat, lon,
     * radius km, hours since start, hours long, name, message].
     */
    private JsonArray warnings() {
        JsonArray result = new JsonArray();
        long now = System.currentTimeMillis();
        SimpleDateFormat iso = new SimpleDateFormat(ISO);
        for (JsonArray r : rows("warnings")) {
            JsonObject w = object("EventId", r.get(0), "EventTypeId", r.get(1), "EventTypeName", r.get(2), "WarningLevel", r.get(3),
                    "Style", r.get(4), "City", r.get(5), "District", r.get(6), "LatY", r.get(7), "LonX", r.get(8));
            w.add("Name", r.get(12));
            w.add("Message", r.get(13));
            w.addProperty("Detail", r.get(12).getAsString() + ": " + r.get(13).getAsString());
            for (JsonArray c : rows("cities"))
                if (c.get(1).equals(r.get(5)))
                    w.add("CityId", c.get(0));
            Date start = new Date(now - r.get(10).getAsLong() * 3600000);
            Date end = new Date(start.getTime() + r.get(11).getAsLong() * 3600000);
            w.addProperty("RecordDate", iso.format(start));
            w.addProperty("StartDate", iso.format(start));
            w.addProperty("EndDate", iso.format(end));
            w.addProperty("EventFinishDate", iso.format(end));
            double lat = r.get(7).getAsDouble(), lon = r.get(8).getAsDouble(), radius = r.get(9).getAsDouble();
            StringBuilder wkt = new StringBuilder("POLYGON((");
            for (int i = 0; i <= 12; i++) {
                double a = Math.PI * 2 * i / 12;
                wkt.append(String.format(Locale.ROOT, "%s%.5f %.5f", i == 0 ? "" : ", ",
                        lon + radius / (111.32 * Math.cos(Math.toRadians(lat))) * Math.cos(a), lat + radius / 111.32 * Math.sin(a)));
            }
            w.addProperty("GeoLocWkt", wkt.append("))").toString());
            result.add(w);
        }
        return result;
    }

    /**
     * Rows are [tip, name, il, ilce, mahalle, sokak, lat, lon]; the ones within the radius of the
     * posted x (longitude), y (latitude), nearest first.
     */
    private JsonArray emergencyPoints(JsonElement request) {
        JsonArray result = new JsonArray();
        JsonObject at = request.isJsonObject() ? request.getAsJsonObject() : new JsonObject();
        if (!at.has("x") || !at.has("y") || at.get("x").isJsonNull() || at.get("y").isJsonNull())
            return result;
        double x = at.get("x").getAsDouble(), y = at.get("y").getAsDouble();
        List<JsonArray> points = rows("emergencyPoints");
        points.removeIf(p -> km(y, x, p.get(6).getAsDouble(), p.get(7).getAsDouble()) > data.get("emergencyRadiusKm").getAsDouble());
        points.sort(Comparator.comparingDouble(p -> km(y, x, p.get(6).getAsDouble(), p.get(7).getAsDouble())));
        for (JsonArray p : points)
            result.add(object("tip", p.get(0), "name", p.get(1), "il", p.get(2), "ilce", p.get(3), "mahalle", p.get(4),
                    "sokak", p.get(5), "latY", p.get(6), "lonX", p.get(7)));
        return result;
    }

    private JsonObject saveSurvey(JsonObject posted) {
        long eventId = posted.has("EarthquakeEventId") ? posted.get("EarthquakeEventId").getAsLong() : 0;
        JsonArray answers = posted.has("Questions") && posted.get("Questions").isJsonArray() ? posted.getAsJsonArray("Questions") : new JsonArray();
        boolean known = false;
        for (JsonArray r : rows("earthquakes"))
            known |= r.get(0).getAsLong() == eventId;
        JsonObject result = new JsonObject();
        if (known && answers.size() > 0) {
            surveys.computeIfAbsent(eventId, k -> new JsonArray()).addAll(answers);
            result.addProperty("Value", surveys.get(eventId).size());
        }
        result.addProperty("IsSuccess", known && answers.size() > 0);
        return result;
    }

    /**
     * A plain 256 px PNG for .../tile21.ashx?x=&y=&z=, its colour following z; null for other paths.
     */
    private byte[] tile(String path, String query) {
        Map<String, Integer> at = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[1].matches("\\d{1,8}"))
                at.put(kv[0], Integer.parseInt(kv[1]));
        }
        Integer x = at.get("x"), y = at.get("y"), z = at.get("z");
        if (!path.endsWith(".ashx") || x == null || y == null || z == null || z > 24 || x >= 1 << z || y >= 1 << z)
            return null;
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(z / 25f, 0.4f, 0.95f));
        g.fillRect(0, 0, 256, 256);
        g.setColor(Color.GRAY);
        g.drawRect(0, 0, 255, 255);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private List<JsonArray> rows(String name) {
        List<JsonArray> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name))
            rows.add(e.getAsJsonArray());
        return rows;
    }

    private static JsonObject object(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2)
            o.add((String) namesAndValues[i], (JsonElement) namesAndValues[i + 1]);
        return o;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private String packed(JsonElement json) {
        return Base64.getEncoder().encodeToString(gzip(gson.toJson(json).getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] gzip(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        WebApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Web API stand-in at " + server.url());
    }
}
