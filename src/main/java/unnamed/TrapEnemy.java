/*
 * Sweeps a row in bursts, switching between state 0 and state 1 through stateTimer. Each finished
 * sweep moves it one row up, y minus 25, and y 0 or below wraps to 175. It can hit Sam only while
 * sweeping.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

import main.JumpingSam;

public final class TrapEnemy extends Enemy {
	public int speed;
	public int direction;
	public int flip;
	public int state;
	public int stateTimer = 0;
    public int startX;
    public int leftImage;
    public int rightImage;

    /**
     * Direction 1 sweeps left from 166 at speed -7, and direction 0 sweeps right from 10. The edge
     * images 7 and 8 swap so that 8 always marks the start side.
     */
    public TrapEnemy(JumpingSam game) {
		state = 0;
		this.game = game;
		speed = 7;
		y = (game.nextInt(6) + 1) * 25;
		direction = game.nextInt(2);
		if (direction == 1) {
			speed = speed * -1;
		}
		flip = (direction == 0) ? Sprite.TRANS_NONE : Sprite.TRANS_MIRROR;
		if (direction == 1) {
            startX = 166;
            leftImage = 7;
            rightImage = 8;
		} else {
            startX = 10;
            leftImage = 8;
            rightImage = 7;
		}
	}

	/**
	 * Draws nothing while waiting. While sweeping, two fixed images cover x 0..19 and 156..175,
	 * and the moving image is centred on x.
	 */
	public final void draw(GameScreen.ClipSurface surface) {
		if (state == 1) {
			surface.drawRegion(game.imageEnemy[leftImage], 0, 0, 20, 20, flip, 0, y - 20, Graphics.TOP | Graphics.LEFT);
			surface.drawRegion(game.imageEnemy[9], 0, 0, 20, 20, flip, x - 10, y - 20, Graphics.TOP | Graphics.LEFT);
			surface.drawRegion(game.imageEnemy[rightImage], 0, 0, 20, 20, flip, 156, y - 20, Graphics.TOP | Graphics.LEFT);
		}
	}

	/**
	 * State 0 waits 40 ticks unseen, then state 1 sweeps 7 pixels per tick from startX.
	 */
	public final void update() {
		stateTimer++;
		switch (state) {
		case 0:
			if (stateTimer == 40) {
				state++;
				x = startX;
			}
			break;
		case 1:
			x = x + speed;
			// The wider test, squared gap under 64, hits within 7 pixels, matching the 7-pixel
			// step.
			if ((y == game.samY) && ((x - game.samX) * (x - game.samX) < 64)) {
				game.boolSamIsHit = true;
			}
			// From 10, the sweep ends after 23 steps at x 171; from 166, it ends at x 5.
			if ((x > 166) || (x < 10)) {
				state = 0;
				stateTimer = 0;
				y -= 25;
				if (y <= 0) {
					y = 175;
				}
			}
			break;
		}
	}
}
