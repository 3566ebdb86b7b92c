/*
 * Part of the local stand-in backend (see BackendServer): plants, diagnosis requests (the AI is
 * replaced by a colour-histogram comparison with the reference pictures), diagnosis histories and
 * their filters, farm charts, farm notes, farms and diagnosis favourites.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static backend.Data.bool;
import static backend.Data.num;
import static backend.Data.str;

class Diagnoses {
    static final int PAGE = 20;
    final List<JsonObject> histories = new ArrayList<>();
    final Map<String, Map<String, String>> favorites = new HashMap<>();
    final List<JsonObject> notes = new ArrayList<>();
    final Map<String, Integer> clicks = new HashMap<>();
    private final Map<String, double[]> refHistograms = new HashMap<>();
    private final BackendServer s;
    private final Data data;
    private long seq;

    Diagnoses(BackendServer s) {
        this.s = s;
        this.data = s.data;
        s.on("/api/mobile/diagnosis/plants", r -> {
            checkRegion(r);
            String user = s.accounts.userId(r);
            JsonArray plants = new JsonArray(), used = new JsonArray();
            for (String id : data.plants.keySet()) plants.add(data.plantView(id, r.lang()));
            Set<String> seen = new LinkedHashSet<>();
            for (JsonObject h : mine(user)) seen.add(str(h, "plant"));
            for (String id : seen) if (data.plants.containsKey(id)) used.add(data.plantView(id, r.lang()));
            JsonObject o = new JsonObject();
            o.add("plants", plants);
            o.add("historys", used);
            return o;
        });
        s.on("/api/mobile/diagnosis/plant", r -> {
            JsonObject p = data.plantView(r.need("plantId"), r.lang());
            if (p == null) throw new ApiException(404, "unknown plant");
            return p;
        });
        s.on("/api/v2/mobile/diagnosis/check_condition", r -> {
            JsonObject p = data.plants.get(r.need("plantId"));
            Set<String> types = new LinkedHashSet<>();
            if (p != null) p.getAsJsonArray("type").forEach(t -> types.add(t.getAsString()));
            return result(p != null && types.equals(new LinkedHashSet<>(r.list("type"))));
        });
        s.on("/api/v2/mobile/diagnosis/request", this::request);
        s.on("/api/mobile/diagnosis/request", this::request);
        s.on("/api/v2/mobile/diagnosis/images", r -> {
            JsonObject c = r.obj("condition");
            String plant = str(c, "plant");
            if (!data.plants.containsKey(plant)) throw new ApiException(400, "unknown plant " + plant);
            List<String> ids = new ArrayList<>();
            for (JsonObject d : data.diagnoses.values()) if (data.fits(d, plant, damage(c))) ids.add(str(d, "_id"));
            return pictures(ids, c, r.lang());
        });
        s.on("/api/v2/mobile/diagnosis/weed_similars_images", r -> {
            JsonObject c = r.obj("condition");
            JsonObject d = data.diagnoses.get(str(c, "diagnosisId"));
            if (d == null) throw new ApiException(404, "unknown diagnosis");
            List<String> ids = new ArrayList<>();
            if (d.has("weed")) d.getAsJsonObject("weed").getAsJsonArray("similars").forEach(x -> ids.add(x.getAsString()));
            return pictures(ids, c, r.lang());
        });
        s.on("/api/v2/mobile/diagnosis/confirm_history", r -> {
            JsonObject h = own(r);
            Integer pos = r.i("position");
            if (pos == null || pos < 1 || pos > h.getAsJsonArray("results").size()) throw new ApiException(400, "position is out of range");
            h.addProperty("position", pos - 1);
            h.addProperty("isConfirmed", true);
            return new JsonObject();
        });
        s.on("/api/mobile/pictures/click", r -> {
            String pic = r.need("pictureId");
            if (!data.pictures.containsKey(pic)) throw new ApiException(404, "unknown picture");
            clicks.merge(pic, 1, Integer::sum);
            return new JsonObject();
        });
        s.on("/api/mobile/histories/detail", r -> view(own(r), r.lang()));
        s.on("/api/mobile/diagnosis/favorite", r -> {
            String d = r.need("diagnosisId");
            if (!data.diagnoses.containsKey(d)) throw new ApiException(404, "unknown diagnosis");
            return favorites.computeIfAbsent(s.accounts.userId(r), k -> new LinkedHashMap<>()).computeIfAbsent(d, k -> s.newId());
        });
        s.on("/api/mobile/diagnosis/unfavorite", r -> {
            Map<String, String> f = favorites.get(s.accounts.userId(r));
            if (f == null || f.remove(r.need("diagnosisId")) == null) throw new ApiException(404, "not a favourite");
            return new JsonObject();
        });
        s.on("/api/v2/mobile/histories/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : BackendServer.page(filtered(r), r.i("page"), PAGE)) out.add(view(h, r.lang()));
            return out;
        });
        s.on("/api/v2/mobile/histories/map", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject h : filtered(r)) {
                JsonObject m = new JsonObject();
                m.addProperty("latitude", coord(h, "image_latitude", "latitude"));
                m.addProperty("longitude", coord(h, "image_longitude", "longitude"));
                if (m.get("latitude").isJsonNull() || m.get("longitude").isJsonNull()) continue;
                JsonObject v = view(h, r.lang());
                v.add("metadata", m);
                all.add(v);
            }
            int page = r.i("page") == null || r.i("page") < 1 ? 1 : r.i("page");
            JsonObject o = new JsonObject();
            o.add("docs", s.gson.toJsonTree(BackendServer.page(all, page, PAGE)));
            o.addProperty("page", page);
            o.addProperty("pages", Math.max(1, (all.size() + PAGE - 1) / PAGE));
            return o;
        });
        s.on("/api/mobile/histories/remove", r -> {
            remove(List.of(own(r)));
            return new JsonObject();
        });
        s.on("/api/mobile/histories/delete", r -> {
            List<JsonObject> gone = new ArrayList<>();
            for (String id : r.list("historyIds")) gone.add(own(r, id));
            remove(gone);
            return new JsonObject();
        });
        s.on("/api/mobile/histories/clear", r -> {
            remove(mine(s.accounts.userId(r)));
            return new JsonObject();
        });
        charts();
        farms();
    }

    // ---- diagnosis ----

    private void checkRegion(Req r) {
        String region = r.region();
        if (region != null && !region.isEmpty() && !bool(data.region(region), "support")) throw new ApiException(417, "the region is not supported");
    }

    private static Integer damage(JsonObject c) {
        return c.has("damage") && !c.get("damage").isJsonNull() ? num(c, "damage") : null;
    }

    private static JsonObject result(boolean b) {
        JsonObject o = new JsonObject();
        o.addProperty("result", b);
        return o;
    }

    private Object request(Req r) throws IOException {
        checkRegion(r);
        String user = s.accounts.userId(r);
        JsonObject c = r.obj("condition");
        String plant = str(c, "plant");
        Integer damage = damage(c);
        int method = num(c, "method");
        if (!data.plants.containsKey(plant)) throw new ApiException(400, "unknown plant " + plant);
        if (damage == null || damage < 1 || damage > 4) throw new ApiException(400, "damage must be 1 to 4");
        if (method != 1 && method != 2) throw new ApiException(400, "method must be 1 or 2");
        JsonObject h = new JsonObject();
        String id = s.newId();
        long now = System.currentTimeMillis();
        h.addProperty("_id", id);
        h.addProperty("user", user);
        h.addProperty("seq", ++seq);
        h.addProperty("ms", now);
        h.addProperty("created", Data.iso(now));
        h.addProperty("plant", plant);
        h.addProperty("class", c.has("class") && !c.get("class").isJsonNull() ? num(c, "class") : damage >= 3 ? 2 : 1);
        h.addProperty("damage", damage);
        h.addProperty("method", method);
        for (String k : new String[]{"picture", "farm", "part", "size"}) if (str(c, k) != null && !str(c, k).isEmpty()) h.addProperty(k, str(c, k));
        h.addProperty("latitude", number(r.s("latitude")));
        h.addProperty("longitude", number(r.s("longitude")));
        JsonObject meta = r.obj("metadata");
        h.add("metadata", meta);
        h.addProperty("image_latitude", number(str(meta, "latitude")));
        h.addProperty("image_longitude", number(str(meta, "longitude")));
        h.addProperty("isConfirmed", false);
        h.addProperty("position", 0);
        BufferedImage img = null;
        String b64 = str(c, "image");
        if (b64 != null && !b64.isEmpty()) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(b64.substring(b64.indexOf(',') + 1));
                img = ImageIO.read(new ByteArrayInputStream(bytes));
            } catch (IllegalArgumentException e) {
                throw new ApiException(400, "image is not base64");
            }
            if (img == null) throw new ApiException(400, "image is not a picture");
            s.uploads.put("/uploads/" + id + ".jpg", bytes);
            s.uploads.put("/uploads/" + id + "_thumb.jpg", thumbnail(img));
            h.addProperty("image", "/uploads/" + id + ".jpg");
            h.addProperty("thumb", "/uploads/" + id + "_thumb.jpg");
        }
        JsonArray results = new JsonArray();
        if (method == 2) {
            String pic = str(c, "picture"), diag = data.pictureOwner.get(pic);
            if (diag == null) diag = data.diagnoses.containsKey(str(c, "diagnosisId")) ? str(c, "diagnosisId") : null;
            if (diag == null) throw new ApiException(400, "picture is required for a survey diagnosis");
            results.add(resultEntry(diag, 100.0));
            if (img == null) {
                JsonObject p = data.pictures.containsKey(pic) ? data.pictures.get(pic) : data.diagnoses.get(diag).getAsJsonArray("pictures").get(0).getAsJsonObject();
                h.addProperty("image", str(p, "image"));
                h.addProperty("thumb", str(p, "thumb"));
            }
        } else {
            if (img == null) throw new ApiException(400, "image is required for an AI diagnosis");
            rank(img, plant, damage, results);
        }
        h.add("results", results);
        if (results.size() > 0) {
            histories.add(h);
        } else {
            s.uploads.remove("/uploads/" + id + ".jpg");
            s.uploads.remove("/uploads/" + id + "_thumb.jpg");
        }
        return view(h, r.lang());
    }

    private static String number(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : String.valueOf(Double.parseDouble(v.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject resultEntry(String diagnosis, double percent) {
        JsonObject o = new JsonObject();
        o.addProperty("diagnosis", diagnosis);
        o.addProperty("percent", percent);
        return o;
    }

    /** Ranks the fitting diagnoses by how close their reference pictures' colours are to the image. */
    private void rank(BufferedImage img, String plant, int damage, JsonArray out) throws IOException {
        double[] h = histogram(img);
        Map<String, Double> best = new LinkedHashMap<>();
        for (JsonObject d : data.diagnoses.values()) {
            if (!data.fits(d, plant, damage)) continue;
            double min = 2;
            for (JsonElement p : d.getAsJsonArray("pictures")) min = Math.min(min, distance(h, reference(str(p, "image"))));
            best.put(str(d, "_id"), min);
        }
        double sum = 0;
        for (double v : best.values()) sum += 1 / (0.25 + v);
        List<String> ids = new ArrayList<>(best.keySet());
        ids.sort(Comparator.comparingDouble(best::get));
        for (String id : ids.subList(0, Math.min(3, ids.size()))) {
            out.add(resultEntry(id, Math.round(1000 / (0.25 + best.get(id)) / sum) / 10.0));
        }
    }

    private double[] reference(String path) throws IOException {
        double[] h = refHistograms.get(path);
        if (h == null) {
            BufferedImage img = ImageIO.read(new File(data.dir, path.substring(1)));
            refHistograms.put(path, h = histogram(img));
        }
        return h;
    }

    /** A 4×4×4 RGB colour histogram, normalised to sum 1. */
    static double[] histogram(BufferedImage img) {
        double[] h = new double[64];
        int step = Math.max(1, (int) Math.sqrt((double) img.getWidth() * img.getHeight() / 40000));
        double n = 0;
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step) {
                int rgb = img.getRGB(x, y);
                h[((rgb >> 22) & 3) * 16 + ((rgb >> 14) & 3) * 4 + ((rgb >> 6) & 3)]++;
                n++;
            }
        }
        for (int i = 0; i < 64; i++) h[i] /= n;
        return h;
    }

    static double distance(double[] a, double[] b) {
        double d = 0;
        for (int i = 0; i < a.length; i++) d += Math.abs(a[i] - b[i]);
        return d;
    }

    private static byte[] thumbnail(BufferedImage img) throws IOException {
        double f = Math.min(1, 160.0 / Math.max(img.getWidth(), img.getHeight()));
        int w = Math.max(1, (int) (img.getWidth() * f)), hgt = Math.max(1, (int) (img.getHeight() * f));
        BufferedImage t = new BufferedImage(w, hgt, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = t.createGraphics();
        g.drawImage(img, 0, 0, w, hgt, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(t, "jpg", out);
        return out.toByteArray();
    }

    /** The reference pictures (not thumbnails) of these diagnoses, filtered by part and size. */
    private JsonArray pictures(List<String> diagnoses, JsonObject c, String lang) {
        String part = str(c, "part");
        int size = num(c, "size");
        JsonArray out = new JsonArray();
        for (String d : diagnoses) {
            for (JsonElement p : data.diagnoses.get(d).getAsJsonArray("pictures")) {
                if (bool(p, "isThumbnail")) continue;
                if (part != null && !part.isEmpty() && str(p, "part") != null && !part.equals(str(p, "part"))) continue;
                if (size > 0 && str(p, "size") != null && size != num(p, "size")) continue;
                out.add(data.pictureView(str(p, "_id"), lang, out.size()));
            }
        }
        return out;
    }

    // ---- histories ----

    private List<JsonObject> mine(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : histories) if (user.equals(str(h, "user"))) out.add(h);
        out.sort(Comparator.comparingLong((JsonObject h) -> h.get("ms").getAsLong()).thenComparingLong(h -> h.get("seq").getAsLong()).reversed());
        return out;
    }

    private JsonObject own(Req r) {
        return own(r, r.need("historyId"));
    }

    private JsonObject own(Req r, String id) {
        String user = s.accounts.userId(r);
        for (JsonObject h : histories) if (id.equals(str(h, "_id")) && user.equals(str(h, "user"))) return h;
        throw new ApiException(404, "no such history " + id);
    }

    private void remove(List<JsonObject> gone) {
        for (JsonObject h : gone) {
            histories.remove(h);
            s.uploads.remove("/uploads/" + str(h, "_id") + ".jpg");
            s.uploads.remove("/uploads/" + str(h, "_id") + "_thumb.jpg");
        }
    }

    private static String coord(JsonObject h, String first, String second) {
        return str(h, first) != null ? str(h, first) : str(h, second);
    }

    /** DiagnosisHistory as the app reads it. */
    JsonObject view(JsonObject h, String lang) {
        JsonObject v = h.deepCopy();
        v.remove("ms");
        v.remove("seq");
        v.add("plant", data.plantView(str(h, "plant"), lang));
        Map<String, String> fav = favorites.getOrDefault(str(h, "user"), Map.of());
        JsonArray results = new JsonArray();
        int i = 0;
        for (JsonElement e : h.getAsJsonArray("results")) {
            JsonObject o = new JsonObject();
            o.add("percent", e.getAsJsonObject().get("percent"));
            o.addProperty("selected", bool(h, "isConfirmed") && i++ == num(h, "position"));
            String d = str(e, "diagnosis");
            o.add("diagnosis", data.diagnosisView(d, lang, fav.get(d)));
            results.add(o);
        }
        v.add("results", results);
        return v;
    }

    private List<JsonObject> filtered(Req r) {
        JsonObject c = r.obj("condition");
        List<JsonObject> out = mine(s.accounts.userId(r));
        out.removeIf(matcher(c).negate());
        return out;
    }

    /** The history filter of HistoryCondition (and the chart Condition, which shares its keys). */
    private Predicate<JsonObject> matcher(JsonObject c) {
        Set<String> plants = set(c, "plants"), farms = set(c, "farms"), damages = set(c, "damages");
        int method = num(c, "method");
        Long min = day(str(c, "created_min"), 0), max = day(str(c, "created_max"), 1);
        if (min == null && max == null && bool(c, "last_year")) {
            ZonedDateTime now = ZonedDateTime.now().minusYears(1);
            min = now.minusDays(7).toInstant().toEpochMilli();
            max = now.plusDays(28).toInstant().toEpochMilli();
        }
        Long lo = min, hi = max;
        boolean confirmed = bool(c, "isConfirmed");
        return h -> (plants.isEmpty() || plants.contains(str(h, "plant")))
                && (farms.isEmpty() || farms.contains(str(h, "farm")))
                && (damages.isEmpty() || damages.contains(str(h, "damage")))
                && (method <= 0 || method == num(h, "method"))
                && (lo == null || h.get("ms").getAsLong() >= lo)
                && (hi == null || h.get("ms").getAsLong() < hi)
                && (!confirmed || bool(h, "isConfirmed"));
    }

    private static Set<String> set(JsonObject c, String key) {
        Set<String> out = new LinkedHashSet<>();
        JsonElement e = c.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString().replaceAll("\\.0$", ""));
        return out;
    }

    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D?(\\d{1,2})\\D?(\\d{1,2})");

    /** Start of the day (plus days) of a date given as millis or in a y-m-d form; null if none. */
    private static Long day(String s, int plus) {
        if (s == null || s.isEmpty()) return null;
        if (s.matches("\\d{11,}")) {
            s = Instant.ofEpochMilli(Long.parseLong(s)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        }
        Matcher m = DATE.matcher(s);
        if (!m.find()) throw new ApiException(400, "bad date " + s);
        LocalDate d = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        return d.plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    void drop(String user) {
        remove(mine(user));
        favorites.remove(user);
        notes.removeIf(n -> user.equals(str(n, "user")));
    }

    void move(String from, String to) {
        for (JsonObject h : histories) if (from.equals(str(h, "user"))) h.addProperty("user", to);
        for (JsonObject n : notes) if (from.equals(str(n, "user"))) n.addProperty("user", to);
        Map<String, String> f = favorites.remove(from);
        if (f != null) f.forEach((d, id) -> favorites.computeIfAbsent(to, k -> new LinkedHashMap<>()).putIfAbsent(d, id));
    }

    // ---- charts and notes ----

    private void charts() {
        s.on("/api/mobile/farms/graphs/data/year", r -> {
            int[] months = new int[12];
            int year = r.n("year");
            for (ZonedDateTime t : times(r)) if (t.getYear() == year) months[t.getMonthValue() - 1]++;
            JsonArray out = new JsonArray();
            for (int m = 0; m < 12; m++) out.add(count("month", m + 1, months[m]));
            return out;
        });
        s.on("/api/mobile/farms/graphs/data/years", r -> {
            int from = r.n("from"), to = r.n("to");
            if (to < from || to - from > 50) throw new ApiException(400, "bad year range");
            int[] years = new int[to - from + 1];
            for (ZonedDateTime t : times(r)) if (t.getYear() >= from && t.getYear() <= to) years[t.getYear() - from]++;
            JsonArray out = new JsonArray();
            for (int y = from; y <= to; y++) out.add(count("year", y, years[y - from]));
            return out;
        });
        s.on("/api/mobile/farms/graphs/diagnosis/year", r -> byDiagnosis(r, r.s("year"), r.s("year_compare")));
        s.on("/api/mobile/farms/graphs/diagnosis/month", r -> byDiagnosis(r, r.s("year_month"), r.s("year_month_compare")));
        s.on("/api/mobile/farms/notes/get", r -> {
            String user = s.accounts.userId(r), farm = r.s("farmId"), month = yearMonth(r.s("today"));
            JsonArray out = new JsonArray();
            for (JsonObject n : notes) {
                if (user.equals(str(n, "user")) && (farm == null || farm.equals(str(n, "farm"))) && !bool(n, "deleted")
                        && (month == null || month.equals(yearMonth(str(n, "note_date"))))) out.add(n);
            }
            return out;
        });
        s.on("/api/mobile/farms/note/submit", r -> {
            String user = s.accounts.userId(r), farm = r.need("farmId"), date = r.need("note_date");
            JsonObject note = null;
            for (JsonObject n : notes) if (user.equals(str(n, "user")) && farm.equals(str(n, "farm")) && date.equals(str(n, "note_date"))) note = n;
            if (note == null) {
                notes.add(note = new JsonObject());
                note.addProperty("_id", s.newId());
                note.addProperty("user", user);
                note.addProperty("farm", farm);
                note.addProperty("note_date", date);
                note.addProperty("date", date);
                note.addProperty("created", Data.iso(System.currentTimeMillis()));
            }
            String text = r.s("note_content");
            note.addProperty("note_content", text == null ? "" : text);
            note.addProperty("deleted", text == null || text.trim().isEmpty());
            return note;
        });
    }

    /** Creation times of the user's histories on the body's farm that match its condition. */
    private List<ZonedDateTime> times(Req r) {
        List<ZonedDateTime> out = new ArrayList<>();
        for (JsonObject h : farmHistories(r)) out.add(Instant.ofEpochMilli(h.get("ms").getAsLong()).atZone(ZoneId.systemDefault()));
        return out;
    }

    private List<JsonObject> farmHistories(Req r) {
        String farm = r.s("farmId");
        List<JsonObject> out = mine(s.accounts.userId(r));
        out.removeIf(matcher(r.obj("condition")).negate().or(h -> farm != null && !farm.isEmpty() && !farm.equals(str(h, "farm"))));
        return out;
    }

    private static JsonObject count(String key, int value, int total) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        o.addProperty("total", total);
        return o;
    }

    /** Counts per diagnosis (the chosen result) for a period ("yyyy" or "yyyy/MM") and one to compare. */
    private JsonArray byDiagnosis(Req r, String period, String compare) {
        if (period == null || !period.matches("\\d{4}(\\D\\d{1,2})?")) throw new ApiException(400, "bad period " + period);
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject h : farmHistories(r)) {
            ZonedDateTime t = Instant.ofEpochMilli(h.get("ms").getAsLong()).atZone(ZoneId.systemDefault());
            JsonArray res = h.getAsJsonArray("results");
            if (res.size() == 0) continue;
            String name = Data.loc(data.diagnoses.get(str(res.get(Math.min(num(h, "position"), res.size() - 1)), "diagnosis")).get("name"), r.lang());
            for (int k = 0; k < 2; k++) {
                String p = k == 0 ? period : compare;
                if (p != null && inPeriod(t, p)) counts.computeIfAbsent(name, x -> new int[2])[k]++;
            }
        }
        JsonArray out = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue()[0] != a.getValue()[0] ? b.getValue()[0] - a.getValue()[0] : a.getKey().compareTo(b.getKey()))
                .forEach(e -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", e.getKey());
                    o.addProperty("total", e.getValue()[0]);
                    o.addProperty("totalCompare", e.getValue()[1]);
                    out.add(o);
                });
        return out;
    }

    private static boolean inPeriod(ZonedDateTime t, String p) {
        String[] ym = p.split("\\D");
        return t.getYear() == Integer.parseInt(ym[0]) && (ym.length < 2 || t.getMonthValue() == Integer.parseInt(ym[1]));
    }

    /** "yyyyMM" of a date string in any y-m-d order of digits, or null. */
    private static String yearMonth(String date) {
        if (date == null) return null;
        Matcher m = Pattern.compile("(\\d{4})\\D?(\\d{1,2})").matcher(date);
        return m.find() ? m.group(1) + String.format("%02d", Integer.parseInt(m.group(2))) : null;
    }

    // ---- farms ----

    private JsonObject farmView(JsonObject f, String lang) {
        JsonObject v = f.deepCopy();
        v.add("plant", data.plantView(str(f, "plant"), lang));
        return v;
    }

    private JsonArray farmList(Predicate<JsonObject> keep, Integer page, String lang) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject f : data.farms.values()) if (keep.test(f)) all.add(farmView(f, lang));
        return s.gson.toJsonTree(page == null ? all : BackendServer.page(all, page, PAGE)).getAsJsonArray();
    }

    private void farms() {
        s.on("/api/mobile/farms/has_farm", r -> {
            String plant = r.need("plantId");
            return result(data.farms.values().stream().anyMatch(f -> plant.equals(str(f, "plant"))));
        });
        s.on("/api/mobile/farms/list_all", r -> {
            String plant = r.s("plant");
            String id = plant == null ? null : data.plants.keySet().stream().filter(plant::contains).findFirst().orElse(null);
            return farmList(f -> id == null || id.equals(str(f, "plant")), null, r.lang());
        });
        s.on("/api/mobile/farms/list", r -> farmList(f -> r.s("plantId") == null || r.s("plantId").equals(str(f, "plant")), r.i("page"), r.lang()));
        s.on("/api/mobile/farms/list_other", r -> farmList(f -> !String.valueOf(r.s("plantId")).equals(str(f, "plant")), r.i("page"), r.lang()));
        s.on("/api/mobile/farms/detail", r -> {
            JsonObject f = data.farms.get(r.need("farmId"));
            if (f == null) throw new ApiException(404, "unknown farm");
            return farmView(f, r.lang());
        });
        s.on("/api/mobile/farms/plants", r -> {
            JsonArray out = new JsonArray();
            data.farms.values().stream().map(f -> str(f, "plant")).distinct().forEach(p -> out.add(data.plantView(p, r.lang())));
            return out;
        });
        s.on("/api/mobile/farms/diagnosis_history", r -> {
            String farm = r.need("farmId");
            List<JsonObject> list = mine(s.accounts.userId(r));
            list.removeIf(h -> !farm.equals(str(h, "farm")));
            JsonArray out = new JsonArray();
            for (JsonObject h : BackendServer.page(list, r.i("page"), PAGE)) out.add(view(h, r.lang()));
            return out;
        });
        s.on("/api/mobile/farms/preset/list", r -> {
            JsonArray out = data.content.getAsJsonArray("presets").deepCopy();
            out.forEach(p -> p.getAsJsonObject().addProperty("selected", false));
            return out;
        });
    }
}
