/*
 * One directional piece of a water wave. It draws the renderer's animation frame for its direction
 * at its elapsed time, finishes once elapsed reaches its duration, and plays no sound.
 */
package app.weather;

import game.unit.Unit.Direction;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class WaterWaveParticle extends PowerUnit {

	public WaterWaveParticle(WaterWaveWeather power, Vector2 position, Direction orientation) {
		super(power, position, UnitType.WATER_WAVE, orientation);
		System.out.println("ORIENTATION : " + orientation);
	}

	@Override
	public float getHeight() {
		// Offsets the base height by the direction index modulo 7, minus 4. Index 2 gives the base
		// height minus 2.
		return super.getHeight() - 4F + (this.orientation.getIndex() % 7);
	}

	@Override
	public void draw(SpriteBatch s) {
		s.draw(power.getWorld().getTerrainRenderer().waterWaveAnimations[this.orientation.getIndex()].getKeyFrame(this.elapsed), this.getMinX(), this.getMinY());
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
