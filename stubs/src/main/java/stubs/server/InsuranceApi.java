// Stands in for the app's insurance JSON API (/api/..., resultCode 100 envelope, payload at top
// level, sessionId header) and its multipart upload host, on the stand-in server's state.
package stubs.server;

import static stubs.server.StubServer.*;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class InsuranceApi {
    static final int PAGE = 10;
    final StubServer s;
    final Map<String, Object> d;
    /** sessionId -> userId */
    final Map<String, String> sessions = new HashMap<>();
    /** URS login token -> account, as the URS stand-in (Services) hands them out */
    final Map<String, String> ursTokens = new HashMap<>();
    long version = System.currentTimeMillis();

    InsuranceApi(StubServer s) { this.s = s; this.d = s.data; }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("resultCode", 100, "errorMsg", "");
        m.putAll(obj(kv));
        return m;
    }

    /** Opens the parameters that the app seals for reg1 (its LoginManager.registerAuth): "k=v&..." text, DESede-encrypted
     *  with the app's key (AppConstants.key) mixed with the stamp (&, | and ^ in turn with the stamp repeated), as hex. */
    static Map<String, String> unseal(String data, String stamp) {
        byte[] key = "ldchexian.regauth.key.v1".getBytes(StandardCharsets.UTF_8), st = stamp.getBytes(StandardCharsets.UTF_8), mixed = new byte[24];
        try {
            for (int i = 0; i < 24; i++) {
                byte b = st[i % st.length];
                mixed[i] = (byte) (i % 3 == 0 ? key[i] & b : i % 3 == 1 ? key[i] | b : key[i] ^ b);
            }
            Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(mixed, "DESede"));
            return Services.kv(new String(c.doFinal(unhex(data)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new HashMap<>(); // not sealed the app's way: no account
        }
    }

    static Map<String, Object> fail(int code, String msg) { return obj("resultCode", code, "errorMsg", msg); }

    static Map<String, Object> page(List<?> all, int pageNo, String key) {
        int from = Math.max(0, (pageNo - 1) * PAGE);
        return obj("pageNo", pageNo, "totalPages", Math.max(1, (all.size() + PAGE - 1) / PAGE),
                key, all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
    }

    /** The user named in the path; the session header and a userid parameter sent must belong to it (else 401, session expired). */
    Map<String, Object> user(Req r, String uid) {
        Map<String, Object> u = find(list(d, "users"), "userId", uid);
        if (u == null || r.session == null || !uid.equals(sessions.get(r.session)) || r.p("userid") != null && !uid.equals(r.p("userid")))
            throw new Answer(fail(401, "登录已过期，请重新登录"));
        return u;
    }

    Map<String, Object> userByAccount(String account) throws Exception {
        Map<String, Object> u = find(list(d, "users"), "account", account);
        if (u == null) {
            u = copy(map(d.get("newUser")));
            u.put("userId", s.nextId());
            u.put("account", account);
            list(d, "users").add(u);
        }
        return u;
    }

    Map<String, Object> session(Map<String, Object> u) {
        String sid = token();
        sessions.put(sid, (String) u.get("userId"));
        return ok("sessionId", sid, "userId", u.get("userId"));
    }

    Map<String, Object> merchant(Object id) { return find(list(d, "merchants"), "id", id); }

    Map<String, Object> car(Map<String, Object> u, Object carId) {
        Map<String, Object> c = find(list(u, "cars"), "carId", carId);
        if (c == null) throw new Answer(fail(101, "车辆不存在"));
        return c;
    }

    /** Fills a car's catalogue fields from its model id. */
    void applyModel(Map<String, Object> car) {
        Map<String, Object> m = find(list(d, "models"), "vehicleId", car.get("localVehicleId"));
        if (m == null) throw new Answer(fail(205, "车型不存在"));
        Map<String, Object> l = find(list(d, "lines"), "familyId", m.get("familyId"));
        Map<String, Object> b = find(list(d, "brands"), "brandId", l.get("brandId"));
        car.put("brand", b.get("name"));
        car.put("serie", l.get("name"));
        car.put("vehicleModelName", m.get("name"));
        car.put("exhaustVolume", m.get("engine"));
        car.put("transmission", m.get("gearBox"));
        car.put("whiteImgUrl", l.get("picUrl"));
        car.put("colorImgUrl", l.get("picUrl"));
    }

    void touch(Map<String, Object> car) {
        car.put("incompleteVehicle", isEmpty(car.get("vehicleFrameNo")) || isEmpty(car.get("engineNo")) ? "1" : "0");
        car.put("latestUpdateTime", String.valueOf(++version));
    }

    static boolean isEmpty(Object o) { return o == null || o.toString().isEmpty(); }

    String cityName(Object code) {
        Map<String, Object> c = find(list(d, "cities"), "cityCode", code);
        return c == null ? "" : (String) c.get("cityName");
    }

    Map<String, Object> merchantInfo(Map<String, Object> m) {
        return obj("merchantId", m.get("id"), "merchantName", m.get("name"), "merchantLogoPic", m.get("logoPic"),
                "discount", m.get("discount"), "merchantNotAvailableLogoPic", m.get("logoPic"));
    }

    List<Map<String, Object>> byPlate(List<Map<String, Object>> l, String plate) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : l) if (plate == null || plate.equals(p.get("carLicenseNo"))) out.add(p);
        return out;
    }

    Map<String, Object> gasProduct(Object prctId) { return find(list(map(d.get("gas")), "products"), "prctId", prctId); }

    /** The gift a product is bought with: the one picked if it applies, else the first unused one that applies. */
    Map<String, Object> giftFor(Map<String, Object> u, Map<String, Object> prd, String picked) {
        Map<String, Object> first = null;
        for (Map<String, Object> g : list(u, "gasGifts")) {
            if (!"0".equals(String.valueOf(g.get("state"))) || !((List<?>) g.get("prctIds")).contains(prd.get("prctId"))) continue;
            if (String.valueOf(g.get("giftId")).equals(picked)) return g;
            if (first == null) first = g;
        }
        return picked != null && !picked.isEmpty() ? null : first;
    }

    static String price(Object listPrice, Map<String, Object> gift) {
        double p = Double.parseDouble(String.valueOf(listPrice)) - (gift == null ? 0 : ((Number) gift.get("value")).doubleValue());
        return String.format(Locale.ROOT, "%.2f", p);
    }

    Map<String, Object> gasOrder(Map<String, Object> u, String id) {
        Map<String, Object> o = find(list(u, "gasOrders"), "orderId", id);
        if (o == null) throw new Answer(fail(101, "订单不存在"));
        return o;
    }

    Map<String, Object> gasOrderReply(Map<String, Object> o) {
        return ok("orderId", o.get("orderId"), "cardTypeStr", gasProduct(o.get("prctId")).get("cardType"), "oilCardNum",
                o.get("oilCardNum"), "payPrice", o.get("payPrice"), "listPrice", o.get("listPrice"),
                "payModeList", map(d.get("gas")).get("payModes"));
    }

    Map<String, Object> license(Map<String, Object> u, Object id) {
        Map<String, Object> l = find(list(u, "licenses"), "licenseId", id);
        if (l == null) throw new Answer(fail(103, "证件不存在"));
        return l;
    }

    /** A phone's broken-screen record, kept under the user (every request names it) or else the IMEI. */
    Map<String, Object> screen(Req r) {
        Map<String, Object> all = map(d.computeIfAbsent("screens", k -> new HashMap<>()));
        return map(all.computeIfAbsent(r.p("userId", r.p("imeiCode", "")), k -> obj("applied", false, "photo", null)));
    }

    @SuppressWarnings("unchecked")
    void register() {
        String U = "/api/(\\w+)/";
        // session
        s.on("POST", "/api/reg0/login.json", (r, m) -> {
            String uid = r.session == null ? null : sessions.get(r.session);
            Map<String, Object> u = uid == null ? null : find(list(d, "users"), "userId", uid);
            if (u == null || u.get("account") != null) {
                u = copy(map(d.get("newUser")));
                u.put("userId", s.nextId());
                list(d, "users").add(u);
            }
            return session(u);
        });
        s.on("POST", "/api/reg1/login.json", (r, m) -> {
            String account = ursTokens.get(unseal(r.p("data", ""), r.p("stamp", "")).get("urstoken"));
            return account == null ? fail(401, "请先登录帐号") : session(userByAccount(account));
        });
        s.on("POST", "/api/pushtoken.json", (r, m) -> {
            String uid = r.session == null ? null : sessions.get(r.session);
            if (uid == null) return fail(401, "登录已过期，请重新登录");
            Map<String, Object> u = find(list(d, "users"), "userId", uid);
            u.put("pushToken", r.p("pushToken"));
            u.put("did", r.p("did"));
            return ok();
        });
        s.on("GET", "/api/config.json", (r, m) -> {
            Map<String, Object> c = ok();
            c.putAll(map(d.get("config")));
            return c;
        });
        s.on("GET", "/m/downfile_checkVersion.html", (r, m) -> {
            Map<String, Object> v = map(d.get("version"));
            return ok("clientDownloadFileNewVersion", v.get("version"), "clientDownloadFileText", v.get("text"),
                    "clientDownloadFileUrl", "http://api.example/m/download/chexian-" + v.get("version") + ".apk");
        });
        s.on("GET", "/api/lifestatus.json", (r, m) -> {
            Object life = map(d.get("life")).get(r.p("cityCode", ""));
            return life == null ? fail(101, "暂无该城市的生活信息") : ok("results", life);
        });
        s.on("GET", U + "availableInsuranceService.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            List<Object> merchants = new ArrayList<>(), cars = new ArrayList<>();
            for (Map<String, Object> x : list(d, "merchants")) merchants.add(merchantInfo(x));
            for (Map<String, Object> c : list(u, "cars"))
                cars.add(obj("carId", c.get("carId"), "licenseNo", c.get("licenseNo"), "brand", c.get("brand"), "serie",
                        c.get("serie"), "colorImgUrl", c.get("colorImgUrl"), "incompleteVehicle", c.get("incompleteVehicle"),
                        "availableMerchantList", merchants));
            return ok("results", obj("defaultMerchantList", merchants, "carList", cars, "officialPic", d.get("officialPic")));
        });
        // user, messages, coupons, feedback
        s.on("GET", "/api/user/(\\w+)/info/my.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            return ok("info", obj("account", u.get("account"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                    "deliver", u.get("deliver")));
        });
        s.on("POST", "/api/user/(\\w+)/info/deliver.json", (r, m) -> {
            Map<String, Object> dl = new LinkedHashMap<>();
            for (String k : new String[] {"name", "mobile", "province", "city", "area", "address"}) dl.put(k, r.p(k, ""));
            user(r, m.group(1)).put("deliver", dl);
            return ok();
        });
        s.on("POST", "/api/user/(\\w+)/info/nickname.json", (r, m) -> {
            user(r, m.group(1)).put("nickname", r.p("nickname", ""));
            return ok();
        });
        s.on("POST", U + "questionFeedBack.json", (r, m) -> {
            list(user(r, m.group(1)), "feedback").add(obj("questionText", r.p("questionText", ""), "time", now()));
            return ok();
        });
        s.on("GET", U + "couponValidCount.json", (r, m) -> {
            int n = 0;
            for (Map<String, Object> c : list(user(r, m.group(1)), "coupons")) if ("0".equals(String.valueOf(c.get("state")))) n++;
            return ok("count", n);
        });
        s.on("GET", U + "coupons.json", (r, m) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            // the app's tabs: 0 all, 1 unused (state 0, as couponValidCount counts), 2 expired (state 2); state 1 is used
            String type = r.p("type", "0");
            for (Map<String, Object> c : list(user(r, m.group(1)), "coupons"))
                if (type.equals("0") || type.equals("1") && "0".equals(String.valueOf(c.get("state"))) || type.equals("2") && "2".equals(String.valueOf(c.get("state")))) l.add(c);
            return ok("page", page(l, r.i("pageNo", 1), "couponList"));
        });
        s.on("GET", U + "messageCount.json", (r, m) -> {
            int n = 0;
            for (Map<String, Object> x : list(user(r, m.group(1)), "messages")) if (!"1".equals(String.valueOf(x.get("status")))) n++;
            return ok("count", n, "Count", n);
        });
        s.on("GET", U + "message.json", (r, m) -> ok("page", page(list(user(r, m.group(1)), "messages"), r.i("pageNo", 1), "result")));
        s.on("GET", U + "message/(\\w+).json", (r, m) -> {
            Map<String, Object> x = find(list(user(r, m.group(1)), "messages"), "msgId", m.group(2));
            if (x == null) return fail(101, "消息不存在");
            x.put("status", 1);
            return ok("title", x.get("title"), "content", x.get("content"), "sendTime", x.get("sendTime"));
        });
        // cars and the catalogue
        s.on("GET", U + "cars.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            String latest = "0";
            for (Map<String, Object> c : list(u, "cars")) if (((String) c.get("latestUpdateTime")).compareTo(latest) > 0) latest = (String) c.get("latestUpdateTime");
            return ok("latestUpdateTime", u.getOrDefault("carsTime", latest), "results", list(u, "cars"));
        });
        s.on("POST", U + "cars.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            String plate = r.p("licenseNo", "");
            if (plate.isEmpty() || find(list(u, "cars"), "licenseNo", plate) != null) return fail(205, "该车牌号已添加");
            Map<String, Object> c = obj("carId", s.nextId(), "cityCode", r.p("cityCode", ""), "cityName", cityName(r.p("cityCode")),
                    "licenseNo", plate, "localVehicleId", r.p("localVehicleId", ""), "firstRegisterDate", r.p("firstRegisterDate", ""),
                    "vehicleFrameNo", "", "engineNo", "", "tel4s", "", "tel4Garage", "", "isDefault", list(u, "cars").isEmpty() ? "1" : "0");
            applyModel(c);
            touch(c);
            list(u, "cars").add(c);
            u.put("carsTime", c.get("latestUpdateTime"));
            Map<String, Object> add = new LinkedHashMap<>();
            for (String k : new String[] {"carId", "localVehicleId", "brand", "serie", "vehicleModelName", "firstRegisterDate",
                    "transmission", "licenseNo", "exhaustVolume", "cityCode", "cityName"}) add.put(k, c.get(k));
            add.put("imgUrl", c.get("colorImgUrl"));
            return ok("vehicleInfo", add);
        });
        s.on("PUT", U + "cars.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            Map<String, Object> c = car(u, r.p("carId"));
            for (Map.Entry<String, String> e : r.f.entrySet())
                if (!e.getKey().equalsIgnoreCase("userid") && !e.getKey().equals("carId")) c.put(e.getKey(), e.getValue());
            if (r.f.containsKey("localVehicleId")) applyModel(c);
            if (r.f.containsKey("cityCode")) c.put("cityName", cityName(c.get("cityCode")));
            if ("1".equals(r.f.get("isDefault"))) for (Map<String, Object> o : list(u, "cars")) if (o != c) o.put("isDefault", "0");
            touch(c);
            u.put("carsTime", c.get("latestUpdateTime"));
            return ok("vehicleInfo", c);
        });
        s.on("DELETE", U + "cars.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            list(u, "cars").remove(car(u, r.p("carId")));
            u.put("carsTime", String.valueOf(++version));
            return ok();
        });
        s.on("GET", "/api/vehicle/brandlist.json", (r, m) -> ok("latestUpdateTime", d.get("catalogueTime"), "results", list(d, "brands")));
        s.on("GET", "/api/vehicle/hostbrandlist.json", (r, m) -> {
            List<Object> hot = new ArrayList<>();
            for (Map<String, Object> b : list(d, "brands")) if (Boolean.TRUE.equals(b.get("hot"))) hot.add(b);
            return ok("latestUpdateTime", d.get("catalogueTime"), "results", hot);
        });
        s.on("GET", "/api/vehicle/(\\w+)/newfamily.json", (r, m) -> {
            Map<String, Object> b = find(list(d, "brands"), "brandId", m.group(1));
            if (b == null) return fail(101, "品牌不存在");
            List<Object> fam = new ArrayList<>();
            for (Map<String, Object> l : list(d, "lines")) if (String.valueOf(l.get("brandId")).equals(m.group(1))) fam.add(l);
            return ok("brandcount", 1, "latestUpdateTime", d.get("catalogueTime"),
                    "results", List.of(obj("brandId", b.get("brandId"), "brandName", b.get("name"), "logoUrl", b.get("picUrl"), "familyList", fam)));
        });
        s.on("GET", "/api/vehicle/(\\w+)/model.json", (r, m) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : list(d, "models")) if (String.valueOf(x.get("familyId")).equals(m.group(1))) l.add(x);
            return ok("resultsCount", String.valueOf(l.size()), "latestUpdateTime", d.get("catalogueTime"), "results", l);
        });
        s.on("GET", "/api/vehicle/([^/]+)/search.json", (r, m) -> {
            String code = java.net.URLDecoder.decode(m.group(1), "UTF-8").toLowerCase(Locale.ROOT);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : list(d, "models")) {
                if (!(x.get("code") + " " + x.get("name")).toLowerCase(Locale.ROOT).contains(code)) continue;
                Map<String, Object> f = find(list(d, "lines"), "familyId", x.get("familyId"));
                Map<String, Object> row = new LinkedHashMap<>(x);
                row.put("brandName", find(list(d, "brands"), "brandId", f.get("brandId")).get("name"));
                row.put("familyName", f.get("name"));
                row.put("familyPic", f.get("picUrl"));
                l.add(row);
            }
            return ok("resultsCount", l.size(), "results", l);
        });
        s.on("GET", "/api/car/city.json", (r, m) -> ok("latestUpdateTime", d.get("catalogueTime"), "results", list(d, "cities")));
        s.on("GET", "/api/car/merchants.json", (r, m) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : list(d, "merchants")) {
                Map<String, Object> row = new LinkedHashMap<>(x);
                row.put("merchantId", x.get("id"));
                row.put("merchantName", x.get("name"));
                l.add(row);
            }
            return ok("latestUpdateTime", d.get("catalogueTime"), "results", l);
        });
        // violations
        s.on("GET", U + "newViolationCount.json", (r, m) -> {
            user(r, m.group(1));
            int n = 0;
            for (Map<String, Object> v : list(map(d.get("violations")), r.p("carLicenseNo", ""))) if ("未处理".equals(v.get("status"))) n++;
            return ok("Count", n, "count", n, "carLicenseNo", r.p("carLicenseNo"));
        });
        s.on("GET", U + "violationDetail.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            Map<String, Object> c = find(list(u, "cars"), "licenseNo", r.p("carLicenseNo"));
            if (c == null) return fail(-2, "车牌号与车辆信息不符");
            if (isEmpty(c.get("vehicleFrameNo")) || isEmpty(c.get("engineNo"))) return fail(-2, "请完善车架号和发动机号");
            List<Map<String, Object>> all = list(map(d.get("violations")), (String) c.get("licenseNo"));
            int money = 0, point = 0;
            for (Map<String, Object> v : all)
                if ("未处理".equals(v.get("status"))) { money += ((Number) v.get("money")).intValue(); point += ((Number) v.get("point")).intValue(); }
            Map<String, Object> p = page(all, r.i("pageNo", 1), "details");
            return ok("details", p.get("details"), "totalPages", p.get("totalPages"), "money", money, "point", point, "vioService", d.get("vioService"));
        });
        s.on("GET", U + "violationDetailOne.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            for (Map<String, Object> c : list(u, "cars")) {
                Map<String, Object> v = find(list(map(d.get("violations")), (String) c.get("licenseNo")), "id", r.p("detailId"));
                if (v != null) return ok("carLicenseNo", c.get("licenseNo"), "detail", v, "vehicleUrl", c.get("colorImgUrl"));
            }
            return fail(101, "违章记录不存在");
        });
        // policies and orders
        s.on("GET", U + "policy.json", (r, m) -> {
            return ok("policy", byPlate(list(user(r, m.group(1)), "policies"), r.p("carLicenseNo")));
        });
        s.on("GET", U + "policies.json", (r, m) ->
                ok("page", page(byPlate(list(user(r, m.group(1)), "policies"), r.p("carLicenseNo")), r.i("pageNo", 1), "result")));
        s.on("POST", U + "policy.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            Map<String, Object> mc = merchant(r.p("merchantId"));
            if (mc == null || r.p("carLicenseNo", "").isEmpty() || r.p("expireDate", "").isEmpty()) return fail(101, "保单信息不完整");
            Map<String, Object> car = find(list(u, "cars"), "licenseNo", r.p("carLicenseNo"));
            list(u, "policies").add(0, obj("policyId", s.nextId(), "merchantId", String.valueOf(mc.get("id")), "merchantName", mc.get("name"),
                    "policyStatus", 0, "carLicenseNo", r.p("carLicenseNo"), "expireDate", r.p("expireDate"), "bizEndDate", r.p("expireDate"),
                    "orderAmount", r.p("totalPremium", "0"), "productType", 0, "orderTime", now(),
                    "vehicleInfo", obj("carLicenseNo", r.p("carLicenseNo"), "carImgUrl", car == null ? "" : car.get("colorImgUrl"),
                            "brandName", car == null ? "" : car.get("brand"), "vehicleModelName", car == null ? "" : car.get("vehicleModelName"))));
            return ok();
        });
        s.on("DELETE", U + "policy.json", (r, m) -> {
            List<Map<String, Object>> l = list(user(r, m.group(1)), "policies");
            return l.remove(find(l, "policyId", r.p("policyId"))) ? ok() : fail(101, "保单不存在");
        });
        s.on("GET", U + "policy/(\\w+).json", (r, m) -> {
            Map<String, Object> p = find(list(user(r, m.group(1)), "policies"), "policyId", m.group(2));
            return p == null ? fail(101, "保单不存在") : ok("policy", p);
        });
        s.on("GET", U + "v16/order.json", (r, m) -> ok("page", page(list(user(r, m.group(1)), "orders"), r.i("pageNo", 1), "result")));
        s.on("GET", U + "v16/order/(\\w+).json", (r, m) -> {
            Map<String, Object> o = find(list(user(r, m.group(1)), "orders"), "orderId", m.group(2));
            return o == null ? fail(101, "订单不存在") : ok("order", o);
        });
        s.on("DELETE", U + "order/(\\w+).json", (r, m) -> {
            List<Map<String, Object>> l = list(user(r, m.group(1)), "orders");
            return l.remove(find(l, "orderId", m.group(2))) ? ok() : fail(101, "订单不存在");
        });
        // licence guard
        s.on("GET", U + "guard/licenseList.json", (r, m) -> {
            Map<String, Object> g = map(d.get("guard"));
            return ok("result", list(user(r, m.group(1)), "licenses"), "adPic", g.get("adPic"), "vlPic", g.get("vlPic"), "dlPic", g.get("dlPic"));
        });
        s.on("GET", U + "guard/picture/([^/]+).json", (r, m) -> {
            user(r, m.group(1));
            byte[] b = s.files.get("/upload/" + m.group(2) + ".jpg");
            return b == null ? fail(101, "图片不存在") : ok("picStr", Base64.getEncoder().encodeToString(b));
        });
        s.on("GET", U + "guard/guardList/(\\w+).json", (r, m) -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : list(user(r, m.group(1)), "guards")) if (String.valueOf(g.get("licenseId")).equals(m.group(2))) l.add(g);
            return ok("result", l);
        });
        s.on("GET", U + "guard/extend/(\\w+).json", (r, m) -> {
            Map<String, Object> l = license(user(r, m.group(1)), m.group(2));
            Calendar c = Calendar.getInstance();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            if (!isEmpty(l.get("guardEndDate")) && f.parse((String) l.get("guardEndDate")).after(c.getTime())) c.setTime(f.parse((String) l.get("guardEndDate")));
            c.add(Calendar.YEAR, 1);
            l.put("guardEndDate", f.format(c.getTime()));
            l.put("remainingDays", (int) ((c.getTimeInMillis() - System.currentTimeMillis()) / 86400000L));
            l.put("guardStatus", 1);
            return ok();
        });
        // uploads (multipart, upload host)
        s.on("POST", "/api/user/(\\w+)/info/avatar.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            byte[] b = r.files.get("avatarPic");
            if (b == null || b.length == 0) return fail(103, "请选择头像图片");
            u.put("avatar", s.store(b));
            return ok();
        });
        s.on("POST", U + "guard/uploadLicense.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            byte[] b = r.files.get("licensePic");
            if (b == null || b.length == 0) return fail(103, "请上传证件照片");
            String url = s.store(b), pic = url.replaceAll(".*/(\\w+)\\.jpg", "$1");
            Map<String, Object> l = r.p("licenseId", "").isEmpty() ? null : license(u, r.p("licenseId"));
            if (l == null) list(u, "licenses").add(l = obj("licenseId", s.nextId(), "status", 1, "guardStatus", 0, "guardEndDate", "",
                    "remainingDays", 0, "guardCount", 0));
            l.put("licenseType", r.i("licenseType", 0));
            l.put("licenseInfo1", r.p("licenseInfo1", ""));
            l.put("licenseInfo2", r.p("licenseInfo2", ""));
            l.put("licensePic", pic);
            l.put("picUrl", url);
            return ok();
        });
        s.on("POST", U + "guard/uploadCompensation.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            Map<String, Object> l = license(u, r.p("licenseId"));
            if (r.files.get("licensePic") == null || r.files.get("compensationPic") == null) return fail(103, "请上传两张照片");
            s.store(r.files.get("licensePic"));
            s.store(r.files.get("compensationPic"));
            list(u, "guards").add(0, obj("guardId", s.nextId(), "licenseId", l.get("licenseId"), "updateTime", now(), "licenseType", l.get("licenseType")));
            l.put("guardCount", ((Number) l.get("guardCount")).intValue() + 1);
            return ok();
        });
        s.on("POST", "/api/act/brokenscreen/uploadPic.json", (r, m) -> {
            Map<String, Object> sc = screen(r);
            if (!Boolean.TRUE.equals(sc.get("applied"))) return fail(700, "请先领取碎屏险");
            byte[] b = r.files.get("file");
            if (b == null || b.length == 0) return fail(103, "请上传屏幕照片");
            sc.put("photo", s.store(b));
            return ok();
        });
        // broken-screen insurance
        s.on("POST", "/api/act/brokenscreen/check2.json", (r, m) -> {
            Map<String, Object> sc = screen(r), t = map(d.get("screen"));
            if (sc.get("photo") == null)
                return ok("status", "0", "actHeadPic", t.get("actHeadPic"), "actTips", t.get("actTips"), "tiaokuanUrl", t.get("tiaokuanUrl"),
                        "lipeiUrl", t.get("lipeiUrl"), "bxUrl", t.get("bxUrl"));
            Map<String, Object> res = insured(t);
            res.put("status", "1");
            return res;
        });
        s.on("POST", "/api/act/brokenscreen/fetch2.json", (r, m) -> {
            if (r.p("stamp", "").isEmpty() || r.p("data", "").isEmpty()) return fail(101, "请填写完整信息");
            Map<String, Object> t = map(d.get("screen")), sc = screen(r);
            sc.put("applied", true);
            sc.put("data", r.p("data"));
            if (sc.get("photo") != null) return insured(t);
            Map<String, Object> res = fail(600, "请拍摄手机屏幕照片");
            for (String k : new String[] {"examplePic", "tips1", "tips2", "tiaokuanUrl", "lipeiUrl"}) res.put(k, t.get(k));
            return res;
        });
        // gas card
        s.on("POST", "/api/oil/v18/data.json", (r, m) -> {
            String uid = r.p("userId", "");
            Map<String, Object> u = uid.isEmpty() ? null : user(r, uid);
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> p : list(map(d.get("gas")), "products")) {
                Map<String, Object> c = new LinkedHashMap<>(p);
                Map<String, Object> g = u == null ? null
                        : giftFor(u, p, p.get("prctId").toString().equals(r.p("selectedPrctId")) ? r.p("selectedGiftId") : null);
                c.put("payPrice", price(p.get("listPrice"), g));
                if (g != null) c.put("giftInfo", obj("giftId", g.get("giftId"), "giftName", g.get("giftName"), "payPrice", c.get("payPrice")));
                cards.add(c);
            }
            return ok("oilCardList", cards, "oilCardInfo", u == null ? null : u.get("gasCard"), "topPicUrl", map(d.get("gas")).get("topPicUrl"));
        });
        s.on("POST", U + "oil/addOrUpdate.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            if (r.p("cardNum", "").isEmpty() || r.p("mobile", "").isEmpty()) return fail(101, "请填写油卡卡号和手机号");
            u.put("gasCard", obj("oilCardNum", r.p("cardNum"), "mobile", r.p("mobile")));
            return ok();
        });
        s.on("GET", U + "oil/giftList.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            Map<String, Object> prd = gasProduct(r.p("selectedPrctId"));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> g : list(u, "gasGifts")) {
                if (r.p("type") != null && !r.p("type").equals(String.valueOf(g.get("state")))) continue;
                Map<String, Object> c = new LinkedHashMap<>(g);
                boolean fits = prd != null && ((List<?>) g.get("prctIds")).contains(prd.get("prctId"));
                c.put("isApplyToCurrentPrct", fits ? 1 : 0);
                c.put("notApplyToTips", fits ? "" : "不适用于当前油卡面额");
                c.put("selected", String.valueOf(g.get("giftId")).equals(r.p("selectedGiftId")) ? 1 : 0);
                c.put("existUsedPrct", ((List<?>) g.get("prctIds")).isEmpty() ? 0 : 1);
                l.add(c);
            }
            return ok("page", page(l, r.i("pageNo", 1), "couponList"));
        });
        s.on("POST", U + "oil/v18/order.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            Map<String, Object> p = gasProduct(r.p("prctId"));
            if (p == null || ((Number) p.get("status")).intValue() != 1) return fail(101, "该油卡面额暂不可购买");
            if (r.p("oilCardNum", "").isEmpty()) return fail(101, "请先绑定油卡");
            Map<String, Object> g = r.p("giftId", "").isEmpty() ? null : giftFor(u, p, r.p("giftId"));
            if (g != null) g.put("state", 1);
            Map<String, Object> o = obj("orderId", s.nextId(), "prctId", p.get("prctId"), "prctName", p.get("prctName"), "listPrice",
                    p.get("listPrice"), "payPrice", price(p.get("listPrice"), g), "orderStatus", 0, "orderTime", now(), "oilCardNum",
                    r.p("oilCardNum"), "giftId", g == null ? "" : g.get("giftId"));
            list(u, "gasOrders").add(0, o);
            return gasOrderReply(o);
        });
        s.on("GET", U + "oil/v18/(\\w+)/goPay.json", (r, m) -> {
            Map<String, Object> o = gasOrder(user(r, m.group(1)), m.group(2));
            return ((Number) o.get("orderStatus")).intValue() == 2 ? fail(101, "订单已支付") : gasOrderReply(o);
        });
        s.on("POST", U + "oil/v18/(\\w+)/pay.json", (r, m) -> {
            Map<String, Object> o = gasOrder(user(r, m.group(1)), m.group(2));
            String mode = r.p("payModeCode", ""), id = (String) o.get("orderId");
            if (find(list(map(d.get("gas")), "payModes"), "payModeCode", mode) == null) return fail(101, "请选择支付方式");
            String url = mode.equals("12") ? "out_trade_no=\"" + id + "\"&subject=\"" + o.get("prctName") + "\"&total_fee=\"" + o.get("payPrice") + "\""
                    : mode.equals("13") ? "appId=\"wx0000000000000000\"&partnerId=\"1000000000\"&packageValue=\"Sign=WXPay\"&prepayId=\"wx" + id
                    + "\"&timeStamp=\"" + System.currentTimeMillis() / 1000 + "\"&nonceStr=\"" + token() + "\"&weixinSign=\"" + md5(id + mode) + "\""
                    : "https://pay.example/car/wap/payMode.html?from=app&orderId=" + id;
            o.put("orderStatus", 9);
            return ok("orderId", id, "payUrl", url);
        });
        s.on("GET", U + "oil/(\\w+)/queryOrderStatus.json", (r, m) -> {
            Map<String, Object> o = gasOrder(user(r, m.group(1)), m.group(2));
            return ok("orderId", o.get("orderId"), "orderStatus", o.get("orderStatus"), "prctName", o.get("prctName"),
                    "listPrice", o.get("listPrice"), "payPrice", o.get("payPrice"));
        });
        s.on("GET", U + "oil/orderList.json", (r, m) -> {
            List<Map<String, Object>> l = new ArrayList<>();
            int st = r.i("orderStatus", -1);
            for (Map<String, Object> o : list(user(r, m.group(1)), "gasOrders")) if (st == -1 || ((Number) o.get("orderStatus")).intValue() == st) l.add(o);
            return ok("page", page(l, r.i("pageNo", 1), "result"));
        });
        s.on("DELETE", U + "oil/(\\w+)\\.json", (r, m) -> {
            Map<String, Object> u = user(r, m.group(1));
            list(u, "gasOrders").remove(gasOrder(u, m.group(2)));
            return ok("orderId", m.group(2));
        });
    }

    Map<String, Object> insured(Map<String, Object> t) {
        Map<String, Object> res = ok("brokenScreenStatus", "1");
        for (String k : new String[] {"brokenScreenHeadPics", "brokenScreenDesc", "brokenScreenResult", "brokenScreenTips", "zengxianPic",
                "zengxianPicUrl", "lipeiUrl", "tiaokuanUrl", "bxUrl"}) res.put(k, t.get(k));
        return res;
    }
}
