package com.android.support;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HandlerRegistry {
   public static final Map handlers;


   static {
      handlers = MapUtils.newHashMap();
   }

   public static ReflectiveCall getHandler(int id) {
      return (ReflectiveCall)handlers.get(Integer.valueOf(id));
   }

   // maps every id declared by a Opcode annotation to its handler method
   public static void registerHandlers() {
      try {
         List responders = CollectionUtil.newList();
         responders.add(new ScriptPacketHandlers());
         responders.add(new NotifyPacketHandler());
         responders.add(new MenuPacketHandler());
         responders.add(new SyncPetHandler());
         responders.add(new EquipAndLoginHandler());
         responders.add(new GameMessageHandler());
         responders.add(new SystemMessageHandler());
         responders.add(new CommandHandler());
         Iterator iterator = responders.iterator();

         while(iterator.hasNext()) {
            AbstractResponder responder = (AbstractResponder)iterator.next();
            Method[] methods = responder.getClass().getDeclaredMethods();
            int methodCount = methods.length;

            for(int i = 0; i < methodCount; ++i) {
               Method method = methods[i];
               Opcode option = method.getAnnotation(Opcode.class);
               if(option != null) {
                  int id = option.v();
                  Map map = handlers;
                  if(id != 0) {
                     id = option.v();
                     ReflectiveCall call = new ReflectiveCall();
                     call.setTarget(responder);
                     call.setMethod(method);
                     map.put(Integer.valueOf(id), call);
                  } else {
                     int[] ids = option.vs();
                     int idCount = ids.length;

                     for(int j = 0; j < idCount; ++j) {
                        int multiId = ids[j];
                        ReflectiveCall call = new ReflectiveCall();
                        call.setTarget(responder);
                        call.setMethod(method);
                        map.put(Integer.valueOf(multiId), call);
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
         ;
      }

   }
}
