/*
 * Keeps one rectangle's position and size in static fields, kept within a 320 by 240 area and
 * mirrored into one Rectangle that getRectangle returns and fillSnake can fill. All state is
 * static, so every caller shares it and the getInstance object holds none.
 */
package net.galteza.snake;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public final class Snake {

	private static int snakex = 0;
	private static int snakey = 0;
	private static int snakew = 10;
	private static int snakeh = 10;
	/**
	 * Static fields initialise in order, so this starts at 0,0 with size 10 by 10.
	 */
	private static final Rectangle rectangle = new Rectangle(snakex, snakey,
			snakew, snakeh);
	private static final Snake snake = new Snake();

	private Snake() {
	}

	// Method if this's only one;
	public static final Snake getInstance() {
		return snake;
	}

	/**
	 * Clamps to 0..320, so setX(400) stores 320.
	 */
	protected static void setX(int d) {
		if (d > 320)
			d = 320;
		if (d < 0)
			d = 0;
		snakex = d;
		rectangle.x = snakex;
	}

	protected static void setY(int d) {
		if (d > 240)
			d = 240;
		if (d < 0)
			d = 0;
		snakey = d;
		rectangle.y = snakey;
	}

	/**
	 * The check reads the current x, so set x first; with x = 300, setW(30) gives 330 > 320 and
	 * width falls back to 10.
	 */
	protected static void setW(int d) {
		snakew = d;
		rectangle.width = d;
		if ((snakex + snakew) > 320) {
			snakew = 10;
			rectangle.width = snakew;
		}
	}

	protected static void setH(int d) {
		snakeh = d;
		rectangle.height = d;
		if ((snakey + snakeh) > 240) {
			snakeh = 10;
			rectangle.height = snakeh;
		}
	}

	protected static int getX() {
		return snakex;
	}

	protected static int getY() {
		return snakey;
	}

	protected static int getW() {
		return snakew;
	}

	protected static int getH() {
		return snakeh;
	}

	protected static Rectangle getRectangle() {
		return rectangle;
	}

	protected final static void fillSnake(Graphics2D g, Rectangle rect) {
		g.fill(rect);
	}

	@Override
	public String toString() {
		return "Copyright@ Alex Sample, 2010, Exampleville/Exampleland";
	}

}
