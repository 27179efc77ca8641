/*
 * Base for Sam's per-tick movement states. Each start method switches game.samMovement to another
 * state object: it swaps in that state's animation array, zeroes intSamPhase and reads ticks per
 * frame from a fixed slot. That way drawGame and the next update begin at frame 0 of the new
 * animation.
 */
package unnamed;

import main.JumpingSam;

public abstract class SamMovement {
    public JumpingSam game;
    /**
     * LifeCheckMovement counts this down as extra 8-phase rounds.
     */
    public int spare;

    public abstract void update();

    /**
     * drawGame reads (image, transform) pairs from the start of each array, so the multiplier sits
     * at slot 2, 6, 8, 10 or 18 depending on the animation. spare is set after the switch, so it
     * lands on the new state object. boolCheckForLifeLost arms the first-tick life check.
     */
    public final void startFaint(int spareValue) {
        game.intSamAnimaton = game.intSamAnimationFaint;
        game.intSamPhase = 0;
        game.intSamPhaseMultiplier = game.intSamAnimaton[6];
        game.samMovement = game.samFaint;
        game.samMovement.spare = spareValue;
        game.boolCheckForLifeLost = true;
    }

    public final void startFalling() {
        game.intSamAnimaton = game.intSamAnimationFall;
        game.intSamPhase = 0;
        game.intSamPhaseMultiplier = game.intSamAnimaton[10];
        game.samMovement = game.samFalling;
    }

    public final void startStanding() {
        game.intSamAnimaton = game.intSamAnimationStand;
        game.intSamPhase = 0;
        game.intSamPhaseMultiplier = game.intSamAnimaton[8];
        game.samMovement = game.samStanding;
    }

    public final void startBumpHead() {
        game.intSamAnimaton = game.intSamAnimationBumpHead;
        game.intSamPhase = 0;
        game.intSamPhaseMultiplier = game.intSamAnimaton[2];
        game.samMovement = game.samBumpHead;
    }

    public final void startWalkLeft() {
        game.intSamAnimaton = game.intSamAnimatonWalkLeft;
        game.intSamPhase = 0;
        game.intSamPhaseMultiplier = game.intSamAnimaton[8];
        game.samMovement = game.samWalkingLeft;
    }

    public final void startWalkRight() {
        game.intSamAnimaton = game.intSamAnimatonWalkRight;
        game.intSamPhase = 0;
        game.intSamPhaseMultiplier = game.intSamAnimaton[8];
        game.samMovement = game.samWalkingRight;
    }

    public final void startJump() {
        game.intSamAnimaton = game.intSamAnimationJump;
        game.intSamPhase = 0;
        game.intSamPhaseMultiplier = game.intSamAnimaton[18];
        game.samMovement = game.samJumping;
    }
}
