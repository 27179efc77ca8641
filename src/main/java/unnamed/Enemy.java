/*
 * Enemies share game, x and y; subclasses move in update and paint themselves in draw.
 */
package unnamed;

import main.JumpingSam;

public abstract class Enemy {
	public JumpingSam game;
	public int x;
	public int y;

	public abstract void update();

	public abstract void draw(GameScreen.ClipSurface surface);
}
