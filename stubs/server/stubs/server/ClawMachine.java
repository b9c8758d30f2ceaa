/*
 * A plain stand-in for the claw machine of a play room (a game's server, not rebuilt): a TCP server
 * on 127.0.0.1 that answers the hex frames PlayAct sends so that a game can run: login, start,
 * move, stop, grab, and one result frame for each grab (a miss unless setNextCatch(true) or
 * setNextResult(non-zero)).
 * Frame: 8A LEN CMD DIR DATA.. SUM 55, where LEN counts CMD..SUM, SUM is the low byte of
 * LEN+CMD+DIR+DATA, and DIR is 01 from the app, 02 for an answer and 03 for a report.
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClawMachine {
    static final int START = 0x01, START_ACK = 0x02, STOP = 0x07, GRAB = 0x08, RESULT = 0x0B, LOGIN = 0x0C;
    /** Time from the grab to the result report (the claw goes down and back up). */
    static final long RESULT_DELAY_MS = 1000;

    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private volatile int nextResult;
    private Socket player;      // the connection whose game runs; one game at a time
    private boolean grabbed;

    public static ClawMachine start() throws IOException {
        return new ClawMachine(new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1")));
    }

    private ClawMachine(ServerSocket s) {
        server = s;
        Thread t = new Thread(new Runnable() {
            public void run() { accept(); }
        }, "claw-machine");
        t.setDaemon(true);
        t.start();
    }

    public int port() { return server.getLocalPort(); }

    /** host:port as a room's long_link_address gives it. */
    public String address() { return "127.0.0.1:" + port(); }

    /** The next grab catches the doll (true) or misses (false, the default); it applies once. */
    public void setNextCatch(boolean c) { nextResult = c ? 0x01 : 0x00; }

    /** The result byte the next grab reports: 00 a miss, any other a catch; it applies once. */
    public void setNextResult(int r) { nextResult = r & 0xFF; }

    /** Frames received so far, as upper-case hex. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        try {
            server.close();
            for (Socket c : clients) c.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Socket c = server.accept();
                clients.add(c);
                Thread t = new Thread(new Runnable() {
                    public void run() { serve(c); }
                }, "claw-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket c) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[256];
        try {
            InputStream in = c.getInputStream();
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
                byte[] rest = frames(c, buf.toByteArray());
                buf.reset();
                buf.write(rest, 0, rest.length);
            }
        } catch (IOException ignored) {
        } finally {
            synchronized (this) {
                if (player == c) player = null;   // leaving ends the game without a result
            }
            clients.remove(c);
        }
    }

    /** Handles each whole frame in the bytes and returns what is left of a partial one. */
    private byte[] frames(Socket c, byte[] d) throws IOException {
        int i = 0;
        while (i < d.length) {
            if ((d[i] & 0xFF) != 0x8A) { i++; continue; }
            if (i + 1 >= d.length) break;
            int len = d[i + 1] & 0xFF, end = i + len + 3;
            if (len < 3) { i++; continue; }
            if (end > d.length) break;
            int sum = 0;
            for (int k = i + 1; k < end - 2; k++) sum += d[k] & 0xFF;
            if ((d[end - 1] & 0xFF) != 0x55 || (sum & 0xFF) != (d[end - 2] & 0xFF)) { i++; continue; }
            byte[] data = new byte[len - 3];
            System.arraycopy(d, i + 4, data, 0, data.length);
            received.add(hex(d, i, end));
            if ((d[i + 3] & 0xFF) == 0x01) handle(c, d[i + 2] & 0xFF, data);
            i = end;
        }
        byte[] rest = new byte[d.length - i];
        System.arraycopy(d, i, rest, 0, rest.length);
        return rest;
    }

    private synchronized void handle(final Socket c, int cmd, byte[] data) throws IOException {
        switch (cmd) {
            case LOGIN:   // byte 5 of the answer: 00 free, 01 another player is at the machine
                send(c, LOGIN, 0x02, 0x01, player == null || player == c ? 0x00 : 0x01, 0x00);
                break;
            case START:   // data: result 00, game seconds 30
                if (player != null) return;
                player = c;
                grabbed = false;
                send(c, START, 0x02, 0x00, 0x1E, 0x00, 0x00, 0x00, 0x00, 0x00);
                break;
            case START_ACK:
                send(c, START_ACK, 0x02);
                break;
            case GRAB:    // data: the grip power
                if (player != c || grabbed) return;
                grabbed = true;
                send(c, GRAB, 0x02);
                final int caught = nextResult;
                nextResult = 0x00;
                Thread t = new Thread(new Runnable() {
                    public void run() { report(c, caught); }
                }, "claw-result");
                t.setDaemon(true);
                t.start();
                break;
            default:      // moves (03..06) and stop (07) need no answer
        }
    }

    private void report(Socket c, int caught) {
        try {
            Thread.sleep(RESULT_DELAY_MS);
            synchronized (this) {
                if (player != c) return;
                player = null;
                send(c, RESULT, 0x03, 0x00, 0x06, caught);
            }
        } catch (InterruptedException | IOException ignored) {
        }
    }

    private static void send(Socket c, int cmd, int dir, int... data) throws IOException {
        byte[] f = new byte[data.length + 6];
        f[0] = (byte) 0x8A;
        f[1] = (byte) (data.length + 3);
        f[2] = (byte) cmd;
        f[3] = (byte) dir;
        int sum = f[1] + cmd + dir;
        for (int k = 0; k < data.length; k++) {
            f[4 + k] = (byte) data[k];
            sum += data[k];
        }
        f[f.length - 2] = (byte) sum;
        f[f.length - 1] = 0x55;
        OutputStream out = c.getOutputStream();
        out.write(f);
        out.flush();
    }

    static String hex(byte[] d, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int k = from; k < to; k++) sb.append(String.format("%02X", d[k] & 0xFF));
        return sb.toString();
    }
}
