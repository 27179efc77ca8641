/*
 * Keeps Sam drawn 4 pixels low in 8-phase rounds, repeating spare extra rounds before standing, so
 * spare 6 lasts 56 ticks. Its first pending check takes a life when samY is 200.
 */
package unnamed;

public final class LifeCheckMovement extends SamMovement {
	public final void update() {
		if (game.boolHoleBelowSam) {
			startFalling();
			return;
		}

		game.intSamPhase = game.intSamPhase + 1;
		game.samYforDraw = game.samY + 4;

		if (game.intSamPhase == 8) {
			if (spare == 0) {
				startStanding();
				return;
			} else {
				spare--;
				game.intSamPhase = 0;
				return;
			}
		} else if (game.boolCheckForLifeLost) {
			if (game.samY == 200) {
				game.intLifes--;
				game.sLifes = Integer.toString(game.intLifes);
				if (game.intLifes == 0) {
					game.exitExperimentalStage();
				}
			}
			game.boolCheckForLifeLost = false;
		}
	}

}
