/*
 * Moves along a row 2 pixels per tick for 27 ticks, then stands still with image 6 until tick 37
 * and starts over. Leaving one edge puts it at the other edge one row higher, y minus 25, and y 0
 * or below wraps to 175.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import main.JumpingSam;

public final class PatrolEnemy extends Enemy {
	public int frameCount;
	public int direction;
	public int step;
	public int flip;
	public int imageIndex;
	public boolean active;

	/**
	 * Direction 0 starts at x 166 heading left unmirrored, and direction 1 starts at x 10 heading
	 * right mirrored.
	 */
	public PatrolEnemy(JumpingSam game) {
		this.game = game;
		frameCount = 0;
		direction = game.nextInt(2);
		step = (direction == 0) ? -2 : 2;
		x = (direction == 0) ? 166 : 10;
		y = (game.nextInt(6) + 1) * 25;
		flip = (direction == 0) ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR;
		active = true;
		imageIndex = 5;
	}

	public final void update() {
		frameCount++;
		if (active) {
			x += step;
			if (x > 175) {
				x = 10;
				y -= 25;
				if (y <= 0) {
					y = 175;
				}
			} else if (x < 10) {
				x = 166;
				y -= 25;
				if (y <= 0) {
					y = 175;
				}
			}

			if (frameCount == 27) {
				active = false;
				imageIndex = 6;
			}
		} else {
			if (frameCount == 37) {
				active = true;
				frameCount = 0;
				imageIndex = 5;
			}
		}

		// A hit needs Sam's exact row and a gap of at most 5 pixels, since 5 squared is 25 and 6
		// squared is 36.
		if ((y == game.samY) && ((x - game.samX) * (x - game.samX) < 36)) {
			game.boolSamIsHit = true;
		}
	}

	public final void draw(GameScreen.ClipSurface surface) {
		// The 20x20 sprite's top left is at (x - 10, y - 20), so its bottom centre sits on (x, y);
		// Sprite.TRANS_MIRROR mirrors it.
		surface.drawRegion(game.imageEnemy[imageIndex], 0, 0, 20, 20, flip, x - 10, y - 20, Graphics.TOP | Graphics.LEFT);
	}
}
