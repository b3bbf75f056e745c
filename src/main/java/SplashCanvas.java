/*
 * Runs a timed splash sequence: a background thread raises a frame counter about every 80 ms and
 * forces a repaint, and paint chooses what to draw from that counter. Frames below 40 show one
 * centred image, 40–59 a second, and 60–80 a third with a progress bar and loading text. Past 80,
 * paint drops the images and switches the display to the game canvas.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas implements Runnable {
	private static SplashCanvas instance;
	private Thread thread;
	private int frame;
	private Image netImage;
	private Image spImage;
	private Image cpImage;
	private Font font;
	/**
	 * Lazily creates one shared canvas, and creating it also starts the frame thread.
	 */
	public static synchronized SplashCanvas getInstance(){
		if(instance == null) {
			instance = new SplashCanvas();
		}
		return instance;
	}
	
	private SplashCanvas(){
		super.setFullScreenMode(true);
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		thread = new Thread(this);
		thread.start();
		try {
			netImage = Image.createImage("/net.png");
			spImage = Image.createImage("/sp.png");
			cpImage = Image.createImage("/cp.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void paint(Graphics g) {
		g.setFont(font);
		clearBackground(g);
		if(frame < 40){
			g.setColor(255,0,0);
			g.drawImage(netImage,(getWidth() - netImage.getWidth())/2,(getHeight() - netImage.getHeight())/2,0);
		}else if(frame < 60){
			g.setColor(255,0,0);
			g.drawImage(spImage,(getWidth() - spImage.getWidth())/2,(getHeight() - spImage.getHeight())/2,0);
		}else  if(frame < 81){
			//画进度色块
			g.drawImage(cpImage,(getWidth() - cpImage.getWidth())/2,(getHeight() - cpImage.getHeight())/2,0);
			
			g.setColor(0,255,0);
			g.drawRect((getWidth() - cpImage.getWidth())/2,(getHeight() - cpImage.getHeight())/2+cpImage.getHeight()+10,cpImage.getWidth(),8);
			g.setColor(255,0,0);
			// The fill width grows with frames past 60: at frame 70 it is (width-2)*10/20, half
			// the inner width, and at 80 it is the full inner width.
			g.fillRect((getWidth() - cpImage.getWidth())/2+1,(getHeight() - cpImage.getHeight())/2+cpImage.getHeight()+11,(cpImage.getWidth()-2)*(frame-60)/20,6);
			g.setColor(255,0,0);
			g.drawString("加载中请稍候", getWidth()/2, getHeight()-40,Graphics.HCENTER|Graphics.TOP);
		}else{
			netImage = null;
			spImage = null;
			cpImage = null;
			System.gc();
			MainGame.display.setCurrent(FishGameCanvas.getInstance());
		}
	}
	private void clearBackground(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
	}
	public void run() {
		// The last pass raises frame to 81, and its repaint reaches the branch that hands over to
		// the game canvas.
		while(frame < 81){
			long startTime = System.currentTimeMillis();
			frame ++;
			if((System.currentTimeMillis() - startTime) < 80){
				try {
					Thread.sleep(80);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			repaint();
			serviceRepaints();
		}
	}
	public void keyPressed(int keyCode) {
	}

}
