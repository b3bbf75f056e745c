/*
 * Checks that MainGame's first screen is the splash canvas, that painting it at frames 39, 40 and
 * 70 shows the expected image at the centre and a 50-pixel red bar, and that the display later
 * switches to FishGameCanvas. Polling MainGame.display and forcing the splash's private frame
 * field by reflection let the tests read the live MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Starts MainGame in MicroEmulator's headless host; the tests follow the running splash in order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainGameTest {
	@BeforeClass
	public static void startHost() {
		System.setProperty("java.awt.headless", "true");
		org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "MainGame"});
	}

	private static Displayable waitForCurrent(Class type) throws InterruptedException {
		// Polls up to 400 times at 50 ms, about 20 seconds, and returns null on timeout so
		// assertSame fails instead of hanging; display stays null until startApp runs.
		for(int i = 0; i < 400; i++) {
			Displayable current = MainGame.display == null ? null : MainGame.display.getCurrent();
			if(type.isInstance(current)) {
				return current;
			}
			Thread.sleep(50);
		}
		return null;
	}

	// Paints the splash at the given frame into an image, again if the ticking thread moved the frame meanwhile.
	private static int[] paintAt(SplashCanvas splash, int frame) throws Exception {
		Field field = SplashCanvas.class.getDeclaredField("frame");
		field.setAccessible(true);
		int w = splash.getWidth(), h = splash.getHeight();
		Image image = Image.createImage(w, h);
		do {
			field.setInt(splash, frame);
			splash.paint(image.getGraphics());
		} while(field.getInt(splash) != frame);
		int[] pixels = new int[w * h];
		image.getRGB(pixels, 0, w, 0, 0, w, h);
		return pixels;
	}

	private static int colourOf(String name) throws Exception {
		int[] pixel = new int[1];
		Image.createImage(name).getRGB(pixel, 0, 1, 0, 0, 1, 1);
		return pixel[0];
	}

	@Test
	public void test1StartShowsSplash() throws Exception {
		assertSame(SplashCanvas.getInstance(), waitForCurrent(SplashCanvas.class));
	}

	@Test
	public void test2SplashDrawsEachStageAndTheBar() throws Exception {
		SplashCanvas splash = SplashCanvas.getInstance();
		// Row-major centre index: on a 240x320 screen it is 160*240+120 = 38520.
		int w = splash.getWidth(), h = splash.getHeight(), centre = h / 2 * w + w / 2;
		assertEquals(colourOf("/net.png"), paintAt(splash, 39)[centre]);
		assertEquals(colourOf("/sp.png"), paintAt(splash, 40)[centre]);
		int[] pixels = paintAt(splash, 70);
		assertEquals(colourOf("/cp.png"), pixels[centre]);
		Image cp = Image.createImage("/cp.png");
		// Index one pixel inside cp's left edge, 13 rows below its bottom; for w=240, h=320 and a
		// 100x60 cp it is 203*240+71 = 48791.
		int start = ((h - cp.getHeight()) / 2 + cp.getHeight() + 13) * w + (w - cp.getWidth()) / 2 + 1;
		int red = 0;
		while(pixels[start + red] == 0xFFFF0000) {
			red++;
		}
		assertEquals(50, red);
		// Key 5 must leave the splash current.
		splash.keyPressed(Canvas.KEY_NUM5);
		assertSame(splash, MainGame.display.getCurrent());
	}

	@Test
	public void test3HandsOverToGameCanvas() throws Exception {
		assertSame(FishGameCanvas.getInstance(), waitForCurrent(FishGameCanvas.class));
	}
}
