/*
 * Pairs a request with the Type its response data should become, and decodes a response body of
 * the form code, msg and data. Decoding either throws OuerException carrying the server's message
 * and code, or returns the data parsed with Gson into that Type.
 */
package com.quarinor.worker.future.base;

import com.android.agm.lib.base.bean.BaseRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Ouer请求数据：请求参数和返回数据类型。
 * 返回报文格式 {"code":0,"msg":"ok","data":...}，code为0表示成功。
 */
public class OuerFutureData {

    private static final Gson GSON = new Gson();

    // 请求参数
    private final BaseRequest mReq;
    // 返回数据类型
    private final Type mRespType;

    public OuerFutureData(BaseRequest req, Type respType) {
        mReq = req;
        mRespType = respType;
    }

    public BaseRequest getReq() {
        return mReq;
    }

    /**
     * 解析返回报文：失败时抛出OuerException(服务器消息原样, code)，
     * 成功时按返回数据类型解析data(Boolean类型缺省为false)
     */
    Object decode(String body) throws OuerException {
        JsonObject root = JsonParser.parseString(body).getAsJsonObject();
        int code = root.get("code").getAsInt();
        if (code != 0) {
            JsonElement msg = root.get("msg");
            // For example, {"code":3,"msg":"x"} throws with "x" and 3; a missing or JSON-null msg
            // gives a null message.
            throw new OuerException(msg == null || msg.isJsonNull() ? null : msg.getAsString(), code);
        }
        JsonElement data = root.get("data");
        Object result = data == null || data.isJsonNull() ? null : GSON.fromJson(data, mRespType);
        // When data is missing or JSON null, a Boolean response type yields false rather than
        // null; every other type returns null.
        if (result == null && mRespType == Boolean.class) {
            result = Boolean.FALSE;
        }
        return result;
    }
}
