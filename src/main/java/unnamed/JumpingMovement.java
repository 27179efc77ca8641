/*
 * Changes samY by the jump table at each frame start. At phase 5 with no hole above, Sam bumps his
 * head. At phase 26 it may add a hole, exits at samY 0, and stands.
 */
package unnamed;

public final class JumpingMovement extends SamMovement {
	public final void update() {
		if (game.intSamPhase % game.intSamPhaseMultiplier == 0) {
			game.samY -= game.intSamJumpY[game.intSamPhase / game.intSamPhaseMultiplier];
		}

		game.intSamPhase++;

		if (game.intSamPhase == 26) {
			if (game.currentNumberOfHoles < game.maxNumberOfHoles) {
				game.createHole();
			}

			if (game.samY == 0) {
				game.exitExperimentalStage();
			}

			startStanding();
		} else if (game.intSamPhase == 5) {
			if (game.boolHoleAboveSam == false) {
				startBumpHead();
			}
		}
		game.samYforDraw = game.samY;
	}
}
