/*
 * Crosses a row in half-pixel units, 5 per tick, and cycles images 2 to 4 every 5 ticks. Whenever
 * it passes the end, it climbs a row and restarts at its start side.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import main.JumpingSam;

public final class SpinningEnemy extends Enemy {
	public int speed;
	public int direction;
	public int flip;
	/**
	 * Holds twice x, and update halves it. From 20, x runs 12, 15, 17, advancing 2 and 3 pixels in
	 * turn; 332 maps to x 166.
	 */
	public int position;
	public int imageIndex = 0;
	public int frameCounter = 0;

	public SpinningEnemy(JumpingSam game) {
		this.game = game;
		speed = 5;
		y = (game.nextInt(6) + 1) * 25;
		direction = game.nextInt(2);
		flip = (direction == 0) ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR;
		if (direction == 0) {
			position = 332;
		} else {
			position = 20;
		}
	}

	public final void draw(GameScreen.ClipSurface surface) {
		surface.drawRegion(game.imageEnemy[imageIndex + 2], 0, 0, 20, 20, flip, x - 10, y - 20, Graphics.TOP | Graphics.LEFT);
	}

	public final void update() {
		if (direction == 0) {
			position -= speed;
			if (position < 0) {
				position = 332;
				y -= 25;
				if (y <= 0) {
					y = 175;
				}
			}
		} else {
			position += speed;
			if (position > 350) {
				position = 20;
				y -= 25;
				if (y <= 0) {
					y = 175;
				}
			}
		}

		x = position / 2;
		if ((y == game.samY) && ((x - game.samX) * (x - game.samX) < 36)) {
			game.boolSamIsHit = true;
		}

		frameCounter++;
		if (frameCounter == 5) {
			imageIndex = (imageIndex + 1) % 3;
			frameCounter = 0;
		}
	}

}
