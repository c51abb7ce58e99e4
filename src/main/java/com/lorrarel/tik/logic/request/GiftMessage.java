/*
 * Carries one in-game event message, with sender, diamond counts, guesses, timers and per-player
 * game values. Gson fills it by field name, and vgId is read from the "vgid" key. Per-player
 * values arrive as a JSON string in gameData. getGameData parses that string on first demand into
 * a map from user id to an Integer array and keeps the map. getMyGameData and getOtherGameData
 * split that map around TIKChatApp's current user id.
 */
package com.lorrarel.tik.logic.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.util.StringUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class GiftMessage
    implements Serializable
{

    /**
     * The same no-arg constructor runs when Gson builds the object, so isWin stays false unless
     * the JSON supplies it.
     */
    public GiftMessage()
    {
        isWin = false;
    }

    public int getAcT()
    {
        return acT;
    }

    public int getDiamond()
    {
        return diamond;
    }

    public String getFid()
    {
        return fid;
    }

    public GuessResult getFingerGuessInfo()
    {
        return fingerGuessInfo;
    }

    /**
     * Parses lazily and caches. The first call with a non-blank gameData fills mapGameData, and
     * later calls return that map unchanged. For example, {"a":[3,5],"b":[2,6]} yields two
     * entries. With blank gameData and no map set, it returns null.
     */
    public HashMap<String, Integer[]> getGameData()
    {
        if(mapGameData == null && !StringUtils.isBlank(gameData))
        {
            // The token keeps the Integer[] value type; parsing with a plain HashMap class would
            // give untyped values.
            mapGameData = (HashMap)(new Gson()).fromJson(gameData, (new GameDataTypeToken(this)).getType());
        }
        return mapGameData;
    }

    public int getGuessPoint()
    {
        return guessPoint;
    }

    /**
     * Returns null when there is no map or when the current user has no entry.
     */
    public Integer[] getMyGameData()
    {
        HashMap<String, Integer[]> hashmap = getGameData();
        if(hashmap == null)
            return null;
        if(hashmap.containsKey(TIKChatApp.getInstance().getCurrentUserId()))
            return hashmap.get(TIKChatApp.getInstance().getCurrentUserId());
        else
            return null;
    }

    public int getOffset()
    {
        return offset;
    }

    /**
     * Diamond count before this event's change. For example, diamond 120 and offset 20 give 100.
     */
    public int getOldDiamond()
    {
        return diamond - offset;
    }

    /**
     * Returns the first entry whose key differs from the current user id. HashMap order is
     * unspecified, so with three or more players any of the others may come back. For example,
     * keys "me" and "b" give b's array.
     */
    public Integer[] getOtherGameData()
    {
        HashMap<String, Integer[]> hashmap = getGameData();
        if(hashmap == null)
            return null;
        // If the current user id is null, the check in the loop fails for every key and the method
        // returns null.
        String s = TIKChatApp.getInstance().getCurrentUserId();
        for(Iterator<String> iterator = hashmap.keySet().iterator(); iterator.hasNext();)
        {
            String s1 = iterator.next();
            if(s != null && !s1.equals(s))
                return hashmap.get(s1);
        }

        return null;
    }

    public int getOtherGuess()
    {
        return otherGuess;
    }

    public int getRank()
    {
        return rank;
    }

    public String getRoom_id()
    {
        return room_id;
    }

    public int getSelfGuess()
    {
        return selfGuess;
    }

    public String getSenderId()
    {
        return senderId;
    }

    public int getTimer()
    {
        return timer;
    }

    public int getVgId()
    {
        return vgId;
    }

    public TruthItem getVgQuestion()
    {
        return vgQuestion;
    }

    public int getcPoint()
    {
        return cPoint;
    }

    public int getfType()
    {
        return fType;
    }

    public int getgCount()
    {
        return gCount;
    }

    public int getgT()
    {
        return gT;
    }

    public boolean isSelfStart()
    {
        return selfStart;
    }

    public boolean isWin()
    {
        return isWin;
    }

    public boolean isbSmallGamePlaying()
    {
        return bSmallGamePlaying;
    }

    public void setAcT(int i)
    {
        acT = i;
    }

    public void setDiamond(int i)
    {
        diamond = i;
    }

    public void setFid(String s)
    {
        fid = s;
    }

    public void setFingerGuessInfo(GuessResult guessresult)
    {
        fingerGuessInfo = guessresult;
    }

    /**
     * Replaces only the cached map. gameData is left as it was, so passing null lets the next
     * getGameData parse gameData again.
     */
    public void setGameData(HashMap<String, Integer[]> hashmap)
    {
        mapGameData = hashmap;
    }

    public void setGuessPoint(int i)
    {
        guessPoint = i;
    }

    public void setOffset(int i)
    {
        offset = i;
    }

    public void setOtherGuess(int i)
    {
        otherGuess = i;
    }

    public void setRank(int i)
    {
        rank = i;
    }

    public void setRoom_id(String s)
    {
        room_id = s;
    }

    public void setSelfGuess(int i)
    {
        selfGuess = i;
    }

    public void setSelfStart(boolean flag)
    {
        selfStart = flag;
    }

    public void setSenderId(String s)
    {
        senderId = s;
    }

    public void setTimer(int i)
    {
        timer = i;
    }

    public void setVgId(int i)
    {
        vgId = i;
    }

    public void setVgQuestion(TruthItem truthitem)
    {
        vgQuestion = truthitem;
    }

    public void setWin(boolean flag)
    {
        isWin = flag;
    }

    public void setbSmallGamePlaying(boolean flag)
    {
        bSmallGamePlaying = flag;
    }

    public void setcPoint(int i)
    {
        cPoint = i;
    }

    public void setfType(int i)
    {
        fType = i;
    }

    public void setgCount(int i)
    {
        gCount = i;
    }

    public void setgT(int i)
    {
        gT = i;
    }

    /**
     * Finger-guess choices run from 1 to 3, so 0 is not one of them.
     */
    public static final int E_FingerGuess_PAPER = 3;
    public static final int E_FingerGuess_ROCK = 1;
    public static final int E_FingerGuess_SCISSORS = 2;
    /**
     * Action-type codes cover every value from 0 to 12.
     */
    public static final int E_TruthGameActionType_AddTime = 6;
    public static final int E_TruthGameActionType_AskGift = 12;
    public static final int E_TruthGameActionType_CardChange = 11;
    public static final int E_TruthGameActionType_ChooseGame = 3;
    public static final int E_TruthGameActionType_ChooseQuestion = 4;
    public static final int E_TruthGameActionType_Gratuity = 7;
    public static final int E_TruthGameActionType_Guess = 1;
    public static final int E_TruthGameActionType_Open = 2;
    public static final int E_TruthGameActionType_RankResult = 9;
    public static final int E_TruthGameActionType_Result = 5;
    public static final int E_TruthGameActionType_ResultEqual = 10;
    public static final int E_TruthGameActionType_ShowRank = 8;
    public static final int E_TruthGameActionType_Start = 0;
    /**
     * Game-type codes cover every value from 0 to 5.
     */
    public static final int E_TruthGameType_21Point = 4;
    public static final int E_TruthGameType_Adventure = 2;
    public static final int E_TruthGameType_Brag = 0;
    public static final int E_TruthGameType_FingerGuess = 5;
    public static final int E_TruthGameType_Game = 3;
    public static final int E_TruthGameType_Truth = 1;
    private static final long serialVersionUID = 6189676696741703315L;
    public int acT;
    /** A move's two values, as HallMessageMgr sends them: a dice bid's count and point. */
    public int action;
    public int state;
    public String animationUrl;
    public int cPoint;
    public int diamond;
    
    public int fType;
    public String fid;
    public GuessResult fingerGuessInfo;
    public int gCount;
    public int gT;
    /**
     * Raw JSON text. It is read only through getGameData, which parses it.
     */
    private String gameData;
    public String gid;
    public String giftId;
    public int guessPoint;
    public String imageUrl;
    private boolean bSmallGamePlaying;
    public boolean isWin;
    /**
     * Parsed form of gameData, filled on first access or through setGameData.
     */
    private HashMap<String, Integer[]> mapGameData;
    public String name;
    public int offset;
    private int otherGuess;
    public String otherUserId;
    public int rank;
    public String room_id;
    private int selfGuess;
    public boolean selfStart;
    private String senderId;
    public String tid;
    private int timer;
    @SerializedName(value = "vgid")
    public int vgId;
    private TruthItem vgQuestion;

}
