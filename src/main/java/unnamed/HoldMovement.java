/*
 * Keeps Sam in place on a looping four-frame phase. Each tick it may leave for falling, fainting,
 * walking left, jumping or walking right, and the first match in that order wins.
 */
package unnamed;

public final class HoldMovement extends SamMovement {
	public final void update() {
		game.intSamPhase = (game.intSamPhase + 1) % (game.intSamPhaseMultiplier * 4);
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

		if (game.boolRightPressed) {
			startWalkRight();
			return;
		}
	}

}
