package safe.imcaqfe2.xrb64ls6pt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on its host, Robolectric: launches the start activity with the launcher intent, lets the main looper
 * run its delayed steps, prints each window (activity, dialog, popup) as a view tree with its texts, saves a PNG of the
 * screen, and follows each activity the app starts next the same way.
 * Run: mvn -B test-compile exec:exec@start [-Dlauncher.activity=a.b.SomeActivity]
 * [-Dlauncher.steps="type Enter the server ID=demo; click Continue"]: what a user does, step by step, on the screen
 * where the step's view is: {@code type <hint or view id>=<text>} fills a text field, {@code click <text or view id>}
 * taps a view (buttons of dialogs and popups included); the screen is shown again after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private static final int MAX_SCREENS = 8;
    private final java.util.ArrayDeque<String> steps = new java.util.ArrayDeque<>();

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("launcher.activity", "safe.imcaqfe2.xrb64ls6pt.MainActivity");
        File out = new File(System.getProperty("launcher.out", "target/screens"));
        out.mkdirs();
        for (String step : System.getProperty("launcher.steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                steps.add(step.trim());
            }
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName("safe.imcaqfe2.xrb64ls6pt", name);
        for (int screen = 1; screen <= MAX_SCREENS && intent != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("=== screen " + screen + ": " + type.getName() + " " + intent);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            settle();
            show(activity, new File(out, screen + "-" + type.getSimpleName() + ".png"));
            intent = shadowOf(activity).getNextStartedActivity();
            for (int done = 1; intent == null && !steps.isEmpty() && act(steps.peek()); done++) {
                System.out.println("--> " + steps.poll());
                settle();
                show(activity, new File(out, screen + "-" + type.getSimpleName() + "-" + done + ".png"));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent == null) {
                intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            if (intent == null || intent.getComponent() == null) {
                System.out.println(activity.isFinishing() ? "(the activity finished; no next activity)" : "(no next activity)");
                return;
            }
            System.out.println("--> starts " + intent.getComponent().getClassName());
            // the screen left behind goes to the background, or away when it finished
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            } else {
                controller.pause().stop();
            }
        }
    }

    /** Carries out one step on the windows on screen; false when its view is not there. */
    private static boolean act(String step) throws Exception {
        boolean type = step.startsWith("type ");
        String rest = step.substring(step.indexOf(' ') + 1);
        String key = type ? rest.substring(0, rest.indexOf('=')) : rest;
        List<View> roots = rootViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), key.trim());
            if (view != null) {
                if (type) {
                    ((TextView) view).setText(rest.substring(rest.indexOf('=') + 1));
                } else {
                    // a label inside a list row or a button layout: the tap goes to the clickable view around it
                    while (!view.isClickable() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                return true;
            }
        }
        return false;
    }

    private static View find(View view, String key) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (key.equalsIgnoreCase(text.getText().toString())
                    || (text.getHint() != null && key.equalsIgnoreCase(text.getHint().toString()))) {
                return view;
            }
        }
        if (view.getId() != View.NO_ID) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper, its delayed tasks included, and gives background work time to post back. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        List<View> roots = rootViews();
        if (roots.isEmpty()) {
            roots.add(activity.getWindow().getDecorView());
        }
        for (View root : roots) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            Object title = params instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) params).getTitle() : "";
            System.out.println("-- window " + root.getClass().getSimpleName() + " " + title);
            print(root, "  ");
        }
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("-- screenshot " + png.getAbsolutePath());
    }

    /** Every window on screen: the activity's, and each dialog's or popup's. */
    @SuppressWarnings("unchecked")
    private static List<View> rootViews() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> result = new ArrayList<>();
        for (View view : (List<View>) views.get(instance)) {
            if (view.isShown()) {
                result.add(view);
            }
        }
        return result;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                line.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                line.append(" hint=\"").append(text.getHint()).append('"');
            }
        }
        if (view.getContentDescription() != null) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
