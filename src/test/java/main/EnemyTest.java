/*
 * Drives each enemy kind through the game's own loop, one tick at a time, and checks how it moves
 * and what it does to Sam. enemy() makes the chosen kind the only enemy: it sets enemyCount to 1
 * and creates the kind in slot 0, so each case replaces the one before. play() must run first,
 * because it holds the timer and leaves tick() as the only thing that advances the loop.
 */
package main;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.Enemy;
import unnamed.HoppingEnemy;
import unnamed.PatrolEnemy;
import unnamed.SlidingEnemy;
import unnamed.SpinningEnemy;
import unnamed.TrapEnemy;
import unnamed.WanderingEnemy;

public class EnemyTest extends Phone {
    /**
     * By the casts below, kinds 0 to 5 give sliding, wandering, spinning, patrol, trap and hopping
     * enemies. Slot 0 is overwritten on every call.
     */
    private Enemy enemy(int kind) {
        game.enemyCount = 1;
        game.createEnemy(0, kind);
        return game.enemies[0];
    }

    @Test
    public void eachKindMovesByItsOwnRule() throws Exception {
        play();
        // Sam stays on the bottom row, which no enemy reaches.
        game.currentNumberOfHoles = 0;

        SlidingEnemy sliding = (SlidingEnemy) enemy(0);
        // A slider with direction 0 is expected to move 2 pixels left per tick; any other
        // direction moves it 2 pixels right.
        int x = sliding.x, y = sliding.y, step = sliding.direction == 0 ? -2 : 2;
        tick(1);
        assertEquals(x + step, sliding.x);
        // The slider is put one step short of an edge. Moving left from x 1, it should reappear at
        // 166; moving right from 175, at 10. Either way it goes up one row, and row 25 wraps to
        // 175.
        sliding.x = step < 0 ? 1 : 175;
        tick(1);
        assertEquals(step < 0 ? 166 : 10, sliding.x);
        assertEquals(y == 25 ? 175 : y - 25, sliding.y);

        WanderingEnemy wandering = (WanderingEnemy) enemy(1);
        x = wandering.x;
        y = wandering.y;
        tick(1);
        // The expectation adds dx and dy read after the tick, so it only matches if that tick left
        // them unchanged. A coordinate past 175 wraps to 0, and one below 0 wraps to 175.
        x += wandering.dx;
        y += wandering.dy;
        assertEquals(x > 175 ? 0 : x < 0 ? 175 : x, wandering.x);
        assertEquals(y > 175 ? 0 : y < 0 ? 175 : y, wandering.y);

        SpinningEnemy spinning = (SpinningEnemy) enemy(2);
        int position = spinning.position;
        tick(1);
        assertEquals(position + (spinning.direction == 0 ? -5 : 5), spinning.position);
        // x follows position at half scale with integer division, so position 101 gives x 50.
        assertEquals(spinning.position / 2, spinning.x);

        PatrolEnemy patrol = (PatrolEnemy) enemy(3);
        x = patrol.x;
        // The patrol moves steadily for 27 ticks and then shows image 6. It stands still for the
        // next 10 ticks and moves again on the 38th.
        tick(27);
        assertEquals(x + 27 * patrol.step, patrol.x);
        assertEquals(6, patrol.imageIndex);
        tick(10);
        assertEquals(x + 27 * patrol.step, patrol.x);
        tick(1);
        assertEquals(x + 28 * patrol.step, patrol.x);

        TrapEnemy trap = (TrapEnemy) enemy(4);
        // For 40 ticks the trap stays at startX. The 41st tick moves it 7 pixels: right for
        // direction 0, left otherwise.
        tick(40);
        assertEquals(trap.startX, trap.x);
        tick(1);
        assertEquals(trap.startX + (trap.direction == 0 ? 7 : -7), trap.x);

        // The hopper enters on Sam's side and aims at his row, the bottom one being 175.
        game.samX = 30;
        // With samX at 30, the hopper is expected to start at -10 on row 175 and move 2 pixels
        // right per tick.
        HoppingEnemy hopping = (HoppingEnemy) enemy(5);
        assertEquals(-10, hopping.x);
        assertEquals(175, hopping.y);
        tick(1);
        assertEquals(-8, hopping.x);
    }

    @Test
    public void everyKindMakesSamFaintOnContact() throws Exception {
        play();
        game.currentNumberOfHoles = 0;
        game.samY = 100;
        // Sam is put on row 100 so that fainting costs no life, which the final check of 5 lives
        // confirms across all six kinds.
        for (int kind = 0; kind < 6; kind++) {
            Enemy enemy = enemy(kind);
            if (enemy instanceof TrapEnemy) {
                // The trap waits unseen before it sweeps.
                tick(40);
            } else if (enemy instanceof SpinningEnemy) {
                ((SpinningEnemy) enemy).position = 2 * game.samX;
            }
            // Each enemy is placed on Sam's position just before a tick, so contact happens on
            // that very tick.
            enemy.x = game.samX;
            // The wandering enemy is drawn centred, so it touches Sam 10 pixels above his feet.
            enemy.y = enemy instanceof WanderingEnemy ? game.samY - 10 : game.samY;
            tick(1);
            assertSame(enemy.getClass().getName(), game.samFaint, game.samMovement);
            // 56 more ticks end the faint and stand Sam up again before the next kind is tried.
            tick(56);
            assertSame(game.samStanding, game.samMovement);
        }
        assertEquals(5, game.intLifes);
    }
}
