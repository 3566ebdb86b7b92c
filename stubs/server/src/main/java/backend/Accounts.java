/*
 * Part of the local stand-in backend (see BackendServer): devices, guest users and members,
 * their settings (language, region, occupation, area) and the mails the real server would send.
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Req;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Data.bool;
import static backend.Data.num;
import static backend.Data.str;

class Accounts {
    static class Device {
        String user;
        String guest;
        String token;
        JsonObject info = new JsonObject();
    }

    final Map<String, Device> devices = new HashMap<>();
    final Map<String, JsonObject> users = new HashMap<>();
    final List<JsonObject> outbox = new ArrayList<>();
    private final BackendServer s;
    private int resets;

    Accounts(BackendServer s) {
        this.s = s;
        s.on("/api/v2/mobile/auth/registry", r -> {
            Device d = device(r.need("deviceId"));
            for (String k : new String[]{"email", "longitude", "latitude", "osVersion", "deviceName", "phone"}) d.info.addProperty(k, r.s(k));
            setToken(d, r.s("registrationId"));
            return view(users.get(d.user), r);
        });
        s.on("/api/mobile/auth/registrationId", r -> {
            setToken(device(r.need("deviceId")), r.need("registrationId"));
            return new JsonObject();
        });
        for (String badge : new String[]{"clear_notif", "decrease_notif"}) {
            s.on("/api/mobile/auth/" + badge, r -> {
                device(r.need("deviceId"));
                return new JsonObject();
            });
        }
        s.on("/api/mobile/member/register", this::register);
        s.on("/api/mobile/member/login", this::login);
        s.on("/api/mobile/member/logout", r -> {
            Device d = device(r.need("deviceId"));
            d.user = guest(d);
            return view(users.get(d.user), r);
        });
        s.on("/api/mobile/member/authenticate", r -> view(user(r), r));
        s.on("/api/mobile/member/delete_account", this::deleteAccount);
        s.on("/api/mobile/member/reset_password", r -> {
            JsonObject m = member(r);
            String pw = String.format("Reset%06d", 100000 + 7919 * ++resets % 900000);
            m.addProperty("password", pw);
            mail(m, "reset_password", pw);
            return new JsonObject();
        });
        s.on("/api/mobile/member/resend_email", r -> {
            JsonObject m = member(r);
            if (num(m, "status") != 1) throw new ApiException(400, "the account is already confirmed");
            mail(m, "confirm", null);
            return new JsonObject();
        });
        s.on("/api/mobile/member/change_password", r -> {
            JsonObject u = signedIn(r);
            checkPassword(u, r.s("password"));
            u.addProperty("password", newPassword(r.s("newPassword"), r.s("confirmPassword")));
            return new JsonObject();
        });
        s.on("/api/mobile/member/member_email_update", r -> {
            JsonObject u = signedIn(r);
            checkPassword(u, r.s("password"));
            String email = r.need("email");
            checkEmail(email);
            JsonObject other = byKey("email", email);
            if (other != null && other != u) throw new ApiException(409, "this e-mail is already registered");
            u.addProperty("email", email);
            mail(u, "confirm", null);
            return view(u, r);
        });
        s.on("/api/mobile/member/member_account_update", r -> {
            JsonObject u = user(r);
            u.addProperty("name", r.need("name"));
            if (num(u, "status") == 3) u.addProperty("status", 2);
            return view(u, r);
        });
        s.on("/api/mobile/member/member_phone_update", r -> {
            JsonObject u = user(r);
            String phone = r.need("phone");
            checkPhone(phone);
            JsonObject other = byKey("phone", phone);
            if (other != null && other != u) throw new ApiException(409, "this phone number is already registered");
            u.addProperty("phone", phone);
            return new JsonObject();
        });
        s.on("/api/mobile/member/region", r -> {
            String region = str(user(r), "region");
            return s.data.regionSetting(region != null ? region : r.region());
        });
        s.on("/api/v2/mobile/users/update", this::updateInfo);
        s.on("/api/mobile/users/language_region", r -> {
            JsonObject u = user(r);
            setRegion(u, r.need("region"));
            setLanguage(u, r.need("language"), str(u, "region"));
            return languageSetting(u);
        });
        s.on("/api/mobile/users/language", r -> {
            JsonObject u = user(r);
            setLanguage(u, r.need("language"), str(u, "region"));
            return languageSetting(u);
        });
        s.on("/api/mobile/users/region", r -> {
            setRegion(user(r), r.need("region"));
            return new JsonObject();
        });
    }

    // ---- devices and users ----

    Device device(String id) {
        return devices.computeIfAbsent(id, k -> {
            Device d = new Device();
            d.guest = d.user = newUser(3, k).get("_id").getAsString();
            return d;
        });
    }

    /** The user the request's device is bound to. */
    JsonObject user(Req r) {
        return users.get(device(r.need("deviceId")).user);
    }

    String userId(Req r) {
        return device(r.need("deviceId")).user;
    }

    private JsonObject newUser(int status, String deviceId) {
        JsonObject u = new JsonObject();
        u.addProperty("_id", s.newId());
        u.addProperty("status", status);
        u.addProperty("deviceId", deviceId);
        u.addProperty("created", Data.iso(System.currentTimeMillis()));
        users.put(str(u, "_id"), u);
        return u;
    }

    /** The device's guest, made anew when it is gone or has become something else. */
    private String guest(Device d) {
        if (!users.containsKey(d.guest)) d.guest = newUser(3, null).get("_id").getAsString();
        return d.guest;
    }

    private void setToken(Device d, String token) {
        if (token == null || token.isEmpty()) return;
        d.token = token;
        users.get(d.user).addProperty("firebaseid_update_time", Data.iso(System.currentTimeMillis()));
    }

    /** User and MemberResponse as the app reads them: ids plus labels in the user's language. */
    JsonObject view(JsonObject u, Req r) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        String lang = str(u, "language") != null ? str(u, "language") : r.lang();
        String region = str(u, "region");
        JsonObject reg = s.data.region(region);
        v.addProperty("region_label", reg == null ? null : str(reg, "region_label"));
        v.addProperty("language_label", s.data.languageLabel(str(u, "language")));
        JsonObject area = s.data.find("areas", "region_id", region);
        if (area != null) v.addProperty("region_type", num(area, "type"));
        v.addProperty("occupation_value", Data.label(s.data.find("occupations", "occupation_id", str(u, "occupation")), "occupation_", lang));
        v.addProperty("area_level1_value", Data.label(s.data.areaItem(region, 1, str(u, "area_level1")), "level1_", lang));
        v.addProperty("area_level2_value", Data.label(s.data.areaItem(region, 2, str(u, "area_level2")), "level2_", lang));
        if (v.has("email")) v.addProperty("username", str(u, "email"));
        return v;
    }

    private JsonObject byKey(String key, String value) {
        if (value == null || value.trim().isEmpty()) return null;
        for (JsonObject u : users.values()) if (num(u, "status") != 3 && value.trim().equalsIgnoreCase(str(u, key))) return u;
        return null;
    }

    boolean confirm(String emailOrPhone) {
        JsonObject m = byKey("email", emailOrPhone);
        if (m == null) m = byKey("phone", emailOrPhone);
        if (m == null || num(m, "status") != 1) return false;
        m.addProperty("status", 2);
        return true;
    }

    private void mail(JsonObject u, String kind, String password) {
        JsonObject m = new JsonObject();
        m.addProperty("to", str(u, "email") != null ? str(u, "email") : str(u, "phone"));
        m.addProperty("kind", kind);
        m.addProperty("user", str(u, "_id"));
        m.addProperty("password", password);
        m.addProperty("sent", Data.iso(System.currentTimeMillis()));
        outbox.add(m);
    }

    // ---- members ----

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static void checkEmail(String email) {
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiException(400, "the e-mail address is invalid");
    }

    private static void checkPhone(String phone) {
        if (!phone.trim().matches("\\+?[0-9][0-9 -]{5,19}")) throw new ApiException(400, "the phone number is invalid");
    }

    private static String newPassword(String pw, String confirm) {
        if (pw == null || pw.length() < 6) throw new ApiException(400, "the password must have at least 6 characters");
        if (confirm != null && !confirm.equals(pw)) throw new ApiException(400, "the passwords do not match");
        return pw;
    }

    private static void checkPassword(JsonObject u, String pw) {
        if (pw == null || !pw.equals(str(u, "password"))) throw new ApiException(400, "the password is incorrect");
    }

    private JsonObject signedIn(Req r) {
        JsonObject u = user(r);
        if (str(u, "password") == null) throw new ApiException(403, "sign in first");
        return u;
    }

    /** The member named by the request's e-mail or phone; 404 when there is none. */
    private JsonObject member(Req r) {
        JsonObject m = !empty(r.s("email")) ? byKey("email", r.s("email")) : byKey("phone", r.s("phone"));
        if (empty(r.s("email")) && empty(r.s("phone"))) throw new ApiException(400, "email or phone is required");
        if (m == null || str(m, "password") == null) throw new ApiException(404, "no account has this e-mail address or phone number");
        return m;
    }

    private Object register(Req r) {
        Device d = device(r.need("deviceId"));
        JsonObject g = users.get(d.user);
        if (!d.user.equals(d.guest)) throw new ApiException(400, "sign out before creating an account");
        String email = r.s("email"), phone = r.s("phone");
        JsonObject set = s.data.regionSetting(str(g, "region") != null ? str(g, "region") : r.region());
        if ((bool(set, "is_email_required") && empty(email)) || (bool(set, "is_phone_required") && empty(phone))) {
            throw new ApiException(451, "the sign-up settings of the region have changed");
        }
        if (empty(email) && empty(phone)) throw new ApiException(400, "email or phone is required");
        if (!empty(email)) checkEmail(email);
        if (!empty(phone)) checkPhone(phone);
        String pw = newPassword(r.s("password"), r.s("confirmPassword"));
        if (byKey("email", email) != null || byKey("phone", phone) != null) throw new ApiException(409, "this account is already registered");
        JsonObject m = newUser(empty(email) ? 2 : 1, r.need("deviceId"));
        for (String k : new String[]{"region", "language", "occupation", "area_level1", "area_level2"}) if (g.has(k)) m.add(k, g.get(k));
        m.addProperty("name", empty(r.s("name")) ? str(g, "name") : r.s("name").trim());
        if (!empty(email)) m.addProperty("email", email.trim());
        if (!empty(phone)) m.addProperty("phone", phone.trim());
        m.addProperty("password", pw);
        move(d.user, str(m, "_id"));
        d.user = str(m, "_id");
        if (!empty(email)) mail(m, "confirm", null);
        return view(m, r);
    }

    private Object login(Req r) {
        Device d = device(r.need("deviceId"));
        String email = r.s("email"), phone = r.s("phone");
        if (empty(email) && empty(phone)) throw new ApiException(400, "email or phone is required");
        JsonObject m = !empty(email) ? byKey("email", email) : byKey("phone", phone);
        if (m == null || str(m, "password") == null || !str(m, "password").equals(r.s("password"))) {
            throw new ApiException(401, "the account or the password is incorrect");
        }
        Integer request = r.i("request");
        if (request != null && request == 2 && d.user.equals(d.guest)) move(d.guest, str(m, "_id"));
        d.user = str(m, "_id");
        setToken(d, r.s("registrationId"));
        return view(m, r);
    }

    private Object deleteAccount(Req r) {
        Device d = device(r.need("deviceId"));
        JsonObject u = users.get(d.user);
        if (!empty(r.s("password")) && str(u, "password") != null) checkPassword(u, r.s("password"));
        String id = d.user;
        users.remove(id);
        s.diagnoses.drop(id);
        s.catalog.drop(id);
        for (Device other : devices.values()) if (id.equals(other.user)) other.user = guest(other);
        return view(users.get(d.user), r);
    }

    /** Moves one user's data (histories, favourites, notes, notice states) to another. */
    private void move(String from, String to) {
        s.diagnoses.move(from, to);
        s.catalog.move(from, to);
    }

    // ---- settings ----

    private void setRegion(JsonObject u, String region) {
        if (s.data.region(region) == null) throw new ApiException(400, "unknown region " + region);
        if (!region.equals(str(u, "region"))) {
            for (String k : new String[]{"occupation", "area_level1", "area_level2"}) u.remove(k);
        }
        u.addProperty("region", region);
    }

    private void setLanguage(JsonObject u, String language, String region) {
        JsonObject reg = s.data.region(region);
        boolean known = s.data.languageLabel(language) != null;
        if (reg != null) {
            known = false;
            for (var l : reg.getAsJsonArray("languages")) known |= language.equals(str(l, "language_id"));
        }
        if (!known) throw new ApiException(400, "language " + language + " is not offered in region " + region);
        u.addProperty("language", language);
    }

    private JsonObject languageSetting(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("_id", str(u, "_id"));
        v.addProperty("region", str(u, "region"));
        v.addProperty("region_label", str(s.data.region(str(u, "region")), "region_label"));
        v.addProperty("language", str(u, "language"));
        v.addProperty("language_label", s.data.languageLabel(str(u, "language")));
        return v;
    }

    private Object updateInfo(Req r) {
        JsonObject u = users.get(r.s("userid") != null ? r.s("userid") : r.s("userId"));
        if (u == null) throw new ApiException(404, "unknown user");
        String region = str(u, "region");
        String occ = r.s("occupation"), a1 = r.s("area_level1"), a2 = r.s("area_level2");
        JsonObject o = s.data.find("occupations", "occupation_id", occ);
        if (!empty(occ) && (o == null || (region != null && !region.equals(str(o, "region_id"))))) throw new ApiException(400, "unknown occupation " + occ);
        if (!empty(a1) && s.data.areaItem(region, 1, a1) == null) throw new ApiException(400, "unknown area " + a1);
        JsonObject l2 = s.data.areaItem(region, 2, a2);
        if (!empty(a2) && (l2 == null || !String.valueOf(a1).equals(str(l2, "level1_id")))) throw new ApiException(400, "unknown area " + a2);
        String[][] set = {{"occupation", occ}, {"area_level1", a1}, {"area_level2", a2}};
        for (String[] kv : set) {
            if (empty(kv[1])) u.remove(kv[0]);
            else u.addProperty(kv[0], kv[1]);
        }
        JsonObject v = view(u, r);
        v.addProperty("temp_flag", "0");
        for (Map.Entry<String, Device> e : devices.entrySet()) {
            if (str(u, "_id").equals(e.getValue().user)) {
                v.addProperty("deviceId", e.getKey());
                v.addProperty("registrationId", e.getValue().token);
            }
        }
        return v;
    }
}
