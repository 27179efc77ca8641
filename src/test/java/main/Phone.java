package main;

import static org.junit.Assert.assertTrue;

import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;

import org.junit.After;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the game in MicroEmulator's headless host and drives it as the phone and a player would:
 * commands, menu selections and key events. hold() takes the shared timer from the game, so that
 * tick() runs the loop the game has scheduled for an exact number of steps.
 */
public abstract class Phone {
    protected JumpingSam game;
    private Semaphore idle;

    protected JumpingSam start() {
        stop();
        Headless.main(new String[] {"--appclassloader", "system", "--rms", "memory", "main.JumpingSam"});
        game = (JumpingSam) MIDletBridge.getCurrentMIDlet();
        return game;
    }

    @After
    public void stop() {
        if (game != null && game.timer != null) {
            game.timer.cancel();
        }
        if (idle != null) {
            idle.release();
        }
    }

    /** Cancels the running loop and keeps the timer thread waiting, so that only tick() runs loops. */
    protected void hold() throws InterruptedException {
        game.timerTask.cancel();
        final Semaphore held = new Semaphore(0), idle = this.idle = new Semaphore(0);
        game.timer.schedule(new TimerTask() {
            public void run() {
                held.release();
                idle.acquireUninterruptibly();
            }
        }, 0);
        assertTrue("the game's timer runs", held.tryAcquire(5, TimeUnit.SECONDS));
    }

    protected void tick(int steps) {
        for (int i = 0; i < steps; i++) {
            game.timerTask.run();
        }
    }

    /** The enter method that scheduled the running loop, such as "enterMainScreen". */
    protected String loop() {
        return game.timerTask.getClass().getEnclosingMethod().getName();
    }

    /** Places hole i on a row, moving right, so that it stays round samX for the next few ticks. */
    protected void hole(int i, int row) {
        game.holeX[i] = game.samX - 28;
        game.holeY[i] = row;
        game.holeDirection[i] = 3;
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits until the display shows a screen of the given kind, and returns it. */
    protected <T> T screen(final Class<T> kind) throws InterruptedException {
        final Display display = Display.getDisplay(game);
        waitFor(() -> kind.isInstance(display.getCurrent()));
        return kind.cast(display.getCurrent());
    }

    protected void key(int gameAction, boolean pressed) {
        int keyCode = game.gameCanvas.getKeyCode(gameAction);
        if (pressed) {
            game.gameCanvas.keyPressed(keyCode);
        } else {
            game.gameCanvas.keyReleased(keyCode);
        }
    }

    /** Selects an entry of the menu on screen, as the list's select key does. */
    protected void choose(int index) throws InterruptedException {
        List menu = screen(List.class);
        menu.setSelectedIndex(index, true);
        ((CommandListener) menu).commandAction(List.SELECT_COMMAND, menu);
    }

    /** From the start through the splash and the demo notice to the title screen, on held time. */
    protected void title() throws InterruptedException {
        start();
        hold();
        tick(5);
        game.commandAction(game.commandAlertInDemoOK, game.currentAlert);
    }

    /** From the title, OK starts a game; the stage intro runs until play starts. */
    protected void play() throws InterruptedException {
        title();
        key(javax.microedition.lcdui.Canvas.FIRE, true);
        tick(1);
        untilPlay();
    }

    protected void untilPlay() {
        for (int i = 0; i < 100 && !loop().equals("introductionToStage"); i++) {
            tick(1);
        }
    }
}
