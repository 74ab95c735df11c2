/*
 * Runs a thunderstorm that drops bolts at random points inside its area and turns each finished
 * bolt into a strike at the bolt's position. Each update first turns finished bolts into strikes
 * and applies finished strikes to their bounds. It then advances the clock and every live bolt and
 * strike, and may spawn one new bolt. draw does nothing here.
 */
package app.weather;

import app.board.Player;
import game.Numbers;
import game.map.World;
import game.unit.Unit.Direction;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.Iterator;
import java.util.Random;
import com.badlogic.gdx.math.Vector2;

public class ThunderstormWeather extends Power {


	public ThunderstormWeather(World world, Player player, Vector2 position, Direction orientation, float time) {
		super(world, player, position, PowerType.THUNDERSTORM, orientation, time);
		this.frame = 0;
	}

	private Random random = new Random();

	private void removeFinishedSplashes() {
		Iterator<Strike> it = strikes.iterator();
		while (it.hasNext()) {
			Strike strike = it.next();
			if (strike.isFinished()) {
				this.applyToArea(strike.getBounds());
				it.remove();
			}
		}
	}

	private void removeFinishedBolts() {
		Iterator<PowerUnit> it = units.iterator();
		while (it.hasNext()) {
			PowerUnit unit = it.next();
			if (unit.isFinished()) {
				this.addSplash(unit);
				it.remove();
			}
		}
	}

	private Vector2 randomSpawnPoint() {
		// The offset is a whole number within an area centred on the position. With x at 100 and
		// width 40, the result lies from 80 to 119.
		float x = (getPosition().x - this.width / 2F) + (random.nextInt((int) this.width));
		float y = (getPosition().y - this.height / 2F) + (random.nextInt((int) this.height));
		return new Vector2(x, y);
	}

	private int frame;
	private float spawnTimer = 0;

	@Override
	public void draw(SpriteBatch s) {
	}

	@Override
	public float getHeight() {
		return this.height;
	}

	@Override
	public void update(float delta) {
		this.removeFinishedBolts();
		this.removeFinishedSplashes();
		this.time += delta;
		spawnTimer += delta;
		for (PowerUnit unit : units) {
			unit.update(delta);
		}
		for (Strike strike : strikes) {
			strike.update(delta);
		}
		// Spawn a new bolt every second while there is still time for it to complete
		if (spawnTimer >= 1) {
			// When the remaining duration is shorter than one thunder unit, the timer is not
			// reset, so no further bolts spawn.
			if (this.duration - this.time >= PowerUnit.UnitType.THUNDER.getDuration()) {
				this.units.add(new ThunderUnit(this, this.randomSpawnPoint(), Direction.random()));
				this.units.get(this.units.size() - 1).loadSound();
				spawnTimer = 0;
			}
		}
		// The storm ends only after at least 7 time units, and only once every bolt and strike has
		// been removed.
		if (time >= 7 && this.units.isEmpty() && this.strikes.isEmpty()) {
			this.finish();
		}
	}

	@Override
	public void loadSound() {
		this.soundId = Numbers.playSound(world.getTerrainRenderer().thunderSound);
	}

	public void addSplash(PowerUnit unit) {
		strikes.add(new ThunderStrike(this, unit.getPosition()));
	}
}
