package com.android.support;

public final class SystemMessageHandler extends AbstractResponder {

   @Opcode(v=3583)
   public void handleStateUpdate(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString(String.valueOf(packet.getId()));
      PacketIO.sendWithVm(out, data.length, data, out);
      StateReporter userCache = GameContext.ucd;
      if(userCache != null) {
         userCache.activate();
      }
   }

   @Opcode(v=7659)
   public void handleStateSync(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString(String.valueOf(packet.getId()));
      PacketIO.sendWithVm(out, data.length, data, out);
      StateReporter userCache = GameContext.ucd;
      if(userCache != null) {
         userCache.activate();
      }
   }

   @Opcode(v=33481)
   public void handlePushDebugInfo(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString("MSG_PUSH_DEBUG_INFO");
      PacketIO.sendWithVm(out, data.length, data, out);
   }

   @Opcode(v=4099)
   public void handleLoginDone(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString("MSG_LOGIN_DONE");
      PacketIO.sendWithVm(out, data.length, data, out);
   }

   @Opcode(v=12285)
   public void handleDisappear(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString("MSG_DISAPPEAR");
      PacketIO.sendWithVm(out, data.length, data, out);
   }

   @Opcode(v=8165)
   public void handleDialogOk(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString("MSG_DIALOG_OK");
      PacketIO.sendWithVm(out, data.length, data, out);
   }

   @Opcode(v=45789)
   public void handleGhostStartRefine(ProxyHandler proxy, Packet packet) {
      byte[] data = packet.readAllBytes();
      Packet out = PacketIO.buildAndSendPacket(packet, data, proxy, 0, false);
      out.writeString("CMD_GHOST_START_REFINE");
      PacketIO.sendWithVm(out, data.length, data, out);
   }

}
