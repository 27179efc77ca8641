/*
 * Walks Sam 3 pixels right per tick on a four-frame cycle and wraps from above x 166 to 10. It
 * then checks a hole below, a hit, the left key, the up key and a released right key, in that
 * order, and the first match picks the next movement.
 */
package unnamed;

public final class DriftRightMovement extends SamMovement {
	public final void update() {

		game.intSamPhase = (game.intSamPhase + 1) % (game.intSamPhaseMultiplier * 4);
		game.samX += 3;
		if (game.samX > 166) {
			game.samX = 10;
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

		if (game.boolLeftPressed) {
			startWalkLeft();
			return;
		}

		if (game.boolUpPressed) {
			startJump();
			return;
		}

		if (game.boolRightPressed == false) {
			startStanding();
			return;
		}
	}
}
