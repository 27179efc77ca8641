package main;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.PatrolEnemy;
import unnamed.DriftRightMovement;
import unnamed.JumpingMovement;
import unnamed.FallingMovement;
import unnamed.DriftLeftMovement;
import unnamed.HoldMovement;
import unnamed.SlidingEnemy;
import unnamed.Enemy;
import unnamed.LifeCheckMovement;
import unnamed.HoppingEnemy;
import unnamed.BumpHeadMovement;
import unnamed.StageMenu;
import unnamed.WanderingEnemy;
import unnamed.GameScreen;
import unnamed.SamMovement;
import unnamed.SpinningEnemy;
import unnamed.TrapEnemy;

/**
 * The MIDlet owns all game state. Each screen is an enter, loop and exit trio driven by one
 * TimerTask on the shared timer, and the loops skip their work while pauseCounter is positive. The
 * play area is 176 by 200 pixels.
 */
public class JumpingSam extends MIDlet implements CommandListener {


    // MECCANICA + GRAFICA
    // Game version.
    public String version = "1.0.1";
    // Current display.
    public Display display;
    // Timer.
    public Timer timer;
    // Timer task.
    public TimerTask timerTask;
    // Game canvas.
    public GameScreen gameCanvas;
    // Random number generator.
    public Random random;
    // Number of pauses currently running.
    public int pauseCounter = 0;
    // SamMovement object.
    public SamMovement samMovement;
    // HoldMovement object.
    public HoldMovement samStanding;
    // DriftLeftMovement object.
    public DriftLeftMovement samWalkingLeft;
    // DriftRightMovement object.
    public DriftRightMovement samWalkingRight;
    // JumpingMovement object.
    public JumpingMovement samJumping;
    // FallingMovement object.
    public FallingMovement samFalling;
    // LifeCheckMovement object.
    public LifeCheckMovement samFaint;
    // BumpHeadMovement object.
    public BumpHeadMovement samBumpHead;
    // Brick texture image.
    public Image imageBrick;
    // Stage background image.
    public Image imageBackground;
    // Copy of the stage background without bricks.
    public Image imageBackground2;
    // Sam images.
    public Image[] imageSam;
    // Enemy images.
    public Image[] imageEnemy;
    // Background images.
    public Image[] imageBack;
    // Splash image.
    public Image imageCancer;
    // Title (top part).
    public Image imageTitle1;
    // Title (bottom part).
    public Image imageTitle2;
    // Title (Sam part).
    public Image imageTitleSam;
    // Text font.
    public Image imageFont;
    // Objects.
    public Image[] imageMobili;
    // Menu icons.
    public Image[] icon;
    // Characters available in the font image.
    public String fontChars = " !\".:0123456789a\u00e0cCdDefgGiKlLmMnoOpqrsStuvxAw";
    // Offset for getting letter from font image.
    public int[] fontOffsets = {0, 3, 7, 13, 17, 21, 32, 40, 51, 62, 73, 84, 95, 106, 117, 128, 138, 148, 158, 171, 182, 195, 205, 213, 223, 236, 242, 256, 262, 273, 289, 305, 316, 326, 340, 350, 361, 369, 378, 388, 396, 407, 417, 428, 441};
    // Width of letters inside font image.
    public int[] fontWidths = {3, 3, 6, 4, 4, 11, 8, 11, 11, 11, 11, 11, 11, 11, 11, 10, 10, 10, 13, 11, 13, 10, 8, 10, 13, 6, 14, 6, 11, 16, 16, 11, 10, 13, 10, 11, 8, 9, 10, 8, 11, 10, 11, 13, 14};
    // Height of all letters inside font image.
    public int fontHeight = 17;
    // Sam's phase.
    public int intSamPhase;
    // Speed multiplier of Sam's current animation.
    public int intSamPhaseMultiplier;
    // Visual description of sam's standing animation.
    public int[] intSamAnimationStand = {1, 0, 2, 0, 1, 2, 2, 0, 20};
    // Visual description of sam's right-side walking animation.
    public int[] intSamAnimatonWalkRight = {8, 0, 9, 0, 8, 0, 7, 0, 5};
    // Visual description of sam's left-side walking animation.
    public int[] intSamAnimatonWalkLeft = {8, 2, 9, 2, 8, 2, 7, 2, 5};
    // Visual description of sam's jump.
    public int[] intSamAnimationJump = {2, 2, 3, 2, 4, 2, 4, 2, 4, 2, 4, 2, 4, 2, 3, 2, 2, 2, 3};
    // Sam's vertical positions when jumping.
    public int[] intSamJumpY = {0, 0, 10, 6, 4, 3, 2, 0, 0};
    // Visual description of sam's falling animation.
    public int[] intSamAnimationFall = {10, 2, 11, 2, 10, 2, 11, 2, 2, 2, 3};
    // Sam's vertical positions when falling.
    public int[] intSamFallY = {-5, -6, -6, -7, -1};
    // Visual description of sam's faint animation.
    public int[] intSamAnimationFaint = {6, 0, 12, 0, 13, 0, 3};
    // Visual description of sam's bump head animation.
    public int[] intSamAnimationBumpHead = {5, 0, 6};
    // The current sam's animation. Can be intSamAnimationStand, intSamAnimatonWalkRight, intSamAnimatonWalkLeft, intSamAnimationJump, intSamAnimationFall, intSamAnimationFaint or intSamAnimationBumpHead.
    public int[] intSamAnimaton;
    // Step counter of the current stage loop.
    public int stepCounter;
    /*
       Second counter of the current stage loop.

       Depending on the loop it holds a step delta, a target position
       or a wait counter.
    */
    public int stepDelta;
    /*
       Third counter of the current stage loop.

       It is used, for example, for keeping track of the X position of the
       stage title while it moves horizontally.
    */
    public int stepOffset;
    // Holes.
    public int[] holeX;
    // Holes.
    public int[] holeY;
    // Holes.
    public int[] holeDirection;
    // Holes width.
    public int holeWidth = 30;
    // x Sam.
    public int samX;
    // y Sam.
    public int samY;
    // Sam's Y position used for drawing.
    public int samYforDraw;
    // Current number of holes.
    public int currentNumberOfHoles;
    // Max number of holes.
    public int maxNumberOfHoles;
    // Enemies of the current stage.
    public Enemy[] enemies;
    // True if a hole is found over Sam's head.
    public boolean boolHoleAboveSam;
    // True if a hole is found under Sam's feet.
    public boolean boolHoleBelowSam;
    // True if Sam is hit.
    public boolean boolSamIsHit;
    // Flag for the life-lost check.
    public boolean boolCheckForLifeLost;

    // LIVELLI + GRAFICA

    // Background image used for each stage.
    public int[] stageBackgrounds = {0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5, 0, 1, 2, 3, 4, 5};
    // Objects drawn on each stage's background. Each object takes 4 values: image index in imageMobili, x, y and the drawRegion transform.
    public int[][] stageObjects = {{0, 0, 150, 0, 11, 73, 0, 0, 3, 47, 70, 0, 10, 140, 150, 2}, {22, 90, 160, 0, 1, 90, 0, 0, 2, 95, 70, 0, 8, 30, 150, 0}, {16, 20, 150, 0, 12, 40, 0, 0, 4, 40, 70, 0, 23, 130, 150, 2, 3, 110, 70, 0, 12, 100, 0, 0}, {21, 120, 165, 0, 13, 80, 0, 0, 5, 50, 70, 0, 24, 30, 150, 0}, {17, 10, 140, 0, 14, 40, 0, 0, 6, 110, 70, 0, 10, 130, 140, 2}, {20, 130, 150, 0, 15, 45, 0, 0, 3, 82, 70, 0, 8, 30, 145, 0, 15, 120, 0, 0}, {0, 70, 140, 2, 11, 73, 0, 2, 2, 98, 70, 0, 23, 0, 145, 0}, {22, 50, 160, 0, 1, 90, 0, 2, 4, 69, 70, 0, 24, 140, 155, 2}, {19, 100, 150, 0, 12, 60, 0, 2, 5, 103, 70, 0, 10, 30, 140, 0}, {20, 0, 150, 2, 13, 80, 0, 2, 6, 121, 70, 0, 8, 50, 140, 2}, {22, 30, 160, 0, 14, 40, 0, 2, 3, 74, 70, 0, 23, 120, 150, 2}, {7, 20, 135, 2, 15, 70, 0, 2, 2, 95, 70, 0, 24, 140, 150, 2}, {18, 100, 160, 0, 11, 73, 0, 0, 4, 74, 70, 0, 10, 0, 145, 0}, {21, 0, 165, 2, 1, 90, 0, 0, 5, 57, 70, 0, 8, 50, 150, 2}, {16, 20, 150, 0, 12, 60, 0, 0, 6, 104, 70, 0, 23, 120, 145, 2}, {7, 70, 130, 0, 13, 80, 0, 0, 3, 100, 70, 0, 24, 30, 145, 0}, {17, 30, 140, 0, 14, 40, 0, 0, 2, 33, 70, 0, 10, 130, 150, 2}, {19, 20, 150, 2, 15, 70, 0, 0, 4, 91, 70, 0, 8, 140, 150, 2}, {20, 110, 150, 0, 11, 73, 0, 2, 5, 95, 70, 0, 23, 30, 140, 0}, {21, 100, 165, 0, 1, 90, 0, 2, 6, 31, 70, 0, 24, 30, 150, 2}, {0, 10, 140, 0, 12, 40, 0, 0, 3, 42, 70, 0, 10, 140, 145, 2, 12, 100, 0, 2}, {7, 10, 130, 0, 13, 80, 0, 2, 2, 113, 70, 0, 8, 140, 145, 0}, {22, 110, 160, 0, 14, 40, 0, 2, 4, 126, 70, 0, 23, 30, 150, 0}, {16, 100, 150, 2, 15, 45, 0, 0, 5, 53, 70, 0, 24, 30, 145, 2, 15, 120, 0, 0}, {19, 20, 150, 2, 11, 73, 0, 0, 6, 73, 70, 0, 10, 130, 140, 2}, {20, 30, 150, 2, 1, 90, 0, 0, 3, 116, 70, 0, 8, 80, 145, 2}, {17, 100, 140, 2, 12, 60, 0, 0, 2, 65, 70, 0, 23, 10, 140, 0}, {7, 0, 135, 2, 13, 80, 0, 0, 4, 73, 70, 0, 24, 140, 150, 2}, {18, 20, 160, 2, 14, 40, 0, 0, 5, 102, 70, 0, 10, 130, 160, 2}, {21, 30, 165, 2, 15, 70, 0, 0, 6, 121, 70, 0, 8, 90, 150, 2}};
    /*
       Different enemy types for each stage.
    
        Types:
    
         0 - SlidingEnemy
         1 - WanderingEnemy
         2 - SpinningEnemy
         3 - PatrolEnemy
         4 - TrapEnemy
         5 - HoppingEnemy
    */
    public int[][] stageEnemyTypes = {new int[0], {0}, {4}, {0, 3}, {0, 0}, {1}, {0, 2}, {2, 3}, {3, 4}, {0, 2, 4}, {3, 3, 3}, {1, 1}, {2, 2, 2, 2}, {0, 2, 3, 4}, {2, 2, 3, 3}, {1, 1, 2}, {0, 0, 2, 3, 4}, {1, 1, 3}, {2, 2, 3, 3, 4}, {5}, {0, 1, 2, 3, 4}, {1, 2, 2, 3, 4}, {1, 1, 0, 0, 2}, {1, 1, 0, 2, 3}, {1, 1, 2, 3, 4}, {0, 5}, {3, 5}, {4, 5}, {2, 5}, {1, 5}};
    // Number of enemies in the current stage.
    public int enemyCount;
    // Maximum number of holes for each stage.
    public int[] stageMaxHoles = {6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 6};
    // Current number of lifes left.
    public int intLifes;
    // Current stage.
    public int intStage;

    // TESTI

    // Messages.
    public String[] messages = {"Congratulations!", "Sam is free", "at last...", "", "", "", "Intructions", "Menu", "Exit", "OK", "Close menu", "Start game", "Continue saved game.", "Exit from JUMPING SAM", "Back to game.", "Save game.", "Quit game.", "Stage", "Help Sam escaping from each room of his crazy house.To go up, Sam must pass through holes over his head but has to avoid falling down through the ones under his feet.\nSam has also to be very careful not to touch anything moving in his house: TV sets, mice and so on.\nYou lose one life if Sam falls down the bottom of the room.\nCONTROLS:\nWALK LEFT: Left key\nWALK RIGHT: Right key\nJUMP: Up key.", "Attention!", "There is no saved game!", "Information", "Game saved.", "Wait... (", "presents", " ", " ", "press OK", "Game", "Over", "lives", "If you like this game and want the extended version with 30 stages, go to: \nhttp://games.example/JumpingSam", "You fished the demo version of Jumping Sam. If you want the extended version with 30 stages, go to: \nhttp://games.example/JumpingSam", "Game not saved."};

    // Lifes.
    public String sLifes;
    // Compliments.
    public String[] sCompliments = {messages[0], messages[1], messages[2], messages[3], messages[4], messages[5]};

    // CONTROLLI

    // True if UP is pressed.
    public boolean boolUpPressed;
    // True if LEFT is pressed.
    public boolean boolLeftPressed;
    // True if RIGHT is pressed.
    public boolean boolRightPressed;
    // True if DOWN is pressed.
    public boolean boolDownPressed;
    // True if OK is pressed.
    public boolean boolOKPressed;
    // Instructions alert.
    public Alert instructionsAlert;
    // Message alert.
    public Alert messageAlert;
    // Current alert.
    public Alert currentAlert;

    // GUI

    // In-Game menu.
    private StageMenu inGameMenu;
    // Splash menu.
    private StageMenu splashMenu;
    // Command for displaying instructions.
    public Command commandIstruzioni;
    // Command for closing instructions alert.
    public Command commandExit;
    // Command for accessing the splash menu.
    public Command commandSplashMenu;
    // Command for accessing the in-game menu.
    public Command commandInGameMenu;
    // Command for closing the splash menu alert.
    public Command commandAlertInSplashOK;
    // Command for closing the in-game menu alert.
    public Command commandAlertInGameOK;
    // Command for closing the demo menu alert.
    public Command commandAlertInDemoOK;
    // Command for closing the finish demo menu alert.
    public Command commandAlertInFinishDemoOK;

    // Time in milliseconds.
    public long milliseconds;


    /**
     * Only the Display is fetched here. Everything else is built in startApp.
     */
    public JumpingSam() {
        // Get the device display. Any MIDlet that runs on a device, has
        // to have a Display object.
        this.display = Display.getDisplay(this);
    } // constructor.

    // Main thread.
    public void startApp() {

        // A positive count means startApp is being called again after pauseApp. Resuming only
        // gives back one pause, so images, timer and menus are built just once.
        if (this.pauseCounter > 0) {
            // If game is paused, reduce pause by one and return to
            // main thread.
            this.pauseCounter--;
            return;
        } // if game is paused.

        // Initialize timer and game canvas.
        this.timer = new Timer();
        // The canvas is made current before any image loads, so showVersion has a screen to draw
        // on during loading.
        this.gameCanvas = new GameScreen(this, false);
        // Set gameCanvas as current display.
        this.gameCanvas.setCommandListener(this);
        this.display.setCurrent(this.gameCanvas);

        // Initialize random object.
        this.random = new Random();

        try {
            // Initialize images.
            stepCounter = 20;
            this.gameCanvas.showVersion();
            // Slot 0 stays null because the Sam images are numbered from 1 to 13.
            this.imageSam = new Image[14];
            this.imageBrick = Image.createImage("/brick.png");
            for (int i = 1; i < 14; i++) {
                this.imageSam[i] = Image.createImage("/sam" + Integer.toString(i) + ".png");
            } // for.
            stepCounter = 30;
            this.gameCanvas.showVersion();
            this.imageEnemy = new Image[13];
            for (int i = 0; i < 13; i++) {
                this.imageEnemy[i] = Image.createImage("/enemy" + Integer.toString(i) + ".png");
            } // for.
            stepCounter = 40;
            this.gameCanvas.showVersion();
            // stageBackgrounds values must stay below 6, the number of background images loaded
            // here.
            this.imageBack = new Image[6];
            for (int i = 0; i < 6; i++) {
                this.imageBack[i] = Image.createImage("/back" + Integer.toString(i) + ".png");
            } // for.
            stepCounter = 50;
            this.gameCanvas.showVersion();
            // stageObjects picks images by index, so every index there must stay below 25.
            this.imageMobili = new Image[25];
            for (int i = 0; i < 25; i++) {
                this.imageMobili[i] = Image.createImage("/mobili" + Integer.toString(i) + ".png");
            } // for.
            stepCounter = 60;
            this.gameCanvas.showVersion();
            this.imageCancer = Image.createImage("/cancer.png");
            this.imageTitle1 = Image.createImage("/title1.png");
            this.imageTitle2 = Image.createImage("/title2.png");
            this.imageTitleSam = Image.createImage("/sam.png");
            this.imageFont = Image.createImage("/font.png");
            stepCounter = 70;
            this.gameCanvas.showVersion();
            this.icon = new Image[6];
            for (int i = 0; i < this.icon.length; i++) {
                this.icon[i] = Image.createImage("/icon" + Integer.toString(i) + ".png");
            } // for.

        } catch (IOException e) {
            // Could not load the image. Print and return to main thread.
            System.out.println("Couldn't load images!!!");
            System.out.println(e.getMessage());
            // Any missing image ends startup here, before the holes, enemies, menus and timer task
            // exist, so no stage loop ever runs.
            return;
        } // try-catch.	

        // Initialize holes.
        this.holeX = new int[20];
        this.holeY = new int[20];
        this.holeDirection = new int[20];
        stepCounter = 80;
        this.gameCanvas.showVersion();
        // Initialize sam's different movements.
        this.samStanding = new HoldMovement();
        this.samStanding.game = this;
        this.samWalkingLeft = new DriftLeftMovement();
        this.samWalkingLeft.game = this;
        this.samWalkingRight = new DriftRightMovement();
        this.samWalkingRight.game = this;
        this.samJumping = new JumpingMovement();
        this.samJumping.game = this;
        this.samFalling = new FallingMovement();
        this.samFalling.game = this;
        this.samFaint = new LifeCheckMovement();
        this.samFaint.game = this;
        this.samBumpHead = new BumpHeadMovement();
        this.samBumpHead.game = this;

        // Initialize enemies.
        this.enemies = new Enemy[5];

        stepCounter = 90;
        this.gameCanvas.showVersion();
        // Display instructions alert messages.
        this.commandIstruzioni = new Command(messages[6], Command.ITEM, 2);
        // Display the splash menu.
        this.commandSplashMenu = new Command(messages[7], Command.EXIT, 2);
        // Display the menu while in-game
        this.commandInGameMenu = new Command(messages[7], Command.ITEM, 2);
        // Exit from the instructions alert.
        this.commandExit = new Command(messages[8], Command.EXIT, 2);
        // Exit from the demo message alert.
        this.commandAlertInDemoOK = new Command("OK", Command.EXIT, 2);
        // Exit from the finish demo message alert.
        this.commandAlertInFinishDemoOK = new Command("OK", Command.EXIT, 2);
        // Exit from the splash screen menu alert.
        this.commandAlertInSplashOK = new Command(messages[9], Command.EXIT, 2);
        // Exit from the in-game menu alert.
        this.commandAlertInGameOK = new Command(messages[9], Command.EXIT, 2);
        // Create instructions alert.
        buildInstructionsAlert();

        // Build splash menu.
        this.splashMenu = new StageMenu(this, messages[7], List.IMPLICIT, 0);
        // The order of the appends fixes the indices that inGameCommand switches on: 0 close, 1
        // start, 2 continue, 3 exit. Reorder both places together.
        this.splashMenu.append(messages[10], this.icon[0]);
        this.splashMenu.append(messages[11], this.icon[5]);
        this.splashMenu.append(messages[12], this.icon[4]);
        this.splashMenu.append(messages[13], this.icon[3]);
        // Build in-game menu.
        this.inGameMenu = new StageMenu(this, messages[7], List.IMPLICIT, 1);
        // The indices here are 0 back, 1 save, 2 quit and 3 exit, and they must match case 1 of
        // inGameCommand.
        this.inGameMenu.append(messages[14], this.icon[0]);
        this.inGameMenu.append(messages[15], this.icon[1]);
        this.inGameMenu.append(messages[16], this.icon[2]);
        this.inGameMenu.append(messages[13], this.icon[3]);

        stepCounter = 100;
        this.gameCanvas.showVersion();
        // Enter the splash screen.
        enterSplashStage();

    } // startApp.

    /**
     * Called when the MIDlet is paused.
     *
     * Increments the pause counter; the stage loops skip their work while it is positive.
     */
    public void pauseApp() {
        // Increment pause counter.
        this.pauseCounter++;
    } // pauseApp.

    public void destroyApp(boolean unconditional) {
    } // destroyApp.

    /**
     * notifyDestroyed tells the platform the MIDlet is finished, so destroyApp is called directly
     * first.
     */
    public void fExit() {
        destroyApp(false);
        notifyDestroyed();
    } // fExit.


    // TOOLS

    // Simple substitute for nextInt(max): returns abs(random int) % max.
    public int nextInt(int max) {
        // max must be non-zero, since the % operator throws ArithmeticException on zero.
        // createHole uses nextInt(7) * 25 to pick one of the rows 0, 25, ..., 150.
        return Math.abs(this.random.nextInt()) % max;
    } // nextInt.

    // CREDITS

    /**
     * Starts the splash animation.
     * Resets the step counter and schedules the splash timer task.
     */
    public void enterSplashStage() {

        this.stepCounter = 0;

        // Start timer.
        if (this.timerTask != null) {
            // All loops share one Timer. Each enter method cancels the previous task before
            // scheduling its own, so only one loop drives the screen at a time.
            this.timerTask.cancel();
        } // if.
        this.timerTask = new TimerTask() {
            public final void run() {
                splashStage();
            }
        };
        System.gc();
        // This runs at a 250 ms period. splashStage draws credits for steps 1 to 4, about one
        // second, and leaves on step 5, where exitSplashStage cancels the task.
        this.timer.schedule(this.timerTask, 0, 250);
    } // enterSplashStage.

    /**
     * Keeps drawing the splash screen for a few steps, then leaves it.
     */
    public void splashStage() {

        // Skip if game is paused.
        if (pauseCounter > 0) {
            return;
        } // if.

        this.stepCounter++;

        if (stepCounter < 5) {
            this.gameCanvas.showCredits();
            return;
        } // if.

        if (stepCounter == 5) {
            exitSplashStage();
        } // if.

    } // splashStage.

    /**
     * Releases the splash image and starts the next stage.
     */
    public void exitSplashStage() {
        // Stop the splash loop, so it cannot count on behind the demo notice and the title.
        this.timerTask.cancel();
        // Release the splash image.
        this.imageCancer = null;
        enterDemoStage();
    } // exitSplashStage.

    /**
     * Enter demo stage (display demo alert).
     */
    public void enterDemoStage() {
        // Initialize and display alert for OK command into alert.
        this.currentAlert = new Alert(messages[21]);
        this.currentAlert.setString(messages[31]);
        this.currentAlert.addCommand(commandAlertInDemoOK);
        this.currentAlert.setCommandListener(this);
        // Infinite timeout.
        this.currentAlert.setTimeout(Alert.FOREVER);
        this.display.setCurrent(this.currentAlert);
    } // enterDemoStage.

    /**
     * Exit demo stage (reset current display).
     */
    public void exitDemoStage() {
        // Reset current display.
        this.display.setCurrent(this.gameCanvas);
        this.currentAlert = null;
        // Enter the main screen stage.
        enterMainScreen();
    } // exitDemoStage.

    /**
     * Enter finish demo stage (display finish demo alert).
     */
    public void enterFinishDemoStage() {
        // Cancel the timer task.
        if (timerTask != null) {
            // Stops the game loop so the stage does not keep running behind the alert.
            this.timerTask.cancel();
        } // if.
        // Initialize and display alert for finish demo command into alert.
        this.currentAlert = new Alert(messages[21]);
        this.currentAlert.setString(messages[32]);
        this.currentAlert.addCommand(commandAlertInFinishDemoOK);
        this.currentAlert.setCommandListener(this);
        // Infinite timeout.
        this.currentAlert.setTimeout(Alert.FOREVER);
        this.display.setCurrent(this.currentAlert);
    } // enterFinishDemoStage.

    /**
     * Exit finish demo stage (reset current display).
     */
    public void exitFinishDemoStage() {
        // Decrement pause counter (it was incremented when 
        // the "OK" button was hit).
        this.pauseCounter--;
        // Reset current display.
        this.display.setCurrent(this.gameCanvas);
        this.currentAlert = null;
        // Enter the game over stage.
        enterGameOverStage();
    } // exitFinishDemoStage.

    // STAGE

    /**
     * Starts game introduction stage.
     */
    public void enterExperimentalStage() {

        // This is the part in which I prepare the background.
        this.imageBackground = Image.createImage(176, 200);
        this.imageBackground2 = Image.createImage(176, 200);
        Graphics g = this.imageBackground.getGraphics();

        // Draw the stage's background.
        for (int j = 0; j < 200; j += 25) {
            for (int i = 0; i < 176; i += 25) {
                // intStage is 1-based, so stage 1 reads entry 0. The stage tables hold 30 entries,
                // one per stage from 1 to 30.
                g.drawImage(this.imageBack[this.stageBackgrounds[intStage - 1]], i, j, Graphics.TOP | Graphics.LEFT);
            } // for.
        } // for.

        // Draw objects.
        int[] sObj = this.stageObjects[intStage - 1];
        // Entries come in groups of four, so each row's length must be a multiple of 4. For
        // example, {0, 0, 150, 0} draws imageMobili[0] at (0, 150) untransformed. A transform of 2
        // is Sprite.TRANS_MIRROR, a horizontal flip.
        for (int i = 0; i < sObj.length; i += 4) {
            int intImage = sObj[i];
            g.drawRegion(this.imageMobili[intImage], 0, 0, this.imageMobili[intImage].getWidth(), this.imageMobili[intImage].getHeight(), sObj[i + 3], sObj[i + 1], sObj[i + 2], Graphics.TOP | Graphics.LEFT);
        } // for.

        this.gameCanvas.drawTextGraphics(g, messages[30], 1, 182);

        // Copy the background, without bricks, into the second image.
        Graphics g2 = this.imageBackground2.getGraphics();
        // The copy is taken after the objects and label are drawn but before the bricks, so it
        // shows the whole room except the bricks.
        g2.drawImage(this.imageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Draw bricks on the first background image.
        for (int j = 0; j < 200; j += 25) {
            // Bricks are laid every 4 pixels across each 25-pixel row over the whole 176 by 200
            // area.
            for (int i = 0; i < 176; i += 4) {
                g.drawImage(this.imageBrick, i, j, Graphics.TOP | Graphics.LEFT);
            } // for.
        } // for.

        this.maxNumberOfHoles = this.stageMaxHoles[intStage - 1];
        this.currentNumberOfHoles = 0;
        // The stage starts with two holes.
        for (int i = 0; i < 2; i++, createHole());

        // Initialize Sam's properties.
        this.samX = 88;
        this.samY = 200;
        this.boolUpPressed = false;
        this.boolDownPressed = false;
        this.boolRightPressed = false;
        this.boolLeftPressed = false;
        this.intSamPhase = 0;
        this.samMovement = this.samStanding;
        this.intSamAnimaton = this.intSamAnimationStand;
        // Element 8 of every walking and standing animation array holds its speed multiplier.
        // Standing uses 20.
        this.intSamPhaseMultiplier = this.intSamAnimaton[8];
        // Initialize enemies.
        int[] sTypes = this.stageEnemyTypes[intStage - 1];
        this.enemyCount = sTypes.length;
        // The call argument reads i before sTypes[i++] advances it, so enemy slot i gets type
        // sTypes[i]: with {0, 3}, slot 0 gets type 0 and slot 1 gets type 3.
        for (int i = 0; i < this.enemyCount; createEnemy(i, sTypes[i++])) ;
        this.boolCheckForLifeLost = false;
        // Display the menu while in-game
        this.gameCanvas.addCommand(this.commandInGameMenu);
        // Start game.
        this.stepCounter = 0;
        if (this.timerTask != null) {
            this.timerTask.cancel();
        } // if.
        this.timerTask = new TimerTask() {
            public final void run() {
                introductionToStage();
            }
        };
        System.gc();
        // A 50 ms period gives 20 ticks per second, the rate used by the stage, menu and end
        // screens.
        this.timer.schedule(this.timerTask, 0, 50);
    } // enterExperimentalStage.

    /**
     * First steps of a new stage.
     */
    public void introductionToStage() {
        // Skip if game is paused.
        if (pauseCounter > 0) {
            return;
        } // if.
        String s;
        switch (stepCounter) {
            case 0:
                // First call. Prepare title given the title's width. Initialize stepOffset and stepCounter.
                s = this.messages[17] + Integer.toString(intStage);
                // Calculate text size. I call it stepDelta, and I use it a couple of lines below. Rather obscure, but oh, well...
                this.stepDelta = this.gameCanvas.measureText(s);
                // We start outside the screen.
                this.stepOffset = -this.stepDelta;
                // Fare la prima x centrata
                this.stepDelta = (176 - this.stepDelta) / 2;
                this.stepCounter = 1;
                break;
            case 1:
                // Make it come on.
                this.stepOffset += 10;
                if (this.stepOffset >= this.stepDelta) {
                    // We have at last reached the center of the screen.
                    this.stepOffset = this.stepDelta;
                    this.stepCounter = 2;
                    this.stepDelta = 0;
                } // if.
                break;
            case 2:
                // Pause a little bit while the title stays in the center.
                this.stepDelta++;
                // The title holds for 21 ticks, about one second at the 50 ms period.
                if (this.stepDelta > 20) {
                    this.stepCounter = 3;
                } // if.
                break;
            case 3:
                // Now get the title off the screen again.
                this.stepOffset += 10;
                // The title keeps sliding until it is fully past the 176-pixel width. Then the
                // play loop replaces this one; this last run still paints once.
                if (this.stepOffset >= 176) {
                    // OK, so let's start the game. 
                    if (this.timerTask != null) {
                        this.timerTask.cancel();
                    } // if.
                    this.timerTask = new TimerTask() {
                        public final void run() {
                            experimentalStage();
                        }
                    };
                    System.gc();
                    this.timer.schedule(this.timerTask, 0, 50);
                } // if.
                break;
        } // switch.
        this.gameCanvas.paintStage();
    } // introductionToStage.

    /**
     * Experimental stage.
     */
    public void experimentalStage() {

        // Skip if game is paused.
        if (pauseCounter > 0) {
            return;
        } // if.

        // The three flags are recomputed on every tick, so they are cleared before the holes are
        // scanned. Holes move before enemies and Sam update, so those updates see this tick's hole
        // positions.
        this.boolSamIsHit = false;
        this.boolHoleBelowSam = false;
        this.boolHoleAboveSam = false;

        // Move holes. A hole leaving one side of the screen reappears on the other side, one row up or down.
        for (int i = 0; i < this.currentNumberOfHoles; i++) {
            this.holeX[i] += this.holeDirection[i];
            // Holes move 3 pixels per tick. Rows are 25 pixels apart, from 0 to 175, which gives
            // eight rows that wrap top to bottom: leaving the left edge from row 0 lands on row
            // 175.
            if (holeX[i] < -holeWidth) {
                // Left side passed: reappear on the right, one row up.
                holeX[i] = 175;
                holeY[i] -= 25;
                if (holeY[i] < 0) {
                    holeY[i] = 175;
                } // if.
            } else if (holeX[i] > 175) {
                // Right side passed: reappear on the left, one row down.
                holeX[i] = -holeWidth;
                holeY[i] += 25;
                if (holeY[i] > 175) {
                    holeY[i] = 0;
                } // if.
            } // if.
            // A hole counts as above Sam when samY is in (holeY, holeY + 25]. For example, samY
            // 200 and hole row 175 match. A hole counts as below him only when samY equals holeY
            // exactly. Both tests need samX strictly inside (holeX, holeX + holeWidth).
            if (this.samY > this.holeY[i] && this.samY <= this.holeY[i] + 25) {
                // Is there a hole over Sam's head?
                if (samX > holeX[i] && samX < holeX[i] + holeWidth) {
                    this.boolHoleAboveSam = true;
                } // if.	
            } else if (this.samY == this.holeY[i] && samX > holeX[i] && samX < holeX[i] + holeWidth) {
                this.boolHoleBelowSam = true;
            } // if.
        } // for.
        // Update enemies.
        for (int i = 0; i < this.enemyCount; i++) {
            this.enemies[i].update();
        } // for.
        // Move Sam.	
        this.samMovement.update();
        // Draw all the objects in the level.
        this.gameCanvas.paintGame();
    } // experimentalStage.

    /**
     * Exit experimental stage.
     */
    public void exitExperimentalStage() {
        // Remove the in-game menu command.
        this.gameCanvas.removeCommand(this.commandInGameMenu);
        // 100 is the value set by "Quit game" in inGameCommand. It is checked before lives so that
        // quitting goes to the main screen, not game over.
        if (intStage == 100) {
            enterMainScreen();
            return;
        } // if.
        if (this.intLifes == 0) {
            enterGameOverStage();
            return;
        } // if.
        // Move to next level.
        this.intStage++;
        // Stages from 11 on are not part of the demo.
        if (this.intStage < 31) {
            if (this.intStage < 11) {
                enterExperimentalStage();
            } else {
                enterFinishDemoStage();
            } // if.
        } else {
            enterCompliments();
        } // if.
    } // exitExperimentalStage.

    // GAME MENU INTRO

    /**
     * Function that draws the main menu.
     */
    public void enterMainScreen() {
        // Prepare background image.
        this.imageBackground = Image.createImage(176, 200);
        Graphics g = this.imageBackground.getGraphics();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 176, 200);

        // 200 filled shapes shrink by one pixel each, all centered at (100, 150), with the red
        // component rising from 0 to 199. i = 0 gives a 200-pixel square at (0, 50), and i = 198
        // gives a 2-pixel one at (99, 149). Arcs equal to the size make each one round.
        for (int i = 0; i < 200; i++) {
            g.setColor(i, 0, 0);
            g.fillRoundRect(100 - (200 - i) / 2, 150 - (200 - i) / 2, 200 - i, 200 - i, 200 - i, 200 - i);
        } // for.

        this.stepCounter = 200;
        this.stepDelta = -10;
        this.stepOffset = 0;
        // Cleared on entry so that an earlier OK press does not start a game at once.
        this.boolOKPressed = false;
        // Display things.
        this.gameCanvas.addCommand(this.commandIstruzioni);
        this.gameCanvas.addCommand(this.commandSplashMenu);
        // Timer run.
        if (timerTask != null) {
            this.timerTask.cancel();
        } // if.
        this.timerTask = new TimerTask() {
            public final void run() {
                mainScreenStage();
            }
        };
        System.gc();
        // Il tempo: 50 mSec.
        this.timer.schedule(this.timerTask, 0, 50);
    } // enterMainScreen.

    /**
     * This method is run while in the main menu.
     */
    public void mainScreenStage() {
        // Skip if game is paused.
        if (pauseCounter > 0) {
            return;
        } // if.

        // stepOffset is the phase number of this loop, and stepCounter is the title position or
        // counter inside that phase.
        switch (this.stepOffset) {
            case 0:
                // Prima di tutto faccio calare il titolo (da 200 a 30).
                this.stepCounter += this.stepDelta;
                // The exact equality relies on 200 - 30 = 170 being a multiple of the step of 10,
                // which takes 17 ticks. If the start value or the step changes, this test is never
                // met and the title keeps falling.
                if (this.stepCounter == 30) {
                    this.stepOffset = 1;
                    this.stepDelta = 5;
                } // if.
                break;
            case 1:
                // poi lo faccio rimbalzare.
                this.stepCounter += this.stepDelta;
                this.stepDelta -= 2;
                if (this.stepCounter < 30) {
                    this.stepOffset = 2;
                    this.stepCounter = -80;
                } // if.
                break;
            case 2:
                // poi stepCounter sale da -80 a 80.
                this.stepCounter += 20;
                // Exact equality again: the span from -80 to 80 is 160, eight steps of 20.
                if (this.stepCounter == 80) {
                    this.stepOffset = 3;
                    this.stepCounter = -30;
                } // if.
                break;

            case 3:
                // e infine stepCounter sale da -30 fino a superare 20.
                this.stepCounter += 20;
                // The counter goes -30, -10, 10, 30, so this phase lasts 3 ticks.
                if (this.stepCounter > 20) {
                    this.stepOffset = 4;
                    this.stepCounter = 0;
                } // if.
                break;
            case 4:
                // poi stepCounter scorre ciclicamente da 0 a 24.
                this.stepCounter = (this.stepCounter + 1) % 25;
                break;
        } // switch.

        this.gameCanvas.showTitle();
        // If key "OK" is pressed, move to the next stage
        if (this.boolOKPressed) {
            exitMainScreen();
        } // if.
    } // mainScreenStage.

    /**
     * Exit function for the main-menu loop.
     */
    public void exitMainScreen() {
        // A new game always starts at stage 1 with 5 lives. sLifes caches the lives as text and
        // must be refreshed whenever intLifes changes.
        this.intLifes = 5;
        this.sLifes = Integer.toString(this.intLifes);
        this.intStage = 1;
        this.gameCanvas.removeCommand(this.commandIstruzioni);
        this.gameCanvas.removeCommand(this.commandSplashMenu);
        enterExperimentalStage();
    } // exitMainScreen.

    /**
     * Starts the game over animation.
     */
    public void enterGameOverStage() {
        // stepCounter falls 174, 164, ..., 64 in 11 ticks while stepDelta rises from -43 to 67.
        // After that, stepOffset counts to 51, about 2.5 s at 50 ms, before returning to the main
        // screen.
        this.stepCounter = 174;
        this.stepDelta = -43;
        if (this.timerTask != null) {
            this.timerTask.cancel();
        } // if.
        this.timerTask = new TimerTask() {
            public final void run() {
                gameOverStage();
            }
        };
        System.gc();
        this.timer.schedule(this.timerTask, 0, 50);
    } // enterGameOverStage.

    /**
     * This function handles the game over animation.
     */
    public void gameOverStage() {
        // Skip if game is paused.
        if (pauseCounter > 0) {
            return;
        } // if.
        // First the counters move by 10 each cycle; then the screen
        // stays for 50 cycles before returning to the main screen.
        if (stepCounter > 64) {
            stepCounter -= 10;
            stepDelta += 10;
            stepOffset = 0;
        } else {
            stepOffset += 1;
            if (stepOffset > 50) {
                exitGameOverStage();
            } // if.
        } // if.
        this.gameCanvas.paintGameOver();
    } // gameOverStage.

    /**
     * Exit game over.
     */
    public void exitGameOverStage() {
        enterMainScreen();
    } // exitGameOverStage.

    /**
     * Starts the compliments introduction stage.
     */
    public void enterCompliments() {
        // Prepare background image.
        this.imageBackground = Image.createImage(176, 200);
        Graphics g = this.imageBackground.getGraphics();
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 176, 200);

        // This is the same shrinking gradient as the main screen, centered at (50, 50) with green
        // fixed at 50.
        for (int i = 0; i < 200; i++) {
            g.setColor(i, 50, 0);
            g.fillRoundRect(50 - (200 - i) / 2, 50 - (200 - i) / 2, 200 - i, 200 - i, 200 - i, 200 - i);
        } // for.

        // Start scrolling.
        this.stepCounter = 200;
        this.stepDelta = 0;
        if (this.timerTask != null) {
            this.timerTask.cancel();
        } // if.
        this.timerTask = new TimerTask() {
            public final void run() {
                scrollCompliments();
            }
        };
        System.gc();
        this.timer.schedule(this.timerTask, 0, 50);
    } // enterCompliments

    /**
     * If the game was completed (thus managing to complete the levels). Scroll congratulations.
     */
    public final void scrollCompliments() {
        // Skip if game is paused.
        if (pauseCounter > 0) {
            return;
        } // if.
        // The counter falls by 3 from 200 and stops at 38 after 54 ticks. The following 80-tick
        // wait is about 4 s at 50 ms.
        if (this.stepCounter > 40) {
            this.stepCounter -= 3;
        } else {
            // Then wait 80 cycles.
            this.stepDelta++;
            if (this.stepDelta == 80) {
                returnToMainScreen();
            } // if.
        } // if.
        this.gameCanvas.showCompliments();
    } // scrollCompliments

    /**
     * Returns to the main screen.
     */
    public final void returnToMainScreen() {
        enterMainScreen();
    } // returnToMainScreen

    // AUTRES ACTIONS

    /**
     * Creates a new hole.
     */
    public void createHole() {
        // x is 0 to 175, y is one of rows 0 to 150, and the direction is 3 pixels per tick either
        // way. The caller must keep currentNumberOfHoles below the 20 array slots.
        int i = this.currentNumberOfHoles;
        this.holeX[i] = nextInt(176);
        this.holeY[i] = nextInt(7) * 25;
        this.holeDirection[i] = nextInt(2) == 0 ? -3 : 3;
        this.currentNumberOfHoles++;
    } // createHole.

    /**
     * Creates the specified enemy.
     * @param i - Index in the enemies array.
     * @param type - Enemy type.
     */
    public void createEnemy(int i, int type) {
        // Types 0 to 5 match the list documented with stageEnemyTypes. Any other value leaves the
        // slot as it was.
        switch (type) {
            case 0:
                this.enemies[i] = new SlidingEnemy(this);
                break;
            case 1:
                this.enemies[i] = new WanderingEnemy(this);
                break;
            case 2:
                this.enemies[i] = new SpinningEnemy(this);
                break;
            case 3:
                this.enemies[i] = new PatrolEnemy(this);
                break;
            case 4:
                this.enemies[i] = new TrapEnemy(this);
                break;
            case 5:
                this.enemies[i] = new HoppingEnemy(this);
                break;
        } // switch.
    } // createEnemy

    /**
     * Creates instructions alert.
     */
    private void buildInstructionsAlert() {
        // messages[6] is the title, and messages[18] is the body.
        this.instructionsAlert = new Alert(this.messages[6]);
        this.instructionsAlert.setString(this.messages[18]);
        this.instructionsAlert.addCommand(this.commandExit);
        // Infinite timeout for instructions alert.
        this.instructionsAlert.setTimeout(Alert.FOREVER);
        this.instructionsAlert.setCommandListener(this);
    } // buildInstructionsAlert.

    // GESTIONE ALERT

    /**
     * Handles commands.
     */
    public void commandAction(Command c, Displayable d) {
        // Instructions.
        if (c == this.commandIstruzioni) {
            // Increase pause counter.
            this.pauseCounter++;
            // Show instructions alert.
            this.display.setCurrent(this.instructionsAlert);
        } // if.
        // commandExit belongs only to the instructions alert, so this undoes the increment made
        // when it was opened.
        if (c == this.commandExit) {
            // Decrement pause counter.
            this.pauseCounter--;
            // Hide instructions alert.
            this.display.setCurrent(this.gameCanvas);
        } // if.

        // If "Menu" is selected from the intro.
        if (c == this.commandSplashMenu) {
            // Display Splash menu.		
            this.display.setCurrent(this.splashMenu);
        } // if.
        // If "Menu" is selected from in-game.
        if (c == this.commandInGameMenu) {
            // Increment pause counter.
            this.pauseCounter++;
            // Display In-Game menu.	
            this.display.setCurrent(this.inGameMenu);
        } // if.
        // OK on a message alert returns to the menu that raised it.
        if (c == this.commandAlertInSplashOK) {
            // Destroy the message alert.
            this.display.setCurrent(this.splashMenu);
        } // if.
        if (c == this.commandAlertInGameOK) {
            // Destroy the message alert.
            this.display.setCurrent(this.inGameMenu);
        } // if.
        if (c == this.commandAlertInDemoOK) {
            // Exit demo stage.
            exitDemoStage();
        } // if.
        if (c == this.commandAlertInFinishDemoOK) {
            // Exit finish demo stage.
            // exitFinishDemoStage decrements the pause counter, so
            // increment it first.
            this.pauseCounter++;
            exitFinishDemoStage();
        } // if.
    } // commandAction.

    /**
     * Handles the splash and in-game menus.
     * @param menuId - Menu ID (0 splash menu, 1 in-game menu).
     */
    public void inGameCommand(int menuId) {
        switch (menuId) {
            case 0:
                switch (this.splashMenu.getSelectedIndex()) {
                    case 0:
                        // Close menu.
                        this.display.setCurrent(this.gameCanvas);
                        break;
                    case 1:
                        // Start game.
                        this.display.setCurrent(this.gameCanvas);
                        exitMainScreen();
                        break;
                    case 2:
                        // Continue saved game.
                        if (loadGame()) {
                            this.display.setCurrent(this.gameCanvas);
                            // loadGame has just set intLifes, so the cached text is rebuilt before
                            // the stage starts.
                            this.sLifes = Integer.toString(this.intLifes);
                            this.gameCanvas.removeCommand(this.commandIstruzioni);
                            this.gameCanvas.removeCommand(this.commandSplashMenu);
                            // Goto experimentalStage.
                            enterExperimentalStage();
                        } else {
                            // Display error message.
                            this.messageAlert = new Alert(this.messages[19]);
                            this.messageAlert.setString(this.messages[20]);
                            this.messageAlert.addCommand(this.commandAlertInSplashOK);
                            this.messageAlert.setCommandListener(this);
                            this.messageAlert.setTimeout(Alert.FOREVER);
                            this.display.setCurrent(this.messageAlert);
                        } // if-else.
                        break;
                    case 3:
                        // Exit from game.
                        fExit();
                        break;
                } // switch.
                break;
            case 1:
                switch (this.inGameMenu.getSelectedIndex()) {
                    case 0:
                        // Close menu and return to game.
                        this.pauseCounter--;
                        this.display.setCurrent(this.gameCanvas);
                        break;
                    case 1:
                        // Save game.
                        boolean saved = saveGame();
                        // Display confirmation alert, or a warning when the record store failed.
                        this.messageAlert = new Alert(this.messages[saved ? 21 : 19]);
                        this.messageAlert.setString(this.messages[saved ? 22 : 33]);
                        this.messageAlert.addCommand(this.commandAlertInGameOK);
                        this.messageAlert.setCommandListener(this);

                        this.messageAlert.setTimeout(Alert.FOREVER);
                        this.display.setCurrent(this.messageAlert);
                        break;
                    case 2:
                        // Quit game.
                        this.pauseCounter--;
                        this.display.setCurrent(this.gameCanvas);
                        // Stage 100 makes exitExperimentalStage return to the main screen.
                        this.intStage = 100;

                        exitExperimentalStage();
                        break;
                    case 3:
                        // Exit from game.
                        fExit();
                        break;
                } // switch.
                break;
        } // switch.
    } // inGameCommand.

    public boolean saveGame() {
        try {
            // The same store name must be used in loadGame. RMS record IDs start at 1, so a fresh
            // store needs the two placeholder records before setRecord(1) and setRecord(2) can
            // succeed.
            RecordStore rs = RecordStore.openRecordStore("mdcJumpingSam 1.0", true);
            // Se il record store e' vuoto, crea i due record.
            if (rs.getNumRecords() == 0) {
                String s = "crea";
                byte bytesS[] = s.getBytes();
                rs.addRecord(bytesS, 0, bytesS.length);
                rs.addRecord(bytesS, 0, bytesS.length);
            } // if. 

            // Record 1: stage, record 2: lives.
            byte b[] = Integer.toString(intStage).getBytes();
            rs.setRecord(1, b, 0, b.length);
            b = Integer.toString(intLifes).getBytes();
            rs.setRecord(2, b, 0, b.length);
            rs.closeRecordStore();
        } catch (RecordStoreException ex) {
            System.out.println("Record store failed!");
            return false;
        } // try-catch.
        return true;
    } // saveGame

    public boolean loadGame() {
        boolean loaded = false;
        try {
            // Puo' essere  stata la prima volta che e' eseguito.
            RecordStore rs = RecordStore.openRecordStore("mdcJumpingSam 1.0", true);
            if (rs.getNumRecords() != 0) {
                byte b1[] = rs.getRecord(1);
                this.intStage = Integer.valueOf(new String(b1)).intValue();
                // A saved stage must be positive before lives are read. intStage is still
                // overwritten even when the method returns false.
                if (this.intStage > 0) {
                    byte b2[] = rs.getRecord(2);
                    this.intLifes = Integer.valueOf(new String(b2)).intValue();
                    loaded = true;
                } // if.
            } // if.
            rs.closeRecordStore();
        } catch (RecordStoreException ex) {
            System.out.println("Record load failed!");
        } // try-catch.
        return loaded;
    } // loadGame

}
