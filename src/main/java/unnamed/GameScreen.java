/*
 * Renders every screen into a 176x200 window centred on the display and turns key events into the
 * game's press flags. Drawing goes through ClipSurface, which shifts coordinates into that window.
 * Bitmap text is built glyph by glyph from imageFont using the font tables on game. Each show and
 * paint method redraws a full screen and ends with flushGraphics, and the three paint methods
 * share drawGame for the play field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

import main.JumpingSam;

public final class GameScreen extends GameCanvas {
	public JumpingSam game;
	public ClipSurface canvas;

	/**
	 * Every drawing method adds offsetX and offsetY, so callers use window coordinates; colour
	 * setters need no shift.
	 */
	public final class ClipSurface {
		public Graphics graphics;
		public int width;
		public int height;
		public int offsetX;
		public int offsetY;

		{
			// Runs when the screen builds canvas. It clears the whole display to black once, then
			// centres the window: a 240x320 display gets offsets 32 and 60, and a display no
			// larger than 176x200 gets 0.
			graphics = getCanvasGraphics(GameScreen.this);
			width = GameScreen.this.getWidth();
			height = GameScreen.this.getHeight();
			graphics.setColor(0);
			graphics.fillRect(0, 0, width, height);
			offsetX = width <= 176 ? 0 : (width - 176) / 2;
			offsetY = height <= 200 ? 0 : (height - 200) / 2;
			// The clip keeps sprites that hang past the window edges, such as one drawn from x
			// -10, off the surrounding border.
			graphics.setClip(offsetX, offsetY, 176, 200);
		}

		public final void fillRect(int x, int y, int w, int h) {
			graphics.fillRect(x + offsetX, y + offsetY, w, h);
		}

		public final void drawText(String text, int x, int y, int anchor) {
			graphics.drawString(text, x + offsetX, y + offsetY, anchor);
		}

		public final void drawImage(Image image, int x, int y, int anchor) {
			graphics.drawImage(image, x + offsetX, y + offsetY, anchor);
		}

		public final void drawRegion(Image image, int regionX, int regionY, int regionW, int regionH, int transform, int x, int y,
				int anchor) {
			graphics.drawRegion(image, regionX, regionY, regionW, regionH, transform, x + offsetX, y + offsetY, anchor);
		}

		public final void drawLine(int x1, int y1, int x2, int y2) {
			graphics.drawLine(x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY);
		}

		public final void setColor(int rgb) {
			graphics.setColor(rgb);
		}

		public final void setColor(int r, int g, int b) {
			graphics.setColor(r, g, b);
		}
	}

	public GameScreen(JumpingSam game, boolean suppressKeys) {
		super(suppressKeys);
		this.game = game;
		canvas = new ClipSurface();
	}

	/**
	 * Finds the glyph's slot in fontChars and cuts it from imageFont at fontOffsets with width
	 * fontWidths. It returns that width so callers can advance x. A character missing from
	 * fontChars gives index -1, and the array read then throws.
	 */
	private int drawChar(ClipSurface surface, char ch, int x, int y, boolean draw) {
		int letterIndex = game.fontChars.indexOf(ch);
		int charX = game.fontOffsets[letterIndex];
		int charW = game.fontWidths[letterIndex];
		if (draw) {
			surface.drawRegion(game.imageFont, charX, 0, charW, game.fontHeight, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
		}
		return charW;
	}

	/**
	 * Same glyph lookup, but drawn straight onto the given Graphics with no window offset.
	 */
	private int drawCharGraphics(Graphics graphics, char ch, int x, int y, boolean draw) {
		int letterIndex = game.fontChars.indexOf(ch);
		int charX = game.fontOffsets[letterIndex];
		int charW = game.fontWidths[letterIndex];
		if (draw) {
			graphics.drawRegion(game.imageFont, charX, 0, charW, game.fontHeight, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
		}
		return charW;
	}

	/**
	 * Sums glyph widths without drawing anything; an empty string gives 0.
	 */
	public final int measureText(String text) {
		int totalWidth = 0;
		for (int i = 0; i < text.length(); i++) {
			totalWidth += drawChar(canvas, text.charAt(i), 0, 0, false);
		}
		return totalWidth;
	}

	private void drawText(ClipSurface surface, String text, int x, int y) {
		for (int i = 0; i < text.length(); i++) {
			x += drawChar(surface, text.charAt(i), x, y, true);
		}
	}

	public final void drawTextGraphics(Graphics graphics, String text, int x, int y) {
		for (int i = 0; i < text.length(); i++) {
			x += drawCharGraphics(graphics, text.charAt(i), x, y, true);
		}
	}

	/**
	 * 88 is the window's middle, so text 40 pixels wide starts at x 68.
	 */
	private void drawCentered(String text, int y) {
		int textWidth = measureText(text);
		drawText(canvas, text, 88 - textWidth / 2, y);
	}

	/**
	 * Uses the platform font through drawString, not the bitmap font, on a white window.
	 */
	public final void showVersion() {
		canvas.setColor(255, 255, 255);
		canvas.fillRect(0, 0, 176, 200);
		canvas.setColor(0);
		canvas.drawText(game.messages[23] + Integer.toString(game.stepCounter) + "%)", 0, 0, Graphics.TOP | Graphics.LEFT);
		canvas.drawText("Version " + game.version, 0, 100, Graphics.TOP | Graphics.LEFT);
		flushGraphics();
	}

	public final void showCredits() {
		canvas.setColor(255, 255, 255);
		canvas.fillRect(0, 0, 176, 200);
		canvas.drawImage(game.imageCancer, 0, 30, Graphics.TOP | Graphics.LEFT);
		drawCentered("Alex", 30);
		drawCentered("Marlowe", 60);
		drawCentered(game.messages[24], 100);
		flushGraphics();
	}

	/**
	 * stepOffset picks the intro stage, and stepCounter feeds the one moving coordinate: title1's
	 * y, then title2's x, then the Sam image's x. From stage 4 on, every image is fixed and text
	 * is added.
	 */
	public final void showTitle() {
		if (game.stepOffset <= 1) {
			canvas.drawImage(game.imageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			canvas.drawImage(game.imageTitle1, 0, game.stepCounter, Graphics.TOP | Graphics.LEFT);
		} else if (game.stepOffset == 2) {
			canvas.drawImage(game.imageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			canvas.drawImage(game.imageTitle1, 0, 30, Graphics.TOP | Graphics.LEFT);
			canvas.drawImage(game.imageTitle2, game.stepCounter, 55, Graphics.TOP | Graphics.LEFT);
		} else if (game.stepOffset == 3) {
			canvas.drawImage(game.imageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			canvas.drawImage(game.imageTitle1, 0, 30, Graphics.TOP | Graphics.LEFT);
			canvas.drawImage(game.imageTitle2, 80, 55, Graphics.TOP | Graphics.LEFT);
			canvas.drawImage(game.imageTitleSam, game.stepCounter, 57, Graphics.TOP | Graphics.LEFT);
		} else {
			canvas.drawImage(game.imageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
			canvas.drawImage(game.imageTitle1, 0, 30, Graphics.TOP | Graphics.LEFT);
			canvas.drawImage(game.imageTitle2, 80, 55, Graphics.TOP | Graphics.LEFT);
			canvas.drawImage(game.imageTitleSam, 30, 57, Graphics.TOP | Graphics.LEFT);
			drawCentered(game.messages[25], 100);
			drawCentered(game.messages[26], 120);
			canvas.setColor(255, 255, 255);
			canvas.drawLine(30, 150, 146, 150);
			// This line shows only while stepCounter is 20 or less.
			if (game.stepCounter <= 20) {
				drawCentered(game.messages[27], 160);
			}
		}
		flushGraphics();
	}

	/**
	 * Draws six lines starting at y stepCounter, one fontHeight apart, so sCompliments needs at
	 * least six entries.
	 */
	public final void showCompliments() {
		canvas.drawImage(game.imageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
		int y = game.stepCounter;
		for (int i = 0; i < 6; i++) {
			drawCentered(game.sCompliments[i], y);
			y += game.fontHeight;
		}
		flushGraphics();
	}

	/**
	 * Paints back to front: background, hole strips, enemies, the lives text at (45, 182), then
	 * Sam, so Sam covers everything else.
	 */
	private void drawGame() {
		canvas.drawImage(game.imageBackground, 0, 0, Graphics.TOP | Graphics.LEFT);

		for (int i = 0; i < game.currentNumberOfHoles; i++) {
			int startX = game.holeX[i];
			int endX = startX + game.holeWidth;
			// Each hole copies a 5-pixel-high strip of imageBackground2 at the same spot, with x
			// clamped to 0..175; holeX -10 with holeWidth 30 copies x 0 to 20.
			if (startX < 0) {
				startX = 0;
			}
			if (endX > 175) {
				endX = 175;
			}
			canvas.drawRegion(game.imageBackground2, startX, game.holeY[i], endX - startX, 5, Sprite.TRANS_NONE, startX, game.holeY[i], Graphics.TOP | Graphics.LEFT);
		}

		for (int i = 0; i < game.enemyCount; i++) {
			game.enemies[i].draw(canvas);
		}

		drawText(canvas, game.sLifes, 45, 182);

		// intSamAnimaton holds (image index, transform) pairs, and intSamPhase divided by the
		// multiplier picks the pair. The 20x20 sprite's bottom centre lands on (samX,
		// samYforDraw).
		int animIdx = game.intSamPhase / game.intSamPhaseMultiplier;
		canvas.drawRegion(game.imageSam[game.intSamAnimaton[animIdx * 2]], 0, 0, 20, 20, game.intSamAnimaton[animIdx * 2 + 1],
				game.samX - 10, game.samYforDraw - 20, Graphics.TOP | Graphics.LEFT);
	}

	public final void paintGame() {
		drawGame();
		flushGraphics();
	}

	public final void paintStage() {
		drawGame();
		// The stage text is placed at x stepOffset, so changing stepOffset moves it across the
		// screen.
		drawText(canvas, game.messages[17] + Integer.toString(game.intStage), game.stepOffset, 80);
		flushGraphics();
	}

	public final void paintGameOver() {
		drawGame();
		drawText(canvas, game.messages[28], game.stepCounter, 80);
		drawText(canvas, game.messages[29], game.stepDelta, 100);
		flushGraphics();
	}

	/**
	 * FIRE sets boolOKPressed, which keyReleased leaves alone, so it stays true until other code
	 * clears it.
	 */
	public final void keyPressed(int keyCode) {
		int gameAction = getGameAction(keyCode);
		if (gameAction == LEFT) {
			game.boolLeftPressed = true;
		}
		if (gameAction == RIGHT) {
			game.boolRightPressed = true;
		}
		if (gameAction == UP) {
			game.boolUpPressed = true;
		}
		if (gameAction == DOWN) {
			game.boolDownPressed = true;
		}
		if (gameAction == FIRE) {
			game.boolOKPressed = true;
		}
	}

	public final void keyReleased(int keyCode) {
		int gameAction = getGameAction(keyCode);
		if (gameAction == LEFT) {
			game.boolLeftPressed = false;
		}
		if (gameAction == RIGHT) {
			game.boolRightPressed = false;
		}
		if (gameAction == UP) {
			game.boolUpPressed = false;
		}
		if (gameAction == DOWN) {
			game.boolDownPressed = false;
		}
	}

	/**
	 * GameCanvas.getGraphics draws into the off-screen buffer, which appears only when
	 * flushGraphics runs.
	 */
	public static Graphics getCanvasGraphics(GameScreen screen) {
		return screen.getGraphics();
	}
}
