/*
 * Slides 2 pixels per tick along a row in a fixed direction. Passing an edge restarts it at the
 * other side one row higher, y minus 25, and y 0 or below wraps to 175.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import main.JumpingSam;

public final class SlidingEnemy extends Enemy {
	public int speed;
	public int direction;
	public int flip;

	public SlidingEnemy(JumpingSam game) {
		this.game = game;
		speed = 2;
		y = (game.nextInt(6) + 1) * 25;
		direction = game.nextInt(2);
		flip = (direction == 0) ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR;
		if (direction == 0) {
			x = 166;
		} else {
			x = 10;
		}
	}

	public final void update() {
		if (direction == 0) {
			x -= speed;
			// Moving left, it runs on until x is below 0 before wrapping, while moving right it
			// wraps once past 175.
			if (x < 0) {
				x = 166;
				y -= 25;
				if (y <= 0) {
					y = 175;
				}
			}
		} else {
			x += speed;
			if (x > 175) {
				x = 10;
				y -= 25;
				if (y <= 0) {
					y = 175;
				}
			}
		}

		// A hit needs Sam's exact row and a squared gap below 36, that is, at most 5 pixels apart.
		if ((y == game.samY) && ((x - game.samX) * (x - game.samX) < 36)) {
			game.boolSamIsHit = true;
		}
	}

	public final void draw(GameScreen.ClipSurface surface) {
		surface.drawRegion(game.imageEnemy[0], 0, 0, 20, 20, flip, x - 10, y - 20, Graphics.TOP | Graphics.LEFT);
	}

}
