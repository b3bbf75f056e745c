/*
 * Lazily creates one shared canvas, reached through the synchronized getInstance, whose painting
 * only clears the whole screen to white.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class FishGameCanvas extends Canvas {
	private static FishGameCanvas instance;

	public static synchronized FishGameCanvas getInstance(){
		if(instance == null) {
			instance = new FishGameCanvas();
		}
		return instance;
	}

	private FishGameCanvas(){
	}
	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
