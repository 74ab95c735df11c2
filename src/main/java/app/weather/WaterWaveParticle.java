package app.weather;

import game.unit.Direction;
import graphics.SpriteBatch;
import math.Vector2;

public class WaterWaveParticle extends Unit {

	public WaterWaveParticle(WaterWaveWeather power, Vector2 position, Direction orientation) {
		super(power, position, UnitType.WATER_WAVE, orientation);
		System.out.println("ORIENTATION : " + orientation);
	}

	@Override
	public float getHeight() {
		// Shifts each orientation's height by -4 to +2. For example, index 2 gives base - 2.
		return this.getBaseHeight() - 4F + (this.orientation.getIndex() % 7);
	}

	@Override
	public void draw(SpriteBatch s) {
		// The animation array is indexed by orientation, so it needs one entry per Direction
		// index.
		s.draw(power.getGame().getResources().waterWaveAnimations[this.orientation.getIndex()].getFrame(this.elapsed), this.getX(), this.getY());
	}

	@Override
	public void update(float delta) {
        if((elapsed += delta) >= duration) {
        	this.finish();
        } 
	}

	@Override
	public void loadSound() {
		
	}

}
