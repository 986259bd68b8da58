/*
 * Builds its state from the bundled seed file, turning each days_ago offset into a date counted
 * back from today and numbering the seeded withdrawals. One server context takes every path. Paths
 * under images/ return PNG resources. Any other request body is parsed, and its data object goes
 * to the synchronized handle, which dispatches by endpoint name; an unknown name or a missing
 * image gets a 404. The wallet balance is computed from the ledger on each call as credits minus
 * debits, and bids and withdraw requests add debits to it. Signup issues an OTP that verifyOtp
 * must match before login succeeds, and the verify_id from forgotPassword is used up by
 * resetPassword.
 */
package com.quatetia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Stand-in for the app's PHP backend, which cannot be had here. It answers every endpoint that a
 * screen calls, on the JDK's HTTP server on loopback, with its state in memory seeded from
 * seed.json. Requests are POSTs of {"data":{...}}; replies carry "success": "1" done, "0" refused
 * with a message, "2" a user_id it does not know. OTPs, which the real backend sends by SMS, are
 * printed and kept for {@link #lastOtp}.
 */
public class BackendStub {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    static class User {
        String user_id, user_name, user_mobile, user_email, user_password, user_image, dashboard_status;
        boolean verified;
    }

    /** A wallet credit or debit. */
    static class Entry {
        String user_id, desc;
        double amount;
        boolean credit;
        int days_ago;
        transient LocalDateTime at;
    }

    static class Withdraw {
        String user_id, withdraw_id, withdraw_amount, withdraw_type, withdraw_mobile, withdraw_desc,
                withdraw_status, withdraw_request_at, completed_at, cancelled_at, cancelled_reason;
        int days_ago;
    }

    static class GameTime {
        String gt_id, gt_title, gt_start_time, gt_end_time;
    }

    static class Result {
        String gt_id, result_number;
        int days_ago;
    }

    static class Bid {
        String user_id, game_name, game_type, bid_date, total_amount;
        JsonArray bid_details;
    }

    private static class Seed {
        List<User> users;
        List<Entry> ledger;
        List<Withdraw> withdraws;
        JsonArray games, banners, pages;
        List<GameTime> game_times;
        List<Result> results;
        Map<String, String> texts;
    }

    /** Endpoints that answer for the user named by "user_id". */
    private static final Set<String> USER_ENDPOINTS = Set.of("changePassword.php", "walletbalance.php",
            "wallethistory.php", "todayresult.php", "bannerlist.php", "addbetting.php", "bidhistory.php",
            "withdrawrequest.php", "withdrawhistory.php");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Seed seed;
    private final HttpServer server;
    /** Pending OTPs by mobile number. */
    private final Map<String, String> otps = new HashMap<>();
    /** Password resets: verify_id to mobile number. */
    private final Map<String, String> resets = new HashMap<>();
    private final List<Bid> bids = new ArrayList<>();
    private int nextId = 100;

    private BackendStub(int port) throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("/seed.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        LocalDate today = LocalDate.now();
        for (Entry entry : seed.ledger) {
            entry.at = today.minusDays(entry.days_ago).atTime(10, 0);
        }
        for (Withdraw withdraw : seed.withdraws) {
            withdraw.withdraw_id = String.valueOf(nextId++);
            withdraw.withdraw_request_at = today.minusDays(withdraw.days_ago).atTime(10, 0).format(DATE_TIME);
            String decided = today.minusDays(withdraw.days_ago).atTime(18, 0).format(DATE_TIME);
            withdraw.completed_at = "1".equals(withdraw.withdraw_status) ? decided : "";
            withdraw.cancelled_at = "2".equals(withdraw.withdraw_status) ? decided : "";
            if (withdraw.cancelled_reason == null) {
                withdraw.cancelled_reason = "";
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a stand-in on the loopback port given (0: any free port). */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    /** The base address the app's APIClient is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The OTP last sent to a mobile number, null when none is pending. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] reply;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("images/")) {
            try (InputStream in = BackendStub.class.getResourceAsStream("/" + path)) {
                reply = in == null ? null : readAll(in);
            }
            type = "image/png";
        } else {
            JsonObject data = new JsonObject();
            byte[] body = readAll(exchange.getRequestBody());
            if (body.length > 0) {
                JsonElement root = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (root.isJsonObject() && root.getAsJsonObject().has("data")) {
                    data = root.getAsJsonObject().getAsJsonObject("data");
                }
            }
            Object answer = handle(path, data, exchange.getRequestHeaders().getFirst("Host"));
            reply = answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private synchronized Object handle(String endpoint, JsonObject d, String host) {
        switch (endpoint) {
            case "login.php": return login(d);
            case "signup.php": return signUp(d);
            case "verifyOtp.php": return verifyOtp(d);
            case "resendOtp.php": return resendOtp(d);
            case "forgotPassword.php": return forgotPassword(d);
            case "resetPassword.php": return resetPassword(d);
            case "games.php": return reply("1", "").with("data", seed.games);
            case "gametimelist.php": return gameTimes();
            case "result.php": return results();
            case "pagelist.php": return reply("1", "").with("data", seed.pages);
            default:
        }
        if (!USER_ENDPOINTS.contains(endpoint)) {
            return null;
        }
        User user = findUser(d);
        if (user == null) {
            return reply("2", "Your session has ended, please login again.");
        }
        switch (endpoint) {
            case "changePassword.php": return changePassword(user, d);
            case "walletbalance.php": return reply("1", "").with("data", Map.of("wallet_total_amount", money(balance(user))));
            case "wallethistory.php": return walletHistory(user);
            case "todayresult.php": return todayResult();
            case "bannerlist.php": return banners(user, host);
            case "addbetting.php": return addBetting(user, d);
            case "bidhistory.php": return bidHistory(user);
            case "withdrawrequest.php": return withdrawRequest(user, d);
            case "withdrawhistory.php": return withdrawHistory(user);
            default: return null;
        }
    }

    /** A reply object, keys in the order given. */
    @SuppressWarnings("serial")
    static class Reply extends LinkedHashMap<String, Object> {
        Reply with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    private static Reply reply(String success, String message) {
        return new Reply().with("success", success).with("message", message);
    }

    private static String str(JsonObject d, String key) {
        JsonElement value = d.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private User findUser(JsonObject d) {
        String id = str(d, "user_id");
        return seed.users.stream().filter(u -> u.user_id.equals(id)).findFirst().orElse(null);
    }

    private User findByMobile(String mobile) {
        return seed.users.stream().filter(u -> u.user_mobile.equals(mobile)).findFirst().orElse(null);
    }

    private void issueOtp(String mobile) {
        String otp = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        System.out.println("[backend stand-in] OTP for " + mobile + ": " + otp);
    }

    private static Reply loginReply(User user, String message) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("user_id", user.user_id);
        data.put("user_name", user.user_name);
        data.put("user_mobile", user.user_mobile);
        data.put("user_image", user.user_image);
        return reply("1", message).with("dashboard_status", user.dashboard_status).with("data", data);
    }

    private Reply login(JsonObject d) {
        String login = str(d, "user_mobile");
        User user = seed.users.stream()
                .filter(u -> u.user_mobile.equals(login) || u.user_email.equalsIgnoreCase(login))
                .findFirst().orElse(null);
        if (user == null || !user.user_password.equals(str(d, "user_password"))) {
            return reply("0", "Invalid mobile number or password.");
        }
        if (!user.verified) {
            return reply("0", "Please verify your mobile number first.");
        }
        return loginReply(user, "Login successful.");
    }

    private Reply signUp(JsonObject d) {
        String name = str(d, "user_name"), mobile = str(d, "user_mobile"), password = str(d, "user_password");
        if (name.isEmpty() || !mobile.matches("[0-9]{10}") || password.isEmpty()) {
            return reply("0", "Please enter your name, a 10-digit mobile number and a password.");
        }
        if (findByMobile(mobile) != null) {
            return reply("0", "This mobile number is already registered.");
        }
        User user = new User();
        user.user_id = String.valueOf(nextId++);
        user.user_name = name;
        user.user_mobile = mobile;
        user.user_email = "";
        user.user_password = password;
        user.user_image = "";
        user.dashboard_status = "1";
        seed.users.add(user);
        issueOtp(mobile);
        return loginReply(user, "OTP sent to " + mobile + ".");
    }

    private Reply verifyOtp(JsonObject d) {
        User user = findUser(d);
        if (user == null) {
            return reply("2", "Please sign up again.");
        }
        if (!str(d, "otp").equals(otps.get(user.user_mobile))) {
            return reply("0", "Invalid OTP.");
        }
        otps.remove(user.user_mobile);
        user.verified = true;
        return loginReply(user, "Mobile number verified.");
    }

    private Reply resendOtp(JsonObject d) {
        String mobile = str(d, "user_mobile");
        if (!otps.containsKey(mobile)) {
            return reply("0", "No OTP is pending for this number.");
        }
        issueOtp(mobile);
        return reply("1", "OTP sent again to " + mobile + ".");
    }

    private Reply forgotPassword(JsonObject d) {
        String mobile = str(d, "user_mobile");
        User user = findByMobile(mobile);
        if (user == null || !user.verified) {
            return reply("0", "This mobile number is not registered.");
        }
        String verifyId = String.valueOf(nextId++);
        resets.put(verifyId, mobile);
        issueOtp(mobile);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("verify_id", verifyId);
        data.put("verify_mobile", mobile);
        data.put("verify_msg", "Enter the OTP sent to " + mobile + " and choose a new password.");
        return reply("1", "OTP sent.").with("data", data);
    }

    private Reply resetPassword(JsonObject d) {
        String mobile = resets.get(str(d, "verify_id"));
        if (mobile == null) {
            return reply("0", "This reset request has expired.");
        }
        if (!str(d, "otp").equals(otps.get(mobile))) {
            return reply("0", "Invalid OTP.");
        }
        if (str(d, "new_pass").isEmpty()) {
            return reply("0", "Please enter a new password.");
        }
        findByMobile(mobile).user_password = str(d, "new_pass");
        otps.remove(mobile);
        resets.remove(str(d, "verify_id"));
        return reply("1", "Password reset. Please login with the new password.");
    }

    private Reply changePassword(User user, JsonObject d) {
        if (!user.user_password.equals(str(d, "current_pass"))) {
            return reply("0", "Current password is incorrect.");
        }
        if (str(d, "new_pass").isEmpty()) {
            return reply("0", "Please enter a new password.");
        }
        user.user_password = str(d, "new_pass");
        return reply("1", "Password changed. Please login again.");
    }

    // ---- wallet

    private static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
    }

    private double sum(User user, boolean credit) {
        return seed.ledger.stream().filter(e -> e.user_id.equals(user.user_id) && e.credit == credit)
                .mapToDouble(e -> e.amount).sum();
    }

    private double balance(User user) {
        return sum(user, true) - sum(user, false);
    }

    private void book(User user, double amount, boolean credit, String desc) {
        Entry entry = new Entry();
        entry.user_id = user.user_id;
        entry.amount = amount;
        entry.credit = credit;
        entry.desc = desc;
        entry.at = LocalDateTime.now();
        seed.ledger.add(entry);
    }

    private Reply walletHistory(User user) {
        List<Map<String, String>> history = new ArrayList<>();
        for (int i = 0; i < seed.ledger.size(); i++) {
            Entry entry = seed.ledger.get(i);
            if (entry.user_id.equals(user.user_id)) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("wallet_id", String.valueOf(i + 1));
                item.put("wallet_amount", money(entry.amount));
                item.put("wallet_desc", entry.desc);
                item.put("wallet_status", entry.credit ? "1" : "0");
                item.put("wallet_date", entry.at.format(DATE_TIME));
                history.add(0, item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wallet_total_amount", money(balance(user)));
        data.put("wallet_credit_amount", money(sum(user, true)));
        data.put("wallet_debit_amount", money(sum(user, false)));
        data.put("wallet_history", history);
        return reply("1", "No transactions yet.").with("data", data);
    }

    // ---- games and results

    /** Open from its start time until its end time, today. */
    private static boolean isClosed(GameTime gameTime) {
        String now = LocalDateTime.now().format(TIME);
        return now.compareTo(gameTime.gt_start_time) < 0 || now.compareTo(gameTime.gt_end_time) >= 0;
    }

    private String number(GameTime gameTime, int daysAgo) {
        return seed.results.stream().filter(r -> r.gt_id.equals(gameTime.gt_id) && r.days_ago == daysAgo)
                .map(r -> r.result_number).findFirst().orElse("**");
    }

    private GameTime gameTime(String id) {
        return seed.game_times.stream().filter(g -> g.gt_id.equals(id)).findFirst().orElse(null);
    }

    private Reply gameTimes() {
        List<Map<String, String>> data = new ArrayList<>();
        for (GameTime gameTime : seed.game_times) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("gt_id", gameTime.gt_id);
            item.put("gt_title", gameTime.gt_title);
            item.put("gt_start_time", gameTime.gt_start_time);
            item.put("gt_end_time", gameTime.gt_end_time);
            item.put("gt_expire", isClosed(gameTime) ? "1" : "0");
            item.put("result_number", number(gameTime, 0));
            item.put("yesterday_number", number(gameTime, 1));
            data.add(item);
        }
        return reply("1", "No games today.").with("data", data);
    }

    private Map<String, String> dataItem(GameTime gameTime, Result result) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("gt_id", gameTime.gt_id);
        item.put("gt_title", gameTime.gt_title);
        item.put("gt_start_time", gameTime.gt_start_time);
        item.put("gt_end_time", gameTime.gt_end_time);
        item.put("time", gameTime.gt_start_time + " - " + gameTime.gt_end_time);
        item.put("result_id", result == null ? "" : gameTime.gt_id + "-" + result.days_ago);
        item.put("result_number", result == null ? "**" : result.result_number);
        item.put("result_date", LocalDate.now().minusDays(result == null ? 0 : result.days_ago).format(DATE));
        item.put("result_time", gameTime.gt_end_time);
        item.put("yesterday_number", number(gameTime, 1));
        return item;
    }

    /** Declared results, newest first (by day, then closing time). */
    private List<Result> declared() {
        List<Result> declared = new ArrayList<>(seed.results);
        declared.sort((a, b) -> a.days_ago != b.days_ago ? Integer.compare(a.days_ago, b.days_ago)
                : gameTime(b.gt_id).gt_end_time.compareTo(gameTime(a.gt_id).gt_end_time));
        return declared;
    }

    private Reply todayResult() {
        List<Map<String, String>> data = new ArrayList<>();
        for (GameTime gameTime : seed.game_times) {
            Result today = seed.results.stream().filter(r -> r.gt_id.equals(gameTime.gt_id) && r.days_ago == 0)
                    .findFirst().orElse(null);
            data.add(dataItem(gameTime, today));
        }
        List<Result> declared = declared();
        Reply reply = reply("1", "No games today.").with("data", data);
        if (!declared.isEmpty()) {
            reply.with("todayResult", dataItem(gameTime(declared.get(0).gt_id), declared.get(0)));
        }
        reply.with("home_text", seed.texts.get("home_text")).with("home_text_click", seed.texts.get("home_text_click"));
        reply.with("news_label", seed.texts.get("news_label")).with("news_text", seed.texts.get("news_text"));
        return reply.with("news_text_click", seed.texts.get("news_text_click"));
    }

    private Reply results() {
        List<Map<String, String>> data = new ArrayList<>();
        for (Result result : declared()) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("result_id", result.gt_id + "-" + result.days_ago);
            item.put("result_game_name", gameTime(result.gt_id).gt_title);
            item.put("result_date", LocalDate.now().minusDays(result.days_ago).format(DATE));
            item.put("result_number", result.result_number);
            data.add(item);
        }
        return reply("1", "No results declared yet.").with("data", data);
    }

    private Reply banners(User user, String host) {
        JsonArray data = seed.banners.deepCopy();
        for (JsonElement banner : data) {
            JsonObject object = banner.getAsJsonObject();
            object.addProperty("banner_image", "http://" + host + "/" + object.get("banner_image").getAsString());
        }
        return reply("1", "").with("dashboard_status", user.dashboard_status).with("data", data);
    }

    // ---- bids

    private Reply addBetting(User user, JsonObject d) {
        JsonObject game = null;
        for (JsonElement element : seed.games) {
            if (element.getAsJsonObject().get("game_id").getAsString().equals(str(d, "game_id"))) {
                game = element.getAsJsonObject();
            }
        }
        GameTime gameTime = gameTime(str(d, "game_time_id"));
        if (game == null || gameTime == null) {
            return reply("0", "Please select a game.");
        }
        if (isClosed(gameTime)) {
            return reply("0", gameTime.gt_title + " is closed for today.");
        }
        JsonArray details = d.has("game_details") ? d.getAsJsonArray("game_details") : new JsonArray();
        double total = 0;
        for (JsonElement detail : details) {
            total += Double.parseDouble(str(detail.getAsJsonObject(), "amount"));
        }
        if (details.size() == 0 || total <= 0) {
            return reply("0", "Please enter an amount to bid.");
        }
        if (total > balance(user)) {
            return reply("0", "You don't have sufficient balance to bid.");
        }
        Bid bid = new Bid();
        bid.user_id = user.user_id;
        bid.game_name = gameTime.gt_title;
        bid.game_type = game.get("game_title").getAsString();
        bid.bid_date = LocalDateTime.now().format(DATE_TIME);
        bid.total_amount = money(total);
        bid.bid_details = details;
        bids.add(bid);
        book(user, total, false, "Bid on " + bid.game_name + " (" + bid.game_type + ")");
        return reply("1", "Your bid has been placed.");
    }

    private Reply bidHistory(User user) {
        List<Bid> mine = new ArrayList<>();
        for (Bid bid : bids) {
            if (bid.user_id.equals(user.user_id)) {
                mine.add(0, bid);
            }
        }
        return reply("1", "You have not placed any bids yet.").with("bidhistory_text", seed.texts.get("bidhistory_text"))
                .with("data", mine);
    }

    // ---- withdrawals

    private Reply withdrawRequest(User user, JsonObject d) {
        double amount;
        try {
            amount = Double.parseDouble(str(d, "withdraw_amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return reply("0", "Please enter a valid amount.");
        }
        if (amount > balance(user)) {
            return reply("0", "The amount is more than your wallet balance.");
        }
        Withdraw withdraw = new Withdraw();
        withdraw.user_id = user.user_id;
        withdraw.withdraw_id = String.valueOf(nextId++);
        withdraw.withdraw_amount = money(amount);
        withdraw.withdraw_type = str(d, "withdraw_type");
        withdraw.withdraw_mobile = str(d, "withdraw_mobile");
        withdraw.withdraw_desc = str(d, "withdraw_desc");
        withdraw.withdraw_status = "0";
        withdraw.withdraw_request_at = LocalDateTime.now().format(DATE_TIME);
        withdraw.completed_at = "";
        withdraw.cancelled_at = "";
        withdraw.cancelled_reason = "";
        seed.withdraws.add(withdraw);
        book(user, amount, false, "Withdraw request");
        return reply("1", "Your withdraw request has been sent.");
    }

    private Reply withdrawHistory(User user) {
        List<Withdraw> mine = new ArrayList<>();
        for (Withdraw withdraw : seed.withdraws) {
            if (withdraw.user_id.equals(user.user_id)) {
                mine.add(withdraw);
            }
        }
        Collections.reverse(mine);
        return reply("1", "No withdraw requests yet.").with("data", mine);
    }
}
