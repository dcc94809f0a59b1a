package com.android.support;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public final class HandlerRegistry {
   public static final Map<Integer, ReflectiveCall> handlers;


   static {
      handlers = MapUtils.newHashMap();
   }

   public static ReflectiveCall getHandler(int id) {
      return handlers.get(id);
   }

   // maps every id declared by an Opcode annotation to its handler method
   public static void registerHandlers() {
      try {
         List<AbstractResponder> responders = CollectionUtil.newList();
         responders.add(new ScriptPacketHandlers());
         responders.add(new NotifyPacketHandler());
         responders.add(new MenuPacketHandler());
         responders.add(new SyncPetHandler());
         responders.add(new EquipAndLoginHandler());
         responders.add(new GameMessageHandler());
         responders.add(new SystemMessageHandler());
         responders.add(new CommandHandler());

         for(AbstractResponder responder : responders) {
            for(Method method : responder.getClass().getDeclaredMethods()) {
               Opcode option = method.getAnnotation(Opcode.class);
               if(option != null) {
                  int id = option.v();
                  if(id != 0) {
                     ReflectiveCall call = new ReflectiveCall();
                     call.setTarget(responder);
                     call.setMethod(method);
                     handlers.put(id, call);
                  } else {
                     for(int multiId : option.vs()) {
                        ReflectiveCall call = new ReflectiveCall();
                        call.setTarget(responder);
                        call.setMethod(method);
                        handlers.put(multiId, call);
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
      }

   }
}
