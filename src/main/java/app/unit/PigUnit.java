/*
 * A pig unit drawn from the world's animal textures. Idle and gather both show the standing frame
 * for the facing direction. Walking shows the walking animation frame for the current state time.
 * The preview draws the overlay texture. Being destroyed plays the pig death sound. The combat,
 * build, move and power drawing and the idle behaviour do nothing.
 */
package app.unit;

import com.badlogic.gdx.math.Vector2;

import game.Numbers;

import game.map.World;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class PigUnit extends BaseUnit {

	public PigUnit(World world, Vector2 position, int life, Direction direction, State state) {
		super(world, position, UnitType.PIG, life, direction, state);
	}

	@Override
	public void drawPreview(SpriteBatch sb, float x, float y) {
		sb.draw(world.getAnimalTextures().overlay, x, y);
	}

	@Override
	public void onIdle() {
	}

	@Override
	public void onDestroyed() {
		// The sound comes from getMap() rather than world, and playSound's return value replaces
		// fatigue.
		this.fatigue = Numbers.playSound(this.getMap().pigDieSound);
	}

	@Override
	public void drawBuild(SpriteBatch sb) {
	}

	@Override
	public void drawFight(SpriteBatch sb) {
	}

	@Override
	public void drawGather(SpriteBatch sb) {
		// The direction index selects the array entry, so the standing array needs an entry for
		// each index that getIndex can return.
		sb.draw(world.getAnimalTextures().standing[getDirection().getIndex()], x(), y());
	}

	@Override
	public void drawIdle(SpriteBatch sb) {
		sb.draw(world.getAnimalTextures().standing[getDirection().getIndex()], x(), y());
	}

	@Override
	public void drawWalk(SpriteBatch sb) {
		// stateTime picks the current frame of this direction's walking animation.
		sb.draw(world.getAnimalTextures().walking[getDirection().getIndex()].getKeyFrame(stateTime), x(), y());
	}

	@Override
	public void drawAttack(SpriteBatch sb, float x, float y, float width, float height, int offset) {
	}

	@Override
	public void drawMove(SpriteBatch sb, float x, float y, float width, float height, int offset) {
	}

	@Override
	public void drawPower(SpriteBatch sb, float x, float y) {
	}

	@Override
	public void drawPowerCast(SpriteBatch sb) {
	}
}
