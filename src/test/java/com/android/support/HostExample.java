package com.android.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.netty.channel.Channel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the host app: its activity starts the overlay with the game-server stand-in running, and
 * prints what the overlay window shows and that the proxy is listening.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Main.Start(this);
        }
    }

    @Test
    public void run() throws Exception {
        Channel server = GameServerStub.start(0);
        System.setProperty("proxy.server.port", String.valueOf(((InetSocketAddress) server.localAddress()).getPort()));
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("proxy.port", String.valueOf(free.getLocalPort()));
        }
        Robolectric.buildActivity(HostActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        OverlayMenu menu = GameContext.menu;
        ImageView icon = (ImageView) menu.iconLayer.getChildAt(0);
        System.out.println("overlay window attached: " + menu.rootFrame.isAttachedToWindow());
        System.out.println("icon: " + icon.getDrawable().getIntrinsicWidth() + "x" + icon.getDrawable().getIntrinsicHeight()
                + (icon.getVisibility() == View.VISIBLE ? ", shown" : ", hidden"));
        icon.performClick();
        System.out.println("tapped the icon; panel " + (menu.menuPanel.getVisibility() == View.VISIBLE ? "shown" : "hidden") + ", it holds:");
        print(menu.scrollContainer, "  ");

        try (Socket game = new Socket("localhost", Integer.getInteger("proxy.port"))) {
            DataOutputStream out = new DataOutputStream(game.getOutputStream());
            out.writeInt(2);
            out.writeShort(0x1234);
            out.writeShort(7);
            DataInputStream in = new DataInputStream(game.getInputStream());
            int length = in.readInt();
            System.out.println("proxy listening on localhost:" + System.getProperty("proxy.port")
                    + "; a frame through it came back from the game server: opcode 0x" + Integer.toHexString(in.readUnsignedShort())
                    + ", " + length + " bytes");
        }
        server.close();
    }

    private static void print(View view, String indent) {
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
