/*
 * Walks Sam 3 pixels left per tick on a four-frame cycle and wraps from below x 10 to 166. It then
 * checks a hole below, a hit, the right key, the up key and a released left key, in that order,
 * and the first match picks the next movement.
 */
package unnamed;

public final class DriftLeftMovement extends SamMovement {
	public final void update() {
		game.intSamPhase = (game.intSamPhase + 1) % (game.intSamPhaseMultiplier * 4);
		
		game.samX -= 3;
		if (game.samX < 10) {
			game.samX = 166;
		}
		game.samYforDraw = game.samY;

		if (game.boolHoleBelowSam) {
			startFalling();
			return;
		}

		if (game.boolSamIsHit) {
			startFaint(6);
			return;
		}

		if (game.boolRightPressed) {
			startWalkRight();
			return;
		}

		if (game.boolUpPressed) {
			startJump();
			return;
		}

		if (game.boolLeftPressed == false) {
			startStanding();
			return;
		}
	}
}
