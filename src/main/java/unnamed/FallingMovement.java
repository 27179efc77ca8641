/*
 * Changes samY by the fall table entry at the start of each frame, then faints with spare 3 after
 * 14 phases.
 */
package unnamed;

public final class FallingMovement extends SamMovement {
	public final void update() {
		if (game.intSamPhase % game.intSamPhaseMultiplier == 0) {
			game.samY -= game.intSamFallY[game.intSamPhase / game.intSamPhaseMultiplier];
		}

		game.intSamPhase++;
		if (game.intSamPhase == 14) {
			startFaint(3);
		}
		game.samYforDraw = game.samY;
	}
}
