/*
 * Runs the proxy between a plain socket client and an echo server, both on free ports. It checks
 * that frames pass through unchanged in both directions and that the proxy reports them into
 * GameContext.messages. The server's real port reaches the proxy through system properties, which
 * are set, like the handler registration, before ProxyServer.start.
 */
package com.android.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.netty.channel.Channel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyServerTest {

    @Test
    public void framesGoThroughTheServerAndBackAndAreReported() throws Exception {
        Channel server = GameServerStub.start(0);
        System.setProperty("proxy.server.host", "localhost");
        System.setProperty("proxy.server.port",
                String.valueOf(((InetSocketAddress) server.localAddress()).getPort()));
        System.setProperty("proxy.port", "0");
        HandlerRegistry.registerHandlers();
        // The message list is static, so entries left by earlier tests must go before the count
        // below.
        GameContext.messages.clear();
        Channel proxy = ProxyServer.start();
        // Each frame is a four-byte payload length, a two-byte opcode and the payload. The length
        // counts only the payload, here 3.
        int[] opcodes = {0xFFF5, 0x3002, 0x1234};
        byte[] payload = {0, 0, 5};
        // The five-second timeout turns a lost echo into a failed read instead of a hung test.
        try (Socket socket = new Socket("localhost", ((InetSocketAddress) proxy.localAddress()).getPort())) {
            socket.setSoTimeout(5000);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            for (int opcode : opcodes) {
                out.writeInt(payload.length);
                out.writeShort(opcode);
                out.write(payload);
            }
            // All three frames leave in one flush, so they may arrive together and must be split
            // by their length fields.
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            for (int opcode : opcodes) {
                assertEquals(payload.length, in.readInt());
                // 0xFFF5 goes out as the bytes FF F5. readShort would give -11, but
                // readUnsignedShort gives 65525, which equals the int literal.
                assertEquals(opcode, in.readUnsignedShort());
                byte[] echoed = new byte[payload.length];
                in.readFully(echoed);
                assertArrayEquals(payload, echoed);
            }
            List<String> names = new ArrayList<>();
            long deadline = System.currentTimeMillis() + 5000;
            // Reports are added on other threads, so the list is re-read every 20 ms for up to
            // five seconds. Six frames cross the proxy, three each way, yet only four reports, two
            // per name, are expected.
            while (names.size() < 4 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                names.clear();
                for (Map.Entry<String, byte[]> m : GameContext.messages) {
                    assertArrayEquals(payload, m.getValue());
                    names.add(m.getKey());
                }
            }
            // Sorting removes any reliance on the order in which the two directions get reported.
            names.sort(null);
            assertEquals(List.of("CMD_LOGIN", "CMD_LOGIN", "MSG_INVENTORY", "MSG_INVENTORY"), names);
        } finally {
            // Closing in finally frees both ports even when an assertion fails; sync waits for the
            // close to finish.
            proxy.close().sync();
            server.close().sync();
        }
    }
}
