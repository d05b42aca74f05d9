// Stands in for the device's GL thread: it launches MyActivity as Robolectric launches an app, then
// does the GL thread's part (surface, frames) that Robolectric can't, and sends touches and keys
// through the game's view.
package gpu;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.norvero.DieWays2.Main.MyActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class GlThread {
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0"
					: method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
	public final MyActivity activity;
	private final AndroidGraphics graphics;

	/**
	 * Runs before the launch, e.g. to put saved settings in place.
	 */
	public GlThread(Runnable beforeStart) {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class);
		if (beforeStart != null)
			beforeStart.run();
		controller.setup().windowFocusChanged(true);
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, 480, 800);
		frame();
	}

	public void frame() {
		ShadowLooper.idleMainLooper();
		graphics.onDrawFrame(GL);
	}

	/**
	 * This many seconds of game time: frames 1/30 s apart, the most a stage acts on in one frame.
	 */
	public void run(float seconds) {
		for (int i = 0; i < seconds * 30; i++) {
			try {
				Thread.sleep(34);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			frame();
		}
	}

	/**
	 * A tap at stage coordinates.
	 */
	public void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 800 - y, 0));
			frame();
		}
	}

	public void key(int keyCode) {
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			graphics.getView().dispatchKeyEvent(new KeyEvent(action, keyCode));
			frame();
		}
	}

	/**
	 * What the screen shows: each visible image's region and place, and each visible text.
	 */
	public List<String> screen() {
		List<String> shown = new ArrayList<String>();
		Object screen = activity.getGame().getScreen();
		for (Field field : screen.getClass().getDeclaredFields())
			if (Stage.class.isAssignableFrom(field.getType()))
				try {
					field.setAccessible(true);
					list(((Stage) field.get(screen)).getRoot(), shown);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
		return shown;
	}

	private static void list(Actor actor, List<String> shown) {
		if (!actor.isVisible() || actor.getColor().a == 0)
			return;
		Vector2 at = actor.localToStageCoordinates(new Vector2());
		if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable) {
			Object region = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
			if (region instanceof AtlasRegion)
				shown.add(((AtlasRegion) region).name + " " + Math.round(at.x) + "," + Math.round(at.y));
		} else if (actor instanceof Label)
			shown.add("\"" + ((Label) actor).getText() + "\" " + Math.round(at.x) + "," + Math.round(at.y));
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				list(child, shown);
	}
}
