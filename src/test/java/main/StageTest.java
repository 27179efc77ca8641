/*
 * Follows play across stage boundaries. Climbing to the top row starts the next stage; losing
 * every life leads to game over and back to the title; the in-game menu pauses, saves and quits;
 * and finishing stage ten ends the demo. climb() and faintDownTo() are shortcuts built from the
 * same fields and key events as the play tests. loop() names the enter method that is running,
 * which tells the tests which screen is active, and the saved game is read straight from the
 * record store that the headless host keeps in memory.
 */
package main;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import unnamed.GameScreen;
import unnamed.SlidingEnemy;

public class StageTest extends Phone {
    /** From the row below the top, Sam jumps through a hole placed over him. */
    private void climb() {
        untilPlay();
        // Sam is set on row 25, one below the top, under a hole in row 0. Every enemy is moved to
        // row 100 so that none touches him during the 27-tick jump.
        game.samY = 25;
        game.currentNumberOfHoles = 1;
        hole(0, 0);
        for (int i = 0; i < game.enemyCount; i++) {
            game.enemies[i].y = 100;
        }
        key(Canvas.UP, true);
        tick(1);
        key(Canvas.UP, false);
        tick(26);
    }

    /** Sam keeps jumping into the ceiling on the bottom row, fainting, until only so many lives are left. */
    private void faintDownTo(int lives) {
        // With no holes, every jump while UP is held ends in a faint, and on the bottom row each
        // faint costs a life. The 1000-tick cap ends the loop if lives stop falling.
        game.currentNumberOfHoles = 0;
        key(Canvas.UP, true);
        for (int i = 0; i < 1000 && game.intLifes > lives; i++) {
            tick(1);
        }
        key(Canvas.UP, false);
    }

    @Test
    public void reachingTheTopRowStartsTheNextStage() throws Exception {
        play();
        climb();
        assertEquals(2, game.intStage);
        assertEquals("enterExperimentalStage", loop());
        // The new stage puts Sam back on the bottom row with 2 holes.
        assertEquals(200, game.samY);
        assertEquals(2, game.currentNumberOfHoles);
        // Stage 2's enemies, from stageEnemyTypes: one sliding enemy.
        assertEquals(1, game.enemyCount);
        assertTrue(game.enemies[0] instanceof SlidingEnemy);
    }

    @Test
    public void livesRunOutIntoGameOverWhichSlidesInAndReturnsToTheTitle() throws Exception {
        play();
        faintDownTo(0);
        assertEquals("0", game.sLifes);
        assertEquals("enterGameOverStage", loop());
        // After 11 ticks, stepCounter is 64 and stepDelta is 67.
        tick(11);
        // "Game" from the right and "Over" from the left meet their places.
        assertEquals(64, game.stepCounter);
        assertEquals(67, game.stepDelta);
        // The screen then stays for 50 more ticks, and the 62nd tick in all returns to the title
        // with pauseCounter reset to 0.
        tick(50);
        assertEquals("enterGameOverStage", loop());
        tick(1);
        assertEquals("enterMainScreen", loop());
        assertEquals(0, game.pauseCounter);
    }

    @Test
    public void inGameMenuPausesGoesBackSavesAndQuits() throws Exception {
        play();
        int[] holes = game.holeX.clone();
        // Opening the menu stops the loop, so two ticks leave the holes where they were; Back to
        // game resumes them.
        game.commandAction(game.commandInGameMenu, game.gameCanvas);
        List menu = screen(List.class);
        assertEquals("Back to game.", menu.getString(0));
        tick(2);
        assertArrayEquals(holes, game.holeX);
        choose(0);
        screen(GameScreen.class);
        tick(1);
        assertNotEquals(holes[0], game.holeX[0]);

        // One life is lost first so that the save holds 4 lives rather than the starting 5.
        faintDownTo(4);
        game.commandAction(game.commandInGameMenu, game.gameCanvas);
        choose(1);
        Alert saved = screen(Alert.class);
        assertEquals("Game saved.", saved.getString());
        // Record 1 holds the stage and record 2 the lives, both stored as decimal text.
        RecordStore store = RecordStore.openRecordStore("mdcJumpingSam 1.0", false);
        assertEquals("1", new String(store.getRecord(1)));
        assertEquals("4", new String(store.getRecord(2)));
        store.closeRecordStore();
        game.commandAction(game.commandAlertInGameOK, saved);
        assertSame(menu, screen(List.class));

        // Entry 2 of the in-game menu leaves for the title, which starts with pauseCounter at 0.
        choose(2);
        screen(GameScreen.class);
        assertEquals("enterMainScreen", loop());
        assertEquals(0, game.pauseCounter);

        // The saved game continues from the main menu.
        game.commandAction(game.commandSplashMenu, game.gameCanvas);
        // Entry 2 of the main menu continues the saved game at stage 1 with 4 lives.
        choose(2);
        screen(GameScreen.class);
        assertEquals("enterExperimentalStage", loop());
        assertEquals(1, game.intStage);
        assertEquals(4, game.intLifes);
        assertEquals("4", game.sLifes);
    }

    @Test
    public void afterStageTenTheDemoEndsAndOkLeadsToGameOverAndTheTitle() throws Exception {
        play();
        // Each climb must raise intStage by one. After the tenth, stage 11 brings the end-of-demo
        // alert instead of a new stage.
        for (int stage = 1; stage <= 10; stage++) {
            assertEquals(stage, game.intStage);
            climb();
        }
        Alert end = screen(Alert.class);
        assertEquals(game.messages[32], end.getString());
        assertEquals(11, game.intStage);
        game.commandAction(game.commandAlertInFinishDemoOK, end);
        screen(GameScreen.class);
        assertEquals("enterGameOverStage", loop());
        assertEquals(0, game.pauseCounter);
        // Game over takes 62 ticks here, the same as in the lives test.
        tick(62);
        assertEquals("enterMainScreen", loop());
    }

    @Test
    public void complimentsScrollUpThenTheTitleComesBack() throws Exception {
        start();
        hold();
        // Without play, the credits loop runs on its own. After 54 ticks stepCounter stops at 38
        // and stays there for 79 more; the 134th tick returns to the title.
        game.enterCompliments();
        tick(54);
        assertEquals(38, game.stepCounter);
        tick(79);
        assertEquals(38, game.stepCounter);
        assertEquals("enterCompliments", loop());
        tick(1);
        assertEquals("enterMainScreen", loop());
    }
}
