/*
 * Draws a ball projectile using the ballAnimation frame picked by distance, which holds the update
 * time summed so far, and raises it on screen by half its height.
 */
package projectile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import app.board.Player;

import game.map.World;

public class BallProjectile extends Projectile {

	public BallProjectile(World level, Player owner, Vector3 position, Vector2 target, int strength) {
		super(level, owner, position, ProjectileType.BALL, target, strength);
	}

	@Override
	public void draw(SpriteBatch g) {
		float z = position.z / 2f;
		g.draw(level.getAssets().ballAnimation.getKeyFrame(distance), getLeftEdge(), getTopEdge() + z);
	}
}
