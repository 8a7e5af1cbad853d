/*
 * Stand-in for the app's backend (https://api.loan.example/ and https://api.shellapp.example/): an
 * in-process HTTP server on 127.0.0.1 for the tests and the start example. It answers the
 * form-encoded POSTs of MainService and MainShellService with {"code":200,"msg":...,"data":...}
 * (a failure is another code with a message); products, banners and options come from
 * products.json, banners.json and options.json in stubs/server/resources.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** The fields of MarketBean.RecordsBean, the row of every product list. */
    private static final String[] RECORD_FIELDS = ("id product_name product_logo min_limit max_limit"
            + " product_rate loan_rate normal_term_min normal_term_max normal_term_unit day_term_min"
            + " day_term_max min_deadline max_deadline quick_loan is_gather is_hot is_interest is_full"
            + " is_out_bind_card product_new_rate product_rate_units payment_percent payment_ant"
            + " loan_term_unit product_applications product_feature product_url product_stars pv"
            + " rate_of_year").split(" ");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String url;
    private final SecureRandom random = new SecureRandom();
    private final String gt = hex(16);
    private final List<JsonObject> products = new ArrayList<>();
    private final Set<Long> shellIds = new HashSet<>();
    private final JsonElement banners;
    private final JsonObject options;
    private final JsonObject detailBanner = new JsonObject();
    private final byte[] png;
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();
    // paths whose next request answers with a server error
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    // phone -> last SMS code sent to it
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    // phone -> user id
    private final Map<String, String> userIds = new HashMap<>();
    // captcha challenges issued and not used yet
    private final Set<String> challenges = new HashSet<>();
    // user id -> shell applications (OrderPageBean)
    private final Map<String, JsonArray> orders = new HashMap<>();
    // next user id or application id
    private int nextId = 10001;

    private StandInServer(boolean shellSwitch) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        // Each product is the shared "defaults" overlaid with its own fields.
        JsonObject data = read("products.json").getAsJsonObject();
        for (JsonElement own : data.getAsJsonArray("products")) {
            JsonObject product = data.getAsJsonObject("defaults").deepCopy();
            for (Map.Entry<String, JsonElement> field : own.getAsJsonObject().entrySet()) {
                product.add(field.getKey(), field.getValue());
            }
            products.add(product);
        }
        for (JsonElement id : data.getAsJsonArray("shell_ids")) {
            shellIds.add(id.getAsLong());
        }
        banners = read("banners.json");
        JsonObject start = read("options.json").getAsJsonObject();
        options = start.getAsJsonObject("options");
        options.addProperty("is_shell", shellSwitch ? 1 : 0);
        detailBanner.add("product_detail_banner", start.get("product_detail_banner"));
        try (InputStream in = resource("placeholder.png")) {
            png = in.readAllBytes();
        }
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port of 127.0.0.1; {@code shellSwitch} sets the option is_shell. */
    public static StandInServer start(boolean shellSwitch) {
        try {
            return new StandInServer(shellSwitch);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** How many requests reached a path, e.g. "product/addProductPv" (a leading "/" is optional). */
    public int count(String path) {
        return counts.getOrDefault(path.startsWith("/") ? path.substring(1) : path, 0);
    }

    /** Makes the next request to a path, e.g. "product/addProductPv", answer with a server error. */
    public void failNext(String path) {
        failing.add(path);
    }

    public synchronized void setOption(String key, Object value) {
        options.add(key, local(GSON.toJsonTree(value)));
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        counts.merge(path, 1, Integer::sum);
        int status = 200;
        byte[] body = png;
        String type = "image/png";
        if (!path.startsWith("img/")) {
            JsonObject resp = new JsonObject();
            try {
                Object data;
                if (failing.remove(path)) {
                    throw new Failure(500, "服务器繁忙，请稍后再试");
                }
                synchronized (this) {
                    data = answer(path, form(exchange));
                }
                resp.addProperty("code", 200);
                resp.addProperty("msg", "成功");
                resp.add("data", GSON.toJsonTree(data));
            } catch (Failure f) {
                status = f.code == 404 ? 404 : 200;
                resp.addProperty("code", f.code);
                resp.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                resp.addProperty("code", 500);
                resp.addProperty("msg", "服务器错误：" + e);
            }
            body = GSON.toJson(resp).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> form) {
        switch (path) {
            case "api/findAppOption":
                return options;
            case "api/findAppOptionProductDetailBanner":
                return detailBanner;
            case "system/findBannerInfoList":
            case "product/getAdvertisementImgs":
                return banners;
            case "system/findIosPutaway":
            case "system/findHomeAvigation":
            case "account/findNowFirstActiveUrl":
                // beans of which the app reads no field
                return new JsonObject();
            case "account/findTrumpetList":
                return new JsonArray();
            case "geetest/startCaptcha":
                return startCaptcha();
            case "geetest/verifyLogin":
                if (empty(form.get("geetest_validate")) || empty(form.get("geetest_seccode"))
                        || !challenges.remove(form.get("geetest_challenge"))) {
                    throw new Failure(400, "人机验证失败，请重试");
                }
                return sendCode(form.get("phone"));
            case "account/sendSmsCodeForJSD":
                return sendCode(form.get("phone"));
            case "account/loginByVerificationCode":
                return login(form.get("phone"), form.get("verifyCode"));
            case "productNew/getProuctSercConditionPage":
            case "productNew/productListByChannelCheck":
                return page(sorted(form.get("serchType")), form);
            case "productNew/findIndexConditionPage":
                return homePage(form);
            case "product/findProductInfoDetailsByIdNew":
                return details(product(form.get("id")));
            case "bank/findProductCreditCardAll":
                JsonArray cards = new JsonArray();
                products.forEach(p -> cards.add(details(p)));
                return cards;
            case "product/insertBrowsingHistory":
            case "product/addProductPv":
                // counted in handle
                return "已记录";
            case "product/shellProductList":
                JsonArray shell = new JsonArray();
                products.stream().filter(this::isShell).forEach(p -> shell.add(shellProduct(p)));
                return shell;
            case "product/shell/shellProductApply":
                return apply(form);
            case "product/shellProductApplyList":
                return orders.getOrDefault(form.get("userId"), new JsonArray());
            case "product/shell/cancel":
                return cancel(form.get("id"));
            default:
                throw new Failure(404, "接口不存在：" + path);
        }
    }

    private JsonObject startCaptcha() {
        String challenge = hex(16);
        challenges.add(challenge);
        JsonObject captcha = new JsonObject();
        captcha.addProperty("success", 1);
        captcha.addProperty("gt", gt);
        captcha.addProperty("challenge", challenge);
        captcha.addProperty("sessionid", hex(8));
        return captcha;
    }

    private String sendCode(String phone) {
        if (empty(phone)) {
            throw new Failure(400, "请输入手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Failure(400, "手机号格式不正确");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("StandInServer: SMS code for " + phone + " is " + code);
        return "验证码已发送";
    }

    private JsonObject login(String phone, String code) {
        if (empty(phone)) {
            throw new Failure(400, "请输入手机号");
        }
        if (empty(code) || !code.equals(codes.get(phone))) {
            throw new Failure(400, "验证码错误");
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", userIds.computeIfAbsent(phone, p -> String.valueOf(nextId++)));
        user.addProperty("token", hex(16));
        return user;
    }

    /** The products in the order a list asks for: "2" most applied for first, "3" newest first. */
    private List<JsonObject> sorted(String serchType) {
        List<JsonObject> list = new ArrayList<>(products);
        if ("2".equals(serchType)) {
            list.sort(Comparator.comparingLong((JsonObject p) -> -p.get("product_applications").getAsLong()));
        } else if ("3".equals(serchType)) {
            list.sort(Comparator.comparingLong((JsonObject p) -> -p.get("id").getAsLong()));
        }
        return list;
    }

    /** One page of a list as MarketBean: total, size, pages, current and records. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> form) {
        int pageNo = number(form.get("pageNo"), 1);
        int pageSize = number(form.get("pageSize"), 20);
        JsonArray records = new JsonArray();
        for (long i = (long) (pageNo - 1) * pageSize; i < Math.min(all.size(), (long) pageNo * pageSize); i++) {
            records.add(record(all.get((int) i)));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", all.size());
        page.addProperty("size", pageSize);
        page.addProperty("pages", (all.size() + pageSize - 1) / pageSize);
        page.addProperty("current", pageNo);
        page.add("records", records);
        return page;
    }

    /** HomeBean: the four newest products, and a page of the most applied for. */
    private JsonObject homePage(Map<String, String> form) {
        JsonArray newest = new JsonArray();
        sorted("3").stream().limit(4).forEach(p -> newest.add(record(p)));
        JsonObject home = new JsonObject();
        home.add("speedBeans", newest);
        home.add("hotList", page(sorted("2"), form).get("records"));
        return home;
    }

    private static JsonObject record(JsonObject product) {
        JsonObject record = new JsonObject();
        for (String field : RECORD_FIELDS) {
            record.add(field, product.get(field));
        }
        return record;
    }

    /** A product as ProductBean (and CreditBean), which hold product_applications as text. */
    private static JsonObject details(JsonObject product) {
        JsonObject details = product.deepCopy();
        details.addProperty("product_applications", product.get("product_applications").getAsString());
        return details;
    }

    private JsonObject product(String id) {
        for (JsonObject product : products) {
            if (product.get("id").getAsString().equals(id)) {
                return product;
            }
        }
        throw new Failure(400, "产品不存在：" + id);
    }

    private boolean isShell(JsonObject product) {
        return shellIds.contains(product.get("id").getAsLong());
    }

    /** A product as HomePageBean: all text, the limits as whole numbers such as "50000". */
    private static JsonObject shellProduct(JsonObject product) {
        JsonObject shell = new JsonObject();
        for (String field : "id product_name product_feature product_rate loan_time product_logo loan_rate".split(" ")) {
            shell.addProperty(field, product.get(field).getAsString());
        }
        shell.addProperty("min_limit", String.valueOf(product.get("min_limit").getAsLong()));
        shell.addProperty("max_limit", String.valueOf(product.get("max_limit").getAsLong()));
        return shell;
    }

    /** Stores an application (OrderPageBean, state 0) for the user. */
    private String apply(Map<String, String> form) {
        String userId = form.get("userId");
        if (empty(userId)) {
            throw new Failure(400, "请先登录");
        }
        JsonObject product = product(form.get("product_id"));
        if (!isShell(product)) {
            throw new Failure(400, "产品不存在：" + form.get("product_id"));
        }
        if (empty(form.get("real_name")) || empty(form.get("tel")) || empty(form.get("card_no"))) {
            throw new Failure(400, "请填写完整信息");
        }
        String[] rates = product.get("loan_rate").getAsString().split(",");
        BigDecimal amount;
        int months;
        try {
            amount = new BigDecimal(form.get("amount"));
            months = Integer.parseInt(form.get("deadline"));
        } catch (RuntimeException e) {
            throw new Failure(400, "借款金额或期限不正确");
        }
        if (amount.signum() <= 0 || months < 1 || months > rates.length) {
            throw new Failure(400, "借款金额或期限不正确");
        }
        // To repay: the amount plus the monthly rate (in %) for each month, as the form shows it.
        BigDecimal rate = new BigDecimal(rates[months - 1]);
        BigDecimal still = amount.multiply(rate).multiply(BigDecimal.valueOf(months))
                .divide(BigDecimal.valueOf(100)).add(amount).setScale(2, RoundingMode.HALF_UP);
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(nextId++));
        order.addProperty("state", 0);
        order.addProperty("product_name", product.get("product_name").getAsString());
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("deadline", String.valueOf(months));
        order.addProperty("still_amount", still.toPlainString());
        order.addProperty("product_rate", rates[months - 1]);
        orders.computeIfAbsent(userId, k -> new JsonArray()).add(order);
        return "申请成功";
    }

    private String cancel(String id) {
        for (JsonArray list : orders.values()) {
            for (JsonElement element : list) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("id").getAsString().equals(id)) {
                    if (order.get("state").getAsInt() != 0) {
                        throw new Failure(400, "该订单无法取消");
                    }
                    order.addProperty("state", 3);
                    return "取消成功";
                }
            }
        }
        throw new Failure(400, "订单不存在：" + id);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static int number(String value, int absent) {
        try {
            int number = value == null ? absent : Integer.parseInt(value);
            if (number > 0) {
                return number;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Failure(400, "分页参数错误：" + value);
    }

    private JsonElement read(String name) throws IOException {
        try (Reader in = new InputStreamReader(resource(name), StandardCharsets.UTF_8)) {
            return local(GSON.fromJson(in, JsonElement.class));
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/" + name);
        if (in == null) {
            throw new IOException("missing resource " + name);
        }
        return in;
    }

    /** Points the relative image placeholders of the data ("img/...") at this server. */
    private JsonElement local(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                field.setValue(local(field.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, local(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("img/")) {
            return new JsonPrimitive(url + element.getAsString());
        }
        return element;
    }

    private String hex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format("%02x", random.nextInt(256)));
        }
        return hex.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
