// The start: launches the app under Robolectric with the GPU stand-in, lets the game loop run
// through the opening animation and prints what the screen shows. Run it with
// mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package gpu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		GlThread app = new GlThread(null);
		app.run(4);
		System.out.println("Screen: " + app.activity.getGame().getScreen().getClass().getSimpleName());
		for (String line : app.screen())
			System.out.println("  " + line);
	}
}
