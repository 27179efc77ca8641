/*
 * Counts bump phases and starts fainting with spare 6 at phase 6.
 */
package unnamed;

public final class BumpHeadMovement extends SamMovement {
	public final void update() {
		game.intSamPhase = game.intSamPhase + 1;
		if (game.intSamPhase == 6) {
			startFaint(6);
			return;
		}
	}
}
