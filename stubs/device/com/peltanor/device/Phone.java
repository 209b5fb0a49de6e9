// Stand-in for the phone, which Robolectric lacks: it launches MainActivity on a landscape 800x480
// screen with a GL that draws nothing, draws a frame about every 16 ms, passes touches and keys to
// the game view, and has a few apps installed to take the app's links and shares.
package com.peltanor.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.peltanor.bird.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Phone {

	public final ActivityController<MainActivity> controller;
	public final MainActivity app;
	public final List<Intent> started = new ArrayList<Intent>();
	private final AndroidGraphics graphics;
	private final GL10 gl10;
	private final long start = System.nanoTime();
	private Intent front;
	private int dialogsSeen, logsSeen, startedSeen;
	private static int ids;

	public Phone() {
		new SharedLibraryLoader().load("gdx");
		// Every data source gets a default MediaInfo, so any sound loads without its file being
		// read, unlike a real player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		install();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		app = controller.get();
		graphics = (AndroidGraphics) app.getGraphics();
		GL20 gl = (GL20) gpu(GL20.class);
		set(graphics, "gl20", gl);
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		gl10 = (GL10) gpu(GL10.class);
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, 800, 480);
		frames(0.05f);
	}

	// The GPU: ids count up, shaders compile and link, other queries read 0
	private static Object gpu(Class<?> type) {
		return Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			String n = m.getName();
			// Every name, extensions and vendor included, gets this one string, while a real
			// driver answers each name separately.
			if (n.equals("glGetString")) return "OpenGL ES 2.0";
			if (n.equals("glGetShaderInfoLog") || n.equals("glGetProgramInfoLog")) return "";
			if (n.startsWith("glGet") && a != null && a.length > 1 && a[a.length - 1] instanceof IntBuffer) {
				IntBuffer b = (IntBuffer) a[a.length - 1];
				int name = (Integer) a[a.length - 2];
				b.put(b.position(), name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
				return null;
			}
			if (n.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
			if ((n.startsWith("glGen") || n.startsWith("glCreate")) && m.getReturnType() == int.class) return ++ids;
			// Every attribute and uniform, even a name the shader lacks, gets location 1, while a
			// real driver gives each its own location and -1 for a missing one.
			if (n.equals("glGetAttribLocation") || n.equals("glGetUniformLocation")) return 1;
			Class<?> r = m.getReturnType();
			// glIsEnabled, glIsTexture and the like therefore always read false.
			if (r == boolean.class) return false;
			if (r == int.class) return 0;
			if (r == float.class) return 0f;
			return null;
		});
	}

	// A browser, a store, the system chooser and three apps that take shared text and pictures
	private void install() {
		ShadowPackageManager pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
		app(pm, "com.android.browser", "Browser", Intent.ACTION_VIEW, null, "http", "https");
		app(pm, "com.android.vending", "Store", Intent.ACTION_VIEW, null, "market");
		app(pm, "android", "Chooser", Intent.ACTION_CHOOSER, null);
		app(pm, "com.android.email", "Mail", Intent.ACTION_SEND, "text/plain", "image/*");
		app(pm, "com.twitter.android", "Twitter", Intent.ACTION_SEND, "text/plain", "image/*");
		app(pm, "com.instagram.android", "Instagram", Intent.ACTION_SEND, "text/plain", "image/*");
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	private void app(ShadowPackageManager pm, String pkg, String label, String action, String type, String... more) {
		ComponentName name = new ComponentName(pkg, pkg + "." + label + "Activity");
		ActivityInfo info = pm.addActivityIfNotPresent(name);
		info.nonLocalizedLabel = label;
		info.applicationInfo.nonLocalizedLabel = label;
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			for (String data : more) {
				if (type != null) filter.addDataType(data); else filter.addDataScheme(data);
			}
			if (type != null) filter.addDataType(type);
			pm.addIntentFilterForActivity(name, filter);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void set(Object target, String field, Object value) {
		try {
			Field f = AndroidGraphics.class.getDeclaredField(field);
			f.setAccessible(true);
			f.set(target, value);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static Object get(Object target, String field) {
		try {
			Field f = target.getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(target);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Frames for the given seconds, about one each 16 ms, with the main looper's clock moved on by as
	// much between them;
	// while another app is in front only the looper runs
	public void frames(float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			// Frames come from this loop with a 16 ms sleep rather than from a display's vsync, so
			// the spacing between frames follows wall time plus the cost of the draw.
			if (front == null && !app.isFinishing()) graphics.onDrawFrame(gl10);
			ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
			watch();
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
			}
		} while (System.nanoTime() < end);
	}

	private void touch(int action, int x, int y) {
		long now = android.os.SystemClock.uptimeMillis();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	public void tap(int x, int y) {
		hold(x, y, 0.1f);
	}

	public void hold(int x, int y, float seconds) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(seconds);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(0.1f);
	}

	// Back leaves an app in front, else cancels the dialog showing, else goes to the game
	public void back() {
		if (front != null) {
			Intent left = front;
			front = null;
			controller.resume();
			// The app in front always returns RESULT_CANCELED with no data, whatever a real app
			// would have sent.
			shadowOf(app).receiveResult(left, Activity.RESULT_CANCELED, null);
		} else if (dialog() != null) {
			dialog().cancel();
		} else {
			graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		frames(0.1f);
	}

	// The topmost dialog showing
	public Dialog dialog() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i).isShowing()) return dialogs.get(i);
		}
		return null;
	}

	// The N-th row, from 1, of the list dialog showing
	public void pick(int row) {
		ListView list = list(dialog().getWindow().getDecorView());
		// Clicks the row through performItemClick with a fresh view from the adapter, not by a
		// touch on the row that is shown.
		list.performItemClick(list.getAdapter().getView(row - 1, null, list), row - 1, row - 1);
		frames(0.1f);
	}

	private static ListView list(View view) {
		if (view instanceof ListView) return (ListView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = list(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	// An app started by this one comes to the front, and this one pauses
	private void watch() {
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			started.add(next);
			if (front == null) {
				front = next;
				pause();
			}
		}
	}

	// The pause waits for the GL thread, here a second thread that draws the pausing frame
	private void pause() {
		final java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
		Thread gl = new Thread(() -> {
			while (!done.get()) {
				// Unlike a GLSurfaceView thread, which draws all the time, this one draws only
				// while the pause flag is set, and it stops once the pause has returned.
				if ((Boolean) get(graphics, "pause")) graphics.onDrawFrame(gl10);
				Thread.onSpinWait();
			}
		});
		gl.start();
		controller.pause();
		done.set(true);
		try {
			gl.join();
		} catch (InterruptedException e) {
		}
	}

	public String screen() {
		Object screen = ((Game) app.getApplicationListener()).getScreen();
		if (screen instanceof com.peltanor.screens.GameScreen) {
			return "GameScreen(" + get(get(screen, "world"), "currentState") + ")";
		}
		return screen == null ? "none" : screen.getClass().getSimpleName();
	}

	public boolean banner() {
		return ((View) get(app, "adView")).getVisibility() == View.VISIBLE;
	}

	public boolean progress() {
		return ((Dialog) get(app, "progressDialog")).isShowing();
	}

	public boolean music() {
		return com.peltanor.helpers.AssetsLoader.musicMainMenu.isPlaying();
	}

	// One line: time, screen, music, banner, progress dialog, new dialogs, started apps, closed
	public String status() {
		StringBuilder line = new StringBuilder(String.format("%6.2fs screen=%s music=%s banner=%s progress=%s",
				(System.nanoTime() - start) / 1e9, screen(), music() ? "on" : "off", banner() ? "shown" : "hidden", progress() ? "on" : "off"));
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			Dialog d = dialogs.get(dialogsSeen);
			if (d == get(app, "progressDialog")) continue;
			line.append(" dialog=[").append(shadowOf(d).getTitle());
			if (d instanceof AlertDialog) line.append(": ").append(shadowOf((AlertDialog) d).getMessage());
			ListView list = d.getWindow() == null ? null : list(d.getWindow().getDecorView());
			for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
				line.append(i == 0 ? ": " : ", ").append(((TextView) list.getAdapter().getView(i, null, list)).getText());
			}
			line.append("]");
		}
		for (; startedSeen < started.size(); startedSeen++) {
			line.append(" started=[").append(describe(started.get(startedSeen))).append("]");
		}
		if (app.isFinishing()) line.append(" closed");
		return line.toString();
	}

	private static String describe(Intent intent) {
		StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
		if (intent.getComponent() != null) s.append(" to ").append(intent.getComponent().getPackageName());
		if (intent.getData() != null) s.append(" data=").append(intent.getData());
		if (intent.getType() != null) s.append(" type=").append(intent.getType());
		if (intent.hasExtra(Intent.EXTRA_SUBJECT)) s.append(" subject=\"").append(intent.getStringExtra(Intent.EXTRA_SUBJECT)).append('"');
		if (intent.hasExtra(Intent.EXTRA_TEXT)) s.append(" text=\"").append(intent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().replace("\n", "\\n")).append('"');
		Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
		if (stream != null) s.append(" stream=").append(stream.getPath()).append(" (").append(new File(stream.getPath()).length()).append(" bytes)");
		Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		if (inner != null) s.append(" of ").append(describe(inner));
		return s.toString();
	}

	// The app's own log lines
	public List<String> logs() {
		List<String> lines = new ArrayList<String>();
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("gaTracker");
		for (; logsSeen < items.size(); logsSeen++) lines.add("  gaTracker: " + items.get(logsSeen).msg);
		return lines;
	}

	// Plays one step: wait S, tap X Y, hold X Y S, back, pick N, cancel
	public void step(String step) {
		String[] w = step.trim().split("\\s+");
		switch (w[0]) {
		case "wait": frames(Float.parseFloat(w[1])); break;
		case "tap": tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
		case "hold": hold(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Float.parseFloat(w[3])); break;
		case "back": back(); break;
		case "pick": pick(Integer.parseInt(w[1])); break;
		case "cancel": dialog().cancel(); frames(0.1f); break;
		default: throw new IllegalArgumentException("unknown step: " + step);
		}
	}
}
