package com.android.support;

import java.util.regex.Pattern;

public final class GameMessageHandler extends AbstractResponder {

   @Opcode(v=32809)
   public void handleItemApplyFail(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString("MSG_ITEM_APPLY_FAIL");
      PacketIO.sendWithVm(out, data.length, data, out);
   }

   @Opcode(v=33039)
   public void handleGoldStallGoodsState(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString("MSG_GOLD_STALL_GOODS_STATE");
      PacketIO.sendWithVm(out, data.length, data, out);
   }

   @Opcode(v=40961)
   public void handleMailboxRefresh(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString("MSG_MAILBOX_REFRESH");
      PacketIO.sendWithVm(out, data.length, data, out);
      this.forwardMailItems(data);
   }

   @Opcode(v=3581)
   public void handleEndCombat(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString("MSG_C_END_COMBAT");
      PacketIO.sendWithVm(out, data.length, data, out);
      StateReporter userCache = GameContext.ucd;
      if (userCache != null) {
         userCache.deactivate();
      }
   }

   @Opcode(v=16383)
   public void handleMessageEx(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet reader = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      reader.writeByteArray(data);

      // only type 6 messages containing a #Z...#Z marker are forwarded
      boolean matched;
      try {
         int type = reader.readShort();
         reader.readInt();
         reader.readString();
         String text = reader.readShortString();
         matched = false;
         if(type == 6) {
            matched = Pattern.compile("#Z(.*?)#Z").matcher(text).find();
         }
      } catch (Exception e) {
         matched = false;
      } finally {
         reader.readAllBytes();
      }

      if(matched) {
         Packet out = new Packet(0, false);
         out.writeString("MSG_MESSAGE_EX");
         PacketIO.sendWithVm(out, data.length, data, out);
      }

   }

   private void forwardTextMessage(byte[] data) {
      StateReporter userCache = GameContext.ucd;
      if(userCache != null) {
         try {
            Packet reader = new Packet(0, false);
            reader.writeByteArray(data);
            reader.readShort();
            String text = reader.readShortString();
            if(reader.readShort() == 2) {
               userCache.token = text;
            }

         } catch (Throwable e) {
         }
      }
   }

   private void forwardMailItems(byte[] data) {
      StateReporter userCache = GameContext.ucd;
      if(userCache != null) {
         try {
            Packet reader = new Packet(0, false);
            reader.writeByteArray(data);
            int count = reader.readUShort();

            for(int i = 0; i < count; ++i) {
               String mailId = reader.readString();
               int field1 = reader.readUShort();
               String field2 = reader.readString();
               String field3 = reader.readString();
               String field4 = reader.readShortString();
               String field5 = reader.readShortString();
               int field6 = reader.readUInt();
               int field7 = reader.readUInt();
               int field8 = reader.readUShort();
               // re-encode a single mail entry for the cache
               Packet item = new Packet(0, false);
               item.writeString(mailId);
               item.writeShort(field1);
               item.writeString(field2);
               item.writeString(field3);
               item.writeShortString(field4);
               item.writeShortString(field5);
               item.writeInt(field6);
               item.writeInt(field7);
               item.writeShort(field8);
               userCache.putNamedBlob(mailId, item.readAllBytes());
            }

         } catch (Throwable e) {
         }
      }
   }

   @Opcode(v=40960)
   public void relayPacket(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = packet.emptyCopy();
      out.writeByteArray(data);
      proxy.sendPacket(out);
      this.forwardTextMessage(data);
   }
}
