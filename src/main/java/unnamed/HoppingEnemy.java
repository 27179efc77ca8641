/*
 * Crosses the screen in 2-pixel steps on a row picked from Sam's position and cycles four frames
 * every 5 ticks. Each time it leaves the screen, it re-enters from the half Sam is in.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import main.JumpingSam;

public final class HoppingEnemy extends Enemy {
	public int side;
	public int speed;
	public int frame;
	public int frameTick;
	public int flip;
	public int[] speedTable = { 2, -2 };
	public int[] wrapBounds = { -10, 176 };
	public int[] flipTable = { Sprite.TRANS_NONE, Sprite.TRANS_MIRROR };
	public int[] animationFrames = { 11, 10, 12, 10 };

	public HoppingEnemy(JumpingSam game) {
		this.game = game;
		resetPosition();
	}

	/**
	 * If Sam is left of x 88, it starts at x -10 moving right; otherwise it starts at 176 moving
	 * left. samY 112 gives row 4 and y 100, and rows are clamped to 1..7.
	 */
	private void resetPosition() {
		side = (game.samX < 88) ? 0 : 1;
		speed = speedTable[side];
		x = wrapBounds[side];
		flip = flipTable[side];
		frame = 0;
		int row = game.samY / 25;
		if (row == 8) {
			row = 7;
		} else if (row == 0) {
			row = 1;
		}
		y = row * 25;
	}

	public final void draw(GameScreen.ClipSurface surface) {
		surface.drawRegion(game.imageEnemy[animationFrames[frame]], 0, 0, 20, 20, flip, x - 10, y - 20, Graphics.TOP | Graphics.LEFT);
	}

	public final void update() {
		frameTick++;
		if (frameTick == 5) {
			frameTick = 0;
			frame = (frame + 1) % 4;
		}
		x += speed;
		if (x > 176) {
			x = -10;
			resetPosition();
		} else if (x < -10) {
			x = 176;
			resetPosition();
		}
		// A hit needs Sam's exact row and a gap under 6 pixels, since a gap of 5 squares to 25 and
		// 6 squares to 36.
		if ((y == game.samY) && ((x - game.samX) * (x - game.samX) < 36)) {
			game.boolSamIsHit = true;
		}
	}
}
