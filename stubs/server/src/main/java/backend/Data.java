/*
 * Part of the local stand-in backend (see BackendServer): the read-only data files (master data,
 * plants and diagnoses, products and stores, notices, ads, farms) and the views built from them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

class Data {
    final File dir;
    final JsonObject master, diagnosis, products, content;
    final Map<String, JsonObject> plants, diagnoses, pictures = new LinkedHashMap<>(), drugs, effects, stores, farms;
    /** Picture id to the id of the diagnosis that holds it. */
    final Map<String, String> pictureOwner = new LinkedHashMap<>();

    Data(File dir) throws IOException {
        this.dir = dir;
        master = read("master.json");
        diagnosis = read("diagnosis.json");
        products = read("products.json");
        content = read("content.json");
        plants = index(diagnosis, "plants");
        diagnoses = index(diagnosis, "diagnoses");
        drugs = index(products, "drugs");
        effects = index(products, "effects");
        stores = index(products, "stores");
        farms = index(content, "farms");
        for (JsonObject d : diagnoses.values()) {
            for (JsonElement p : d.getAsJsonArray("pictures")) {
                pictures.put(str(p, "_id"), p.getAsJsonObject());
                pictureOwner.put(str(p, "_id"), str(d, "_id"));
            }
        }
    }

    private JsonObject read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, JsonObject> index(JsonObject file, String key) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement e : file.getAsJsonArray(key)) m.put(str(e, "_id"), e.getAsJsonObject());
        return m;
    }

    // ---- JSON helpers ----

    static String str(JsonElement o, String key) {
        JsonElement e = o == null || !o.isJsonObject() ? null : o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonElement o, String key) {
        String s = str(o, key);
        try {
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonElement o, String key) {
        return "true".equals(str(o, key));
    }

    static String snake(String k) {
        return k.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    static String camel(String k) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char c : k.toCharArray()) {
            if (c == '_' && b.length() > 0) up = true;
            else {
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return b.toString();
    }

    /** A text in the asked language: plain strings as they are, {"ja": .., "en": ..} maps picked. */
    static String loc(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonObject()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        for (String l : new String[]{lang, "en", "ja"}) if (o.has(l)) return o.get(l).getAsString();
        return o.keySet().isEmpty() ? null : o.get(o.keySet().iterator().next()).getAsString();
    }

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static long parseIso(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    // ---- master data ----

    JsonObject userConfig() {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"occupations", "areas", "languages", "regions", "firebaseid_threshold_days"}) o.add(k, master.get(k));
        return o;
    }

    JsonObject find(String list, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : master.getAsJsonArray(list)) if (value.equals(str(e, key))) return e.getAsJsonObject();
        return null;
    }

    JsonObject region(String id) {
        return find("regions", "region_id", id);
    }

    JsonObject regionSetting(String region) {
        JsonObject s = master.getAsJsonObject("region_settings");
        return s.getAsJsonObject(region != null && s.has(region) ? region : "*");
    }

    String languageLabel(String id) {
        JsonObject l = find("languages", "language_id", id);
        return l == null ? null : str(l, "language_label");
    }

    /** A label of an item holding keys like occupation_ja / occupation_en. */
    static String label(JsonObject item, String prefix, String lang) {
        if (item == null) return null;
        for (String l : new String[]{lang, "en", "ja"}) if (item.has(prefix + l)) return str(item, prefix + l);
        for (String k : item.keySet()) if (k.startsWith(prefix)) return str(item, k);
        return null;
    }

    /** The area level item (1 or 2) with this id in the region, or null. */
    JsonObject areaItem(String region, int level, String id) {
        JsonObject area = find("areas", "region_id", region);
        if (area == null || id == null) return null;
        JsonArray items = area.getAsJsonArray("level" + level + "_items");
        for (JsonElement e : items == null ? new JsonArray() : items) if (id.equals(str(e, "level" + level + "_id"))) return e.getAsJsonObject();
        return null;
    }

    // ---- views ----

    JsonObject plantView(String id, String lang) {
        JsonObject p = plants.get(id);
        if (p == null) return null;
        JsonObject v = p.deepCopy();
        v.addProperty("name", loc(p.get("name"), lang));
        v.addProperty("group", loc(p.get("group"), lang));
        for (JsonElement part : v.getAsJsonArray("parts")) part.getAsJsonObject().addProperty("name", loc(part.getAsJsonObject().get("name"), lang));
        return v;
    }

    /** A diagnosis as the app reads it; favoriteId is the user's favourite or null. */
    JsonObject diagnosisView(String id, String lang, String favoriteId) {
        JsonObject d = diagnoses.get(id);
        if (d == null) return null;
        JsonObject v = d.deepCopy();
        v.addProperty("name", loc(d.get("name"), lang));
        v.remove("plants");
        v.remove("damage");
        v.addProperty("favoriteId", favoriteId);
        v.addProperty("isFavorite", favoriteId != null);
        return v;
    }

    JsonObject pictureView(String id, String lang, int position) {
        JsonObject v = pictures.get(id).deepCopy();
        v.addProperty("position", position);
        JsonObject d = diagnosisView(pictureOwner.get(id), lang, null);
        d.remove("pictures");
        v.add("diagnosis", d);
        return v;
    }

    /** Does the diagnosis fit the plant and the damage (1 disease, 2 pest, 3 paddy weed, 4 upland weed)? */
    boolean fits(JsonObject d, String plant, Integer damage) {
        if (damage != null && damage != num(d, "damage")) return false;
        JsonArray ps = d.getAsJsonArray("plants");
        if (ps == null || plant == null) return true;
        for (JsonElement p : ps) if (p.getAsString().equals(plant)) return true;
        return false;
    }
}
