/*
 * Holds a character and a number with a colour and a Rectangle, and draws the character near that
 * rectangle's corner.
 */
package net.galteza.snake;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public final class Sprite {

	private char ch;
	private int number;
	private Color fg = Color.blue;
	private Rectangle rectangle;

	private Sprite() {
	}

	protected Sprite(final char ch, final int number) {
		this.ch = ch;
		this.number = number;
		spriteSetForeground(Color.blue);
		// Every sprite starts blue with a 1 by 1 rectangle at (1,1).
		setRectangle(new Rectangle(1, 1, 1, 1));
	}

	protected void spriteSetForeground(Color color) {
		fg = color;
	}

	/**
	 * Stores this object itself, and the four-int overload edits it in place, so other holders see
	 * those changes.
	 */
	protected void setRectangle(final Rectangle r) {
		rectangle = r;
	}

	protected Rectangle getRectangle() {
		return rectangle;
	}

	protected char getChar() {
		return ch;
	}

	protected final int getNumber() {
		return number;
	}

	protected final void setRectangle(final int x, final int y,
			final int width, final int height) {
		rectangle.x = x;
		rectangle.y = y;
		rectangle.width = width;
		rectangle.height = height;
	}

	protected final void drawSprite(final Graphics2D g) {
		// drawString puts the text baseline at y, so the glyph sits mostly above rectangle.y + 3.
		g.drawString(Character.toString(ch), rectangle.x + 3, rectangle.y + 3);
	}

	public String toString() {
		return "" + ch + "; " + number + "";
	}
}
