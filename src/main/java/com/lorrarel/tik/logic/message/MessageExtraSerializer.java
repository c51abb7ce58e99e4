/*
 * Gson serializer for Packet.Meta that writes only extra_params, attach and callback, each only
 * when non-null. Inside extra_params, a "pull" entry is parsed into a PullRequest and written back
 * through the context, so it appears as a nested object and is placed after the other params. The
 * other params are copied through a plain Gson tree. If "pull" parses to null, the key is left out
 * of the output.
 */
package com.lorrarel.tik.logic.message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class MessageExtraSerializer implements JsonSerializer<Packet.Meta> {

    final BaseMessageMgr  manager;
    MessageExtraSerializer(BaseMessageMgr  manager){
        this.manager = manager;
    }
    @Override
    public JsonElement serialize(Packet.Meta src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return null;
        }
        JsonObject ret = new JsonObject();
        if (src.extra_params != null) {
            JsonElement pullObject = null;
            if (src.getExtraParam("pull") != null) {
                Packet.Meta.PullRequest pull = new Gson().fromJson(src.getExtraParam("pull"), Packet.Meta.PullRequest.class);
                if (pull != null){
                    pullObject = context.serialize(pull);
                }
                // "pull" is dropped from the copied params below, so src still carries it
                // after serializing.
            }
            // Assumes extra_params serializes to a JSON object; getAsJsonObject throws
            // IllegalStateException for any other shape.
            JsonObject otherParams = new Gson().toJsonTree(src.extra_params).getAsJsonObject();
            otherParams.remove("pull");
            if (pullObject != null){
                otherParams.add("pull", pullObject);
            }
            ret.add("extra_params", otherParams);
        }
        if (src.attach != null) {
            ret.add("attach", context.serialize(src.attach));
        }
        if (src.callback != null) {
            ret.add("callback", context.serialize(src.callback));
        }
        return ret;
    }
}
