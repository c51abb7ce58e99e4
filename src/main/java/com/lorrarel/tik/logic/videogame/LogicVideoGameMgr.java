/*
 * Runs the client side of one-to-one video calls and the small game played during a call, and
 * keeps one shared state for them: the signed-in user's profile, the other party, the current
 * call, a set of flags and eight countdowns. Requests are built here and sent through
 * HttpRequestManager with this instance as receiver. Their results come back as Messages keyed by
 * a command id: onAsynThread forwards the listed ids, and onMainThread applies each result to the
 * state and usually posts a VideoGameMgrEvent on EventBus. Push notices (call offers, accepts,
 * hang-ups, ratings, game actions) arrive through the public on... methods, which switch the
 * inCall and callAccepted flags, restart countdowns and post a GameNoticeEvent, or park it in
 * pendingEvent while ActivityMain is active. Only getInstance takes a lock; every other method
 * reads and writes the shared fields without one.
 */
package com.lorrarel.tik.logic.videogame;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorrarel.tik.R;
import com.lorrarel.tik.base.AsyncMessageHandler;
import com.lorrarel.tik.core.TIKChatApp;
import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.DebugLogger;
import com.lorrarel.tik.logic.LogicRelationMgr;
import com.lorrarel.tik.logic.analytics.AnalyticsMgr;
import com.lorrarel.tik.logic.api.CallStatusRequest;
import com.lorrarel.tik.logic.api.CallStatusResponse;
import com.lorrarel.tik.logic.api.ReportUserRequest;
import com.lorrarel.tik.logic.request.AccountBindInfo;
import com.lorrarel.tik.logic.request.InviteCodeRequest;
import com.lorrarel.tik.logic.request.PriceRequest;
import com.lorrarel.tik.logic.request.WithdrawInfo;
import com.lorrarel.tik.logic.request.WithdrawRequest;
import com.lorrarel.tik.logic.request.AccountBindResponse;
import com.lorrarel.tik.logic.request.AnchorBroadcastRequest;
import com.lorrarel.tik.logic.request.AnchorInfoResponse;
import com.lorrarel.tik.logic.request.AuthSubmitRequest;
import com.lorrarel.tik.logic.request.CallJoinRequest;
import com.lorrarel.tik.logic.request.CallJoinResponse;
import com.lorrarel.tik.logic.request.CallSessionRequest;
import com.lorrarel.tik.logic.request.CardInfoResponse;
import com.lorrarel.tik.logic.request.CodeVerifyRequest;
import com.lorrarel.tik.logic.request.DataRequest;
import com.lorrarel.tik.logic.request.DataResponse;
import com.lorrarel.tik.logic.request.FidQueryRequest;
import com.lorrarel.tik.logic.request.ForumTopicRequest;
import com.lorrarel.tik.logic.request.ForumTopicResponse;
import com.lorrarel.tik.logic.request.GameDetailRequest;
import com.lorrarel.tik.logic.request.GameItemsRequest;
import com.lorrarel.tik.logic.request.GameRoomResponse;
import com.lorrarel.tik.logic.request.GameTopicRequest;
import com.lorrarel.tik.logic.request.GroupIdRequest;
import com.lorrarel.tik.logic.request.InviteCodeResponse;
import com.lorrarel.tik.logic.request.InviteCodes;
import com.lorrarel.tik.logic.request.ItemResponse;
import com.lorrarel.tik.logic.request.ItemTypeRequest;
import com.lorrarel.tik.logic.request.ItemTypeResponse;
import com.lorrarel.tik.logic.request.MatchCallResponse;
import com.lorrarel.tik.logic.request.NoBodyRequest;
import com.lorrarel.tik.logic.request.PriceConfigs;
import com.lorrarel.tik.logic.request.RemoteStreamRequest;
import com.lorrarel.tik.logic.request.RemoteStreamResponse;
import com.lorrarel.tik.logic.request.ReportReason;
import com.lorrarel.tik.logic.request.ServerConfigRequest;
import com.lorrarel.tik.logic.request.SimpleResponse;
import com.lorrarel.tik.logic.request.TaskCenter;
import com.lorrarel.tik.logic.request.TaskCodeRequest;
import com.lorrarel.tik.logic.request.TaskCodeResponse;
import com.lorrarel.tik.logic.request.ThreadRequest;
import com.lorrarel.tik.logic.request.TruthGameRequest;
import com.lorrarel.tik.logic.request.PriceSwitchRequest;
import com.lorrarel.tik.logic.request.TypeResponse;
import com.lorrarel.tik.logic.request.UpointRequest;
import com.lorrarel.tik.logic.request.UserGenderRequest;
import com.lorrarel.tik.logic.request.UserInfoRequest;
import com.lorrarel.tik.logic.request.UserProfileRequest;
import com.lorrarel.tik.logic.request.UserProfileResponse;
import com.lorrarel.tik.logic.request.ApplyMasterInfo;
import com.lorrarel.tik.logic.request.CallModels;
import com.lorrarel.tik.logic.request.ConfigRequest;
import com.lorrarel.tik.logic.request.ConfigResponse;
import com.lorrarel.tik.logic.request.FidGidRequest;
import com.lorrarel.tik.logic.request.GameItemsResponse;
import com.lorrarel.tik.logic.request.GiftMessage;
import com.lorrarel.tik.logic.request.QueryRequest;
import com.lorrarel.tik.logic.request.TruthDareResponse;
import com.lorrarel.tik.logic.request.TruthItem;
import com.lorrarel.tik.logic.request.VcrRequest;
import com.lorrarel.tik.logic.request.VcrResponse;
import com.lorrarel.tik.logic.event.EventBase;
import com.lorrarel.tik.logic.message.UMessage;
import com.lorrarel.tik.logic.message.Packet;
import com.lorrarel.tik.logic.videogame.model.AnchorProfile;
import com.lorrarel.tik.logic.videogame.model.AuthStatus;
import com.lorrarel.tik.logic.videogame.model.GameStatusInfo;
import com.lorrarel.tik.logic.videogame.model.RechargeStatus;
import com.lorrarel.tik.logic.videogame.model.VideoGameInfo;
import com.lorrarel.tik.logic.videogame.model.VideoItem;
import com.lorrarel.tik.logic.videogame.countdown.BaseCountdown;
import com.lorrarel.tik.logic.videogame.countdown.Countdown;
import com.lorrarel.tik.logic.videogame.countdown.OneShotCountdown;
import com.lorrarel.tik.net.HttpRequestManager;
import com.lorrarel.tik.ui.ActivityMain;
import com.lorrarel.tik.util.AppPrefs;
import com.lorrarel.tik.util.ResourceUtils;
import com.lorrarel.tik.util.StringUtils;
import com.lorrarel.tik.util.TimeUtils;
import com.lorrarel.tik.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * getInstance fills handledCommands only for the instance it creates. The public constructor can
 * still build other instances, each with its own timers but an empty command list, so their
 * onAsynThread forwards nothing.
 */
public class LogicVideoGameMgr extends AsyncMessageHandler {
    /**
     * reportSource, REPORT_FROM_CALL, sourceMain and sourceOther copy these references when the
     * class initializes, so assigning a new string to a code later leaves those fields holding the
     * old one.
     */
    public static String codeOne = "1";
    public static String codeTwo = "2";
    public static String codeThree = "3";
    public static String codeFour = "4";
    public static String codeFive = "5";
    public static String codeSix = "6";
    /**
     * The default durations are public and non-final. initTimers reads them once in the
     * constructor, while startDialTimer, command 85 and the notice handlers read the current
     * values each time they run. defaultTimeout is the game timer's length when a server timer is
     * 0; the game timer also takes CallTimeInfo.getRemainingSeconds, so it counts in seconds.
     */
    public static int defaultTimeout = 120;
    /**
     * Used as the dial timer's length in startDefaultDialTimer, as the wait timer's initial
     * length, and by command 85 when a call response carries a callTime of 0.
     */
    public static int defaultCallDuration = 60;
    /**
     * Sizes statusTimer at construction; nothing here restarts statusTimer with another length.
     */
    public static int defaultRingTime = 60;
    /**
     * Initial length of ringTimer. resetRingTimer calls resetDuration before each start, and
     * startDialTimer calls it whenever a dial with wait begins.
     */
    public static int defaultHangupTime = 10;
    public static int timeBase;
    public static int defaultStep = 1;
    /**
     * Only the call timer's initial length; startCallTimer sets an explicit duration before every
     * start.
     */
    public static int defaultCardTime = 20;
    public static int defaultPaidTime = 20;
    /**
     * Initial length of matchTimer, which startMatchTimer resets to before starting.
     */
    public static int defaultNoticeTime = 5;
    /**
     * Command 184 uses this when a direct call comes back with an expire time of 0, for example 0
     * becomes 30 before the call or dial timer starts.
     */
    public static int defaultExpireTime = 30;
    /**
     * Report sources passed to the report page (see codeOne to codeSix).
     */
    public static String reportSource = codeTwo;
    public static String REPORT_FROM_CALL = codeThree;
    public static String REPORT_FROM_TRUTH_CALL = codeFour;
    public static String sourceMain = codeFive;
    public static String sourceOther = codeSix;
    /**
     * Created on the first getInstance call while the class lock is held; later calls return it
     * from the unlocked check.
     */
    private static LogicVideoGameMgr instance;
    /**
     * Written by onHangUpNotice, which also fills its message text from the hang-up format string
     * and the notice offset, and read through getHangUpInfo.
     */
    private CallNotice hangUpInfo;
    /**
     * Replaced whenever a notice handler or handleDirectCall starts a call; it holds the notice
     * and reception texts copied from the server data, or the CallNotice object passed to
     * onCallNotice.
     */
    private CallNotice noticeInfo;
    /**
     * postTimeEvent reuses this one object. Every tick posts the same instance with new values, so
     * a subscriber that keeps a reference sees it overwritten by later ticks.
     */
    private VgTimeEvent timeEvent;
    /**
     * Filled by command 118, updated in place by command 119 when a reward is claimed, and dropped
     * by release.
     */
    private TaskCenter.VideoGameTask[] taskList;
    /**
     * Filled by command 120. Command 121 writes a newly bound invite code into it, and release
     * drops it.
     */
    private InviteCodes.InviteInfo myVgInfo;
    private ReportReason[] rankList;
    /**
     * adventureList and truthList are filled together by command 104. The getters check only
     * adventureList to decide whether to ask again.
     */
    private TruthItem[] adventureList;
    private TruthItem[] truthList;
    /**
     * Times the ring phase of a call offer. startDialTimer and startCallTimer set its length, and
     * canContinueCall reads its remaining time.
     */
    private Countdown dialTimer;
    private Countdown statusTimer;
    /**
     * Counts down a call that has been taken. startGameTimer restarts it, updateGameTimer extends
     * it by a server amount, and syncGameTime restarts it from server clock values.
     */
    private Countdown gameTimer;
    /**
     * Started by startWaitTimer alongside the dial timer; starting it stops callTimer first.
     */
    private Countdown waitTimer;
    /**
     * Runs together with dialTimer, both set to the same length, when a call already has a remote
     * stream.
     */
    private Countdown callTimer;
    private Countdown ringTimer;
    /**
     * The one countdown stopAllTimers leaves alone. Starting it through startMatchTimer sets
     * musicPlaying, and stopMatchTimer clears both.
     */
    private Countdown matchTimer;
    private Countdown loadTimer;
    private GameRating gameRating;
    /**
     * Latest question carried by a game action; onGameAction replaces it only when the action has
     * one.
     */
    private TruthItem matchInfo;
    /**
     * When set, it is told the diamond balance by endCallWithStatus for typeId "0", and by
     * commands 84 and 107 when the looked-up host is the signed-in user.
     */
    private ResultCallback listener;
    /**
     * Local copy of the signed-in user's profile. Built by copyToCurrentUser, then patched field
     * by field by command results such as card counts, diamonds, auth and live state. Most
     * handlers skip the patch while it is null.
     */
    private AnchorProfile currentUser;
    /**
     * Set by commands 84 and 107 while no call is running, and cleared by any failed result of
     * those commands.
     */
    private AnchorProfile otherUser;
    /**
     * The current call's description. Responses and notices replace it whole, clearRemoteUser
     * blanks its user id, and several paths null its remote stream once a call is taken.
     */
    CallModels.CallInfo callInfo;
    /**
     * Latest game action data other than types 6, 7 and 12. Every report method sends nothing
     * while it is null. resetCallState, a failed command 85 and a hang-up notice clear it.
     */
    private GiftMessage vgData;
    /**
     * Bound payout accounts from command 116. The withdraw methods fall back to its stored
     * accounts when no account is passed, and command 122 records a newly used PayPal account in
     * it.
     */
    private AccountBindInfo accountInfo;
    /**
     * The other party of the current or last call. setHostUser replaces it only when its uid
     * differs, and getHostUser prefers the cached full profile for that uid.
     */
    private AnchorProfile hostUser;
    /** The host the user picked while a call was offered or running, until the host user changes. */
    private AnchorProfile pendingUser;
    /**
     * Id of the called side of the current call, which is the tid of the server data, or this
     * device's user for a websocket call notice. isCurrentUser compares the app's user id against
     * it.
     */
    String currentUserId = "";
    /**
     * Set by reportGameState when state is 1; nothing in this class clears it.
     */
    private boolean inGame = false;
    /**
     * Stops getMyVgInfo from sending a second request while one is outstanding. Command 120 clears
     * it whether or not the request succeeded.
     */
    private boolean fetchingVgInfo = false;
    /**
     * True once a call has been taken. needJudge returns it, and onAcceptNotice ignores repeat
     * accepts while it and inCall are both set.
     */
    private boolean callAccepted = false;
    /**
     * Set when this user is being called, and cleared by hang-up and by command 185.
     */
    private boolean callIncoming = false;
    boolean pendingNotice = false;
    /**
     * The main gate: every handler that starts a new call does nothing while this is set. It is
     * set as soon as an offer is shown or sent, not only once the call is answered.
     */
    private boolean inCall = false;
    /**
     * Cleared when command 84 or 107 arrives.
     */
    private boolean resultPending = false;
    /**
     * requestTypeInfo uses it to send at most one request per signed-in user; command 94 clears it
     * so the next call sends again.
     */
    private String lastRequestUserId = null;
    /**
     * Command ids onAsynThread forwards to the main thread. getInstance fills it once; any other
     * id is dropped.
     */
    private ArrayList<Integer> handledCommands = new ArrayList<>();
    /**
     * A notice held back while ActivityMain is active; postPendingNotice posts it once and then
     * clears it.
     */
    private GameNoticeEvent pendingEvent = null;
    /**
     * Single-flight guards: each flag is set when its request is sent and cleared when the
     * matching command arrives. vgConfigRequested is cleared by 186, blockRequested by 183,
     * gameRequested by 184, payInfoRequested by 116, userStateRequested by 105 and
     * taskListRequested by 118. If that command never arrives, the request is not sent again.
     */
    private boolean vgConfigRequested = false;
    private boolean blockRequested = false;
    private boolean gameRequested = false;
    /**
     * Tracks matchTimer. Command 184 uses it to pick the direct-call path while it is set, and
     * handleDirectCall once requestGameBlock has stopped the match timer.
     */
    private boolean musicPlaying = false;
    private boolean payInfoRequested = false;
    private boolean userStateRequested = false;
    private boolean taskListRequested = false;
    /**
     * Game id last extended by updateGameTimer. syncGameTime ignores server timing for that same
     * game so the extension is not overwritten.
     */
    private String lastSyncGameId = null;
    /**
     * Bound to the main looper and given to every countdown, so their relays run on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Bids recorded in the current game, oldest first. A game start action clears the list, and
     * getCurrentStage, getCurrentRound, isInLastStep and isNewerStep read its last entry.
     */
    private List<CallStep> callSteps = new ArrayList<>();
    int[] stageIndex = new int[2];
    int[] roundIndex = new int[2];
    /**
     * Websocket text stored by setPendingWsMessage until flushPendingMessage replays it.
     */
    private String pendingWsMessage = null;

    /**
     * The countdowns are built once, here, from the default durations current at construction.
     */
    public LogicVideoGameMgr() {
        this.initTimers();
    }

    /**
     * Double-checked creation: the fast path returns an existing instance without locking. Only
     * the thread that builds the instance fills handledCommands, inside the lock, and clear() runs
     * because the field initializer already made an empty list.
     */
    public static LogicVideoGameMgr getInstance() {
        LogicVideoGameMgr current = instance;
        if (current != null) {
            return current;
        }
        synchronized (LogicVideoGameMgr.class) {
            if (instance == null) {
                instance = new LogicVideoGameMgr();
                if (instance.handledCommands == null) {
                    instance.handledCommands = new ArrayList<>();
                } else {
                    instance.handledCommands.clear();
                }

                // Commands whose responses are forwarded to the main thread.
                instance.handledCommands.add(81);
                instance.handledCommands.add(83);
                instance.handledCommands.add(84);
                instance.handledCommands.add(85);
                instance.handledCommands.add(86);
                instance.handledCommands.add(87);
                instance.handledCommands.add(88);
                instance.handledCommands.add(89);
                instance.handledCommands.add(90);
                instance.handledCommands.add(91);
                instance.handledCommands.add(92);
                instance.handledCommands.add(93);
                instance.handledCommands.add(94);
                instance.handledCommands.add(95);
                instance.handledCommands.add(96);
                instance.handledCommands.add(97);
                instance.handledCommands.add(98);
                instance.handledCommands.add(99);
                instance.handledCommands.add(100);
                instance.handledCommands.add(101);
                instance.handledCommands.add(102);
                instance.handledCommands.add(104);
                instance.handledCommands.add(105);
                instance.handledCommands.add(106);
                instance.handledCommands.add(107);
                instance.handledCommands.add(109);
                instance.handledCommands.add(111);
                instance.handledCommands.add(112);
                instance.handledCommands.add(116);
                instance.handledCommands.add(110);
                instance.handledCommands.add(118);
                instance.handledCommands.add(119);
                instance.handledCommands.add(120);
                instance.handledCommands.add(121);
                instance.handledCommands.add(80);
                instance.handledCommands.add(122);
                instance.handledCommands.add(65);
                instance.handledCommands.add(126);
                instance.handledCommands.add(127);
                instance.handledCommands.add(129);
                instance.handledCommands.add(130);
                instance.handledCommands.add(131);
                instance.handledCommands.add(179);
                instance.handledCommands.add(180);
                instance.handledCommands.add(181);
                instance.handledCommands.add(182);
                instance.handledCommands.add(184);
                instance.handledCommands.add(183);
                instance.handledCommands.add(185);
                instance.handledCommands.add(186);
                // onAsynThread drops any id missing from this list, so a new command needs an
                // entry here as well as a case in onMainThread.
                instance.handledCommands.add(117);
            }
        }
        return instance;
    }

    /**
     * Returns null when no step has been recorded yet; callers treat that as stage 0, round 0.
     */
    private CallStep getLastCallStep() {
        CallStep lastStep = null;
        if (this.callSteps != null && this.callSteps.size() > 0) {
            lastStep = this.callSteps.get(this.callSteps.size() - 1);
        }

        return lastStep;
    }

    /**
     * Shows the user-left toast with the call's nickname, or an empty string when there is no call
     * info or the nickname is empty.
     */
    private void showNickToast() {
        String nick = "";
        CallModels.CallInfo callInfo = getInstance().getCallInfo();
        if (callInfo != null && !StringUtils.isEmpty(callInfo.getNickName())) {
            nick = callInfo.getNickName();
        }

        ToastUtils.showShort(StringUtils.format(ResourceUtils.getStringById(R.string.user_left_format), new Object[]{nick}));
    }

    /**
     * Ends the call locally in a fixed order: drop the in-call flag and game data first, then stop
     * every countdown except matchTimer, then stop the ringing sound. It sends nothing to the
     * server.
     */
    private void resetCallState() {
        this.inCall = false;
        this.pendingNotice = true;
        this.vgData = null;
        this.resetTimers();
        VideoGameSoundPlayer.getInstance().stop();
    }

    /**
     * Each countdown gets a relay holding this manager, so its tick or end runs back into package
     * methods here, such as postTimeEvent. statusTimer is the only one given true as its second
     * argument. Four of the timers are OneShotCountdown and the other four BaseCountdown.
     */
    private void initTimers() {
        this.statusTimer = new BaseCountdown(this.handler, true, defaultRingTime, new StatusTimerRelay(this));
        this.dialTimer = new BaseCountdown(this.handler, false, defaultCallDuration, new VirtualCallEndRelay(this));
        this.gameTimer = new BaseCountdown(this.handler, false, defaultTimeout, new GameTimerRelay(this));
        this.waitTimer = new OneShotCountdown(this.handler, false, defaultCallDuration, new GameRefreshRelay(this));
        this.callTimer = new OneShotCountdown(this.handler, false, defaultCardTime, new GameStreamRelay(this));
        this.ringTimer = new OneShotCountdown(this.handler, false, defaultHangupTime, new GameRefreshListener(this));
        this.matchTimer = new OneShotCountdown(this.handler, false, defaultNoticeTime, new GameStartListener(this));
        this.loadTimer = new BaseCountdown(this.handler, false, defaultPaidTime, new VideoGameCallbackAdapter(this));
    }

    /**
     * Restores the ring timer's length with resetDuration before each start, so a previous run's
     * state is not carried over.
     */
    final void resetRingTimer() {
        if (this.ringTimer != null) {
            this.ringTimer.resetDuration();
            this.ringTimer.start();
        }

    }

    /**
     * musicPlaying is set even when matchTimer is null, so command 184 still takes the direct-call
     * path in that case.
     */
    final void startMatchTimer() {
        if (this.matchTimer != null) {
            this.matchTimer.resetDuration();
            this.matchTimer.start();
        }

        this.musicPlaying = true;
    }

    /**
     * Stops seven of the eight countdowns. matchTimer and musicPlaying are left as they are; only
     * stopMatchTimer ends them.
     */
    private void stopAllTimers() {
        if (this.statusTimer != null) {
            this.statusTimer.stop();
        }

        if (this.dialTimer != null) {
            this.dialTimer.stop();
        }

        if (this.gameTimer != null) {
            this.gameTimer.stop();
        }

        this.stopWaitTimer();
        this.stopCallTimer();
        this.stopRingTimer();
        this.stopLoadTimer();
    }

    private void stopCallTimer() {
        if (this.callTimer != null) {
            this.callTimer.stop();
        }

    }

    private void stopRingTimer() {
        if (this.ringTimer != null) {
            this.ringTimer.stop();
        }

    }

    private void stopLoadTimer() {
        if (this.loadTimer != null) {
            this.loadTimer.stop();
        }

    }

    private void stopMatchTimer() {
        if (this.matchTimer != null) {
            this.matchTimer.stop();
        }

        this.musicPlaying = false;
    }

    /**
     * Used when command 180 confirms a join with a remote stream. It stops all timers before
     * starting the game timer, so the new game timer is not stopped again. When the target has no
     * cached profile, a stub holding only the uid becomes the host user, and setHostUser ignores
     * it if the host already has the same uid.
     */
    private void startCallWithUser(String targetId) {
        this.pendingNotice = true;
        this.stopAllTimers();
        this.inCall = true;
        this.callAccepted = true;
        VideoGameSoundPlayer.getInstance().stop();
        AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getUserInfo(targetId);
        if (profile == null) {
            profile = new AnchorProfile();
            profile.setUId(targetId);
        }

        this.startGameTimer(defaultTimeout);
        this.setHostUser(profile);
    }

    private void stopWaitTimer() {
        if (this.waitTimer != null) {
            this.waitTimer.stop();
        }

    }

    /**
     * Returns whatever truthList holds now, which may be null. When adventureList is still null it
     * also sends a query, and command 104 later fills both arrays.
     */
    public TruthItem[] getTruthList() {
        if (this.adventureList == null) {
            this.requestAdventureList();
        }

        return this.truthList;
    }

    /**
     * An auth state of 3 skips the network: a local event for command 92 with result 0 and no data
     * is posted at once. Any other state, or no current user, sends a DataRequest, whose command
     * 92 result can update the auth state.
     */
    public void cancelGame() {
        if (this.currentUser != null && this.currentUser.getAuthState() == 3) {
            VideoGameMgrEvent event = new VideoGameMgrEvent();
            event.setResult(0);
            event.setCommandId(92);
            event.setData(null);
            EventBus.getDefault().post(event);
        } else {
            DataRequest request = new DataRequest();
            HttpRequestManager.getInstance().request(request, this);
        }

    }

    public CallModels.CallInfo getCallInfo() {
        return this.callInfo;
    }

    /**
     * Falls back to 10 when there is no call info.
     */
    public int getCallWaitTime() {
        return this.callInfo != null ? this.callInfo.getWaitTime() : 10;
    }

    /**
     * True when the called side recorded for the current call is this device's user. The notice
     * handlers set currentUserId to the tid, and onCallNotice sets it to this user.
     */
    public boolean isCurrentUser() {
        return TIKChatApp.getInstance().getCurrentUserId().equals(this.currentUserId);
    }

    public boolean isBlocking() {
        return this.blockRequested;
    }

    public boolean isInGame() {
        return this.inGame;
    }

    /**
     * The last step counts as the end of the game only at stage 10, round 6; an empty list gives
     * false.
     */
    public boolean isInLastStep() {
        if (this.callSteps != null && this.callSteps.size() != 0) {
            CallStep step = this.callSteps.get(this.callSteps.size() - 1);
            return step.getStage() == 10 && step.getRound() == 6;
        } else {
            return false;
        }
    }

    public boolean isMusicPlaying() {
        return this.musicPlaying;
    }

    public boolean isInCall() {
        return this.inCall;
    }

    /**
     * Replays a stored websocket message through HttpRequestManager, then clears it whether or not
     * one was stored, so each message is replayed at most once.
     */
    public void flushPendingMessage() {
        if (!StringUtils.isEmpty(this.pendingWsMessage)) {
            HttpRequestManager.getInstance().reciveWSMessage(this.pendingWsMessage);
        }

        this.pendingWsMessage = null;
    }

    public void resetTimers() {
        this.stopAllTimers();
    }

    /**
     * Only the user id on the existing call info is cleared; with no call info nothing happens.
     */
    public void clearRemoteUser() {
        if (this.getCallInfo() != null) {
            this.getCallInfo().setUserId(null);
        }

    }

    public void clearHostUser() {
        this.hostUser = null;
    }

    /**
     * Sends the sum of this player's game data values as the action, with state 0 and kind 1. For
     * example data [2, 3, 5] sends 10.
     */
    public void reportPlayState() {
        if (this.vgData != null) {
            int total = this.sumIntegers(this.vgData.getMyGameData());
            HallMessageMgr.getInstance().sendGameAction(this.vgData.vgId, total, 0, this.vgData.gT, 1, this.currentUser);
        }

    }

    /**
     * Sends -1 for both action and state with kind 2; nothing is sent while there is no game data.
     */
    public void reportGameStop() {
        if (this.vgData != null) {
            HallMessageMgr.getInstance().sendGameAction(this.vgData.vgId, -1, -1, this.vgData.gT, 2, this.currentUser);
        }

    }

    public void requestConfig() {
        ConfigRequest request = new ConfigRequest();
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Sends one task request per flag cycle, tagged with the stored country code; command 118
     * clears the flag.
     */
    public void requestTaskList() {
        if (!this.taskListRequested) {
            this.taskListRequested = true;
            TaskCenter.TaskRewardRequest request = new TaskCenter.TaskRewardRequest();
            request.setCode(AppPrefs.getCountryCode());
            HttpRequestManager.getInstance().request(request, this);
        }
    }

    public TaskCenter.VideoGameTask[] getTaskList() {
        return this.taskList;
    }

    /**
     * Stops the call locally. When there is a host user, it also sends a cancel notice to that
     * host and schedules a follow-up request for the host's uid through VirtualCallMgr.
     */
    public void endCall() {
        this.inCall = false;
        this.stopAllTimers();
        VideoGameSoundPlayer.getInstance().stop();
        if (this.getHostUser() != null) {
            PrivateVideoChatLogic.getInstance().sendCancelNotice(this.getHostUser());
            VirtualCallMgr.getInstance().scheduleFidRequest(this.getHostUser().getUId());
        }

    }

    /**
     * Asks for host status only while no call is flagged, so a reconnect during a call leaves the
     * call state alone.
     */
    public void requestHostStatus() {
        if (!this.isInCall()) {
            CallStatusRequest request = new CallStatusRequest();
            HttpRequestManager.getInstance().request(request, this);
        }

    }

    /**
     * Marks the profile identity-verified the first time it is read with auth state 1. It never
     * clears the mark, so a later change of auth state needs the writers in command 105 or
     * copyToCurrentUser.
     */
    public AnchorProfile getCurrentUser() {
        if (this.currentUser != null && !this.currentUser.isIdentityVerified() && this.currentUser.getAuthState() == 1) {
            this.currentUser.setIdentityVerified(true);
        }

        return this.currentUser;
    }

    /**
     * Starts the match timer, which sets musicPlaying, before sending, so command 184 sees the
     * flag unless requestGameBlock stopped it in between. Further calls send nothing until command
     * 184 clears gameRequested.
     */
    public void requestGameList() {
        if (!this.gameRequested) {
            this.startMatchTimer();
            this.gameRequested = true;
            FidQueryRequest request = new FidQueryRequest();
            HttpRequestManager.getInstance().request(request, this);
        }
    }

    /**
     * Sent once until command 186 clears vgConfigRequested.
     */
    public void requestVgConfig() {
        if (!this.vgConfigRequested) {
            this.vgConfigRequested = true;
            ServerConfigRequest request = new ServerConfigRequest();
            HttpRequestManager.getInstance().request(request, this);
        }

    }

    /**
     * Sends with no guard, so the two list getters can queue repeated queries while adventureList
     * stays null.
     */
    public void requestAdventureList() {
        QueryRequest request = new QueryRequest();
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Builds the local profile from the cached current user only if none exists yet; an existing
     * one is not refreshed here.
     */
    public void ensureCurrentUser() {
        if (this.currentUser == null) {
            AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getCurrentUserInfo();
            if (profile != null) {
                this.copyToCurrentUser(profile, false);
            }
        }

    }

    /**
     * Sent once until command 105 clears userStateRequested, whether that result succeeded or
     * failed.
     */
    public void requestRankInfo() {
        if (!this.userStateRequested) {
            UserInfoRequest request = new UserInfoRequest();
            HttpRequestManager.getInstance().request(request, this);
            this.userStateRequested = true;
        }
    }

    /**
     * Returns the current array, which may be null, and each call while it is null sends another
     * query.
     */
    public TruthItem[] getAdventureList() {
        if (this.adventureList == null) {
            this.requestAdventureList();
        }

        return this.adventureList;
    }

    public void requestGameConfig() {
        GameItemsRequest request = new GameItemsRequest();
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Blank ids are ignored.
     */
    public void requestUserDetail(String uid) {
        if (!StringUtils.isBlank(uid)) {
            UserProfileRequest request = new UserProfileRequest();
            request.setUserId(uid);
            HttpRequestManager.getInstance().request(request, this);
        }
    }

    /**
     * Same as startCallFromType with from-type 0.
     */
    @Deprecated
    public void joinCall(String uid) {
        this.startCallFromType(uid, 0);
    }

    public GiftMessage getVgData() {
        return this.vgData;
    }

    /**
     * Empty game ids are ignored.
     */
    public void requestGameDetail(String gameId) {
        if (!StringUtils.isEmpty(gameId)) {
            GameDetailRequest request = new GameDetailRequest();
            request.setGid(gameId);
            HttpRequestManager.getInstance().request(request, this);
        }
    }

    /**
     * Before sending, it blanks the call's user id and stops the match timer. Stopping the timer
     * clears musicPlaying, which sends command 184 down the handleDirectCall path. Command 183
     * clears the guard.
     */
    public void requestGameBlock(String gid) {
        if (!this.blockRequested) {
            this.clearRemoteUser();
            this.stopMatchTimer();
            this.blockRequested = true;
            GroupIdRequest request = new GroupIdRequest();
            request.setGid(gid);
            HttpRequestManager.getInstance().request(request, this);
        }
    }

    public void requestTopicInfo(String tid) {
        TruthGameRequest request = new TruthGameRequest();
        request.setTid(tid);
        HttpRequestManager.getInstance().request(request, this);
    }

    public String getMyCode() {
        return this.myVgInfo != null ? this.myVgInfo.getMyCode() : null;
    }

    /**
     * Runs off the main thread; a listed id is passed on with sendToMainThread and any other
     * result is dropped.
     */
    @Override
    public void onAsynThread(Message msg) {
        if (this.handledCommands.contains(msg.what)) {
            this.sendToMainThread(msg);
        }

    }

    /**
     * Applies one command result to the shared state and then, unless needPost was cleared, posts
     * a VideoGameMgrEvent carrying the result code and command id. A missing Bundle leaves result
     * at 1, meaning failure. A Bundle without a "result" key yields 0, because Bundle.getInt
     * defaults to 0, so such a message counts as success. The request object travels under "req"
     * and the response under "resp".
     */
    @Override
    public void onMainThread(Message msg) {
        VideoGameMgrEvent event = new VideoGameMgrEvent();
        MatchCallResponse gameListResponse = null;
        String tid = null;
        Bundle data = null;
        if (msg != null) {
            data = msg.getData();
        }

        int what = msg.what;
        boolean needPost = true;
        int result = 1;
        if (data != null) {
            result = data.getInt("result");
        }

        switch (what) {
        // A successful command 80 refreshes the config.
        case 80:
            if (result == 0) {
                this.requestConfig();
            }
            break;
        // Command 83 copies the requested gender onto the local profile only on success, since the
        // response itself is not read.
        case 83: {
            UserGenderRequest request = (UserGenderRequest) data.getSerializable("req");
            if (result == 0 && this.currentUser != null && request != null) {
                this.currentUser.setGender(request.getGender());
            }
            break;
        }
        // Commands 84 and 107 share this branch. A host whose uid is this user's goes only to the
        // listener, with the flag set for 107, and the method returns without posting an event. ""
        // + id turns a null current id into "null", so it cannot match.
        case 84:
        case 107: {
            this.resultPending = false;
            GameRoomResponse response = (GameRoomResponse) data.getSerializable("resp");
            if (result == 0 && response != null && response.getData() != null) {
                if (("" + TIKChatApp.getInstance().getCurrentUserId()).equals(response.getData().getUId())) {
                    if (this.listener != null) {
                        this.listener.onResultFlag(1, what == 107);
                    }

                    return;
                }

                // While a call runs, the looked-up profile does not replace the host or the other
                // user; on failure the host is cleared only outside a call.
                if (!this.inCall) {
                    this.setHostUser(response.getData());
                    this.otherUser = response.getData();
                }
            } else {
                this.otherUser = null;
                if (!this.inCall) {
                    this.clearHostUser();
                }
            }

            // The posted event marks command 107 with flag true and 84 with false.
            event.setFlag(what == 107);
            break;
        }
        // Command 85: a successful call response becomes the call info, sets the hall game id and,
        // when a remote stream is present, starts the call and dial timers with callTime or 60
        // when callTime is 0. On any failure the ringing sound stops.
        case 85: {
            CallModels.CallResponse response = (CallModels.CallResponse) data.getSerializable("resp");
            if (result == 0 && response != null && response.getData() != null) {
                this.callInfo = response.getData();
                event.setData(this.callInfo);
                HallMessageMgr.getInstance().setGameId(this.callInfo.getGameId());
                if (!StringUtils.isEmpty(this.callInfo.getRemoteStream())) {
                    int time = this.callInfo.getCallTime();
                    this.startCallTimer(time == 0 ? defaultCallDuration : time);
                }
            } else {
                VideoGameSoundPlayer.getInstance().stop();
            }

            // On failure the server's error data and host list ride along on the event, replacing
            // any data set above.
            if (result != 0 && response != null && response.getErrdata() != null) {
                event.setErrorData(response.getErrdata());
                event.setData(response.getHostList());
            }

            // Any non-zero result undoes the outgoing call: the flags are reset, all timers except
            // matchTimer stop, and the game data is dropped.
            if (result != 0) {
                this.inCall = false;
                this.pendingNotice = true;
                this.stopAllTimers();
                this.vgData = null;
            }
            break;
        }
        // Command 86: error data and host list are passed through. An errcode of "110107" puts the
        // manager into the taken-call state: remote stream cleared, game timer started with the
        // default. Every other outcome only clears the call's user id.
        case 86: {
            com.lorrarel.tik.logic.request.CallStatusResponse response = (com.lorrarel.tik.logic.request.CallStatusResponse) data.getSerializable("resp");
            if (response != null && response.getErrdata() != null) {
                event.setErrorData(response.getErrdata());
            }

            if (response != null && response.getHostList() != null) {
                event.setData(response.getHostList());
            }

            if (response != null && response.getErrcode() != null && "110107".equals(response.getErrcode())) {
                this.inCall = true;
                this.callAccepted = true;
                this.pendingNotice = true;
                if (this.getCallInfo() != null) {
                    this.getCallInfo().setRemoteStream(null);
                }

                event.setErrcode(response.getErrcode());
                this.startGameTimer(defaultTimeout);
                break;
            }

            this.clearRemoteUser();
            break;
        }
        case 87: {
            GameTopicRequest request = (GameTopicRequest) data.getSerializable("req");
            break;
        }
        // Command 88: a successful response with a cardOffset lowers the local card count by that
        // amount, for example 10 cards and offset "3" leave 7. The errcode goes onto the event
        // whatever the result.
        case 88: {
            ForumTopicResponse response = (ForumTopicResponse) data.getSerializable("resp");
            if (response != null) {
                event.setErrcode(response.getErrcode());
            }

            if (result == 0 && response != null && response.getData() != null && response.getData().containsKey("cardOffset") && this.currentUser != null) {
                this.currentUser.setCardCount(this.currentUser.getCardCount() - Integer.valueOf((String) response.getData().get("cardOffset")).intValue());
            }
            break;
        }
        // Command 89 lowers the card count by the number sent in the request, since the response
        // is not read.
        case 89: {
            ThreadRequest request = (ThreadRequest) data.getSerializable("req");
            if (result == 0 && this.currentUser != null && request != null) {
                this.currentUser.setCardCount(this.currentUser.getCardCount() - Integer.valueOf(request.getNum()).intValue());
            }
            break;
        }
        // Command 92 copies a non-blank auth_state onto the profile and passes the apply info on;
        // a result of 0 with no data posts an event with no data.
        case 92:
            if (result == 0) {
                DataResponse response = (DataResponse) data.getSerializable("resp");
                if (response != null && response.getData() != null) {
                    if (this.currentUser != null) {
                        ApplyMasterInfo applyInfo = response.getData();
                        if (!StringUtils.isBlank(applyInfo.getAuth_state())) {
                            this.currentUser.setAuthState(Integer.parseInt(applyInfo.getAuth_state()));
                        }
                    }

                    event.setData(response.getData());
                }
            }
            break;
        // Command 93: after a submission with a video URL, that video and its thumbnail go to the
        // photo list manager under type "2".
        case 93:
            if (result == 0) {
                AuthSubmitRequest request = (AuthSubmitRequest) data.getSerializable("req");
                if (request != null && request.getData() != null && !StringUtils.isEmpty(request.getData().getVideoUrl())) {
                    LogicVGPhotoListMgr.getInstance().requestAlbumInfo(request.getData().getVideoUrl(), request.getData().getVideoThumb(), "2");
                }
            }
            break;
        // Command 94 clears the dedupe id whatever the result, so requestTypeInfo can send again.
        // On success the requested type becomes the live state.
        case 94: {
            ItemTypeRequest request = (ItemTypeRequest) data.getSerializable("req");
            ItemTypeResponse response = (ItemTypeResponse) data.getSerializable("resp");
            this.lastRequestUserId = null;
            if (result == 0 && request != null && this.currentUser != null) {
                this.currentUser.setLiveState(request.getType_id());
            }
            break;
        }
        // Command 95 flags the call and starts the default game timer on success, and only drops
        // the flag on failure.
        case 95:
            if (result == 0) {
                this.inCall = true;
                this.startGameTimer(defaultTimeout);
            } else {
                this.inCall = false;
            }
            break;
        // Command 100 adds the response's card count to the local one, but only when the response
        // uid equals this user's uid, ignoring case.
        case 100: {
            UpointRequest request = (UpointRequest) data.getSerializable("req");
            CardInfoResponse response = (CardInfoResponse) data.getSerializable("resp");
            if (result == 0 && response != null && response.getData() != null && this.currentUser != null && this.currentUser.getUId() != null && response.getData().getuId() != null && response.getData().getuId().equalsIgnoreCase(this.currentUser.getUId())) {
                this.currentUser.setCardCount(this.currentUser.getCardCount() + response.getData().getCardCount());
            }
            break;
        }
        // Command 101 replaces the local card count with the server's value.
        case 101: {
            ConfigResponse response = (ConfigResponse) data.getSerializable("resp");
            if (result == 0 && response != null && response.getData() != null && this.currentUser != null) {
                this.currentUser.setCardCount(response.getData().getCardCount());
            }
            break;
        }
        // Command 104 stores both lists on success. A failure posts no event, so subscribers never
        // see an empty result for it.
        case 104: {
            TruthDareResponse response = (TruthDareResponse) data.getSerializable("resp");
            if (result == 0 && response != null && response.getData() != null) {
                this.adventureList = response.getData().getAdventure();
                this.truthList = response.getData().getTruth();
            } else {
                needPost = false;
            }
            break;
        }
        // Command 105 clears its guard before checking the result, then copies the live, auth,
        // VIP, count and invite fields. Agency status, VCR URL and rating count are copied only
        // when present, so an empty reply keeps the older values.
        case 105: {
            this.userStateRequested = false;
            AnchorInfoResponse response = (AnchorInfoResponse) data.getSerializable("resp");
            if (result == 0 && response != null && response.getData() != null && this.currentUser != null) {
                this.currentUser.setLiveState(response.getData().getLive_state());
                this.currentUser.setAuthState(response.getData().getAuth_state());
                if (response.getData().getAgencyStatus() != null) {
                    this.currentUser.setAgencyStatus(response.getData().getAgencyStatus());
                }

                if (!StringUtils.isBlank(response.getData().getVcr_url())) {
                    this.currentUser.setVcrUrl(response.getData().getVcr_url());
                }

                if (!StringUtils.isBlank(response.getData().getAppraise_cnt())) {
                    this.currentUser.setAppraiseCnt(response.getData().getAppraise_cnt());
                }

                this.currentUser.setVideoCount(response.getData().getVideoCount());
                this.currentUser.setPrivateVideoCount(response.getData().getPrivateVideoCount());
                this.currentUser.setGiftCount(response.getData().getGiftCnt());
                this.currentUser.setFollowCount(response.getData().getFollowCount());
                // Recomputed from the auth state just copied, so a state other than 1 also clears
                // an earlier verified mark.
                this.currentUser.setIdentityVerified(this.currentUser.getAuthState() == 1);
                this.currentUser.setBindInvitecode(response.getData().getBindInvitecode());
                this.currentUser.setVipStatus(response.getData().getVipStatus());
                this.currentUser.setVipDesc(response.getData().getVipDesc());
            }
            break;
        }
        // Command 106: on success the submitted cover video key becomes the profile's VCR URL.
        case 106: {
            VcrRequest request = (VcrRequest) data.getSerializable("req");
            VcrResponse response = (VcrResponse) data.getSerializable("resp");
            if (result == 0 && request != null && this.currentUser != null && request.getVcr_01() != null && !StringUtils.isEmptyOrNull(request.getVcr_01())) {
                this.currentUser.setVcrUrl(request.getVcr_01());
            }
            break;
        }
        // Command 109 stores the requested broadcast switch as 1 or 0.
        case 109: {
            AnchorBroadcastRequest request = (AnchorBroadcastRequest) data.getSerializable("req");
            if (result == 0 && this.currentUser != null && this.currentUser != null) {
                this.currentUser.setBroadcast(request.getbBroadCast().booleanValue() ? 1 : 0);
            }
            break;
        }
        // Command 110 parses the price and writes it back as text, so a request of "007" is stored
        // as "7".
        case 110:
            if (result == 0) {
                PriceRequest request = (PriceRequest) data.getSerializable("req");
                if (request != null && this.currentUser != null) {
                    int price = Integer.valueOf(request.getPrice());
                    this.currentUser.setPrice("" + price);
                }
            }
            break;
        // Command 111 copies the price and card limits onto the profile and posts the config.
        // lvNum is copied only when it is numeric, so a non-numeric value keeps the old level.
        case 111:
            if (result == 0) {
                PriceConfigs.PriceConfigResponse response = (PriceConfigs.PriceConfigResponse) data.getSerializable("resp");
                if (response != null && response.getData() != null) {
                    if (this.currentUser != null) {
                        this.currentUser.setMaxCard(response.getData().getMaxCard());
                        this.currentUser.setMinCard(response.getData().getMinCard());
                        this.currentUser.setPriceUnit(response.getData().getPriceUnit());
                        this.currentUser.setOneGameMin(response.getData().getOneGameMin());
                        this.currentUser.setFirstGameMin(response.getData().getFirstGameMin());
                        this.currentUser.setFirstPrice(response.getData().getFirstPrice());
                        this.currentUser.setFirstPriceUnit(response.getData().getFirstPriceUnit());
                        this.currentUser.setNewPriceUnit(response.getData().getNewPriceUnit());
                        this.currentUser.setPriceSwitch(response.getData().getPriceSwicth());
                        if (StringUtils.isNumeric(response.getData().getLvNum())) {
                            this.currentUser.setLvNum(Integer.valueOf(response.getData().getLvNum()).intValue());
                        }
                    }

                    event.setData(response.getData());
                }
            }
            break;
        // Command 112 passes the game items through without storing them.
        case 112:
            if (result == 0) {
                GameItemsResponse response = (GameItemsResponse) data.getSerializable("resp");
                if (response.getData() != null) {
                    event.setData(response.getData());
                }
            }
            break;
        // Command 116 clears its guard whatever the result. On success it stores the bound
        // accounts and takes the diamond balance from them when one is present.
        case 116:
            this.payInfoRequested = false;
            if (result == 0) {
                AccountBindResponse response = (AccountBindResponse) data.getSerializable("resp");
                if (response != null && response.getData() != null) {
                    this.accountInfo = response.getData();
                    if (this.currentUser != null && this.accountInfo.getDiamond() != null) {
                        this.currentUser.setDiamond(Integer.parseInt(this.accountInfo.getDiamond()));
                    }
                }
            }
            break;
        case 117:
            break;
        // Command 118 clears its guard and keeps the task list for getTaskList.
        case 118:
            this.taskListRequested = false;
            if (result == 0) {
                TaskCenter.TaskListResponse response = (TaskCenter.TaskListResponse) data.getSerializable("resp");
                if (response != null && response.getData() != null) {
                    this.taskList = response.getData();
                    event.setData(response.getData());
                }
            }
            break;
        // Command 119 marks the first task whose id matches the request, ignoring case, as status
        // 2 and adds the response's diamonds once. With no list or no match nothing changes. For
        // example 50 diamonds plus a reward of 20 leaves 70.
        case 119:
            if (result == 0) {
                TaskCodeRequest request = (TaskCodeRequest) data.getSerializable("req");
                TaskCodeResponse response = (TaskCodeResponse) data.getSerializable("resp");
                if (request != null && request.getTaskId() != null && this.taskList != null) {
                    TaskCenter.VideoGameTask[] tasks = this.taskList;
                    int length = tasks.length;

                    for (int index = 0; index < length; ++index) {
                        TaskCenter.VideoGameTask task = tasks[index];
                        if (task.getTaskId() != null && task.getTaskId().equalsIgnoreCase(request.getTaskId())) {
                            task.setStatus(2);
                            if (response != null && this.currentUser != null) {
                                this.currentUser.setDiamond(this.currentUser.getDiamond() + response.getDiamond());
                            }
                            break;
                        }
                    }
                }
            }
            break;
        // Command 120 clears fetchingVgInfo after the result is handled, success or not, so a
        // failed fetch is retried by the next getMyVgInfo call.
        case 120:
            if (result == 0) {
                InviteCodes.InviteCodeResponse response = (InviteCodes.InviteCodeResponse) data.getSerializable("resp");
                if (response != null && response.getData() != null) {
                    this.myVgInfo = response.getData();
                    event.setData(response.getData());
                }
            }

            this.fetchingVgInfo = false;
            break;
        // Command 121 adds a positive offset to the diamonds and stores the invite code just
        // bound.
        case 121:
            if (result == 0) {
                InviteCodeResponse response = (InviteCodeResponse) data.getSerializable("resp");
                InviteCodeRequest request = (InviteCodeRequest) data.getSerializable("req");
                if (response != null && response.getOffset() > 0 && this.currentUser != null) {
                    this.currentUser.setDiamond(this.currentUser.getDiamond() + response.getOffset());
                }

                if (request != null && !StringUtils.isEmptyOrNull(request.getInviteCode()) && this.myVgInfo != null) {
                    this.myVgInfo.setInviteCode(request.getInviteCode());
                }
            }
            break;
        // Command 122 takes the withdrawn diamonds off the local balance. For a PayPal payout it
        // also remembers the account for the next withdrawal.
        case 122:
            if (result == 0) {
                WithdrawRequest request = (WithdrawRequest) data.getSerializable("req");
                if (request != null && this.currentUser != null) {
                    if (this.accountInfo != null && request.getInfo() != null && request.getInfo().isPaypal() && !StringUtils.isEmpty(request.getInfo().getPaypalAccount())) {
                        this.accountInfo.setPaypalAccount(request.getInfo().getPaypalAccount());
                    }

                    this.currentUser.setDiamond(this.currentUser.getDiamond() - request.getDiamond());
                }
            }
            break;
        // Command 126 keeps the report reasons for getRankList.
        case 126:
            if (result == 0) {
                SimpleResponse response = (SimpleResponse) data.getSerializable("resp");
                if (response != null && response.getData() != null) {
                    this.rankList = response.getData();
                }
            }
            break;
        // Command 130 makes the returned profile the main manager's current game and caches it in
        // the user info manager.
        case 130:
            if (result == 0) {
                UserProfileResponse response = (UserProfileResponse) data.getSerializable("resp");
                if (response != null && response.getData() != null) {
                    LogicVGMainMgr.getInstance().setCurrentGame(response.getData());
                    LogicVGUserInfoMgr.getInstance().cacheUserInfo(response.getData());
                    event.setData(response.getData());
                }
            }
            break;
        // Command 131 passes the status to dispatchCallStatus, which posts its own notice, so no
        // command event is posted.
        case 131:
            if (result == 0) {
                CallStatusResponse response = (CallStatusResponse) data.getSerializable("resp");
                if (response != null && response.getData() != null) {
                    this.dispatchCallStatus(response.getData());
                }
            }

            needPost = false;
            break;
        // Command 132 asks again for host status, which requestHostStatus does only outside a
        // call.
        case 132:
            ULog.logSimple("MSG_VG_WSRECONNECT_CALLSTATUS!  get host status.");
            this.requestHostStatus();
            break;
        // Command 179 stores the returned remote stream and lowers the card count by the
        // response's cardOffset when present.
        case 179: {
            RemoteStreamResponse response = (RemoteStreamResponse) data.getSerializable("resp");
            if (response != null) {
                event.setErrcode(response.getErrcode());
            }

            if (result == 0 && response != null && response.getData() != null) {
                if (this.getCallInfo() != null) {
                    this.getCallInfo().setRemoteStream(response.getRemoteStream());
                }

                if (response.getData().containsKey("cardOffset") && this.currentUser != null) {
                    this.currentUser.setCardCount(this.currentUser.getCardCount() - Integer.valueOf((String) response.getData().get("cardOffset")).intValue());
                }
            }
            break;
        }
        // Command 180 enters the call with the target from the request only when the join
        // succeeded and the call info already holds a remote stream. Otherwise the local call
        // state is reset and any error data is posted.
        case 180: {
            CallJoinRequest request = (CallJoinRequest) data.getSerializable("req");
            if (request != null) {
                tid = request.getTid();
            }

            if (result == 0 && !StringUtils.isEmpty(tid) && this.getCallInfo() != null && !StringUtils.isEmpty(this.getCallInfo().getRemoteStream())) {
                this.startCallWithUser(tid);
                break;
            }

            this.resetCallState();
            CallJoinResponse response = (CallJoinResponse) data.getSerializable("resp");
            if (response != null && response.getErrdata() != null) {
                event.setErrorData(response.getErrdata());
            }
            break;
        }
        // Command 181 stores the requested switch value, "1" or "0", on the profile.
        case 181:
            if (result == 0) {
                PriceSwitchRequest request = (PriceSwitchRequest) data.getSerializable("req");
                TypeResponse response = (TypeResponse) data.getSerializable("resp");
                if (this.currentUser != null) {
                    this.currentUser.setPriceSwitch(request.getType());
                }
            }
            break;
        // Command 182 posts an event only when handleGameEnd accepts the status, so an unrelated
        // or stale status stays silent.
        case 182:
            needPost = false;
            if (result == 0) {
                ItemResponse response = (ItemResponse) data.getSerializable("resp");
                if (response != null && response.getData() != null) {
                    needPost = this.handleGameEnd(response.getData());
                }
            }
            break;
        // Command 183 only releases the block guard.
        case 183:
            this.blockRequested = false;
            break;
        // Command 184 clears its guard, stores the call info and makes its user the host.
        case 184:
            this.gameRequested = false;
            if (data.getSerializable("resp") != null) {
                gameListResponse = (MatchCallResponse) data.getSerializable("resp");
            }

            if (result == 0 && gameListResponse != null && gameListResponse.getData() != null) {
                this.callInfo = gameListResponse.getData();
                event.setData(this.callInfo);
                AnchorProfile user = this.callInfo.getUserInfo();
                this.setHostUser(user);
                // While musicPlaying is set, only a direct call proceeds here: this side becomes
                // the caller, and the call timer runs when a remote stream is present, otherwise
                // the dial timer with wait. A non-direct result stops after storing. Once the flag
                // is clear, handleDirectCall takes over, which does nothing while inCall is set.
                if (this.isMusicPlaying()) {
                    if (this.callInfo.isDirectCall()) {
                        HallMessageMgr.getInstance().setGameId(this.callInfo.getGameId());
                        this.flagCallSelf(this.callInfo.getUserId());
                        int time = this.callInfo.getExpriseTime();
                        if (time == 0) {
                            time = defaultExpireTime;
                        }

                        if (!StringUtils.isEmpty(this.callInfo.getRemoteStream())) {
                            this.startCallTimer(time);
                        } else {
                            this.startDialTimer(true, time);
                        }
                    }
                    break;
                }

                this.handleDirectCall(user, this.callInfo);
                break;
            }

            // A failed lookup carries the server's error data on the posted event.
            if (gameListResponse != null && gameListResponse.getErrdata() != null) {
                event.setErrorData(gameListResponse.getErrdata());
            }
            break;
        // Command 185 ends the call locally and shows the user-left toast with the call's
        // nickname.
        case 185:
            this.pendingNotice = true;
            this.resetTimers();
            this.callIncoming = false;
            this.inCall = false;
            this.showNickToast();
            break;
        // Command 186 only releases the config guard.
        case 186:
            this.vgConfigRequested = false;
            break;
        default:
            break;
        }

        // The event's data was set by the case above, if at all, and defaults to null.
        if (needPost) {
            event.setResult(result);
            event.setCommandId(msg.what);
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Returns the cached invite info, or null while a fetch is running or the first one has just
     * been sent.
     */
    public InviteCodes.InviteInfo getMyVgInfo() {
        if (this.myVgInfo == null && !this.fetchingVgInfo) {
            InviteCodes.InviteCodeRequest request = new InviteCodes.InviteCodeRequest();
            HttpRequestManager.getInstance().request(request, this);
            this.fetchingVgInfo = true;
        }

        return this.myVgInfo;
    }

    public AnchorProfile getOtherUser() {
        return this.otherUser;
    }

    /**
     * Pairs the values of getCurrentStage and getCurrentRound.
     */
    public int[] getStageAndRound() {
        return new int[]{this.getCurrentStage(), this.getCurrentRound()};
    }

    /**
     * Drops the account, task and invite caches and the in-call flag. The profile, call info,
     * timers and guard flags are kept.
     */
    public void release() {
        this.accountInfo = null;
        this.taskList = null;
        this.myVgInfo = null;
        this.inCall = false;
    }

    /**
     * Stage of the next bid. An empty list gives 1. A step that finished round 6 below stage 10
     * moves on, for example stage 3 round 6 gives 4. Stage 10 or above stays put, for example 10
     * gives 10, and stage 3 round 2 gives 3.
     */
    public int getCurrentStage() {
        if (this.callSteps != null && this.callSteps.size() != 0) {
            CallStep step = this.callSteps.get(this.callSteps.size() - 1);
            if (step.getStage() < 10) {
                return step.getRound() == 6 ? step.getStage() + 1 : step.getStage();
            } else {
                return step.getStage();
            }
        } else {
            return 1;
        }
    }

    /**
     * Round of the next bid. An empty list gives 1. After round 6 it is 1 below stage 10 and stays
     * 6 from stage 10 up; otherwise it is the last round plus 1, for example round 2 gives 3.
     */
    public int getCurrentRound() {
        if (this.callSteps != null && this.callSteps.size() != 0) {
            CallStep step = this.callSteps.get(this.callSteps.size() - 1);
            return step.getRound() == 6 ? (step.getStage() < 10 ? 1 : 6) : step.getRound() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Posts the parked notice at most once and then forgets it.
     */
    public void postPendingNotice() {
        if (this.pendingEvent != null) {
            Log.e("VideoGame", "getNoticeCallEvent");
            EventBus.getDefault().post(this.pendingEvent);
        }

        this.pendingEvent = null;
    }

    /**
     * Prefers the full cached profile for the host's uid over the stub that notices store, and
     * falls back to the stub.
     */
    public AnchorProfile getHostUser() {
        if (this.hostUser != null) {
            AnchorProfile user = LogicVGUserInfoMgr.getInstance().getUserInfo(this.hostUser.getUId());
            if (user != null) {
                return user;
            }
        }

        return this.hostUser;
    }

    public void requestConfigInfo() {
        NoBodyRequest request = new NoBodyRequest();
        HttpRequestManager.getInstance().request(request, this);
    }

    public ReportReason[] getRankList() {
        return this.rankList;
    }

    public void requestCardPrice() {
        PriceConfigs.PriceConfigRequest request = new PriceConfigs.PriceConfigRequest();
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Sent once until command 116 clears payInfoRequested, whether that result succeeded or
     * failed.
     */
    public void requestVgList() {
        if (!this.payInfoRequested) {
            this.payInfoRequested = true;
            CodeVerifyRequest request = new CodeVerifyRequest();
            request.setCode(AppPrefs.getCountryCode());
            HttpRequestManager.getInstance().request(request, this);
        }

    }

    /**
     * Ends local ringing first, then returns without contacting the server when the call info
     * marks a virtual call. Otherwise it reports a call status of type 1 for the game and target.
     * When this side is not the called one, the host is saved as a call notice.
     */
    final void startVirtualCall(String targetId, String gameId) {
        this.inCall = false;
        this.pendingNotice = true;
        this.resetTimers();
        VideoGameSoundPlayer.getInstance().stop();
        if (this.callInfo.isVirtalCall()) {
            return;
        }

        com.lorrarel.tik.logic.request.CallStatusRequest request = new com.lorrarel.tik.logic.request.CallStatusRequest();
        request.setFid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setGid(gameId);
        request.setTid(targetId);
        request.setTypeId(1);
        HttpRequestManager.getInstance().request(request, this);
        if (!this.isCurrentUser() && this.getHostUser() != null) {
            PrivateVideoChatLogic.getInstance().saveCallNotice(this.getHostUser());
        }

    }

    /**
     * Builds a payout of type 3. A non-blank account is used as given; otherwise the stored email
     * account is used, and with neither nothing is sent.
     */
    public void withdrawByEmail(int coins, String account) {
        WithdrawInfo info = new WithdrawInfo(3);
        if (!StringUtils.isBlank(account)) {
            info.setEmailAccount(account);
        } else {
            if (this.accountInfo == null || StringUtils.isBlank(this.accountInfo.getEmailAccount())) {
                return;
            }

            info.setEmailAccount(this.accountInfo.getEmailAccount());
        }

        // The coin amount travels as text, for example 500 becomes "500".
        info.setDiamond("" + coins);
        WithdrawRequest request = new WithdrawRequest(info);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * The first non-null profile becomes the host. Later ones replace it only when both uids are
     * set and differ, so a stub with the same uid never overwrites a full profile. Any replacement
     * drops the pending pick.
     */
    public void setHostUser(AnchorProfile user) {
        if (user != null) {
            if (this.hostUser == null) {
                this.hostUser = user;
                this.pendingUser = null;
            } else {
                if (this.hostUser.getUId() != null && user.getUId() != null && !user.getUId().equals(this.hostUser.getUId())) {
                    this.hostUser = user;
                    this.pendingUser = null;
                }

            }
        }
    }

    /**
     * Empty or null codes are ignored.
     */
    public void requestInvite(String code) {
        if (!StringUtils.isEmptyOrNull(code)) {
            InviteCodeRequest request = new InviteCodeRequest();
            request.setInviteCode(code);
            HttpRequestManager.getInstance().request(request, this);
        }
    }

    public AccountBindInfo getPayInfo() {
        return this.accountInfo;
    }

    /**
     * Sets an uploaded recording as the host's cover video.
     */
    public void submitUploadedFile(String url) {
        this.requestVcrUrl(url);
    }

    /**
     * Command 106 reads this request back and copies the key onto the profile on success.
     */
    public void requestVcrUrl(String key) {
        VcrRequest request = new VcrRequest();
        request.setVcr_01(key);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Runs when this user is the called side of a status-1 game: it marks the call taken, starts
     * the game timer with the server timer or the default, and builds the host from the caller
     * fields. The notice posted is command 19, unless tryShowNotice parks it.
     */
    private void handleGameNoticeBegin(VideoGameInfo info) {
        if (!this.isInCall()) {
            this.pendingNotice = true;
            this.stopAllTimers();
            this.inCall = true;
            this.callAccepted = true;
            int defaultTime = LogicVideoGameMgr.defaultTimeout;
            this.startGameTimer(info.getTimer() > 0 ? info.getTimer() : defaultTime);
            VideoGameSoundPlayer.getInstance().stop();
            AnchorProfile tmpUser = new AnchorProfile();
            tmpUser.setNickName(info.getFNickName());
            tmpUser.setHeadImg(info.getFHeadImg());
            tmpUser.setUId(info.getFid());
            CallModels.CallInfo tmpCallInfo = new CallModels.CallInfo();
            tmpCallInfo.setGameId(info.getGid());
            tmpCallInfo.setChannelKey(info.getChannelKey());
            tmpCallInfo.setNotice(info.getNotice());
            tmpCallInfo.setTruthCall(info.getTruthCall());
            CallNotice tmpNotice = new CallNotice();
            tmpNotice.setNotice(info.getNotice());
            tmpNotice.setReceptNotice(info.getReceptNotice());
            this.currentUserId = info.getTid();
            this.setHostUser(tmpUser);
            this.callInfo = tmpCallInfo;
            this.noticeInfo = tmpNotice;
            HallMessageMgr.getInstance().setGameId(this.callInfo.getGameId());
            GameNoticeEvent noticeEvent = new GameNoticeEvent();
            noticeEvent.setNotice(tmpNotice);
            noticeEvent.setData(tmpUser);
            noticeEvent.setCommandId(19);
            if (!this.tryShowNotice(noticeEvent)) {
                EventBus.getDefault().post(noticeEvent);
            }

        }
    }

    /**
     * Parks the event only while ActivityMain is active and returns true, so the caller must not
     * post it; postPendingNotice posts it later. A null event, or an inactive activity, clears any
     * parked event and returns false.
     */
    public boolean tryShowNotice(GameNoticeEvent event) {
        boolean handled = false;
        if (event != null && ActivityMain.isActive()) {
            this.pendingEvent = event;
            handled = true;
        } else {
            this.pendingEvent = null;
        }

        return handled;
    }

    /**
     * Marks this side as the caller of a new offer. The call is flagged but not yet taken, and the
     * recorded called side is the target.
     */
    public void flagCallSelf(String who) {
        this.inCall = true;
        this.callAccepted = false;
        this.callIncoming = false;
        this.currentUserId = who;
        this.pendingNotice = false;
    }

    public List<CallStep> getCallSteps() {
        return this.callSteps;
    }

    /**
     * Runs when this user is the caller in a status-2 update. It starts the ringing sound, fetches
     * the target's details and starts the dial timer with wait, then shows command 18.
     */
    private void handleOutgoingCall(VideoGameInfo info) {
        if (!this.isInCall()) {
            VideoGameSoundPlayer.getInstance().playDefault();
            AnchorProfile tmpUser = new AnchorProfile();
            tmpUser.setNickName(info.getTNickName());
            tmpUser.setHeadImg(info.getTHeadImg());
            tmpUser.setPrice(info.getPrice());
            tmpUser.setUId(info.getTid());
            this.flagCallSelf(info.getTid());
            this.setHostUser(tmpUser);
            this.requestUserDetail(info.getTid());
            CallModels.CallInfo tmpCallInfo = new CallModels.CallInfo();
            tmpCallInfo.setGameId(info.getGid());
            tmpCallInfo.setChannelKey(info.getChannelKey());
            tmpCallInfo.setNotice(info.getNotice());
            tmpCallInfo.setTruthCall(info.getTruthCall());
            CallNotice tmpNotice = new CallNotice();
            tmpNotice.setNotice(info.getNotice());
            tmpNotice.setReceptNotice(info.getReceptNotice());
            this.callInfo = tmpCallInfo;
            this.noticeInfo = tmpNotice;
            this.startDefaultDialTimer(true);
            HallMessageMgr.getInstance().setGameId(this.callInfo.getGameId());
            GameNoticeEvent noticeEvent = new GameNoticeEvent();
            noticeEvent.setNotice(tmpNotice);
            noticeEvent.setData(tmpUser);
            noticeEvent.setCommandId(18);
            if (!this.tryShowNotice(noticeEvent)) {
                EventBus.getDefault().post(noticeEvent);
            }

        }
    }

    public TruthItem getMatchInfo() {
        return this.matchInfo;
    }

    /**
     * Status 1 goes to routeCallNotice, status 2 to routeCallStatusUpdate, and any other status is
     * ignored.
     */
    private void dispatchCallStatus(VideoGameInfo info) {
        if (info != null) {
            int type = info.getGameStatus();
            if (type != 1) {
                if (type == 2) {
                    this.routeCallStatusUpdate(info);
                }
            } else {
                this.routeCallNotice(info);
            }

        }
    }

    /**
     * A null status is ignored. The recharge flags go onto the current user.
     */
    public void updateStageInfo(RechargeStatus status) {
        if (status != null && this.currentUser != null) {
            this.currentUser.setRechargeVip(status.isRechareVip());
            this.currentUser.setRechargeCard(status.isRechargeCard());
        }
    }

    /**
     * A null status, or no local profile, changes nothing.
     */
    public void setTruthStage(AuthStatus status) {
        if (status != null && this.currentUser != null) {
            this.currentUser.setAuthState(status.getAuthState());
            this.currentUser.setBindInvitecode(status.getBindInviteCode());
        }

    }

    /**
     * Same fallback as withdrawByEmail, with payout type 2 and the stored PayPal account.
     */
    public void withdrawByPaypal(int coins, String account) {
        WithdrawInfo info = new WithdrawInfo(2);
        if (!StringUtils.isBlank(account)) {
            info.setPaypalAccount(account);
        } else {
            if (this.accountInfo == null || StringUtils.isBlank(this.accountInfo.getPaypalAccount())) {
                return;
            }

            info.setPaypalAccount(this.accountInfo.getPaypalAccount());
        }

        info.setDiamond("" + coins);
        WithdrawRequest request = new WithdrawRequest(info);
        HttpRequestManager.getInstance().request(request, this);
    }

    public GameRating getGameRating() {
        return this.gameRating;
    }

    /**
     * Overwrites any running length; nothing is added to what remains.
     */
    private void startGameTimer(int time) {
        if (this.gameTimer != null) {
            this.gameTimer.setDuration(time);
            this.gameTimer.start();
        }

    }

    /**
     * Runs when this user is the caller of a status-1 game, meaning the other side took the call.
     * The remote stream is cleared, the game timer starts, the target's details are fetched and
     * command 3 is shown.
     */
    private void handleCallAnswered(VideoGameInfo info) {
        if (!this.isInCall()) {
            this.pendingNotice = true;
            this.stopAllTimers();
            this.inCall = true;
            this.callAccepted = true;
            int defaultTime = LogicVideoGameMgr.defaultTimeout;
            this.startGameTimer(info.getTimer() > 0 ? info.getTimer() : defaultTime);
            if (this.getCallInfo() != null) {
                this.getCallInfo().setRemoteStream(null);
            }

            VideoGameSoundPlayer.getInstance().stop();
            AnchorProfile tmpUser = new AnchorProfile();
            tmpUser.setNickName(info.getTNickName());
            tmpUser.setHeadImg(info.getTHeadImg());
            tmpUser.setUId(info.getTid());
            tmpUser.setPrice(info.getPrice());
            this.requestUserDetail(info.getTid());
            CallModels.CallInfo tmpCallInfo = new CallModels.CallInfo();
            tmpCallInfo.setGameId(info.getGid());
            tmpCallInfo.setChannelKey(info.getChannelKey());
            tmpCallInfo.setNotice(info.getNotice());
            tmpCallInfo.setTruthCall(info.getTruthCall());
            CallNotice tmpNotice = new CallNotice();
            tmpNotice.setNotice(info.getNotice());
            tmpNotice.setReceptNotice(info.getReceptNotice());
            this.currentUserId = info.getTid();
            this.setHostUser(tmpUser);
            this.callInfo = tmpCallInfo;
            this.noticeInfo = tmpNotice;
            HallMessageMgr.getInstance().setGameId(this.callInfo.getGameId());
            GameNoticeEvent noticeEvent = new GameNoticeEvent();
            noticeEvent.setNotice(tmpNotice);
            noticeEvent.setData(tmpUser);
            noticeEvent.setCommandId(3);
            if (!this.tryShowNotice(noticeEvent)) {
                EventBus.getDefault().post(noticeEvent);
            }

        }
    }

    /**
     * Sends cards along with the remote stream; command 179 reads the response and applies its
     * cardOffset.
     */
    public void sendCardWithStream(String gid, String tid, String num, String remoteStream) {
        RemoteStreamRequest request = new RemoteStreamRequest();
        request.setFid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setNum(num);
        request.setTid(tid);
        request.setGid(gid);
        request.setRemoteStream(remoteStream);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Shows an incoming offer without tryShowNotice: command 1 is always posted at once, and the
     * dial timer runs 20 without the wait and ring timers. Returns false and changes nothing while
     * a call is flagged.
     */
    public boolean showIncomingCall(VideoGameInfo info) {
        if (!this.isInCall()) {
            boolean rechargeCall = info != null && info.isRecharged();
            VideoGameSoundPlayer.getInstance().playBackground(rechargeCall);
            AnchorProfile tmpUser = new AnchorProfile();
            tmpUser.setNickName(info.getFNickName());
            tmpUser.setHeadImg(info.getFHeadImg());
            tmpUser.setUId(info.getFid());
            this.inCall = true;
            this.currentUserId = info.getTid();
            this.setHostUser(tmpUser);
            CallModels.CallInfo tmpCallInfo = new CallModels.CallInfo();
            tmpCallInfo.setGameId(info.getGid());
            tmpCallInfo.setChannelKey(info.getChannelKey());
            tmpCallInfo.setNotice(info.getNotice());
            tmpCallInfo.setTruthCall(info.getTruthCall());
            CallNotice tmpNotice = new CallNotice();
            tmpNotice.setNotice(info.getNotice());
            tmpNotice.setReceptNotice(info.getReceptNotice());
            this.callInfo = tmpCallInfo;
            this.noticeInfo = tmpNotice;
            this.callIncoming = true;
            this.startDialTimer(false, 20);
            HallMessageMgr.getInstance().setGameId(this.callInfo.getGameId());
            GameNoticeEvent noticeEvent = new GameNoticeEvent();
            noticeEvent.setNotice(tmpNotice);
            noticeEvent.setData(tmpUser);
            noticeEvent.setCommandId(1);
            EventBus.getDefault().post(noticeEvent);
            return true;
        }
        return false;
    }

    public CallNotice getHangUpInfo() {
        return this.hangUpInfo;
    }

    public void clearCurrentUser() {
        this.currentUser = null;
    }

    /**
     * This user answers as the called side: the live state goes to 0 and the timers stop before
     * the request is sent.
     */
    public void requestStartGame(String fid, String gid) {
        this.inCall = false;
        if (this.currentUser != null) {
            this.currentUser.setLiveState(0);
        }

        this.resetTimers();
        CallSessionRequest request = new CallSessionRequest();
        request.setFid(fid);
        request.setGid(gid);
        request.setTid("" + TIKChatApp.getInstance().getCurrentUserId());
        HttpRequestManager.getInstance().request(request, this);
    }

    public boolean isCallAccepted() {
        return this.callAccepted;
    }

    /**
     * The reward request carries the profile's country code only when one is set.
     */
    public void requestTaskReward(String taskId) {
        TaskCodeRequest request = new TaskCodeRequest();
        request.setTaskId(taskId);
        if (this.currentUser != null && !StringUtils.isBlank(this.currentUser.getCountryCode())) {
            request.setCode(this.currentUser.getCountryCode());
        }

        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Null info sends nothing; command 93 handles the result.
     */
    public void requestSubmitData(ApplyMasterInfo info) {
        if (info != null) {
            AuthSubmitRequest request = new AuthSubmitRequest();
            request.setCode(AppPrefs.getCountryCode());
            request.setData(info);
            HttpRequestManager.getInstance().request(request, this);
        }
    }

    /**
     * Marks this side as caller, stops any small game and starts the dial tone before asking the
     * server. The timers are then reset and the dial timer restarted with wait, so any earlier
     * countdowns do not survive into the new offer.
     */
    public void startCallFromType(String userId, int fromType) {
        this.flagCallSelf(userId);
        if (this.vgData != null) {
            this.vgData.setbSmallGamePlaying(false);
        }

        VideoGameSoundPlayer.getInstance().playDefault();
        CallModels.RelationRequest request = new CallModels.RelationRequest();
        request.setTid(userId);
        request.setFid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setFromType(fromType);
        HttpRequestManager.getInstance().request(request, this);
        LogicRelationMgr.getInstance().refreshRelation(userId);
        this.resetTimers();
        this.startDefaultDialTimer(true);
    }

    /**
     * An existing user is updated only in identity fields and the signature. Country and area code are kept when the
     * new values are null. Language applies in both branches, because currentUser is non-null by
     * then.
     */
    public void updateCurrentUser(AnchorProfile user) {
        if (user != null) {
            if (this.currentUser == null) {
                this.copyToCurrentUser(user, false);
            } else {
                this.currentUser.setNickName(user.getNickName());
                this.currentUser.setAge(user.getAge());
                this.currentUser.setUId(user.getUId());
                this.currentUser.setHeadImg(user.getHeadImg());
                this.currentUser.setLocation(user.getLocation());
                this.currentUser.setGender(user.getGender());
                this.currentUser.setSignature(user.getSignature());
                if (user.getCountryName() != null) {
                    this.currentUser.setCountryName(user.getCountryName());
                }

                if (user.getCountryCode() != null) {
                    this.currentUser.setCountryCode(user.getCountryCode());
                }
            }

            if (user.getTwKey() != null) {
                this.currentUser.setTwKey(user.getTwKey());
            }

            // Command 81 announces the profile, and requestConfig then refreshes its card count.
            VideoGameMgrEvent event = new VideoGameMgrEvent();
            event.setCommandId(81);
            event.setResult(0);
            event.setData(this.currentUser);
            EventBus.getDefault().post(event);
            this.requestConfig();
        }
    }

    /**
     * typeId "0" stops the timers and reports the current diamond balance to the listener. Any
     * typeId then stops the small game and the sound and sends the end request.
     */
    public void endCallWithStatus(String fid, String gid, String typeId) {
        if (typeId.equals("0")) {
            this.stopAllTimers();
            if (this.listener != null && this.currentUser != null) {
                this.listener.onResult(0, this.currentUser.getDiamond());
            }
        }

        if (this.vgData != null) {
            this.vgData.setbSmallGamePlaying(false);
        }

        VideoGameSoundPlayer.getInstance().stop();
        FidGidRequest request = new FidGidRequest();
        request.setFid(fid);
        request.setGid(gid);
        request.setTid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setTypeId(typeId);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Resets locally before sending, so a failed request still leaves no call flagged.
     */
    public void requestCallStatus(String userId, String gameId, int status) {
        this.resetCallState();
        com.lorrarel.tik.logic.request.CallStatusRequest request = new com.lorrarel.tik.logic.request.CallStatusRequest();
        request.setFid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setGid(gameId);
        request.setTid(userId);
        request.setCallStatus(status);
        HttpRequestManager.getInstance().request(request, this);
    }

    public CallNotice getNoticeInfo() {
        return this.noticeInfo;
    }

    public void setPendingWsMessage(String msg) {
        this.pendingWsMessage = msg;
    }

    /**
     * Leaving is refused only while the dial timer runs and more than expire minus wait remains.
     * For example expire 30 and wait 10 give 20: with 25 left the answer is false, with 15 it is
     * true. A negative difference always allows leaving.
     */
    public boolean canContinueCall() {
        boolean canExit = true;
        if (this.dialTimer != null && this.dialTimer.isRunning() && this.getCallInfo() != null) {
            int remaining = this.dialTimer.getRemaining();
            int cut = this.getCallInfo().getExpriseTime() - this.getCallInfo().getWaitTime();
            if (remaining > cut && cut >= 0) {
                canExit = false;
            }
        }

        return canExit;
    }

    /**
     * Skips the request when the last one went out for the same user, until command 94 clears the
     * id.
     */
    public void requestTypeInfo(int id) {
        if (this.lastRequestUserId != null && TIKChatApp.getInstance().getCurrentUserId() != null && this.lastRequestUserId.equals(TIKChatApp.getInstance().getCurrentUserId())) {
            return;
        }

        this.lastRequestUserId = TIKChatApp.getInstance().getCurrentUserId();
        ItemTypeRequest request = new ItemTypeRequest();
        request.setType_id(id);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Command 180 reads this request back and takes its tid as the user to call.
     */
    public void requestRemoteStreamCall(String tid, String gid, String remoteStream) {
        CallJoinRequest request = new CallJoinRequest();
        request.setFid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setGid(gid);
        request.setTid(tid);
        request.setTypeId(1);
        request.setRemoteStream(remoteStream);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * The called side of a status-1 game goes to handleGameNoticeBegin and the caller to
     * handleCallAnswered. A game not involving this user, or no profile, is ignored.
     */
    private void routeCallNotice(VideoGameInfo info) {
        String from = info.getFid();
        String to = info.getTid();
        AnchorProfile current = this.getCurrentUser();
        if (to != null && current != null && current.getUId() != null && to.equals(current.getUId())) {
            this.handleGameNoticeBegin(info);
        } else if (from != null && current != null && current.getUId() != null && from.equals(current.getUId())) {
            this.handleCallAnswered(info);
        }

    }

    public void requestFollowGift(String gid, String tid, String count) {
        ForumTopicRequest request = new ForumTopicRequest();
        request.setFid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setNum(count);
        request.setTid(tid);
        request.setGid(gid);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * The called side of a status-2 update is shown the offer and the caller gets the outgoing
     * view; with no profile nothing happens.
     */
    private void routeCallStatusUpdate(VideoGameInfo info) {
        String from = info.getFid();
        String to = info.getTid();
        AnchorProfile current = this.getCurrentUser();
        if (to != null && current != null && current.getUId() != null && to.equals(current.getUId())) {
            this.onCallStatusNotice(info);
        } else if (from != null && current != null && current.getUId() != null && from.equals(current.getUId())) {
            this.handleOutgoingCall(info);
        }

    }

    /**
     * Stops the call timer first, so wait and call timers never run at the same time. A time of 0
     * or less falls back to resetDuration.
     */
    private void startWaitTimer(int time) {
        if (this.waitTimer != null) {
            this.stopCallTimer();
            if (time > 0) {
                this.waitTimer.setDuration(time);
            } else {
                this.waitTimer.resetDuration();
            }

            this.waitTimer.start();
        }

    }

    /**
     * Accepts a playing status only for the current game while a call is flagged. It then marks
     * the call taken, clears the remote stream and restarts the game timer with the server timer,
     * or the default when that is 0.
     */
    private boolean handleGameEnd(GameStatusInfo status) {
        if (status != null && status.isPlaying() && this.getCallInfo() != null && this.getCallInfo().getGameId() != null && status.getGid() != null && status.getGid().equals(this.getCallInfo().getGameId()) && this.isInCall()) {
            this.stopAllTimers();
            this.callAccepted = true;
            this.pendingNotice = true;
            if (this.getCallInfo() != null) {
                this.getCallInfo().setRemoteStream(null);
            }

            VideoGameSoundPlayer.getInstance().stop();
            int time = status.getTimer();
            this.startGameTimer(time == 0 ? defaultTimeout : time);
            return true;
        }

        return false;
    }

    @Deprecated
    public void requestCallCancel(String userId, String gameId) {
        this.resetCallState();
        com.lorrarel.tik.logic.request.CallStatusRequest request = new com.lorrarel.tik.logic.request.CallStatusRequest();
        request.setFid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setGid(gameId);
        request.setTid(userId);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Stops every other timer, then starts the dial and call timers with the same length. Only
     * callTimer is checked for null.
     */
    private void startCallTimer(int time) {
        if (this.callTimer != null) {
            this.stopAllTimers();
            this.dialTimer.setDuration(time);
            this.dialTimer.start();
            this.callTimer.setDuration(time);
            this.callTimer.start();
        }

    }

    /**
     * Acts only when the hang-up names the current game, compared ignoring case. It ends the call
     * locally, resets the live state when a verified user's offset is negative, builds the hang-up
     * text from the offset and posts command 2. It then drops the game data, any parked notice and
     * the call's user id.
     */
    public void onHangUpNotice(UMessage message, CallNotice notice) {
        CallModels.CallInfo info = new Gson().fromJson(message.extra_params_video_game.toString(), CallModels.CallInfo.class);
        if (info != null && this.callInfo != null && info.getGameId() != null && this.callInfo.getGameId() != null && info.getGameId().equalsIgnoreCase(this.callInfo.getGameId())) {
            DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeHangUp\u6536\u5230\u6302\u65ad--from-" + message.getSender().userId);
            VideoGameSoundPlayer.getInstance().stop();
            AnchorProfile tmpUser = new AnchorProfile();
            tmpUser.setNickName(message.getSender().nickname);
            tmpUser.setHeadImg(message.getSender().avatarId);
            tmpUser.setUId(message.getSender().userId);
            this.pendingNotice = true;
            this.resetTimers();
            this.callIncoming = false;
            this.inCall = false;
            if (notice.offset < 0 && this.currentUser != null && this.currentUser.isIdentityVerified()) {
                this.currentUser.setLiveState(0);
            }

            this.hangUpInfo = notice;
            String text = ResourceUtils.getStringWithArgs(R.string.hang_up_format, new Object[]{"" + this.hangUpInfo.offset});
            this.hangUpInfo.setMessageText(text);
            DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeHangUp---\u53d1\u9001\u6302\u65ad\u6d88\u606f\u7ed9UI");
            GameNoticeEvent noticeEvent = new GameNoticeEvent();
            noticeEvent.setNotice(notice);
            noticeEvent.setData(tmpUser);
            noticeEvent.setCommandId(2);
            EventBus.getDefault().post(noticeEvent);
            this.vgData = null;
            this.tryShowNotice(null);
            this.clearRemoteUser();
        }
    }

    public void requestSetGender(int gender) {
        UserGenderRequest request = new UserGenderRequest();
        request.setUid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setGender(gender);
        HttpRequestManager.getInstance().request(request, this);
    }

    public void requestGameType(String gid, String tid, int gameType) {
        GameTopicRequest request = new GameTopicRequest();
        request.setFid("" + TIKChatApp.getInstance().getCurrentUserId());
        request.setGameType("" + gameType);
        request.setTid(tid);
        request.setGid(gid);
        HttpRequestManager.getInstance().request(request, this);
    }

    public void requestPriceSwitch(boolean enabled) {
        PriceSwitchRequest request = new PriceSwitchRequest();
        request.setType(enabled ? "1" : "0");
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Creates the profile when absent and copies every field over. The verified mark is written
     * twice, and the later write, auth state equal to 1, is the one kept.
     */
    private void copyToCurrentUser(AnchorProfile user, boolean unused) {
        if (user != null) {
            if (this.currentUser == null) {
                this.currentUser = new AnchorProfile();
            }

            this.currentUser.setNickName(user.getNickName());
            this.currentUser.setHeadImg(user.getHeadImg());
            this.currentUser.setCountryCode(user.getCountryCode());
            this.currentUser.setSignature(user.getSignature());
            this.currentUser.setCountryName(user.getCountryName());
            this.currentUser.setTwKey(user.getTwKey());
            this.currentUser.setPrivateVideoCount(user.getPrivateVideoCount());
            this.currentUser.setPhotos(user.getPhotos());
            this.currentUser.setUId(user.getUId());
            this.currentUser.setAge(user.getAge());
            this.currentUser.setGender(user.getGender());
            this.currentUser.setLiveState(user.getLiveState());
            this.currentUser.setAuthState(user.getAuthState());
            this.currentUser.setCardCount(user.getCardCount());
            this.currentUser.setDiamond(user.getDiamond());
            this.currentUser.setIdentityVerified(user.isIdentityVerified());
            this.currentUser.setBindInvitecode(user.getBindInvitecode());
            this.currentUser.setGender(user.getGender());
            this.currentUser.setVcrUrl(user.getVcrUrl());
            this.currentUser.setLocation(user.getLocation());
            this.currentUser.setPriceUnit(user.getPriceUnit());
            this.currentUser.setPrice(user.getPrice());
            this.currentUser.setLocation(user.getLocation());
            this.currentUser.setIntroduction(user.getIntroduction());
            this.currentUser.setLvNum(user.getLvNum());
            this.currentUser.setLabels(user.getLabels());
            this.currentUser.setAnchorLevel(user.getAnchorLevel());
            this.currentUser.setIdentityVerified(this.currentUser.getAuthState() == 1);
            this.currentUser.setMaxCard(user.getMaxCard());
            this.currentUser.setMinCard(user.getMinCard());
            this.currentUser.setIncome(user.getIncome());
            this.currentUser.setFollowCount(user.getFollowCount());
            this.currentUser.setVideoCount(user.getVideoCount());
            this.currentUser.setPhotoCount(user.getPhotoCount());
        }
    }

    /**
     * Blank uids are ignored, so no event or config refresh follows.
     */
    public void setCurrentUserAndNotify(AnchorProfile user) {
        if (user != null && !StringUtils.isBlank(user.getUId())) {
            this.copyToCurrentUser(user, false);
            VideoGameMgrEvent event = new VideoGameMgrEvent();
            event.setCommandId(81);
            event.setResult(0);
            event.setData(this.currentUser);
            EventBus.getDefault().post(event);
            this.requestConfig();
        }
    }

    /**
     * Logs the analytics game only when there was no call info, or when its non-empty game id
     * differs from the new one; a current call with an empty game id is not logged. Outside a
     * call, it rings, makes the sender the host, marks this user as the called side and starts the
     * dial timer without wait. It then asks for the sender's details and shows command 1.
     */
    public void onCallNotice(UMessage message, CallNotice notice) {
        String fromId = message != null && message.getSender() != null ? message.getSender().userId : "0";
        DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeCall-with-websocket--from-" + fromId);
        CallModels.CallInfo info = null;
        if (message != null) {
            HashMap<String, String> params = message.extra_params_video_game;
            if (params != null) {
                JSONObject object = new JSONObject(params);
                info = new Gson().fromJson(object.toString(), CallModels.CallInfo.class);
                DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeCall-with-websocket--" + (info != null ? info.getGameId() : null));
            }
        }

        if (info != null && !StringUtils.isEmpty(info.getGameId())) {
            CallModels.CallInfo current = this.callInfo;
            if (current == null || !StringUtils.isEmpty(current.getGameId()) && !this.callInfo.getGameId().equals(info.getGameId())) {
                AnalyticsMgr.getInstance().recordGame(info.getGameId());
            }
        }

        if (!this.isInCall()) {
            boolean rechargeCall = notice != null && notice.isRechargeCall();
            VideoGameSoundPlayer.getInstance().playBackground(rechargeCall);
            DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeCall-with-websocket---\u64ad\u653e\u6765\u7535\u97f3\u4e50");
            AnchorProfile tmpUser = new AnchorProfile();
            tmpUser.setNickName(message.getSender().nickname);
            tmpUser.setHeadImg(message.getSender().avatarId);
            tmpUser.setUId(message.getSender().userId);
            this.inCall = true;
            this.currentUserId = "" + TIKChatApp.getInstance().getCurrentUserId();
            this.setHostUser(tmpUser);
            if (info != null) {
                this.callInfo = info;
            }

            this.noticeInfo = notice;
            this.callIncoming = true;
            this.startDefaultDialTimer(false);
            if (!StringUtils.isBlank(tmpUser.getUId())) {
                String[] ids = {tmpUser.getUId()};
                LogicVGUserInfoMgr.getInstance().requestUsersInfo(ids);
            }

            if (this.callInfo != null) {
                HallMessageMgr.getInstance().setGameId(this.callInfo.getGameId());
            }
            GameNoticeEvent noticeEvent = new GameNoticeEvent();
            noticeEvent.setNotice(notice);
            noticeEvent.setData(tmpUser);
            noticeEvent.setCommandId(1);
            if (!this.tryShowNotice(noticeEvent)) {
                DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeCall-with-websocket---\u53d1\u9001\u547c\u53eb\u6d88\u606f\u7ed9UI");
                EventBus.getDefault().post(noticeEvent);
            }
        }
    }

    void postTimeEvent(int timerType, int seconds) {
        if (this.timeEvent == null) {
            this.timeEvent = new VgTimeEvent();
        }

        // Subscribers read the timer type from maxTime and the seconds from currentTime.
        this.timeEvent.setMaxTime(timerType);
        this.timeEvent.setCurrentTime(seconds);
        EventBus.getDefault().post(this.timeEvent);
    }

    /**
     * Uses the current defaultCallDuration, read at call time.
     */
    private void startDefaultDialTimer(boolean withWait) {
        this.startDialTimer(withWait, defaultCallDuration);
    }

    /**
     * Only user messages of type 1 become a VgUMessageEvent; the return value tells whether one
     * was posted.
     */
    private boolean postUserMessage(UMessage message) {
        if (message != null && message.getType() == 1) {
            VgUMessageEvent event = new VgUMessageEvent();
            event.setMessage(message);
            EventBus.getDefault().post(event);
            return true;
        }
        return false;
    }

    public boolean isCallIncoming() {
        return this.callIncoming;
    }

    /**
     * Blank uids are ignored, and no event is posted.
     */
    public void applyCurrentUser(AnchorProfile user) {
        if (user != null && !StringUtils.isBlank(user.getUId())) {
            this.copyToCurrentUser(user, false);
        }
    }

    public void reportUser(String uid, String reason, String fromType, String type, String content) {
        ReportUserRequest request = new ReportUserRequest();
        request.setUid(uid);
        request.setReason(reason);
        request.setFromType(fromType);
        request.setType(type);
        request.setContent(content);
        HttpRequestManager.getInstance().request(request, this);
    }

    /**
     * Applies to direct calls with a game id. For the same game, the game timer restarts from the
     * server's end and current times, unless updateGameTimer already extended this game. Malformed
     * data is ignored, and a remaining time below zero becomes 0.
     */
    public void syncGameTime(UMessage message) {
        if (this.getCallInfo() != null && this.getCallInfo().isDirectCall() && !StringUtils.isEmpty(this.getCallInfo().getGameId()) && message != null) {
            HashMap<String, String> params = message.extra_params_video_game;
            if (params != null && params.size() > 0) {
                try {
                    CallTimeInfo timeInfo = new Gson().fromJson(message.extra_params_video_game.toString(), CallTimeInfo.class);
                    if (timeInfo != null && timeInfo.matchesGame(this.getCallInfo().getGameId())) {
                        int remaining = timeInfo.getRemainingSeconds();
                        Log.e("VideoGame", "syncGameTime t=" + remaining + ",time=" + remaining);
                        if (!StringUtils.isEmpty(this.lastSyncGameId) && this.lastSyncGameId.equals(timeInfo.gId)) {
                            return;
                        }

                        this.startGameTimer(remaining);
                    }
                } catch (Exception e) {
                    // Malformed timing data is ignored.
                }
            }
        }
    }

    /**
     * Same offer flow as onCallNotice, but built from status data: the called side is the tid, and
     * the notice texts are copied into new objects.
     */
    public void onCallStatusNotice(VideoGameInfo info) {
        if (info != null) {
            DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeCall-with-callstatus--from-" + info.getFid());
            DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeCall-with-callstatus--" + info.getGid());
        }

        if (!this.isInCall()) {
            boolean rechargeCall = info != null && info.isRecharged();
            VideoGameSoundPlayer.getInstance().playBackground(rechargeCall);
            DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeCall-with-callstatus---\u64ad\u653e\u6765\u7535\u97f3\u4e50");
            AnchorProfile tmpUser = new AnchorProfile();
            tmpUser.setNickName(info.getFNickName());
            tmpUser.setHeadImg(info.getFHeadImg());
            tmpUser.setUId(info.getFid());
            this.inCall = true;
            this.currentUserId = info.getTid();
            this.setHostUser(tmpUser);
            CallModels.CallInfo tmpCallInfo = new CallModels.CallInfo();
            tmpCallInfo.setGameId(info.getGid());
            tmpCallInfo.setChannelKey(info.getChannelKey());
            tmpCallInfo.setNotice(info.getNotice());
            tmpCallInfo.setTruthCall(info.getTruthCall());
            CallNotice tmpNotice = new CallNotice();
            tmpNotice.setNotice(info.getNotice());
            tmpNotice.setReceptNotice(info.getReceptNotice());
            this.callInfo = tmpCallInfo;
            this.noticeInfo = tmpNotice;
            this.callIncoming = true;
            this.startDefaultDialTimer(false);
            if (!StringUtils.isBlank(tmpUser.getUId())) {
                String[] ids = {tmpUser.getUId()};
                LogicVGUserInfoMgr.getInstance().requestUsersInfo(ids);
            }

            HallMessageMgr.getInstance().setGameId(this.callInfo.getGameId());
            GameNoticeEvent noticeEvent = new GameNoticeEvent();
            noticeEvent.setNotice(tmpNotice);
            noticeEvent.setData(tmpUser);
            noticeEvent.setCommandId(1);
            if (!this.tryShowNotice(noticeEvent)) {
                DebugLogger.getInstance().log("LogicVideoGameMgr---vgNoticeCall-with-callstatus---\u53d1\u9001\u547c\u53eb\u6d88\u606f\u7ed9UI");
                EventBus.getDefault().post(noticeEvent);
            }
        }
    }

    /**
     * Nothing is sent without game data. A state of 1 marks the user as in a game before the
     * action is sent with kind 1.
     */
    public void reportGameState(int action, int state) {
        if (this.vgData == null) {
            return;
        }

        if (state == 1) {
            this.inGame = true;
        }

        HallMessageMgr.getInstance().sendGameAction(this.vgData.vgId, action, state, this.vgData.gT, 1, this.currentUser);
    }

    /**
     * Forwards to reportGameSwitch.
     */
    public void reportVideoState(boolean value) {
        this.reportGameSwitch(value);
    }

    /**
     * Forwards to reportGameState.
     */
    public void reportCallResult(int action, int state) {
        this.reportGameState(action, state);
    }

    public AnchorProfile getAnchorProfile() {
        return this.getCurrentUser();
    }

    /**
     * The host the user picked to call: the pending one set by setPendingUid, or the host user.
     */
    public AnchorProfile getSelectedMaster() {
        if (this.pendingUser != null) {
            AnchorProfile user = LogicVGUserInfoMgr.getInstance().getUserInfo(this.pendingUser.getUId());
            return user != null ? user : this.pendingUser;
        }
        return this.getHostUser();
    }

    /**
     * Makes uid the host to call; a user not cached yet is fetched.
     */
    public void setPendingUid(String uid) {
        if (StringUtils.isBlank(uid)) {
            return;
        }
        AnchorProfile profile = LogicVGUserInfoMgr.getInstance().getUserInfo(uid);
        if (profile == null) {
            profile = new AnchorProfile();
            profile.setUId(uid);
            this.requestUserDetail(uid);
        }
        // A call offered or running keeps its other party as the host user; the pick waits.
        if (this.inCall) {
            this.pendingUser = profile;
        } else {
            this.pendingUser = null;
            this.hostUser = profile;
        }
    }

    /**
     * Same as getCallWaitTime.
     */
    public int getWaitTime2() {
        return this.getCallWaitTime();
    }

    /**
     * A call that was answered is rated afterwards.
     */
    public boolean needJudge() {
        return this.callAccepted;
    }

    /**
     * Parks the event as tryShowNotice does and returns whether the caller should skip posting it.
     */
    public boolean onVgCallStatus(GameNoticeEvent event) {
        return this.tryShowNotice(event);
    }

    /**
     * Fetches bound payout accounts through requestVgList's guard.
     */
    public void queryBindAccount() {
        this.requestVgList();
    }

    public void queryLevelList() {
        this.requestGameConfig();
    }

    public void queryPlayerInfo() {
        this.requestCardPrice();
    }

    /**
     * Refreshes the card count (command 101).
     */
    public void refresh() {
        this.requestConfig();
    }

    /**
     * Both profile refreshes go through requestRankInfo's single-flight guard.
     */
    public void requestAnchorProfile() {
        this.requestRankInfo();
    }

    public void requestStatus() {
        this.requestRankInfo();
    }

    /**
     * Fetches the current user's profile; command 81 reports it.
     */
    public void requestCurrentUser() {
        LogicVGUserInfoMgr.getInstance().refreshSelfInfo();
    }

    /**
     * The called side takes the call (anchor/call); command 95 then settles the called view.
     */
    public void requestEndGame(String fid, String gid, String typeId) {
        // typeId is not used; the call is answered exactly as requestStartGame does.
        this.requestStartGame(fid, gid);
    }

    public void requestReport(String uid, String reason, String fromType, String type, String content) {
        this.reportUser(uid, reason, fromType, type, content);
    }

    /**
     * Forwards to withdrawByPaypal.
     */
    public void requestWithdraw(int coins, String account) {
        this.withdrawByPaypal(coins, account);
    }

    /**
     * Forwards to withdrawByEmail.
     */
    public void requestWithdrawByGoogle(int coins, String account) {
        this.withdrawByEmail(coins, account);
    }

    /**
     * true sends "1" and false sends "0".
     */
    public void setAutoAnswer(boolean enabled) {
        this.requestPriceSwitch(enabled);
    }

    public void setGender(int gender) {
        this.requestSetGender(gender);
    }

    /**
     * The videos as media for the private video player: video URL, thumbnail and id; with
     * onlyBought, videos not bought keep no video URL.
     */
    public ArrayList<Packet.Media> videoListToMediaList(ArrayList<VideoItem> videos, boolean onlyBought) {
        ArrayList<Packet.Media> list = new ArrayList<>();
        if (videos == null) {
            return list;
        }
        for (VideoItem item : videos) {
            if (item == null) {
                continue;
            }
            Packet.Media media = new Packet.Media();
            media.object_id = item.getVideoId();
            media.thumbnails_url = item.getThumbUrl();
            // With onlyBought false every video keeps its URL; with it true only bought videos do.
            // Null items are skipped, and a null list gives an empty one.
            media.video_url = !onlyBought || item.isBought() ? item.getOriginUrl() : null;
            list.add(media);
        }
        return list;
    }

    /**
     * Sends the switch with kind 9; nothing is sent without game data.
     */
    public void reportGameSwitch(boolean value) {
        if (this.vgData != null) {
            HallMessageMgr.getInstance().sendGameSwitch(this.vgData.vgId, value, this.vgData.gT, 9, this.currentUser);
        }

    }

    /**
     * Used by command 184 when no match was running. It makes this side the caller, starts the
     * dial timer with wait and shows command 18 with the given user.
     */
    private void handleDirectCall(AnchorProfile user, CallModels.CallInfo info) {
        if (!this.isInCall() && user != null && info != null) {
            VideoGameSoundPlayer.getInstance().playDefault();
            this.flagCallSelf(user.getUId());
            CallNotice tmpNotice = new CallNotice();
            tmpNotice.setNotice(info.getNotice());
            this.callInfo = info;
            this.noticeInfo = tmpNotice;
            this.startDefaultDialTimer(true);
            HallMessageMgr.getInstance().setGameId(this.callInfo.getGameId());
            GameNoticeEvent noticeEvent = new GameNoticeEvent();
            noticeEvent.setNotice(tmpNotice);
            noticeEvent.setData(user);
            noticeEvent.setCommandId(18);
            if (!this.tryShowNotice(noticeEvent)) {
                EventBus.getDefault().post(noticeEvent);
            }
        }
    }

    /**
     * A positive time sets the dial length; otherwise resetDuration restores it. With wait, the
     * wait timer gets the same time, which stops the call timer, and the ring timer restarts.
     */
    private void startDialTimer(boolean withWait, int time) {
        if (this.dialTimer != null) {
            if (time > 0) {
                this.dialTimer.setDuration(time);
            } else {
                this.dialTimer.resetDuration();
            }

            this.dialTimer.start();
            if (withWait) {
                this.startWaitTimer(time);
                this.resetRingTimer();
            }
        }
    }

    /**
     * For the current game, the game timer restarts at what remains plus the server's extra time,
     * for example 30 left plus 15 gives 45. The game id is recorded so syncGameTime does not undo
     * the extension.
     */
    private void updateGameTimer(GiftMessage data) {
        if (data != null && !StringUtils.isEmpty(data.gid) && this.getCallInfo() != null && !StringUtils.isEmpty(this.getCallInfo().getGameId()) && this.getCallInfo().getGameId().equals(data.gid)) {
            this.lastSyncGameId = data.gid;
            int timer = data.getTimer();
            if (this.gameTimer != null) {
                this.startGameTimer(this.gameTimer.getRemaining() + timer);
            }
        }
    }

    /**
     * A repeat accept during a taken call is ignored. Otherwise the timers stop and an accept,
     * meaning the notice's accept value is 0, marks the call taken, while a refusal drops it. On
     * accept the game timer starts, and a cardCount parameter replaces the local card count and
     * posts command 101. Command 3 is posted either way.
     */
    public void onAcceptNotice(UMessage message, CallNotice notice) {
        if (this.isInCall() && this.callAccepted) {
            Log.e("VideoGame", "vgNoticeAccept vgAddTime bCallAccept=" + this.callAccepted);
            return;
        }

        this.pendingNotice = true;
        this.stopAllTimers();
        if (notice.isAccept()) {
            this.inCall = true;
            this.callAccepted = true;
        } else {
            this.inCall = false;
            this.callAccepted = false;
        }

        if (this.getCallInfo() != null) {
            this.getCallInfo().setRemoteStream(null);
        }

        VideoGameSoundPlayer.getInstance().stop();
        AnchorProfile tmpUser = new AnchorProfile();
        tmpUser.setNickName(message.getSender().nickname);
        tmpUser.setHeadImg(message.getSender().avatarId);
        tmpUser.setUId(message.getSender().userId);
        tmpUser.setGender(message.getSender().gender);
        if (notice.isAccept()) {
            int timer = notice.getTimer();
            this.startGameTimer(timer == 0 ? defaultTimeout : timer);
            if (message.extra_params_video_game.containsKey("cardCount")) {
                String cardCount = message.extra_params_video_game.get("cardCount");
                if (this.currentUser != null) {
                    this.currentUser.setCardCount(Integer.valueOf(cardCount).intValue());
                }

                EventBase base = new VideoGameMgrEvent();
                base.setCommandId(101);
                base.setResult(0);
                EventBus.getDefault().post(base);
            }
        }

        this.setHostUser(tmpUser);
        GameNoticeEvent noticeEvent = new GameNoticeEvent();
        noticeEvent.setNotice(notice);
        noticeEvent.setData(tmpUser);
        noticeEvent.setCommandId(3);
        EventBus.getDefault().post(noticeEvent);
    }

    public void setGameRating(GameRating rating) {
        this.gameRating = rating;
    }

    /**
     * Builds a rating from score, tags split on commas, keys and the sender's name and avatar,
     * dated from the message time. setCommandId is called twice, and the event carries the second
     * value, 16. The rating is also kept for getGameRating.
     */
    public void onVgRated(UMessage message) {
        if (message != null) {
            GameNoticeEvent noticeEvent = new GameNoticeEvent();
            GameRating tmpRating = new GameRating();
            HashMap<String, String> params = message.extra_params_video_game;
            if (params != null) {
                if (params.containsKey("score")) {
                    tmpRating.setScore(Integer.valueOf(message.extra_params_video_game.get("score")).intValue());
                }

                String tags = null;
                if (message.extra_params_video_game.containsKey("tags")) {
                    tags = message.extra_params_video_game.get("tags");
                }

                tmpRating.setKeys(message.extra_params_video_game.containsKey("keys") ? message.extra_params_video_game.get("keys") : null);
                if (tags != null) {
                    tmpRating.setTags(tags.split(","));
                }
            }

            if (message != null && message.getSender() != null) {
                tmpRating.setAvatarUrl(message.getSender().avatarId);
                tmpRating.setNickName(message.getSender().nickname);
            }

            tmpRating.setTime(TimeUtils.formatMillisString(message.getMsgTime(), "yyyy-MM-dd"));
            noticeEvent.setCommandId(125);
            noticeEvent.setData(tmpRating);
            noticeEvent.setCommandId(16);
            this.setGameRating(tmpRating);
            EventBus.getDefault().post(noticeEvent);
        }
    }

    /**
     * A bid is newer when its stage is higher, or its stage is equal and its round is higher. For
     * example, after stage 2 round 3, stage 2 round 4 is newer but stage 2 round 3 is not. An
     * empty history counts as stage 0, round 0.
     */
    public boolean isNewerStep(int stage, int round) {
        int stageCur = 0;
        int roundCur = 0;
        CallStep step = this.getLastCallStep();
        if (step != null) {
            stageCur = step.getStage();
            roundCur = step.getRound();
        }

        if (stage < stageCur) {
            return false;
        } else {
            return stage != stageCur || round > roundCur;
        }
    }

    public void onGameAction(GiftMessage data, UMessage message) {
        if (data != null) {
            if (data.getVgQuestion() != null) {
                this.matchInfo = data.getVgQuestion();
            }
            // A game start clears the bid history; a guess adds a step pictured by its sender, who
            // is this user or the host.
            if (data.getAcT() == GiftMessage.E_TruthGameActionType_Start) {
                this.callSteps.clear();
            } else if (data.getAcT() == GiftMessage.E_TruthGameActionType_Guess) {
                // the server hands a bid to both players: the user's own comes back too
                this.addCallStep(data.action, data.state, TIKChatApp.getInstance().isCurrentUser(data.getSenderId()) ? this.currentUser : this.hostUser);
            }
            // Action 6 extends the game timer and posts an event carrying the action and game
            // type. vgData keeps its earlier value in this case.
            if (data.getAcT() == 6) {
                this.updateGameTimer(data);
                GameNoticeEvent event = new GameNoticeEvent();
                event.setExtra(data.getAcT());
                event.setType(data.getgT());
                EventBus.getDefault().post(event);
            } else if (data.getAcT() == 7) {
                if (message != null && message.getSender() != null && message.getSender().userId != null && this.currentUser != null && this.currentUser.getUId() != null && !this.currentUser.getUId().equals(message.getSender().userId)) {
                    if (this.currentUser != null && data.getDiamond() > 0) {
                        this.currentUser.setDiamond(data.getDiamond());
                    }

                    GameNoticeEvent event = new GameNoticeEvent();
                    event.setCommandId(10014);
                    event.setData(data);
                    EventBus.getDefault().post(event);
                }

                GameNoticeEvent event = new GameNoticeEvent();
                event.setCommandId(11);
                event.setData(data);
                EventBus.getDefault().post(event);
            } else if (data.getAcT() == 12 && message != null && message.getSender() != null && message.getSender().userId != null && this.currentUser != null && this.currentUser.getUId() != null && !this.currentUser.getUId().equals(message.getSender().userId)) {
                GameNoticeEvent event = new GameNoticeEvent();
                event.setCommandId(20);
                event.setData(data);
                EventBus.getDefault().post(event);
            } else if (data.getAcT() != 12) {
                this.vgData = data;
            }

            // Command 15 goes out whenever game data is stored, even when this action did not
            // replace it, and carries this action's type.
            if (this.vgData != null) {
                GameNoticeEvent event = new GameNoticeEvent();
                event.setCommandId(15);
                event.setData(this.vgData);
                event.setExtra(data.getAcT());
                event.setType(data.getgT());
                EventBus.getDefault().post(event);
            }
        } else {
            this.postUserMessage(message);
        }

    }

    /**
     * Records a bid (action 1) of either player as a step: its count (stage), its point (round)
     * and the player's picture (label).
     */
    private void addCallStep(int stage, int round, AnchorProfile player) {
        CallStep step = new CallStep();
        step.stage = stage;
        step.round = round;
        step.label = player != null ? player.getHeadImg() : null;
        this.callSteps.add(step);
    }

    /**
     * Empty room ids send nothing. The target is dropped when it equals the room id.
     */
    public void updateFollowState(String roomId, String uid) {
        if (!StringUtils.isEmpty(roomId)) {
            String target = uid != null && roomId.equals(uid) ? null : uid;
            HallMessageMgr.getInstance().sendRoomMessage(roomId, target, this.currentUser);
        }

    }

    /**
     * Sums the values in order, for example [2, 3, 5] gives 10; a null array gives 0.
     */
    private int sumIntegers(Integer[] values) {
        int sum = 0;
        if (values != null) {
            for (int i = 0; i < values.length; ++i) {
                sum += values[i].intValue();
            }
        }

        return sum;
    }

    /**
     * Sends the stake as the action with state 0 and kind 1.
     */
    public void reportBet(int perStake) {
        if (this.vgData != null) {
            HallMessageMgr.getInstance().sendGameAction(this.vgData.vgId, perStake, 0, this.vgData.gT, 1, this.currentUser);
        }

    }

    /**
     * Sends a text value for the action with kind 4; nothing is sent without game data.
     */
    public void reportGameInfo(int action, String value) {
        if (this.vgData != null) {
            HallMessageMgr.getInstance().sendGameText(this.vgData.vgId, action, value, this.vgData.gT, 4, this.currentUser);
        }

    }

    /**
     * Carries a type-1 user message posted by postUserMessage.
     */
    public static class VgUMessageEvent extends EventBase {
        private UMessage message;

        public UMessage getMessage() {
            return this.message;
        }

        public void setMessage(UMessage message) {
            this.message = message;
        }
    }

    /**
     * Carries call notices and game actions. type stays -1 until setType is called, and extra
     * doubles as the action type.
     */
    public static class GameNoticeEvent extends EventBase {
        private Object data;
        private CallNotice notice;
        private int extra;
        private int type = -1;

        public void setData(Object data) {
            this.data = data;
        }

        public Object getData() {
            return this.data;
        }

        /**
         * Unchecked cast: a wrong target type fails where the caller assigns the result.
         */
        public <T> T getDataAs() {
            return (T) this.data;
        }

        public int getType() {
            return this.type;
        }

        public CallNotice getNotice() {
            return this.notice;
        }

        public int getActionType() {
            return this.getExtra();
        }

        public int getGameType() {
            return this.getType();
        }

        public int getExtra() {
            return this.extra;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setExtra(int extra) {
            this.extra = extra;
        }

        public void setNotice(CallNotice notice) {
            this.notice = notice;
        }
    }

    /**
     * getTimerType and getTime return the same fields as getMaxTime and getCurrentTime.
     */
    public static class VgTimeEvent extends EventBase {
        private int currentTime;
        private int maxTime;

        public int getMaxTime() {
            return this.maxTime;
        }

        public int getCurrentTime() {
            return this.currentTime;
        }

        public void setMaxTime(int maxTime) {
            this.maxTime = maxTime;
        }

        public void setCurrentTime(int currentTime) {
            this.currentTime = currentTime;
        }

        public int getTimerType() {
            return this.maxTime;
        }

        public int getTime() {
            return this.currentTime;
        }
    }

    /**
     * The event posted for command results. flag is set only by commands 84 and 107, and error
     * data and errcode only where a response supplies them.
     */
    public static class VideoGameMgrEvent extends EventBase {
        private boolean flag;
        private Object data;
        private CallModels.CallErrorData errorData;
        private String errcode;

        public Object getData() {
            return this.data;
        }

        public <T> T getDataAs() {
            return (T) this.data;
        }

        public CallModels.CallErrorData getError() {
            return this.getErrorData();
        }

        /**
         * The payload of the event; null when the command carried none.
         */
        public Object getExtra() {
            return this.data;
        }

        public CallModels.CallErrorData getErrorData() {
            return this.errorData;
        }

        @Override
        public String getErrcode() {
            return this.errcode;
        }

        @Override
        public void setErrcode(String errcode) {
            this.errcode = errcode;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setErrorData(CallModels.CallErrorData errorData) {
            this.errorData = errorData;
        }
    }

    /**
     * One recorded bid; addCallStep fills the package-private fields.
     */
    public static class CallStep {
        int stage;
        int round;
        String label;

        public String getLabel() {
            return this.label;
        }

        public int getRound() {
            return this.round;
        }

        public int getStage() {
            return this.stage;
        }
    }

    /**
     * Server timing for a game, mapped from JSON keys by Gson's SerializedName.
     */
    private static class CallTimeInfo implements Serializable {
        private static final long serialVersionUID = 7041614651586687612L;
        @SerializedName("classic_code")
        private String classicCode;
        @SerializedName("crid")
        private String crId;
        @SerializedName("curTime")
        private long curTime;
        @SerializedName("duration")
        private long duration;
        @SerializedName("endTime")
        private long endTime;
        @SerializedName("gid")
        private String gId;
        @SerializedName("room_id")
        private String roomId;
        @SerializedName("startTime")
        private long startTime;

        /**
         * Either id empty gives false; otherwise the ids are compared ignoring case.
         */
        public boolean matchesGame(String targetGameId) {
            return !StringUtils.isEmpty(this.gId) && !StringUtils.isEmpty(targetGameId) && targetGameId.equalsIgnoreCase(this.gId);
        }

        /**
         * Integer division truncates, for example endTime minus curTime of 44,500 gives 44. A
         * negative difference gives 0.
         */
        public int getRemainingSeconds() {
            long sec = (this.endTime - this.curTime) / 1000L;
            return (int) (sec < 0L ? 0L : sec);
        }
    }

    /**
     * Server notice for offers, accepts and hang-ups. accept 0 means taken, offset feeds the
     * hang-up text and live-state reset, and rechargeCall "1" marks a recharge call.
     */
    public static class CallNotice implements Serializable {
        private static final long serialVersionUID = -693342612937543243L;
        private int accept;
        private int cardCount;
        private int flv;
        private int gratuity;
        private String messageText;
        private String notice;
        private int offset;
        private int playTime;
        private int punish;
        private String receptNotice;
        private String rechargeCall;
        private int timer;

        public String getMessageText() {
            return this.messageText;
        }

        public void setReceptNotice(String receptNotice) {
            this.receptNotice = receptNotice;
        }

        public int getOffset() {
            return this.offset;
        }

        public int getPlayTime() {
            return this.playTime;
        }

        public int getPunish() {
            return this.punish;
        }

        public String getReceptNotice() {
            return this.receptNotice;
        }

        public int getTimer() {
            return this.timer;
        }

        public boolean isAccepted() {
            return this.isAccept();
        }

        public boolean isAccept() {
            return this.accept == 0;
        }

        public boolean isRechargeCall() {
            return "1".equals(this.rechargeCall);
        }

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getNotice() {
            return this.notice;
        }

        public int getGratuity() {
            return this.gratuity;
        }
    }

    /**
     * A received rating; onVgRated fills it and setGameRating keeps it.
     */
    public static class GameRating implements Serializable {
        private static final long serialVersionUID = -3734621574154448373L;
        private String avatarUrl;
        private String comment;
        private String keys;
        private String nickName;
        private int score;
        private String[] tags;
        private String time;

        public void setScore(int score) {
            this.score = score;
        }

        public String getKeys() {
            return this.keys;
        }

        public String getNickName() {
            return this.nickName;
        }

        public int getScore() {
            return this.score;
        }

        public String[] getTags() {
            return this.tags;
        }

        public void setTags(String[] tags) {
            this.tags = tags;
        }

        public void setKeys(String keys) {
            this.keys = keys;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAvatarUrl() {
            return this.avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }

    /**
     * onResult gets code 0 and the diamond balance from endCallWithStatus. onResultFlag gets code
     * 1 when commands 84 or 107 return this user's own profile.
     */
    public interface ResultCallback {
        void onResult(int code, int balance);

        void onResultFlag(int code, boolean fromCommand107);
    }
}
