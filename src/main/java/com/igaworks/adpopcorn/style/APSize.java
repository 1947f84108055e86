package com.igaworks.adpopcorn.style;

/**
 * A width and height in dp.
 */
public class APSize {
	private int width;
	private int height;

	public APSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
