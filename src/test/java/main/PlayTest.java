/*
 * Covers the stage intro and Sam's moves during play: walking, jumping through holes, bumping his
 * head, falling, fainting, and how holes move and wrap. Each test starts from play(), sets fields
 * such as samY, holeX and currentNumberOfHoles directly, and steps the held loop with tick(), so
 * every expected value comes from a counted number of ticks. hole() puts a hole 28 pixels left of
 * Sam moving right by 3, which keeps Sam inside its width for the next few ticks.
 */
package main;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PlayTest extends Phone {
    @Test
    public void stageIntroSlidesTheTitleInHoldsItAndSlidesItOutThenPlayStarts() throws Exception {
        title();
        key(Canvas.FIRE, true);
        // Two ticks after FIRE the intro has started, with the stage title placed its full width
        // off the left edge.
        tick(2);
        int width = game.gameCanvas.measureText("Stage1");
        assertEquals(-width, game.stepOffset);
        // stepCounter 1 is the slide-in phase. When it ends, the title is centred on the 176-pixel
        // screen; a 60-pixel title, for example, sits at offset 58.
        while (game.stepCounter == 1) {
            tick(1);
        }
        assertEquals((176 - width) / 2, game.stepOffset);
        // 21 more ticks reach phase 3 while the title holds its centred place.
        tick(21);
        assertEquals(3, game.stepCounter);
        assertEquals((176 - width) / 2, game.stepOffset);
        // Holes must stay still through the whole intro and start moving on the first tick of
        // play, each by its own holeDirection.
        int[] holes = game.holeX.clone();
        untilPlay();
        assertTrue(game.stepOffset >= 176);
        assertArrayEquals(holes, game.holeX);
        tick(1);
        assertEquals(holes[0] + game.holeDirection[0], game.holeX[0]);
    }

    @Test
    public void samJumpsUpThroughAHoleAboveAndTheJumpAddsAHole() throws Exception {
        play();
        // Sam starts on the bottom row at y 200. Rows are 25 pixels apart, so the row above him is
        // 175.
        assertEquals(200, game.samY);
        game.currentNumberOfHoles = 1;
        hole(0, 175);
        key(Canvas.UP, true);
        // One tick with UP held starts the jump, and 26 more finish it on the row above.
        tick(1);
        key(Canvas.UP, false);
        assertSame(game.samJumping, game.samMovement);
        tick(26);
        assertEquals(175, game.samY);
        assertSame(game.samStanding, game.samMovement);
        // A successful jump adds one hole, taking the count from 1 to 2.
        assertEquals(2, game.currentNumberOfHoles);
    }

    @Test
    public void aJumpAddsNoHoleOnceTheStageHasItsMaximum() throws Exception {
        play();
        // Every slot up to maxNumberOfHoles gets a hole over Sam. After the jump the count must
        // stay at 6, the stage's maximum, instead of growing.
        game.currentNumberOfHoles = game.maxNumberOfHoles;
        for (int i = 0; i < game.maxNumberOfHoles; i++) {
            hole(i, 175);
        }
        key(Canvas.UP, true);
        tick(27);
        assertEquals(175, game.samY);
        assertEquals(6, game.currentNumberOfHoles);
    }

    @Test
    public void withNoHoleAboveSamBumpsHisHeadAndFaintsLosingALifeOnTheBottomRow() throws Exception {
        play();
        game.currentNumberOfHoles = 0;
        key(Canvas.UP, true);
        // With no hole above, Sam hits the ceiling after six ticks of the jump and faints six
        // ticks later.
        tick(6);
        key(Canvas.UP, false);
        assertSame(game.samBumpHead, game.samMovement);
        tick(6);
        assertSame(game.samFaint, game.samMovement);
        // The life is taken on the tick after the faint begins, and sLifes changes to match
        // intLifes.
        assertEquals(5, game.intLifes);
        tick(1);
        assertEquals(4, game.intLifes);
        assertEquals("4", game.sLifes);
        assertEquals(200, game.samY);
        // The faint lasts seven rounds of 8 phases and costs no more lives.
        tick(55);
        assertSame(game.samStanding, game.samMovement);
        assertEquals(4, game.intLifes);
    }

    @Test
    public void aFaintAboveTheBottomRowCostsNoLife() throws Exception {
        play();
        // Row 100 is not the bottom row (200), so the faint after 13 ticks leaves Sam where he was
        // and keeps 5 lives.
        game.samY = 100;
        game.currentNumberOfHoles = 0;
        key(Canvas.UP, true);
        tick(13);
        assertSame(game.samFaint, game.samMovement);
        assertEquals(100, game.samY);
        assertEquals(5, game.intLifes);
    }

    @Test
    public void samFallsThroughAHoleUnderHisFeetAndFaintsOnTheRowBelow() throws Exception {
        play();
        // Sam stands on row 175 with a hole in that same row, which puts the hole under his feet.
        // The fall takes 15 ticks to reach row 200, and the resulting faint costs a life one tick
        // later.
        game.samY = 175;
        game.currentNumberOfHoles = 1;
        hole(0, 175);
        tick(1);
        assertTrue(game.boolHoleBelowSam);
        assertFalse(game.boolHoleAboveSam);
        assertSame(game.samFalling, game.samMovement);
        tick(14);
        assertEquals(200, game.samY);
        assertSame(game.samFaint, game.samMovement);
        tick(1);
        assertEquals(4, game.intLifes);
    }

    @Test
    public void aHoleCountsAboveOrBelowOnlyStrictlyInsideItsWidth() throws Exception {
        play();
        game.currentNumberOfHoles = 2;
        hole(0, 175);
        // Hole 1 is two rows above Sam (200 - 50 = 150), so it counts as neither above nor below
        // him.
        hole(1, 200 - 50);
        tick(1);
        assertTrue(game.boolHoleAboveSam);
        assertFalse(game.boolHoleBelowSam);
        // After the move the hole's left edge stands exactly at samX: outside.
        game.holeX[0] = game.samX - 3;
        game.holeX[1] = game.samX - 3;
        // Sam moves up to 175 and hole 1 joins his row, so only the width test keeps the holes
        // from counting. With neither hole counting, Sam keeps standing.
        game.samY = 175;
        game.holeY[1] = 175;
        tick(1);
        assertFalse(game.boolHoleAboveSam);
        assertFalse(game.boolHoleBelowSam);
        assertSame(game.samStanding, game.samMovement);
    }

    @Test
    public void samWalksBothWaysAndWrapsAtTheEdges() throws Exception {
        play();
        // Walking covers 3 pixels a tick between 10 and 166. From 163, Sam reaches 166; one more
        // step wraps him to 10, and walking left from 10 brings him back to 166.
        game.samX = 163;
        key(Canvas.RIGHT, true);
        tick(1);
        assertSame(game.samWalkingRight, game.samMovement);
        tick(1);
        assertEquals(166, game.samX);
        tick(1);
        assertEquals(10, game.samX);
        key(Canvas.RIGHT, false);
        key(Canvas.LEFT, true);
        tick(1);
        assertSame(game.samWalkingLeft, game.samMovement);
        tick(2);
        assertEquals(166, game.samX);
        key(Canvas.LEFT, false);
        tick(1);
        assertSame(game.samStanding, game.samMovement);
    }

    @Test
    public void holesMoveThreePixelsAndWrapARowAtEachEdge() throws Exception {
        play();
        game.currentNumberOfHoles = 2;
        // Hole 0 moves left from -27 to -30 and then wraps to x 175, dropping from row 0 to row
        // 175. Hole 1 moves right from 172 to 175 and then wraps to x -30, going from row 175 to
        // row 0.
        game.holeX[0] = -27;
        game.holeY[0] = 0;
        game.holeDirection[0] = -3;
        game.holeX[1] = 172;
        game.holeY[1] = 175;
        game.holeDirection[1] = 3;
        tick(1);
        assertEquals(-30, game.holeX[0]);
        assertEquals(175, game.holeX[1]);
        tick(1);
        assertEquals(175, game.holeX[0]);
        assertEquals(175, game.holeY[0]);
        assertEquals(-30, game.holeX[1]);
        assertEquals(0, game.holeY[1]);
    }
}
