/*
 * StandInServer: a plain stand-in for the game's server, for running and testing the client on
 * this machine. It is NOT the real server and does not try to be one. It speaks the client's
 * protocol (command byte, 4-byte big-endian length, DataOutputStream payload) on loopback only,
 * keeps accounts, tables and mini-game rounds in memory, computes every answer from what it is
 * sent, holds no card play at the tables, and never takes or pays real money: scratch cards, gift
 * codes and SMS top-ups are always refused. Plain java.net sockets, nothing beyond the JDK.
 *
 * Run:   java stubs/server/StandInServer.java 8888 [betSeconds waitSeconds]
 *        or java -Dtx.bet=40 -Dtx.wait=15 stubs/server/StandInServer.java 8888 (defaults 40 s, 15 s)
 * Tests: StandInServer s = new StandInServer(0, betMillis, waitMillis); s.start();
 *        int port = s.getPort(); ... s.stop();
 */
package server;

import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.*;

public class StandInServer {

    // Command numbers, as the client's SendData names them.
    static final int LOGIN = 0, LOGIN_FB = -1, HANDSHAKE = 1, REGISTER = 2, FORGOT = 3, CHANGE_PASS = 4,
            PROFILE = 5, GIFT_CODE = 6, CHOOSE_GAME = 7, REFRESH = 8, JOIN = 9, PLAY_NOW = 10, LEAVE = 11,
            CHAT = 12, INBOX = 13, PRIZES = 14, TX_INFO = 15, TX_BET = 16, TX_START = 17, TX_CLOSE = 18,
            TX_RESULT = 19, TX_TOP = 20, MINI_POKER = 21, WHEEL = 22, SCRATCH_CARD = 108, CHECK_NAME = -69;

    static final int GAMES = 11, LOCKED_GAME = 10, START_MONEY = 50000, START_SPINS = 3;
    static final int MIN_TX_BET = 100, MAX_FRAME = 1 << 20;
    /** The password that opens the locked table of each game (the client sends "" and is refused). */
    static final String TABLE_PASSWORD = "1234";
    static final int[] TABLE_BETS = {100, 500, 1000, 2000, 5000, 10000};
    static final int[] POKER_STAKES = {100, 1000, 10000};
    /** Mini Poker payout multiplier by hand rank: high card, pair, two pairs, three of a kind,
     *  straight, flush, full house, four of a kind, straight flush. */
    static final int[] POKER_MULTIPLIER = {0, 1, 2, 3, 5, 8, 15, 50, 200};
    /** The 12 wheel segments, clockwise from 0: name, type (0 nothing, 1 other, 2 money), value, weight. */
    static final Object[][] WHEEL_SEGMENTS = {
            {"500 xu", 2, 500, 14}, {"Chúc may mắn lần sau", 0, 0, 14}, {"1.000 xu", 2, 1000, 12},
            {"Thẻ cào 10K", 1, 10000, 2}, {"2.000 xu", 2, 2000, 10}, {"Chúc may mắn lần sau", 0, 0, 14},
            {"5.000 xu", 2, 5000, 6}, {"Mất lượt", 0, 0, 10}, {"10.000 xu", 2, 10000, 4},
            {"Chúc may mắn lần sau", 0, 0, 12}, {"50.000 xu", 2, 50000, 1}, {"Thẻ cào 20K", 1, 20000, 1}};
    static final Object[][] PRIZES_GOODS = {{"Điện thoại thông minh", 25000000}, {"Máy tính bảng", 15000000},
            {"Đồng hồ thông minh", 6000000}, {"Tai nghe không dây", 2500000}};
    static final Object[][] PRIZES_CARDS = {{"Thẻ cào 10.000đ", 12000}, {"Thẻ cào 20.000đ", 24000},
            {"Thẻ cào 50.000đ", 60000}, {"Thẻ cào 100.000đ", 120000}, {"Thẻ cào 200.000đ", 240000}};
    static final int[][] CARD_RATES = {{10000, 10000}, {20000, 20000}, {50000, 52000}, {100000, 105000},
            {200000, 212000}, {500000, 540000}};
    static final String[] CHAT_SHARED = {"Chào cả nhà!", "Nhanh lên bạn ơi!", "Cảm ơn bạn nhé!",
            "Chơi thêm ván nữa không?", "Hẹn gặp lại!"};
    /** Quick chat phrases by game id 0..9 (the locked game 10 has none). */
    static final String[][] CHAT_BY_GAME = {{"Ù rồi nhé!", "Ăn cây này nhé!"}, {"Chặt heo nhé!", "Tới trắng rồi!"},
            {"Tố thêm đi!", "Theo hết!"}, {"Binh lủng rồi!", "Sập hầm nhé!"}, {"Ba tây!", "Bù rồi!"},
            {"Sáp rồi!", "Theo không?"}, {"Báo sâm!", "Chặn sâm!"}, {"Có Joker rồi!", "Cù lũ nhé!"},
            {"Tất tay!", "Theo!"}, {"Ù rồi!", "Chíu!"}};

    final int requestedPort;
    final long betMillis, waitMillis, showMillis;
    final Random random = new Random();

    // Shared state, guarded by the server's own lock (synchronized methods).
    final Map<String, Account> accounts = new HashMap<String, Account>();     // by lower-case user name
    final Map<String, Account> fbAccounts = new HashMap<String, Account>();   // by Facebook token
    final List<Conn> conns = new ArrayList<Conn>();
    final List<Table> tables = new ArrayList<Table>();
    int nextAccountId = 100001, nextConnNo = 1;

    // Tài Xỉu round.
    int round, phase = 2;                       // 0 betting, 1 waiting, 2 result shown
    long phaseEnd;
    final int[] faces = new int[3];
    final Map<Account, int[]> stakes = new LinkedHashMap<Account, int[]>();   // {xỉu, tài}
    final Map<Account, Integer> paid = new HashMap<Account, Integer>();       // winnings of the finished round
    final LinkedList<Integer> history = new LinkedList<Integer>();             // newest first, 1 Tài 0 Xỉu

    ServerSocket serverSocket;
    Thread acceptThread;
    Timer timer;
    volatile boolean stopped;

    public StandInServer(int port, long betMillis, long waitMillis) {
        this.requestedPort = port;
        this.betMillis = Math.max(1, betMillis);
        this.waitMillis = Math.max(1, waitMillis);
        this.showMillis = Math.min(this.waitMillis, 5000);  // the dice stay on screen before the next round
        seedTables();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
        long bet = millis(args, 1, "tx.bet", 40), wait = millis(args, 2, "tx.wait", 15);
        StandInServer server = new StandInServer(port, bet, wait);
        server.start();
        log("stand-in game server (not the real server) on 127.0.0.1:" + server.getPort()
                + ", Tài Xỉu betting " + bet + " ms, waiting " + wait + " ms");
        server.acceptThread.join();
    }

    static long millis(String[] args, int index, String property, double defaultSeconds) {
        String text = args.length > index ? args[index] : System.getProperty(property);
        return Math.round(1000 * (text == null ? defaultSeconds : Double.parseDouble(text)));
    }

    /** Binds 127.0.0.1 and returns at once; the accept thread, connections and round timer are daemons. */
    public synchronized void start() throws IOException {
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getByName("127.0.0.1"));
        acceptThread = new Thread(this::acceptLoop, "stand-in-accept");
        acceptThread.setDaemon(true);
        acceptThread.start();
        timer = new Timer("stand-in-tai-xiu", true);
        schedule(this::nextPhase, 0);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Closes the listening socket, every connection and the round timer. */
    public void stop() {
        List<Conn> open;
        synchronized (this) {
            stopped = true;
            if (timer != null) timer.cancel();
            open = new ArrayList<Conn>(conns);
        }
        quietClose(serverSocket);
        for (Conn c : open) quietClose(c.socket);
    }

    void acceptLoop() {
        while (!stopped) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                if (!stopped) log("accept failed: " + e.getMessage());
                return;
            }
            try {
                socket.setTcpNoDelay(true);
                Conn c;
                synchronized (this) {
                    if (stopped) throw new IOException("stopped");
                    c = new Conn(this, socket, nextConnNo++);
                    conns.add(c);
                }
                Thread t = new Thread(c, "stand-in-conn-" + c.no);
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                quietClose(socket);
            }
        }
    }

    static void quietClose(Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    static void log(String text) {
        System.out.println("[stand-in] " + text);
    }

    // ------------------------------------------------------------------ requests

    /** Computes the frames one request causes; they are written after the lock is released. */
    synchronized List<Out> handle(Conn c, int cmd, byte[] data) {
        List<Out> outs = new ArrayList<Out>();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        P p = new P();
        Account a = c.account;
        try {
            if ((cmd == LOGIN || cmd == LOGIN_FB || cmd == REGISTER) && !c.hadConfig) {
                outs.add(new Out(c, HANDSHAKE, config(new P()).bytes()));
                c.hadConfig = true;
            }
            switch (cmd) {
                case HANDSHAKE: config(p); c.hadConfig = true; break;
                case LOGIN: login(c, in.readUTF(), in.readUTF(), p); break;
                case LOGIN_FB: loginFacebook(c, in.readUTF(), p); break;
                case CHECK_NAME: p.b(nameCode(in.readUTF())); break;
                case REGISTER: register(c, in.readUTF(), in.readUTF(), in.readUTF(), p); break;
                case FORGOT: p.u(forgotPassword(in.readUTF().trim())); break;
                case CHANGE_PASS: changePassword(a, in.readUTF(), in.readUTF(), p); break;
                case PROFILE: updateProfile(a, in.readByte(), in.readUTF(), p); break;
                case GIFT_CODE: // billing is refused: a code never adds money
                    String gift = in.readUTF().trim();
                    p.u(gift.isEmpty() ? "Bạn chưa nhập mã quà tặng!"
                            : "Mã quà tặng \"" + gift + "\" không hợp lệ hoặc đã hết hạn. Tài khoản không được cộng xu.");
                    break;
                case SCRATCH_CARD: // idPlayer, type, code, serial; billing is refused: a card never pays
                    in.readUTF();
                    in.readShort();
                    String card = in.readUTF().trim(), serial = in.readUTF().trim();
                    p.u(card.isEmpty() || serial.isEmpty() ? "Bạn chưa nhập đủ mã thẻ và số seri!"
                            : "Nạp thẻ không thành công: máy chủ thử không nhận thanh toán, tài khoản của bạn không được cộng xu.");
                    break;
                case CHOOSE_GAME: c.game = in.readByte(); tables(p.b(c.game), c.game); break;
                case REFRESH: tables(p, c.game); break;
                case JOIN: in.readUTF(); join(c, findTable(in.readInt()), in.readUTF(), in.readInt(), p); break;
                case PLAY_NOW: playNow(c, p); break;
                case LEAVE: leaveTable(c); tables(p, c.game); break;
                case CHAT: chat(c, in.readUTF(), outs); return outs;
                case INBOX: inbox(a, p); break;
                case PRIZES:
                    p.b(PRIZES_GOODS.length);
                    for (Object[] g : PRIZES_GOODS) p.u((String) g[0]).i((Integer) g[1]);
                    p.b(PRIZES_CARDS.length);
                    for (Object[] g : PRIZES_CARDS) p.u((String) g[0]).i((Integer) g[1]);
                    break;
                case TX_INFO: taiXiuInfo(a, p); break;
                case TX_BET: taiXiuBet(a, in.readByte(), in.readInt(), p); break;
                case TX_TOP: taiXiuTop(p); break;
                case MINI_POKER: miniPoker(a, in.readByte(), p); break;
                case WHEEL: wheel(a, p); break;
                default:
                    log("connection " + c.no + ": unknown command " + cmd + " ignored");
                    return outs;
            }
        } catch (IOException e) {
            log("connection " + c.no + ": short payload for command " + cmd + " ignored");
            return outs;
        } catch (RuntimeException e) {
            log("connection " + c.no + ": command " + cmd + " failed: " + e);
            e.printStackTrace();
            return new ArrayList<Out>();
        }
        outs.add(new Out(c, cmd, p.bytes()));
        return outs;
    }

    void send(List<Out> outs) {
        for (Out o : outs) o.to.write(o.cmd, o.data);
    }

    synchronized void dropped(Conn c) {
        leaveTable(c);
        conns.remove(c);
    }

    // ------------------------------------------------------------------ configuration

    P config(P p) {
        p.b(GAMES);
        for (int g = 0; g < GAMES; g++) p.b(g).b(g == LOCKED_GAME ? 0 : 1);
        p.z(true).z(true).z(true);                       // SMS, SMS 9029, in-app purchase
        p.b(2);
        sms(p, "NAP10", "NAP10 VT", "8685", 8000, 10000);
        sms(p, "NAP15", "NAP15 VT", "8785", 12000, 15000);
        int[] amounts9029 = {10000, 20000, 50000};
        p.b(amounts9029.length);
        for (int m : amounts9029) sms(p, "NAP9029 " + m / 1000, "NAP9029 " + m / 1000, "9029", m, m);
        p.b(CARD_RATES.length);
        for (int[] r : CARD_RATES) p.i(r[0]).i(r[1]);
        int[][] products = {{20000, 22000}, {50000, 55000}, {100000, 110000}};
        p.b(products.length);
        for (int k = 0; k < products.length; k++)
            p.u("goi_xu_" + (k + 1)).i(products[k][0]).u(money(products[k][1]) + "đ");
        p.b(2);
        p.u("Tặng 3 lượt quay may mắn miễn phí cho mỗi tài khoản mới!");
        p.u("Đặt cược Tài Xỉu, ai thắng nhiều nhất sẽ đứng đầu bảng xếp hạng.");
        p.b(CHAT_BY_GAME.length + 1);
        p.b(-1).b(CHAT_SHARED.length);
        for (String s : CHAT_SHARED) p.u(s);
        for (int g = 0; g < CHAT_BY_GAME.length; g++) {
            p.b(g).b(CHAT_BY_GAME[g].length);
            for (String s : CHAT_BY_GAME[g]) p.u(s);
        }
        p.u("1900 0000");
        p.u("http://forum.example");
        p.u("Mời bạn bè cùng chơi để nhận thêm xu: mỗi người bạn đăng ký mới, bạn được tặng 5.000 xu.");
        p.u("Chào mừng bạn đến với sảnh game bài! Chúc bạn chơi vui vẻ.");
        p.u("");                                          // wheel image url
        p.z(false);                                       // review
        p.z(true);                                        // isActive9029
        sms(p, "KICHHOAT", "KICHHOAT VT", "9029", 0, 1000);
        return p;
    }

    static void sms(P p, String syntax, String syntaxVT, String port, int get, int charge) {
        p.u(syntax).u(syntaxVT).u(port).i(get).i(charge);
        p.u(get == 0 ? "Soạn tin " + syntax + " gửi " + port + " để kích hoạt tài khoản (phí " + money(charge) + "đ)."
                : "Soạn tin " + syntax + " gửi " + port + " (phí " + money(charge) + "đ) để nhận " + money(get) + " xu.");
    }

    // ------------------------------------------------------------------ accounts

    static String key(String name) {
        return name.trim().toLowerCase(Locale.ROOT);
    }

    /** The client's own rule: -3 length outside 6-15, -1 not letters/digits, -4 trivial, 1 fine. */
    static int checkName(String s) {
        if (s.length() < 6 || s.length() > 15) return -3;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (!(ch >= '0' && ch <= '9' || ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z')) return -1;
        }
        boolean same = true, run = s.charAt(0) == '0' || s.charAt(0) == '1';
        for (int i = 0; i + 1 < s.length(); i++) {
            char x = s.charAt(i), y = s.charAt(i + 1);
            if (x != y) same = false;
            if (!Character.isDigit(x) || !Character.isDigit(y) || y - x != 1) run = false;
        }
        return same || run ? -4 : 1;
    }

    /** -69: 1 free, -1 special characters, -2 taken, -3 bad length. */
    int nameCode(String name) {
        int code = checkName(name);
        return code == -3 || code == -1 ? code : accounts.containsKey(key(name)) ? -2 : 1;
    }

    /** Null if the password is acceptable for that user name, else {0, message}: code 0, as the fault is not the name's. */
    static Object[] passwordError(String user, String pass) {
        int code = checkName(pass);
        if (code == -3) return new Object[]{0, "Mật khẩu phải từ 6 đến 15 ký tự"};
        if (code == -1) return new Object[]{0, "Mật khẩu chỉ gồm chữ cái và chữ số!"};
        if (pass.equals(user)) return new Object[]{0, "Mật khẩu không được trùng tên đăng nhập!"};
        if (code == -4) return new Object[]{0, "Mật khẩu quá đơn giản"};
        return null;
    }

    Account newAccount(String user, String pass, int type) {
        Account a = new Account(nextAccountId++, user, pass, type);
        a.letters.add(new String[]{"Chào mừng bạn mới",
                "Chào " + user + "! Tài khoản của bạn đã được tạo với " + money(START_MONEY) + " xu và "
                        + START_SPINS + " lượt quay may mắn miễn phí. Chúc bạn chơi game vui vẻ!", "0"});
        accounts.put(key(user), a);
        return a;
    }

    void register(Conn c, String user, String pass, String phone, P p) {
        int code = nameCode(user);
        Object[] bad = code == -3 ? new Object[]{-3, "Tên đăng nhập phải từ 6 đến 15 ký tự"}
                : code == -1 ? new Object[]{-1, "Tên đăng nhập không được chứa ký tự đặc biệt!"}
                : code == -2 ? new Object[]{-2, "Tên đăng nhập này đã được sử dụng"} : passwordError(user, pass);
        if (bad != null) {
            p.b((Integer) bad[0]).u((String) bad[1]);
            return;
        }
        Account a = newAccount(user, pass, 1);
        a.typeActive = 9;
        if (phone.matches("0\\d{9,10}")) a.phone = phone;
        signIn(c, a, p);
    }

    void login(Conn c, String user, String pass, P p) {
        Account a = accounts.get(key(user));
        if (a == null) p.b(0).u("Tài khoản \"" + user + "\" không tồn tại!");
        else if (a.type == 2) p.b(0).u("Tài khoản này đăng nhập bằng Facebook.");
        else if (!a.pass.equals(pass)) p.b(0).u("Sai mật khẩu, vui lòng thử lại!");
        else signIn(c, a, p);
    }

    void loginFacebook(Conn c, String token, P p) {
        if (token.trim().isEmpty()) {
            p.b(0).u("Đăng nhập Facebook không thành công!");
            return;
        }
        Account a = fbAccounts.get(token);
        if (a == null) {
            String base = "fb" + token.replaceAll("[^A-Za-z0-9]", "").toLowerCase(Locale.ROOT);
            if (base.length() < 6) base = "fb" + Integer.toHexString(token.hashCode());
            while (base.length() < 6) base += "0";
            base = base.length() > 13 ? base.substring(0, 13) : base;
            String name = base;
            for (int n = 1; accounts.containsKey(name); n++) name = base + n;
            a = newAccount(name, Long.toHexString(random.nextLong()), 2);
            fbAccounts.put(token, a);
        }
        signIn(c, a, p);
    }

    void signIn(Conn c, Account a, P p) {
        if (c.account != a) leaveTable(c);
        c.account = a;
        p.b(1);
        player(p, a);
        a.lastLogin = now();
    }

    void player(P p, Account a) {
        int vip = a.staked / 1000, unread = 0;
        for (String[] l : a.letters) if ("0".equals(l[2])) unread++;
        p.u(String.valueOf(a.id)).u(a.name).i(a.money).b(a.avatar).u(a.phone).b(a.type).z(a.editedName)
                .i(Math.min(10, 1 + vip / 50)).i(vip).i(a.won).i(a.lost).i(a.maxMoney).u(a.lastLogin)
                .i(a.spins).i(unread).i(a.typeActive);
    }

    String forgotPassword(String name) {
        if (name.isEmpty()) return "Bạn chưa nhập tên đăng nhập!";
        Account a = accounts.get(key(name));
        for (Account x : accounts.values()) if (a == null && String.valueOf(x.id).equals(name)) a = x;
        if (a == null) return "Tài khoản \"" + name + "\" không tồn tại!";
        if (a.type == 2) return "Tài khoản " + a.user + " đăng nhập bằng Facebook, không dùng mật khẩu.";
        if (a.phone.isEmpty())
            return "Tài khoản " + a.user + " chưa có số điện thoại nên không lấy lại được mật khẩu. Vui lòng gọi tổng đài hỗ trợ.";
        return "Mật khẩu đã được gửi tới số điện thoại " + a.phone.substring(0, 3) + "****"
                + a.phone.substring(a.phone.length() - 3) + " của tài khoản " + a.user + ".";
    }

    void changePassword(Account a, String old, String pass, P p) {
        Object[] bad = a == null ? new Object[]{0, "Bạn chưa đăng nhập!"}
                : !a.pass.equals(old) ? new Object[]{0, "Mật khẩu cũ không đúng!"}
                : old.equals(pass) ? new Object[]{0, "Mật khẩu mới phải khác mật khẩu cũ!"}
                : passwordError(a.user, pass);
        if (bad == null) a.pass = pass;
        p.b(bad == null ? 1 : 0).u(bad == null ? "Đổi mật khẩu thành công!" : (String) bad[1]);
    }

    void updateProfile(Account a, int field, String value, P p) {
        String v = value.trim(), error = null, done = null;
        if (a == null) error = "Bạn chưa đăng nhập!";
        else if (field == 0) {
            if (!v.matches("0\\d{9,10}")) error = "Số điện thoại không hợp lệ!";
            else { a.phone = v; done = "Cập nhật số điện thoại thành công!"; }
        } else if (field == 1) {
            boolean taken = false;
            for (Account x : accounts.values()) if (x != a && x.name.equalsIgnoreCase(v)) taken = true;
            if (a.editedName) error = "Bạn chỉ được đổi tên hiển thị một lần!";
            else if (v.length() < 3 || v.length() > 15) error = "Tên hiển thị phải từ 3 đến 15 ký tự!";
            else if (taken) error = "Tên hiển thị này đã có người dùng!";
            else { a.name = v; a.editedName = true; done = "Đổi tên hiển thị thành công!"; }
        } else if (field == 2) {
            int avatar = v.matches("\\d{1,2}") ? Integer.parseInt(v) : -1;
            if (avatar < 0 || avatar > 14) error = "Ảnh đại diện không hợp lệ!";
            else { a.avatar = avatar; done = "Đổi ảnh đại diện thành công!"; }
        } else error = "Thông tin không hợp lệ!";
        String stored = a == null ? "" : field == 0 ? a.phone : field == 1 ? a.name : field == 2 ? "" + a.avatar : v;
        p.b(field).b(error == null ? 1 : 0).u(stored).u(error == null ? done : error);
    }

    void inbox(Account a, P p) {
        if (a == null) {
            p.b(0);
            return;
        }
        p.b(a.letters.size());
        for (String[] l : a.letters) {
            p.u(l[0]).u(l[1]);
            l[2] = "1";
        }
    }

    // ------------------------------------------------------------------ tables

    static boolean isBuyIn(int game) {
        return game == 2 || game == 5 || game == 7 || game == 8;
    }

    /** The layout type the client passes to MainScreen.setCasino. */
    static int layout(int game, int maxUser) {
        if (game == 0 || game == 1 || game == 6 || game == 9) return maxUser == 2 ? 1 : 0;
        if (game == 4 || game == 5 || game == 8) return maxUser == 9 ? 1 : 0;
        return 0;
    }

    /** Six tables for each open game: table 3 full, table 4 locked, table 6 beyond a new account. */
    void seedTables() {
        for (int g = 0; g < GAMES; g++) {
            if (g == LOCKED_GAME) continue;
            for (int k = 0; k < TABLE_BETS.length; k++) {
                int bet = TABLE_BETS[k], size;
                if (g == 0 || g == 1 || g == 6 || g == 9) size = k % 2 == 0 ? 4 : 2;
                else if (g == 4 || g == 5 || g == 8) size = k % 2 == 0 ? 9 : 5;
                else size = g == 2 ? 5 : 4;
                int max = g == 9 ? (k < 3 ? 0 : 1) : isBuyIn(g) ? bet * 100 : 0;
                int bots = k == 2 ? size : k == 0 ? 1 : k == 4 ? 2 : 0;
                tables.add(new Table(g * 100 + k + 1, g, bet, bet * 10, max, size, bots, k == 3));
            }
        }
    }

    Table findTable(int id) {
        for (Table t : tables) if (t.id == id) return t;
        return null;
    }

    void tables(P p, int game) {
        List<Table> list = new ArrayList<Table>();
        for (Table t : tables) if (t.game == game) list.add(t);
        p.b(list.size());
        for (Table t : list)
            p.i(t.id).i(t.bet).i(t.need).i(t.max).b(t.users()).b(t.maxUser).b(t.locked ? 1 : 0)
                    .b(t.users() >= 2 ? 0 : 1);
    }

    void join(Conn c, Table t, String pass, int buyIn, P p) {
        Account a = c.account;
        String error = null;
        if (a == null) error = "Bạn chưa đăng nhập!";
        else if (t == null) error = "Bàn chơi không tồn tại!";
        else if (c.table == t) error = null;
        else if (t.locked && !TABLE_PASSWORD.equals(pass)) error = "Bàn đã khóa, mật khẩu không đúng!";
        else if (t.users() >= t.maxUser) error = "Bàn đã đủ người!";
        else if (a.money < t.need) error = "Bạn cần có ít nhất " + money(t.need) + " xu để vào bàn!";
        else if (isBuyIn(t.game) && (buyIn < t.need || buyIn > t.max || buyIn > a.money))
            error = "Số tiền mang vào bàn phải từ " + money(t.need) + " đến "
                    + money(Math.min(t.max, a.money)) + " xu!";
        if (error != null) {
            p.b(0).u(error);
            return;
        }
        if (c.table != t) {
            leaveTable(c);
            t.seated.add(c);
            c.table = t;
        }
        c.game = t.game;
        p.b(1).b(t.game).b(layout(t.game, t.maxUser)).i(t.id).i(t.bet);
    }

    void playNow(Conn c, P p) {
        Table best = null;
        for (Table t : tables)
            if (c.account != null && t.game == c.game && !t.locked && t.users() < t.maxUser
                    && t.need <= c.account.money && (best == null || t.users() > best.users()))
                best = t;
        if (c.account == null) p.b(0).u("Bạn chưa đăng nhập!");
        else if (c.game < 0) p.b(0).u("Bạn hãy chọn game trước!");
        else if (best == null) p.b(0).u("Không tìm thấy bàn phù hợp, bạn hãy nạp thêm xu hoặc thử lại sau!");
        else join(c, best, "", isBuyIn(best.game) ? Math.min(c.account.money, best.max) : -1, p);
    }

    void leaveTable(Conn c) {
        if (c.table != null) c.table.seated.remove(c);
        c.table = null;
    }

    void chat(Conn c, String text, List<Out> outs) {
        String name = c.account == null ? "Khách" : c.account.name;
        text = text.length() > 200 ? text.substring(0, 200) : text;
        byte[] data = new P().u(name).u(text).bytes();
        List<Conn> to = c.table == null ? Collections.singletonList(c) : c.table.seated;
        for (Conn x : to) outs.add(new Out(x, CHAT, data));
    }

    // ------------------------------------------------------------------ Tài Xỉu

    void schedule(final Runnable r, long delay) {
        try {
            timer.schedule(new TimerTask() {
                public void run() {
                    r.run();
                }
            }, delay);
        } catch (IllegalStateException stoppedAlready) {
            // the timer was cancelled by stop()
        }
    }

    /** Next phase: betting (push 17), waiting (push 18), then dice and payouts (push 19), then again. */
    void nextPhase() {
        List<Out> outs = new ArrayList<Out>();
        synchronized (this) {
            if (stopped) return;
            phase = (phase + 1) % 3;
            long length = phase == 0 ? betMillis : phase == 1 ? waitMillis : showMillis;
            phaseEnd = System.currentTimeMillis() + length;
            if (phase == 0) {
                round++;
                stakes.clear();
                paid.clear();
                Arrays.fill(faces, 0);
            } else if (phase == 2) {
                for (int k = 0; k < 3; k++) faces[k] = 1 + random.nextInt(6);
                int side = faces[0] + faces[1] + faces[2] > 10 ? 1 : 0;   // 11..18 Tài, 3..10 Xỉu
                for (Map.Entry<Account, int[]> e : stakes.entrySet()) {
                    Account a = e.getKey();
                    int win = 2 * e.getValue()[side];
                    paid.put(a, win);
                    a.addMoney(win);
                    a.txWon += win;
                    if (win > 0) a.won++;
                    else a.lost++;
                }
                history.addFirst(side);
                if (history.size() > 20) history.removeLast();
            }
            int[] t = totals();
            for (Conn c : conns) {
                if (c.account == null) continue;
                Integer win = paid.get(c.account);
                P p = phase == 0 ? new P().i(round).i((int) betMillis) : phase == 1 ? new P().i((int) waitMillis)
                        : new P().b(faces[0]).b(faces[1]).b(faces[2]).i(t[1]).i(t[0]).i(t[3]).i(t[2])
                        .i(win == null ? 0 : win).i(0).i(c.account.money);
                outs.add(new Out(c, TX_START + phase, p.bytes()));
            }
            schedule(this::nextPhase, length);
        }
        send(outs);
    }

    /** {money on Xỉu, money on Tài, players on Xỉu, players on Tài} this round. */
    int[] totals() {
        int[] t = new int[4];
        for (int[] s : stakes.values()) {
            t[0] += s[0];
            t[1] += s[1];
            if (s[0] > 0) t[2]++;
            if (s[1] > 0) t[3]++;
        }
        return t;
    }

    void taiXiuInfo(Account a, P p) {
        int[] t = totals(), mine = a == null ? null : stakes.get(a);
        long left = Math.max(0, phaseEnd - System.currentTimeMillis());
        p.i(round).i(t[1]).i(t[0]).i(t[3]).i(t[2]).i(phase == 0 ? (int) left : 0).i(phase == 1 ? (int) left : 0);
        p.b(faces[0]).b(faces[1]).b(faces[2]).b(history.size());
        for (int h : history) p.b(h);
        Integer win = a == null ? null : paid.get(a);
        p.i(mine == null ? 0 : mine[1]).i(mine == null ? 0 : mine[0]).i(0).i(win == null ? 0 : win);
    }

    void taiXiuBet(Account a, int side, int amount, P p) {
        String error = a == null ? "Bạn chưa đăng nhập!"
                : phase != 0 ? "Đã hết thời gian đặt cược, vui lòng chờ phiên sau!"
                : side != 0 && side != 1 ? "Cửa đặt không hợp lệ!"
                : amount < MIN_TX_BET ? "Mức đặt tối thiểu là " + money(MIN_TX_BET) + " xu!"
                : amount > a.money ? "Bạn không đủ xu để đặt cược!" : null;
        if (error != null) {
            p.b(0).u(error);
            return;
        }
        int[] mine = stakes.get(a);
        if (mine == null) stakes.put(a, mine = new int[2]);
        mine[side] += amount;
        a.addMoney(-amount);
        a.staked += amount;
        p.b(1).b(side).i(amount).i(a.money);
    }

    void taiXiuTop(P p) {
        List<Account> list = new ArrayList<Account>();
        for (Account a : accounts.values()) if (a.txWon > 0) list.add(a);
        Collections.sort(list, (x, y) -> x.txWon != y.txWon ? Long.compare(y.txWon, x.txWon) : x.id - y.id);
        if (list.size() > 10) list = list.subList(0, 10);
        p.b(list.size());
        for (Account a : list) p.u(a.name).i((int) Math.min(Integer.MAX_VALUE, a.txWon));
    }

    // ------------------------------------------------------------------ Mini Poker and wheel

    void miniPoker(Account a, int typeBet, P p) {
        int stake = typeBet >= 0 && typeBet < POKER_STAKES.length ? POKER_STAKES[typeBet] : -1;
        String error = a == null ? "Bạn chưa đăng nhập!" : stake < 0 ? "Mức cược không hợp lệ!"
                : a.money < stake ? "Bạn không đủ " + money(stake) + " xu để quay!" : null;
        if (error != null) {
            p.b(0).u(error);
            return;
        }
        int[] deck = new int[52], hand = new int[5];
        for (int k = 0; k < 52; k++) deck[k] = k;
        for (int k = 0; k < 5; k++) {
            int j = k + random.nextInt(52 - k), x = deck[j];
            deck[j] = deck[k];
            deck[k] = x;
            hand[k] = x;
        }
        int win = stake * POKER_MULTIPLIER[rankHand(hand)];
        a.addMoney(win - stake);
        a.staked += stake;
        p.b(1);
        for (int card : hand) p.b(card);
        p.i(win).i(a.money);
    }

    /** 0 high card .. 8 straight flush. Card id: value id % 13 + 3 (14 A, 15 the 2), suit id / 13. */
    static int rankHand(int[] cards) {
        int[] v = new int[5], count = new int[15];
        boolean flush = true;
        for (int k = 0; k < 5; k++) {
            int r = cards[k] % 13 + 3;
            v[k] = r == 15 ? 2 : r;
            count[v[k]]++;
            if (cards[k] / 13 != cards[0] / 13) flush = false;
        }
        Arrays.sort(v);
        int pairs = 0, three = 0, four = 0;
        for (int n : count) {
            if (n == 2) pairs++;
            if (n == 3) three++;
            if (n == 4) four++;
        }
        boolean distinct = pairs + three + four == 0;
        boolean straight = distinct && (v[4] - v[0] == 4 || v[4] == 14 && v[3] == 5);  // A-2-3-4-5 too
        if (straight && flush) return 8;
        if (four > 0) return 7;
        if (three > 0 && pairs > 0) return 6;
        if (flush) return 5;
        if (straight) return 4;
        if (three > 0) return 3;
        return pairs;                                     // 2 two pairs, 1 pair, 0 high card
    }

    void wheel(Account a, P p) {
        if (a == null || a.spins <= 0) {
            p.b(0).u(a == null ? "Bạn chưa đăng nhập!" : "Bạn đã hết lượt quay!");
            return;
        }
        int total = 0;
        for (Object[] s : WHEEL_SEGMENTS) total += (Integer) s[3];
        int roll = random.nextInt(total), seg = 0;
        while (roll >= (Integer) WHEEL_SEGMENTS[seg][3]) roll -= (Integer) WHEEL_SEGMENTS[seg++][3];
        String name = (String) WHEEL_SEGMENTS[seg][0];
        int type = (Integer) WHEEL_SEGMENTS[seg][1], value = (Integer) WHEEL_SEGMENTS[seg][2];
        a.spins--;
        if (type == 2) a.addMoney(value);
        if (type == 1)
            a.letters.add(new String[]{"Trúng thưởng vòng quay", "Chúc mừng bạn đã trúng " + name
                    + " ở vòng quay may mắn! (Máy chủ thử: phần thưởng chỉ được ghi nhận, không có thẻ thật.)", "0"});
        p.b(1).b(seg).b(type).i(value).u(name).i(a.money);
    }

    // ------------------------------------------------------------------ helpers

    static String money(int amount) {
        return String.format(Locale.ROOT, "%,d", amount).replace(',', '.');
    }

    static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
    }

    static final class Account {
        final int id, type;                       // type 1 registered, 2 Facebook
        final String user;
        String pass, name, phone = "", lastLogin = now();
        int money = START_MONEY, maxMoney = START_MONEY, avatar, spins = START_SPINS, typeActive;
        int won, lost, staked;
        long txWon;
        boolean editedName;
        final List<String[]> letters = new ArrayList<String[]>();  // {title, content, "0" unread / "1" read}

        Account(int id, String user, String pass, int type) {
            this.id = id; this.user = this.name = user; this.pass = pass; this.type = type;
        }

        void addMoney(int delta) {
            money += delta;
            maxMoney = Math.max(maxMoney, money);
        }
    }

    static final class Table {
        final int id, game, bet, need, max, maxUser, bots;
        final boolean locked;
        final List<Conn> seated = new ArrayList<Conn>();

        Table(int id, int game, int bet, int need, int max, int maxUser, int bots, boolean locked) {
            this.id = id; this.game = game; this.bet = bet; this.need = need; this.max = max;
            this.maxUser = maxUser; this.bots = bots; this.locked = locked;
        }

        int users() {
            return Math.min(maxUser, bots + seated.size());
        }
    }

    /** One frame to write: where, which command, which payload. */
    static final class Out {
        final Conn to;
        final int cmd;
        final byte[] data;

        Out(Conn to, int cmd, byte[] data) {
            this.to = to; this.cmd = cmd; this.data = data;
        }
    }

    /** A payload being written; each method writes one field the DataOutputStream way. */
    static final class P {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        final DataOutputStream out = new DataOutputStream(buffer);

        P b(int v) { try { out.writeByte(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }

        P i(int v) { try { out.writeInt(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }

        P z(boolean v) { try { out.writeBoolean(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }

        P u(String v) { try { out.writeUTF(v); } catch (IOException e) { throw new IllegalStateException(e); } return this; }

        byte[] bytes() {
            return buffer.toByteArray();
        }
    }

    /** One client connection: its reader thread, its output lock and its session. */
    static final class Conn implements Runnable {
        final StandInServer server;
        final Socket socket;
        final int no;
        final Object outLock = new Object();
        Account account;
        int game = -1;
        Table table;
        boolean hadConfig;
        final DataOutputStream out;

        Conn(StandInServer server, Socket socket, int no) throws IOException {
            this.server = server; this.socket = socket; this.no = no;
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        public void run() {
            log("connection " + no + " opened");
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    int cmd = in.readByte(), length = in.readInt();
                    if (length < 0 || length > MAX_FRAME) throw new IOException("bad frame length " + length);
                    byte[] data = new byte[length];
                    in.readFully(data);
                    server.send(server.handle(this, cmd, data));
                }
            } catch (IOException closed) {
                // the client went away or stop() closed the socket
            } finally {
                server.dropped(this);
                quietClose(socket);
                log("connection " + no + " closed");
            }
        }

        void write(int cmd, byte[] data) {
            synchronized (outLock) {
                try {
                    out.writeByte(cmd);
                    out.writeInt(data.length);
                    out.write(data);
                    out.flush();
                } catch (IOException e) {
                    quietClose(socket);
                }
            }
        }

    }
}
