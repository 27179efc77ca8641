/*
 * Steps through the title screen's phases and its menu and instructions commands. title() leaves
 * the game on the title with the timer held, so each stepOffset phase and stepCounter value is
 * reached after a counted number of ticks.
 */
package main;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.List;

import org.junit.Test;

import unnamed.GameScreen;

public class TitleTest extends Phone {
    @Test
    public void titleDropsBouncesSlidesInBlinksAndOkStartsStageOneWithFiveLives() throws Exception {
        title();
        // After 17 ticks the falling title's counter reaches 30, and the bounce that follows peaks
        // at 39.
        tick(17);
        assertEquals(30, game.stepCounter);
        int highest = 30;
        while (game.stepOffset == 1) {
            tick(1);
            highest = Math.max(highest, game.stepCounter);
        }
        assertEquals(39, highest);
        // Phase 3 begins 8 ticks after the bounce ends, and phase 4 follows three ticks later.
        tick(8);
        assertEquals(3, game.stepOffset);
        tick(3);
        assertEquals(4, game.stepOffset);
        // "press OK" blinks: the counter runs round 0 to 24 and the text shows up to 20.
        tick(25);
        // 25 ticks take the blink counter once round, back to 0.
        assertEquals(0, game.stepCounter);
        assertEquals("enterMainScreen", loop());
        // FIRE on the title starts stage 1 with 5 lives.
        key(Canvas.FIRE, true);
        tick(1);
        assertEquals("enterExperimentalStage", loop());
        assertEquals(1, game.intStage);
        assertEquals(5, game.intLifes);
        assertEquals("5", game.sLifes);
    }

    @Test
    public void instructionsPauseTheTitleUntilExit() throws Exception {
        title();
        game.commandAction(game.commandIstruzioni, game.gameCanvas);
        assertSame(game.instructionsAlert, screen(Alert.class));
        assertEquals(game.messages[18], game.instructionsAlert.getString());
        // While the instructions show, stepCounter stays at 200; one tick after Exit it has
        // dropped to 190.
        tick(3);
        assertEquals(200, game.stepCounter);
        game.commandAction(game.commandExit, game.instructionsAlert);
        screen(GameScreen.class);
        tick(1);
        assertEquals(190, game.stepCounter);
    }

    @Test
    public void mainMenuClosesStartsAndHasNoSavedGameToContinue() throws Exception {
        title();
        game.commandAction(game.commandSplashMenu, game.gameCanvas);
        List menu = screen(List.class);
        assertEquals(4, menu.size());
        assertEquals("Close menu", menu.getString(0));
        choose(0);
        screen(GameScreen.class);

        game.commandAction(game.commandSplashMenu, game.gameCanvas);
        // With no save in the record store, Continue shows an alert whose OK returns to the same
        // menu list.
        choose(2);
        Alert alert = screen(Alert.class);
        assertEquals("Attention!", alert.getTitle());
        assertEquals("There is no saved game!", alert.getString());
        game.commandAction(game.commandAlertInSplashOK, alert);
        assertSame(menu, screen(List.class));

        // Entry 1 starts a new game at stage 1 with 5 lives.
        choose(1);
        screen(GameScreen.class);
        assertEquals("enterExperimentalStage", loop());
        assertEquals(1, game.intStage);
        assertEquals(5, game.intLifes);
    }
}
