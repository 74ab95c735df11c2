package app.weather;

import app.board.Player;
import game.Numbers;
import game.map.World;
import game.unit.Direction;
import graphics.SpriteBatch;
import java.util.ArrayList;
import math.Vector2;

public class WaterWaveWeather extends Power {

	public WaterWaveWeather(World world, Player player, Vector2 position, Direction orientation, float duration) {
		super(world, player, position, PowerType.WATER_WAVE, orientation, duration);
		this.units = new ArrayList<Unit>();
		// One particle per Direction value, all starting from the center.
		for(Direction dir : Direction.values())
			this.units.add(new WaterWaveParticle(this, this.center, dir));
	}

	@Override
	public void draw(SpriteBatch s) {

	}

	@Override
	public void update(float delta) {
		elapsed += delta;
		for(Unit unit : this.units)
			unit.update(delta);
		// The area effect is applied exactly once, when the full duration has elapsed, and only
		// then does the power finish.
		if(this.elapsed >= this.duration) {
			this.applyToArea(this.getTarget());
			this.finish();
		}
	}

	@Override
	public void loadSound() {
		this.soundId = Numbers.loadSound(game.getResources().waterWaveSound);
	}
}
