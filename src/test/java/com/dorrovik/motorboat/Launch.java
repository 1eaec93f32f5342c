package com.dorrovik.motorboat;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start: Android (Robolectric here) starts MyApplication and RiptideRacingActivity
 * from the manifest, then the engine's scripts call the activity's methods by name, as listed in
 * the system property "calls": "name arg1,arg2;name2 ...". The app's log goes to stdout and a
 * screenshot of the window to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// Log lines written before the stream is set, such as those from application start, are
		// printed first. android.util.Log priorities run from VERBOSE 2 to ASSERT 7, so type 3
		// (DEBUG) prints as D.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
		}
		ShadowLog.stream = System.out;
		RiptideRacingActivity activity = Robolectric.buildActivity(RiptideRacingActivity.class).setup().get();

		String calls = System.getProperty("calls", "");
		// An empty property splits into one empty call, which is skipped.
		for (String call : calls.split(";")) {
			if (call.trim().isEmpty()) {
				continue;
			}
			// The count is taken before the call so that only a toast shown by this call is
			// printed.
			int toasts = ShadowToast.shownToastCount();
			Object result = call(activity, call.trim());
			if (result != null) {
				System.out.println("=> " + result);
			}
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			}
		}

		View window = activity.getWindow().getDecorView();
		// The decor view must already be laid out, because Bitmap.createBitmap throws for a zero
		// width or height.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		// The target directory must exist, or FileOutputStream throws.
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/screen.png");
	}

	/**
	 * Calls a method of the activity by name, as the engine does: "name arg1,arg2", each
	 * argument converted to its parameter's type (int or String). Runs the main looper after it.
	 */
	static Object call(RiptideRacingActivity activity, String call) throws Exception {
		int space = call.indexOf(' ');
		String name = space < 0 ? call : call.substring(0, space);
		// The limit -1 keeps trailing empty arguments, so "name a," gives the two arguments "a"
		// and "".
		String[] args = space < 0 ? new String[0] : call.substring(space + 1).split(",", -1);
		// The first declared method with this name and argument count wins. getDeclaredMethods has
		// no fixed order, so overloads with the same count are ambiguous.
		for (Method method : RiptideRacingActivity.class.getDeclaredMethods()) {
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				Class<?>[] types = method.getParameterTypes();
				Object[] values = new Object[args.length];
				for (int i = 0; i < args.length; i++) {
					// A String argument is passed untrimmed, so "internalShowTotal Best: 42"
					// passes "Best: 42". An argument cannot contain a comma.
					values[i] = types[i] == int.class ? (Object) Integer.parseInt(args[i].trim()) : args[i];
				}
				method.setAccessible(true);
				Object result = method.invoke(activity, values);
				// Runs callbacks that the call posted to the main looper before the result is
				// returned.
				shadowOf(Looper.getMainLooper()).idle();
				return result;
			}
		}
		throw new NoSuchMethodException(name + " with " + args.length + " arguments");
	}
}
