/*
 * Stand-in for the app's API server (ApiRequests.appUrl), used by the tests and the local start; it is not the real
 * service. A JDK HttpServer on 127.0.0.1 that speaks the app's own protocol: the form field "param" holds the request
 * JSON, encrypted with the fixed AES key, the user's session key or this server's RSA key (served at
 * Accounting/getRsaPulibcKey); "token" names the session; "sign" is checked as the app computes it; the answer is the
 * envelope {resCode, resMsg, result} with result AES-encrypted, Base64 on the Volley path and plain JSON on the four
 * raw HttpClient posts. All state is in memory, with a small seed of its own (banks, plans, debts, news, ads, areas).
 */
package com.lanlatia.ddgapk.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * All mutable state below lives in static fields guarded by the class lock. The seed methods are
 * static synchronized, and serve enters synchronized (ApiStubServer.class) before any page or API
 * handler runs, so handlers and seeding never interleave.
 */
public final class ApiStubServer {
    static final String K = "YOUR_AES_KEY";
    /**
     * The one IV used by every AES call in both directions. In CBC mode a different IV would
     * garble the first 16-byte block of each decrypted request, so its JSON would no longer parse.
     */
    static final byte[] IV = "abc2030405060708".getBytes(UTF_8);
    /**
     * DEBT_FEE_RATE and BALANCE_RATE are percentages, divided by 100 and by 36500 where used.
     * CASH_FEE is yuan per withdrawal, GOLD_PRICE is yuan per gram, and GOLD_RATE is only
     * reported. For example, a debt of 10000 with no discount pays a fee of 10000 × 0.5 / 100 =
     * 50.
     */
    static final double DEBT_FEE_RATE = 0.5, BALANCE_RATE = 4.2, CASH_FEE = 2, GOLD_PRICE = 275.5, GOLD_RATE = 3.5;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Source of the six-digit SMS codes.
     */
    static final SecureRandom RND = new SecureRandom();
    /**
     * Generated once per class load, at 2048 bits, in the static block. Its public half is what
     * Accounting/getRsaPulibcKey serves, so after a restart a client must fetch it again before R
     * calls can be decrypted.
     */
    static final KeyPair RSA;
    /**
     * Null until start() runs; start() checks it so the server is only created once.
     */
    static HttpServer server;
    /**
     * Prefix of every absolute URL in answers (images, share links, verUrl). It holds no port
     * until start() replaces it with the bound one.
     */
    static String base = "http://127.0.0.1/";

    // path, mode (K fixed key, T fixed key + session token, D session key, R RSA), sign inputs (@K key, @uid, @dk,
    // @T token, =x literal, else a request field)
    static final Map<String, String[]> API = new LinkedHashMap<>();
    /**
     * These four paths answer with the envelope as plain JSON text; every other API path sends the
     * envelope Base64-encoded. In both cases a non-null result is still AES-encrypted.
     */
    static final Set<String> RAW = Set.of("User/userRegister", "Plan/planTender", "Debt/DebtTender", "SendMsg/regSendMsg");
    static {
        // Each line is "path mode sign-input...", split on single spaces. "Plan/getPlanInfo K
        // planId @K" maps to {"K", "planId", "@K"}, so its sign must be md5(planId + K). The order
        // of the inputs is the order in which they are concatenated.
        for (String l : """
                Accounting/getRsaPulibcKey K @K
                Accounting/getVersion K @K
                Accounting/getProvinceList K @K
                Accounting/getCityList K @K
                Bank/getLlBankBranchList K @K
                index/advertisingOperation K @K
                Plan/getPlanList K @K
                Plan/getQyPlanList K @K
                Debt/getDebtList K @K
                Plan/getPlanInfo K planId @K
                Debt/getDebtInfo K id @K
                Information/infoList K category @K
                SendMsg/regSendMsg K mobile type @K
                User/resetPwd R mobile pwd code @K
                User/userLogin R userName pwd registerType dynamicKey
                Quicklogin/login R openid dynamicKey
                User/userRegister R m p code dynamicKey
                Plan/planTender T @uid money planId payPwd @dk
                Debt/DebtTender T @uid id payPwd @dk
                User/getUserInfo D @uid @dk
                User/getUserAssets D @uid @dk
                Balance/getBalance D @uid @dk
                Bank/getBankList D @uid @dk
                LlFinance/getUserBankCardList D @uid @dk
                Plan/userPlanLogList D @uid @dk
                Accounting/getZhangwuList D @uid @dk
                Accounting/getRechargeList D @uid @dk
                Accounting/getCashList D @uid @dk
                Debt/getDebtTransferableList D @uid @dk
                Debt/getDebtTransferingList D @uid @dk
                Debt/getDebtAlreadySoldList D @uid @dk
                Debt/getDebtPurchasesList D @uid @dk
                User/referee D @uid @dk
                User/setUserPayPwd D @uid payPwd @dk
                Balance/enableBalanceInterest D @uid payPwd @dk
                User/editUserPwd D @uid oldPwd newPwd @dk
                User/editUserPayPwd D @uid oldPayPwd newPayPwd @dk
                Finance/createLlRechargeOrder D @uid money @dk
                Finance/usercash D @uid money payPwd bankcardId @dk
                Bank/updateBank D @uid bankname cardnumber @dk
                Debt/debtApply D @uid discount tid payPwd @dk
                Debt/debtCanceledTransfer D @uid id payPwd @dk
                Guestbook/write D @T message @dk
                Quicklogin/binding D typeAppid openid @dk
                Gold/tradeRecord D @T type
                Gold/holdFixedList D =2 @T
                """.split("\n")) {
            String[] t = l.trim().split(" ");
            API.put(t[0], Arrays.copyOfRange(t, 1, t.length));
        }
    }

    // ---- state ----
    record Bank(String code, String abbr, String name) {}
    record Session(String uid, String dk) {}
    /**
     * money is signed, negative when money leaves the balance, and total is the balance right
     * after this entry. The balance itself is only ever the sum of the money values.
     */
    record Entry(int type, String content, double money, long time, double total) {} // type: the statement tab's status (1 recharge, 3 withdrawal, 4 investment, 5 returns, 7 transfer)
    /**
     * id is 1-based and equals the item's position in news plus one; adNews and the ad handler
     * rely on this through news.get(id - 1).
     */
    record News(int id, String cat, String title, long time, String body) {}
    /**
     * uid is the decimal form of seq. payPwd stays null until set, which makes isPay 2 and every
     * payCheck fail. An empty realName means not certified and blocks tenders. fails counts
     * consecutive wrong passwords and locks login at 5. The ledger alone determines the balance.
     */
    static final class User {
        String uid, mobile, pwd, payPwd, realName = "", idcard = "", referrer = "";
        long reg = now();
        boolean balanceOn;
        int fails;
        final List<Entry> ledger = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
    }
    /**
     * A card exists only after a paid recharge notice. province, city, branch and line stay empty
     * until Bank/updateBank, and a withdrawal needs city to be set.
     */
    static final class Card { int id; Bank bank; String number, noagree, province = "", city = "", branch = "", line = ""; }
    /**
     * months is the term, shown as months × 30 days for qy plans. yield and reward are annual
     * percentages that rate() adds together. start is in epoch seconds, and a future start makes
     * the plan a trailer. invested only changes through Plan/planTender.
     */
    static final class Plan { int id, months; String title, mode; double yield, reward, total, invested; long start; boolean qy; }
    /**
     * bought marks a holding acquired by buying a debt. Such holdings still earn and can be
     * relisted, but they are left out of invested(), the plan's investment records and
     * userPlanLogList.
     */
    static final class Holding { int id; String uid; Plan plan; double money; long time; int state; boolean bought; } // 0 held, 1 on sale, 2 sold
    /**
     * transAmt and fee are fixed by applyDebt when the debt is listed. State changes here are
     * mirrored on h.state: 1 on sale, 2 sold, back to 0 on cancel.
     */
    static final class Debt { int id; Holding h; String buyer = ""; double discount, transAmt, fee; int state = 1; long created = now(), bought; } // 1 on sale, 2 sold, 3 cancelled
    /**
     * paid turns true only once, on the first SUCCESS notice for this order, and the ledger is
     * credited only then.
     */
    static final class Order { String no, uid; Bank bank; String number; double money; long time = now(); boolean paid; }
    /**
     * The money leaves the ledger when the withdrawal is requested; status only moves to 2 through
     * payOutCash.
     */
    static final class Cash { String uid; Card card; double money; long time = now(); int status; } // 0 pending, 2 paid out
    static final class Gold { int id, type, days; String uid; double grams; long time; } // type 0 buy, 1 sell; days > 0: a fixed-term deposit

    /**
     * Keyed by uid in creation order. byMobile scans it, so the first user with a given mobile
     * wins.
     */
    static final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Maps token to session. Entries are never removed, so every login adds a token and earlier
     * tokens keep working.
     */
    static final Map<String, Session> sessions = new HashMap<>();
    /**
     * smsCodes holds the last code per mobile: a new request overwrites it and a correct use
     * removes it. binds maps "type/openid" to a uid.
     */
    static final Map<String, String> smsCodes = new HashMap<>(), binds = new HashMap<>();
    static final List<Bank> banks = new ArrayList<>();
    static final Map<String, List<String>> areas = new LinkedHashMap<>();
    static final List<Plan> plans = new ArrayList<>();
    static final List<Holding> holdings = new ArrayList<>();
    static final List<Debt> debts = new ArrayList<>();
    static final List<Order> orders = new ArrayList<>();
    static final List<Cash> cashes = new ArrayList<>();
    static final List<Gold> golds = new ArrayList<>();
    static final List<String> feedback = new ArrayList<>();
    static final List<News> news = new ArrayList<>();
    /**
     * News ids shown as ads, in this order; each must be between 1 and news.size().
     */
    static final int[] adNews = {5, 2, 6};
    /**
     * Maps FAQ id to {question, answer}. These keys are the only ids htmlFaqInfo finds, and the
     * FAQ page links them in insertion order.
     */
    static final Map<Integer, String[]> faq = new LinkedHashMap<>();
    static String verName = "1.0";
    /**
     * seq is one counter for uids and for all holding, debt, card, gold and order ids, so no two
     * objects of any kind share a number. The first user created gets 10001.
     */
    static int verUpdate = 1, seq = 10000;
    /**
     * Epoch seconds, like every time in this class; publishVersion updates all three version
     * fields together.
     */
    static long verTime = now();

    static {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            RSA = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Each entry is "code abbr name"; bank() matches a request against any of the three.
        for (String b : "01020000 ICBC 工商银行,01030000 ABC 农业银行,01040000 BOC 中国银行,01050000 CCB 建设银行,03010000 BOCOM 交通银行,03080000 CMB 招商银行,03020000 CITIC 中信银行,03030000 CEB 光大银行".split(",")) {
            String[] t = b.split(" ");
            banks.add(new Bank(t[0], t[1], t[2]));
        }
        // Each entry is "province:city city ...". The flattened city order also numbers the branch
        // line numbers in Bank/getLlBankBranchList.
        for (String a : "北京市:北京市,上海市:上海市,广东省:广州市 深圳市,浙江省:杭州市 宁波市,江苏省:南京市 苏州市".split(","))
            areas.put(a.split(":")[0], List.of(a.split(":")[1].split(" ")));
        // Arguments are title, yield %, reward %, months, total, invested, start offset in days,
        // qy and repayment mode. This first plan started two days ago and is 35.00% funded; the
        // fourth starts tomorrow, so it is listed as a trailer. Ids come out as 1001–1004 and
        // 2001–2002 in call order.
        plan("新手专享 第1期", 10, 1, 3, 100000, 35000, -2, false, "按月付息，到期还本");
        plan("稳盈计划 第8期", 12, 0.5, 6, 500000, 500000, -10, false, "按月付息，到期还本");
        plan("安心计划 第3期", 11, 0, 12, 200000, 80000, -1, false, "到期还本付息");
        plan("稳盈计划 第9期", 12.5, 0, 6, 300000, 0, 1, false, "按月付息，到期还本");
        plan("散金计划 A期", 9, 0, 1, 50000, 12000, -1, true, "到期还本付息");
        plan("散金计划 B期", 9.5, 0, 3, 80000, 80000, -5, true, "到期还本付息");
        // The platform's own seller, which holds the seeded debts. Its password is a random UUID,
        // and its mobile is already taken for registration.
        User s = newUser("13800000000", UUID.randomUUID().toString());
        s.realName = "平台自营";
        // Three holdings in plans.get(1), at 12% + 0.5%, each listed as a debt at once.
        for (double m : new double[] {20000, 10000, 5000}) {
            Holding h = hold(s.uid, plans.get(1), m, false);
            // This must come before applyDebt, which computes earnings from h.time, so the 40 days
            // count.
            h.time = now() - 40 * 86400L;
            // For the 5000 holding, earnings are 5000 × 12.5 / 36500 × 40 = 68.49, transAmt is
            // 5000 + 68.49 − 50 = 5018.49, and fee is (5000 − 50) × 0.5 / 100 = 24.75.
            applyDebt(h, m == 5000 ? 50 : 0);
        }
        String[][] n = {{"CompanyDynamic", "平台上线一周年，累计成交突破十亿元"}, {"CompanyDynamic", "稳盈计划第9期即将开售"},
                {"IndustryNews", "网络借贷信息中介机构业务活动管理办法解读"}, {"IndustryNews", "一季度网贷行业成交数据出炉"},
                {"def", "新用户注册即享新手专享计划"}, {"def", "邀请好友投资，共享推荐奖励"}};
        // Times run from 6 days ago for the first item to 1 day ago for the last, so reversed()
        // lists the last item first; ids become 1 to 6 in this order.
        for (int i = 0; i < n.length; i++)
            news.add(new News(i + 1, n[i][0], n[i][1], now() - (n.length - i) * 86400L, n[i][1] + "。详情请关注平台公告。"));
        // These answers embed BALANCE_RATE and CASH_FEE as they are when the class loads.
        faq.put(66, new String[] {"如何注册？", "在注册页面输入手机号，获取短信验证码并设置登录密码即可完成注册。"});
        faq.put(67, new String[] {"如何充值？", "首次充值需绑定本人银行卡并完成实名认证，之后可直接使用已绑定的银行卡充值。"});
        faq.put(68, new String[] {"什么是零钱生息？", "开通后账户可用余额每日计息，当前年化利率" + BALANCE_RATE + "%，每月20号发放收益。"});
        faq.put(69, new String[] {"如何提现？", "完善银行卡开户行信息后即可申请提现，每笔手续费" + m(CASH_FEE) + "元。"});
    }

    // ---- public entry points for tests and the start ----

    /** Starts the stand-in once (later calls return the same address), sets api.base.url and returns it. */
    public static synchronized String start() {
        // This guard makes start idempotent, and the method is synchronized so two callers cannot
        // create two servers.
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", ApiStubServer::serve);
                // Daemon handler threads never keep the JVM alive after the tests end.
                server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-stub"); t.setDaemon(true); return t; }));
                Thread starter = new Thread(server::start); // the dispatcher thread inherits daemon from its creator
                starter.setDaemon(true);
                starter.start();
                // server.start() only launches the dispatcher, so join returns as soon as it is
                // running.
                starter.join();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // Rebuilt with the bound port, so every URL in later answers points at this server.
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        // Set on every call, even when the server was already running.
        System.setProperty("api.base.url", base);
        return base;
    }

    /** The SMS code last issued for this phone (what the user would read from the message), or null. */
    public static synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** Adds a registered user (payPwd and realName may be null); money is booked as a recharge. Returns the uid. */
    public static synchronized String seedUser(String mobile, String pwd, String payPwd, String realName, double money) {
        // There is no duplicate-mobile check here, unlike User/userRegister; a second user with
        // the same mobile is never found by byMobile.
        User u = newUser(mobile, pwd);
        u.payPwd = payPwd;
        u.realName = realName == null ? "" : realName;
        // A balance only exists as ledger entries, so starting money must be booked; zero or less
        // books nothing.
        if (money > 0) book(u, 1, "充值", money);
        return u.uid;
    }

    /** Books an investment of money in 稳盈计划 第8期 (full) for this user, made daysAgo days ago. Returns its id. */
    public static synchronized int seedInvestment(String uid, double money, int daysAgo) {
        // The holding is created without raising the plan's invested total and without a balance
        // check; the ledger simply drops by money.
        Holding h = hold(uid, plans.get(1), money, false);
        // Backdating before any read makes earnings, heldDays and nextRepay reflect daysAgo days.
        h.time = now() - daysAgo * 86400L;
        book(users.get(uid), 4, "投资 " + h.plan.title, -money);
        return h.id;
    }

    /** An old debt of sellerUid's (money invested 40 days ago in the first plan; last in the market) sold to buyerUid, or on sale if null. */
    public static synchronized void seedDebtSale(String sellerUid, String buyerUid, double money) {
        Holding h = hold(sellerUid, plans.get(0), money, false);
        h.time = now() - 40 * 86400L;
        applyDebt(h, 0);
        // Listings are shown newest first via reversed(), so moving the new debt to index 0 puts
        // it at the end of Debt/getDebtList.
        Debt d = debts.remove(debts.size() - 1);
        debts.add(0, d);
        if (buyerUid == null) return;
        // Unlike Debt/DebtTender, no ledger entries are booked for either side, and the buyer's
        // new holding starts earning from now.
        d.state = 2; d.buyer = buyerUid; d.bought = now(); h.state = 2;
        hold(buyerUid, h.plan, money, true);
    }

    /**
     * A gold trade of uid's at GOLD_PRICE, made daysAgo days ago: a current-account buy (type 0) or sell (type 1) when days
     * is 0, else a fixed-term deposit of days days, held until it ends. Returns its id.
     */
    public static synchronized int seedGoldTrade(String uid, int type, double grams, int days, int daysAgo) {
        Gold g = new Gold();
        // Gold trades have no ledger effect. With days 30 and daysAgo 10 the deposit ends in 20
        // days, so holdFixedList reports status 1 and length 20.
        g.id = ++seq; g.uid = uid; g.type = type; g.grams = grams; g.days = days; g.time = now() - daysAgo * 86400L;
        golds.add(g);
        return g.id;
    }

    /** Pays out uid's oldest pending withdrawal, as the platform's back office does (not the app). */
    public static synchronized void payOutCash(String uid) {
        // Oldest means first in insertion order. The money already left the ledger at request
        // time, so only the status changes, which adds the amount to withdrawTotal.
        cashes.stream().filter(c -> c.uid.equals(uid) && c.status == 0).findFirst().ifPresent(c -> c.status = 2);
    }

    /** Records the user refereeUid as referred by uid (as registering with uid's mobile as referee does). */
    public static synchronized void seedReferee(String uid, String refereeUid) { users.get(refereeUid).referrer = uid; }

    /** The number of the last recharge order created, for a test playing the payment service (LlFinance/callBackPay). */
    public static synchronized String lastOrderNo() { return orders.isEmpty() ? null : orders.get(orders.size() - 1).no; }

    /** Publishes a new app version for Accounting/getVersion (isUpdate 2 = forced). */
    public static synchronized void publishVersion(String version, int isUpdate) { verName = version; verUpdate = isUpdate; verTime = now(); }

    /** Feedback received through Guestbook/write, as "mobile|contact|message". */
    public static synchronized List<String> feedback() { return new ArrayList<>(feedback); }

    // ---- HTTP ----

    static void serve(HttpExchange x) {
        try {
            // This is the decoded path; query and form values are decoded in form().
            String path = x.getRequestURI().getPath(), body = new String(x.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> f = new HashMap<>();
            // Query fields are read first and body fields second, so a body field overrides a
            // query field of the same name.
            form(x.getRequestURI().getRawQuery(), f);
            // The payment notice's body is JSON rather than a form, and payNotice reads it raw.
            if (!path.endsWith("callBackPay")) form(body, f);
            // "/app/User/userLogin" and "/User/userLogin" both give "User/userLogin".
            String p = path.startsWith("/app/") ? path.substring(5) : path.substring(1), type = "text/html; charset=utf-8";
            byte[] out;
            // Any /img/ path gets a generated image, so every ad, news and bank logo URL resolves.
            if (path.startsWith("/img/")) {
                out = png(path);
                type = "image/png";
            } else if (path.startsWith("/download/")) {
                out = new byte[22]; // an empty zip archive stands for the update APK
                // These four bytes start a ZIP end-of-central-directory record; the zeros after
                // them mean zero entries.
                out[0] = 'P'; out[1] = 'K'; out[2] = 5; out[3] = 6;
                type = "application/vnd.android.package-archive";
            } else synchronized (ApiStubServer.class) {
                // Pages are matched on the lower-cased path, so WebView URLs such as
                // Information/htmlFaqInfo match in any case, while API paths below are matched
                // exactly.
                String html = page(p.toLowerCase(Locale.ROOT), f);
                // A page takes precedence over the API. callBackPay goes to payNotice with the raw
                // body, and everything else goes through the table in API.
                Map<String, Object> e = html != null ? null : p.equals("LlFinance/callBackPay") ? payNotice(body) : api(p, f);
                // Neither a page nor an API path matched, so the answer is 404 with no body.
                if (html == null && e == null) {
                    x.sendResponseHeaders(404, -1);
                    return;
                }
                String json = GSON.toJson(e);
                // callBackPay answers with the payment service's own {ret_code, ret_msg} map, sent
                // as plain JSON like the RAW paths.
                boolean plain = RAW.contains(p) || p.equals("LlFinance/callBackPay");
                out = (html != null ? html : plain ? json : Base64.getEncoder().encodeToString(json.getBytes(UTF_8))).getBytes(UTF_8);
                if (html == null) type = plain ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
            }
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(200, out.length);
            x.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
            try { x.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            // Closing in finally frees the exchange on every path, including the early 404 return.
            x.close();
        }
    }

    /**
     * Pairs without '=', or with an empty name, are dropped, and a later pair overwrites an
     * earlier one: for "a=1&b&=x" only a is kept. URLDecoder turns '+' into a space, which
     * unbase64 undoes.
     */
    static void form(String s, Map<String, String> f) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    // ---- API ----

    static Map<String, Object> api(String p, Map<String, String> f) {
        String[] spec = API.get(p);
        // null here becomes a 404 in serve, since no page matched either.
        if (spec == null) return null;
        String mode = spec[0], token = f.get("token");
        Session s = sessions.get(token);
        // Only D and T rows need a live token. K and R rows ignore it, so u is null in their
        // handlers.
        if ((mode.equals("D") || mode.equals("T")) && s == null) return env(499, "登录已失效，请重新登录", null);
        JsonObject r;
        try {
            String param = f.get("param");
            // The key depends on the mode: the server's RSA private key for R, the session's dk
            // for D, and K for K and T. A missing param, a wrong key, bad padding or JSON that is
            // not an object all end as 999.
            r = JsonParser.parseString(mode.equals("R") ? rsaDecrypt(param) : aes(false, mode.equals("D") ? s.dk() : K, param)).getAsJsonObject();
        } catch (Exception e) {
            return env(999, "请求参数有误", null);
        }
        // The expected signature is the MD5 of the row's inputs concatenated with no separator.
        // For User/getUserInfo it is md5(uid + dk), and an absent request field contributes the
        // text "null" through v().
        StringBuilder in = new StringBuilder();
        for (String t : Arrays.copyOfRange(spec, 1, spec.length))
            in.append(switch (t) {
                case "@K" -> K;
                case "@uid" -> s.uid();
                case "@dk" -> s.dk();
                case "@T" -> token;
                default -> t.startsWith("=") ? t.substring(1) : v(r, t);
            });
        // A wrong signature answers code 0, the same code err() uses.
        if (!md5(in.toString()).equals(v(r, "sign"))) return env(0, "签名错误", null);
        User u = s == null ? null : users.get(s.uid());
        // R calls answer with the request's own dynamicKey, which login then stores as the session
        // key. D calls answer with the session key, and K and T calls with K.
        String key = mode.equals("R") ? v(r, "dynamicKey") : mode.equals("D") ? s.dk() : K;
        return call(p, r, u, key);
    }

    static Map<String, Object> call(String p, JsonObject r, User u, String key) {
        switch (p) {
            case "Accounting/getRsaPulibcKey": {
                // The PEM is wrapped at 64 characters. ok() receives a String, so the result
                // decrypts to Base64 text that in turn decodes to {"publicKey": pem}.
                String b = Base64.getMimeEncoder(64, "\n".getBytes(UTF_8)).encodeToString(RSA.getPublic().getEncoded());
                String pem = "-----BEGIN PUBLIC KEY-----\n" + b + "\n-----END PUBLIC KEY-----";
                return ok(key, Base64.getEncoder().encodeToString(GSON.toJson(map("publicKey", pem)).getBytes(UTF_8)));
            }
            case "Accounting/getVersion":
                // verUrl points at /download/, which serves an empty archive; verPlatform echoes
                // the request's value, or 1 if it is absent.
                return ok(key, map("version", verName, "verUrl", base + "download/ddgapk-" + verName + ".apk", "verInfo", "版本" + verName + "：优化使用体验，修复已知问题。",
                        "isUpdate", verUpdate, "verPlatform", r.has("verPlatform") ? r.get("verPlatform").getAsInt() : 1, "verTime", verTime));
            case "Accounting/getProvinceList":
                return ok(key, map("province", areas.keySet()));
            case "Accounting/getCityList": {
                List<String> c = areas.get(v(r, "province"));
                // An unknown province gives err.
                return c == null ? err("未知的省份") : ok(key, map("city", c, "provinc", v(r, "province")));
            }
            case "Bank/getLlBankBranchList": {
                // shortname may be a bank's code, abbreviation or name, and the city must belong
                // to the given province.
                Bank b = bank(v(r, "shortname"));
                List<String> c = areas.get(v(r, "province"));
                if (b == null || c == null || !c.contains(v(r, "city"))) return err("未找到对应的支行");
                List<Object> list = new ArrayList<>();
                // This is the city's position among all seeded cities in area order: 北京市 0, 上海市 1,
                // 广州市 2, 深圳市 3, and so on.
                int ci = areas.values().stream().flatMap(List::stream).toList().indexOf(v(r, "city"));
                String[] names = {"分行营业部", "人民路支行", "高新区支行", "中山路支行"};
                for (int i = 0; i < names.length; i++) {
                    // line_number is the first 3 digits of the bank code, then a 3-digit city
                    // number, then a 6-digit branch number. For ICBC (01020000) in 深圳市, the second
                    // branch gets "010" + "004" + "000002" = 010004000002.
                    String name = b.name() + v(r, "city") + names[i], line = b.code().substring(0, 3) + String.format("%03d%06d", ci + 1, i + 1);
                    // Without kwd, the empty string matches every name. The has() check is needed
                    // because v() would return "null".
                    if (name.contains(r.has("kwd") ? v(r, "kwd") : "")) list.add(map("subbranch", name, "shortname", b.name(), "code", b.code(), "line_number", line));
                }
                return list.isEmpty() ? env(404, "暂无数据", null) : ok(key, map("bankBranch", list, "city", v(r, "city"), "provinc", v(r, "province"), "line_number", ""));
            }
            case "index/advertisingOperation": {
                List<Object> ads = new ArrayList<>();
                // Each ad links to the news item whose id it names and takes that item's title.
                for (int id : adNews) ads.add(map("imageurl", base + "img/ad" + id + ".png", "title", news.get(id - 1).title(), "url", base + "app/Information/infoShare?id=" + id));
                return ok(key, ads);
            }
            case "Plan/getPlanList":
            case "Plan/getQyPlanList": {
                boolean qy = p.contains("Qy");
                List<Object> open = new ArrayList<>(), trailer = new ArrayList<>();
                // Plans whose start is still ahead go to the trailer list; the rest are paged.
                for (Plan pl : plans) if (pl.qy == qy) (pl.start > now() ? trailer : open).add(planItem(pl));
                // Trailers are only sent for ordinary plans and only on page 1, where an absent
                // page counts as 1; qy answers have no list2 at all.
                List<Object> list = page(open, r), list2 = qy || intOr(r, "page", 1) > 1 ? List.of() : trailer;
                if (list.isEmpty() && list2.isEmpty()) return env(404, "暂无数据", null);
                return ok(key, qy ? map("list", list) : map("list", list, "list2", list2));
            }
            case "Plan/getPlanInfo": {
                Plan pl = plan(v(r, "planId"));
                return pl == null ? err("该计划不存在") : ok(key, planInfo(pl));
            }
            case "Debt/getDebtList": {
                List<Object> list = new ArrayList<>();
                // Newest listing first. Cancelled debts are hidden, but sold ones stay with
                // debtState 2.
                for (Debt d : reversed(debts)) if (d.state != 3) list.add(debtItem(d));
                return list(key, page(list, r));
            }
            case "Debt/getDebtInfo": {
                Debt d = debt(v(r, "id"));
                // The debt is found in any state, including cancelled.
                return d == null ? err("该债权不存在") : ok(key, debtInfo(d));
            }
            case "Information/infoList": {
                List<Object> list = new ArrayList<>();
                // The category must match exactly, and items are listed newest first. The page is
                // sent as a bare array rather than wrapped by list().
                for (News n : reversed(news)) if (n.cat().equals(v(r, "category")))
                    list.add(map("id", "" + n.id(), "title", n.title(), "path", base + "img/news" + n.id() + ".png", "url", base + "app/Information/infoShare?id=" + n.id(), "time", n.time()));
                List<Object> pg = page(list, r);
                return pg.isEmpty() ? env(404, "暂无数据", null) : ok(key, pg);
            }
            case "SendMsg/regSendMsg": {
                String mobile = v(r, "mobile"), type = v(r, "type");
                // The mobile must be 11 digits starting with 1.
                if (!mobile.matches("1\\d{10}")) return err("手机号码格式不正确");
                // Type ZC requires an unregistered number; any other type requires a registered
                // one.
                if (type.equals("ZC") && byMobile(mobile) != null) return err("该手机号已注册");
                if (!type.equals("ZC") && byMobile(mobile) == null) return err("该手机号尚未注册");
                // Six digits, zero-padded, so 42 becomes "000042", replacing any earlier code for
                // the mobile. Nothing is sent; tests read the code through lastSmsCode.
                smsCodes.put(mobile, String.format("%06d", RND.nextInt(1000000)));
                // ok(null, null) gives an envelope with no result field.
                return ok(null, null);
            }
            case "User/userRegister": {
                String m = v(r, "m");
                if (byMobile(m) != null) return err("该手机号已注册");
                // A correct code is consumed here, before the password check below, so a retry
                // after "密码不能为空" needs a new code.
                if (!codeOk(m, v(r, "code"))) return err("验证码错误或已失效");
                // v() returns "null" for an absent or JSON-null p, hence the second test.
                if (v(r, "p").isEmpty() || v(r, "p").equals("null")) return err("密码不能为空");
                User n = newUser(m, v(r, "p"));
                // rf names the referrer by mobile; an unknown or absent rf is ignored.
                User ref = byMobile(v(r, "rf"));
                if (ref != null) n.referrer = ref.uid;
                // Registration logs the user in at once. key is the request's dynamicKey, which
                // becomes the session key.
                Map<String, Object> bean = login(n, key);
                return ok(key, map("uid", n.uid, "token", bean.get("token")));
            }
            case "User/userLogin": {
                User n = byMobile(v(r, "userName"));
                if (n == null) return err("该手机号尚未注册");
                // After five wrong passwords, login is refused even with the right one until
                // User/resetPwd clears fails.
                if (n.fails >= 5) return env(301, "密码错误次数过多，账户已锁定，请找回密码", null);
                // fails is raised before the message is built: the first wrong password reports 4
                // tries left, the fifth reports 0.
                if (!n.pwd.equals(v(r, "pwd"))) return env(402, "密码错误，还可尝试" + (5 - ++n.fails) + "次", null);
                n.fails = 0;
                return ok(key, login(n, key));
            }
            case "Quicklogin/login": {
                // type is not part of this row's signature. An absent binding gives
                // users.get(null), which is null.
                User n = users.get(binds.get(v(r, "type") + "/" + v(r, "openid")));
                return n == null ? err("该账号尚未绑定") : ok(key, login(n, key));
            }
            case "Quicklogin/binding":
                // Overwrites any earlier binding of the same account to another user.
                binds.put(v(r, "type") + "/" + v(r, "openid"), u.uid);
                return ok(null, null);
            case "User/resetPwd": {
                User n = byMobile(v(r, "mobile"));
                if (n == null) return err("该手机号尚未注册");
                // The code is checked against the stored mobile of the user found.
                if (!codeOk(n.mobile, v(r, "code"))) return err("验证码错误或已失效");
                n.pwd = v(r, "pwd");
                // Also lifts the five-failure lock.
                n.fails = 0;
                return ok(null, null);
            }
            case "User/getUserInfo":
                // isPay is 2 without a pay password and 1 otherwise. certification is 1 once
                // realName is set, by seedUser or by a payment notice carrying acct_name.
                return ok(key, map("realName", u.realName, "mobile", u.mobile, "userName", u.mobile, "idcard", u.idcard, "email", "", "refereeid", u.referrer,
                        "status", 1, "isPay", u.payPwd == null ? 2 : 1, "reg_time", "" + u.reg, "certification", u.realName.isEmpty() ? 0 : 1, "is_balance", u.balanceOn ? "1" : "0"));
            case "User/getUserAssets": {
                // my is the ledger balance, which already excludes pending withdrawals, so
                // totalMoney adds frozen back. Take a recharge of 10000, a 3000 holding at 12.5%
                // for 6 months and a pending withdrawal of 1000. That gives myMoney 6000,
                // investMoney 3000 and totalMoney 10000, with daiShouLiXi 3000 × 12.5 / 1200 × 6 =
                // 187.50.
                double my = balance(u), invest = 0, interest = 0, frozen = 0, cz = 0, cash = 0, income = 0, day = 0;
                // Holdings on sale (state 1) and bought holdings still count; sold ones (state 2)
                // do not.
                for (Holding h : holdings) if (h.uid.equals(u.uid) && h.state < 2) { invest += h.money; interest += expected(h); }
                for (Cash c : cashes) if (c.uid.equals(u.uid)) { cash += c.money; if (c.status == 0) frozen += c.money; }
                for (Entry e : u.ledger) {
                    if (e.type() == 1) cz += e.money();
                    // Entries from the last 24 hours count as the day's income.
                    if (e.type() == 5) { income += e.money(); if (e.time() > now() - 86400) day += e.money(); }
                }
                // The gold totals are always reported as zero here, whatever golds holds.
                return ok(key, map("totalMoney", m(my + invest + frozen), "myMoney", m(my), "incomeMoney", m(income), "dayMoney", m(day), "czMoney", m(cz),
                        "cashMoney", m(cash), "daiShouLiXi", m(interest), "balance", m(my), "investMoney", m(invest), "withdrawMoney", m(frozen),
                        "estimateMoney", m(interest), "score", m(bonus(u)), "userGoldWeightTotal", "0", "goldValue", "0.00"));
            }
            case "User/setUserPayPwd":
                // Replaces any existing pay password without asking for the old one; only
                // emptiness is checked.
                if (v(r, "payPwd").isEmpty()) return err("交易密码不能为空");
                u.payPwd = v(r, "payPwd");
                return ok(null, null);
            case "User/editUserPwd":
                if (!u.pwd.equals(v(r, "oldPwd"))) return err("原登录密码错误");
                u.pwd = v(r, "newPwd");
                return ok(null, null);
            case "User/editUserPayPwd":
                // Changing it needs a pay password already set and the old one to match.
                if (u.payPwd == null) return err("尚未设置交易密码");
                if (!u.payPwd.equals(v(r, "oldPayPwd"))) return err("原交易密码错误");
                u.payPwd = v(r, "newPayPwd");
                return ok(null, null);
            case "User/referee": {
                List<Object> list = new ArrayList<>();
                // Listed newest-registered first. score is 0.5% of what the referred user invested
                // directly, with bought debts excluded, so 20000 gives 100.00. The real name shows
                // with its first character replaced by *.
                for (User f : reversed(new ArrayList<>(users.values()))) if (f.referrer.equals(u.uid))
                    list.add(map("id", f.uid, "reg_time", "" + f.reg, "mobile", mask(f.mobile), "realname", f.realName.isEmpty() ? "未认证" : "*" + f.realName.substring(1), "score", m(invested(f) * 0.005)));
                // refereeMoneyCount is the sum of those scores, taken from bonus().
                return list(key, page(list, r), "refereeMoneyCount", m(bonus(u)));
            }
            case "Balance/getBalance": {
                // When enabled, tomorrow = balance × 4.2 / 36500, so 10000 gives 1.15; when
                // disabled it is 0. notReceiveEarngins repeats the same one-day figure.
                double my = balance(u), tomorrow = u.balanceOn ? my * BALANCE_RATE / 36500 : 0, got = 0;
                // Sums the type-5 ledger entries booked under this exact content.
                for (Entry e : u.ledger) if (e.type() == 5 && e.content().equals("零钱生息")) got += e.money();
                return ok(key, map("is_balance", u.balanceOn ? "1" : "0", "monthlyBalanceDay", "20", "rat", m(BALANCE_RATE), "tomorrow", m(tomorrow),
                        "userMoney", m(my), "receiveEarngins", m(got), "notReceiveEarngins", m(tomorrow)));
            }
            case "Balance/enableBalanceInterest": {
                // A pay password is required; enabling again just keeps it on.
                Map<String, Object> e = payCheck(u, v(r, "payPwd"));
                if (e != null) return e;
                u.balanceOn = true;
                return ok(null, null);
            }
            case "Guestbook/write":
                if (v(r, "message").isEmpty()) return err("反馈内容不能为空");
                // contact is not part of the signature and may be "null".
                feedback.add(u.mobile + "|" + v(r, "contact") + "|" + v(r, "message"));
                return ok(null, null);
            case "Bank/getBankList":
            case "LlFinance/getUserBankCardList": {
                List<Object> list = new ArrayList<>();
                for (Card c : u.cards) {
                    String logo = base + "img/bank_" + c.bank.abbr() + ".png";
                    // The Bank/ answer shows the full number and branch details. The LlFinance/
                    // answer shows a masked number and repeats the full one in backupnumber.
                    list.add(p.startsWith("Bank") ? map("id", "" + c.id, "bankname", c.bank.name(), "banknumber", c.number, "bankcode", c.bank.code(), "banknoagree", c.noagree,
                            "bankcity", c.city, "bankprovince", c.province, "banksubbranch", c.branch, "codeurl", logo, "ispay", 2, "platform", 2, "username", u.realName)
                            : map("noagree", c.noagree, "banknumber", mask(c.number), "bankcode", c.bank.code(), "bankname", c.bank.name(), "cardtype", "2",
                            "bankAbbre", c.bank.abbr(), "bankUrl", logo, "backupnumber", c.number));
                }
                // A user with no card, which is the case until a paid recharge, gets 404.
                return list.isEmpty() ? env(404, "暂无数据", null) : ok(key, list);
            }
            case "Bank/updateBank": {
                // The card is matched by its full number. The branch fields come from request
                // fields outside the signature.
                for (Card c : u.cards) if (c.number.equals(v(r, "cardnumber"))) {
                    c.province = v(r, "bankprovince"); c.city = v(r, "bankcity"); c.branch = v(r, "cardzhihang"); c.line = v(r, "line_number");
                    return ok(null, null);
                }
                return err("未找到该银行卡");
            }
            case "Finance/createLlRechargeOrder": {
                // num() gives NaN for a missing value, and !(money > 0) rejects NaN as well as
                // zero.
                double money = num(r, "money");
                Bank b = bank(v(r, "bankcode"));
                if (!(money > 0)) return err("充值金额有误");
                if (b == null) return err("暂不支持该银行");
                Order o = new Order();
                // The order number is "LL", a 14-digit local timestamp and the next seq value, so
                // two orders in the same second still differ.
                o.no = "LL" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
                o.uid = u.uid; o.bank = b; o.number = v(r, "banknumber"); o.money = money;
                // Nothing is booked yet; only a SUCCESS notice for this order number credits the
                // ledger.
                orders.add(o);
                return ok(key, map("order_no", o.no));
            }
            case "Finance/usercash": {
                Map<String, Object> e = payCheck(u, v(r, "payPwd"));
                if (e != null) return e;
                // The SMS code is not in the signature, and it is consumed once it matches.
                if (!codeOk(u.mobile, v(r, "code"))) return err("验证码错误或已失效");
                Card card = null;
                // bankcardId is compared with the card id as text.
                for (Card c : u.cards) if (("" + c.id).equals(v(r, "bankcardId"))) card = c;
                double money = num(r, "money");
                if (card == null) return err("请选择提现银行卡");
                if (card.city.isEmpty()) return err("请先完善开户行信息");
                // The amount must exceed the fee: 2 is refused and 2.01 accepted.
                if (!(money > CASH_FEE)) return err("提现金额须大于手续费" + m(CASH_FEE) + "元");
                if (money > balance(u)) return err("可提现余额不足");
                Cash c = new Cash();
                c.uid = u.uid; c.card = card; c.money = money;
                cashes.add(c);
                // The full amount leaves the ledger now. The fee is only shown, as sxf, and is
                // never booked separately.
                book(u, 3, "提现申请", -money);
                return ok(null, null);
            }
            case "Accounting/getZhangwuList": {
                // status 0, or an absent status, lists everything; otherwise only entries of that
                // type are listed.
                int st = intOr(r, "status", 0);
                List<Object> list = new ArrayList<>();
                for (Entry e : reversed(u.ledger)) if (st == 0 || e.type() == st)
                    list.add(map("content", e.content(), "money", m(e.money()), "time", e.time(), "totalmoney", m(e.total())));
                return list(key, page(list, r));
            }
            case "Accounting/getRechargeList": {
                List<Object> list = new ArrayList<>();
                double total = 0;
                for (Order o : reversed(orders)) if (o.uid.equals(u.uid)) {
                    // Only paid orders count toward rechargeTotal, though unpaid ones are still
                    // listed as 待支付.
                    if (o.paid) total += o.money;
                    list.add(map("bankSeqNo", o.no, "time", o.time, "bankName", o.bank.name(), "money", m(o.money), "status", o.paid ? "充值成功" : "待支付"));
                }
                return list(key, page(list, r), "rechargeTotal", m(total));
            }
            case "Accounting/getCashList": {
                // An absent status lists all withdrawals, 1 lists paid-out ones only, and any
                // other number lists pending ones only.
                int st = intOr(r, "status", -1);
                List<Object> list = new ArrayList<>();
                double total = 0;
                for (Cash c : reversed(cashes)) if (c.uid.equals(u.uid)) {
                    if (c.status == 2) total += c.money;
                    if (st == -1 || (st == 1) == (c.status == 2))
                        list.add(map("applicationTime", c.time, "bankName", c.card.bank.name(), "bankSeqNo", c.card.number, "money", m(c.money), "status", "" + c.status, "sxf", m(CASH_FEE)));
                }
                return list(key, page(list, r), "withdrawTotal", m(total));
            }
            case "Plan/userPlanLogList": {
                // status defaults to 1.
                int st = intOr(r, "status", 1);
                List<Object> list = new ArrayList<>();
                // The derived status is 3 once the holding's debt was sold, else 2 when the plan
                // is 100% funded, else 1. Holdings bought from others never appear here.
                for (Holding h : reversed(holdings)) if (h.uid.equals(u.uid) && !h.bought && (h.state == 2 ? 3 : schedule(h.plan) >= 100 ? 2 : 1) == st) {
                    // The term end counts 30 days per month.
                    long end = h.time + h.plan.months * 30 * 86400L;
                    // The next repayment is one month of interest: 10000 at 12.5% gives 10000 ×
                    // 12.5 / 1200 = 104.17.
                    list.add(map("title", h.plan.title, "money", m(h.money), "expected", m(expected(h)), "tenderTime", day(h.time), "fullTime", day(end),
                            "repaymentTime", day(nextRepay(h)), "repaymentLixi", m(expected(h)), "projectSchedule", schedule(h.plan), "planId", "" + h.plan.id,
                            "nextRepaymentTime", day(nextRepay(h)), "nextRepaymentLixi", m(h.money * rate(h.plan) / 1200), "nextRepaymentMmoney", m(h.money * rate(h.plan) / 1200)));
                }
                return list(key, page(list, r));
            }
            case "Debt/getDebtTransferableList": {
                List<Object> list = new ArrayList<>();
                // Only held, unlisted holdings (state 0) are included, bought ones among them.
                // debtValue is principal plus the interest accrued so far.
                for (Holding h : reversed(holdings)) if (h.uid.equals(u.uid) && h.state == 0)
                    list.add(map("id", "" + h.id, "title", h.plan.title, "benjinLixi", m(h.money + expected(h)), "holdingDays", "" + heldDays(h), "actualInterestRate", m(rate(h.plan)),
                            "debtValue", m(h.money + earnings(h)), "nextRepayTime", day(nextRepay(h)), "nper", "" + periodsLeft(h), "earnings", m(earnings(h)),
                            "availableFunds", m(h.money + earnings(h)), "transAmt", m(h.money + earnings(h)), "oddCorpus", m(h.money)));
                // debtFeeFate goes out as the raw percentage number 0.5.
                return list(key, page(list, r), "debtFeeFate", DEBT_FEE_RATE);
            }
            case "Debt/getDebtTransferingList":
            case "Debt/getDebtAlreadySoldList":
            case "Debt/getDebtPurchasesList": {
                boolean buy = p.contains("Purchases");
                // The transferring list shows debts on sale (1); the other two show sold debts
                // (2), as seller or as buyer. Cancelled debts appear in none of them.
                int st = p.contains("Transfering") ? 1 : 2;
                List<Object> list = new ArrayList<>();
                double total = 0;
                for (Debt d : reversed(debts)) if (d.state == st && (buy ? d.buyer : d.h.uid).equals(u.uid)) {
                    // The transAmt total is sent only for the two sold lists.
                    total += d.transAmt;
                    list.add(map("debtId", "" + d.id, "title", d.h.plan.title, "transAmt", m(d.transAmt), "actualInterestRate", m(rate(d.h.plan)), "debtValue", m(d.h.money + earnings(d.h)),
                            "nextRepayTime", day(nextRepay(d.h)), "availableFunds", m(d.transAmt - d.fee), "createTime", day(d.created), "buyTime", day(d.bought)));
                }
                return st == 1 ? list(key, page(list, r)) : list(key, page(list, r), buy ? "transterIn" : "transterOut", m(total));
            }
            case "Debt/debtApply": {
                Map<String, Object> e = payCheck(u, v(r, "payPwd"));
                if (e != null) return e;
                Holding h = null;
                // Only the caller's own holding that is held and not listed qualifies; ids are
                // unique, so at most one matches.
                for (Holding x : holdings) if (("" + x.id).equals(v(r, "tid")) && x.uid.equals(u.uid) && x.state == 0) h = x;
                double discount = num(r, "discount");
                if (h == null) return err("该债权不可转让");
                // The discount must lie in [0, principal); NaN fails this test too.
                if (!(discount >= 0 && discount < h.money)) return err("折让金额有误");
                applyDebt(h, discount);
                return ok(null, null);
            }
            case "Debt/debtCanceledTransfer": {
                Map<String, Object> e = payCheck(u, v(r, "payPwd"));
                if (e != null) return e;
                Debt d = debt(v(r, "id"));
                if (d == null || d.state != 1 || !d.h.uid.equals(u.uid)) return err("该债权不在转让中");
                d.state = 3;
                // The holding returns to state 0, so it can be listed again. A relisting gets a
                // new debt id and a recomputed price.
                d.h.state = 0;
                return ok(null, null);
            }
            case "Plan/planTender": {
                Plan pl = plan(v(r, "planId"));
                double money = num(r, "money");
                if (pl == null) return err("该计划不存在");
                // Checks run in this order, so an uncertified user gets 305 before any
                // pay-password error.
                if (u.realName.isEmpty()) return env(305, "您还未实名认证", null);
                Map<String, Object> e = payCheck(u, v(r, "payPwd"));
                if (e != null) return e;
                if (pl.start > now()) return err("该计划尚未开始");
                if (!(money >= 1)) return err("投资金额有误");
                // For 新手专享 第1期, with 100000 total and 35000 invested, at most 65000 can be
                // invested.
                if (money > pl.total - pl.invested) return err("投资金额超过剩余可投金额");
                if (money > balance(u)) return err("账户余额不足");
                // Raising invested moves the plan's schedule; once it reaches total, its holdings
                // report status 2 in userPlanLogList.
                pl.invested += money;
                hold(u.uid, pl, money, false);
                book(u, 4, "投资 " + pl.title, -money);
                return ok(null, null);
            }
            case "Debt/DebtTender": {
                Debt d = debt(v(r, "id"));
                if (d == null || d.state != 1) return err("该债权已转让或已撤销");
                if (d.h.uid.equals(u.uid)) return err("不能购买自己转让的债权");
                if (u.realName.isEmpty()) return env(305, "您还未实名认证", null);
                Map<String, Object> e = payCheck(u, v(r, "payPwd"));
                if (e != null) return e;
                // The buyer pays transAmt as it was fixed at listing.
                if (d.transAmt > balance(u)) return err("账户余额不足");
                book(u, 4, "购买债权 " + d.h.plan.title, -d.transAmt);
                // The seller receives transAmt minus fee as a type-7 entry: for the seeded 5000
                // debt that is 5018.49 − 24.75 = 4993.74.
                book(users.get(d.h.uid), 7, "债权转让 " + d.h.plan.title, d.transAmt - d.fee);
                d.state = 2; d.buyer = u.uid; d.bought = now(); d.h.state = 2;
                // The buyer gets a new holding of the same principal, dated now, so its accrued
                // interest restarts from zero.
                hold(u.uid, d.h.plan, d.h.money, true);
                return ok(null, null);
            }
            case "Gold/tradeRecord":
            case "Gold/holdFixedList": {
                boolean fixed = p.endsWith("FixedList");
                // Filter values come comma-separated from status for fixed deposits, or from type
                // for trade records. An absent field gives "null", which matches nothing, so the
                // answer is 404.
                List<String> want = List.of(v(r, fixed ? "status" : "type").split(","));
                List<Object> list = new ArrayList<>();
                // Current-account trades have days 0; fixed deposits have days > 0.
                for (Gold g : reversed(golds)) if (g.uid.equals(u.uid) && (g.days > 0) == fixed) {
                    long end = g.time + g.days * 86400L;
                    // status is 1 while the deposit runs and -1 once it has ended. money is grams
                    // × 275.5, so 2 g gives 551.00.
                    String status = end > now() ? "1" : "-1", money = m(g.grams * GOLD_PRICE), name = fixed ? "定期金" + g.days + "天" : "活期金";
                    if (!want.contains(fixed ? status : "" + g.type)) continue;
                    // length is the whole days left, never below 0.
                    list.add(fixed ? map("fixed_id", "" + g.id, "status", status, "create_time", "" + g.time, "price", m(GOLD_PRICE), "gold_weight", m(g.grams),
                            "money", money, "rate", m(GOLD_RATE), "length", "" + Math.max(0, (end - now()) / 86400), "deadline", "" + end,
                            "goodsInfo", map("goods_name", name, "rate", m(GOLD_RATE), "length", "" + g.days))
                            : map("record_id", "" + g.id, "type", "" + g.type, "create_time", "" + g.time, "price", m(GOLD_PRICE), "gold_weight", m(g.grams),
                            "goodsName", name, "glInfo", map("buy_sell", "" + g.type, "gold_weight", m(g.grams), "price", m(GOLD_PRICE), "money", money)));
                }
                return list(key, page(list, r));
            }
            default:
                return null;
        }
    }

    /** The payment service's notice (JSON body as LianLian posts it): a paid order credits the user and binds the card. */
    static Map<String, Object> payNotice(String body) {
        // An empty body counts as {} and fails the order lookup; a body that is not JSON throws,
        // and serve answers 500.
        JsonObject r = JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject();
        Order o = orders.stream().filter(x -> x.no.equals(v(r, "no_order"))).findFirst().orElse(null);
        // An unknown order, or an amount more than 0.001 away from the order's, answers 9999 and
        // changes nothing.
        if (o == null || Math.abs(num(r, "money_order") - o.money) > 0.001) return map("ret_code", "9999", "ret_msg", "订单不存在或金额不符");
        User u = users.get(o.uid);
        // Only the first SUCCESS notice credits the ledger. Repeated or non-SUCCESS notices still
        // answer 0000 but book nothing.
        if (!o.paid && v(r, "result_pay").equals("SUCCESS")) {
            o.paid = true;
            book(u, 1, "充值", o.money);
            // A card is bound once per number. noagree comes from the notice, or is "NA" plus the
            // card id.
            if (u.cards.stream().noneMatch(c -> c.number.equals(o.number))) {
                Card c = new Card();
                c.id = ++seq; c.bank = o.bank; c.number = o.number;
                c.noagree = r.has("no_agree") ? v(r, "no_agree") : "NA" + c.id;
                u.cards.add(c);
            }
            // The real name and id number are taken only while the user has none.
            if (u.realName.isEmpty() && r.has("acct_name")) { u.realName = v(r, "acct_name"); u.idcard = r.has("id_no") ? v(r, "id_no") : ""; }
        }
        return map("ret_code", "0000", "ret_msg", "交易成功");
    }

    // ---- web pages (WebViews) ----

    static String page(String p, Map<String, String> f) {
        JsonObject r = null;
        String sign = null;
        // This first switch only validates. infoShare and htmlFaqInfo are public; the other pages
        // need param encrypted with K and a matching sign.
        switch (p) {
            case "information/infoshare": {
                News n = news.stream().filter(x -> ("" + x.id()).equals(f.get("id"))).findFirst().orElse(null);
                return n == null ? html("资讯", "<p>该资讯不存在</p>") : html(n.title(), "<p>" + day(n.time()) + "</p><p>" + n.body() + "</p>");
            }
            case "information/htmlfaqinfo": {
                // A missing or non-numeric id becomes 0, which no FAQ has.
                String[] q = faq.get(intOr(f.get("id"), 0));
                return q == null ? html("帮助", "<p>该问题不存在</p>") : html(q[0], "<p>" + q[1] + "</p>");
            }
            case "plan/htmlplaninfo": case "plan/htmlqyplaninfo": case "debt/htmldebtinfo": case "debt/htmldebtexplain":
            case "debt/protocol": case "balance/protocol": case "information/htmlfaq": case "gold/rentxieyi":
                try {
                    r = JsonParser.parseString(aes(false, K, f.get("param"))).getAsJsonObject();
                    // The sign inputs depend on the page: planId + K for plan pages, id + K for
                    // the debt detail, "2" + token for the gold agreement, and K alone for the
                    // rest.
                    sign = md5(p.endsWith("planinfo") ? v(r, "planId") + K : p.equals("debt/htmldebtinfo") ? v(r, "id") + K : p.startsWith("gold") ? "2" + f.get("token") : K);
                } catch (Exception e) {
                    // Errors here still answer 200 with an error page, not 404 or 500.
                    return html("错误", "<p>请求参数有误</p>");
                }
                if (!sign.equals(v(r, "sign"))) return html("错误", "<p>签名错误</p>");
                break;
            default:
                return null;
        }
        StringBuilder b = new StringBuilder();
        // This second switch renders the page. r is non-null here because only validated pages
        // reach it.
        switch (p) {
            case "debt/htmldebtinfo": {
                Debt d = debt(v(r, "id"));
                if (d == null) return html("债权详情", "<p>该债权不存在</p>");
                // Reuses the API's debtInfo values, so this page and Debt/getDebtInfo agree.
                Map<String, Object> i = debtInfo(d);
                return html("债权详情", table("项目名称", d.h.plan.title, "年化利率", m(rate(d.h.plan)) + "%", "转让价格", i.get("transAmt") + "元", "债权价值", i.get("debtValue") + "元",
                        "剩余期数", "" + i.get("nper"), "剩余天数", i.get("remainingDays") + "天", "下期还款日", "" + i.get("nextRepayTime"), "状态", d.state == 1 ? "转让中" : "已转让"));
            }
            case "plan/htmlplaninfo": case "plan/htmlqyplaninfo": {
                Plan pl = plan(v(r, "planId"));
                if (pl == null) return html("计划详情", "<p>该计划不存在</p>");
                // qy terms are shown in days, as months × 30.
                b.append(table("计划名称", pl.title, "年化收益", m(pl.yield) + "%" + (pl.reward > 0 ? " + " + m(pl.reward) + "%" : ""), "期限", pl.qy ? pl.months * 30 + "天" : pl.months + "个月", "还款方式", pl.mode,
                        "计划金额", m(pl.total) + "元", "剩余可投", m(pl.total - pl.invested) + "元", "进度", schedule(pl) + "%", "开始时间", day(pl.start)));
                b.append("<h3>投资记录</h3><table>");
                // Lists direct investments only, newest first, with the mobile masked.
                for (Holding h : reversed(holdings)) if (h.plan == pl && !h.bought) b.append("<tr><td>").append(mask(users.get(h.uid).mobile)).append("</td><td>").append(m(h.money)).append("元</td><td>").append(day(h.time)).append("</td></tr>");
                return html(pl.title, b.append("</table>").toString());
            }
            case "debt/htmldebtexplain":
                // Type "condition" gives the conditions text; any other type gives the fee text.
                return v(r, "type").equals("condition")
                        ? html("转让条件", "<p>持有满30天且未在转让中的债权可以转让；计划还款日前3天内不可转让。</p>")
                        : html("费用说明", "<p>转让手续费 = (待收本金 - 折让金额) × " + DEBT_FEE_RATE + "%，在转让成功时从转让所得中扣除。</p>");
            case "debt/protocol":
                return html("债权转让协议", "<p>转让方将其持有的债权按约定价格转让给受让方，平台按待收本金扣除" + DEBT_FEE_RATE + "%的转让手续费。转让成功后受让方享有该债权的剩余收益。</p>");
            case "balance/protocol":
                return html("零钱生息服务协议", "<p>开通零钱生息后，账户可用余额按年化" + BALANCE_RATE + "%每日计息，每月20号发放上月收益。可随时充值、投资或提现。</p>");
            case "information/htmlfaq":
                for (Map.Entry<Integer, String[]> q : faq.entrySet())
                    b.append("<p><a href=\"").append(base).append("app/Information/htmlFaqInfo?id=").append(q.getKey()).append("\">").append(q.getValue()[0]).append("</a></p>");
                return html("常见问题", b.toString());
            default: // gold/rentxieyi: the token's own trade
                // Only a trade belonging to the token's user is shown; with an unknown token
                // nothing matches.
                Session s = sessions.get(f.get("token"));
                for (Gold g : golds) if (("" + g.id).equals(v(r, "id")) && s != null && g.uid.equals(s.uid()))
                    return html("黄金租赁协议", table("编号", "" + g.id, "黄金重量", m(g.grams) + "克", "价格", m(GOLD_PRICE) + "元/克", "金额", m(g.grams * GOLD_PRICE) + "元"));
                return html("黄金租赁协议", "<p>未找到编号为" + v(r, "id") + "的租赁记录</p>");
        }
    }

    static String html(String title, String body) {
        // The title and body go in as given, and the title is repeated as the heading.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    static String table(String... kv) {
        StringBuilder b = new StringBuilder("<table>");
        // kv alternates header and cell, so it needs an even number of arguments.
        for (int i = 0; i < kv.length; i += 2) b.append("<tr><th>").append(kv[i]).append("</th><td>").append(kv[i + 1]).append("</td></tr>");
        return b.append("</table>").toString();
    }

    static byte[] png(String path) throws Exception {
        BufferedImage img = new BufferedImage(160, 80, BufferedImage.TYPE_INT_RGB);
        // The hue comes from the low 8 bits of the path's hash, so each URL always yields the same
        // single colour.
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int y = 0; y < 80; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- beans ----

    static Map<String, Object> login(User u, String dk) {
        // A fresh 32-hex-digit token is made per login, and the dk passed in becomes the session's
        // AES key.
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(u.uid, dk));
        // referee carries the user's own mobile.
        return map("uid", u.uid, "isPay", u.payPwd == null ? 2 : 1, "mobile", u.mobile, "token", token, "referee", u.mobile);
    }

    static Map<String, Object> planItem(Plan p) {
        // lifeOfLoan is in days for qy plans and in months otherwise. jiangli and totalMoney go
        // out as numbers, while most other amounts are two-decimal strings.
        return map("planId", "" + p.id, "title", p.title, "annualYield", m(p.yield), "jiangli", p.reward, "lifeOfLoan", "" + (p.qy ? p.months * 30 : p.months), "totalMoney", p.total,
                "projectSchedule", schedule(p), "profitMode", p.mode, "startTime", "" + p.start, "type", p.qy ? "qy" : "plan", "stages", "" + p.months, "amount", m(p.total - p.invested));
    }

    static Map<String, Object> planInfo(Plan p) {
        // investedNum counts direct holdings only, not debt purchases.
        long n = holdings.stream().filter(h -> h.plan == p && !h.bought).count();
        return map("planId", "" + p.id, "title", p.title, "type", p.qy ? "qy" : "plan", "annualYield", p.yield, "interestReward", p.reward, "lifeOfLoan", p.months,
                "totalMoney", m(p.total), "projectSchedule", schedule(p), "valueDate", p.start, "remainingInvestmentAmount", m(p.total - p.invested),
                "investedMoney", m(p.invested), "investedNum", "" + n, "basicInformation", p.title + "，期限" + p.months + "个月，" + p.mode + "。",
                "rateRemark", p.reward > 0 ? "含平台奖励" + m(p.reward) + "%" : "", "profitMode", p.mode, "isTrailer", p.start > now() ? 1 : 0,
                "periodcount", p.months, "periodnum", 30, "startTime", "" + p.start);
    }

    static Map<String, Object> debtItem(Debt d) {
        Holding h = d.h;
        // debtState is 1 while on sale and 2 otherwise.
        return map("debtId", "" + d.id, "title", h.plan.title, "transAmt", m(d.transAmt), "benjinLixi", m(h.money + expected(h)), "actualInterestRate", m(rate(h.plan)),
                "debtValue", m(h.money + earnings(h)), "planRepaymentMethod", h.plan.mode, "nper", "" + periodsLeft(h), "nextRepayTime", day(nextRepay(h)),
                "debtState", d.state == 1 ? 1 : 2, "remainingDays", daysLeft(h));
    }

    static Map<String, Object> debtInfo(Debt d) {
        Holding h = d.h;
        int on = d.state == 1 ? 1 : 2;
        // initiateUid is the seller's uid as a number, which works because uids are decimal seq
        // values. nperEarnings is the interest still to come: expected minus earned.
        return map("id", d.id, "debtId", d.id, "title", h.plan.title, "planId", h.plan.id, "planInterestRate", m(rate(h.plan)), "planRepaymentMethod", 1, "tenderId", h.id,
                "initiateUid", Integer.parseInt(h.uid), "oddCorpus", m(h.money), "discount", m(d.discount), "nper", periodsLeft(h), "nperEarnings", m(expected(h) - earnings(h)),
                "fee", m(d.fee), "earnings", m(earnings(h)), "expected", m(expected(h)), "debtValue", m(h.money + earnings(h)), "transAmt", m(d.transAmt),
                "benjinLixi", m(h.money + expected(h)), "availableFunds", m(d.transAmt - d.fee), "remainingDays", daysLeft(h), "nextRepayTime", day(nextRepay(h)),
                "createTime", day(d.created), "debtState", on, "status", on, "buyState", on == 1 ? 0 : 1);
    }

    // ---- state helpers ----

    static void plan(String title, double yield, double reward, int months, double total, double invested, int startDays, boolean qy, String mode) {
        Plan p = new Plan();
        // The id is 1000 (2000 for qy) plus the count of earlier plans of the same kind plus one,
        // so it depends on the order of plan() calls.
        p.id = (qy ? 2000 : 1000) + (int) plans.stream().filter(x -> x.qy == qy).count() + 1;
        p.title = title; p.yield = yield; p.reward = reward; p.months = months; p.total = total; p.invested = invested;
        p.start = now() + startDays * 86400L; p.qy = qy; p.mode = mode;
        plans.add(p);
    }

    static User newUser(String mobile, String pwd) {
        User u = new User();
        // Users draw from seq, sharing its numbering with every other id.
        u.uid = "" + (++seq);
        u.mobile = mobile;
        u.pwd = pwd;
        users.put(u.uid, u);
        return u;
    }

    static Holding hold(String uid, Plan p, double money, boolean bought) {
        Holding h = new Holding();
        // Created at now, and seed callers backdate time afterwards. Neither the plan's invested
        // total nor the ledger is touched.
        h.id = ++seq; h.uid = uid; h.plan = p; h.money = money; h.time = now(); h.bought = bought;
        holdings.add(h);
        return h;
    }

    static void applyDebt(Holding h, double discount) {
        Debt d = new Debt();
        d.id = ++seq; d.h = h; d.discount = discount;
        // transAmt is principal + accrued interest − discount, and fee is (principal − discount) ×
        // 0.5%, both rounded to cents. For 10000 held 30 days at 11%, earnings are 90.41, so with
        // no discount transAmt is 10090.41 and fee is 50.00.
        d.transAmt = round(h.money + earnings(h) - discount);
        d.fee = round((h.money - discount) * DEBT_FEE_RATE / 100);
        // The holding goes on sale together with the debt.
        h.state = 1;
        debts.add(d);
    }

    static void book(User u, int type, String content, double money) {
        // total is taken before the entry is added, so it is the old balance plus money: 500 then
        // −200 give totals of 500 and 300.
        u.ledger.add(new Entry(type, content, round(money), now(), round(balance(u) + money)));
    }

    /**
     * Recomputed from the whole ledger on each call and rounded to cents.
     */
    static double balance(User u) { return round(u.ledger.stream().mapToDouble(Entry::money).sum()); }
    static double invested(User u) { return holdings.stream().filter(h -> h.uid.equals(u.uid) && !h.bought).mapToDouble(h -> h.money).sum(); }
    /**
     * Half a percent of each referred user's direct investment.
     */
    static double bonus(User u) { return users.values().stream().filter(f -> f.referrer.equals(u.uid)).mapToDouble(f -> invested(f) * 0.005).sum(); }
    static double rate(Plan p) { return p.yield + p.reward; }
    /**
     * The percentage funded, floored to two decimals: 1 of 3 gives 33.33, and 35000 of 100000
     * gives 35.0.
     */
    static double schedule(Plan p) { return Math.floor(p.invested * 10000 / p.total) / 100; }
    /**
     * Full-term simple interest: 10000 at 11% for 3 months gives 10000 × 11 / 1200 × 3 = 275.00.
     */
    static double expected(Holding h) { return round(h.money * rate(h.plan) / 1200 * h.plan.months); }
    /**
     * Daily accrual over the whole days held.
     */
    static double earnings(Holding h) { return round(h.money * rate(h.plan) / 36500 * heldDays(h)); }
    /**
     * Whole days since h.time, rounded down.
     */
    static int heldDays(Holding h) { return (int) ((now() - h.time) / 86400); }
    static int daysLeft(Holding h) { return Math.max(0, h.plan.months * 30 - heldDays(h)); }
    /**
     * Never below 1, even past the term.
     */
    static int periodsLeft(Holding h) { return Math.max(1, h.plan.months - heldDays(h) / 30); }
    /**
     * The next 30-day boundary after h.time: a holding held for 40 days gives time + 60 days,
     * which is 20 days ahead.
     */
    static long nextRepay(Holding h) { return h.time + (heldDays(h) / 30 + 1) * 30 * 86400L; }

    static User byMobile(String m) {
        for (User u : users.values()) if (u.mobile.equals(m)) return u;
        return null;
    }

    static Bank bank(String s) {
        // The request string may be a code, an abbreviation or a name.
        for (Bank b : banks) if (b.code().equals(s) || b.abbr().equals(s) || b.name().equals(s)) return b;
        return null;
    }

    static Plan plan(String id) {
        // Ids are compared as text, so "1001" matches but "01001" does not.
        for (Plan p : plans) if (("" + p.id).equals(id)) return p;
        return null;
    }

    static Debt debt(String id) {
        for (Debt d : debts) if (("" + d.id).equals(id)) return d;
        return null;
    }

    static boolean codeOk(String mobile, String code) {
        // code is never null here, because v() returns "null" for an absent field. A wrong code
        // leaves the stored one valid.
        boolean ok = code.equals(smsCodes.get(mobile));
        if (ok) smsCodes.remove(mobile);
        return ok;
    }

    static Map<String, Object> payCheck(User u, String payPwd) {
        // null means the check passed; callers return any non-null envelope as it is.
        return u.payPwd == null ? err("请先设置交易密码") : u.payPwd.equals(payPwd) ? null : err("交易密码错误");
    }

    // ---- envelope, JSON, paging ----

    static Map<String, Object> env(int code, String msg, String result) {
        Map<String, Object> e = map("resCode", code, "resMsg", msg);
        // A null result leaves the field out entirely.
        if (result != null) e.put("result", result);
        return e;
    }

    /**
     * Failures use code 0 with the message; the other codes (301, 305, 402, 404, 499, 999) are
     * built with env directly.
     */
    static Map<String, Object> err(String msg) { return env(0, msg, null); }

    static Map<String, Object> ok(String key, Object payload) {
        try {
            // A String payload is encrypted as it is, and anything else is serialised first. key
            // may be null only with a null payload.
            return env(1, "操作成功", payload == null ? null : aes(true, key, payload instanceof String s ? s : GSON.toJson(payload)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page of a list wrapped as {list, extras...}; 404 when the page is empty. */
    static Map<String, Object> list(String key, List<Object> page, Object... extra) {
        if (page.isEmpty()) return env(404, "暂无数据", null);
        // extra holds alternating key/value pairs, put in before list.
        Map<String, Object> w = map(extra);
        w.put("list", page);
        return ok(key, w);
    }

    static List<Object> page(List<Object> all, JsonObject r) {
        // pageSize defaults to 20 and page to 1, both at least 1. With 45 items, page 3 gives
        // items 40–44 and page 4 an empty list.
        int n = Math.max(1, intOr(r, "pageSize", 20)), from = Math.min(all.size(), (Math.max(1, intOr(r, "page", 1)) - 1) * n);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Alternating keys and values; insertion order is kept in the JSON.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A request field as the app's string concatenation sees it ("null" when absent or null). */
    static String v(JsonObject r, String name) {
        JsonElement e = r.get(name);
        // A number is returned in its text form, while a JSON object makes getAsString throw,
        // which serve answers with 500.
        return e == null || e.isJsonNull() ? "null" : e.getAsString();
    }

    static double num(JsonObject r, String name) {
        // Gives NaN for an absent or non-numeric field, which checks written as !(x > 0) reject.
        try { return Double.parseDouble(v(r, name)); } catch (NumberFormatException e) { return Double.NaN; }
    }

    static int intOr(JsonObject r, String name, int def) { return intOr(v(r, name), def); }

    static int intOr(String s, int def) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return def; }
    }

    static <T> List<T> reversed(List<T> l) {
        // Returns a reversed copy, so the underlying lists are never reordered.
        List<T> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    /**
     * Epoch seconds; every stored time uses this unit.
     */
    static long now() { return System.currentTimeMillis() / 1000; }
    /**
     * Rounds to cents with halves going up: 68.493 gives 68.49.
     */
    static double round(double d) { return Math.round(d * 100) / 100.0; }
    /**
     * Locale.ROOT keeps '.' as the decimal separator whatever the JVM's locale.
     */
    static String m(double d) { return String.format(Locale.ROOT, "%.2f", d); }
    /**
     * 0 gives an empty string, for example the buyTime of an unsold debt.
     */
    static String day(long t) { return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000)); }
    /**
     * "13800000000" becomes "138****0000"; strings under 8 characters are returned unmasked.
     */
    static String mask(String s) { return s.length() < 8 ? s : s.substring(0, 3) + "****" + s.substring(s.length() - 4); }

    // ---- crypto (the app's: AES/CBC/PKCS5Padding, key bytes zero-padded or cut to 16, fixed IV; RSA/ECB/PKCS1; MD5 hex) ----

    static String aes(boolean encrypt, String key, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(UTF_8), 16), "AES"), new IvParameterSpec(IV));
        // Ciphertext travels as Base64 both ways; incoming text goes through unbase64.
        return encrypt ? Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(UTF_8))) : new String(c.doFinal(unbase64(text)), UTF_8);
    }

    static String rsaDecrypt(String text) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, RSA.getPrivate());
        // With a 2048-bit key and PKCS#1 padding, one block holds at most 245 bytes, so an R
        // request's JSON must fit within that.
        return new String(c.doFinal(unbase64(text)), UTF_8);
    }

    /** Base64 as the app writes it; a '+' that reached us unescaped in a query arrives as ' '. */
    static byte[] unbase64(String s) { return Base64.getDecoder().decode(s.replace(' ', '+').replaceAll("[\\r\\n]", "")); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            // %02x keeps leading zeros, giving 32 lowercase hex digits to compare with the
            // request's sign.
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
