/*
 * On start, stores the MIDlet's Display in a public static field and shows the SplashCanvas
 * singleton; pause and destroy do nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainGame extends MIDlet {
	public static Display display;

	protected void startApp() {
		display = Display.getDisplay(this);
		display.setCurrent(SplashCanvas.getInstance());
	}
	protected void pauseApp() {
	}
	protected void destroyApp(boolean unconditional) {
	}
}
