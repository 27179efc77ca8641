/*
 * Checks start-up and the MIDlet lifecycle. Starting loads the images, builds the movement states
 * and commands, and shows the splash, which runs on real time into the demo notice. pauseApp must
 * freeze whichever loop is running, and startApp must resume it with the same objects, and Exit
 * from either menu ends the MIDlet. Most tests hold the timer so that only tick() advances the
 * loops, but the splash test lets the game's own timer run and waits on wall-clock time.
 */
package main;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.GameScreen;
import unnamed.SamMovement;

public class StartTest extends Phone {
    @Test
    public void startLoadsEveryImageBuildsTheGameAndRunsTheSplash() throws Exception {
        start();
        // Before hold(), the splash loop is already scheduled on the game's timer.
        assertSame(game.gameCanvas, screen(GameScreen.class));
        assertEquals("enterSplashStage", loop());
        hold();
        // The last array gathers the single images so that one loop can check them all.
        for (Image[] images : new Image[][] {game.imageSam, game.imageEnemy, game.imageBack, game.imageMobili, game.icon,
                {game.imageBrick, game.imageCancer, game.imageTitle1, game.imageTitle2, game.imageTitleSam, game.imageFont}}) {
            // Slot 0 of imageSam stays empty: Sam's images are numbered from 1.
            for (int i = images == game.imageSam ? 1 : 0; i < images.length; i++) {
                assertNotNull(images[i]);
            }
        }
        for (SamMovement state : new SamMovement[] {game.samStanding, game.samWalkingLeft, game.samWalkingRight,
                game.samJumping, game.samFalling, game.samFaint, game.samBumpHead}) {
            // Every movement state must point back to this same game.
            assertSame(game, state.game);
        }
        assertEquals("Intructions", game.instructionsAlert.getTitle());
        assertNotNull(game.commandAlertInFinishDemoOK);
    }

    @Test
    public void splashShowsTheCreditsThenTheDemoNoticeWhoseOkLeadsToTheTitle() throws Exception {
        long started = System.currentTimeMillis();
        start();
        Alert notice = screen(Alert.class);
        // The credits stay for four 250 ms steps.
        assertTrue(System.currentTimeMillis() - started >= 700);
        assertEquals("Information", notice.getTitle());
        assertEquals(game.messages[31], notice.getString());
        // imageCancer, loaded during the splash, is null again by the time the notice shows.
        assertNull(game.imageCancer);
        game.commandAction(game.commandAlertInDemoOK, notice);
        screen(GameScreen.class);
        assertEquals("enterMainScreen", loop());
        // The title's own loop, on the game's timer, reaches its last phase: "press OK" blinks.
        waitFor(() -> game.stepOffset == 4);
    }

    /** A snapshot of what the loops move. */
    private String state() {
        // The test expects at least one of these values to change on any tick of each loop it
        // visits, so an unchanged string means the loop is frozen.
        return game.stepCounter + " " + game.stepDelta + " " + game.stepOffset + " " + game.holeX[0] + " " + game.intSamPhase;
    }

    @Test
    public void pauseFreezesEveryLoopAndStartResumesWithoutRebuilding() throws Exception {
        start();
        hold();
        Object canvas = game.gameCanvas, images = game.imageSam, menuCommand = game.commandInGameMenu, timer = game.timer;
        // Screen 0 is the splash. The others are the title, what exitMainScreen schedules, the
        // stage intro, game over and the credits.
        for (int screen = 0; screen < 6; screen++) {
            if (screen == 1) {
                game.enterMainScreen();
            } else if (screen == 2) {
                game.exitMainScreen();
            } else if (screen == 3) {
                untilPlay();
            } else if (screen == 4) {
                game.enterGameOverStage();
            } else if (screen == 5) {
                game.enterCompliments();
            }
            tick(1);
            game.pauseApp();
            String frozen = state();
            tick(3);
            // Three ticks while paused must leave every value unchanged; the loop name serves as
            // the failure message.
            assertEquals(loop(), frozen, state());
            game.startApp();
            tick(1);
            assertNotEquals(loop(), frozen, state());
        }
        // Resuming must reuse the canvas, images, command and timer created at start.
        assertSame(canvas, game.gameCanvas);
        assertSame(images, game.imageSam);
        assertSame(menuCommand, game.commandInGameMenu);
        assertSame(timer, game.timer);
    }

    @Test
    public void exitFromEitherMenuEndsTheMidlet() throws Exception {
        title();
        game.commandAction(game.commandSplashMenu, game.gameCanvas);
        // Entry 3 is Exit in both menus; once it runs, the bridge has no context for the MIDlet.
        choose(3);
        assertNull(MIDletBridge.getMIDletContext(game));

        // play() starts a fresh MIDlet because the first one has ended.
        play();
        game.commandAction(game.commandInGameMenu, game.gameCanvas);
        choose(3);
        assertNull(MIDletBridge.getMIDletContext(game));
    }
}
