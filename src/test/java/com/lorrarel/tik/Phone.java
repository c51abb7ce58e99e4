package com.lorrarel.tik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part of a run under Robolectric: starts the app as a phone does (the manifest's
 * application, then its launcher activity), lets time pass on the main looper, starts the screens
 * the app asks for, closes the ones it finishes, and reads and touches what is on the top screen.
 */
public final class Phone {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** The request codes of screens started for a result, handed back to the screen below. */
    private final Map<Activity, Integer> forResult = new HashMap<>();
    /** The last request for a result that no screen of the app answers (photo picker, camera...). */
    private ShadowActivity.IntentForResult outside;
    /** Screens of other apps or services (sign-in, share) named in the request, which the host does not open either. */
    private final java.util.Set<String> outsideScreens = new java.util.HashSet<>();

    /** The phones launched in this JVM: a new launch ends the app that an earlier one left running. */
    private static final List<Phone> launched = new ArrayList<>();

    /** Starts the launcher activity that the manifest names. */
    public Activity launch() {
        // as when the app's process ends: every screen an earlier launch left is destroyed (the
        // app's singletons live on in this JVM)
        for (Phone p : launched) {
            p.closeAll();
        }
        launched.clear();
        launched.add(this);
        // a phone's shared storage is mounted (Robolectric gives each test its own folder for it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        createProviders(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        main.setClassName(app, found.get(0).activityInfo.name);
        open(main);
        return top();
    }

    /** The application whose manifest content providers are created. */
    private static Application providersOf;

    /**
     * Creates the content providers that the manifest declares (Firebase's init provider among
     * them), as the system does when it starts the app's process; Robolectric does not.
     */
    private static void createProviders(Application app) {
        if (providersOf == app) {
            return;
        }
        providersOf = app;
        try {
            // a new process's FileProvider has no paths yet (each test's app has its own folders)
            java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            android.content.pm.PackageInfo info = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (android.content.pm.ProviderInfo p : info.providers) {
                    Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
                }
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens one of the app's screens directly, as another app or a link would. */
    public Activity start(Class<? extends Activity> screen) {
        for (Phone p : launched) {
            p.closeAll();
        }
        launched.clear();
        launched.add(this);
        createProviders(RuntimeEnvironment.getApplication());
        open(new Intent(RuntimeEnvironment.getApplication(), screen));
        return top();
    }

    /** Opens a screen of the running app on top, as a link or a notification would. */
    public Activity show(Intent intent) {
        open(intent);
        return top();
    }

    /** Presses the keyboard's Done key in this text field. */
    public void done(String idName) {
        TextView t = shown(view(idName));
        t.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(100);
    }

    /** Drags a finger down (dy > 0) or up (dy < 0) across this view and lets go. */
    public void pull(View v, int dy) {
        shown(v);
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = dy > 0 ? 10 : v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(100);
    }

    /**
     * Lets this much time pass, in small steps, with the app's background threads running; real
     * time passes too (a third of it), so that answers from the server over the network can land.
     */
    public void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame(top() == null ? null : top().getWindow().getDecorView());
            follow();
        }
    }

    /** What a drawn frame runs for views that scroll over time (a pager moving to its page): the host draws none. */
    private static void frame(View v) {
        if (v != null) {
            v.computeScroll();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                frame(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Lets minutes pass, in one-second steps, with the app's background threads running. */
    public void passMinutes(int minutes) {
        for (int t = 0; t < minutes * 60; t++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            follow();
        }
    }

    /** Runs until the top screen is of this class or the time is up; returns whether it got there. */
    public boolean waitFor(Class<? extends Activity> screen, long millis) {
        for (long t = 0; t < millis; t += 100) {
            if (screen.isInstance(top())) {
                return true;
            }
            idle(100);
        }
        return screen.isInstance(top());
    }

    public Activity top() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    public <T extends View> T view(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        T v = id == 0 ? null : a.findViewById(id);
        if (v == null) {
            throw new IllegalStateException("no view " + idName + " on " + a.getClass().getSimpleName());
        }
        return v;
    }

    /** Every view on the top screen with this id, in view order (e.g. one per page of a pager). */
    public List<View> views(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        List<View> out = new ArrayList<>();
        find(a.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void find(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The texts shown inside one view, in view order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public void click(String idName) {
        tap(view(idName));
    }

    /**
     * Taps this view as a finger does: only a view shown on screen can be touched (else the test
     * is wrong, and fails); a disabled one takes no tap.
     */
    public void tap(View v) {
        if (shown(v).isEnabled()) {
            v.performClick();
        }
        idle(100);
    }

    /**
     * The view, when it is shown on screen (it and every view holding it visible, in a window),
     * with a size a finger can touch and a part of it inside its window.
     */
    private <T extends View> T shown(T v) {
        if (v == null || !v.isShown()) {
            throw new IllegalStateException("not shown: " + (v == null ? "no view" : describe(v)) + " on " + describe());
        }
        android.graphics.Rect seen = new android.graphics.Rect();
        View window = v.getRootView();
        if (v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(seen)
                || !seen.intersect(0, 0, window.getWidth(), window.getHeight())) {
            throw new IllegalStateException("no size or outside the window: " + describe(v) + " " + v.getWidth() + "x"
                    + v.getHeight() + " at " + seen + " on " + describe());
        }
        return v;
    }

    /** The user scrolls the page holding this view until the view shows in the window. */
    public void scrollTo(String idName) {
        scrollTo(view(idName));
    }

    /** The user scrolls the page holding this view (a list row) until the view shows in the window. */
    public void scrollTo(View v) {
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle(100);
    }

    private static String describe(View v) {
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        return v instanceof TextView ? name + " \"" + ((TextView) v).getText() + "\"" : name;
    }

    /** Taps the first shown text view on the top screen that reads exactly this (a list item, a label). */
    public void clickText(String text) {
        View v = find(top().getWindow().getDecorView(), text);
        if (v == null) {
            throw new IllegalStateException("no text " + text + " on " + describe());
        }
        tap(v);
    }

    /** The first visible text view in this view (itself or one it holds) that reads exactly this; null when none. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        EditText e = shown(view(idName));
        e.setText(text);
        idle(100);
    }

    /** The user presses Home: the top screen stops, the app goes to the background. */
    public void home() {
        screens.peek().pause().stop();
        idle(100);
    }

    public void back() {
        top().onBackPressed();
        idle(100);
    }

    /** The texts of the toast shown last (the app draws its own toast view); empty if none. */
    public List<String> toast() {
        List<String> out = new ArrayList<>();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t != null && t.getView() != null) {
            collect(t.getView(), out);
        }
        return out;
    }

    /** The dialog shown last, if it is still showing; else null. */
    public android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The user types into a field of the dialog on top. */
    public void typeInDialog(String idName, String text) {
        ((EditText) shown(dialogView(idName))).setText(text);
        idle(100);
    }

    /** The user touches a view of the dialog on top. */
    public void clickInDialog(String idName) {
        tap(dialogView(idName));
    }

    private View dialogView(String idName) {
        android.app.Dialog d = dialog();
        if (d == null) {
            throw new IllegalStateException("no dialog on " + describe());
        }
        return d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", d.getContext().getPackageName()));
    }

    /** The user touches the list row showing this text in the dialog on top. */
    public void chooseInDialog(String text) {
        View row = find(dialog().getWindow().getDecorView(), text);
        if (row == null) {
            throw new IllegalStateException("no " + text + " in the dialog");
        }
        while (!(row.getParent() instanceof android.widget.AdapterView)) {
            row = (View) row.getParent();
        }
        shown(row);
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle(100);
    }

    /** Drags a finger over this view from its middle by dy pixels (down when positive) and lifts it. */
    public void swipe(View v, int dy) {
        drag(v, 0, dy);
    }

    /** Drags a finger over this view from its middle by dx, dy pixels (right, down when positive) and lifts it. */
    public void drag(View v, int dx, int dy) {
        shown(v);
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // the view scrolls on to its end (a pager settling on its page) as idle runs the frames' scroll steps
        idle(1000);
    }

    /** The texts shown on the top screen, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity a = top();
        if (a != null) {
            collect(a.getWindow().getDecorView(), out);
        }
        return out;
    }

    /** The top screen's class and its visible texts, one line. */
    public String describe() {
        Activity a = top();
        return a == null ? "(no screen)" : a.getClass().getSimpleName() + " " + texts();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            if (s == null || s.length() == 0) {
                s = ((TextView) v).getHint();
            }
            if (s != null && s.length() > 0) {
                out.add(s.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private void open(Intent intent) {
        ActivityController<? extends Activity> old = screens.peek();
        if (old != null) {
            old.pause();
        }
        // FLAG_ACTIVITY_NEW_TASK for the task's own root screen: the running task comes to the
        // front as it was, and nothing new starts
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && old != null
                && screens.peekLast().get().getClass().getName().equals(intent.getComponent().getClassName())) {
            old.resume();
            return;
        }
        // FLAG_ACTIVITY_REORDER_TO_FRONT: a screen of that class already open comes to the top
        // and gets the intent (onNewIntent) instead of a new one being made
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            for (ActivityController<? extends Activity> c : screens) {
                if (c.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    if (c == old) {
                        c.newIntent(intent).resume();
                        return;
                    }
                    screens.remove(c);
                    screens.push(c);
                    c.newIntent(intent).restart().resume();
                    old.stop();
                    return;
                }
            }
        }
        // FLAG_ACTIVITY_CLEAR_TOP: a screen of that class already open closes with every screen
        // above it, and the new one takes its place
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            String name = intent.getComponent().getClassName();
            boolean open = false;
            for (ActivityController<? extends Activity> c : screens) {
                open |= c.get().getClass().getName().equals(name);
            }
            while (open) {
                ActivityController<? extends Activity> c = screens.pop();
                open = !c.get().getClass().getName().equals(name);
                if (c == old) {
                    c.stop();
                    old = null;
                }
                forResult.remove(c.get());
                c.destroy();
            }
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        screens.push(c);
        c.setup();
        if (old != null) {
            old.stop();
        }
    }

    /** Starts what the app asked to start, and closes what it finished. */
    private void follow() {
        Application app = RuntimeEnvironment.getApplication();
        List<ShadowActivity.IntentForResult> asked = new ArrayList<>();
        ShadowActivity.IntentForResult r;
        while (top() != null && (r = shadowOf(top()).getNextStartedActivityForResult()) != null) {
            asked.add(r);
        }
        // the shadow gives the last asked first; the system starts them in the order asked
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, i);
        }
        for (Intent next : started) {
            Integer code = null;
            boolean held = next.getComponent() != null && outsideScreens.contains(next.getComponent().getClassName());
            for (ShadowActivity.IntentForResult a : asked) {
                if (a.intent == next && a.requestCode >= 0) {
                    code = a.requestCode;
                    if (next.getComponent() == null || held) {
                        outside = a;
                    }
                }
            }
            if (next.getComponent() == null && code == null) {
                handedOn = next;
            }
            if (next.getComponent() != null && !held) {
                open(next);
                if (code != null) {
                    forResult.put(top(), code);
                }
            }
        }
        // a screen below the top that finished closes too
        for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
            if (c != screens.peek() && c.get().isFinishing()) {
                screens.remove(c);
                c.destroy();
            }
        }
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = screens.pop();
            Integer code = forResult.remove(done.get());
            if (code != null && !screens.isEmpty()) {
                ShadowActivity d = shadowOf(done.get());
                shadowOf(screens.peek().get()).callOnActivityResult(code, d.getResultCode(), d.getResultIntent());
            }
            done.pause().stop().destroy();
            if (!screens.isEmpty()) {
                screens.peek().restart().resume();
            }
        }
        // a screen that finished under another one is destroyed too, as the system does
        for (java.util.Iterator<ActivityController<? extends Activity>> i = screens.iterator(); i.hasNext(); ) {
            ActivityController<? extends Activity> c = i.next();
            if (c != screens.peek() && c.get().isFinishing()) {
                i.remove();
                forResult.remove(c.get());
                c.destroy();
            }
        }
    }

    private void closeAll() {
        boolean top = true;
        while (!screens.isEmpty()) {
            ActivityController<? extends Activity> c = screens.pop();
            try {
                if (top) {
                    c.pause().stop();
                }
                top = false;
                c.destroy();
            } catch (RuntimeException e) {
                // a screen of an app from an earlier test may not close in this one
            }
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(c.get())) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(c.get());
            }
        }
        forResult.clear();
    }

    /** Screens of this class are another app's or service's (a sign-in, a share dialog): answer() answers them. */
    public void outside(String className) {
        outsideScreens.add(className);
    }

    /** The app's last request to an outside screen not yet answered, or null. */
    public Intent asked() {
        return outside == null ? null : outside.intent;
    }

    /** What the app last handed the system asking no answer (a share sheet), or null. */
    public Intent handedOn() {
        return handedOn;
    }

    private Intent handedOn;

    /** Answers the app's last request to an outside screen (a picker, the camera) with this result. */
    public void answer(int resultCode, Intent data) {
        // a screen of the app's own (a picker) asks the outside one as it starts
        for (int t = 0; outside == null && t < 1000; t += 100) {
            idle(100);
        }
        if (outside == null) {
            throw new IllegalStateException("the app asked no outside screen for a result");
        }
        shadowOf(top()).callOnActivityResult(outside.requestCode, resultCode, data);
        outside = null;
        idle(100);
    }

    /**
     * The store's buy screen that the top screen opened (startIntentSenderForResult): the user
     * leaves it, and the billing stand-in's answer goes back to the screen. False when none is open.
     */
    public boolean answerBuyScreen() {
        Activity a = top();
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest r = shadowOf(a).getLastIntentSenderRequest();
        if (r == null || r == answeredBuy) {
            return false;
        }
        answeredBuy = r;
        Application app = RuntimeEnvironment.getApplication();
        r.send();
        Intent buy = shadowOf(app).getNextStartedActivity();
        Object[] answer = com.android.vending.billing.IInAppBillingService.bind(app).buyResult(buy);
        shadowOf(a).callOnActivityResult(r.requestCode, (Integer) answer[0], (Intent) answer[1]);
        idle(100);
        return true;
    }

    private org.robolectric.shadows.ShadowActivity.IntentSenderRequest answeredBuy;

    /** Taps, as a finger does, the shown text reading exactly this: the nearest view holding it that takes taps. */
    public void tapText(String text) {
        View v = shownText(top().getWindow().getDecorView(), text);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new IllegalStateException("nothing to tap at " + text + " on " + describe());
        }
        tap(v);
    }

    private static View shownText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
