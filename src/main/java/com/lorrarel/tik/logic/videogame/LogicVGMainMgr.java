/*
 * Keeps a browsable list of AnchorProfile games with a cursor, and fetches new lists by interest
 * type over HTTP. A reply for command 134 lands in a staged list, fetchedGames, not in the browsed
 * list. refreshGames swaps the staged list in and resets the cursor: when browsing moves past
 * either end, when nothing is browsed yet, or right after a reply if a reload was scheduled. A
 * current game set from outside overrides the entry at the cursor until the next move, and such
 * profiles are cached by uid for reselection. Each forwarded reply is announced as a MainMgrEvent
 * on the default EventBus.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Message;

import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.logic.api.FemaleHostPopRequest;
import com.lorrarel.tik.logic.cache.LruCache;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.request.GameListResponse;
import com.lorrarel.tik.logic.request.GameTypeRequest;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LogicVGMainMgr extends AsyncMessageHandler {

    public static class MainMgrEvent extends EventBase {

    }

    private static LogicVGMainMgr _instance;

    private ArrayList<Integer> commandIds = new ArrayList<>();

    /**
     * The list being browsed; it is assigned only in refreshGames and never edited in place.
     */
    private List<AnchorProfile> games;

    /**
     * True while a type request is in flight; requestGamesOfType drops calls until the 134 reply
     * clears it.
     */
    private boolean requesting = false;

    private int index = 0;
    /**
     * Type sent in the last request; it is -1 until the first, so before that reloadIfTypeChanged
     * reloads for any current user.
     */
    private int requestType = -1;
    /**
     * Makes the next 134 reply replace games at once instead of waiting in the staged list.
     */
    private boolean reloadPending = false;

    private List<AnchorProfile> fetchedGames;

    /**
     * Holds profiles passed to setCurrentGame, keyed by uid, so selectCachedGame can restore one.
     */
    private LruCache<String, AnchorProfile> gameCache;
    /**
     * When set, findGame returns it in place of the entry at index.
     */
    private AnchorProfile currentGame;

    private void cacheGame(AnchorProfile game) {
        if (game != null) {
            if (gameCache == null) {
                gameCache = new LruCache<>(20);
            }

            gameCache.remove(game.getUId());
            gameCache.put(game.getUId(), game);
        }
    }

    /**
     * The command id list is seeded with 134 only when the instance is first created, so
     * onAsynThread forwards only replies to that command.
     */
    public static LogicVGMainMgr getInstance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (LogicVideoGameMgr.class) {
            if (_instance == null) {
                _instance = new LogicVGMainMgr();
                if (_instance.commandIds == null) {
                    _instance.commandIds = new ArrayList<>();
                } else {
                    _instance.commandIds.clear();
                }
                // Command id of the game list request
                _instance.commandIds.add(134);
            }

        }
        return _instance;
    }

    private LogicVGMainMgr() {

    }

    private AnchorProfile getCurrentGame() {
        return currentGame;
    }

    /**
     * Swaps in the staged list, resetting index. The current game, a master chosen to be shown
     * (next() and previous() clear it first), stays in front. With reloadPending set, games is
     * replaced even by null. Returns true when the swap happened.
     */
    private boolean refreshGames() {
        List<AnchorProfile> newGames = takeFetchedGames();
        boolean refreshed = false;
        if (newGames != null || reloadPending) {
            games = newGames;

            index = 0;
            refreshed = true;
        }

        return refreshed;
    }

    /**
     * Also caches the profile; passing null clears the override and caches nothing.
     */
    public void setCurrentGame(AnchorProfile ap) {
        currentGame = ap;
        cacheGame(ap);
    }

    /**
     * A null list pulls in any staged reply first, so this still returns null when nothing was
     * fetched.
     */
    public List<AnchorProfile> getGames() {
        if (games == null) {
            refreshGames();
        }
        return games;
    }

    /**
     * A blank uid, or a uid not in the cache, leaves the current game unchanged and returns false.
     */
    public boolean selectCachedGame(String uid) {
        boolean rsp = false;

        if (!StringUtils.isBlank(uid)) {

            if (gameCache != null) {
                AnchorProfile game = gameCache.get(uid);
                if (game != null) {
                    currentGame = game;
                    rsp = true;
                }
            }
        }

        return rsp;
    }

    public void requestGameList() {

        FemaleHostPopRequest request = new FemaleHostPopRequest();
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * The flag is set even when a request is already in flight, so that reply is swapped in when
     * it arrives.
     */
    public void scheduleReload() {
        reloadPending = true;
        loadCurrentType();
    }

    /**
     * An empty staged list yields null, the same as no reply.
     */
    public List<AnchorProfile> takeFetchedGames() {
        //Get the values from fetchedGames in shallow copy mode and then reset the fetchedGames(Clear).
        List<AnchorProfile> games = null;
        if (fetchedGames != null && fetchedGames.size() > 0) {
            games = new ArrayList<>();
            games.addAll(fetchedGames);
            fetchedGames.clear();
            fetchedGames = null;
        }
        return games;
    }

    /**
     * Goes through requestGamesOfType, so it does nothing while a request is in flight.
     */
    public void loadCurrentType() {

        // Default interest type when there is no current user
        int interesType = 2;
        AnchorProfile currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (currentUser != null) {
            interesType = currentUser.getInterestValue();
        }

        requestGamesOfType(interesType);
    }


    /**
     * Clearing a set current game uses up the step, exposing games[index] without moving. Example
     * with 5 games: from index 3 the cursor goes to 4, the last entry, which also requests a new
     * list. The next call takes it to 5, past the end, which either swaps in the staged list at 0
     * or wraps 5 to (5+5)%5 = 0.
     */
    public void next() {

        if (getCurrentGame() == null) {
            index++;
        } else {
            setCurrentGame(null);
        }

        // With nothing to browse, the cursor resets and a staged list is tried before a request is
        // made.
        if (games == null || games.size() <= 0) {
            index = 0;
            refreshGames();
            if (games == null || games.size() <= 0) {
                loadCurrentType();
            }
            return;

        }

        int gameTotal = games.size();
        if (index == gameTotal - 1) {
            loadCurrentType();
            return;
        }

        if (index > gameTotal - 1) {
            //Refresh on a whole load of fetchedGames, if index is up to lastIndex;
            boolean refreshed = refreshGames();

            //Restore to the first index, if there is no game loaded.
            if (!refreshed) {
                index = (index + gameTotal) % gameTotal; // Should normally be zero
            }
        }
    }

    /**
     * Mirrors next(): reaching index 0 requests a fresh list. Stepping below 0 swaps in the staged
     * list or wraps, so -1 with 5 games becomes (-1+5)%5 = 4.
     */
    public void previous() {

        if (getCurrentGame() == null) {
            index--;
        } else {
            setCurrentGame(null);
        }

        // At the first index, a fresh list is requested before stepping back past it.
        if (index == 0) {
            loadCurrentType();
            return;
        }

        if (index < 0) {
            if (games != null && games.size() > 0) {
                boolean refreshed = refreshGames();
                if (!refreshed) {
                    int gameTotal = games.size();
                    index = (index + gameTotal) % gameTotal;
                }
            } else {
                index = 0;
                refreshGames();
            }
        }
    }

    /**
     * Offsets the cursor by the page distance: index 3, pageIndex 5 and initPageIndex 4 give 4,
     * which findGame wraps into range. With autoUseCurrent, the current user from
     * LogicVideoGameMgr is returned and the offset is ignored.
     */
    public AnchorProfile peekGame(int pageIndex, int initPageIndex, boolean autoUseCurrent) {

        final int mIndex = index + (pageIndex - initPageIndex);
        return autoUseCurrent ? LogicVideoGameMgr.getInstance().getCurrentUser() : getGameAt(mIndex);
    }

    private AnchorProfile getGameAt(int i) {
        return findGame(i);
    }

    public AnchorProfile getSelectedGame() {
        return findGame(index);
    }

    /**
     * From here on, each master- and move-named method forwards to one method defined above.
     */
    public AnchorProfile getCurrentMaster() {
        return getSelectedGame();
    }

    public AnchorProfile getMasterAt(int pageIndex, int initPageIndex, boolean autoUseCurrent) {
        return peekGame(pageIndex, initPageIndex, autoUseCurrent);
    }

    public void setCurrentMaster(AnchorProfile ap) {
        setCurrentGame(ap);
    }

    public boolean selectMaster(String uid) {
        return selectCachedGame(uid);
    }

    public void moveNext() {
        next();
    }

    public void movePrev() {
        previous();
    }

    /**
     * Applies a fetched list when none is browsed yet; true when it did. A list fetched while one
     * is browsed stays staged until next() passes its end.
     */
    public boolean processResponse() {
        return games == null && refreshGames();
    }

    public void refreshMasters() {
        scheduleReload();
    }

    public void requestMasterList() {
        loadCurrentType();
    }

    /**
     * Wraps i into the list once, so with 5 games 7 reads entry 2 and -1 reads entry 4; below
     * -length the remainder stays negative and the range check yields null. The slot at index
     * returns the current game when one is set, and with an empty list only that slot can return
     * anything.
     */
    private AnchorProfile findGame(int i) {

        AnchorProfile ap = null;
        if (games != null && games.size() > 0) {

            int length = games.size();
            i = (i + length) % length;

            if (i == index) {
                ap = getCurrentGame();
            }

            if (ap == null && i >= 0 && i < length) {
                ap = games.get(i);
            }
        } else if (i == index) {
            ap = getCurrentGame();
        }

        return ap;
    }

    public void requestGamesOfType(int type) {
        if (requesting) {
            return;
        }

        // Recorded before the send, so reloadIfTypeChanged compares against it even while the
        // reply is pending.
        requestType = type;
        requesting = true;
        GameTypeRequest request = new GameTypeRequest();
        request.setType(requestType);
        HttpRequestManager.getInstance().request(request, this);
    }

    public void reloadIfTypeChanged() {
        AnchorProfile currentUser = LogicVideoGameMgr.getInstance().getCurrentUser();
        if (currentUser != null) {
            if (currentUser.getInterestValue() != requestType) {
                scheduleReload();
            }
        }
    }

    @Override
    public void onAsynThread(Message msg) {
        // Only ids in commandIds reach the main thread; other replies are dropped with no event.
        if (commandIds.contains(msg.what)) {
            sendToMainThread(msg);
        }
    }

    @Override
    public void onMainThread(Message msg) {

        // Failure unless the bundle says otherwise; Bundle.getInt returns 0 for a missing key,
        // which counts as success.
        int result = 1;
        Bundle bundle = null;
        if (msg != null) {
            bundle = msg.getData();
        }
        int commandId = msg.what;

        if (bundle != null) {
            result = bundle.getInt("result");
        }

        MainMgrEvent resultObject = new MainMgrEvent();

        if (commandId == 134) {
            // Cleared on any 134 reply, success or not, so the next type request can go out.
            requesting = false;
            if (result == 0) {
                GameListResponse gameListResponse = (GameListResponse) bundle.getSerializable("resp");
                if (gameListResponse != null) {
                    // Each successful reply replaces the staged list rather than adding to it;
                    // null data stages an empty list, which takeFetchedGames treats as nothing.
                    if (fetchedGames == null)
                        fetchedGames = new ArrayList<>();

                    fetchedGames.clear();
                    if (gameListResponse.getData() != null) {

                        for (AnchorProfile ap : gameListResponse.getData()) {
                            fetchedGames.add(ap);
                        }
                    }
                }
            }

            // Runs on failure too, so a scheduled reload with nothing staged sets games to null.
            if(reloadPending) {
                refreshGames();
                reloadPending = false;
            }
        }

        ((EventBase) resultObject).setResult(result);
        ((EventBase) resultObject).setCommandId(commandId);
        EventBus.getDefault().post(resultObject);
    }
}
