/*
 * A recording with a name, an object id and its script as JSON. Its per-record settings are read
 * from PrefStore under ids derived from recObjId. The getters marked serialize = false stay out of
 * the JSON, so only the three fields are written.
 */
package com.android.support;

import com.alibaba.fastjson.annotation.JSONField;

public class ScriptRecord{
    public String recName;
    public int recObjId;
    public String scriptJson;

    @JSONField(serialize = false)
    public int getForCount(){
        // A missing or empty setting falls back to 1 run; a stored string that is not a number
        // throws NumberFormatException.
        String valueStr = PrefStore.with(GameBridge.getContext()).readString(get_setting_forCount_id()) ;
        if(valueStr==null||"".equals(valueStr)) return 1;
        return Integer.parseInt(valueStr) ;
    }

    @JSONField(serialize = false)
    public int getNextWaitTime(){
        String valueStr = PrefStore.with(GameBridge.getContext()).readString(get_setting_nextWaitTime_id()) ;
        // The default is 1000 when nothing is stored.
        if(valueStr==null||"".equals(valueStr)) return 1000;
        return Integer.parseInt(valueStr) ;
    }

    @JSONField(serialize = false)
    public int getPlaySpeed(){
        String valueStr = PrefStore.with(GameBridge.getContext()).readString(get_setting_playSpeed_id()) ;
        if(valueStr==null||"".equals(valueStr)) return 1;
        return Integer.parseInt(valueStr) ;
    }
    @JSONField(serialize = false)
    public int createObjId(int tableId){
        // Tables are spaced 100 apart above 20000, so table 3 gives 20300, leaving offsets 1 to 99
        // for the record's own settings.
        return tableId * 100 + 20000;
    }
    @JSONField(serialize = false)
    public int get_rec_table_id(){
        // Reverses createObjId: 20300 % 20000 = 300, and floorDiv(300, 100) = 3.
        return (Math.floorDiv(recObjId%20000,100));
    }
    @JSONField(serialize = false)
    public int get_setting_playSpeed_id() {
        // The setting ids sit 1 to 9 above recObjId. For 20300, play speed is 20309, loop count
        // 20308 and wait time 20307.
        return recObjId + 9;
    }
    @JSONField(serialize = false)
    public int get_setting_forCount_id() {
        return recObjId + 8;
    }
    @JSONField(serialize = false)
    public int get_setting_nextWaitTime_id() {
        return recObjId + 7;
    }

    @JSONField(serialize = false)
    public int get_rec_setting_id_3() {
        return recObjId + 5;
    }
    @JSONField(serialize = false)
    public int get_rec_setting_id_2() {
        return recObjId + 4;
    }

    @JSONField(serialize = false)
    public int get_rec_setting_id_1() {
        return recObjId + 3;
    }

    @JSONField(serialize = false)
    public int get_rec_change_name_id() {
        return recObjId + 1;
    }

    @JSONField(serialize = false)
    public int get_rec_start_id() {
        return recObjId + 2;
    }

    @JSONField(serialize = false)
    public int get_rec_delete_id() {
        return recObjId + 6;
    }
}
