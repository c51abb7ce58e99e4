/*
 * Gson type token that captures the generic type HashMap<String, Integer[]>, which
 * GiftMessage.getGameData needs to parse its gameData string.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class GameDataTypeToken extends TypeToken<HashMap<String, Integer[]>>
{

    final GiftMessage outer;

    /**
     * The protected TypeToken constructor reads the type argument from this subclass's
     * declaration, so this subclass is what keeps the Integer[] value type when the JSON is
     * parsed.
     */
    GameDataTypeToken(GiftMessage giftmessage)
    {
        super();
        outer = giftmessage;
    }
}
