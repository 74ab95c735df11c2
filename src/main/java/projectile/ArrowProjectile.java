/*
 * Draws an arrow projectile, choosing among rising, falling and apex sprites for its facing, and
 * lifts the sprite on screen by half its height.
 */
package projectile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import app.board.Player;

import game.map.World;

public class ArrowProjectile extends Projectile {

	public ArrowProjectile(World level, Player owner, Vector3 position, Vector2 target, int strength) {
		super(level, owner, position, ProjectileType.ARROW, target, strength);
	}

	@Override
	public void draw(SpriteBatch g) {
		// Bands sit at elevation plus 0.5, 0.7 and 0.9 of radius, and rising means more than
		// radius is still left to the target: with radius 100 and elevation 32, z of 90 at 150
		// from the target picks arrowRisingMid, and z of 125 picks arrowApex.
		float z = (float) position.z;

		// sprite depends on the altitude and on whether the arrow is still rising
		g.draw(z < elevation + radius * 2.5 / 5.0
				? distanceToTarget() > radius ? level.getAssets().arrowRisingLow[direction.getIndex()]
						: level.getAssets().arrowFallingLow[direction.getIndex()]
				: z < elevation + radius * 3.5 / 5.0
						? distanceToTarget() > radius ? level.getAssets().arrowRisingMid[direction.getIndex()]
								: level.getAssets().arrowFallingMid[direction.getIndex()]
						: z < elevation + radius * 4.5 / 5.0
								? distanceToTarget() > radius ? level.getAssets().arrowRisingHigh[direction.getIndex()]
										: level.getAssets().arrowFallingHigh[direction.getIndex()]
								: level.getAssets().arrowApex[direction.getIndex()],
				getLeftEdge(), getTopEdge() + z / 2);
	}
}
