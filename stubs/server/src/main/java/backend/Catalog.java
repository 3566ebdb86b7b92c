/*
 * Part of the local stand-in backend (see BackendServer): makers, recommended products and their
 * favourites, stores by distance, notices with per-user read/deleted state, ads, and a weather
 * forecast computed from the position and the date.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SplittableRandom;
import java.util.Set;

import static backend.Data.loc;
import static backend.Data.num;
import static backend.Data.str;

class Catalog {
    final List<JsonObject> drugFavorites = new ArrayList<>();
    final Map<String, Set<String>> read = new HashMap<>(), deleted = new HashMap<>();
    final Map<String, Integer> adClicks = new HashMap<>(), adTurns = new HashMap<>();
    private final BackendServer s;
    private final Data data;
    private long seq;

    Catalog(BackendServer s) {
        this.s = s;
        this.data = s.data;
        s.on("/api/mobile/makers/list", r -> data.products.get("makers"));
        s.on("/api/v2/mobile/drugs/recommend", r -> recommend(r, r.s("makerId")));
        s.on("/api/mobile/drugs/recommend", r -> recommend(r, null));
        s.on("/api/mobile/drugs/detail", r -> {
            JsonObject drug = data.drugs.get(r.need("drugId"));
            if (drug == null) throw new ApiException(404, "unknown product");
            JsonObject effect = data.effects.get(r.s("effectId"));
            if (effect != null && !str(drug, "_id").equals(str(effect, "drug"))) throw new ApiException(400, "the effect is not of this product");
            return drugResponse(s.accounts.userId(r), drug, effect, r.lang());
        });
        s.on("/api/mobile/favorites/add", r -> {
            String user = s.accounts.userId(r), drug = r.need("drugId"), effect = r.s("effectId");
            if (!data.drugs.containsKey(drug)) throw new ApiException(404, "unknown product");
            JsonObject f = favorite(user, drug, effect);
            if (f == null) {
                drugFavorites.add(f = new JsonObject());
                f.addProperty("_id", s.newId());
                f.addProperty("user", user);
                f.addProperty("drug", drug);
                f.addProperty("effect", effect);
                f.addProperty("seq", ++seq);
            }
            return f.get("_id");
        });
        s.on("/api/mobile/favorites/remove", r -> {
            String user = s.accounts.userId(r), id = r.need("favoriteId");
            if (!drugFavorites.removeIf(f -> id.equals(str(f, "_id")) && user.equals(str(f, "user")))) throw new ApiException(404, "not a favourite");
            return new JsonObject();
        });
        s.on("/api/mobile/favorites/clear", r -> {
            String user = s.accounts.userId(r);
            drugFavorites.removeIf(f -> user.equals(str(f, "user")));
            return new JsonObject();
        });
        s.on("/api/mobile/favorites/list", r -> {
            String user = s.accounts.userId(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : drugFavorites) if (user.equals(str(f, "user"))) mine.add(f);
            mine.sort(Comparator.comparingLong((JsonObject f) -> f.get("seq").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject f : BackendServer.page(mine, r.i("page"), Diagnoses.PAGE)) {
                JsonObject v = new JsonObject();
                v.add("_id", f.get("_id"));
                v.addProperty("user", user);
                v.add("drug", drugView(user, data.drugs.get(str(f, "drug"))));
                v.add("effect", effectView(data.effects.get(str(f, "effect")), r.lang()));
                out.add(v);
            }
            return out;
        });
        s.on("/api/mobile/stores/recommend", this::stores);
        s.on("/api/mobile/stores/detail", r -> {
            JsonObject st = data.stores.get(r.need("storeId"));
            if (st == null) throw new ApiException(404, "unknown store");
            return storeView(st, null);
        });
        notices();
        s.on("/api/mobile/ads/select", r -> {
            String scope = r.s("scope"), device = r.need("deviceId");
            List<JsonObject> fit = new ArrayList<>();
            for (JsonElement a : data.content.getAsJsonArray("ads")) {
                JsonArray scopes = a.getAsJsonObject().getAsJsonArray("scopes");
                if (scopes == null || scope == null || scopes.toString().contains("\"" + scope + "\"")) fit.add(a.getAsJsonObject());
            }
            if (fit.isEmpty()) throw new ApiException(404, "no ad for " + scope);
            int turn = adTurns.merge(device + "|" + scope, 1, Integer::sum) - 1;
            JsonObject ad = fit.get(turn % fit.size()).deepCopy();
            ad.remove("scopes");
            return ad;
        });
        s.on("/api/mobile/ads/clickad", r -> {
            String id = r.need("adId");
            if (!data.content.getAsJsonArray("ads").toString().contains("\"" + id + "\"")) throw new ApiException(404, "unknown ad");
            adClicks.merge(id, 1, Integer::sum);
            return new JsonObject();
        });
        s.on("/api/mobile/weathers", this::weather);
    }

    // ---- products ----

    private JsonObject favorite(String user, String drug, String effect) {
        for (JsonObject f : drugFavorites) {
            if (user.equals(str(f, "user")) && drug.equals(str(f, "drug")) && String.valueOf(effect).equals(String.valueOf(str(f, "effect")))) return f;
        }
        return null;
    }

    private JsonObject drugView(String user, JsonObject drug) {
        JsonObject v = drug.deepCopy();
        v.addProperty("isFavorite", drugFavorites.stream().anyMatch(f -> user.equals(str(f, "user")) && str(drug, "_id").equals(str(f, "drug"))));
        return v;
    }

    private JsonObject effectView(JsonObject e, String lang) {
        if (e == null) return null;
        JsonObject v = new JsonObject();
        v.add("_id", e.get("_id"));
        v.addProperty("field1", loc(data.diagnoses.get(str(e, "diagnosis")).get("name"), lang));
        v.addProperty("field2", loc(data.plants.get(str(e, "plant")).get("name"), lang));
        return v;
    }

    private JsonObject drugResponse(String user, JsonObject drug, JsonObject effect, String lang) {
        JsonObject o = new JsonObject();
        o.add("drug", drugView(user, drug));
        o.add("effect", effectView(effect, lang));
        JsonArray all = new JsonArray();
        for (JsonObject e : data.effects.values()) {
            if (!str(drug, "_id").equals(str(e, "drug"))) continue;
            JsonObject v = new JsonObject();
            v.add("effect_id", e.get("_id"));
            v.addProperty("plant_name", loc(data.plants.get(str(e, "plant")).get("name"), lang));
            v.add("diagnosis_id", e.get("diagnosis"));
            v.addProperty("diagnosis_name", loc(data.diagnoses.get(str(e, "diagnosis")).get("name"), lang));
            all.add(v);
        }
        o.add("effects", all);
        JsonObject f = favorite(user, str(drug, "_id"), effect == null ? null : str(effect, "_id"));
        o.addProperty("favoriteId", f == null ? null : str(f, "_id"));
        return o;
    }

    /** Products whose effects cover the plant and the diagnosis (by id, Japanese or shown name). */
    private JsonArray recommend(Req r, String maker) {
        String user = s.accounts.userId(r), plant = r.need("plantId"), name = r.s("diagnosisName");
        if (!data.plants.containsKey(plant)) throw new ApiException(400, "unknown plant " + plant);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject e : data.effects.values()) {
            JsonObject d = data.diagnoses.get(str(e, "diagnosis")), drug = data.drugs.get(str(e, "drug"));
            boolean named = name == null || name.isEmpty() || name.equals(str(d, "_id")) || name.equals(str(d, "name_jp"))
                    || d.getAsJsonObject("name").toString().contains("\"" + name + "\"");
            if (plant.equals(str(e, "plant")) && named && (maker == null || maker.isEmpty() || maker.equals(str(drug, "maker")))) {
                hits.add(drugResponse(user, drug, e, r.lang()));
            }
        }
        hits.sort(Comparator.comparing((JsonObject o) -> str(o.get("drug"), "name")).thenComparing(o -> str(o.get("effect"), "_id")));
        return s.gson.toJsonTree(hits).getAsJsonArray();
    }

    // ---- stores ----

    private static double coordinate(String v, String key, double limit) {
        try {
            double d = Double.parseDouble(v.trim());
            if (Math.abs(d) <= limit) return d;
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiException(400, key + " must be a number within ±" + (int) limit);
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject storeView(JsonObject st, Double km) {
        JsonObject v = st.deepCopy();
        v.remove("drugs");
        if (!v.has("present")) v.addProperty("present", false);
        v.addProperty("distance", km == null ? null : String.format(Locale.ROOT, "%.2f", km));
        return v;
    }

    private Object stores(Req r) {
        String drug = r.need("drugId");
        if (!data.drugs.containsKey(drug)) throw new ApiException(404, "unknown product");
        double lat = coordinate(r.need("latitude"), "latitude", 90), lon = coordinate(r.need("longitude"), "longitude", 180);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : data.stores.values()) {
            if (!st.getAsJsonArray("drugs").toString().contains("\"" + drug + "\"")) continue;
            out.add(storeView(st, km(lat, lon, Double.parseDouble(str(st, "latitude")), Double.parseDouble(str(st, "longitude")))));
        }
        out.sort(Comparator.comparingDouble(o -> Double.parseDouble(str(o, "distance"))));
        return out;
    }

    // ---- notices ----

    private List<JsonObject> notices(String user, Req r) {
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : data.content.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            JsonArray regions = n.getAsJsonArray("regions");
            String region = str(s.accounts.users.get(user), "region") != null ? str(s.accounts.users.get(user), "region") : r.region();
            if (Data.parseIso(str(n, "start")) > now || deleted.getOrDefault(user, Set.of()).contains(str(n, "_id"))) continue;
            if (regions != null && region != null && !regions.toString().contains("\"" + region + "\"")) continue;
            out.add(n);
        }
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "start")).reversed());
        return out;
    }

    private JsonObject notice(Req r) {
        String user = s.accounts.userId(r), id = r.need("noticeMessageId");
        for (JsonObject n : notices(user, r)) if (id.equals(str(n, "_id"))) return n;
        throw new ApiException(404, "no such notice");
    }

    private JsonObject noticeView(JsonObject n, String user, String lang) {
        JsonObject v = new JsonObject();
        v.add("_id", n.get("_id"));
        for (String k : new String[]{"title", "description", "content"}) v.addProperty(k, loc(n.get(k), lang));
        v.add("start", n.get("start"));
        v.addProperty("read", read.getOrDefault(user, Set.of()).contains(str(n, "_id")));
        return v;
    }

    private void notices() {
        s.on("/api/mobile/notices/list", r -> {
            String user = s.accounts.userId(r);
            JsonArray out = new JsonArray();
            for (JsonObject n : BackendServer.page(notices(user, r), r.i("page"), Diagnoses.PAGE)) out.add(noticeView(n, user, r.lang()));
            return out;
        });
        s.on("/api/mobile/notice/detail", r -> noticeView(notice(r), s.accounts.userId(r), r.lang()));
        s.on("/api/mobile/notice/read", r -> {
            read.computeIfAbsent(s.accounts.userId(r), k -> new HashSet<>()).add(str(notice(r), "_id"));
            return new JsonObject();
        });
        s.on("/api/mobile/notice/delete", r -> {
            deleted.computeIfAbsent(s.accounts.userId(r), k -> new HashSet<>()).add(str(notice(r), "_id"));
            return new JsonObject();
        });
        s.on("/api/mobile/notices/total", r -> {
            String user = s.accounts.userId(r);
            return notices(user, r).stream().filter(n -> !read.getOrDefault(user, Set.of()).contains(str(n, "_id"))).count();
        });
    }

    void drop(String user) {
        drugFavorites.removeIf(f -> user.equals(str(f, "user")));
        read.remove(user);
        deleted.remove(user);
    }

    void move(String from, String to) {
        for (JsonObject f : drugFavorites) {
            if (from.equals(str(f, "user"))) {
                f.addProperty("user", favorite(to, str(f, "drug"), str(f, "effect")) == null ? to : "");
            }
        }
        drugFavorites.removeIf(f -> "".equals(str(f, "user")));
        for (Map<String, Set<String>> m : List.of(read, deleted)) {
            Set<String> ids = m.remove(from);
            if (ids != null) m.computeIfAbsent(to, k -> new HashSet<>()).addAll(ids);
        }
    }

    // ---- weather ----

    private static final String[] DIRS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    private static final String[][] SKY = {{"01", "Clear sky", "快晴"}, {"02", "Few clouds", "晴れ"}, {"03", "Scattered clouds", "晴れ時々曇り"},
            {"04", "Overcast", "曇り"}, {"10", "Rain", "雨"}, {"09", "Showers", "にわか雨"}, {"11", "Thunderstorm", "雷雨"}, {"13", "Snow", "雪"}};

    /** A number in [0, 1) fixed by the place (0.1° grid), the day and a salt. */
    private static double noise(double lat, double lon, long day, int salt) {
        return new SplittableRandom(((Math.round(lat * 10) * 7919 + Math.round(lon * 10)) * 104729 + day) * 31 + salt).nextDouble();
    }

    private static double temperature(double lat, double lon, ZonedDateTime t) {
        double season = -Math.cos(2 * Math.PI * (t.getDayOfYear() - 15) / 365.0) * Math.signum(lat == 0 ? 1 : lat);
        double day = 6 * (noise(lat, lon, t.toLocalDate().toEpochDay(), 1) - 0.5);
        return 28 - 0.35 * Math.abs(lat) + 0.3 * Math.abs(lat) * season + day + 4 * Math.sin(2 * Math.PI * (t.getHour() - 9) / 24.0);
    }

    private static JsonObject slot(double lat, double lon, ZonedDateTime t, String lang) {
        long day = t.toLocalDate().toEpochDay();
        double temp = temperature(lat, lon, t), max = -99, min = 99;
        for (int h = 0; h < 24; h++) {
            double v = temperature(lat, lon, t.withHour(h));
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        int humidity = (int) Math.max(20, Math.min(100, 45 + 45 * noise(lat, lon, day, 2) - 8 * Math.sin(2 * Math.PI * (t.getHour() - 9) / 24.0)));
        double cloud = noise(lat, lon, day, 3) * 0.7 + humidity / 100.0 * 0.3;
        int sky = cloud < 0.3 ? 0 : cloud < 0.45 ? 1 : cloud < 0.58 ? 2 : cloud < 0.7 ? 3 : cloud < 0.82 ? 4 : cloud < 0.92 ? 5 : 6;
        if (sky >= 4 && temp < 1) sky = 7;
        int deg = (int) (360 * noise(lat, lon, day, 5) + 15 * t.getHour() / 6.0) % 360;
        JsonObject o = new JsonObject();
        o.addProperty("icon", SKY[sky][0] + (t.getHour() >= 6 && t.getHour() < 18 ? "d" : "n"));
        o.addProperty("description", SKY[sky]["ja".equals(lang) ? 2 : 1]);
        for (String k : new String[]{"temp", "homeTemp"}) o.addProperty(k, String.valueOf(Math.round(temp)));
        for (String k : new String[]{"tempMax", "homeTempMax"}) o.addProperty(k, String.valueOf(Math.round(max)));
        for (String k : new String[]{"tempMin", "homeTempMin"}) o.addProperty(k, String.valueOf(Math.round(min)));
        o.addProperty("humidity", String.valueOf(humidity));
        o.addProperty("windSpeed", String.format(Locale.ROOT, "%.1f", 0.5 + 8 * noise(lat, lon, day, 4)));
        o.addProperty("wind_deg", String.valueOf(deg));
        o.addProperty("wind_deg_icon", DIRS[(int) Math.round(deg / 22.5) % 16]);
        o.addProperty("date", t.getMonthValue() + "/" + t.getDayOfMonth());
        o.addProperty("time", String.format("%02d:00", t.getHour()));
        return o;
    }

    private Object weather(Req r) {
        double lat = coordinate(r.need("latitude"), "latitude", 90), lon = coordinate(r.need("longitude"), "longitude", 180);
        String lang = r.lang();
        ZonedDateTime now = Instant.now().atZone(ZoneOffset.ofHours((int) Math.round(lon / 15))).withMinute(0).withSecond(0).withNano(0);
        JsonObject o = new JsonObject(), city = new JsonObject(), today = slot(lat, lon, now, lang);
        JsonObject near = null;
        for (JsonElement c : data.content.getAsJsonArray("cities")) {
            double d = km(lat, lon, c.getAsJsonObject().get("lat").getAsDouble(), c.getAsJsonObject().get("lon").getAsDouble());
            if (d < 150 && (near == null || d < near.get("km").getAsDouble())) {
                near = c.getAsJsonObject().deepCopy();
                near.addProperty("km", d);
            }
        }
        String name = near != null ? loc(near.get("name"), lang) : String.format(Locale.ROOT, "%.2f, %.2f", lat, lon);
        city.addProperty("name", name);
        city.addProperty("lat", lat);
        city.addProperty("lon", lon);
        o.add("city", city);
        o.addProperty("city_name", name);
        o.add("today", today);
        JsonArray times = new JsonArray(), days = new JsonArray();
        for (int i = 1; i <= 8; i++) times.add(slot(lat, lon, now.plusHours(3L * i), lang));
        for (int i = 1; i <= 7; i++) days.add(slot(lat, lon, now.plusDays(i).withHour(12), lang));
        o.add("other_time", times);
        o.add("other_date", days);
        int h = num(today, "humidity"), t = num(today, "temp");
        int status = h >= 85 && t >= 15 && t <= 25 ? 2 : h >= 75 && t >= 12 && t <= 28 ? 1 : 0;
        String[][] blast = {{"Low risk of rice blast", "いもち病の発生リスクは低い"}, {"Watch for rice blast", "いもち病に注意"}, {"High risk of rice blast", "いもち病の発生リスクが高い"}};
        JsonObject b = new JsonObject();
        b.addProperty("title", "ja".equals(lang) ? "いもち病予報" : "Rice blast forecast");
        b.addProperty("message", blast[status]["ja".equals(lang) ? 1 : 0]);
        b.addProperty("status", status);
        o.add("blastam", b);
        return o;
    }
}
