/*
 * Builds a water wave as one particle per Direction value, all starting at the power's position.
 * Each update advances the clock and every particle. Once time reaches the duration, the effect
 * applies to its whole bounds and finishes. draw does nothing itself.
 */
package app.weather;

import app.board.Player;
import game.Numbers;
import game.map.World;
import game.unit.Unit.Direction;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.ArrayList;
import com.badlogic.gdx.math.Vector2;

public class WaterWaveWeather extends Power {

	public WaterWaveWeather(World world, Player player, Vector2 position, Direction orientation, float time) {
		super(world, player, position, PowerType.WATER_WAVE, orientation, time);
		this.units = new ArrayList<PowerUnit>();
		for(Direction dir : Direction.values())
			this.units.add(new WaterWaveParticle(this, this.position, dir));
	}

	@Override
	public void draw(SpriteBatch s) {

	}

	@Override
	public void update(float delta) {
		time += delta;
		for(PowerUnit unit : this.units)
			unit.update(delta);
		if(this.time >= this.duration) {
			this.applyToArea(this.getBounds());
			this.finish();
		}
	}

	@Override
	public void loadSound() {
		this.soundId = Numbers.playSound(world.getTerrainRenderer().waterWaveSound);
	}
}
