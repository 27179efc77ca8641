/*
 * Drifts diagonally, 2 pixels across and 1 up or down per tick, wrapping within 0..175 on both
 * axes, and flips its sprite every 15 ticks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import main.JumpingSam;

public final class WanderingEnemy extends Enemy {
	public int dx;
	public int dy;
	public int timer;
	public int flip;
	public boolean toggle;

	public WanderingEnemy(JumpingSam game) {
		this.game = game;
		dx = (game.nextInt(2) == 0) ? -2 : 2;
		dy = (game.nextInt(2) == 0) ? -1 : 1;
		x = game.nextInt(176);
		y = game.nextInt(175);
		toggle = false;
		timer = 0;
	}

	public final void draw(GameScreen.ClipSurface surface) {
		surface.drawRegion(game.imageEnemy[1], 0, 0, 20, 20, flip, x - 10, y - 10, Graphics.TOP | Graphics.LEFT);
	}

	public final void update() {
		x += dx;
		if (x > 175) {
			x = 0;
		} else if (x < 0) {
			x = 175;
		}

		y += dy;
		if (y > 175) {
			y = 0;
		} else if (y < 0) {
			y = 175;
		}

		timer++;
		if (timer == 15) {
			timer = 0;
			toggle = !toggle;
			flip = toggle ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR;
		}

		// Compares centres: this sprite is drawn centred on (x, y), and Sam's centre is 10 above
		// samY. The squared distance must be under 100, so an offset of 6 and 8 (100) misses while
		// 6 and 7 (85) hits.
		if ((x - game.samX) * (x - game.samX) + (y - game.samY + 10) * (y - game.samY + 10) < 100) {
			game.boolSamIsHit = true;
		}
	}
}
