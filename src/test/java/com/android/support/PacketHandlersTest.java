package com.android.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketHandlersTest {
    private EmbeddedChannel other;
    private EmbeddedChannel ch;

    @Before
    public void setUp() {
        HandlerRegistry.registerHandlers();
        GameContext.messages.clear();
        other = new EmbeddedChannel();
        ch = new EmbeddedChannel(new ProxyHandler(other));
        // a login and its confirmation give a fresh cache
        send(0x3002, new byte[]{1});
        send(4099, new byte[0]);
        GameContext.messages.clear();
    }

    @After
    public void tearDown() {
        GameContext.Changes(null, GameContext.AUTO_DIG, "", 0, false, "");
        GameContext.Changes(null, GameContext.AUTO_MAIN_TASK, "", 0, false, "");
        GameContext.changes.clear();
    }

    private static Packet packet(int opcode, byte[] payload) {
        Packet p = new Packet(opcode, false);
        p.writeByteArray(payload);
        return p;
    }

    /** Pushes a packet in and returns the payload forwarded to the other side, or null. */
    private byte[] send(int opcode, byte[] payload) {
        ch.writeInbound(packet(opcode, payload));
        Packet out = other.readOutbound();
        if (out == null) {
            return null;
        }
        assertEquals(opcode, out.getId());
        return out.readAllBytes();
    }

    private static byte[] message(String name) {
        byte[] found = null;
        for (Map.Entry<String, byte[]> m : GameContext.messages) {
            if (m.getKey().equals(name)) {
                assertNull("reported twice: " + name, found);
                found = m.getValue();
            }
        }
        return found;
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, byte[]> m : GameContext.messages) {
            names.add(m.getKey());
        }
        return names;
    }

    private static byte[] bytes(Object... parts) {
        Packet p = new Packet(0, false);
        for (Object o : parts) {
            if (o instanceof String) {
                p.writeString((String) o);
            } else if (o instanceof byte[]) {
                p.writeByteArray((byte[]) o);
            } else {
                p.writeShort((Integer) o);
            }
        }
        return p.readAllBytes();
    }

    @Test
    public void handlersForwardAndReportUnknownOpcodesPassUnchanged() {
        byte[] inv = bytes(0);
        assertArrayEquals(inv, send(0xFFF5, inv));
        assertArrayEquals(inv, message("MSG_INVENTORY"));
        byte[] cmd = {9, 8, 7};
        assertArrayEquals(cmd, send(0xB11F, cmd));
        assertArrayEquals(cmd, message(String.valueOf(0xB11F)));

        Packet unknown = packet(0x1234, cmd);
        ch.writeInbound(unknown);
        assertSame(unknown, other.readOutbound());
        assertEquals(2, GameContext.messages.size());
    }

    @Test
    public void loginClearsTheCacheAndMarksBothChannels() {
        StateReporter ucd = GameContext.ucd;
        assertNotNull(ucd);
        assertTrue(ch.attr(ProxyHandler.loggedIn).get());
        assertTrue(other.attr(ProxyHandler.loggedIn).get());
        send(0xFFF5, bytes(1, new byte[]{7}, 1, "ab"));
        send(0x3002, new byte[]{2});
        assertArrayEquals(new byte[]{2}, message("CMD_LOGIN"));
        assertNull(GameContext.ucd);
        assertTrue(ucd.groupSets.isEmpty());
        send(4099, new byte[0]);
        assertNotNull(GameContext.ucd);
        assertTrue(GameContext.ucd.groupSets.isEmpty());
    }

    @Test
    public void cachedStateIsReplayedAndRemovalsAreDropped() {
        byte[] inv = bytes(1, new byte[]{7}, 1, "ab");
        byte[] pets = bytes(1, new byte[]{3, 0, 0, 0, 42}, "pet");
        byte[] mail = bytes(1, "m1", 5, "a", "b", new byte[]{1, 'c', 1, 'd', 0, 0, 0, 1, 0, 0, 0, 2}, 3);
        byte[] task = bytes("t1", new byte[]{1, 'a', 1, 'b'}, 4, new byte[]{0, 0, 0, 5}, 6,
                new byte[]{1, 'c'}, "d", "e", "f");
        send(0xFFF5, inv);
        send(0xFFE3, pets);
        send(0xA001, mail);
        send(0xF071, bytes(1, task));
        send(0xA000, bytes(1, new byte[]{3, 't', 'o', 'k'}, 2));
        send(0xA000, bytes(1, new byte[]{1, 'x'}, 1));
        send(3583, new byte[0]);
        assertNotNull(message("MSG_UPDATE_PETS"));
        assertNotNull(message("MSG_MAILBOX_REFRESH"));
        assertNotNull(message("MSG_TASK_PROMPT"));

        GameContext.messages.clear();
        GameContext.ucd.sendAll();
        assertArrayEquals(inv, message("65525"));
        assertArrayEquals(pets, message("65507"));
        assertArrayEquals(mail, message("40961"));
        assertArrayEquals(bytes(1, task), message("61553"));
        assertArrayEquals(bytes("tok"), message("65505"));
        assertArrayEquals(new byte[]{1}, message("3583"));

        // an empty group set, the pet's id reply, a task with no fields and the combat end
        send(0xFFF5, bytes(1, new byte[]{7}, 0));
        send(12269, new byte[]{0, 0, 0, 0, 0, 0, 0, 42, 0, 0, 0, 0});
        assertNotNull(message("12269"));
        send(0xF071, bytes(1, "t1"));
        send(3581, new byte[0]);
        assertNotNull(message("MSG_C_END_COMBAT"));
        GameContext.messages.clear();
        GameContext.ucd.sendAll();
        assertEquals(List.of("40961", "65505", "3581"), names());
        assertArrayEquals(new byte[]{0}, message("3581"));
    }

    @Test
    public void inventoryFallsBackToWideKeys() {
        byte[] inv = bytes(1, 0x0102, 1, "ab");
        assertArrayEquals(inv, send(0xFFF5, inv));
        assertEquals(2, GameContext.ucd.mode);
        GameContext.ucd.sendAll();
        assertArrayEquals(inv, message("65525"));
    }

    @Test
    public void autoDigAndAutoMainTaskHoldPacketsBack() {
        byte[] data = {4, 5};
        assertArrayEquals(data, send(45056, data));
        assertArrayEquals(data, send(40965, data));
        GameContext.Changes(null, GameContext.AUTO_DIG, "", 0, true, "");
        GameContext.Changes(null, GameContext.AUTO_MAIN_TASK, "", 0, true, "");
        GameContext.messages.clear();
        assertNull(send(45056, data));
        assertArrayEquals(data, message("MSG_PLAY_SCENARIOD"));
        assertNull(send(40965, data));
        assertEquals(1, GameContext.messages.size());
    }

    @Test
    public void messageExNeedsTypeSixAndMarker() {
        byte[] marked = bytes(6, 0, 0, "n", new byte[]{5, '#', 'Z', '1', '#', 'Z'});
        byte[] plain = bytes(6, 0, 0, "n", new byte[]{2, '#', 'Z'});
        byte[] otherType = bytes(5, 0, 0, "n", new byte[]{5, '#', 'Z', '1', '#', 'Z'});
        assertArrayEquals(plain, send(16383, plain));
        assertArrayEquals(otherType, send(16383, otherType));
        assertArrayEquals(new byte[]{6}, send(16383, new byte[]{6}));
        assertTrue(GameContext.messages.isEmpty());
        assertArrayEquals(marked, send(16383, marked));
        assertArrayEquals(marked, message("MSG_MESSAGE_EX"));
    }

    @Test
    public void upgradeEquipIsNamedByItsTypeByte() {
        int[] types = {5, 10, 19, 24, 7};
        for (int type : types) {
            byte[] data = {0, 1, (byte) type, 3};
            assertArrayEquals(data, send(32776, data));
        }
        assertEquals(List.of("CMD_UPGRADE_EQUIP_2", "CMD_UPGRADE_EQUIP_1", "CMD_UPGRADE_EQUIP_4",
                "CMD_UPGRADE_EQUIP_3"), names());
    }

    @Test
    public void codecJoinsPiecesAndSplitsFrames() {
        EmbeddedChannel codec = new EmbeddedChannel(new PacketCodec());
        byte[] frame = {0, 0, 0, 2, (byte) 0xFF, (byte) 0xF5, 8, 9};
        codec.writeInbound(Unpooled.wrappedBuffer(frame, 0, 5));
        assertNull(codec.readInbound());
        codec.writeInbound(Unpooled.wrappedBuffer(frame, 5, 3));
        Packet p = codec.readInbound();
        assertEquals(0xFFF5, p.getId());
        assertArrayEquals(new byte[]{8, 9}, p.readAllBytes());

        codec.writeInbound(Unpooled.wrappedBuffer(frame, new byte[]{0, 0, 0, 0, 0x12, 0x34}));
        assertEquals(0xFFF5, ((Packet) codec.readInbound()).getId());
        Packet empty = codec.readInbound();
        assertEquals(0x1234, empty.getId());
        assertEquals(0, empty.available());

        codec.writeOutbound(packet(0x3002, new byte[]{8, 9}));
        ByteBuf out = codec.readOutbound();
        assertEquals(Unpooled.wrappedBuffer(new byte[]{0, 0, 0, 2, 0x30, 0x02, 8, 9}), out);
    }
}
